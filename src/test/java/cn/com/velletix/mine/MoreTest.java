/*
 * Drives the settings screen opened by the mine tab's title button, checking each entry by what it
 * opens or shows. Each test opens the mine tab, taps btn_title_install and takes the Mine_more
 * activity from openNext. The guest test walks through about, feedback, cache clearing and the two
 * launchers. The second test checks the recommended-app list and its link. The third logs in
 * first, so the push switch is live and its change can be read back from the server and on
 * reopening.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.view.Mine;
import cn.com.velletix.view.More;
import cn.com.velletix.view.More_about;
import cn.com.velletix.view.Recommendapp;
import cn.com.velletix.view.Recommendapp_item;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MoreTest extends MineTestBase {

	@Test
	public void settingsAsGuestAboutFeedbackClearCache() {
		openMine().btn_title_install.performClick();
		Mine_more more = openNext();
		More v = content(more);
		// As a guest, the push image takes no clicks and shows the off drawable.
		assertFalse(v.more_push.isClickable());
		assertEquals(R.drawable.more_push_off, shadowOf(v.more_push.getDrawable()).getCreatedFromResId());

		v.more_about.performClick();
		More_About_Activity about = openNext();
		assertEquals("1.0", MoreTest.<More_about>content(about).more_about_tv_version.getText().toString());
		MoreTest.<More_about>content(about).more_about_back.performClick();
		closeTop();

		// Feedback opens a dialog in place rather than an activity, so the latest alert dialog's
		// title is what gets checked.
		v.more_feedback.performClick();
		assertEquals("意见反馈", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		v.more_clearcache.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否确定清除缓存", shadowOf(confirm).getTitle().toString());
		// The cache is cleared only through the positive button, and its toast may come later, so
		// the test waits for it.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));

		// next only asserts the class of the started intent and does not open the screen, so the
		// settings view stays on top for the following tap.
		v.more_shareapp.performClick();
		next(more, More_ShareApp_Activity.class);
		v.more_recommentapp.performClick();
		next(more, More_RecommendApp.class);
	}

	@Test
	public void recommendedAppsShowAndOpenTheirLink() {
		openMine().btn_title_install.performClick();
		Mine_more more = openNext();
		MoreTest.<More>content(more).more_recommentapp.performClick();
		More_RecommendApp apps = openNext();
		ListView list = MoreTest.<Recommendapp>content(apps).recommendapp_listview;
		// The adapter is set only once the list's data has arrived, so populateItems must wait for
		// it or there would be no rows to build.
		waitFor(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		assertEquals(2, list.getChildCount());
		Recommendapp_item row = (Recommendapp_item) list.getChildAt(1);
		assertEquals("津城公交", row.recommendapp_item_name.getText().toString());
		assertEquals("实时公交查询", row.recommendapp_item_intro.getText().toString());
		// The icon loads apart from the text, so it gets its own wait before the row is tapped.
		waitFor(() -> row.recommendapp_item_icon.getDrawable() != null);
		shadowOf(list).performItemClick(1);
		Intent open = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://apps.example/android/bus", open.getDataString());
	}

	@Test
	public void pushSwitchFollowsTheServer() {
		Mine mine = loginFromMine("zhangsan", "123456");
		mine.btn_title_install.performClick();
		More v = content(openNext());
		assertTrue(v.more_push.isClickable());
		assertEquals(R.drawable.more_push_on, shadowOf(v.more_push.getDrawable()).getCreatedFromResId());
		v.more_push.performClick();
		// The tap only flips the drawable once the server replies; the api read then confirms that
		// uid 1 is stored with push "0".
		waitFor(() -> shadowOf(v.more_push.getDrawable()).getCreatedFromResId() == R.drawable.more_push_off);
		assertEquals("0", api("/app/index.php", "Userget_userappkey1", "m", "User", "a", "get_user", "uid", "1").optJSONObject("result").optString("push"));
		v.more_back.performClick();
		closeTop();
		mine.btn_title_install.performClick();
		// Reopening the settings reads the state again and must still show the off drawable.
		assertEquals(R.drawable.more_push_off, shadowOf(MoreTest.<More>content(openNext()).more_push.getDrawable()).getCreatedFromResId());
	}
}
