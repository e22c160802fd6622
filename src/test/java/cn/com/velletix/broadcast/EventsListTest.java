/*
 * Drives the events tab in Robolectric from the start screen to a category's events and news, a
 * news item and the search screen, checking what the lists show and which screen each tap starts.
 * EventsTestBase opens the screens: home() keeps the start screen in main, and category() waits
 * for the first ten rows. It also reads lists through their adapters, and each tap, scroll or pull
 * is followed by a wait until the reply has been handled.
 */
package cn.com.velletix.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Bro_act_search;
import cn.com.velletix.view.Broadcast;
import cn.com.velletix.view.Broadcastingstation_activitylist;
import cn.com.velletix.view.Club_events_detail;

/** A category's events and news, search by title, a news item. */
public class EventsListTest extends EventsTestBase {

	/**
	 * Sets the text, then sends only an Enter key-down; in these tests that key starts the search.
	 */
	private static void enter(EditText box, String text) {
		box.setText(text);
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	@Test
	public void categoryListsEventsAndNewsPageByPage() {
		Broadcast_List_VC screen = category();
		Broadcastingstation_activitylist v = view(screen, Broadcastingstation_activitylist.class);
		LoadMoreListView events = v.activitylist_act_listview;
		assertEquals("文化演出活动", v.activitylist_title_leftbtn.getText().toString());
		List<String> rows = rows(events);
		// A row is its texts each followed by "|", so a trailing "|" pins the whole title field,
		// not just a prefix.
		assertTrue(rows.get(0), rows.get(0).startsWith("津门曲艺大赏|线下活动|"));
		assertTrue(rows.get(0), rows.get(0).contains("中华曲苑|"));
		assertTrue(rows.get(1), rows.get(1).startsWith("芭蕾舞剧《天鹅湖》|"));

		// The first page brought ten rows; scrolling to the end loads three more, 13 in all, and a
		// second scroll only turns the footer to "已全部加载".
		scrollToEnd(events);
		waitRows(events, 13);
		assertTrue(rows(events).get(12).startsWith("天津交响乐团新年音乐会|"));
		scrollToEnd(events);
		waitFor(() -> footer(events).contains("已全部加载"));
		assertEquals(13, rows(events).size());

		// A pull reloads just the first page, so the list drops back to ten rows and the footer
		// resets.
		pull(events);
		waitRows(events, 10);
		assertEquals("加载更多|", footer(events));

		// Item positions are adapter positions, which count header views, unlike the indices of
		// rows().
		events.getListView().performItemClick(null, 2, 2);
		assertEquals("112", shadowOf(screen).getNextStartedActivity().getStringExtra("tId"));

		v.activitylist_title_rightbtn.performClick();
		waitRows(v.activitylist_info_listview, 2);
		assertTrue(rows(v.activitylist_info_listview).get(0).startsWith("天津大剧院公布新演出季|天津大剧院公布新演出季，详情请看正文。|"));
		v.activitylist_info_listview.getListView().performItemClick(null, 1, 1);
		Infor_Detail news = openNext();
		Club_events_detail n = view(news, Club_events_detail.class);
		waitFor(() -> n.club_events_detail_title.getText().length() > 0);
		assertEquals("天津大剧院公布新演出季", n.club_events_detail_title.getText().toString());
		assertTrue(n.club_events_detail_time.getText().toString().matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		assertTrue(shadowOf(n.club_events_detail_webview).getLastLoadDataWithBaseURL().data.contains("<body><p>"));
	}

	/**
	 * With no closeTop() the tap comes while the splash is still up; peekNextStartedActivity
	 * checks without consuming the intent.
	 */
	@Test
	public void categoryTapWithNoMenuCachedOpensNothing() {
		MainActivity_VC main = startApp(); // the splash has not cached the categories yet
		view(main, Broadcast.class).broadcast_btn_1.performClick();
		assertNull(shadowOf(main).peekNextStartedActivity());
	}

	@Test
	public void searchByTitleFromTheBoxAndByVoice() {
		Broadcast home = home();
		// A query of only spaces starts nothing; settle() gives a late start half a second to show
		// up.
		enter(home.broadcast_et_search, "  ");
		settle();
		assertNull(shadowOf(main).peekNextStartedActivity());

		enter(home.broadcast_et_search, "音乐");
		Events_Search search = openNext();
		Bro_act_search v = view(search, Bro_act_search.class);
		LoadMoreListView list = v.bro_act_search_listview;
		waitRows(list, 2);
		assertTrue(rows(list).get(0).startsWith("城市民谣音乐节|"));
		assertTrue(rows(list).get(1).startsWith("天津交响乐团新年音乐会|"));
		scrollToEnd(list);
		waitFor(() -> footer(list).contains("已全部加载"));
		// During the pull the header reads "正在刷新..."; once its text is empty it gives just "|",
		// which marks the refresh as done.
		pull(list);
		assertEquals("正在刷新...|", header(list));
		waitFor(() -> header(list).equals("|"));
		assertEquals(2, rows(list).size());

		enter(v.bro_act_search_et_search, "");
		settle();
		assertEquals(2, rows(list).size());

		v.bro_act_search_btn_record.performClick();
		// The voice button opens a dialog whose text field takes the heard phrase and whose
		// button1 confirms it; the trailing "。" is dropped from the query, as the box's "剧" shows.
		Dialog voice = ShadowDialog.getLatestDialog();
		((EditText) voice.findViewById(android.R.id.edit)).setText("剧。");
		voice.findViewById(android.R.id.button1).performClick();
		waitFor(() -> rows(list).size() == 4 && rows(list).get(0).startsWith("芭蕾舞剧《天鹅湖》|"));
		assertEquals("剧", v.bro_act_search_et_search.getText().toString());
		list.getListView().performItemClick(null, 3, 3);
		assertEquals("105", shadowOf(search).getNextStartedActivity().getStringExtra("tId"));
	}
}
