package cn.com.velletix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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
	/** The activities opened in this test, as the system stacks them: the top one last. */
	private final List<ActivityController<?>> stack = new ArrayList<>();

	@Before
	public void resetServer() {
		server.reset();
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

	/** Starts the app from the manifest's launcher, waits for its tab bar and opens the splash over it. */
	protected MainActivity_VC startApp() {
		Context app = RuntimeEnvironment.getApplication();
		MainActivity_VC main = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		splash = openNext();
		return main;
	}
}
