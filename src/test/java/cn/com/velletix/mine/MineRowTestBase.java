package cn.com.velletix.mine;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.loading.Config_Model;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.view.Mine;

/** Mine-tab jobs: from the program's start to the tab, then to the screen one of its rows opens. */
public abstract class MineRowTestBase extends AppTestBase {

	/** The page size the lists ask for, from the app's config file (20 without it), so that few rows make pages. */
	protected static void pageSize(int n) {
		new File(Const.FILE).mkdirs();
		Object_Operation.save(Const.FILE + File.separator + "config.obj", new Config_Model("1", "", String.valueOf(n)));
	}

	/** Starts the app and lets the splash go. */
	protected MainActivity_VC startMain() {
		MainActivity_VC main = startApp();
		splash.finish();
		closeTop();
		return main;
	}

	/** Starts the app, taps the fifth tab and gives the Mine tab's view. */
	protected Mine openMineTab() {
		return openMineTab(startMain());
	}

	protected static Mine openMineTab(MainActivity_VC main) {
		main.findViewById(R.id.menu_checkview_five).performClick();
		waitFor(() -> true);
		return find(main.getWindow().getDecorView(), Mine.class);
	}

	/** Taps a row of the Mine tab and opens the screen it starts. */
	protected <T extends Activity> T openRow(View row) {
		row.performClick();
		return openNext();
	}

	/** Whether a shown TextView under v reads text. */
	protected static boolean shows(View v, String text) {
		if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
			return true;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (shows(((ViewGroup) v).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Scrolls to the list's end until a refresh is over and every page has come in (its footer says so), then back to
	 * its top; gives the number of rows.
	 */
	protected static int allPages(LoadMoreListView list) {
		ListView lv = list.getListView();
		waitFor(() -> {
			lv.scrollListBy(lv.getHeight());
			return !shows(list, "正在刷新...") && shows(list, "已全部加载");
		});
		waitFor(() -> {
			lv.scrollListBy(-lv.getHeight());
			return lv.getFirstVisiblePosition() == 0;
		});
		return lv.getCount() - 2;
	}

	/** A finger pulls the list down from its top and lets go. */
	protected static void pull(LoadMoreListView list) {
		long t = SystemClock.uptimeMillis();
		int[] ys = { 10, 100, 300, 300 };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 4; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 100, ys[i], 0));
		}
	}

	/** Taps row i (from 0) of the list, under its header. */
	protected static void tapRow(LoadMoreListView list, int i) {
		ListView lv = list.getListView();
		lv.performItemClick(lv.getChildAt(i + 1 - lv.getFirstVisiblePosition()), i + 1, i + 1);
	}

	/** A finger holds row i (from 0) of the list down until it counts as a long press, then lets go. */
	protected static void longPress(LoadMoreListView list, int i) {
		View r = row(list, i);
		long t = SystemClock.uptimeMillis();
		float x = r.getWidth() / 2f, y = r.getTop() + r.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		idleFor(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
		list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Row i (from 0) as the list shows it. */
	protected static View row(LoadMoreListView list, int i) {
		ListView lv = list.getListView();
		return lv.getChildAt(i + 1 - lv.getFirstVisiblePosition());
	}
}
