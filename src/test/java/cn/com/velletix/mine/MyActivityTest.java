/*
 * Checks the joined and favourite lists on the activities row of the mine tab, two
 * LoadMoreListViews in one Myactivity view that the title's left and right buttons switch between.
 * open() logs in, opens the tab and then the row. The tests cover paging, a pull that picks up a
 * change made on the server, replies for both tabs arriving at once, and a failed refresh that
 * must still stop the spinner.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.velletix.broadcast.Events_Detail_VC;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Mine;
import cn.com.velletix.view.Myactivity;

public class MyActivityTest extends MineRowTestBase {

	private Myactivity open() {
		login("zhangsan", "123456");
		Mine mine = openMineTab();
		Activity screen = openRow(mine.mine_myactivity);
		return find(screen.getWindow().getDecorView(), Myactivity.class);
	}

	@Test
	public void joinedAndFavouriteActivitiesPageRefreshAndOpenTheEvent() throws Exception {
		// One row per page makes each list span several pages, so allPages goes through the
		// load-more path.
		pageSize(1);
		Myactivity v = open();
		LoadMoreListView joined = v.myactivity_myjoin_listview, favourite = v.myactivity_mycollect_listview;
		assertEquals(2, allPages(joined));
		assertTrue(shows(joined, "话剧《雷雨》演出") && shows(joined, "津门曲艺大赏") && shows(joined, "线下活动"));
		v.myactivity_title_rightbtn.performClick();
		assertFalse(joined.isShown());
		assertEquals(2, allPages(favourite));
		assertTrue(shows(favourite, "水上公园骑行活动") && shows(favourite, "芭蕾舞剧《天鹅湖》"));
		// favourited elsewhere meanwhile: a pull shows it first
		String token = server.tokenFor("1");
		assertEquals("0", api("/app/index.php", "Activityadd_favoriteappkey" + token + "113", "m", "Activity", "a",
				"add_favorite", "token", token, "tid", "113").getString("error"));
		// The favourite added through the API (tid 113) appears only after the pull. The count
		// goes from 2 to 3 and it becomes row 0, so tapping row 0 must send tId "113".
		pull(favourite);
		assertEquals(3, allPages(favourite));
		tapRow(favourite, 0);
		Intent event = shadowOf((Activity) v.getContext()).getNextStartedActivity();
		assertEquals(Events_Detail_VC.class.getName(), event.getComponent().getClassName());
		assertEquals("113", event.getStringExtra("tId"));
	}

	@Test
	public void eachReplyReachesItsOwnTab() throws Exception {
		Myactivity v = open();
		LoadMoreListView joined = v.myactivity_myjoin_listview, favourite = v.myactivity_mycollect_listview;
		allPages(joined);
		// a pull, then the favourites tab at once: both replies are in before either is handled
		pull(joined);
		v.myactivity_title_rightbtn.performClick();
		// The sleep lets both replies land before the main looper handles either. The checks then
		// show that the joined reply did not fill the favourite list and that the joined spinner
		// still ended.
		Thread.sleep(1000);
		assertEquals(2, allPages(favourite));
		assertFalse(shows(favourite, "话剧《雷雨》演出"));
		v.myactivity_title_leftbtn.performClick();
		assertFalse(shows(joined, "正在刷新..."));
	}

	@Test
	public void failedLoadStopsTheSpinner() {
		Myactivity v = open();
		LoadMoreListView joined = v.myactivity_myjoin_listview;
		allPages(joined);
		// failNext makes only the next join_list call fail. The spinner shows first, then the
		// failure toast, and the rows from before the pull stay.
		server.failNext("Activity/join_list");
		pull(joined);
		assertTrue(shows(joined, "正在刷新..."));
		waitFor(() -> "获取数据失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(shows(joined, "正在刷新..."));
		assertTrue(shows(joined, "话剧《雷雨》演出"));
	}
}
