/*
 * Drives the feed tab of the running program under Robolectric and checks each screen against what
 * the server's api returns. The helpers have to be called in order. start and openFeed set main
 * and feed, openDetail sets detail, and openWrite sets write. openComment records asked so that
 * send can hand the comment screen's result back to detail. Robolectric does not pass activity
 * results back by itself, so each screen opened for a result is finished by the test and its
 * result code and intent are given to the caller with receiveResult. Static helpers post and
 * comment as other users, read points and the server's first feed page, and read rows straight out
 * of list adapters.
 */
package cn.com.velletix.flatroof;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.broadcast.Events_Detail_VC;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.mine.XinLang_Share;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.tools.MySharedPreferences;
import cn.com.velletix.view.Bro_actlistxiangxi_write_comment;
import cn.com.velletix.view.Flatroof;
import cn.com.velletix.view.Flatroof_listitem;
import cn.com.velletix.view.Flatroof_show;
import cn.com.velletix.view.Flatroof_show_dialog;
import cn.com.velletix.view.Flatroof_xiangxi;
import cn.com.velletix.view.Flatroof_xiangxi_actshare_listitem;
import cn.com.velletix.view.Xinlang_share;

/** The feed tab from the program's start: the feed, post detail, comments, writing a post, big picture, sharing. */
public class FlatroofTest extends AppTestBase {

	/**
	 * Path of the app api used by every feed-side server call in this class.
	 */
	private static final String APP = "/app/index.php";
	private MainActivity_VC main;
	private Flatroof feed;
	/**
	 * Set by openDetail and read by openComment and send, so those must follow openDetail.
	 */
	private Flatroof_Xiangxi_VC detail;
	/**
	 * Set by openWrite; photoMenu and the camera and gallery results act on this screen.
	 */
	private Flatroof_Show_VC write;
	/** The intent the top screen last started for a result. */
	private Intent asked;

	/** The program from its start, once the splash has closed; then logged in as user unless null. */
	private void start(String user) {
		main = startApp();
		// Closes the splash so that main is the screen on top before any login or tab click.
		closeTop();
		if (user != null) {
			login(user, "123456");
		}
	}

