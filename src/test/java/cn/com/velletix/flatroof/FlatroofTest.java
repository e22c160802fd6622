package cn.com.velletix.flatroof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.broadcast.Events_Detail_VC;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.view.Flatroof;
import cn.com.velletix.view.Flatroof_listitem;
import cn.com.velletix.view.Flatroof_xiangxi;
import cn.com.velletix.view.Flatroof_xiangxi_actshare_listitem;
import stubserver.StubServer;

/** The feed tab: list, post detail, comments, big picture (guest and logged in). */
public class FlatroofTest extends AppTestBase {

	private MainActivity_VC main;

	/** From the start to tab 3, once its first page shows. */
	private Flatroof openFeed() {
		main = startApp();
		waitFor(() -> splash.isFinishing());
		main.findViewById(R.id.menu_checkview_three).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("flatroof") != null);
		Fragment f = main.getSupportFragmentManager().findFragmentByTag("flatroof");
		waitFor(() -> f.getView() != null);
		Flatroof feed = (Flatroof) ((ViewGroup) f.getView()).getChildAt(0);
		waitFor(() -> feed.flatroof_listview.getListView().getAdapter() != null);
		return feed;
	}

	/** Posts a form to the app backend as another client would; answers the reply. */
	static String api(String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/app/index.php").openConnection();
		c.setDoOutput(true);
		try (OutputStream o = c.getOutputStream()) {
			o.write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** wangwu shares his joining of an activity to the feed (a post linked to it). */
	static void synthread(String tid) throws Exception {
		String token = server.tokenFor("3");
		api("m=Activity&a=synthread&appid=test&token=" + token + "&tid=" + tid + "&key="
				+ StubServer.key("Activitysynthreadappkeytest" + token + tid));
	}

	static int rows(ListView list) {
		return list.getAdapter().getCount() - 2;
	}

	/** The bound row of post i (as the list would show it). */
	static <T extends View> T row(ListView list, int i) {
		@SuppressWarnings("unchecked")
		T v = (T) list.getAdapter().getView(i + 1, null, list);
		return v;
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	static Intent next(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertNotNull(i);
		return i;
	}

	static void pull(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
	}

	@Test
	public void feedPagesRefreshesAndOpensWhatIsTapped() throws Exception {
		for (String tid : new String[] {"101", "102", "103"}) {
			synthread(tid);
		}
		Flatroof feed = openFeed();
		ListView list = feed.flatroof_listview.getListView();
		assertEquals(10, rows(list));
		Flatroof_listitem first = row(list, 0);
		assertEquals("wangwu", text(first.flatroof_listitem_username));
		assertEquals("我参加了活动「五大道历史建筑摄影展」", text(first.flatroof_listitem_content));
		assertEquals(View.VISIBLE, first.flatroof_listitem_lianjie.getVisibility());
		assertEquals(View.GONE, first.flatroof_listitem_address.getVisibility());
		Flatroof_listitem p403 = row(list, 8), p402 = row(list, 9);
		assertEquals("海河夜景真美", text(p403.flatroof_listitem_content));
		assertEquals("河北区海河东路", text(p403.flatroof_listitem_address_tv));
		assertEquals("2", text(p403.flatroof_listitem_actmessage_tv));
		assertEquals(View.VISIBLE, p402.flatroof_listitem_actcontent.getVisibility());
		assertEquals("五大道历史建筑摄影展", text(p402.flatroof_listitem_actcontent_tv));
		assertEquals(View.GONE, ((Flatroof_listitem) row(list, 3)).flatroof_listitem_pic.getVisibility());

		list.setSelection(list.getCount() - 2);
		waitFor(() -> rows(list) == 11);
		assertEquals("周末在五大道拍到的老洋房", text(((Flatroof_listitem) row(list, 10)).flatroof_listitem_content));
		list.setSelection(list.getCount() - 2);
		waitFor(() -> "已全部加载".equals(text(feed.findViewById(R.id.load_more_tv))));
		assertEquals(11, rows(list));

		synthread("104");
		list.setSelection(0);
		idleFor(100);
		pull(feed.flatroof_listview);
		waitFor(() -> rows(list) == 10 && text(((Flatroof_listitem) row(list, 0)).flatroof_listitem_content).contains("京剧名段欣赏会"));

		first = row(list, 0);
		first.flatroof_listitem_head.performClick();
		Intent user = next(main);
		assertEquals(UserInfo_VC.class.getName(), user.getComponent().getClassName());
		assertEquals("3", user.getStringExtra("uid"));
		assertEquals("wangwu", user.getStringExtra("username"));
		first.flatroof_listitem_lianjie.performClick();
		Intent event = next(main);
		assertEquals(Events_Detail_VC.class.getName(), event.getComponent().getClassName());
		assertEquals("104", event.getStringExtra("tId"));
		p403 = row(list, 9);
		p403.flatroof_listitem_pic.performClick();
		Intent pic = next(main);
		assertEquals(Flatroof_Bigpic.class.getName(), pic.getComponent().getClassName());
		assertEquals(server.getBaseUrl() + "/img/thread.png", pic.getStringExtra("pic"));
		list.performItemClick(p403, 10, 0);
		Intent detail = next(main);
		assertEquals(Flatroof_Xiangxi_VC.class.getName(), detail.getComponent().getClassName());
		assertEquals("403", detail.getStringExtra("tid"));
	}

	/** lisi comments on a post through the server (as another client would). */
	static void reply(String tid, String message) throws Exception {
		String token = server.tokenFor("2");
		api("m=Thread&a=reply&appid=test&token=" + token + "&tid=" + tid + "&message=" + message + "&device=android&key="
				+ StubServer.key("Threadreplyappkeytest" + token + tid + message));
	}

	/** The post detail as the feed opens it, once its author's clubs are shown. */
	private Flatroof_xiangxi openDetail(String tid) {
		Flatroof_Xiangxi_VC vc = launch(new Intent(main, Flatroof_Xiangxi_VC.class).putExtra("tid", tid));
		detail = vc;
		Flatroof_xiangxi v = (Flatroof_xiangxi) ((ViewGroup) vc.findViewById(android.R.id.content)).getChildAt(0);
		waitFor(() -> vc.user_Info_Model != null);
		return v;
	}

	private Flatroof_Xiangxi_VC detail;

	static String comment(ListView list, int i) {
		Flatroof_xiangxi_actshare_listitem r = (Flatroof_xiangxi_actshare_listitem) list.getAdapter().getView(i, null, list);
		return text(r.flatroof_xiangxi_listitem_username) + ":" + text(r.flatroof_xiangxi_listitem_comment);
	}

	@Test
	public void detailShowsPostCommentsAndClubsAndPagesComments() throws Exception {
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
		v.flatroof_xiangxi__more.performClick();
		waitFor(() -> comments.getAdapter().getCount() == 12);
		assertEquals("lisi:拍得真好！", comment(comments, 11));
		v.flatroof_xiangxi__more.performClick();
		TextView more = v.flatroof_xiangxi_more_tv;
		waitFor(() -> "已加载全部".equals(text(more)));
		assertEquals(12, comments.getAdapter().getCount());
		reply("403", "新的一条");
		v.flatroof_xiangxi_reset.performClick();
		waitFor(() -> comment(comments, 0).equals("lisi:新的一条"));
		assertEquals(10, comments.getAdapter().getCount());

		v = openDetail("401");
		assertEquals("wangwu", text(v.flatroof_xiangxi_name));
		assertEquals(View.VISIBLE, v.flatroof_xiangxi_icon_tv.getVisibility());
		assertEquals("您未加入任何俱乐部", text(v.flatroof_xiangxi_icon_tv));
		assertEquals("zhangsan:这是哪条路？", comment(v.flatroof_xiangxi_listview, 0));
		v.flatroof_xiangxi_writecomment.performClick();
		assertEquals(Landing_Activity.class.getName(), next(detail).getComponent().getClassName());
		v.flatroof_xiangxi_share.performClick();
		assertEquals(Landing_Activity.class.getName(), next(detail).getComponent().getClassName());
	}
}
