package cn.com.velletix.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.broadcast.Events_Detail_VC;
import cn.com.velletix.broadcast.Infor_Detail;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.view.Club;
import cn.com.velletix.view.Club_xiangxi;

public class ClubTest extends AppTestBase {

	/** The texts a view shows, depth first (list and grid rows through their adapters). */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof AdapterView) {
			AdapterView<?> a = (AdapterView<?>) v;
			for (int i = 0; a.getAdapter() != null && i < a.getAdapter().getCount(); i++) {
				View row = a.getAdapter().getView(i, null, a);
				if (row != null) {
					out.addAll(texts(row));
				}
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	/** From the start to the clubs tab (tab 2); answers its grid once the clubs show. */
	static AdapterView<?> openClubs(MainActivity_VC main) {
		main.findViewById(R.id.menu_checkview_two).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("club") != null
				&& clubView(main).club_gridview.getCount() == 5);
		return clubView(main).club_gridview;
	}

	static Club clubView(MainActivity_VC main) {
		return (Club) ((ViewGroup) main.getSupportFragmentManager().findFragmentByTag("club").getView()).getChildAt(0);
	}

	/** Taps the grid cell of the club and opens the detail the tap starts; answers its view once both lists show. */
	Club_xiangxi openClub(MainActivity_VC main, AdapterView<?> grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		Club_Detail_VC detail = launchNext(main);
		Club_xiangxi v = (Club_xiangxi) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
		waitFor(() -> v.club_xiangxi_events_ll.getVisibility() == View.VISIBLE
				&& v.club_xiangxi_informations_ll.getVisibility() == View.VISIBLE);
		return v;
	}

	/** The tId extra of the screen a row tap starts. */
	static String rowOpens(AdapterView<?> list, int position, Class<?> screen) {
		list.performItemClick(null, position, position);
		Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next.getStringExtra("tId");
	}

	@Test
	public void clubListAndDetail() {
		MainActivity_VC main = startApp();
		waitFor(() -> splash.isFinishing());
		AdapterView<?> grid = openClubs(main);
		assertEquals("[128, 摄影俱乐部, 86, 跑步俱乐部, 64, 亲子俱乐部, 152, 美食俱乐部, 47, 户外俱乐部]", texts(grid).toString());

		// The first detail shows the overlay over it; a tap closes it.
		Club_xiangxi photo = openClub(main, grid, 0);
		ViewGroup content = (ViewGroup) photo.getParent();
		assertEquals(2, content.getChildCount());
		View overlay = content.getChildAt(1);
		assertTrue(texts(overlay).get(0).contains("点击任意处关闭"));
		overlay.performClick();
		assertEquals(View.GONE, overlay.getVisibility());
		assertEquals("[摄影俱乐部, 128, 用镜头记录天津的老街与新城，每月组织外拍。, 俱乐部活动, 五大道历史建筑摄影展, 城市民谣音乐节, "
				+ "俱乐部资讯, 摄影俱乐部春季外拍报名开始, 天津大剧院公布新演出季]", texts(photo).toString());
		assertEquals("110", rowOpens(photo.club_xaingxi_events_list, 1, Events_Detail_VC.class));
		assertEquals("201", rowOpens(photo.club_xaingxi_informations_list, 0, Infor_Detail.class));
		// A guest who taps favourite or join gets the login screen.
		photo.club_xiangxi_interest.performClick();
		assertEquals(Landing_Activity.class.getName(), shadowOf((Activity) photo.getContext()).getNextStartedActivity().getComponent().getClassName());
		photo.club_xiangxi_join.performClick();
		assertEquals(Landing_Activity.class.getName(), shadowOf((Activity) photo.getContext()).getNextStartedActivity().getComponent().getClassName());

		// Another club: its own lists, and no overlay the second time.
		Club_xiangxi outdoor = openClub(main, grid, 4);
		assertEquals(1, ((ViewGroup) outdoor.getParent()).getChildCount());
		assertEquals("[户外俱乐部, 47, 徒步、骑行、登山。, 俱乐部活动, 蓟州盘山徒步, 滨海新区观海之旅, 水上公园骑行活动, "
				+ "俱乐部资讯, 蓟州秋季徒步线路推荐, 东疆湾沙滩开放时间调整]", texts(outdoor).toString());
		assertEquals("115", rowOpens(outdoor.club_xaingxi_events_list, 2, Events_Detail_VC.class));
		assertEquals("212", rowOpens(outdoor.club_xaingxi_informations_list, 1, Infor_Detail.class));
	}
}
