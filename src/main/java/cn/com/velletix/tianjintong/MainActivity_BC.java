/*
 * Base activity with two helpers that persist the device ID and the measured container size to
 * shared preferences, where Bottom_Fragment_VC reads the size.
 */
package cn.com.velletix.tianjintong;

import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;

import cn.com.velletix.tools.MySharedPreferences;

public class MainActivity_BC extends FragmentActivity {

	private int screenW;
	private int screenH;

	private String imei;

	public void getImei() {
		TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		imei = tm.getDeviceId();
		new MySharedPreferences(this).setSharedPreferencesContent_imei(imei);
	}

	/**
	 * Must run after layout, since measured sizes are 0 before the first measure pass;
	 * MainActivity_VC calls it from its pre-draw listener.
	 */
	public void getScreeSize(FrameLayout frameLayout) {
		screenH = frameLayout.getMeasuredHeight();
		screenW = frameLayout.getMeasuredWidth();
		new MySharedPreferences(this).setSharedPreferencesContent_screenW(screenW);
		new MySharedPreferences(this).setSharedPreferencesContent_screenH(screenH);
	}

}
