package cn.com.velletix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.android.entwsuserman.activity.RalvazoUserWebActivity;
import cn.com.velletix.logon.Landing_Activity;

import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.tools.Const;
import cn.com.velletix.view.Landing;
import stubserver.StubServer;

/**
 * Base of the job tests: the stand-in server runs on a free port, and tjt.server points at it
 * before any app class reads it (Robolectric keeps one class loader, so one server, per sandbox).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static final StubServer server;
	static {
		try {
			server = StubServer.start(0);
		} catch (java.io.IOException e) {
			throw new ExceptionInInitializerError(e);
		}
		System.setProperty("tjt.server", server.getBaseUrl());
	}

	/** The splash that the last startApp() opened. */
	protected Activity splash;
	/** The activities opened in this test, as the system stacks them: the top one last. */
	private final List<ActivityController<?>> stack = new ArrayList<>();

	@Before
	public void resetServer() {
		server.reset();
		delete(new File(Const.FILE));
		new File(Const.USERFILE).mkdirs();
	}

	/** Const.FILE stays the first test's folder for the whole JVM: each test starts it empty, as MainActivity_VC leaves it. */
	private static void delete(File f) {
		File[] in = f.listFiles();
		for (int i = 0; in != null && i < in.length; i++) {
			delete(in[i]);
		}
		f.delete();
	}

	@After
	public void closeActivities() {
		for (ActivityController<?> c : stack) {
			c.close();
		}
	}

	/** Idles the main looper until done holds (replies from the server arrive there); fails after 10 s. */
	protected static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Moves the clock on by ms, running what falls due on the main looper. */
	protected static void idleFor(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** The first view of class c in the tree under root (the views are built in code, their parts are public fields). */
	protected static <T extends View> T find(View root, Class<T> c) {
		if (c.isInstance(root)) {
			return c.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), c);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Opens the activity the intent names over the top one (which is paused and stopped), as the system would. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T open(Intent intent) {
		if (!stack.isEmpty()) {
			stack.get(stack.size() - 1).pause().stop();
		}
		try {
			Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
			stack.add(controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the activity that the top one started last. */
	protected <T extends Activity> T openNext() {
		return open(shadowOf(stack.get(stack.size() - 1).get()).getNextStartedActivity());
	}

	/** Waits until the top activity finishes, destroys it and brings back the one below. */
	protected void closeTop() {
		ActivityController<?> top = stack.remove(stack.size() - 1);
		waitFor(() -> top.get().isFinishing());
		top.close();
		if (!stack.isEmpty()) {
			stack.get(stack.size() - 1).restart().resume();
		}
	}

	/** The user leaves the top screen for another app and comes back to it. */
	protected void leaveAndReturn() {
		stack.get(stack.size() - 1).pause().stop().restart().resume();
	}

	/**
	 * Logs in as the user through the login screen, opened over the top activity, and the user centre's page; returns
	 * at "登录成功" with the login screen closed.
	 */
	protected void login(String username, String password) {
		Landing_Activity landing = open(new Intent(RuntimeEnvironment.getApplication(), Landing_Activity.class));
		find(landing.getWindow().getDecorView(), Landing.class).landing_logon.performClick();
		Intent page = shadowOf(landing).getNextStartedActivityForResult().intent;
		RalvazoUserWebActivity web = open(page);
		submitPage(web, "username", username, "password", password);
		waitFor(web::isFinishing);
		int toasts = ShadowToast.shownToastCount();
		shadowOf(landing).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
		closeTop();
		waitFor(() -> ShadowToast.shownToastCount() > toasts && "登录成功".equals(ShadowToast.getTextOfLatestToast()));
		closeTop();
	}

	/**
	 * Does the part of the page the screen's WebView loaded, as a browser would: posts the form fields (name, value, ...)
	 * to its URL and, when the server answers with a redirect, hands its Location to the screen. Returns the Location.
	 */
	protected static String submitPage(Activity screen, String... fields) {
		WebView view = find(screen.getWindow().getDecorView(), WebView.class);
		try {
			HttpURLConnection c = post(shadowOf(view).getLastLoadedUrl(), fields);
			String location = c.getHeaderField("Location");
			c.disconnect();
			if (location != null) {
				openUrl(screen, location);
			}
			return location;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** The page in the screen's WebView navigates to url: the screen's WebViewClient decides. */
	protected static void openUrl(Activity screen, String url) {
		WebView view = find(screen.getWindow().getDecorView(), WebView.class);
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
	}

	/**
	 * Posts a call to the stand-in server as the app does (path "/app/index.php" or "/user/index.php"; params are
	 * name, value, ...; key is the MD5 of recipe) and returns the reply's first row.
	 */
	protected static JSONObject api(String path, String recipe, String... params) {
		String[] all = Arrays.copyOf(params, params.length + 2);
		all[params.length] = "key";
		all[params.length + 1] = StubServer.key(recipe);
		try (Scanner in = new Scanner(post(server.getBaseUrl() + path, all).getInputStream(), "UTF-8")) {
			return new JSONArray(in.useDelimiter("\\A").next()).getJSONObject(0);
		} catch (IOException | JSONException e) {
			throw new AssertionError(e);
		}
	}

	/** A form POST of the fields (name, value, ...) to url, redirects not followed; the answer is not read yet. */
	private static HttpURLConnection post(String url, String... fields) throws IOException {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setInstanceFollowRedirects(false);
		c.setDoOutput(true);
		c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
		return c;
	}

	/** Starts the app from the manifest's launcher, waits for its tab bar and opens the splash over it. */
	protected MainActivity_VC startApp() {
		Context app = RuntimeEnvironment.getApplication();
		MainActivity_VC main = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		splash = openNext();
		return main;
	}
}
