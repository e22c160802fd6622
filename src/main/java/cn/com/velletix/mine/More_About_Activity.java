/*
 * Builds the about screen in code from More_about and wires its back control to close the
 * activity. It fills the version text from the installed package's versionName; if that lookup
 * throws, the text keeps whatever the view set.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.More_about;

/**
 * 关于页面: shows the app's version name.
 */
public class More_About_Activity extends Activity {
	private More_about more_about;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		more_about = new More_about(this, MyApplication.pro);
		setContentView(more_about);
		more_about.more_about_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		try {
			more_about.more_about_tv_version.setText(getPackageManager()
					.getPackageInfo(getPackageName(), 0).versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
