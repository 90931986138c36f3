package my.magic;

import android.view.View;

/**
 * The trick's trigger: the head's first tap turns the first group's object into the second
 * group's; the next tap stops the service.
 */
public class Objelertetik extends ObjelerHeadilkService {
	boolean tetiklendi;

	@Override
	public void onClick(View v) {
		if (tetiklendi) {
			stopSelf();
			return;
		}
		tetiklendi = true;
		// The second group is not mirrored, so saved 3 gives objeler[3], kolakapagi.
		head.setImageResource(objeler[secim(Objelerana.KEY_SAVED_RADIO_BUTTON_INDEXIKI)]);
	}
}