	/** Tab 3 (from the start unless started), once its first page shows. */
	private ListView openFeed() {
		// A test that did not call start runs the feed as a guest.
		if (main == null) {
			start(null);
		}
		main.findViewById(R.id.menu_checkview_three).performClick();
		// Each wait depends on the one before: the fragment must be added before its view exists,
		// and the view before the list adapter is set.
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("flatroof") != null);
		Fragment f = main.getSupportFragmentManager().findFragmentByTag("flatroof");
		waitFor(() -> f.getView() != null);
		feed = find(f.getView(), Flatroof.class);
		waitFor(() -> feed.flatroof_listview.getListView().getAdapter() != null);
		return feed.flatroof_listview.getListView();
	}

	/** The post detail, opened with the intent a feed row sends, once its author's clubs are in. */
	private Flatroof_xiangxi openDetail(String tid) {
		// The intent carries only the tid extra, as the row click checked in
		// feedPagesRefreshesAndOpensWhatIsTapped sends it.
		Flatroof_Xiangxi_VC vc = open(new Intent(main, Flatroof_Xiangxi_VC.class).putExtra("tid", tid));
		detail = vc;
		// A non-null user_Info_Model means the author's clubs have arrived, which the gridview and
		// club-text checks rely on.
		waitFor(() -> vc.user_Info_Model != null);
		return find(vc.getWindow().getDecorView(), Flatroof_xiangxi.class);
	}

	/** The write screen from the feed's title button, once the place is located. */
	private Flatroof_show openWrite() {
		feed.flatroof_mine.performClick();
		write = openNext();
		// Gives the write screen time to fill in the located address, which the write tests read
		// at once.
		idleFor(100);
		return find(write.getWindow().getDecorView(), Flatroof_show.class);
	}

	/** The comment screen from the detail's write button. */
	private Bro_actlistxiangxi_write_comment openComment(Flatroof_xiangxi v) {
		v.flatroof_xiangxi_writecomment.performClick();
		// Saved in asked so that send can return the result against the same intent that was
		// started.
		asked = shadowOf(detail).getNextStartedActivityForResult().intent;
		// Type 2 is the value this screen sends when it opens the comment writer.
		assertEquals(2, asked.getIntExtra("type", 0));
		return find(open(asked).getWindow().getDecorView(), Bro_actlistxiangxi_write_comment.class);
	}

	/** Sends the comment; the screen closes with result 100, which goes back to the detail. */
	private void send(Bro_actlistxiangxi_write_comment c, String message) {
		c.actlistxiangxi_write_comment_tv.setText(message);
		c.actlistxiangxi_write_comment_btn.performClick();
		Activity w = (Activity) c.getContext();
		// The comment screen finishes only after the server accepts the comment, so waiting here
		// keeps the toast check in step.
		waitFor(w::isFinishing);
		assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
		// Hands the finished screen's result code and intent to detail, which then reloads its
		// comments.
		shadowOf(detail).receiveResult(asked, shadowOf(w).getResultCode(), shadowOf(w).getResultIntent());
		closeTop();
	}

	/** wangwu shares his joining of an activity to the feed (a post linked to it), from another phone. */
	static void synthread(String tid) {
		// Token for uid 3, so the shared post is written as that user.
		String token = server.tokenFor("3");
		// The second argument joins the m and a values, the word appkey, then appid, token and
		// tid, in that order.
		api(APP, "Activitysynthreadappkeytest" + token + tid, "m", "Activity", "a", "synthread", "appid", "test", "token", token, "tid", tid);
	}

	/** lisi comments on a post from another phone. */
	static void reply(String tid, String message) {
		// Token for uid 2, who writes every comment sent by reply.
		String token = server.tokenFor("2");
		api(APP, "Threadreplyappkeytest" + token + tid + message, "m", "Thread", "a", "reply", "appid", "test", "token", token,
				"tid", tid, "message", message);
	}

	/** The feed's first page as the server now holds it. */
	static JSONArray serverFeed() throws Exception {
		// Reads page one with ruid 0; the tests treat index 0 as the newest post.
		return api(APP, "Threadget_listappkey", "m", "Thread", "a", "get_list", "ruid", "0").getJSONArray("result");
	}

	/** The user's points on the server. */
	static int money(String uid) {
		// money is called inside waitFor lambdas, so the checked JSONException is rethrown as an
		// AssertionError.
		try {
			return api(APP, "Userget_userappkey" + uid, "m", "User", "a", "get_user", "uid", uid).getJSONObject("result")
					.getJSONObject("exp").getInt("money");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Reads the whole body at url; the tests compare it byte for byte with the picture file they
	 * uploaded.
	 */
	static byte[] get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	/** A w x h picture in the file. */
	static File picture(File f, int w, int h) throws Exception {
		try (OutputStream o = new FileOutputStream(f)) {
			// A blank ARGB_8888 bitmap saved as PNG, which ignores the quality value. Only its
			// size matters: 60x400 gives the 400-pixel height checked later.
			Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		return f;
	}

	static int rows(ListView list) {
		// The adapter holds one item before the posts and one after them. For example, 12 adapter
		// items are 10 posts, and post 0 sits at position 1.
		return list.getAdapter().getCount() - 2;
	}

	/** Post i of the feed as its row shows it. */
	static Flatroof_listitem row(ListView list, int i) {
		// With a null convertView each call builds a fresh row from the current data, so a row is
		// fetched again after the list reloads.
		return (Flatroof_listitem) list.getAdapter().getView(i + 1, null, list);
	}

	/** Comment i of the detail as "author:text". */
	static String comment(ListView list, int i) {
		// The comment list has no leading item, so position i is comment i.
		Flatroof_xiangxi_actshare_listitem r = (Flatroof_xiangxi_actshare_listitem) list.getAdapter().getView(i, null, list);
		return text(r.flatroof_xiangxi_listitem_username) + ":" + text(r.flatroof_xiangxi_listitem_comment);
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** The screen that a started last, by class name, with its extras. */
	static Intent next(Activity a, Class<?> screen) {
		// getNextStartedActivity takes the intent off the queue, so successive calls check started
		// screens in the order they were started.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertNotNull(i);
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return i;
	}

	/** Scrolls the feed to its top and pulls it down. */
	static void pull(LoadMoreListView v) {
		// Scrolls to the top first, so the drag counts as a pull-down and not as a scroll.
		v.getListView().setSelection(0);
		idleFor(100);
		long t = SystemClock.uptimeMillis();
		// Down at y=10, a move to y=400 50 ms later, and up at 100 ms: a 390-pixel drag down.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
	}

	@Test
	public void feedPagesRefreshesAndOpensWhatIsTapped() throws Exception {
		// Three posts linked to activities, which appear above the ones already on the server.
		for (String tid : new String[] {"101", "102", "103"}) {
			synthread(tid);
		}
		ListView list = openFeed();
		// Page one holds 10 posts; the linked post on top shows its link and hides the address
		// row.
		assertEquals(10, rows(list));
		Flatroof_listitem first = row(list, 0);
		assertEquals("wangwu", text(first.flatroof_listitem_username));
		assertEquals("我参加了活动「五大道历史建筑摄影展」", text(first.flatroof_listitem_content));
		assertEquals(View.VISIBLE, first.flatroof_listitem_lianjie.getVisibility());
		assertEquals(View.GONE, first.flatroof_listitem_address.getVisibility());
		// Rows 8 and 9 end page one: a post with a place and 2 comments, then a post tied to an
		// activity.
		Flatroof_listitem p403 = row(list, 8), p402 = row(list, 9);
		assertEquals("海河夜景真美", text(p403.flatroof_listitem_content));
		assertEquals("河北区海河东路", text(p403.flatroof_listitem_address_tv));
		assertEquals("2", text(p403.flatroof_listitem_actmessage_tv));
		assertEquals(View.VISIBLE, p402.flatroof_listitem_actcontent.getVisibility());
		assertEquals("五大道历史建筑摄影展", text(p402.flatroof_listitem_actcontent_tv));
		assertEquals(View.GONE, row(list, 3).flatroof_listitem_pic.getVisibility());

		// Count minus 2 is the last post. Selecting it reaches the end, and the list loads page
		// two, which holds one more post.
		list.setSelection(list.getCount() - 2);
		waitFor(() -> rows(list) == 11);
		assertEquals("周末在五大道拍到的老洋房", text(row(list, 10).flatroof_listitem_content));
		list.setSelection(list.getCount() - 2);
		// The second load finds nothing more, so the footer text changes and the count stays at
		// 11.
		waitFor(() -> "已全部加载".equals(text(feed.findViewById(R.id.load_more_tv))));
		assertEquals(11, rows(list));

		synthread("104");
		// A pull reloads page one only, so the list drops back to 10 posts with post 104 on top.
		pull(feed.flatroof_listview);
		waitFor(() -> rows(list) == 10 && text(row(list, 0).flatroof_listitem_content).contains("京剧名段欣赏会"));

		first = row(list, 0);
		first.flatroof_listitem_head.performClick();
		// The head opens the author's profile with uid 3 and the user name.
		Intent user = next(main, UserInfo_VC.class);
		assertEquals("3", user.getStringExtra("uid"));
		assertEquals("wangwu", user.getStringExtra("username"));
		first.flatroof_listitem_lianjie.performClick();
		assertEquals("104", next(main, Events_Detail_VC.class).getStringExtra("tId"));
		// The new post pushed every row down one, so the placed post is now row 9.
		p403 = row(list, 9);
		p403.flatroof_listitem_pic.performClick();
		assertEquals(server.getBaseUrl() + "/img/thread.png", next(main, Flatroof_Bigpic.class).getStringExtra("pic"));
		// Position 10 is row 9 plus the leading item.
		list.performItemClick(p403, 10, 0);
		assertEquals("403", next(main, Flatroof_Xiangxi_VC.class).getStringExtra("tid"));
		// As a guest, the title button opens login instead of the write screen.
		feed.flatroof_mine.performClick();
		next(main, Landing_Activity.class);
	}

	@Test
	public void detailShowsPostCommentsAndClubsAndPagesComments() throws Exception {
		// Ten new replies plus the post's two comments make the 12 shown as its comment count.
		// Page one shows the newest 10.
		for (int i = 1; i <= 10; i++) {
			reply("403", "第" + i + "条");
		}
		openFeed();
		Flatroof_xiangxi v = openDetail("403");
		assertEquals("zhangsan", text(v.flatroof_xiangxi_name));
		assertEquals("海河夜景真美", text(v.flatroof_xiangxi_content));
		assertEquals("河北区海河东路", text(v.flatroof_xiangxi_address_tv));
		assertEquals("12", text(v.flatroof_xiangxi_actmessage_tv));
		assertEquals(2, v.flatroof_xiangxi_gridview.getAdapter().getCount());
		assertEquals(View.GONE, v.flatroof_xiangxi_icon_tv.getVisibility());
		ListView comments = v.flatroof_xiangxi_listview;
		assertEquals(10, comments.getAdapter().getCount());
		assertEquals("lisi:第10条", comment(comments, 0));
		// The first press loads the remaining 2, for 12. The second finds none, changes the label
		// and keeps 12.
		v.flatroof_xiangxi__more.performClick();
		waitFor(() -> comments.getAdapter().getCount() == 12);
		assertEquals("lisi:拍得真好！", comment(comments, 11));
		v.flatroof_xiangxi__more.performClick();
		TextView more = v.flatroof_xiangxi_more_tv;
		waitFor(() -> "已加载全部".equals(text(more)));
		assertEquals(12, comments.getAdapter().getCount());
		reply("403", "新的一条");
		// Reset reloads page one only, so the newest reply is on top and the count is back to 10,
		// although 13 exist.
		v.flatroof_xiangxi_reset.performClick();
		waitFor(() -> comment(comments, 0).equals("lisi:新的一条"));
		assertEquals(10, comments.getAdapter().getCount());
		v.flatroof_xiangxi_back.performClick();
		// Closes the detail before another one is opened.
		closeTop();

		v = openDetail("401");
		assertEquals("wangwu", text(v.flatroof_xiangxi_name));
		// The author of post 401 is in no club, so the text row shows in place of the icons.
		assertEquals(View.VISIBLE, v.flatroof_xiangxi_icon_tv.getVisibility());
		assertEquals("您未加入任何俱乐部", text(v.flatroof_xiangxi_icon_tv));
		assertEquals("zhangsan:这是哪条路？", comment(v.flatroof_xiangxi_listview, 0));
		// As a guest, both writing and sharing open login. next takes each started intent off the
		// queue in turn.
		v.flatroof_xiangxi_writecomment.performClick();
		next(detail, Landing_Activity.class);
		v.flatroof_xiangxi_share.performClick();
		next(detail, Landing_Activity.class);
	}

	@Test
	public void commentShowsInTheListAndCountsWithPoints() throws Exception {
		start("zhangsan");
		ListView list = openFeed();
		Flatroof_xiangxi v = openDetail("401");
		Bro_actlistxiangxi_write_comment c = openComment(v);
		// An empty comment only shows a toast and keeps the screen open.
		c.actlistxiangxi_write_comment_btn.performClick();
		assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
		send(c, "这是五大道的睦南道");
		ListView comments = v.flatroof_xiangxi_listview;
		// Post 401 had one comment, so it now has two, with the new one first.
		waitFor(() -> comments.getAdapter().getCount() == 2 && comment(comments, 0).equals("zhangsan:这是五大道的睦南道"));
		waitFor(() -> money("1") == 102);
		// User 1's points reach 102 while the post author's (uid 3) stay at 500, so only the
		// commenter gains points.
		assertEquals(500, money("3"));
		v.flatroof_xiangxi_back.performClick();
		closeTop();

		v = openDetail("403");
		assertEquals("2", text(v.flatroof_xiangxi_actmessage_tv));
		c = openComment(v);
		c.actlistxiangxi_write_comment_tv.setText("谢谢");
		// The counter shows 140 minus the length: "谢谢" has 2 characters, giving 138.
		assertEquals("138", text(c.actlistxiangxi_write_comment_num));
		// Fills all 140 characters, puts the cursor at the end and types one more. The screen
		// refuses it with a toast and keeps the length at 140.
		c.actlistxiangxi_write_comment_tv.setText(new String(new char[140]).replace('\0', '好'));
		c.actlistxiangxi_write_comment_tv.setSelection(140);
		c.actlistxiangxi_write_comment_tv.getText().append("多");
		assertEquals("最多140字哦！", ShadowToast.getTextOfLatestToast());
		assertEquals(140, c.actlistxiangxi_write_comment_tv.length());
		send(c, "谢谢大家");
		// The second comment adds 2 more points: 102 to 104.
		waitFor(() -> money("1") == 104);
		v.flatroof_xiangxi_back.performClick();
		closeTop();
		pull(feed.flatroof_listview);
		// Without the three linked posts of the first test, post 403 is row 5. After a pull its
		// count shows the new comment.
		waitFor(() -> text(row(list, 5).flatroof_listitem_actmessage_tv).equals("3"));
	}

	/** The device's media store: the camera intent's file:// output is scanned there (targetSdk < 30). */
	public static class Media extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			return null;
		}

		public String getType(Uri u) {
			return null;
		}

		public Uri insert(Uri u, ContentValues v) {
			return null;
		}

		public int delete(Uri u, String s, String[] a) {
			return 0;
		}

		public int update(Uri u, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** Picks item i (0 camera, 1 gallery) of the write screen's photo menu; answers the intent it starts. */
	private Intent photoMenu(Flatroof_show v, int i) {
		// External storage is reported as mounted before the photo menu is opened.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		v.flatroof_show_camera.performClick();
		// The menu's items are built with getView, as feed rows are, and clicked directly.
		ListView items = (ListView) write.menuWindow.getContentView().findViewById(R.id.listview);
		items.getAdapter().getView(i, null, items).performClick();
		// The caller answers this intent with receiveResult on write.
		return shadowOf(write).getNextStartedActivityForResult().intent;
	}

	@Test
	public void writePostWithPhotoPlaceAndEvent() throws Exception {
		start("zhangsan");
		ListView list = openFeed();
		Flatroof_show v = openWrite();
		assertEquals("天津市和平区南京路", text(v.flatroof_show_address_tv));
		// With no Weibo account bound, the share toggle shows this drawable;
		// shareToWeiboFromTheDetailAndWithANewPost checks the bound one.
		assertEquals(R.drawable.flatroof_weibo_down, shadowOf(v.flatroof_show_share.getDrawable()).getCreatedFromResId());
		// The provider is registered under the authority media before the camera is chosen.
		Robolectric.setupContentProvider(Media.class, "media");
		Intent camera = photoMenu(v, 0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The picture is written to the path in EXTRA_OUTPUT before the result arrives, so the
		// write screen reads a 60x400 file.
		File sent = picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 60, 400);
		// The camera result carries no data; the screen reads the file it asked for, and bmp shows
		// that it did.
		shadowOf(write).receiveResult(camera, Activity.RESULT_OK, new Intent());
		assertNotNull(write.bmp);
		v.flatroof_show_act.performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The dialog's view lists the activities offered to user 1, here exactly one.
		ListView events = ((Flatroof_show_dialog) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).flatroof_show_listview;
		assertEquals(1, events.getAdapter().getCount());
		events.performItemClick(events.getAdapter().getView(0, null, events), 0, 0);
		assertEquals("津门曲艺大赏", text(v.flatroof_show_act_tv));
		v.flatroof_show_comment_tv.setText("海河边的新照片");
		// 140 minus the 7 characters of the text gives 133.
		assertEquals("133", text(v.flatroof_show_comment_num));
		v.flatroof_show_send.performClick();
		waitFor(() -> "发表成功！".equals(ShadowToast.getTextOfLatestToast()));
		closeTop();

		// The newest post comes first. activity_tid 113 is the activity chosen in the dialog.
		JSONObject post = serverFeed().getJSONObject(0);
		assertEquals("海河边的新照片", post.getString("message"));
		assertEquals("天津市和平区南京路", post.getString("place"));
		assertEquals("113", post.getString("activity_tid"));
		// The uploaded picture served back equals the file byte for byte.
		assertArrayEquals(Files.readAllBytes(sent.toPath()), get(post.getString("img")));
		// Posting raises user 1's points to 105.
		waitFor(() -> money("1") == 105);
		pull(feed.flatroof_listview);
		waitFor(() -> text(row(list, 0).flatroof_listitem_content).equals("海河边的新照片"));
		Flatroof_listitem first = row(list, 0);
		assertEquals("津门曲艺大赏", text(first.flatroof_listitem_actcontent_tv));
		// Waits until the row holds the loaded bitmap with the full 400-pixel height.
		waitFor(() -> first.flatroof_listitem_pic.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) first.flatroof_listitem_pic.getDrawable()).getBitmap().getHeight() == 400);
		first.flatroof_listitem_pic.performClick();
		Flatroof_Bigpic big = openNext();
		waitFor(() -> big.findViewById(R.id.flatroof_bigpic_sc) != null);
		int w = new MySharedPreferences(big).getSharedPreferencesContent_screenW();
		// The big picture scales the height by the whole number w/60. For example, w=480 gives 8,
		// so the height is 3200.
		assertEquals(400 * (w / 60), big.findViewById(1).getLayoutParams().height);
	}

	@Test
	public void writePostNeedsPhotoAndPlace() throws Exception {
		start("zhangsan");
		openFeed();
		Flatroof_show v = openWrite();
		v.flatroof_show_send.performClick();
		assertEquals("请选择图片！", ShadowToast.getTextOfLatestToast());
		v.flatroof_show_back.performClick();
		closeTop();
		// An empty location leaves no address. The property is cleared in finally so that later
		// tests do not inherit it even if opening fails.
		System.setProperty("tjt.location", "");
		try {
			openWrite().flatroof_show_send.performClick();
		} finally {
			System.clearProperty("tjt.location");
		}
		assertEquals("定位地址不能为空！", ShadowToast.getTextOfLatestToast());
		// Neither attempt posted, so the server still holds 8 posts.
		assertEquals(8, serverFeed().length());
	}

	@Test
	public void bigPictureFitsTheWidthAndClosesOnTap() {
		ListView list = openFeed();
		// Row 1's picture is 120x90, as the checks below show.
		row(list, 1).flatroof_listitem_pic.performClick();
		Flatroof_Bigpic big = openNext();
		waitFor(() -> big.findViewById(R.id.flatroof_bigpic_r2) != null);
		View pic = big.findViewById(2);
		int w = new MySharedPreferences(big).getSharedPreferencesContent_screenW();
		assertEquals(w, pic.getLayoutParams().width);
		// The width is the screen width and the height keeps the 90:120 ratio. For example,
		// 480*90/120 = 360; multiplying first avoids losing the fraction.
		assertEquals(w * 90 / 120, pic.getLayoutParams().height);
		assertEquals(120, ((BitmapDrawable) pic.getBackground()).getBitmap().getWidth());
		// Tapping the picture area closes the screen.
		big.findViewById(R.id.flatroof_bigpic_r2).performClick();
		closeTop();
	}

	@Test
	public void shareToWeiboFromTheDetailAndWithANewPost() throws Exception {
		start("zhangsan");
		openFeed();
		Flatroof_xiangxi v = openDetail("401");
		// The first tap, with no account bound, shows the Weibo account dialog. Entering sina_1001
		// and confirming binds that account.
		v.flatroof_xiangxi_share.performClick();
		Dialog sina = ShadowDialog.getLatestDialog();
		((TextView) sina.findViewById(android.R.id.text1)).setText("sina_1001");
		sina.findViewById(android.R.id.button1).performClick();
		v.flatroof_xiangxi_share.performClick();
		// With the account bound, a second tap opens the share screen for a result.
		asked = shadowOf(detail).getNextStartedActivityForResult().intent;
		// flatroof "1" and the post's picture url go with the intent; the share text is filled
		// with the post's content.
		assertEquals("1", asked.getStringExtra("flatroof"));
		assertEquals(server.getBaseUrl() + "/img/thread.png", asked.getStringExtra("img_url"));
		XinLang_Share share = open(asked);
		Xinlang_share s = find(share.getWindow().getDecorView(), Xinlang_share.class);
		assertEquals("周末在五大道拍到的老洋房", text(s.xinlang_share_edittext));
		s.xinlang_share_send.performClick();
		waitFor(share::isFinishing);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// Returns the share screen's result to the detail, as send does for comments.
		shadowOf(detail).receiveResult(asked, shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
		closeTop();
		// Sharing brings user 1's points to 105.
		waitFor(() -> money("1") == 105);
		v.flatroof_xiangxi_back.performClick();
		closeTop();

		Flatroof_show w = openWrite();
		// Now that an account is bound, a new post is shared too, and the toggle shows the bound
		// drawable.
		assertTrue(write.isShare);
		assertEquals(R.drawable.binding_xinlang, shadowOf(w.flatroof_show_share.getDrawable()).getCreatedFromResId());
		Intent pick = photoMenu(w, 1);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A 40x30 picture in Const.FILE, returned as the gallery result's data Uri.
		File picked = picture(new File(Const.FILE, "gallery.png"), 40, 30);
		shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		w.flatroof_show_comment_tv.setText("海河日落");
		w.flatroof_show_send.performClick();
		waitFor(() -> "发表成功！".equals(ShadowToast.getTextOfLatestToast()));
		closeTop();
		// Points reach 115 after the shared post.
		waitFor(() -> money("1") == 115);
		assertEquals("海河日落", serverFeed().getJSONObject(0).getString("message"));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), get(serverFeed().getJSONObject(0).getString("img")));
	}
}
