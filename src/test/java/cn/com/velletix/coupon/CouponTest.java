package cn.com.velletix.coupon;

import static cn.com.velletix.club.ClubTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.mapapi.GeoPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.json.JSONArray;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.mine.MyCardbag_VC;
import cn.com.velletix.mine.XinLang_Share;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Baidumap;
import cn.com.velletix.view.Coupon;
import cn.com.velletix.view.Coupon_couponxiangxi;
import cn.com.velletix.view.Coupon_listitem;
import cn.com.velletix.view.Mycardbag;
import cn.com.velletix.view.Xinlang_share;

public class CouponTest extends AppTestBase {

	/** From the start to the coupons tab (tab 4), once the free coupons show. */
	static Coupon openCoupons(MainActivity_VC main) {
		main.findViewById(R.id.menu_checkview_fore).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("coupon") != null
				&& rows(couponView(main).coupon_received_listview).size() == 4);
		return couponView(main);
	}

	static Coupon couponView(MainActivity_VC main) {
		return find(main.getSupportFragmentManager().findFragmentByTag("coupon").getView(), Coupon.class);
	}

	/** What each coupon row of a list shows (its texts, and "过期" when stamped overdue). */
	static List<String> rows(LoadMoreListView list) {
		ListView l = list.getListView();
		List<String> out = new ArrayList<String>();
		for (int i = l.getHeaderViewsCount(); l.getAdapter() != null && i < l.getCount() - l.getFooterViewsCount(); i++) {
			Coupon_listitem row = (Coupon_listitem) l.getAdapter().getView(i, null, l);
			out.add(String.join("", texts(row)) + (row.coupon_listitem_expireicon.getVisibility() == View.VISIBLE ? " 过期" : ""));
		}
		return out;
	}

	/** The text of the list's last row (the load-more footer). */
	static String footer(LoadMoreListView list) {
		ListAdapter a = list.getListView().getAdapter();
		return texts(a.getView(a.getCount() - 1, null, list.getListView())).get(0);
	}

	/** "有效期至" and the date days from now. */
	static String until(int days) {
		return "有效期至" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis() + days * 86400000L));
	}

	/** A finger pulling the list down from its top and letting go. */
	static void pull(View v) {
		long t = SystemClock.uptimeMillis();
		int[] ys = {10, 300, 600, 600};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < ys.length; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, actions[i], 50, ys[i], 0));
		}
	}

	MainActivity_VC main;
	Coupon coupon;

	/** From the start to the coupons tab. */
	void startCoupons() {
		main = startApp();
		closeTop();
		coupon = openCoupons(main);
	}

	/** Taps the coupon at the position on the free or (after the first tap on the tab) points tab and opens it. */
	Coupon_Xiangxi_VC tap(boolean points, int position) {
		LoadMoreListView list = points ? coupon.coupon_points_listview : coupon.coupon_received_listview;
		if (points && coupon.coupon_points.getVisibility() != View.VISIBLE) {
			coupon.coupon_rightbtn.performClick();
			waitFor(() -> rows(coupon.coupon_points_listview).size() == 4);
		}
		list.getListView().performItemClick(null, position + 1, position);
		return openNext();
	}

	/** Taps the detail's claim or exchange button; answers the dialog that shows, or null after a toast. */
	static AlertDialog claim(Coupon_Xiangxi_VC detail) {
		Coupon_couponxiangxi v = detailView(detail);
		int toasts = ShadowToast.shownToastCount();
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		(v.coupon_couponxiangxi_free.getVisibility() == View.VISIBLE ? v.coupon_couponxiangxi_free : v.coupon_couponxiangxi_exchange).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > toasts || ShadowAlertDialog.getLatestAlertDialog() != before);
		return ShadowToast.shownToastCount() > toasts ? null : ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Opens the coupon, claims or exchanges it and goes back; answers the dialog, or null after a toast. */
	AlertDialog claimAt(boolean points, int position) {
		Coupon_Xiangxi_VC detail = tap(points, position);
		AlertDialog done = claim(detail);
		back(detail);
		return done;
	}

	/** The tids of the user's unused coupons on the server. */
	static String cardBag(String uid) {
		JSONArray r = api("/app/index.php", "Discountget_mylistappkey" + uid, "m", "Discount", "a", "get_mylist", "uid", uid, "type", "1")
				.optJSONArray("result");
		List<String> tids = new ArrayList<String>();
		for (int i = 0; i < r.length(); i++) {
			tids.add(r.optJSONObject(i).optString("tid"));
		}
		return tids.toString();
	}

	/** The rows the card bag screen (mine tab, 我的卡包) shows. */
	int cardBagRows() {
		MyCardbag_VC bag = open(new Intent(main, MyCardbag_VC.class));
		LoadMoreListView l = find(bag.getWindow().getDecorView(), Mycardbag.class).mycardbag_noused_listview;
		waitFor(() -> l.getListView().getAdapter() != null);
		return l.getListView().getCount() - 2;
	}

	/** The detail's back button: back to the coupons. */
	void back(Coupon_Xiangxi_VC detail) {
		detailView(detail).coupon_couponxiangxi_back.performClick();
		closeTop();
	}

	static Coupon_couponxiangxi detailView(Coupon_Xiangxi_VC detail) {
		return find(detail.getWindow().getDecorView(), Coupon_couponxiangxi.class);
	}

	static String nextScreen(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void couponLists() throws Exception {
		startCoupons();
		LoadMoreListView free = coupon.coupon_received_listview;
		// Newest first: 304, 303 (none left), 302 (expired), 301.
		assertEquals("[" + until(60) + ", " + until(20) + ", " + until(-2) + " 过期, " + until(30) + "]", rows(free).toString());
		// Scrolled to the end it asks for more; the server has no more.
		free.getListView().scrollListBy(2000);
		idleFor(100);
		waitFor(() -> footer(free).equals("已全部加载"));
		// Pulled down it loads the first page again.
		ListAdapter before = free.getListView().getAdapter();
		pull(free);
		assertEquals("正在刷新...", texts(free.getListView().getAdapter().getView(0, null, free.getListView())).get(0));
		waitFor(() -> free.getListView().getAdapter() != before && rows(free).size() == 4);
		assertEquals("加载更多", footer(free));

		coupon.coupon_rightbtn.performClick();
		LoadMoreListView points = coupon.coupon_points_listview;
		waitFor(() -> rows(points).size() == 4);
		// 308 (80 points), 307 (expired), 306 (200), 305 (30).
		assertEquals("[" + until(90) + "积分80, " + until(-1) + "积分50 过期, " + until(40) + "积分200, " + until(40) + "积分30]",
				rows(points).toString());
		points.getListView().scrollListBy(2000);
		idleFor(100);
		waitFor(() -> footer(points).equals("已全部加载"));

		points.getListView().performItemClick(null, 1, 0);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(Coupon_Xiangxi_VC.class.getName(), open.getComponent().getClassName());
		assertEquals(2, open.getIntExtra("type", 0));
		assertEquals("308", ((Coupon_Model) open.getSerializableExtra("coupon_model_exchange")).getTid());

		// a pull, then the free tab at once: both replies are in before either is handled
		pull(points);
		coupon.coupon_leftbtn.performClick();
		Thread.sleep(1000);
		waitFor(() -> true);
		assertEquals(until(60), rows(free).get(0));
		coupon.coupon_rightbtn.performClick();
		assertFalse("正在刷新...".equals(texts(points.getListView().getAdapter().getView(0, null, points.getListView())).get(0)));
	}

	/**
	 * As a guest on the detail: claiming and sharing open the login screen; the phone row's sheet closes on 取消 and
	 * dials the number on 拨打电话; the address row opens the map. Answers the point the map marks.
	 */
	GeoPoint guestCallAndMap(Coupon_Xiangxi_VC detail, String phone) {
		Coupon_couponxiangxi v = detailView(detail);
		waitFor(() -> v.coupon_couponxiangxi_pic.getDrawable() != null);
		(v.coupon_couponxiangxi_free.getVisibility() == View.VISIBLE ? v.coupon_couponxiangxi_free : v.coupon_couponxiangxi_exchange).performClick();
		assertEquals(Landing_Activity.class.getName(), nextScreen(detail));
		v.coupon_couponxiangxi_share.performClick();
		assertEquals(Landing_Activity.class.getName(), nextScreen(detail));

		v.coupon_couponxiangxi_phone.performClick();
		assertEquals(View.VISIBLE, v.coupon_couponxiangxi_telephone_allback.getVisibility());
		assertEquals(phone, v.coupon_couponxiangxi_telephone_num.getText().toString());
		v.coupon_couponxiangxi_telephone_cancle.performClick();
		assertEquals(View.GONE, v.coupon_couponxiangxi_telephone_allback.getVisibility());
		v.coupon_couponxiangxi_phone.performClick();
		v.coupon_couponxiangxi_telephone_call.performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + phone, dial.getDataString());

		v.coupon_couponxiangxi_address.performClick();
		Baidumap map = find(this.<Coupon_Xiangxi_Map>openNext().getWindow().getDecorView(), Baidumap.class);
		waitFor(() -> map.bmapsView.getOverlays().size() == 1);
		assertNull(ShadowToast.getLatestToast());
		GeoPoint at = ((Coupon_Xiangxi_Map.OverItemT) map.bmapsView.getOverlays().get(0)).createItem(0).getPoint();
		map.baidumap_back.performClick();
		closeTop();
		return at;
	}

	@Test
	public void detailAsGuestCallAndMap() {
		startCoupons();
		Coupon_Xiangxi_VC coffee = tap(false, 3);
		assertEquals("[详细, 海河咖啡馆饮品买一送一, 海河咖啡馆饮品买一送一。每人限领一张，凭券到店使用。, 和平区解放北路1号, 022-23000001, 免费领取]",
				texts(detailView(coffee)).toString());
		GeoPoint coffeeAt = guestCallAndMap(coffee, "022-23000001");
		back(coffee);
		Coupon_Xiangxi_VC cinema = tap(true, 0);
		assertEquals("[详细, 电影兑换券, 电影兑换券。每人限领一张，凭券到店使用。, 积分, 80, 南开区鞍山西道8号, 022-23000008, 立即兑换]",
				texts(detailView(cinema)).toString());
		GeoPoint cinemaAt = guestCallAndMap(cinema, "022-23000008");
		// Both in Tianjin, at two places.
		for (GeoPoint at : new GeoPoint[] {coffeeAt, cinemaAt}) {
			assertTrue(Math.abs(at.getLatitudeE6() - 39125000) < 200000 && Math.abs(at.getLongitudeE6() - 117190000) < 200000);
		}
		assertTrue(coffeeAt.getLatitudeE6() != cinemaAt.getLatitudeE6());
	}

	@Test
	public void claimAndExchange() {
		login("zhangsan", "123456");
		startCoupons();
		Coupon_Xiangxi_VC coffee = tap(false, 3);
		AlertDialog done = claim(coffee);
		assertEquals("领取成功", shadowOf(done).getTitle().toString());
		assertEquals("可到我的卡包查看、出示使用", shadowOf(done).getMessage().toString());
		assertEquals("[301, 304]", cardBag("1"));
		// The server's refusals: taken once already (301, and 304 before), none left (303).
		assertNull(claim(coffee));
		assertEquals("已经领取过此优惠券", ShadowToast.getTextOfLatestToast());
		back(coffee);
		assertNull(claimAt(false, 0));
		assertEquals("已经领取过此优惠券", ShadowToast.getTextOfLatestToast());
		assertNull(claimAt(false, 1));
		assertEquals("此优惠券已没有剩余", ShadowToast.getTextOfLatestToast());

		// 30 of the user's 100 points for the park ticket; then 80 for the cinema are too many.
		assertEquals("兑换成功", shadowOf(claimAt(true, 3)).getTitle().toString());
		assertEquals(70, points("1"));
		assertNull(claimAt(true, 0));
		assertEquals("剩余积分不足以兑换优惠券", ShadowToast.getTextOfLatestToast());
		assertEquals(70, points("1"));
		assertEquals("[305, 301, 304]", cardBag("1"));
		assertEquals(3, cardBagRows());
	}

	/** Taps share on the detail and sends the text in the share editor it opens; answers that text. */
	String share(Coupon_Xiangxi_VC detail) {
		detailView(detail).coupon_couponxiangxi_share.performClick();
		Intent editor = shadowOf(detail).getNextStartedActivity();
		assertEquals(XinLang_Share.class.getName(), editor.getComponent().getClassName());
		Xinlang_share v = find(this.<XinLang_Share>open(editor).getWindow().getDecorView(), Xinlang_share.class);
		v.xinlang_share_send.performClick();
		closeTop();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		back(detail);
		return v.xinlang_share_edittext.getText().toString();
	}

	@Test
	public void shareToSinaWeibo() {
		login("zhangsan", "123456");
		startCoupons();
		// Not yet signed in to Weibo: share first opens the Sina sign-in.
		Coupon_Xiangxi_VC coffee = tap(false, 3);
		detailView(coffee).coupon_couponxiangxi_share.performClick();
		Dialog sina = ShadowDialog.getLatestDialog();
		((EditText) sina.findViewById(android.R.id.text1)).setText("weibo_1001");
		sina.findViewById(android.R.id.button1).performClick();
		assertEquals("#天津通#快下载客户端领取优惠券吧！【海河咖啡馆饮品买一送一】" + server.getBaseUrl() + "/s", share(coffee));
		assertEquals("#天津通#快下载客户端领取优惠券吧！【电影兑换券】" + server.getBaseUrl() + "/s", share(tap(true, 0)));
	}

	static int points(String uid) {
		return api("/app/index.php", "Userget_userappkey" + uid, "m", "User", "a", "get_user", "uid", uid).optJSONObject("result")
				.optJSONObject("exp").optInt("money");
	}
}
