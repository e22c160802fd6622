/*
 * Checks the coupon bag on the mine tab: the unused and used LoadMoreListViews in a Mycardbag
 * view, switched by the title buttons, and the detail screen that a row opens. The main test
 * claims two more coupons through the API and reads the user's list back with mine(). It then
 * checks each unused row against that list by index and follows the detail's address and phone
 * actions. The other tests cover replies for both tabs arriving together and a failed refresh.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.velletix.coupon.Coupon_Xiangxi_Map;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Mine;
import cn.com.velletix.view.Mycardbag;
import cn.com.velletix.view.Mycardbag_listitem;
import cn.com.velletix.view.Mycardbag_xiangxi;

public class MyCardbagTest extends MineRowTestBase {

	private Mycardbag open() {
		login("zhangsan", "123456");
		Mine mine = openMineTab();
		Activity screen = openRow(mine.mine_mycardbag);
		return find(screen.getWindow().getDecorView(), Mycardbag.class);
	}

	/**
	 * Returns the result array of Discount get_mylist for uid 1. Type "1" is compared against the
	 * unused list row by row, so the server's order must match the list's order.
	 */
	private static JSONArray mine(String type) throws Exception {
		return api("/app/index.php", "Discountget_mylistappkey1", "m", "Discount", "a", "get_mylist", "uid", "1", "type", type)
				.getJSONArray("result");
	}

	@Test
	public void claimedCouponsShowUnusedAndUsedAndOpenTheirDetail() throws Exception {
		String token = server.tokenFor("1");
		for (String tid : new String[] { "301", "308" }) {
			assertEquals("0", api("/app/index.php", "Discountgainappkey" + token + tid, "m", "Discount", "a", "gain", "token", token,
					"tid", tid).getString("error"));
		}
		JSONArray held = mine("1");
		// After claiming 301 and 308 three coupons are held, so one was held before the test.
		assertEquals(3, held.length());
		// With two rows a page, the three coupons run over two pages.
		pageSize(2);
		Mycardbag v = open();
		LoadMoreListView unused = v.mycardbag_noused_listview;
		assertEquals(3, allPages(unused));
		SimpleDateFormat day = new SimpleDateFormat("yyyy年MM月dd日");
		for (int i = 0; i < 3; i++) {
			JSONObject c = held.getJSONObject(i);
			Mycardbag_listitem row = (Mycardbag_listitem) row(unused, i);
			// endtime is in seconds, so it is multiplied by 1000 for Date, then formatted with the
			// yyyy年MM月dd日 pattern after the fixed prefix.
			assertEquals("有效期至" + day.format(new Date(c.getLong("endtime") * 1000)), row.mycardbag_listitem_content.getText().toString());
			// The points label shows only where free is "0"; the first coupon's label must read
			// 80.
			assertEquals("0".equals(c.getString("free")), row.mycardbag_listitem_integral.isShown());
			// Unused rows never show the stamp; the used tab's single row must show it.
			assertFalse(row.mycardbag_listitem_stamp.isShown());
		}
		assertEquals("80", ((Mycardbag_listitem) row(unused, 0)).mycardbag_listitem_integral.getText().toString());
		v.myintegral_title_rightbtn.performClick();
		LoadMoreListView used = v.mycardbag_used_listview;
		assertEquals(1, allPages(used));
		assertTrue(((Mycardbag_listitem) row(used, 0)).mycardbag_listitem_stamp.isShown());

		v.myintegral_title_leftbtn.performClick();
		// The rows are loaded again after switching back, so row 0 exists before it is tapped.
		allPages(unused);
		tapRow(unused, 0);
		Activity detail = openNext();
		Mycardbag_xiangxi d = find(detail.getWindow().getDecorView(), Mycardbag_xiangxi.class);
		assertEquals("电影兑换券", d.mycardbag_xiangxi_title.getText().toString());
		// The detail's number must equal inumber of the first held coupon, which ties the first
		// row to the server's first entry.
		assertEquals(held.getJSONObject(0).getString("inumber"), d.mycardbag_xiangxi_num.getText().toString());
		assertEquals("南开区鞍山西道8号", d.mycardbag_xiangxi_address_tv.getText().toString());
		d.mycardbag_xiangxi_address.performClick();
		Intent map = shadowOf(detail).getNextStartedActivity();
		assertEquals(Coupon_Xiangxi_Map.class.getName(), map.getComponent().getClassName());
		assertEquals("南开区鞍山西道8号", map.getStringExtra("map"));
		// The phone entry opens a panel inside the view rather than a new screen. Call starts
		// ACTION_DIAL with a tel: URI, and cancel must hide the panel as GONE.
		d.mycardbag_xiangxi_phone.performClick();
		assertTrue(d.myCardbag_Xiangxi_telephone_allback.isShown());
		assertEquals("022-23000008", d.myCardbag_Xiangxi_telephone_num.getText().toString());
		d.myCardbag_Xiangxi_telephone_call.performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:022-23000008", dial.getDataString());
		d.myCardbag_Xiangxi_telephone_cancle.performClick();
		assertEquals(View.GONE, d.myCardbag_Xiangxi_telephone_allback.getVisibility());
	}

	@Test
	public void eachReplyReachesItsOwnTab() throws Exception {
		Mycardbag v = open();
		LoadMoreListView unused = v.mycardbag_noused_listview, used = v.mycardbag_used_listview;
		assertEquals(1, allPages(unused));
		// a pull, then the used tab at once: both replies are in before either is handled
		pull(unused);
		v.myintegral_title_rightbtn.performClick();
		// The sleep lets the unused refresh and the used load both arrive before either is
		// handled, so each reply must still reach its own list.
		Thread.sleep(1000);
		assertEquals(1, allPages(used));
		assertTrue(((Mycardbag_listitem) row(used, 0)).mycardbag_listitem_stamp.isShown());
		v.myintegral_title_leftbtn.performClick();
		assertFalse(shows(unused, "正在刷新..."));
	}

	@Test
	public void failedLoadStopsTheSpinner() {
		Mycardbag v = open();
		LoadMoreListView unused = v.mycardbag_noused_listview;
		assertEquals(1, allPages(unused));
		server.failNext("Discount/get_mylist");
		pull(unused);
		waitFor(() -> "获取数据失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(shows(unused, "正在刷新..."));
		// As this check counts it, the list view holds two entries beyond the data rows, so one
		// coupon row is left after the failed pull.
		assertEquals(1, unused.getListView().getCount() - 2);
	}
}
