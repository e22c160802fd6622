/*
 * Main activity that sets up the shared scale factors, the push, analytics and feedback services,
 * the message service, the club list download and the local folders. It then adds
 * Bottom_Fragment_VC once the container has been measured. On the first global layout it compares
 * the screen with a 480x800, 1.5-density design and stores the ratios in MyApplication.pro and
 * pro_height, which the bottom fragment reads for its bar height. The back key asks for
 * confirmation before finishing.
 */
package cn.com.velletix.tianjintong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.club.Club_JsonAnalysis;
import cn.com.velletix.push.Utils;
import cn.com.velletix.service.GetMessage_Service;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.UIScreenCalculation;

import com.baidu.android.pushservice.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class MainActivity_VC extends MainActivity_BC {

	private MyApplication myApplication;
	private FrameLayout frameLayout;
	private Bottom_Fragment_VC bottom_Fragment;
	private FinalHttp finalHttp;

	private boolean hasMeasured = false;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_main);

		myApplication = (MyApplication) getApplication();
		frameLayout = (FrameLayout) findViewById(R.id.slidingMenu);

		// The listener stays registered, so isFirst limits the ratio calculation to the first
		// layout pass; later passes do nothing.
		frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			boolean isFirst = true;

			@Override
			public void onGlobalLayout() {

				if (isFirst) {
					isFirst = false;
					UIScreenCalculation uiCalculation = new UIScreenCalculation();

					/**************************************************
					 * ui标准尺寸
					 */
					uiCalculation.putUI_W_H_D(480, 800, 1.5f);

					/**************************************************
					 * 获取分辨率
					 */
					DisplayMetrics metric = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metric);

					uiCalculation.putScreen_W_H_D(metric.widthPixels, metric.heightPixels, metric.density);

					/**************************************************
					 * 比例因子
					 */
					MyApplication.pro = uiCalculation.getScreenUIProportion();
					MyApplication.pro_height = uiCalculation.getScreenUIProportion_Height();
				}

			}
		});

		// 启动百度推送服务
		PushManager.startWork(getApplicationContext(), 0, Utils.getMetaValue(MainActivity_VC.this, "api_key"));
		// 开启错误统计
		MobclickAgent.onError(this);
		// 设置回复通知的方式
		UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);
		Intent service = new Intent(this, GetMessage_Service.class);
		startService(service);
		// Must be created before downClub, which issues its request through this instance right
		// away.
		finalHttp = new FinalHttp();
		downClub();
		File file = new File(Const.FILE);
		if (!file.exists()) {
			file.mkdirs();
		}
		File userFile = new File(Const.USERFILE);
		if (!userFile.exists()) {
			userFile.mkdirs();
		}

		// Begun here but committed inside onPreDraw; both it and the local frameLayout are final
		// so the listener can use them.
		final FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.slidingMenu);

		getImei();

		// The bottom fragment is added once the container has been measured
		ViewTreeObserver vto = frameLayout.getViewTreeObserver();
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				// onPreDraw runs before every frame, so hasMeasured limits the size capture and
				// fragment setup to the first one; returning true lets drawing go ahead each time.
				if (!hasMeasured) {
					// Stores the measured size first, because the fragment's init reads it to
					// place the tab bar.
					getScreeSize(frameLayout);
					hasMeasured = true;

					// Passes this activity in so the fragment's context field is set without
					// waiting for getActivity().
					bottom_Fragment = new Bottom_Fragment_VC(MainActivity_VC.this);
					t.replace(R.id.slidingMenu, bottom_Fragment);
					t.commit();

					onContentChanged();
				}
				return true;
			}
		});

	}

	/**
	 * Requests the club list with a key built as the MD5 of three joined strings; if hashing
	 * throws, the request is still sent with tokenString's initial value.
	 */
	private void downClub() {
		String tokenString = "";
		try {
			tokenString = MD5.getEncoderByMd5("Clubs" + "get_clubs" + "appkey");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		AjaxParams params = new AjaxParams();
		params.put("m", "Clubs");
		params.put("a", "get_clubs");
		params.put("key", tokenString);

		finalHttp.get(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				// Casts the response to String and passes it, with this activity, to
				// Club_JsonAnalysis.getClubs; failures only reach the superclass callback.
				String back = (String) t;
				Club_JsonAnalysis.getClubs(MainActivity_VC.this, back);
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
			}
		});
	}

	/**
	 * 重写back事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a back press (repeat count 0) opens the dialog, so holding the
		// key does not stack dialogs. Every key, back included, returns false without calling
		// super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			final AlertDialog isExit = new AlertDialog.Builder(this).create();
			isExit.setTitle("系统提示");
			isExit.setMessage("确定要退出吗");
			DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					switch (which) {
						case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
							isExit.cancel();
							break;
						case AlertDialog.BUTTON_POSITIVE:// "确定"第一个按钮退出应用程序
							// The positive button finishes this activity, and the negative button
							// only closes the dialog.
							MainActivity_VC.this.finish();
							break;
						default:
							break;
					}
				}
			};
			isExit.setButton("确定", listener);// 设置确定按钮
			isExit.setButton2("取消", listener);// 设置取消按钮
			isExit.show();// 显示对话框
		}

		return false;

	}

	@Override
	public void onResume() {
		super.onResume();
		// umeng stat
		MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		// umeng stat
		MobclickAgent.onPause(this);
	}

}
