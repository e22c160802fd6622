package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.view.Changepersonalinfo;
import cn.com.velletix.view.Mine;

/** Opens the mine tab from the program's start; helpers the mine jobs share. */
public abstract class MineTestBase extends AppTestBase {

	protected MainActivity_VC main;
	/** An exception that ends an app thread would end the app on a device. */
	private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

	@Before
	public void watchThreads() {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
	}

	@After
	public void noThreadCrashed() {
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertEquals("app threads that crashed", "[]", crashes.toString());
	}

	/** Starts the app, lets the splash close by itself, taps tab 5 and returns the mine tab's view. */
	protected Mine openMine() {
		main = startApp();
		closeTop();
		main.findViewById(R.id.menu_checkview_five).performClick();
		waitFor(() -> find(main.getWindow().getDecorView(), Mine.class) != null);
		return find(main.getWindow().getDecorView(), Mine.class);
	}

	/** Hands the result of top (once it finished) to below, which started it, and closes top. */
	protected void returnResult(Activity top, Activity below) {
		waitFor(() -> top.isFinishing());
		shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
		closeTop();
	}

	/** Leaves the personal-info screen on top by its back button and waits for the save it sends as it closes. */
	protected void leaveInfo(ChangePersonalInfo_VC info) {
		int toasts = ShadowToast.shownToastCount();
		MineTestBase.<Changepersonalinfo>content(info).change_back.performClick();
		closeTop();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
	}

	/** The code-built view an activity shows. */
	@SuppressWarnings("unchecked")
	protected static <T extends View> T content(Activity a) {
		return (T) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The activity from last started, checked to be of class c. */
	protected static Intent next(Activity from, Class<?> c) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	/** The user's own profile as the user centre holds it. */
	protected static JSONObject profile(String uid) {
		String token = server.tokenFor(uid);
		return api("/user/index.php", "Userget_userappkeytest" + token, "m", "User", "a", "get_user", "appid", "test", "uid", token,
				"istoken", "1").optJSONObject("result");
	}

	/** Logs in, then opens the mine tab. */
	protected Mine loginFromMine(String user, String password) {
		Mine mine = openMine();
		login(user, password);
		return mine;
	}
}
