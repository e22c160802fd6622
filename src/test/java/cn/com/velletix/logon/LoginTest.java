/*
 * Checks login and logout through the login screen, the user centre web pages and the mine tab,
 * under Robolectric. The login state is read back from user.obj and user_info.obj under
 * Const.USERFILE and confirmed with the user centre's get_user call, which answers error 200003
 * for a dead token. Web pages opened for a result are opened by hand, and their result code and
 * intent go back to the login screen with receiveResult. The tests cover password login, Weibo
 * login with and without binding, QQ cancel, password recovery, logout, and a token revoked behind
 * the program's back.
 */
package cn.com.velletix.logon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.android.entwsuserman.activity.RalvazoUserWebActivity;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.mine.ChangePersonalInfo_VC;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.view.Landing;
import cn.com.velletix.view.Mine;

public class LoginTest extends AppTestBase {

	static User_Model user() {
		// Reads the saved login object. Tests of the logged-out state check whether the file
		// exists instead.
		return (User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
	}

	/** The user centre's answer to the own details by token: error 200003 once the token is dead. */
	static JSONObject details(String token) {
		// uid carries the token, and istoken 1 asks the centre to look the user up by token.
		return api("/user/index.php", "Userget_userappkeytest" + token, "m", "User", "a", "get_user", "appid", "test", "uid", token,
				"istoken", "1");
	}

	static void revoke(String token) {
		// Ends the token on the server without the program knowing, so its next call meets error
		// 200003.
		api("/user/index.php", "Userlogoutappkeytest" + token, "m", "User", "a", "logout", "appid", "test", "token", token);
	}

	/** Opens the mine tab on the tab bar and returns its view. */
	static Mine mineTab(MainActivity_VC main) {
		main.findViewById(cn.com.ralvazo.enorthtjt.R.id.menu_checkview_five).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null);
		// The Mine view is the first child of the fragment's view.
		return (Mine) ((ViewGroup) main.getSupportFragmentManager().findFragmentByTag("mine").getView()).getChildAt(0);
	}

	private Landing_Activity landing() {
		return open(new Intent(RuntimeEnvironment.getApplication(), Landing_Activity.class));
	}

	private static Landing view(Landing_Activity landing) {
		return find(landing.getWindow().getDecorView(), Landing.class);
	}

	/** The app from its start, once the splash has closed. */
	private MainActivity_VC mainScreen() {
		MainActivity_VC main = startApp();
		// The splash is finished before closeTop so that the main screen ends up on top.
		splash.finish();
		closeTop();
		return main;
	}

