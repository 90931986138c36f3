/*
 * Checks the two head services under Robolectric. Preferences are seeded before each test, then
 * the service is created, the single overlay view it adds is read back from the shadow window
 * manager, and its image and stop behaviour are checked against the mirrored and direct lookups
 * into objeler.
 */
package my.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ObjelerHeadilkServiceTest {
	@Before
	public void secimleriKaydet() {
		// Position 1 in the first group mirrors to objeler[12-1-1], bes; position 3 in the second
		// group is read directly as objeler[3], kolakapagi.
		RuntimeEnvironment.getApplication().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).edit()
				.putInt("SAVED_RADIO_BUTTON_INDEX", 1).putInt("SAVED_RADIO_BUTTON_INDEXIKI", 3).commit();
	}

	private static List<View> pencereler(Service s) {
		return ((ShadowWindowManagerImpl) shadowOf((WindowManager) s.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	/**
	 * Reads the resource id the drawable was created from, so images compare as plain R.drawable
	 * ids.
	 */
	private static int resim(View head) {
		return shadowOf(((ImageView) head).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void headShowsTheFirstChoiceAndATapStopsAndRemovesIt() {
		ServiceController<ObjelerHeadilkService> servis = Robolectric.buildService(ObjelerHeadilkService.class).create();
		List<View> pencereler = pencereler(servis.get());
		assertEquals(1, pencereler.size());
		assertEquals(R.drawable.bes, resim(pencereler.get(0)));
		pencereler.get(0).performClick();
		// Under Robolectric stopSelf is only recorded, so destroy is driven here to run
		// onDestroy's removeView.
		assertTrue(shadowOf(servis.get()).isStoppedBySelf());
		servis.destroy();
		assertTrue(pencereler(servis.get()).isEmpty());
	}

	@Test
	public void triggerShowsTheSecondChoiceOnTheFirstTapAndStopsOnTheNext() {
		ServiceController<Objelertetik> servis = Robolectric.buildService(Objelertetik.class).create();
		View head = pencereler(servis.get()).get(0);
		assertEquals(R.drawable.bes, resim(head));
		head.performClick();
		assertEquals(R.drawable.kolakapagi, resim(head));
		// The first tap only swaps the image; the service must still be running until the second
		// tap.
		assertFalse(shadowOf(servis.get()).isStoppedBySelf());
		head.performClick();
		assertTrue(shadowOf(servis.get()).isStoppedBySelf());
	}
}
