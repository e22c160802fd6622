/*
 * Checks the app's start from the splash through the main screen against the test server. It
 * covers the event types the splash stores in FinalDb and its version check, the events tab's
 * banner, category labels and search box, and the five-tab bar with its fragments, icons and
 * first-run overlays. It also covers return to a tab after a screen opened from it closes, and the
 * exit prompt on back. Tests that work on the main screen finish and close the splash first. The
 * static tables are indexed by tab number minus one.
 */
package cn.com.velletix.tianjintong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.broadcast.Broadcast_Menu_Model;
import cn.com.velletix.view.Banner_view;
import cn.com.velletix.view.Broadcast;
import cn.com.velletix.view.Loading;
import cn.com.velletix.view.Mine;

import net.tsz.afinal.FinalDb;

public class StartTest extends AppTestBase {

	/**
	 * The event categories in order, compared both with the stored Broadcast_Menu_Model rows and
	 * with the six button labels.
	 */
	static final List<String> TYPES = Arrays.asList("文化演出", "体育健身", "亲子教育", "美食购物", "公益志愿", "旅游户外");
	/**
	 * TAGS, ITEMS and WHITE run in parallel: index i gives the fragment tag, bar item and selected
	 * (white) icon of tab i + 1.
	 */
	static final String[] TAGS = { "broadcast", "club", "flatroof", "coupon", "mine" };
	static final int[] ITEMS = { R.id.menu_checkview_one, R.id.menu_checkview_two, R.id.menu_checkview_three,
			R.id.menu_checkview_fore, R.id.menu_checkview_five };
	static final int[] WHITE = { R.drawable.menu_radio_white, R.drawable.menu_club_white, R.drawable.menu_flat_white,
			R.drawable.menu_discount_white, R.drawable.menu_mine_white };

	@Test
	public void splashLoadsTypesChecksVersionAndCloses() {
		MainActivity_VC main = startApp();
		Loading loading = find(splash.getWindow().getDecorView(), Loading.class);
		assertTrue(loading.loading_logo.isShown() && loading.loading_word.isShown());
		// getCreatedFromResId tells which resource the logo drawable was built from.
		assertEquals(R.drawable.loading_logo, shadowOf(loading.loading_logo.getDrawable()).getCreatedFromResId());
		closeTop();
		List<String> names = new ArrayList<>();
		for (Broadcast_Menu_Model m : FinalDb.create(main).findAll(Broadcast_Menu_Model.class)) {
			names.add(m.getTypename());
		}
		assertEquals(TYPES, names);
		// With the server's default version, no upgrade dialog is shown.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void newerServerVersionOffersUpgrade() {
		// A server version above the app's own makes the splash ask about upgrading.
		server.setVersion("2");
		startApp();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否升级版本？", shadowOf(dialog).getMessage().toString());
		// The splash stays open while the question is up and finishes only after the negative
		// button.
		assertFalse(splash.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> splash.isFinishing());
	}

	@Test
	public void eventsTabShowsBannerCategoriesAndSearch() {
		MainActivity_VC main = startApp();
		assertTrue(main.findViewById(R.id.menu_check).isShown());
		Broadcast events = find(main.getWindow().getDecorView(), Broadcast.class);
		ViewPager banner = find(events, Banner_view.class).banner_gellery;
		waitFor(() -> banner.getAdapter() != null);
		// The banner holds five pages and starts on the first.
		assertEquals(5, banner.getAdapter().getCount());
		assertEquals(0, banner.getCurrentItem());
		assertEquals("关爱老人志愿服务", shownTitle(banner));
		closeTop(); // the splash, after about 5 s, which is when the banner turns
		waitFor(() -> banner.getCurrentItem() == 1);
		assertEquals("南市食品街美食节", shownTitle(banner));
		TextView[] labels = { events.broadcast_btn_1_tv, events.broadcast_btn_2_tv, events.broadcast_btn_3_tv,
				events.broadcast_btn_4_tv, events.broadcast_btn_5_tv, events.broadcast_btn_6_tv };
		for (int i = 0; i < 6; i++) {
			assertEquals(TYPES.get(i), labels[i].getText().toString());
		}
		assertTrue(events.broadcast_et_search.isShown());
		assertEquals("输入活动名称搜索...", events.broadcast_et_search.getHint().toString());
	}

