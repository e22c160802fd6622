package cn.com.velletix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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

	/** Launches the activity that from started last (see launch). */
	protected <T extends Activity> T launchNext(Activity from) {
		return launch(shadowOf(from).getNextStartedActivity());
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
