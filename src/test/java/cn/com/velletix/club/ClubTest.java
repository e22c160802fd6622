/*
 * Checks the clubs tab and a club's detail screen through taps, reading the screens with texts()
 * and the server's state through api calls. openClubs() and openClub() wait until the server's
 * data has filled the grid or the detail, and leave() returns to the grid, so one grid serves
 * several details in a test. The guest test runs without login. The others log in before
 * startApp(), then favourite, unfavourite or join, and check that the icon, the toast, the
 * server's lists and the "my clubs" grids agree.
 */
package cn.com.velletix.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.broadcast.Events_Detail_VC;
import cn.com.velletix.broadcast.Infor_Detail;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.mine.MyClub;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.view.Bro_actlist_userinfo;
import cn.com.velletix.view.Club;
import cn.com.velletix.view.Club_xiangxi;
import cn.com.velletix.view.Myclub;
import cn.com.velletix.view.Myclub_item;

public class ClubTest extends AppTestBase {

	/** The texts a view shows, depth first (list and grid rows through their adapters). */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		// A view that is not VISIBLE is skipped with all its children, so an overlay set to GONE
		// drops out of the result.
		if (v.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof AdapterView) {
			AdapterView<?> a = (AdapterView<?>) v;
			// Rows are built through getView with no recycled view, so every row counts, not only
			// those laid out; a missing adapter or a null row adds nothing.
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
		// Five is the number of clubs the grid shows once loaded; the fragment check comes first
		// because clubView() needs the "club" fragment to exist.
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("club") != null
				&& clubView(main).club_gridview.getCount() == 5);
		return clubView(main).club_gridview;
	}

	static Club clubView(MainActivity_VC main) {
		return find(main.getSupportFragmentManager().findFragmentByTag("club").getView(), Club.class);
	}

	/** Taps the grid cell of the club and opens the detail the tap starts; answers its view once both lists show. */
	Club_xiangxi openClub(AdapterView<?> grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		Club_Detail_VC detail = openNext();
		Club_xiangxi v = find(detail.getWindow().getDecorView(), Club_xiangxi.class);
		// The detail counts as ready only when both lists are visible and the club image has a
		// drawable.
		waitFor(() -> v.club_xiangxi_events_ll.getVisibility() == View.VISIBLE
				&& v.club_xiangxi_informations_ll.getVisibility() == View.VISIBLE && v.club_xiangxi_iv.getDrawable() != null);
		return v;
	}

	/** The detail's back button: back to the clubs. */
	void leave(Club_xiangxi v) {
		v.club_xiangxi_back.performClick();
		closeTop();
	}

	/** The tId extra of the screen a row tap starts. */
	static String rowOpens(AdapterView<?> list, int position, Class<?> screen) {
		// Reads and consumes the intent the tap queued, checks that it targets the given screen
		// and returns its tId.
		list.performItemClick(null, position, position);
		Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next.getStringExtra("tId");
	}

	@Test
	public void clubListAndDetail() {
		MainActivity_VC main = startApp();
		closeTop();
		AdapterView<?> grid = openClubs(main);
		// Each cell shows a number before the club's name, e.g. 128 for 摄影俱乐部.
		assertEquals("[128, 摄影俱乐部, 86, 跑步俱乐部, 64, 亲子俱乐部, 152, 美食俱乐部, 47, 户外俱乐部]", texts(grid).toString());

		// The first detail shows the overlay over it; a tap closes it.
		Club_xiangxi photo = openClub(grid, 0);
		// The overlay sits beside the detail as the second child of their parent; the second club
		// opened shows none.
		ViewGroup content = (ViewGroup) photo.getParent();
		assertEquals(2, content.getChildCount());
		View overlay = content.getChildAt(1);
		assertTrue(texts(overlay).get(0).contains("点击任意处关闭"));
		overlay.performClick();
		assertEquals(View.GONE, overlay.getVisibility());
		// With the overlay GONE, texts() reads the detail alone: name, number, description, then
		// the events and news lists.
		assertEquals("[摄影俱乐部, 128, 用镜头记录天津的老街与新城，每月组织外拍。, 俱乐部活动, 五大道历史建筑摄影展, 城市民谣音乐节, "
				+ "俱乐部资讯, 摄影俱乐部春季外拍报名开始, 天津大剧院公布新演出季]", texts(photo).toString());
		assertEquals("110", rowOpens(photo.club_xaingxi_events_list, 1, Events_Detail_VC.class));
		assertEquals("201", rowOpens(photo.club_xaingxi_informations_list, 0, Infor_Detail.class));
		// A guest who taps favourite or join gets the login screen.
		photo.club_xiangxi_interest.performClick();
		assertEquals(Landing_Activity.class.getName(), shadowOf((Activity) photo.getContext()).getNextStartedActivity().getComponent().getClassName());
		photo.club_xiangxi_join.performClick();
		assertEquals(Landing_Activity.class.getName(), shadowOf((Activity) photo.getContext()).getNextStartedActivity().getComponent().getClassName());

		leave(photo);
		// Another club: its own lists, and no overlay the second time.
		Club_xiangxi outdoor = openClub(grid, 4);
		assertEquals(1, ((ViewGroup) outdoor.getParent()).getChildCount());
		assertEquals("[户外俱乐部, 47, 徒步、骑行、登山。, 俱乐部活动, 蓟州盘山徒步, 滨海新区观海之旅, 水上公园骑行活动, "
				+ "俱乐部资讯, 蓟州秋季徒步线路推荐, 东疆湾沙滩开放时间调整]", texts(outdoor).toString());
		assertEquals("115", rowOpens(outdoor.club_xaingxi_events_list, 2, Events_Detail_VC.class));
		assertEquals("212", rowOpens(outdoor.club_xaingxi_informations_list, 1, Infor_Detail.class));
	}

	/**
	 * Answers the resource id the drawable was built from, which tells the icon states apart.
	 */
	static int icon(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	/** The names a "my clubs" grid shows. */
	static List<String> names(AdapterView<?> grid) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			out.add(((Myclub_item) grid.getAdapter().getView(i, null, grid)).myclub_item_clubname.getText().toString());
		}
		return out;
	}

	Myclub myClubs() {
		// Opens "my clubs" straight from an intent rather than through the mine tab.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyClub.class);
		return find(open(intent).getWindow().getDecorView(), Myclub.class);
	}

	static String favourites(String uid) {
		// The second argument joins m, a, "appkey" and the uid, the same recipe result() in
		// EventsTestBase builds.
		return api("/app/index.php", "Clubsget_favoriteappkey" + uid, "m", "Clubs", "a", "get_favorite", "uid", uid).optString("result");
	}

	@Test
	public void favouriteAndUnfavourite() {
		login("zhangsan", "123456");
		MainActivity_VC main = startApp();
		closeTop();
		AdapterView<?> grid = openClubs(main);
		Club_xiangxi food = openClub(grid, 3);
		assertEquals(R.drawable.btn_club_ucollect, icon(food.club_xiangxi_interest));
		food.club_xiangxi_interest.performClick();
		waitFor(() -> "收藏成功，在我的俱乐部查看".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.btn_club_collect, icon(food.club_xiangxi_interest));
		// Club 3 was a favourite already (the family club, unfavourited below); favouriting the
		// food club adds club 4, giving [3, 4] here and [4] after the unfavourite.
		assertEquals("[{\"clubid\":\"3\"},{\"clubid\":\"4\"}]", favourites("1"));
		// Back from an event, and left and opened again, it stays favourited.
		food.club_xaingxi_events_list.performItemClick(null, 0, 0);
		// Opening one of the club's events and coming back, and later reopening the club, must
		// leave the favourite icon as it was.
		openNext().finish();
		closeTop();
		assertEquals(R.drawable.btn_club_collect, icon(food.club_xiangxi_interest));
		leave(food);
		food = openClub(grid, 3);
		assertEquals(R.drawable.btn_club_collect, icon(food.club_xiangxi_interest));
		leave(food);

		Club_xiangxi family = openClub(grid, 2);
		assertEquals(R.drawable.btn_club_collect, icon(family.club_xiangxi_interest));
		family.club_xiangxi_interest.performClick();
		waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.btn_club_ucollect, icon(family.club_xiangxi_interest));
		assertEquals("[{\"clubid\":\"4\"}]", favourites("1"));
		assertEquals("[美食俱乐部]", names(myClubs().myclub_mycollect_gridview).toString());
	}

	/** Taps join on the detail; opens the join page it starts, has the page's part done, then back to the detail. */
	void join(Club_xiangxi v, boolean send) {
		// The join page is started for a result and carries clubid "5", the outdoor club. Its
		// result code is handed to the detail with receiveResult, and only then is the page
		// closed.
		Activity detail = (Activity) v.getContext();
		v.club_xiangxi_join.performClick();
		Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals("5", intent.getStringExtra("clubid"));
		Club_Detail_Join page = open(intent);
		if (send) {
			assertEquals("tjt://button/success", submitPage(page));
		} else {
			// Back on the page closes it without sending; the detail then shows the failure toast.
			page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		}
		shadowOf(detail).receiveResult(intent, shadowOf(page).getResultCode(), null);
		closeTop();
	}

	@Test
	public void joinThroughTheWebForm() {
		login("zhangsan", "123456");
		MainActivity_VC main = startApp();
		closeTop();
		Club_xiangxi outdoor = openClub(openClubs(main), 4);
		assertEquals(R.drawable.btn_club_join, icon(outdoor.club_xiangxi_join));

		// Backing out of the form joins nothing.
		join(outdoor, false);
		assertEquals("加入失败，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.btn_club_join, icon(outdoor.club_xiangxi_join));
		assertEquals("[\"1\",\"2\"]", clubsOf("1"));

		// The form sent: joined on the server, in the detail and in "my clubs".
		join(outdoor, true);
		assertEquals("加入成功，在我的俱乐部查看", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.btn_club_ujoin, icon(outdoor.club_xiangxi_join));
		// Club 5 joins clubs 1 and 2, and the join grid lists the three clubs in that order.
		assertEquals("[\"1\",\"2\",\"5\"]", clubsOf("1"));
		assertEquals("[摄影俱乐部, 跑步俱乐部, 户外俱乐部]", names(myClubs().myclub_myjoin_gridview).toString());

		// The user's page lists the three clubs.
		Intent intent = new Intent(main, UserInfo_VC.class).putExtra("uid", "1").putExtra("username", "zhangsan");
		Bro_actlist_userinfo page = find(open(intent).getWindow().getDecorView(), Bro_actlist_userinfo.class);
		// Waits for the adapter, then counts the cells: three, one per club joined.
		waitFor(() -> page.btn_actlist_userinfo__gridview.getAdapter() != null);
		assertEquals(3, page.btn_actlist_userinfo__gridview.getAdapter().getCount());
	}

	static String clubsOf(String uid) {
		// Reads the clubs array from the get_user result and returns it as JSON text, e.g.
		// ["1","2","5"].
		return api("/app/index.php", "Userget_userappkey" + uid, "m", "User", "a", "get_user", "uid", uid).optJSONObject("result")
				.optJSONArray("clubs").toString();
	}
}
