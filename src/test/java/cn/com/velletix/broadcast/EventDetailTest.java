/*
 * Tests the event detail screen end to end: what it shows to a guest and to a logged-in user,
 * favouriting, joining through the web form, the comment list and writing a comment, Sina Weibo
 * sharing, and the map. Each test clicks through the real activities, opens each newly started
 * screen with openNext, and waits on toasts or view state, because replies arrive on the main
 * looper. Results are checked on screen and against what result returns for the same user. The
 * helpers back, waitToast and myActivities wrap the common return-with-result, toast and mine-tab
 * steps.
 */
package cn.com.velletix.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.coupon.Coupon_Xiangxi_Map;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.mine.MyActivity_VC;
import cn.com.velletix.mine.XinLang_Share;
import cn.com.velletix.tools.Const;
import cn.com.velletix.view.Baidumap;
import cn.com.velletix.view.Bro_actlistxiangxi_comment;
import cn.com.velletix.view.Bro_actlistxiangxi_comment_item;
import cn.com.velletix.view.Bro_actlistxiangxi_write_comment;
import cn.com.velletix.view.Broadcast_detail_join;
import cn.com.velletix.view.Broadcastingstation_activitylistxingxi;
import cn.com.velletix.view.Flatroof;
import cn.com.velletix.view.Myactivity;
import cn.com.velletix.view.Xinlang_share;
import cn.com.velletix.tools.LoadMoreListView;

/** An event's detail, favourite, join, comments, share and map. */
public class EventDetailTest extends EventsTestBase {

	/** The screen below gets the top one's result, then shows again. */
	private void back(Activity top, Activity below) {
		// The test waits for the top screen to finish before reading its result. The result is
		// then delivered before closeTop, so the screen below handles it while still stopped,
		// before it resumes, as on a device.
		waitFor(top::isFinishing);
		shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
		closeTop();
	}

