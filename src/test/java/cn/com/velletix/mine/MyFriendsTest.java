/*
 * Checks the friends row of the mine tab: a LoadMoreListView of friends with a chat icon per row,
 * delete by long press, and a search box. open() keeps the started activity in screen so the tests
 * can read the intents it launches. The first test adds friend 3 through the API, pages through
 * the list, opens a profile and a chat, and deletes lisi after the confirm dialog, checking the
 * server's list. It then adds lisi back and searches. The second test covers empty and unmatched
 * searches and a failed refresh.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.message.Message_Activity;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Mine;
import cn.com.velletix.view.Myfriends;
import cn.com.velletix.view.Myfriends_listitem;

public class MyFriendsTest extends MineRowTestBase {

	/**
	 * Set by open(); every intent check reads the launches from it.
	 */
	private Activity screen;

	private Myfriends open() {
		login("zhangsan", "123456");
		Mine mine = openMineTab();
		screen = openRow(mine.mine_myfriend);
		return find(screen.getWindow().getDecorView(), Myfriends.class);
	}

	/**
	 * The text is set first, then only an Enter key-down is dispatched to submit it.
	 */
	private static void search(Myfriends v, String name) {
		v.search_edittext.setText(name);
		v.search_edittext.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	/**
	 * The friend list of uid 1 as the server holds it, with direction "0".
	 */
	private static JSONArray friendsOnServer() throws Exception {
		return api("/user/index.php", "Friendfriend_lsappkeytest1", "m", "Friend", "a", "friend_ls", "appid", "test", "uid", "1",
				"direction", "0").getJSONArray("result");
	}

	@Test
	public void friendsPageOpenDeleteAfterConfirmingAndSearch() throws Exception {
		String token = server.tokenFor("1");
		assertEquals("0", api("/user/index.php", "Friendfriend_addappkeytest" + token + "3", "m", "Friend", "a", "friend_add",
				"appid", "test", "token", token, "friendid", "3").getString("error"));
		// One row a page with two friends gives two pages.
		pageSize(1);
		Myfriends v = open();
		LoadMoreListView list = v.myfriends_listview;
		assertEquals(2, allPages(list));
		Myfriends_listitem lisi = (Myfriends_listitem) row(list, 0);
		assertEquals("lisi", lisi.myfriends_name_tv.getText().toString());
		tapRow(list, 1);
		Intent user = shadowOf(screen).getNextStartedActivity();
		assertEquals(UserInfo_VC.class.getName(), user.getComponent().getClassName());
		assertEquals("wangwu", user.getStringExtra("username"));
		assertEquals("3", user.getStringExtra("uid"));
		// The chat icon of lisi's row passes otherid "2" and othername "lisi" to Message_Activity.
		lisi.myfriends_message_iv.performClick();
		Intent chat = shadowOf(screen).getNextStartedActivity();
		assertEquals(Message_Activity.class.getName(), chat.getComponent().getClassName());
		assertEquals("2", chat.getStringExtra("otherid"));
		assertEquals("lisi", chat.getStringExtra("othername"));

		longPress(list, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否确定删除？", shadowOf(confirm).getTitle().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// After the positive button the row goes once the server replies; only friendid 3 must be
		// left on the server.
		waitFor(() -> !shows(list, "lisi"));
		assertEquals(1, allPages(list));
		assertTrue(shows(list, "wangwu"));
		JSONArray left = friendsOnServer();
		assertEquals(1, left.length());
		assertEquals("3", left.getJSONObject(0).getString("friendid"));

		// lisi is a friend again, so the friends run to two pages; the search's one row gets no second page of friends
		assertEquals("0", api("/user/index.php", "Friendfriend_addappkeytest" + token + "2", "m", "Friend", "a", "friend_add",
				"appid", "test", "token", token, "friendid", "2").getString("error"));
		search(v, "li");
		waitFor(() -> shows(list, "lisi"));
		// The search result fills one page even though the server now holds two friends, so no
		// load-more call brings wangwu back.
		assertEquals(1, allPages(list));
		assertFalse(shows(list, "wangwu"));
	}

	@Test
	public void emptySearchKeepsTheListAndAFailedLoadStopsTheSpinner() {
		Myfriends v = open();
		LoadMoreListView list = v.myfriends_listview;
		assertEquals(1, allPages(list));
		// An empty search leaves the current list as it is: still one page with lisi.
		search(v, "");
		assertEquals(1, allPages(list));
		assertTrue(shows(list, "lisi"));
		search(v, "nobody");
		waitFor(() -> !shows(list, "lisi"));
		// As this check counts it, the list view holds two entries beyond the data rows, so the
		// unmatched search leaves zero friends.
		assertEquals(0, list.getListView().getCount() - 2);
		server.failNext("Friend/friend_ls");
		pull(list);
		assertTrue(shows(list, "正在刷新..."));
		waitFor(() -> !shows(list, "正在刷新..."));
		// The failed refresh must still end the spinner and keep the empty result.
		assertEquals(0, list.getListView().getCount() - 2);
	}
}
