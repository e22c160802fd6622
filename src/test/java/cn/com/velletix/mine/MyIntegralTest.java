/*
 * Checks the points row of the mine tab: a total, a log list in a LoadMoreListView, and a rules
 * text fetched by the title's right button. The first test earns points for a thread_share through
 * point_mod for uid 1 before opening, so the total reads 105 and the newest log row is that share,
 * dated today. It then sends a refresh and a rules request together. The second test fails each
 * request once and checks that its spinner or progress bar stops.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Mine;
import cn.com.velletix.view.Myintegral;
import cn.com.velletix.view.Myintegral_listitem;

public class MyIntegralTest extends MineRowTestBase {

	private Myintegral open() {
		login("zhangsan", "123456");
		Mine mine = openMineTab();
		Activity screen = openRow(mine.mine_myintegral);
		return find(screen.getWindow().getDecorView(), Myintegral.class);
	}

	@Test
	public void totalLogOfPointsAndTheRules() throws Exception {
		assertEquals("0", api("/app/index.php", "Userpoint_modappkey1thread_share", "m", "User", "a", "point_mod", "uid", "1",
				"type", "thread_share").getString("error"));
		pageSize(2);
		Myintegral v = open();
		// The total must read 105 once the share's +5 has been counted.
		waitFor(() -> "105".equals(v.myintegral_total_tv.getText().toString()));
		LoadMoreListView log = v.myintegral_listview;
		// With two rows a page, the five log rows take three pages.
		assertEquals(5, allPages(log));
		Myintegral_listitem shared = (Myintegral_listitem) row(log, 0), comment = (Myintegral_listitem) row(log, 1);
		assertEquals("分享晒台", shared.myintegral_listitem_content.getText().toString());
		assertEquals("+5", shared.myintegral_listitem_symbol.getText().toString());
		// Log rows show only month and day, so the share earned just now reads today's MM-dd.
		assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), shared.myintegral_listitem_time.getText().toString());
		assertEquals("评论晒台", comment.myintegral_listitem_content.getText().toString());
		assertEquals("+2", comment.myintegral_listitem_symbol.getText().toString());
		// a refresh and the rules asked at once, both replies in before either is handled: each reaches its own part
		pull(log);
		v.myintegral_title_rightbtn.performClick();
		Thread.sleep(1000);
		// The sleep lets both replies arrive first; the rules text must still start with 积分规则： and
		// the progress bar must be gone.
		waitFor(() -> v.myintegral_account_getcoin_tv.getText().toString().startsWith("积分规则："));
		assertTrue(v.myintegral_account_getcoin_tv.getText().toString().contains("分享晒台 +5"));
		assertFalse(v.myintegral_progress.isShown());
		v.myintegral_title_leftbtn.performClick();
		assertFalse(shows(log, "正在刷新..."));
		// After the pull the log holds just its first page of two rows, counted as getCount()
		// minus two.
		assertEquals(2, log.getListView().getCount() - 2);
	}

	@Test
	public void failedLoadsStopTheSpinners() {
		Myintegral v = open();
		LoadMoreListView log = v.myintegral_listview;
		assertEquals(4, allPages(log));
		server.failNext("User/get_extcredits_log");
		pull(log);
		waitFor(() -> "获取数据失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(shows(log, "正在刷新..."));
		// the list asks again for what follows
		assertEquals(4, allPages(log));
		server.failNext("Config/point_rule");
		// Resetting the toasts makes the wait see only the rules failure, not the earlier toast
		// with the same text.
		ShadowToast.reset();
		v.myintegral_title_rightbtn.performClick();
		assertTrue(v.myintegral_progress.isShown());
		waitFor(() -> "获取数据失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(v.myintegral_progress.isShown());
	}
}
