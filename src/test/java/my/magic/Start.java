/*
 * Renders Objelerana's laid-out decor view into a bitmap of the same pixel size. Native graphics
 * mode makes the draw produce real pixels, and the qualifiers fix a 411 by 891 dp screen. The
 * target directory must already exist, or the stream constructor throws.
 */
package my.magic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts Objelerana as the launcher does and writes what its window shows to target/objelerana.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {
	@Test
	public void start() throws Exception {
		View ekran = Robolectric.buildActivity(Objelerana.class).setup().get().getWindow().getDecorView();
		Bitmap resim = Bitmap.createBitmap(ekran.getWidth(), ekran.getHeight(), Bitmap.Config.ARGB_8888);
		ekran.draw(new Canvas(resim));
		try (FileOutputStream out = new FileOutputStream("target/objelerana.png")) {
			resim.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
