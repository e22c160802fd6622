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
import cn.com.velletix.tools.Const;
import cn.com.velletix.view.Landing;

import cn.com.velletix.tianjintong.MainActivity_VC;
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
	private final List<ActivityController<?>> started = new ArrayList<>();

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
		for (ActivityController<?> c : started) {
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

	/** Creates, starts and resumes the activity the intent names, as the system would; closed after the test. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T launch(Intent intent) {
		try {
			Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
			started.add(controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen goes behind another one: paused and stopped. */
	protected void cover(Activity a) {
		controller(a).pause().stop();
	}

	/** The screen comes back to the front, as when the one above it closes. */
	protected void uncover(Activity a) {
		controller(a).restart().start().resume();
	}

	/** The screen closes: paused, stopped and destroyed. */
	protected void close(Activity a) {
		ActivityController<?> c = controller(a);
		started.remove(c);
		c.close();
	}

	private ActivityController<?> controller(Activity a) {
		for (ActivityController<?> c : started) {
			if (c.get() == a) {
				return c;
			}
		}
		throw new AssertionError("not launched: " + a);
	}

	/** Launches the activity that from started last (see launch). */
	protected <T extends Activity> T launchNext(Activity from) {
		return launch(shadowOf(from).getNextStartedActivity());
	}

	/** Logs in as the user through the login screen and the user centre's page; returns at "登录成功". */
	protected void login(String username, String password) {
		Landing_Activity landing = launch(new Intent(RuntimeEnvironment.getApplication(), Landing_Activity.class));
		((Landing) ((ViewGroup) landing.findViewById(android.R.id.content)).getChildAt(0)).landing_logon.performClick();
		Intent page = shadowOf(landing).getNextStartedActivityForResult().intent;
		RalvazoUserWebActivity web = launch(page);
		submitPage(web, "username", username, "password", password);
		waitFor(web::isFinishing);
		int toasts = ShadowToast.shownToastCount();
		shadowOf(landing).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
		waitFor(() -> ShadowToast.shownToastCount() > toasts && "登录成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Does the part of the page the screen's WebView loaded, as a browser would: posts the form fields (name, value, ...)
	 * to its URL and, when the server answers with a redirect, hands its Location to the screen. Returns the Location.
	 */
	protected static String submitPage(Activity screen, String... fields) {
		WebView view = webView(screen.getWindow().getDecorView());
		try {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < fields.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
			c.setInstanceFollowRedirects(false);
			c.setDoOutput(true);
			c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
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
		WebView view = webView(screen.getWindow().getDecorView());
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
	}

	private static WebView webView(View v) {
		if (v instanceof WebView) {
			return (WebView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			WebView w = webView(((ViewGroup) v).getChildAt(i));
			if (w != null) {
				return w;
			}
		}
		return null;
	}

	/**
	 * Posts a call to the stand-in server as the app does (path "/app/index.php" or "/user/index.php"; params are
	 * name, value, ...; key is the MD5 of recipe) and returns the reply's first row.
	 */
	protected static JSONObject api(String path, String recipe, String... params) {
		String[] all = Arrays.copyOf(params, params.length + 2);
		all[params.length] = "key";
		all[params.length + 1] = StubServer.key(recipe);
		try {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < all.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(all[i]).append('=').append(URLEncoder.encode(all[i + 1], "UTF-8"));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
			try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
				return new JSONArray(in.useDelimiter("\\A").next()).getJSONObject(0);
			}
		} catch (IOException | JSONException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the app from the manifest's launcher, waits for its tab bar and opens the splash (left in splash). */
	protected MainActivity_VC startApp() {
		Context app = RuntimeEnvironment.getApplication();
		MainActivity_VC main = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		splash = launchNext(main);
		return main;
	}
}
