package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.view.Mine;

import com.zijunlin.Zxing.Demo.CaptureActivity;

import org.junit.Test;

public class MineFragmentTest extends MineTestBase {

	@Test
	public void guestSeesVisitorAndEveryRowOpensLogin() {
		Mine mine = openMine();
		assertEquals("游客", mine.mine_username.getText().toString());
		assertEquals(View.GONE, mine.mine_mylogonout.getVisibility());
		for (View row : new View[] {mine.mine_head_iv, mine.mine_mydynamic, mine.mine_myactivity, mine.mine_myintegral,
				mine.mine_mycardbag, mine.mine_myclub, mine.mine_myfriend, mine.mine_mymessage}) {
			row.performClick();
			next(main, Landing_Activity.class);
		}
		mine.btn_title_install.performClick();
		next(main, Mine_more.class);
		mine.mine_scan.performClick();
		next(main, CaptureActivity.class);
	}
}
