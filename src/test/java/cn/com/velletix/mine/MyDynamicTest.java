/*
 * Checks the list of my posts and the list of comments others left on them, both on the dynamic
 * row of the mine tab. The test logs in and shares event 112 through the API so the newest post is
 * that share, then sets two rows a page. Post rows open either the event through their link or the
 * post itself. In the comments tab, a commenter's head opens that user's profile.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import cn.com.velletix.broadcast.Events_Detail_VC;
import cn.com.velletix.flatroof.Flatroof_Xiangxi_VC;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Mine;
import cn.com.velletix.view.Mydynamic;
import cn.com.velletix.view.Mydynamic_listitem;
import cn.com.velletix.view.Mydynamic_mycomment_listitem;

public class MyDynamicTest extends MineRowTestBase {

	@Test
	public void myPostsAndTheCommentsOthersLeftOnThem() throws Exception {
		login("zhangsan", "123456");
		String token = server.tokenFor("1");
		// Sharing tid 112 creates the post that becomes row 0; its text reads 我参加了活动 followed by
		// the event's title.
		assertEquals("0", api("/app/index.php", "Activitysynthreadappkey" + token + "112", "m", "Activity", "a", "synthread",
				"token", token, "tid", "112").getString("error"));
		pageSize(2);
		Mine mine = openMineTab();
		Activity screen = openRow(mine.mine_mydynamic);
		Mydynamic v = find(screen.getWindow().getDecorView(), Mydynamic.class);
		LoadMoreListView posts = v.mydynamic_listview;
		assertEquals(4, allPages(posts));
		Mydynamic_listitem shared = (Mydynamic_listitem) row(posts, 0);
		assertEquals("我参加了活动「芭蕾舞剧《天鹅湖》」", shared.mydynamic_listitem_content.getText().toString());
		assertTrue(shows(posts, "新年第一帖"));
		// The link inside the row opens Events_Detail_VC with extra tId "112".
		shared.mydynamic_listitem_lianjie.performClick();
		Intent event = shadowOf(screen).getNextStartedActivity();
		assertEquals(Events_Detail_VC.class.getName(), event.getComponent().getClassName());
		assertEquals("112", event.getStringExtra("tId"));
		// Tapping the row itself opens Flatroof_Xiangxi_VC under the lower-case key tid, here
		// "408", unlike the link's tId.
		tapRow(posts, 1);
		Intent post = shadowOf(screen).getNextStartedActivity();
		assertEquals(Flatroof_Xiangxi_VC.class.getName(), post.getComponent().getClassName());
		assertEquals("408", post.getStringExtra("tid"));

		v.mydynamic_title_rightbtn.performClick();
		LoadMoreListView comments = v.mydynamic_mycomment_listview;
		assertEquals(3, allPages(comments));
		// Row 2 is lisi's comment; its head passes username "lisi" and uid "2" to UserInfo_VC.
		Mydynamic_mycomment_listitem lisi = (Mydynamic_mycomment_listitem) row(comments, 2);
		assertEquals("lisi", lisi.mydynamic_mycomment_listitem_username.getText().toString());
		assertEquals("拍得真好！", lisi.mydynamic_mycomment_listitem_content.getText().toString());
		assertEquals("评论你的晒台：海河夜景真美!", lisi.mydynamic_mycomment_listitem_shai.getText().toString());
		assertTrue(shows(comments, "一起跑！") && shows(comments, "wangwu"));
		lisi.mydynamic_mycomment_listitem_head.performClick();
		Intent user = shadowOf(screen).getNextStartedActivity();
		assertEquals(UserInfo_VC.class.getName(), user.getComponent().getClassName());
		assertEquals("lisi", user.getStringExtra("username"));
		assertEquals("2", user.getStringExtra("uid"));
	}
}
