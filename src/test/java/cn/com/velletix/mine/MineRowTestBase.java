package cn.com.velletix.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.view.Mine;

/** Mine-tab jobs: from the program's start to the tab's screen, then to the screen a row opens. */
public abstract class MineRowTestBase extends AppTestBase {

	/** Starts the app, taps the fifth tab and gives the Mine tab's view. */
	protected Mine openMineTab() {
		MainActivity_VC main = startApp();
		main.findViewById(R.id.menu_checkview_five).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return find(main.getWindow().getDecorView(), Mine.class);
	}

	/** Taps a row of the Mine tab and launches the screen it opens. */
	protected <T extends Activity> T openRow(Mine mine, View row) {
		row.performClick();
		return launchNext((Activity) mine.getContext());
	}

	@SuppressWarnings("unchecked")
	protected static <V extends View> V find(View v, Class<V> type) {
		if (type.isInstance(v)) {
			return (V) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				V found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
