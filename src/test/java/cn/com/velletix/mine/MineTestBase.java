package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.view.Mine;

/** Opens the mine tab from the program's start; helpers the mine jobs share. */
public abstract class MineTestBase extends AppTestBase {

	protected MainActivity_VC main;

	/** Starts the app, lets the splash close, taps tab 5 and returns the mine tab's view. */
	protected Mine openMine() {
		main = startApp();
		waitFor(() -> splash.isFinishing());
		main.findViewById(R.id.menu_checkview_five).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null
				&& main.getSupportFragmentManager().findFragmentByTag("mine").isResumed());
		return (Mine) ((ViewGroup) main.getSupportFragmentManager().findFragmentByTag("mine").getView()).getChildAt(0);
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
}
