/*
 * Builds the "more" settings screen: a push-notification toggle, links to the about, feedback,
 * share and recommended-app screens, and a cache-clearing action. The push toggle is updated
 * optimistically. A click flips push_type and posts it to the server, and the HTTP callback sends
 * a handler message that either saves the new value to the user_info file or flips it back.
 * onResume reloads the saved login and push state each time the screen shows. Cache clearing runs
 * on a worker thread and reports back through the same handler, so every view update happens on
 * the thread that created the handler.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.User_Info_Model;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.message.MessageList_Model;
import cn.com.velletix.message.Message_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.view.More;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.UMFeedbackService;

import java.io.File;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class Mine_more extends Activity implements View.OnClickListener {
	private MyApplication myApplication;
	
	// 逻辑控制
	private FinalHttp finalHttp;// AFinal网络框架网络操作相应的对象
	private FinalBitmap finalBitmap;// 图片缓存
	private FinalDb finalDb;
	/**
	 * Push state as the server expects it: "1" means on and "0" means off. It is reset in every
	 * onResume and flipped in onClick before the upload.
	 */
	private String push_type;
	private boolean isLanding;
	private String uToken;
	private User_Model user_Model;
	private Handler handler;
	private User_Info_Model user_Info_Model;

	// 布局相关
	private More more;// 整体布局
	private ImageView more_back;
	private ImageView more_push;
	private RelativeLayout more_about;
	private RelativeLayout more_feedback;
	private RelativeLayout more_shareapp;
	private RelativeLayout more_recommentapp;
	private RelativeLayout more_clearcache;
	private Dialog_View more_progressbar;

	/***** onCreate *****/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		more = new More(this, MyApplication.pro);
		setContentView(more);
		
		// Created in onCreate, so its messages are handled on the main thread. Message 0 means the
		// upload succeeded, 1 means the toggle must be undone, and 2 means the cache clear has
		// finished.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {

					if (push_type.equals("1")) {
						more_push.setImageResource(R.drawable.more_push_on);
					} else {
						more_push.setImageResource(R.drawable.more_push_off);
					}
					// The new push value is saved only after the server confirms it. The next
					// onResume then reads it back from user_info.obj.
					user_Info_Model.setPush(push_type);
					Object_Operation.save(Const.USERFILE + File.separator
							+ "user_info.obj", user_Info_Model);
				} else if (msg.what == 1) {
					// Undoes the flip made in onClick. For example, if the user switches from "0"
					// to "1" and the upload fails, this sets push_type back to "0" and shows the
					// off icon again.
					if (push_type.equals("1")) {
						push_type = "0";
						more_push.setImageResource(R.drawable.more_push_off);
					} else if (push_type.equals("0")) {
						push_type = "1";
						more_push.setImageResource(R.drawable.more_push_on);
					}
				} else if (msg.what == 2) {
					// Hides the progress view that the confirm button showed before clearCache
					// started.
					more_progressbar.setGone();
					Toast.makeText(Mine_more.this, "清理完成", Toast.LENGTH_SHORT)
							.show();

				}
				super.handleMessage(msg);
			}

		};
		more_back = more.more_back;
		more_push = more.more_push;
		more_about = more.more_about;
		more_feedback = more.more_feedback;
		more_shareapp = more.more_shareapp;
		more_recommentapp = more.more_recommentapp;
		more_clearcache = more.more_clearcache;
		more_progressbar = more.more_progressbar;

		finalHttp = new FinalHttp();
		finalDb = FinalDb.create(this);
		finalBitmap = FinalBitmap.create(this);

		more_back.setOnClickListener(this);
		more_push.setOnClickListener(this);
		more_about.setOnClickListener(this);
		more_feedback.setOnClickListener(this);
		more_shareapp.setOnClickListener(this);
		more_recommentapp.setOnClickListener(this);
		more_clearcache.setOnClickListener(this);

	}

	/*************** onResume ***********************/
	@Override
	protected void onResume() {

		// Runs on every resume, so a login or logout done on another screen is reflected here.
		isLanding = IsLanding.Landing(Mine_more.this);
		if (isLanding) {
			more_push.setClickable(true);
			user_Model = (User_Model) Object_Operation.open(Const.USERFILE + File.separator
					+ "user.obj");
			uToken = user_Model.getUtoken();

			user_Info_Model = (User_Info_Model) Object_Operation.open(Const.USERFILE
					+ File.separator + "user_info.obj");

			// With no saved user info, a default model is built whose push value is "1". The
			// toggle then starts as on.
			if (user_Info_Model == null) {
				user_Info_Model = new User_Info_Model(user_Model.getUid(), "1",
						"0", "0", null, null);

			}
			if ("0".equals(user_Info_Model.getPush())) {
				push_type = "0";
				more_push.setImageResource(R.drawable.more_push_off);
			} else if ("1".equals(user_Info_Model.getPush())) {
				push_type = "1";
				more_push.setImageResource(R.drawable.more_push_on);
			}
		} else {
			// While logged out, the toggle cannot be clicked and is shown off. This means
			// UpLoad_Push is never reached without a token.
			more_push.setClickable(false);
			push_type = "0";
			more_push.setImageResource(R.drawable.more_push_off);
		}
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/*************** 上传推送 **************************/
	private void UpLoad_Push() {
		String key = "";
		try {
			// The request signature is the MD5 of a fixed prefix joined to the user token. If
			// hashing throws, an empty key is sent.
			key = MD5.getEncoderByMd5("Useruser_modappkeytest" + uToken);

		} catch (Exception e) {
			e.printStackTrace();
		}

		AjaxParams params = new AjaxParams();
		params.put("m", "User");
		params.put("a", "user_mod");
		params.put("appid", "test");
		params.put("token", uToken);
		params.put("push", push_type);
		params.put("key", key);

		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// 解析失败时按推送失败处理
				JSONObject jsonObject = jsonArray == null ? null : (JSONObject) jsonArray.opt(0);
				String error = "";
				try {
					// Only the first element of the response array is read. If the array or object
					// is missing, the exception is caught and error stays "", so the response
					// counts as a failure.
					error = jsonObject.getString("error");

				} catch (Exception e) {
					e.printStackTrace();
				}

				if (error.equals("0")) {
					// 推送成功
					handler.sendEmptyMessage(0);
				} else {
					// 推送失败
					Error_Information.Error(Mine_more.this, error);
					// Sent after the error has been reported, so the toggle goes back to the state
					// the server still holds.
					handler.sendEmptyMessage(1);
				}

				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// 推送失败
				handler.sendEmptyMessage(1);

				super.onFailure(t, strMsg);
			}

		});
	}

	/***************** 点击事件 ***********************/
	@Override
	public void onClick(View v) {
		if (v == more_back) {
			finish();
		} else if (v == more_push) {
			// The flip happens before the request so that UpLoad_Push sends the requested state.
			// The handler undoes it if the request fails.
			if ("1".equals(push_type)) {
				push_type = "0";
			} else {
				push_type = "1";
			}
			UpLoad_Push();
		} else if (v == more_about) {
			Intent intent = new Intent(this, More_About_Activity.class);
			startActivity(intent);
		} else if (v == more_feedback) {
			UMFeedbackService.openUmengFeedbackSDK(this);
		} else if (v == more_shareapp) {
			Intent intent = new Intent(this, More_ShareApp_Activity.class);
			startActivity(intent);
		} else if (v == more_recommentapp) {
			Intent intent = new Intent(this, More_RecommendApp.class);
			startActivity(intent);
		} else if (v == more_clearcache) {
			new AlertDialog.Builder(this)  
			.setTitle("是否确定清除缓存") 
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
				@Override  
				public void onClick(DialogInterface dialog, int which) { 
					// 添加确定按钮点击事件  
					more_progressbar.setVisible();
					// Clearing runs off the UI thread. The progress view stays visible until
					// handler message 2 arrives.
					clearCache();
					}  
			}) 
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {  
					@Override  
					public void onClick(DialogInterface dialog, int which) {  
					// 添加取消按钮点击事件  
					dialog.cancel() ;
					}  
			}) 
			.create() 
			.show(); 
			
		}
	}

	/**************** 清理缓存 ************************/
	private void clearCache() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Removes Message_Model rows whose _id is not 0 and MessageList_Model rows whose
				// msgtoid is not '0'. It then empties only the in-memory bitmap cache.
				finalDb.deleteByWhere(Message_Model.class, "_id!=0");
				finalDb.deleteByWhere(MessageList_Model.class, "msgtoid!='0'");
				finalBitmap.clearMemoryCache();
				// This runs on the worker thread, so the toast and progress update are handed to
				// the handler instead of touching views here.
				handler.sendEmptyMessage(2);
			}
		}).start();

	}

	/**************** onPause **************************/
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
