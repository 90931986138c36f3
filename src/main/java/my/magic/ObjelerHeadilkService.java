package my.magic;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Shows the object chosen in Objelerana's first group over the screen; a tap stops it.
 */
public class ObjelerHeadilkService extends Service implements View.OnClickListener {
	// The second group's order; the first group runs the mirror of it.
	static final int[] objeler = { R.drawable.nescafe, R.drawable.supet, R.drawable.kutukapak, R.drawable.kolakapagi,
			R.drawable.kasik, R.drawable.kurdan, R.drawable.atac, R.drawable.birdolar, R.drawable.yirmi, R.drawable.on,
			R.drawable.bes, R.drawable.bir };
	WindowManager windowManager;
	ImageView head;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		head = new ImageView(this);
		// The first group's position is mirrored: saved 1 gives objeler[12 - 1 - 1] = objeler[10],
		// bes, and a missing key gives 0, so bir. A position outside 0..11 throws.
		head.setImageResource(objeler[objeler.length - 1 - secim(Objelerana.KEY_SAVED_RADIO_BUTTON_INDEX)]);
		head.setOnClickListener(this);
		windowManager.addView(head, new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
	}

	// The child position that Objelerana saved for a group.
	int secim(String key) {
		// A group with nothing saved gives 0, its first child.
		return getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE).getInt(key, 0);
	}

	@Override
	public void onClick(View v) {
		stopSelf();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The view added in onCreate stays on screen until it is removed here.
		windowManager.removeView(head);
	}
}
