/*
 * Shows the splash screen, fetches the activity category menu and then the latest version, and
 * either offers an upgrade or closes after a minimum display time. init sets up a main-thread
 * Handler that both a once-a-second Timer and the download thread talk to: message 0 counts ticks
 * and message 1 opens the upgrade dialog. With a network, getBroadcast_Menu leads to getNewAppInfo
 * and then upDate, which picks either the dialog or finishLoading. Accepting the dialog downloads
 * the APK on a worker thread, installs it only if its signatures match this app, and then exits
 * the process.
 */
package cn.com.velletix.loading;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.broadcast.Broadcast_Menu_JsonAnalysis;
import cn.com.velletix.tianjintong.Bottom_Fragment_VC;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.IsOrNoNet;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.MySharedPreferences;
import cn.com.velletix.view.Loading;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Loading_Activity extends Activity {
	private MyApplication myApplication;
	private Loading loading;

	private ImageView loading_logo, Loading_word;
	private Animation myAnimation, myAnimation_Translate;
	private int screenW;
	private String configPath;
	/**
	 * Seconds since the splash started, counted by handler ticks; finishLoading reads it, and the
	 * handler closes the screen when it reaches 100.
	 */
	private int timer_num = 0;
	private FinalHttp finalHttp;
	NewAppInfo newAppInfo;
	private Handler handler;
	private Timer timer;
	private TimerTask task;

	/**
	 * Created only when the user accepts the upgrade, and it must exist before downFile runs.
	 */
	private ProgressDialog pBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		myApplication = (MyApplication) getApplication();
		loading = new Loading(this, MyApplication.pro);
		setContentView(loading);
		finalHttp = new FinalHttp();
		MySharedPreferences prefs = new MySharedPreferences(this);
		screenW = prefs.getSharedPreferencesContent_screenW();
		init();

	}

	private void init() {
		// Created here on the main thread so the timer and worker threads can post UI work through
		// it.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					timer_num = timer_num + 1;
					// After 100 one-second ticks the screen gives up with a network warning; this
					// is how it closes when there is no network or the version check fails.
					if (timer_num >= 100) {
						Toast.makeText(Loading_Activity.this, "无法连接到网络，请检查网络配置",
								Toast.LENGTH_SHORT).show();
						finish();
					}
				} else if (msg.what == 1) {
					// Stops the ticks so the 100-tick limit cannot close the screen while the
					// dialog is open.
					if (timer != null) {
						timer.cancel();
					}
					AlertDialog.Builder aDialog = new AlertDialog.Builder(
							Loading_Activity.this);
					aDialog.setTitle("版本升级");
					aDialog.setMessage("是否升级版本？");
					aDialog.setPositiveButton("升级",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									pBar = new ProgressDialog(
											Loading_Activity.this);
									pBar.setTitle("正在下载");
									pBar.setMessage("请稍候...");
									pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
									downFile(newAppInfo.getUrl());
								}
							});
					aDialog.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0,
										int arg1) {
									finish();
								}
							});
					aDialog.show();
				}
				super.handleMessage(msg);
			}
		};
		loading_logo = loading.loading_logo;
		Loading_word = loading.loading_word;
		File f = new File(Const.FILE);
		configPath = Const.FILE + File.separator + "config.obj";
		if (!f.exists()) {
			f.mkdirs();
		}

		// Slides the word image in once, from screenW pixels to the right over 500 ms.
		myAnimation_Translate = new TranslateAnimation(screenW, 0, 0, 0);
		myAnimation_Translate.setDuration(500);
		myAnimation_Translate.setInterpolator(new LinearInterpolator());
		myAnimation_Translate.setRepeatCount(0);
		Loading_word.startAnimation(myAnimation_Translate);
		myAnimation = AnimationUtils.loadAnimation(this, R.anim.load);
		loading_logo.startAnimation(myAnimation);

		if (Bottom_Fragment_VC.handler != null) {
			// Sends message 0 to Bottom_Fragment_VC's static handler, only when that handler has
			// been set.
			Bottom_Fragment_VC.handler.sendEmptyMessage(0);
		}

		task = new TimerTask() {
			public void run() {
				handler.sendEmptyMessage(0);
			}
		};
		// A daemon timer, so it does not keep the process alive; its first tick comes after 1 s,
		// then one every 1 s.
		timer = new Timer(true);
		timer.schedule(task, 1000, 1000);
		if (IsOrNoNet.isNetworkAvailable(this)) {
			getBroadcast_Menu();
		}

	}

	/* 获取活动分类菜单，完成后检查版本更新 */
	private void getBroadcast_Menu() {
		String key = "";
		try {
			// The key is the MD5 of the m and a values followed by appkey; if hashing throws, an
			// empty key is sent.
			key = MD5.getEncoderByMd5("Activitytype_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "type_list");
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {

				String back = (String) t;
				Broadcast_Menu_JsonAnalysis.getBroadcase_Menu(Loading_Activity.this, back);

				getNewAppInfo();
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// The version check runs whether or not the menu request succeeds.
				getNewAppInfo();
				super.onFailure(t, strMsg);
			}

		});

	}

	// 用ProgressDialog显示下载状态
	public void downFile(final String url) {
		pBar.show();
		// Network and file I/O run off the main thread, and the results come back through
		// handler.post in down or downFailed.
		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				try {
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					long length = entity.getContentLength();
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					try {
					if (is != null) {

						// Writes the APK to the root of external storage, replacing any earlier
						// file of the same name.
						File file = new File(Environment.getExternalStorageDirectory(), "ralvazo_tianjintong.apk");

						fileOutputStream = new FileOutputStream(file);

						byte[] buf = new byte[1024];
						int ch = -1;
						int count = 0;
						while ((ch = is.read(buf)) != -1) {
							fileOutputStream.write(buf, 0, ch);
							count += ch;

						}

					}
					fileOutputStream.flush();
					} finally {
						// The nested finally closes the input stream even if closing the output
						// stream throws.
						try {
							if (fileOutputStream != null) {
								fileOutputStream.close();
							}
						} finally {
							if (is != null) {
								is.close();
							}
						}
					}

					down();

				} catch (ClientProtocolException e) {
					e.printStackTrace();
					downFailed();
				} catch (IOException e) {
					e.printStackTrace();
					downFailed();
				}

			}
		}.start();

	}

	// 取消下载对话框显示
	protected void down() {
		handler.post(new Runnable() {
			public void run() {
				// The whole process exits after the install starts, or after it is skipped because
				// the signature check fails.
				pBar.cancel();
				update();
				System.exit(0);
			}

		});
	}

	private void downFailed() {
		handler.post(new Runnable() {
			public void run() {
				pBar.cancel();
				Toast.makeText(Loading_Activity.this, "下载失败", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}

	// 安装文件
	protected void update() {
		File apk = new File(Environment.getExternalStorageDirectory(), "ralvazo_tianjintong.apk");
		if (!isSignedLikeThisApp(apk)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		startActivity(intent);
	}

	private boolean isSignedLikeThisApp(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		// The archive must parse, carry at least one signature and have this app's package name.
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals needs the same number of signatures in the same order, each equal to
			// its match.
			return Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/* 检查软件更新 */
	private void getNewAppInfo() {
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Configversionappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Config");
		params.put("a", "version");
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String back = (String) t;
				newAppInfo = NewAppInfo_JsonAnalysis.NewAppInfo_JsonAnalysis(back);
				if (newAppInfo != null) {
					upDate(newAppInfo);
				}

			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// On failure nothing else happens, so only the 100-tick limit closes the screen.
				super.onFailure(t, strMsg);
			}

		});

	}

	private void upDate(NewAppInfo newInfo) {
		int version = 0;
		PackageInfo packInfo;
		PackageManager packageManager = getPackageManager();
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			version = packInfo.versionCode;

		} catch (Exception e) {
			e.printStackTrace();
		}
		int newVersion;
		if (newInfo == null) {
			newVersion = version;
		} else {
			// Keeps only the digits of the server's version code, so "v1.2.3" becomes 123; with no
			// digits the current version is used and no upgrade is offered.
			String digits = newInfo.getVersioncode().replaceAll("\\D+", "").replaceAll("\r", "").replaceAll("\n", "").trim();
			newVersion = digits.length() == 0 ? version : Integer.parseInt(digits);
		}

		// For example, installed version 12 against server version 13 opens the upgrade dialog,
		// while 13 against 13 closes the splash.
		if (version < newVersion) {

			handler.sendEmptyMessage(1);

		} else {
			finishLoading();
		}
	}

	private void finishLoading() {

		// Keeps the splash up for at least 5 s. For example, with timer_num at 2 it sleeps 3 s
		// before closing; from 5 on it closes at once.
		if (timer_num < 5) {

			// The wait runs on its own thread so the main thread and its animations keep going.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep((5 - timer_num) * 1000);
					} catch (Exception e) {

						e.printStackTrace();
					}
					finish();
				}
			}).start();
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops further ticks once the activity is destroyed.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returns false without calling super, so the back key does not close the splash.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call so the Umeng analytics library can time each visit.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
