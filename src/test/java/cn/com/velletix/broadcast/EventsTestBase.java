package cn.com.velletix.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.com.velletix.AppTestBase;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Broadcast;
import cn.com.velletix.view.Broadcastingstation_activitylist;
import cn.com.velletix.view.Broadcastingstation_activitylistxingxi;

/** The events tab's screens reached from the start, and what they show. */
abstract class EventsTestBase extends AppTestBase {

	/** The start screen and the category list that home() and category() opened. */
	MainActivity_VC main;
	Broadcast_List_VC categoryList;

	/** The screen's view of class c. */
	static <V extends View> V view(Activity a, Class<V> c) {
		return find(a.getWindow().getDecorView(), c);
	}

	/** The texts a view shows, joined by "|". */
	static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + "|";
		}
		StringBuilder b = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			b.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return b.toString();
	}

	/** The rows a list shows, header and footer left out. */
	static List<String> rows(LoadMoreListView list) {
		ListView lv = list.getListView();
		ListAdapter a = lv.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = lv.getHeaderViewsCount(); a != null && i < a.getCount() - lv.getFooterViewsCount(); i++) {
			rows.add(texts(a.getView(i, null, lv)));
		}
		return rows;
	}

	static void waitRows(LoadMoreListView list, int n) {
		waitFor(() -> rows(list).size() == n);
	}

	/** The list's header text ("正在刷新..." while it refreshes). */
	static String header(LoadMoreListView list) {
		return texts(list.getListView().getAdapter().getView(0, null, list.getListView()));
	}

	/** The list's footer text ("加载更多", "已全部加载"). */
	static String footer(LoadMoreListView list) {
		ListView lv = list.getListView();
		return texts(lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv));
	}

	/** Scrolls to the last row, where the list asks for more. */
	static void scrollToEnd(LoadMoreListView list) {
		list.getListView().setSelection(list.getListView().getCount() - 2);
		idleFor(100);
	}

	/** Back at the top, a finger pulls the list down and lets go. */
	static void pull(LoadMoreListView v) {
		v.getListView().setSelection(0);
		idleFor(100);
		long t = SystemClock.uptimeMillis();
		float[] ys = {10, 40, 200, 400};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
		for (int i = 0; i < ys.length; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 50, ys[i], 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 50, 400, 0));
	}

	/** Lets half a second pass (a reply that may come has come). */
	static void settle() {
		long end = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** The events tab once the splash has closed. */
	Broadcast home() {
		main = startApp();
		closeTop();
		return view(main, Broadcast.class);
	}

	/** The first category (文化演出) opened from the events tab, its first page loaded. */
	Broadcast_List_VC category() {
		home().broadcast_btn_1.performClick();
		categoryList = openNext();
		waitRows(view(categoryList, Broadcastingstation_activitylist.class).activitylist_act_listview, 10);
		return categoryList;
	}

	/** The event in row `row` of the first category opened from the start, its detail (and user state) loaded. */
	Events_Detail_VC detail(int row) {
		view(category(), Broadcastingstation_activitylist.class).activitylist_act_listview.getListView().performItemClick(null, row, row);
		Events_Detail_VC d = openNext();
		Broadcastingstation_activitylistxingxi v = view(d, Broadcastingstation_activitylistxingxi.class);
		waitFor(() -> v.actlistxiangxi_title.getText().length() > 0);
		settle();
		return d;
	}

	/** The image resource an ImageView shows. */
	static int image(ImageView iv) {
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	/** The result of an app call to the stand-in server (params name, value, ...; their values make the key). */
	static Object result(String m, String a, String... params) {
		StringBuilder recipe = new StringBuilder(m + a + "appkey");
		String[] all = new String[params.length + 4];
		all[0] = "m";
		all[1] = m;
		all[2] = "a";
		all[3] = a;
		for (int i = 0; i < params.length; i++) {
			all[i + 4] = params[i];
			recipe.append(i % 2 == 1 ? params[i] : "");
		}
		JSONObject r = api("/app/index.php", recipe.toString(), all);
		assertEquals("0", r.optString("error"));
		return r.opt("result");
	}

	/** The titles in a list of events from the server. */
	static List<String> titles(Object events) {
		List<String> l = new ArrayList<>();
		JSONArray a = (JSONArray) events;
		for (int i = 0; i < a.length(); i++) {
			l.add(a.optJSONObject(i).optString("title"));
		}
		return l;
	}
}