	/** The title of the banner page in view, after its picture (act_home.png, 240 px wide) came. */
	private static String shownTitle(ViewPager banner) {
		String title = null;
		for (int i = 0; i < banner.getChildCount(); i++) {
			View page = banner.getChildAt(i);
			// ViewPager places page n at left n × width, so with a width of 480 the page in view
			// at item 1 sits at 480.
			if (page.getLeft() == banner.getCurrentItem() * banner.getWidth()) {
				ImageView picture = find(page, ImageView.class);
				// The wait lasts until the 240 px bitmap has replaced whatever the image showed
				// before.
				waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
						&& ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 240);
				title = find(page, TextView.class).getText().toString();
			}
		}
		// Stays null when no child lies at the current item's offset.
		return title;
	}

	@Test
	public void eachTabShowsItsScreenAndOverlaysShowOnce() {
		MainActivity_VC main = startApp();
		splash.finish();
		closeTop();
		ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
		Menu_CheckView bar = (Menu_CheckView) main.findViewById(R.id.menu_check);
		// Counts the first-run overlays seen so far; child 0 of the content view is the main
		// layout, so each later child is an overlay.
		int overlays = 0;
		// Each tab is visited once, then tabs 1, 3 and 5 again, so the revisits must not bring
		// their overlays back.
		for (int tab : new int[] { 1, 2, 3, 4, 5, 1, 3, 5 }) {
			main.findViewById(ITEMS[tab - 1]).performClick();
			waitFor(() -> true);
			assertEquals(tab, bar.getPosition());
			for (int i = 1; i <= 5; i++) {
				Fragment f = main.getSupportFragmentManager().findFragmentByTag(TAGS[i - 1]);
				// The tag is the failure message; only the clicked tab's fragment may be visible,
				// and the others must be hidden or absent.
				assertEquals(TAGS[i - 1], i == tab, f != null && f.isVisible());
				ImageView icon = (ImageView) main.findViewById(ITEMS[i - 1]).findViewById(R.id.menu_item_iv);
				// Only the selected tab shows its white icon.
				assertEquals(i == tab, shadowOf(icon.getDrawable()).getCreatedFromResId() == WHITE[i - 1]);
			}
			// tabs 1 (on start), 3 and 5 lay a first-run overlay over the screen, once each
			if (content.getChildCount() - 1 > overlays) {
				// The pre-increment makes the first overlay child 1, the second child 2, and so
				// on.
				View overlay = content.getChildAt(++overlays);
				assertTrue(overlay.isShown());
				overlay.performClick();
				assertFalse(overlay.isShown());
			}
		}
		// One overlay each for tabs 1, 3 and 5.
		assertEquals(3, overlays);
	}

	@Test
	public void tabShowsAgainAfterAScreenOpenedFromItCloses() {
		MainActivity_VC main = startApp();
		splash.finish(); // its own closing is the splash test's
		closeTop();
		main.findViewById(R.id.menu_checkview_five).performClick();
		waitFor(() -> true);
		find(main.getWindow().getDecorView(), Mine.class).btn_title_install.performClick();
		// The settings button in the mine tab opens another screen, which is closed by back.
		Activity more = openNext();
		more.onBackPressed();
		closeTop();
		waitFor(() -> true);
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("mine").isVisible());
		assertFalse(main.getSupportFragmentManager().findFragmentByTag("broadcast").isVisible());
		// After returning, the bar stays on tab 5 and does not reset to the first tab.
		assertEquals(5, ((Menu_CheckView) main.findViewById(R.id.menu_check)).getPosition());
	}

	@Test
	public void backOnMainAsksBeforeLeaving() {
		MainActivity_VC main = startApp();
		splash.finish();
		closeTop();
		// A key-down alone is enough to raise the exit question.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗", shadowOf(dialog).getMessage().toString());
		// Confirming finishes the main screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> main.isFinishing());
	}
}
