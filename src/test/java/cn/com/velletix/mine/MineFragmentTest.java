/*
 * Checks the Mine tab for a guest and for a logged-in user, using MineTestBase's openMine,
 * loginFromMine and next. For a guest, each of the eight rows leads to the login screen, while
 * settings and scan open their own screens. Once logged in, the same rows open their own screens
 * in a matching order, and the new-message dot is cleared by the end.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.message.Message_List_Activity;
import cn.com.velletix.view.Mine;

import com.zijunlin.Zxing.Demo.CaptureActivity;

import org.junit.Test;

public class MineFragmentTest extends MineTestBase {

	@Test
	public void guestSeesVisitorAndEveryRowOpensLogin() {
		Mine mine = openMine();
		assertEquals("游客", mine.mine_username.getText().toString());
		assertEquals(View.GONE, mine.mine_mylogonout.getVisibility());
		// Each of the eight rows is tapped in turn, and next confirms that each one starts the
		// login screen.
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

	@Test
	public void loggedInShowsNameAvatarClubsDotAndOpensEachScreen() {
		Mine mine = loginFromMine("zhangsan", "123456");
		assertEquals("zhangsan", mine.mine_username.getText().toString());
		assertEquals(View.VISIBLE, mine.mine_mylogonout.getVisibility());
		assertNotNull(((BitmapDrawable) mine.mine_head_iv.getDrawable()).getBitmap());
		assertEquals(View.VISIBLE, mine.mine_clubicon_gridview.getVisibility());
		// zhangsan belongs to two clubs.
		assertEquals(2, mine.mine_clubicon_gridview.getAdapter().getCount());
		// what the message service calls on the tab when new messages come
		((Mine_Fragment) main.getSupportFragmentManager().findFragmentByTag("mine")).OnNewMessageResponse(1);
		assertEquals(View.VISIBLE, mine.mine_mymessage_new.getVisibility());
		View[] rows = {mine.mine_head_iv, mine.mine_mydynamic, mine.mine_myactivity, mine.mine_myintegral, mine.mine_mycardbag,
				mine.mine_myclub, mine.mine_myfriend, mine.mine_mymessage};
		// The screens are matched index by index with rows, so both arrays must keep the same
		// order.
		Class<?>[] screens = {ChangePersonalInfo_VC.class, MyDynamic_VC.class, MyActivity_VC.class, MyIntegral_VC.class,
				MyCardbag_VC.class, MyClub.class, MyFriends.class, Message_List_Activity.class};
		for (int i = 0; i < rows.length; i++) {
			rows[i].performClick();
			next(main, screens[i]);
		}
		// By the end of the loop the dot is hidden again.
		assertEquals(View.GONE, mine.mine_mymessage_new.getVisibility());
	}
}
