/*
 * Starts the app, lets the splash close on its own, then draws the main screen into
 * target/start.png and prints which tab is marked and every visible text. The Config qualifiers
 * fix the screen size and density, so each run renders at the same pixel size.
 */
package cn.com.velletix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.tianjintong.Menu_CheckView;

/**
 * The start: the stand-in server and the app from its launcher; once the splash has closed by
 * itself, the screen goes to target/start.png and its texts to the output.
 * mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h533dp-hdpi")
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		MainActivity_VC main = startApp();
		// Waits until the splash finishes by itself, then destroys it and resumes the main
		// activity below it.
		closeTop();
		// One real second lets work on other threads finish, then idleFor moves the looper clock
		// on 1 s so delayed posts run before the capture.
		long pictures = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > pictures);
		idleFor(1000);
		View decor = main.getWindow().getDecorView();
		DisplayMetrics d = main.getResources().getDisplayMetrics();
		// The decor is measured and laid out by hand at display size, so draw works on final
		// bounds even if no frame has run.
		decor.measure(View.MeasureSpec.makeMeasureSpec(d.widthPixels, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(d.heightPixels, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, d.widthPixels, d.heightPixels);
		Bitmap shot = Bitmap.createBitmap(d.widthPixels, d.heightPixels, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(shot));
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Menu_CheckView bar = (Menu_CheckView) main.findViewById(R.id.menu_check);
		System.out.println("Screenshot: " + png.getAbsolutePath() + "\nTab bar: tab " + bar.getPosition()
				+ " of 5 marked\nTexts on screen:");
		print(decor);
	}

	/**
	 * Depth-first walk that skips any view not shown or with no visible area, together with its
	 * children. Buttons and edit boxes print too, because they are TextViews. Empty text falls
	 * back to the hint, and a view with neither prints nothing.
	 */
	private static void print(View v) {
		if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
			if (s != null && s.length() > 0) {
				System.out.println("  " + s);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
