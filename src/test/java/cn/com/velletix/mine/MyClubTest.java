/*
 * Checks the clubs row of the mine tab: joined and favourite GridViews in one Myclub view, and how
 * both are rebuilt when a club's detail screen returns a result. The club tab is opened first, and
 * the test waits until FinalDb holds five Club_Medol rows before the mine row opens. The test then
 * favourites the first joined club from its detail, delivers the detail's result by hand, and
 * checks both grids and the server's favourites.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.club.Club_Detail_VC;
import cn.com.velletix.club.Club_Medol;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.view.Club_xiangxi;
import cn.com.velletix.view.Mine;
import cn.com.velletix.view.Myclub;

import net.tsz.afinal.FinalDb;

public class MyClubTest extends MineRowTestBase {

	/**
	 * Joins item names from the adapter, not the drawn children, with commas in adapter order,
	 * e.g. "摄影俱乐部,跑步俱乐部" for two items.
	 */
	private static String names(GridView grid) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			b.append(i == 0 ? "" : ",").append(((Club_Medol) grid.getAdapter().getItem(i)).getName());
		}
		return b.toString();
	}

	@Test
	public void joinedAndFavouriteClubsAndBothRebuiltOnReturn() throws Exception {
		login("zhangsan", "123456");
		MainActivity_VC main = startMain();
		main.findViewById(R.id.menu_checkview_two).performClick();
		// Opening the club tab fills the local database; the wait holds until all five clubs are
		// stored.
		waitFor(() -> FinalDb.create(main).findAll(Club_Medol.class).size() == 5);
		Mine mine = openMineTab(main);
		MyClub screen = openRow(mine.mine_myclub);
		Myclub v = find(screen.getWindow().getDecorView(), Myclub.class);
		waitFor(() -> v.myclub_myjoin_gridview.getChildCount() == 2);
		assertEquals("摄影俱乐部,跑步俱乐部", names(v.myclub_myjoin_gridview));
		assertTrue(shows(v.myclub_myjoin_gridview, "跑步俱乐部"));
		v.myclub_title_rightbtn.performClick();
		waitFor(() -> shows(v.myclub_mycollect_gridview, "亲子俱乐部"));
		assertEquals("亲子俱乐部", names(v.myclub_mycollect_gridview));

		v.myclub_title_leftbtn.performClick();
		waitFor(() -> v.myclub_myjoin_gridview.isShown());
		v.myclub_myjoin_gridview.performItemClick(v.myclub_myjoin_gridview.getChildAt(0), 0, 0);
		// The start is only peeked, so it stays for openNext; the detail must be started for
		// result with request code 1.
		ShadowActivity.IntentForResult detail = shadowOf(screen).peekNextStartedActivityForResult();
		assertEquals(1, detail.requestCode);
		Club_Detail_VC club = openNext();
		Club_xiangxi c = find(club.getWindow().getDecorView(), Club_xiangxi.class);
		assertEquals("摄影俱乐部", c.club_xiangxi_title.getText().toString());
		c.club_xiangxi_interest.performClick();
		waitFor(() -> "收藏成功，在我的俱乐部查看".equals(ShadowToast.getTextOfLatestToast()));
		c.club_xiangxi_back.performClick();
		closeTop();
		// The result is handed back by hand. Afterwards the favourites gain 摄影俱乐部 after 亲子俱乐部, the
		// joined grid is unchanged, and the server lists two favourites.
		shadowOf(screen).receiveResult(detail.intent, shadowOf(club).getResultCode(), shadowOf(club).getResultIntent());
		assertEquals("亲子俱乐部,摄影俱乐部", names(v.myclub_mycollect_gridview));
		assertEquals("摄影俱乐部,跑步俱乐部", names(v.myclub_myjoin_gridview));
		JSONArray favs = api("/app/index.php", "Clubsget_favoriteappkey1", "m", "Clubs", "a", "get_favorite", "uid", "1")
				.getJSONArray("result");
		assertEquals(2, favs.length());
	}
}
