/*
 * Exercises the user page reached from a person's avatar, driving the real activities against the
 * test server that AppTestBase provides. The first test follows the guest path from a post to
 * lisi's page, through her posts, load-more, her club, opening a post and the add-friend login
 * redirect. The second test is logged in, adds a friend and then opens the chat. The static
 * helpers reach views inside an activity's window and read Robolectric shadow state, so assertions
 * run against what the screen really shows.
 */
package cn.com.velletix.logon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.flatroof.Flatroof_Xiangxi_VC;
import cn.com.velletix.message.Message_Activity;
import cn.com.velletix.view.Bro_actlist_userinfo;
import cn.com.velletix.view.Flatroof_xiangxi;

public class UserInfoTest extends AppTestBase {

	/**
	 * Searches the whole decor view tree with AppTestBase's find, so tests can reach the public
	 * fields of the custom view classes that fill each screen.
	 */
	private static <T extends View> T content(Activity a, Class<T> c) {
		return find(a.getWindow().getDecorView(), c);
	}

	/**
	 * getNextStartedActivity removes the intent from Robolectric's queue, so each call checks a
	 * different start and an earlier unread one would be returned first.
	 */
	private static String started(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Gives the drawable resource id the image was built from, so a badge or button state can be
	 * compared with an R.drawable constant.
	 */
	private static int image(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	/** The page the app opens from an avatar (extras username, head, uid). */
	private UserInfo_VC open(String uid, String username) {
		// The head extra points at the test server's own avatar image, so the page loads a real
		// picture without outside network access.
		return open(new Intent(RuntimeEnvironment.getApplication(), UserInfo_VC.class).putExtra("uid", uid)
				.putExtra("username", username).putExtra("head", server.getBaseUrl() + "/img/avatar.png"));
	}

	/** lisi's page from her post's avatar, as a guest: name, avatar, female badge, 11 posts (10 + load more), her club; tap opens a post. zhangsan's page shows the male badge. */
	@Test
	public void showsAnotherUsersPage() {
		// The server state is changed as user 2 before startApp, so the post and user page read it
		// on their first fetch.
		String token = server.tokenFor("2");
		for (int i = 0; i < 8; i++) {
			api("/app/index.php", "Activitysynthreadappkeytest" + token + "101", "m", "Activity", "a", "synthread", "appid", "test",
					"token", token, "tid", "101");
		}
		startApp();
		// Finishing the splash and closing the top screen leaves the main screen in front before
		// the post is opened over it.
		splash.finish();
		closeTop();
		Flatroof_Xiangxi_VC post = open(new Intent(RuntimeEnvironment.getApplication(), Flatroof_Xiangxi_VC.class).putExtra("tid", "402"));
		Flatroof_xiangxi postView = content(post, Flatroof_xiangxi.class);
		// The author's name appears only after the post has loaded, and the avatar is tapped only
		// then.
		waitFor(() -> "lisi".equals(postView.flatroof_xiangxi_name.getText().toString()));
		postView.flatroof_xiangxi_head.performClick();
		UserInfo_VC page = openNext();
		Bro_actlist_userinfo v = content(page, Bro_actlist_userinfo.class);
		assertEquals("lisi", v.btn_actlist_userinfo_username.getText().toString());
		ListView posts = v.actlist_userinfo_mydynamic_listview;
		// Both the adapter and the icon wait on the async load, so asserting on counts before this
		// would see an empty page.
		waitFor(() -> posts.getAdapter() != null && v.btn_actlist_userinfo_icon.getVisibility() == View.VISIBLE);
		waitFor(() -> v.actlist_ueserinfo_head.getDrawable() != null);
		assertEquals(R.drawable.mine_setuser_female, image(v.actlist_userinfo_sex));
		// The first page holds 10 rows. The 11th arrives only after the first load-more tap, and
		// the second tap finds nothing more, so the footer reads "已加载全部".
		assertEquals(10, posts.getAdapter().getCount());
		assertEquals(1, v.btn_actlist_userinfo__gridview.getAdapter().getCount());
		v.actlist_userinfo_more.performClick();
		waitFor(() -> posts.getAdapter().getCount() == 11);
		v.actlist_userinfo_more.performClick();
		waitFor(() -> "已加载全部".equals(v.actlist_userinfo_more_tv.getText().toString()));
		// Position 10 is the 11th post, the one loaded by load-more, and it must open post 402.
		posts.performItemClick(null, 10, 10);
		Intent opened = shadowOf(page).getNextStartedActivity();
		assertEquals(Flatroof_Xiangxi_VC.class.getName(), opened.getComponent().getClassName());
		assertEquals("402", opened.getStringExtra("tid"));
		v.actlist_userinfo_joinfriend.performClick();
		// A guest tapping add-friend is sent to the login screen instead.
		assertEquals(Landing_Activity.class.getName(), started(page));

		Bro_actlist_userinfo male = content(open("1", "zhangsan"), Bro_actlist_userinfo.class);
		// zhangsan is uid 1. The badge is set after an async load, so it is polled rather than
		// read once.
		waitFor(() -> image(male.actlist_userinfo_sex) == R.drawable.mine_setuser_male);
	}

	/** Logged in as wangwu: add lisi, the button turns to "send message" and opens the chat; no button on one's own page. */
	@Test
	public void addsFriendThenOpensChat() {
		// wangwu is uid 3 on the test server, which the friend_check call and the own-page check
		// below rely on.
		login("wangwu", "123456");
		UserInfo_VC page = open("2", "lisi");
		Bro_actlist_userinfo v = content(page, Bro_actlist_userinfo.class);
		ImageView button = v.actlist_userinfo_joinfriend;
		assertEquals(View.VISIBLE, button.getVisibility());
		waitFor(() -> v.actlist_userinfo_mydynamic_listview.getAdapter() != null);
		// The friend icon is checked only after the list loads, once the page has settled on its
		// initial state.
		assertEquals(R.drawable.btn_actlist_userinfo_friend, image(button));
		button.performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.btn_actlist_userinfo_letter, image(button));
		// The server must now record uid 3 to uid 2 as friends, so the result comes from the
		// server and not only the local icon.
		assertEquals("1", api("/user/index.php", "Friendfriend_checkappkeytest32", "m", "Friend", "a", "friend_check", "appid", "test",
				"uid", "3", "direction", "0", "friendid", "2").optString("result"));
		// With the friendship made, the same button opens a chat carrying the other user's id and
		// name.
		button.performClick();
		Intent chat = shadowOf(page).getNextStartedActivity();
		assertEquals(Message_Activity.class.getName(), chat.getComponent().getClassName());
		assertEquals("2", chat.getStringExtra("otherid"));
		assertEquals("lisi", chat.getStringExtra("othername"));

		Bro_actlist_userinfo own = content(open("3", "wangwu"), Bro_actlist_userinfo.class);
		// On one's own page the add-friend button is hidden entirely.
		assertEquals(View.GONE, own.actlist_userinfo_joinfriend.getVisibility());
	}
}
