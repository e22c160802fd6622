package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.view.Landing;
import cn.com.velletix.view.Mine;

import stubserver.StubServer;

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
	/**
	 * Does a user-centre page's part: posts the form fields (name, value, ...) to the URL the
	 * page's WebView loaded and hands the redirect it answers (returned; null when the page
	 * answers with the form again) to the page's WebViewClient.
	 */
	protected static String submitPage(Activity page, String... fields) {
		WebView web = (WebView) ((ViewGroup) content(page)).getChildAt(0);
		try {
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < fields.length; i += 2)
				body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
			HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
			c.setInstanceFollowRedirects(false);
			c.setDoOutput(true);
			c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
			String location = c.getHeaderField("Location");
			c.disconnect();
			if (location != null)
				shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, location);
			return location;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** The reply's result of a call to the server (m, a, the key recipe's tail, then params). */
	protected static JSONObject call(String base, String m, String a, String keyTail, String... params) {
		try {
			StringBuilder q = new StringBuilder("?m=" + m + "&a=" + a + "&key=" + StubServer.key(m + a + "appkey" + keyTail));
			for (int i = 0; i < params.length; i += 2)
				q.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
			HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + base + q).openConnection();
			String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			JSONObject row = new JSONArray(reply).getJSONObject(0);
			assertEquals(reply, "0", row.getString("error"));
			return row.optJSONObject("result");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The user's own profile as the user centre holds it. */
	protected static JSONObject profile(String uid) {
		String token = server.tokenFor(uid);
		return call("/user/index.php", "User", "get_user", "test" + token, "appid", "test", "uid", token, "istoken", "1");
	}

	// TODO replace with AppTestBase.login once it lands
	protected Mine loginFromMine(String user, String password) {
		Mine mine = openMine();
		mine.mine_head_iv.performClick();
		Landing_Activity landing = openNext();
		MineTestBase.<Landing>content(landing).landing_logon.performClick();
		Activity page = openNext();
		assertNotNull(submitPage(page, "username", user, "password", password));
		returnResult(page, landing);
		closeTop();
		return mine;
	}
}
