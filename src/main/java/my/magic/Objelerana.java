/*
 * Runs a screen with two groups of twelve radio options, each group driving one image, and keeps
 * each group's choice across launches. onCreate sets a font on three buttons, loads a banner ad,
 * binds the views, attaches both group listeners and then calls LoadPreferences. Re-checking the
 * saved buttons there lets the listeners set the images and store the index again. One start
 * button runs startService on a new thread, which posts updateGUI to the main-thread handler
 * (toast, then finish) and starts Objelertetik. The other starts ObjelerHeadilkService directly,
 * and onStart and onStop report to EasyTracker.
 */
package my.magic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Objelerana extends Activity implements View.OnClickListener  {
	RadioGroup radioGroup_ikinci,radioGroup_birinci;
	Button start;
	Button stop;
	public Button btnStartService;
	Context context;
	/**
	 * Keys for the stored child index of the first group and of the second group, both kept in the
	 * MY_SHARED_PREF file.
	 */
	static final String KEY_SAVED_RADIO_BUTTON_INDEX = "SAVED_RADIO_BUTTON_INDEX";
	static final String KEY_SAVED_RADIO_BUTTON_INDEXIKI = "SAVED_RADIO_BUTTON_INDEXIKI";
	private ImageView ilkresim,ikinciresim;
	private RadioButton ikinci_ikistring,ikinci_birstring,ikinci_ucstring,ikinci_dortstring,ikinci_besstring,ikinci_altistring,ikinci_yedistring,ikinci_sekizstring,ikinci_dokuzstring,ikinci_onstring,ikinci_onbirstring,ikinci_onikistring;
	private RadioButton birinci_ikistring,birinci_birstring,birinci_ucstring,birinci_dortstring,birinci_besstring,birinci_altistring,birinci_yedistring,birinci_sekizstring,birinci_dokuzstring,birinci_onstring,birinci_onbirstring,birinci_onikistring;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainuc);
      	Button komikfontyukle=(Button)findViewById(R.id.btStartService);
      	final Button duzfontyukle=(Button)findViewById(R.id.btnStartService);
      	final Button digerlerifontyukle=(Button)findViewById(R.id.digerleri);
      	// The font is loaded from the asset on every onCreate and applied to all three buttons
      	// found just above.
      	Typeface komikfontentegre=Typeface.createFromAsset(getAssets(), "MagicSchoolOne.ttf");
      	komikfontyukle.setTypeface(komikfontentegre);
      	duzfontyukle.setTypeface(komikfontentegre);
      	digerlerifontyukle.setTypeface(komikfontentegre);
      	
      	
      	// A default AdRequest with no targeting is sent to the layout's banner view.
      	AdView	adViewbanner = (AdView) findViewById(R.id.adView);
        adViewbanner.loadAd(new AdRequest.Builder().build());

      	ilkresim=(ImageView) findViewById(R.id.ilkresim_id);
      	ikinciresim=(ImageView) findViewById(R.id.ikinciresim_id);
      	
    	
        Button digerleri = (Button) findViewById(R.id.digerleri);
        // A tap vibrates for 50 ms and then hands the developer page URL to whatever activity
        // handles ACTION_VIEW for it.
        digerleri.setOnClickListener(new View.OnClickListener() {
           public void onClick(View view) {
        	   	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
         		v.vibrate(50);
              Intent myWebLink = new Intent(Intent.ACTION_VIEW);
               myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=example_developer"));
               startActivity(myWebLink);

           }
        });
        
       	// Both listeners are attached before LoadPreferences runs, so the restore step goes
       	// through them and sets the images.
       	radioGroup_ikinci = (RadioGroup) findViewById(R.id.radioGroup_ikinci_id);
        radioGroup_ikinci.setOnCheckedChangeListener(radioGroup_ikinciListener);
    	
    	radioGroup_birinci = (RadioGroup) findViewById(R.id.radioGroup_birinci_id);
        radioGroup_birinci.setOnCheckedChangeListener(radioGroup_birinciListener);
    	
        // The radio button fields must be bound before LoadPreferences, because the listeners it
        // triggers call isChecked on every one of them.
        ikinci_birstring = (RadioButton)findViewById(R.id.ikinci_secenekbirid);
        ikinci_ikistring = (RadioButton)findViewById(R.id.ikinci_secenekikiid);
        ikinci_ucstring = (RadioButton)findViewById(R.id.ikinci_secenekucid);
        ikinci_dortstring = (RadioButton)findViewById(R.id.ikinci_secenekdortid);
        ikinci_besstring = (RadioButton)findViewById(R.id.ikinci_secenekbesid);
        ikinci_altistring = (RadioButton)findViewById(R.id.ikinci_secenekaltiid);
        ikinci_yedistring = (RadioButton)findViewById(R.id.ikinci_secenekyediid);
        ikinci_sekizstring = (RadioButton)findViewById(R.id.ikinci_seceneksekizid);
        ikinci_dokuzstring = (RadioButton)findViewById(R.id.ikinci_secenekdokuzid);
        ikinci_onstring = (RadioButton)findViewById(R.id.ikinci_secenekonid);
        ikinci_onbirstring = (RadioButton)findViewById(R.id.ikinci_secenekonbirid);
        ikinci_onikistring = (RadioButton)findViewById(R.id.ikinci_secenekonikiid);
   
        
        birinci_birstring = (RadioButton)findViewById(R.id.secenekbirid);
        birinci_ikistring = (RadioButton)findViewById(R.id.secenekikiid);
        birinci_ucstring = (RadioButton)findViewById(R.id.secenekucid);
        birinci_dortstring = (RadioButton)findViewById(R.id.secenekdortid);
        birinci_besstring = (RadioButton)findViewById(R.id.secenekbesid);
        birinci_altistring = (RadioButton)findViewById(R.id.secenekaltiid);
        birinci_yedistring = (RadioButton)findViewById(R.id.secenekyediid);
        birinci_sekizstring = (RadioButton)findViewById(R.id.seceneksekizid);
        birinci_dokuzstring = (RadioButton)findViewById(R.id.secenekdokuzid);
        birinci_onstring = (RadioButton)findViewById(R.id.secenekonid);
        birinci_onbirstring = (RadioButton)findViewById(R.id.secenekonbirid);
        birinci_onikistring = (RadioButton)findViewById(R.id.secenekonikiid);

        // This call comes after listeners and fields are in place; moving it earlier leaves the
        // listeners reading unbound fields.
        LoadPreferences();
        
        // This is the same view as komikfontyukle; the activity itself handles its clicks in
        // onClick.
        start = (Button) this.findViewById(R.id.btStartService);
        start.setOnClickListener(this);
		// The application context is kept because the background runnable uses it to start
		// Objelertetik.
		this.context = getApplicationContext();
		// This is kept in an instance field, so the button goes with its activity when it is destroyed.
		btnStartService= (Button) this.findViewById(R.id.btnStartService);
		btnStartService.setOnClickListener(lst_StartService);
    }
    /**
     * Each of the twelve buttons is tested on its own rather than switching on checkedId. A
     * RadioGroup checks at most one button, so at most one image is set. The saved value is the
     * child's position in the group, so the third child gives 2, stored under the second key.
     */
    RadioGroup.OnCheckedChangeListener radioGroup_ikinciListener = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			 Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		     int checkedIndex = radioGroup_ikinci.indexOfChild(radioGroup_ikinci.findViewById(checkedId));
			 
			 if(ikinci_birstring.isChecked())
				   {
					ikinciresim.setImageResource(R.drawable.nescafe);
					v.vibrate(10);
				   }
				 
			 if(ikinci_ikistring.isChecked())
				   {
					ikinciresim.setImageResource(R.drawable.supet);
					v.vibrate(10);
				   }
				 
			 if(ikinci_ucstring.isChecked())
				   {
					ikinciresim.setImageResource(R.drawable.kutukapak);
					v.vibrate(10);
				   }
				 
			 if(ikinci_dortstring.isChecked())
				   {
					ikinciresim.setImageResource(R.drawable.kolakapagi);
					v.vibrate(10);
				   }
				 
			 if(ikinci_besstring.isChecked())
				   {
					ikinciresim.setImageResource(R.drawable.kasik);
					v.vibrate(10);
				   }
				 
			 if(ikinci_altistring.isChecked())
				   {
					ikinciresim.setImageResource(R.drawable.kurdan);
					v.vibrate(10);
				   }
				 
			 if(ikinci_yedistring.isChecked())
				   {
					ikinciresim.setImageResource(R.drawable.atac);
					v.vibrate(10);
				   }
				 
			 if(ikinci_sekizstring.isChecked())
				   {
					ikinciresim.setImageResource(R.drawable.birdolar);
					v.vibrate(10);
				   }
				 
			if(ikinci_dokuzstring.isChecked())
				   {
					ikinciresim.setImageResource(R.drawable.yirmi);
					v.vibrate(10);
				   }
				 
			if(ikinci_onstring.isChecked())
				   {
					ikinciresim.setImageResource(R.drawable.on);
					v.vibrate(10);
				   }
				 
			if(ikinci_onbirstring.isChecked())
				   {
					ikinciresim.setImageResource(R.drawable.bes);
					v.vibrate(10);
				   }
			if(ikinci_onikistring.isChecked())
			   {
				ikinciresim.setImageResource(R.drawable.bir);
				v.vibrate(10);
			   }
			
			SavePreferences(KEY_SAVED_RADIO_BUTTON_INDEXIKI, checkedIndex);

			
		}
	};
	/**
	 * This group maps its buttons to the same twelve images in reverse order: its first option
	 * shows bir, which is the second group's last option.
	 */
	RadioGroup.OnCheckedChangeListener radioGroup_birinciListener = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			 Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		     int checkedIndex = radioGroup_birinci.indexOfChild(radioGroup_birinci.findViewById(checkedId));
			 	if(birinci_birstring.isChecked())
			   {
				ilkresim.setImageResource(R.drawable.bir);
				v.vibrate(10);
			   }
			 	 
			 if(birinci_ikistring.isChecked())
				
				   {
					ilkresim.setImageResource(R.drawable.bes);
					v.vibrate(10);
				   }
				 
			 if(birinci_ucstring.isChecked())
				   {
					ilkresim.setImageResource(R.drawable.on);
					v.vibrate(10);
				   }
				 
			 if(birinci_dortstring.isChecked())
				   {
					ilkresim.setImageResource(R.drawable.yirmi);
					v.vibrate(10);
				   }
				 
			 if(birinci_besstring.isChecked())
				   {
					ilkresim.setImageResource(R.drawable.birdolar);
					v.vibrate(10);
				   }
				 
			 if(birinci_altistring.isChecked())
				   {
					ilkresim.setImageResource(R.drawable.atac);
					v.vibrate(10);
				   }
				 
			 if(birinci_yedistring.isChecked())
				   {
					ilkresim.setImageResource(R.drawable.kurdan);
					v.vibrate(10);
				   }
				 
			 if(birinci_sekizstring.isChecked())
				   {
					ilkresim.setImageResource(R.drawable.kasik);
					v.vibrate(10);
				   }
				 
			 if(birinci_dokuzstring.isChecked())
				   {
					ilkresim.setImageResource(R.drawable.kolakapagi);
					v.vibrate(10);
				   }
			if(birinci_onstring.isChecked())
				   {
					ilkresim.setImageResource(R.drawable.kutukapak);
					v.vibrate(10);
				   }
			
			if(birinci_onbirstring.isChecked())
			   {
				ilkresim.setImageResource(R.drawable.supet);
				v.vibrate(10);
			   }
			
			if(birinci_onikistring.isChecked())
			   {
				ilkresim.setImageResource(R.drawable.nescafe);
				v.vibrate(10);
			   }
			
			SavePreferences(KEY_SAVED_RADIO_BUTTON_INDEX, checkedIndex);

			
		}
	};
	
	/**
	 * commit writes synchronously, so the value is on disk before the listener returns.
	 */
	private void SavePreferences(String key, int value) {


	    SharedPreferences sharedPreferences = getSharedPreferences(
	            "MY_SHARED_PREF", MODE_PRIVATE);
	    SharedPreferences.Editor editor = sharedPreferences.edit();
	    editor.putInt(key, value);

	    editor.commit();
	}
	/**
	 * Missing keys default to 0, so on first launch the first child of each group is checked. A
	 * stored index must name a child that is a RadioButton, or the cast or setChecked call fails.
	 */
	private void LoadPreferences() {


	    SharedPreferences sharedPreferences = getSharedPreferences(
	            "MY_SHARED_PREF", MODE_PRIVATE);

	    int savedRadioIndex = sharedPreferences.getInt(
	            KEY_SAVED_RADIO_BUTTON_INDEX, 0);
	    int savedRadioIndexiki = sharedPreferences.getInt(
	            KEY_SAVED_RADIO_BUTTON_INDEXIKI, 0);
	    
	    final RadioButton savedCheckedRadioButtoniki = (RadioButton) radioGroup_ikinci
		        .getChildAt(savedRadioIndexiki);
	    
	    final RadioButton savedCheckedRadioButton = (RadioButton) radioGroup_birinci
		        .getChildAt(savedRadioIndex);
	    
	    // The second group is restored before the first; each setChecked that changes the state
	    // fires that group's listener, which saves the same index back.
	    savedCheckedRadioButtoniki.setChecked(true);

	    savedCheckedRadioButton.setChecked(true);

	}
    /**
     * Only btStartService is handled here; clicks from any other view passed in do nothing.
     */
    @Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btStartService: 
				// Each click starts a new thread named "Background", so repeated taps start the
				// service more than once.
				new Thread(null, startService,"Background").start(); 
		
		}
				
		
		
	}
    /**
     * Runs off the main thread, so the UI work goes through handler. The toast and finish happen
     * later on the main thread, while startService and the 20 ms vibration run here on the
     * background thread.
     */
    Runnable startService = new Runnable() { public void run() { 
		// Start Alert Service here 
    	try {
    		handler.post(updateGUI); // To update GUI using handler.
    		Thread.sleep(0);
    	} 
    	catch (InterruptedException e) 
    	{ e.printStackTrace(); 
    	}
    	context.startService(new Intent(context, Objelertetik.class));
    	 Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
 		 
		 v.vibrate(20);
    	
    	}
	}; 
    
    /**
     * Created during field initialisation on the main thread, so posted runnables run on the main
     * looper.
     */
    Handler handler = new Handler();
	
	/**
	 * The toast uses the application context, so it stays visible after the activity finishes.
	 */
	Runnable updateGUI = new Runnable() {
		public void run() {
			 Toast.makeText(getApplicationContext(),getString(R.string.reklam_gosterilecek),Toast.LENGTH_LONG).show();
    	Objelerana.this.finish();// To exit an activity from a runnable
		
    }
};
    
	/**
	 * No work is added on resume beyond the superclass.
	 */
	@Override 
	protected void onResume(){
		super.onResume();

	}
	/**
	 * activityStart and activityStop are paired in onStart and onStop so the tracker sees each
	 * visible period of this activity.
	 */
	@Override
    public void onStart() {
      super.onStart();
      EasyTracker.getInstance(this).activityStart(this);
    }
	@Override
    public void onStop() {
      super.onStop();
      EasyTracker.getInstance(this).activityStop(this);
    }
	
	/**
	 * Starts the service on the main thread and leaves the activity open, with no vibration,
	 * unlike the btStartService path.
	 */
	View.OnClickListener lst_StartService  =  new View.OnClickListener() 
	{
		@Override 
		public void onClick(View v) { 
			startService(new Intent(Objelerana.this,ObjelerHeadilkService.class));
		}
	};
}
