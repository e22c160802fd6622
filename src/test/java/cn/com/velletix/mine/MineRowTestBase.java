package cn.com.velletix.mine;

import android.app.Activity;
import android.view.View;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.view.Mine;

/** Mine-tab jobs: from the program's start to the tab, then to the screen one of its rows opens. */
public abstract class MineRowTestBase extends AppTestBase {

	/** Starts the app, lets the splash go, taps the fifth tab and gives the Mine tab's view. */
	protected Mine openMineTab() {
		MainActivity_VC main = startApp();
		splash.finish();
		closeTop();
		main.findViewById(R.id.menu_checkview_five).performClick();
		waitFor(() -> true);
		return find(main.getWindow().getDecorView(), Mine.class);
	}

	/** Taps a row of the Mine tab and opens the screen it starts. */
	protected <T extends Activity> T openRow(View row) {
		row.performClick();
		return openNext();
	}
}