	private void waitToast(String text) {
		// Only the most recent toast is compared, polled through waitFor until it has exactly this
		// text or 10 s pass.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The rows of "my activities" (joined, or favourites) as the mine tab opens it; back again after. */
	private List<String> myActivities(boolean favourites) {
		// MyActivity_VC opens over the current top screen. Its joined list loads asynchronously,
		// so the adapter is awaited before any rows are read.
		MyActivity_VC mine = open(new Intent(RuntimeEnvironment.getApplication(), MyActivity_VC.class));
		Myactivity v = view(mine, Myactivity.class);
		waitFor(() -> v.myactivity_myjoin_listview.getListView().getAdapter() != null);
		if (favourites) {
			// The title's right button switches to the favourites list, which loads separately and
			// needs its own wait.
			v.myactivity_title_rightbtn.performClick();
			waitFor(() -> v.myactivity_mycollect_listview.getListView().getAdapter() != null);
		}
		List<String> rows = rows(favourites ? v.myactivity_mycollect_listview : v.myactivity_myjoin_listview);
		// The back click finishes the screen, and closeTop waits for that before resuming the
		// screen below.
		v.myactivity_back.performClick();
		closeTop();
		return rows;
	}

	@Test
	public void detailShowsTheEventAndItsLatestComment() {
		// As a guest, event 2 shows its fields, its latest comment, and the join and favourite
		// icons in their unmarked states.
		Broadcastingstation_activitylistxingxi v = view(detail(2), Broadcastingstation_activitylistxingxi.class);
		assertEquals("芭蕾舞剧《天鹅湖》", v.actlistxiangxi_title.getText().toString());
		// The patterns check only the shape of the times, not the actual dates.
		assertTrue(v.actlistxiangxi_starttime.getText().toString().matches("活动时间    \\d\\d-\\d\\d \\d\\d:\\d\\d-\\d\\d:\\d\\d"));
		assertTrue(v.actlistxiangxi_endtime.getText().toString().matches("报名截止时间    \\d\\d-\\d\\d \\d\\d:\\d\\d"));
		assertEquals("天津大剧院", v.actlistxiangxi_address_tv.getText().toString());
		assertEquals("20积分", v.actlistxiangxi_money_tv.getText().toString());
		assertEquals("73", v.actlistxingxi_num_com.getText().toString());
		assertEquals("200", v.actlistxingxi_num_other.getText().toString());
		assertTrue(v.actcxiangxi_xiangxi.getText().toString().startsWith("芭蕾舞剧《天鹅湖》：欢迎市民报名参加。"));
		assertEquals("评论12条", v.actxiangxi_comments.getText().toString());
		// The latest comment fills in after the rest of the detail, so it is awaited before it is
		// read.
		waitFor(() -> v.actlistxiangxi_comment.getText().length() > 0);
		assertEquals("wangwu|什么时候开票？", v.actxiangxi_comment_username.getText() + "|" + v.actlistxiangxi_comment.getText());
		assertEquals(R.drawable.actxiangxi_iv_ujoin, image(v.actxiangxi_join_iv));
		assertEquals(R.drawable.actxiangxi_iv_uinterest, image(v.actxiangxi_intested_iv));

		login("zhangsan", "123456");
		// For zhangsan, event 1 is free and already joined, so the join icon is marked and the
		// join control no longer takes clicks.
		Broadcastingstation_activitylistxingxi joined = view(detail(1), Broadcastingstation_activitylistxingxi.class);

		assertEquals("免费", joined.actlistxiangxi_money_tv.getText().toString());
		assertEquals(R.drawable.actxiangxi_iv_join, image(joined.actxiangxi_join_iv));
		assertFalse(joined.actxiangxi_join.isClickable());
		assertEquals(R.drawable.actxiangxi_iv_uinterest, image(joined.actxiangxi_intested_iv));
	}

	@Test
	public void guestIsSentToLoginForFavouriteJoinCommentAndShare() {
		Events_Detail_VC d = detail(3);
		Broadcastingstation_activitylistxingxi v = view(d, Broadcastingstation_activitylistxingxi.class);
		for (View b : new View[] {v.actxiangxi_intested, v.actxiangxi_join, v.actlistxiangxi_btn_comment,
				v.actlistxiangxi_btn_share}) {
			b.performClick();
			// getNextStartedActivity removes the intent it returns, so each pass checks the intent
			// started by its own click.
			assertEquals(Landing_Activity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void favouriteAndUnfavourite() {
		login("zhangsan", "123456");
		Broadcastingstation_activitylistxingxi v = view(detail(3), Broadcastingstation_activitylistxingxi.class);
		// The first click adds the favourite: a toast, the marked icon, and the event first in
		// both the server's list and the mine tab. The second click undoes all of this.
		v.actxiangxi_intested.performClick();
		waitToast("已收藏");
		waitFor(() -> image(v.actxiangxi_intested_iv) == R.drawable.actxiangxi_iv_interest);
		assertEquals("评剧经典剧目展演", titles(result("Activity", "get_favorite", "uid", "1")).get(0));
		assertTrue(myActivities(true).get(0).startsWith("评剧经典剧目展演|"));

		v.actxiangxi_intested.performClick();
		waitToast("取消收藏");
		waitFor(() -> image(v.actxiangxi_intested_iv) == R.drawable.actxiangxi_iv_uinterest);
		assertFalse(titles(result("Activity", "get_favorite", "uid", "1")).contains("评剧经典剧目展演"));
	}

	@Test
	public void joinThroughTheWebFormSyncsToTheFeed() throws Exception {
		login("zhangsan", "123456");
		Events_Detail_VC d = detail(2);
		Broadcastingstation_activitylistxingxi v = view(d, Broadcastingstation_activitylistxingxi.class);
		v.actxiangxi_join.performClick();
		Events_Detail_Joint joint = openNext();
		String url = shadowOf(find(joint.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
		// The form URL must carry the join action, appid, token and tid 112, which is event 2.
		assertTrue(url, url.contains("&action=activity_join&appid=test&token=") && url.endsWith("&tid=112"));
		// Posting the form is answered with a redirect to this address, which submitPage hands to
		// the screen's WebViewClient, and the screen then confirms the sync.
		assertEquals("tjt://button/success", submitPage(joint, "realname", "张三", "mobile", "13800000001"));
		waitToast("已同步到晒台");
		back(joint, d);
		// Joining raises the count from 73 to 74, marks the icon and disables the join control.
		waitFor(() -> "74".contentEquals(v.actlistxingxi_num_com.getText()) && image(v.actxiangxi_join_iv) == R.drawable.actxiangxi_iv_join);
		assertFalse(v.actxiangxi_join.isClickable());

		// Joining credits 10 points and charges the 20-point fee shown on the detail.
		waitFor(() -> result("User", "get_extcredits_log", "uid", "1").toString().contains("参加活动 +10"));
		assertTrue(result("User", "get_extcredits_log", "uid", "1").toString().contains("参加芭蕾舞剧《天鹅湖》 -20"));

		// Finishing and closing the detail and the category list leaves main on top, so its third
		// tab can show the feed.
		d.finish();
		closeTop();
		categoryList.finish();
		closeTop();
		main.findViewById(R.id.menu_checkview_three).performClick();
		waitFor(() -> find(main.getWindow().getDecorView(), Flatroof.class) != null);
		LoadMoreListView feed = find(main.getWindow().getDecorView(), Flatroof.class).flatroof_listview;
		waitFor(() -> rows(feed).size() > 0);
		assertTrue(rows(feed).get(0), rows(feed).get(0).startsWith("我参加了活动「芭蕾舞剧《天鹅湖》」|") && rows(feed).get(0).endsWith("|zhangsan|"));
		assertTrue(myActivities(false).get(0).startsWith("芭蕾舞剧《天鹅湖》|"));
	}

	@Test
	public void joinFormGivesThePoints() {
		login("zhangsan", "123456");
		// Opens the native join form directly with the event id and title extras, without going
		// through the detail screen.
		Events_Detail_Join join = open(new Intent(RuntimeEnvironment.getApplication(), Events_Detail_Join.class).putExtra("tId", "112")
				.putExtra("title", "芭蕾舞剧《天鹅湖》"));
		view(join, Broadcast_detail_join.class).broadcast_detail_join_submit.performClick();
		waitToast("参加活动成功");
		// the newest entry of the log, after the fee
		waitFor(() -> "参加活动 +10".equals(((JSONArray) result("User", "get_extcredits_log", "uid", "1")).optJSONObject(0).optString("note")));
	}

	@Test
	public void commentsLoadPageByPageAndOpenTheirAuthors() {
		Events_Detail_VC d = detail(2);
		view(d, Broadcastingstation_activitylistxingxi.class).actlistxiangxi_comment_rela.performClick();
		Events_Comment list = openNext();
		LoadMoreListView comments = view(list, Bro_actlistxiangxi_comment.class).actlistxiangxi_comment_listview;
		// The first page holds 10 comments, scrolling to the end loads the remaining 2 (12, as
		// "评论12条" says), and one more scroll shows the all-loaded footer.
		waitRows(comments, 10);
		assertTrue(rows(comments).get(0).contains("wangwu|什么时候开票？|"));
		scrollToEnd(comments);
		waitRows(comments, 12);
		assertTrue(rows(comments).get(11).contains("zhangsan|期待！|"));
		scrollToEnd(comments);
		waitFor(() -> footer(comments).contains("已全部加载"));

		// getView with a null convertView builds row 2 fresh, with the same click handling the
		// list gives it; that row is lisi, uid 2.
		View row = comments.getListView().getAdapter().getView(2, null, comments.getListView());
		((Bro_actlistxiangxi_comment_item) row).actlistxiangxi_comment_item_userhead.performClick();
		Intent user = shadowOf(list).getNextStartedActivity();
		assertEquals(UserInfo_VC.class.getName() + "|lisi|2", user.getComponent().getClassName() + "|"
				+ user.getStringExtra("username") + "|" + user.getStringExtra("uid"));
	}

	@Test
	public void writeACommentWithinTheLimit() {
		login("zhangsan", "123456");
		Events_Detail_VC d = detail(3);
		Broadcastingstation_activitylistxingxi dv = view(d, Broadcastingstation_activitylistxingxi.class);
		assertEquals("评论0条", dv.actxiangxi_comments.getText().toString());
		dv.actlistxiangxi_btn_comment.performClick();
		Events_WriteComment write = openNext();
		Bro_actlistxiangxi_write_comment wv = view(write, Bro_actlistxiangxi_write_comment.class);
		EditText box = wv.actlistxiangxi_write_comment_tv;
		wv.actlistxiangxi_write_comment_btn.performClick();
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
		// 140 characters fill the limit, so the counter shows 0 left.
		box.setText(new String(new char[140]).replace('\0', '好'));
		box.setSelection(140);
		assertEquals("0", wv.actlistxiangxi_write_comment_num.getText().toString());
		// One more character brings the limit toast and is refused, so the length stays 140.
		box.getText().append("!");
		assertEquals("最多140字哦！", ShadowToast.getTextOfLatestToast());
		assertEquals(140, box.length());
		// 7 characters leave 140 - 7 = 133.
		box.setText("很期待这场演出");
		assertEquals("133", wv.actlistxiangxi_write_comment_num.getText().toString());
		wv.actlistxiangxi_write_comment_btn.performClick();
		waitToast("评论成功！");
		back(write, d);
		waitFor(() -> "评论1条".contentEquals(dv.actxiangxi_comments.getText()) && "很期待这场演出".contentEquals(dv.actlistxiangxi_comment.getText()));
		assertEquals("zhangsan", dv.actxiangxi_comment_username.getText().toString());
		// Each comment also credits 2 points.
		waitFor(() -> result("User", "get_extcredits_log", "uid", "1").toString().contains("评论活动 +2"));

		dv.actlistxiangxi_comment_rela.performClick();
		Events_Comment list = openNext();
		LoadMoreListView comments = view(list, Bro_actlistxiangxi_comment.class).actlistxiangxi_comment_listview;
		waitRows(comments, 1);
		assertTrue(rows(comments).get(0).contains("zhangsan|很期待这场演出|"));
	}

	@Test
	public void shareToSinaWeiboAfterAuthorizing() {
		login("zhangsan", "123456");
		Events_Detail_VC d = detail(2);
		Broadcastingstation_activitylistxingxi v = view(d, Broadcastingstation_activitylistxingxi.class);
		v.actlistxiangxi_btn_share.performClick();
		// The first share click shows an authorization dialog. Filling its text field and pressing
		// its positive button lets the second click open the share screen.
		Dialog sina = ShadowDialog.getLatestDialog();
		((EditText) sina.findViewById(android.R.id.text1)).setText("sina_1001");
		sina.findViewById(android.R.id.button1).performClick();
		v.actlistxiangxi_btn_share.performClick();
		XinLang_Share share = openNext();
		Xinlang_share sv = view(share, Xinlang_share.class);
		String text = sv.xinlang_share_edittext.getText().toString();
		assertTrue(text, text.startsWith("#天津通#这个活动很不错哦！快下载客户端参加吧！【芭蕾舞剧《天鹅湖》】芭蕾舞剧《天鹅湖》：欢迎市民报名参加。"));
		// The text ends with the share link and fits 140 characters, and the counter shows 140
		// minus its length.
		assertTrue(text, text.endsWith(Const.SHARE_URL) && text.length() <= 140);
		assertEquals(String.valueOf(140 - text.length()), sv.xinlang_share_comment_num.getText().toString());
		sv.xinlang_share_send.performClick();
		waitToast("分享成功");
		assertTrue(share.isFinishing());
	}

	@Test
	public void addressOpensTheMapWithAMarker() {
		Events_Detail_VC d = detail(2);
		view(d, Broadcastingstation_activitylistxingxi.class).actvitylistxiangxi_address.performClick();
		Coupon_Xiangxi_Map map = openNext();
		assertEquals("天津大剧院", map.getIntent().getStringExtra("map"));
		Baidumap m = view(map, Baidumap.class);
		// The map should add exactly one overlay for the address passed in the "map" extra, once
		// that address has been placed.
		waitFor(() -> m.bmapsView.getOverlays().size() == 1);
	}
}