	@Test
	public void logsInFromTheMineTab() {
		MainActivity_VC main = mainScreen();
		Mine mine = mineTab(main);
		assertEquals("游客", mine.mine_username.getText().toString());
		mine.mine_head_iv.performClick();
		// As a guest, tapping the head opens the login screen.
		assertEquals(Landing_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		login("zhangsan", "123456");
		assertEquals("zhangsan", mine.mine_username.getText().toString());
		assertTrue(mine.mine_head_iv.getDrawable() instanceof BitmapDrawable);
		assertEquals(View.VISIBLE, mine.mine_mylogonout.getVisibility());
		// A logged-in user 1 shows two club icons, and the saved info holds club 3.
		assertEquals(2, mine.mine_clubicon_gridview.getAdapter().getCount());
		User_Model u = user();
		assertEquals("1", u.getUid());
		assertEquals("zhangsan", details(u.getUtoken()).optJSONObject("result").optString("username"));
		User_Info_Model info = (User_Info_Model) Object_Operation.open(Const.USERFILE + File.separator + "user_info.obj");
		assertEquals("[3]", info.getInterest_clubs().toString());
	}

	@Test
	public void wrongPasswordAndRefreshLeaveTheUserOut() {
		Landing_Activity landing = landing();
		view(landing).landing_logon.performClick();
		Intent page = shadowOf(landing).getNextStartedActivityForResult().intent;
		RalvazoUserWebActivity web = open(page);
		// A wrong password ends on no button link, so the call gives null and the page stays open.
		assertNull(submitPage(web, "username", "zhangsan", "password", "654321"));
		idleFor(1000);
		assertFalse(web.isFinishing());
		// The refresh link finishes the page with result code 1000.
		openUrl(web, "enorthuser://button/refresh");
		assertEquals(1000, shadowOf(web).getResultCode());
		// On code 1000 the login screen shows a failure toast and opens the login page again with
		// request code 1.
		shadowOf(landing).receiveResult(page, 1000, shadowOf(web).getResultIntent());
		idleFor(100);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals(1, shadowOf(landing).getNextStartedActivityForResult().requestCode);
		assertFalse(IsLanding.Landing(landing));
		assertFalse(new File(Const.USERFILE, "user.obj").exists());
	}

	/** A new Weibo account goes through activation (binding it to wangwu); the same account then logs in at once. */
	@Test
	public void logsInWithSinaWeibo() {
		// A Weibo account never seen before is sent to activation, with request code 2.
		Landing_Activity landing = sinaLogin("sina_9001");
		waitFor(() -> shadowOf(landing).peekNextStartedActivityForResult() != null);
		IntentForResult active = shadowOf(landing).getNextStartedActivityForResult();
		assertEquals(2, active.requestCode);
		RalvazoUserWebActivity web = open(active.intent);
		// Logging in on the activation page binds the account to uid 3.
		assertEquals("enorthuser://button/login_success", submitPage(web, "username", "wangwu", "password", "123456"));
		waitFor(web::isFinishing);
		shadowOf(landing).receiveResult(active.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
		waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("3", user().getUid());
		assertEquals("sina_9001", details(user().getUtoken()).optJSONObject("result").optString("sina"));

		// Cleared so that the wait below sees only the second login's toast.
		ShadowToast.reset();
		Landing_Activity again = sinaLogin("sina_9001");
		waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
		// Once the account is bound, no activation page is started.
		assertNull(shadowOf(again).getNextStartedActivityForResult());
		assertEquals("3", user().getUid());
	}

	@Test
	public void qqButtonAsksTheQqSignIn() {
		Landing_Activity landing = landing();
		view(landing).landing_tengxun.performClick();
		// the stand-in's QQ sign-in is always cancelled
		waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(IsLanding.Landing(landing));
	}

	@Test
	public void leavingTheUserCentreAndComingBackKeepsItsPage() {
		Landing_Activity landing = landing();
		view(landing).landing_logon.performClick();
		RalvazoUserWebActivity web = open(shadowOf(landing).getNextStartedActivityForResult().intent);
		WebView page = find(web.getWindow().getDecorView(), WebView.class);
		// a link on the login page leads on, and the user leaves the app there for a while
		String next = shadowOf(page).getLastLoadedUrl().replace("a=login", "a=findpassword");
		openUrl(web, next);
		leaveAndReturn();
		// Coming back shows the page the user left on, not the login page again.
		assertEquals(next, shadowOf(page).getLastLoadedUrl());
	}

	private Landing_Activity sinaLogin(String account) {
		Landing_Activity landing = landing();
		view(landing).landing_xinlang.performClick();
		// text1 takes the account id and button1 confirms it.
		Dialog weibo = ShadowDialog.getLatestDialog();
		((EditText) weibo.findViewById(android.R.id.text1)).setText(account);
		weibo.findViewById(android.R.id.button1).performClick();
		return landing;
	}

	@Test
	public void findsPasswordThroughTheUserCentre() {
		Landing_Activity landing = landing();
		view(landing).landing_forget.performClick();
		IntentForResult page = shadowOf(landing).getNextStartedActivityForResult();
		// Recovery is started with request code 3 and ends on the back link, after which the new
		// password 654321 logs in.
		assertEquals(3, page.requestCode);
		RalvazoUserWebActivity web = open(page.intent);
		assertEquals("enorthuser://button/back", submitPage(web, "username", "zhangsan", "email", "zhangsan@example.com",
				"password", "654321"));
		closeTop();
		login("zhangsan", "654321");
		assertEquals("1", user().getUid());
	}

	@Test
	public void logsOutFromTheMineTab() {
		// Logged in before the program starts, so the mine tab opens as a logged-in user.
		login("zhangsan", "123456");
		String token = user().getUtoken();
		MainActivity_VC main = mainScreen();
		Mine mine = mineTab(main);
		assertEquals("zhangsan", mine.mine_username.getText().toString());
		mine.mine_mylogonout.performClick();
		// Logout asks for confirmation first.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "退出登陆".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("游客", mine.mine_username.getText().toString());
		assertEquals(View.GONE, mine.mine_mylogonout.getVisibility());
		// Logout removes the whole user folder and ends the token on the server too.
		assertFalse(new File(Const.USERFILE).exists());
		assertEquals("200003", details(token).optString("error"));
	}

	/**
	 * A dead token: the personal-info screen's avatar upload gets 200003 (login opens over it); back from there, its
	 * details upload on leaving gets 200003 again, now with the mine tab in front.
	 */
	@Test
	public void staleTokenLogsOutAndOpensLogin() {
		login("zhangsan", "123456");
		MainActivity_VC main = mainScreen();
		mineTab(main).mine_head_iv.performClick();
		ChangePersonalInfo_VC info = openNext();
		revoke(user().getUtoken());
		// Request 2 with a bitmap under data starts the avatar upload with the revoked token.
		shadowOf(info).callOnActivityResult(2, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		waitFor(() -> ShadowToast.showedToast("登陆超时，请重新登录"));
		Landing_Activity landing = openNext();
		// The timeout clears the saved login before login is opened.
		assertFalse(IsLanding.Landing(info));
		assertFalse(new File(Const.USERFILE, "user.obj").exists());

		ShadowToast.reset();
		view(landing).landing_back.performClick();
		closeTop();
		// Leaving the info screen uploads its details. This meets the dead token again, and login
		// is now started from main.
		info.onBackPressed();
		closeTop();
		waitFor(() -> ShadowToast.showedToast("登陆超时，请重新登录"));
		assertEquals(Landing_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
