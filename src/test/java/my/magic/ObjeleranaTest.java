/*
 * Drives Objelerana under Robolectric and checks its effects through shadows: which radio buttons
 * are checked and which images show, what lands in MY_SHARED_PREF, how long the vibrator ran, and
 * which activity or service was started. Each test launches a fresh activity. Within a test the
 * preference file keeps its values across launches, which is why the restore test writes its own
 * positions before it relaunches.
 */
package my.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.RadioGroup;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ObjeleranaTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static Objelerana launch() {
		return Robolectric.buildActivity(Objelerana.class).setup().get();
	}

	private SharedPreferences prefs() {
		return app.getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
	}

	private static int secili(Activity a, int grup) {
		return ((RadioGroup) a.findViewById(grup)).getCheckedRadioButtonId();
	}

	private static int resim(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private long titresim() {
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	private String baslatilanServis() {
		return shadowOf(app).getNextStartedService().getComponent().getClassName();
	}

	@Test
	public void startChecksTheFirstObjectsThenRestoresTheSavedOnes() {
		Objelerana a = launch();
		// With nothing saved, both groups sit at position 0: the first group shows objeler[11],
		// bir, and the second shows objeler[0], nescafe.
		assertEquals(R.id.secenekbirid, secili(a, R.id.radioGroup_birinci_id));
		assertEquals(R.id.ikinci_secenekbirid, secili(a, R.id.radioGroup_ikinci_id));
		assertEquals(R.drawable.bir, resim(a, R.id.ilkresim_id));
		assertEquals(R.drawable.nescafe, resim(a, R.id.ikinciresim_id));

		// In the first group position 4 mirrors to objeler[12-1-4], birdolar; in the second group
		// position 9 is objeler[9], on.
		prefs().edit().putInt("SAVED_RADIO_BUTTON_INDEX", 4).putInt("SAVED_RADIO_BUTTON_INDEXIKI", 9).commit();
		a = launch();
		assertEquals(R.id.secenekbesid, secili(a, R.id.radioGroup_birinci_id));
		assertEquals(R.id.ikinci_secenekonid, secili(a, R.id.radioGroup_ikinci_id));
		assertEquals(R.drawable.birdolar, resim(a, R.id.ilkresim_id));
		assertEquals(R.drawable.on, resim(a, R.id.ikinciresim_id));
	}

	@Test
	public void choosingAnObjectShowsItVibratesAndSavesItsIndex() {
		Objelerana a = launch();
		// Clears the recorded vibration so the reading after the click comes from that click
		// alone.
		ShadowVibrator.reset();
		// The third button is position 2, so the image is objeler[9], on, and the saved value is
		// 2.
		a.findViewById(R.id.secenekucid).performClick();
		assertEquals(R.drawable.on, resim(a, R.id.ilkresim_id));
		assertEquals(10, titresim());
		assertEquals(2, prefs().getInt("SAVED_RADIO_BUTTON_INDEX", -1));

		ShadowVibrator.reset();
		// Position 10 in the second group is read directly as objeler[10], bes.
		a.findViewById(R.id.ikinci_secenekonbirid).performClick();
		assertEquals(R.drawable.bes, resim(a, R.id.ikinciresim_id));
		assertEquals(10, titresim());
		assertEquals(10, prefs().getInt("SAVED_RADIO_BUTTON_INDEXIKI", -1));
	}

	@Test
	public void digerleriVibratesAndOpensTheDeveloperPage() {
		Objelerana a = launch();
		a.findViewById(R.id.digerleri).performClick();
		assertEquals(50, titresim());
		Intent sayfa = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sayfa.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=example_developer", sayfa.getDataString());
	}

	@Test
	public void baslatShowsTheToastFinishesAndStartsTheTrigger() throws InterruptedException {
		Objelerana a = launch();
		a.findViewById(R.id.btStartService).performClick();
		// Joins each thread named Background, then idles the main looper, so that work posted back
		// from it runs before the toast, finish and service checks; if no such thread exists the
		// loop does nothing.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("Background")) {
				t.join();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Reklam gösterilecek", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		assertEquals(Objelertetik.class.getName(), baslatilanServis());
		assertEquals(20, titresim());
	}

	@Test
	public void deneStartsTheHeadAndTheScreenStays() {
		Objelerana a = launch();
		a.findViewById(R.id.btnStartService).performClick();
		assertEquals(ObjelerHeadilkService.class.getName(), baslatilanServis());
		assertFalse(a.isFinishing());
	}

	@Test
	public void aDestroyedScreenIsLetGo() {
		// The controller is dropped at once, so after destroy only a reference kept elsewhere
		// could keep the activity reachable; up to ten gc requests are made before the check.
		WeakReference<Objelerana> a = new WeakReference<>(Robolectric.buildActivity(Objelerana.class).setup().destroy().get());
		for (int i = 0; i < 10 && a.get() != null; i++) {
			System.gc();
		}
		assertEquals(null, a.get());
	}
}
