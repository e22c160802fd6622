package cn.com.velletix.coupon;

import static cn.com.velletix.club.ClubTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Baidumap;
import cn.com.velletix.view.Coupon;
import cn.com.velletix.view.Coupon_couponxiangxi;
import cn.com.velletix.view.Coupon_listitem;

public class CouponTest extends AppTestBase {

	/** From the start to the coupons tab (tab 4), once the free coupons show. */
	static Coupon openCoupons(MainActivity_VC main) {
		main.findViewById(R.id.menu_checkview_fore).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("coupon") != null
				&& rows(couponView(main).coupon_received_listview).size() == 4);
		return couponView(main);
	}

	static Coupon couponView(MainActivity_VC main) {
		return (Coupon) ((ViewGroup) main.getSupportFragmentManager().findFragmentByTag("coupon").getView()).getChildAt(0);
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

	/** From the start: the coupons tab, the points tab when asked, and the coupon at the position tapped. */
	Coupon_Xiangxi_VC openCoupon(boolean points, int position) {
		MainActivity_VC main = startApp();
		waitFor(() -> splash.isFinishing());
		Coupon coupon = openCoupons(main);
		LoadMoreListView list = points ? coupon.coupon_points_listview : coupon.coupon_received_listview;
		if (points) {
			coupon.coupon_rightbtn.performClick();
			waitFor(() -> rows(coupon.coupon_points_listview).size() == 4);
		}
		list.getListView().performItemClick(null, position + 1, position);
		return launchNext(main);
	}

	static Coupon_couponxiangxi detailView(Coupon_Xiangxi_VC detail) {
		return (Coupon_couponxiangxi) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
	}

	static String nextScreen(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void couponLists() {
		MainActivity_VC main = startApp();
		waitFor(() -> splash.isFinishing());
		Coupon coupon = openCoupons(main);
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
	}

	@Test
	public void detailAsGuestCallAndMap() {
		Coupon_Xiangxi_VC detail = openCoupon(false, 3);
		Coupon_couponxiangxi v = detailView(detail);
		assertEquals("[详细, 海河咖啡馆饮品买一送一, 海河咖啡馆饮品买一送一。每人限领一张，凭券到店使用。, 和平区解放北路1号, 022-23000001, 免费领取]",
				texts(v).toString());
		waitFor(() -> v.coupon_couponxiangxi_pic.getDrawable() != null);
		// Claiming and sharing need a login.
		v.coupon_couponxiangxi_free.performClick();
		assertEquals(Landing_Activity.class.getName(), nextScreen(detail));
		v.coupon_couponxiangxi_share.performClick();
		assertEquals(Landing_Activity.class.getName(), nextScreen(detail));

		// The phone row opens the dial sheet; 取消 closes it, 拨打电话 hands the number to the dialler.
		v.coupon_couponxiangxi_phone.performClick();
		assertEquals(View.VISIBLE, v.coupon_couponxiangxi_telephone_allback.getVisibility());
		assertEquals("022-23000001", v.coupon_couponxiangxi_telephone_num.getText().toString());
		v.coupon_couponxiangxi_telephone_cancle.performClick();
		assertEquals(View.GONE, v.coupon_couponxiangxi_telephone_allback.getVisibility());
		v.coupon_couponxiangxi_phone.performClick();
		v.coupon_couponxiangxi_telephone_call.performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:022-23000001", dial.getDataString());

		// The address row shows the address on the map, with a marker on it.
		v.coupon_couponxiangxi_address.performClick();
		Coupon_Xiangxi_Map map = launchNext(detail);
		MapView mapView = ((Baidumap) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0)).bmapsView;
		waitFor(() -> mapView.getOverlays().size() == 1);
		GeoPoint at = ((Coupon_Xiangxi_Map.OverItemT) mapView.getOverlays().get(0)).createItem(0).getPoint();
		assertTrue(Math.abs(at.getLatitudeE6() - 39125000) < 200000 && Math.abs(at.getLongitudeE6() - 117190000) < 200000);
		assertNull(ShadowToast.getLatestToast());
	}
}
