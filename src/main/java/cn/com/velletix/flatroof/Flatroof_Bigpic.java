/*
 * Full-screen viewer for one picture whose URL arrives in the "pic" intent extra. onCreate fetches
 * the bitmap with returnBitMap on a worker thread. On the UI thread, show then picks one of two
 * layouts: a scrolling one when the scaled picture is taller than the screen, otherwise one that
 * centres it vertically at screen width. Screen size comes from values stored in
 * MySharedPreferences. Tapping the picture's container closes the screen.
 */
package cn.com.velletix.flatroof;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.MyScrollView;
import cn.com.velletix.tools.MySharedPreferences;
import cn.com.velletix.view.Flatroof_bigpic;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.tsz.afinal.FinalBitmap;

public class Flatroof_Bigpic extends Activity {
	private RelativeLayout flatroof_bigpic_rl;
	private ImageView flatroof_bigpic_iv;
	private MyScrollView flatroof_bigpic_sc;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;
	private Flatroof_bigpic flatroof_bigpic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = this.getIntent().getExtras();
		// The launching intent must carry extras. A missing or bad "pic" value only ends as a null
		// bitmap, and so as finish().
		final String pic = extras.getString("pic");
		// downloaded once, off the UI thread; shown on it (no picture: the screen closes)
		new Thread() {
			public void run() {
				final Bitmap bitmap = returnBitMap(pic);
				runOnUiThread(new Runnable() {
					public void run() {
						if (bitmap == null) {
							finish();
						} else {
							show(bitmap);
						}
					}
				});
			}
		}.start();
	}

	private void show(Bitmap bitmap) {
		int ScreenW_pic = bitmap.getWidth();
		int ScreenH_pic = bitmap.getHeight();
		int ScreenW = new MySharedPreferences(Flatroof_Bigpic.this)
				.getSharedPreferencesContent_screenW();
		int ScreenH = new MySharedPreferences(Flatroof_Bigpic.this)
				.getSharedPreferencesContent_screenH();
		// picture scaled by the whole-number factor that still fits the screen width
		int b = ScreenW_pic * (int) Math.floor(ScreenW / ScreenW_pic);
		int h = ScreenH_pic * (int) Math.floor(ScreenW / ScreenW_pic);
		
		// In that example 1600 exceeds 1280, so the picture goes into the scrolling layout at b by
		// h, centred horizontally.
		if (h > ScreenH) {
		setContentView(R.layout.flatroof_bigpic);
		flatroof_bigpic_sc = (MyScrollView) this
				.findViewById(R.id.flatroof_bigpic_sc);
		flatroof_bigpic_rl = (RelativeLayout) this
				.findViewById(R.id.flatroof_bigpic_rl);
		flatroof_bigpic_iv = new ImageView(this);
		flatroof_bigpic_iv.setId(1);
		RelativeLayout.LayoutParams flatroof_bigpic_iv_paramd = 
				new RelativeLayout.LayoutParams(b, h);
		flatroof_bigpic_iv_paramd.addRule(RelativeLayout.CENTER_HORIZONTAL);
		flatroof_bigpic_iv.setLayoutParams(flatroof_bigpic_iv_paramd);
		flatroof_bigpic_iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		flatroof_bigpic_rl.addView(flatroof_bigpic_iv);
		} else {
			setContentView(R.layout.flatroof_bigpic_a);
			flatroof_bigpic_rl=(RelativeLayout) findViewById(R.id.flatroof_bigpic_r2);
			flatroof_bigpic_iv=new ImageView(Flatroof_Bigpic.this);
			flatroof_bigpic_iv.setId(2);
			// Full screen width, keeping the aspect ratio: a 300x500 picture on a 720-wide screen
			// gets 720*500/300 = 1200 in height.
			RelativeLayout.LayoutParams flatroof_bigpic_iv_paramd=
					new RelativeLayout.LayoutParams(ScreenW, ScreenW*ScreenH_pic/ScreenW_pic);
					flatroof_bigpic_iv_paramd.addRule(RelativeLayout.CENTER_VERTICAL);
					flatroof_bigpic_iv.setLayoutParams(flatroof_bigpic_iv_paramd);
					flatroof_bigpic_rl.addView(flatroof_bigpic_iv);
		}
		
		// The bitmap is a background, so it is stretched to whatever size the layout params gave
		// the view.
		flatroof_bigpic_iv.setBackgroundDrawable(new BitmapDrawable(
				getResources(), bitmap));
		flatroof_bigpic_rl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flatroof_Bigpic.this.finish();
			}
		});
	}

	/**
	 * This is a blocking download, so it must run off the UI thread, as onCreate does. It returns
	 * null when the URL cannot be built, when the connection fails, or when BitmapFactory cannot
	 * decode the data. If the URL cannot be built, myFileUrl stays null and the resulting
	 * exception is caught in the second block.
	 */
	public Bitmap returnBitMap(String url) {
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try {
			myFileUrl = new URL(url);
		} catch (Exception e) {
			e.printStackTrace();
		}

		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			is = conn.getInputStream();

			bitmap = BitmapFactory.decodeStream(is);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed before the connection is disconnected, and each step is skipped
			// if it was never opened.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}

		return bitmap;
	}
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below, so the Umeng analytics library sees when the
		// page starts and stops.
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
