package cn.com.ralvazo.android.entwsuserman.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.com.ralvazo.android.entwsuserman.common.ComUtil;
import cn.com.ralvazo.android.entwsuserman.common.Constant;
import cn.com.ralvazo.android.entwsuserman.common.PostBean;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class RalvazoUserWebActivity extends Activity {
	private WebView webView;
	/**
	 * Set from the launching intent in onStart; appid, appkey and code are reused by Login_success
	 * to build its signed token request.
	 */
	private String appid = "";
	private String appkey = "";
	private String code = "";
	private String vendortype = "";
	private String openid = "";
	private String token = "";
	private String expires = "";
	private String username = "";

	/**
	 * Replaced on every page start, so a chain of redirects leaves only the latest spinner on
	 * screen.
	 */
	private ProgressDialog dialog;

	@SuppressLint("HandlerLeak")
	private Handler loginHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 0) {
				Bundle bundle = msg.getData();
				String uid = bundle.getString("uid");
				String token = bundle.getString("token");
				String expires = bundle.getString("expires");
				String status = bundle.getString("status");

				Intent data = new Intent();
				data.putExtra("uid", uid);
				data.putExtra("token", token);
				data.putExtra("expires", expires);
				data.putExtra("status", status);

				RalvazoUserWebActivity.this.setResult(0, data);
				RalvazoUserWebActivity.this.finish();
			} else {
				RalvazoUserWebActivity.this.setResult(msg.what, new Intent());
				RalvazoUserWebActivity.this.finish();
			}
		}
	};

	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		setContentView(ll);

		webView = new WebView(this);
		WebSettings settings = webView.getSettings();
		settings.setDefaultTextEncodingName("utf-8");
		settings.setJavaScriptEnabled(true);
		// 用于设置webview放大与缩小
		settings.setBuiltInZoomControls(true);
		settings.setLoadWithOverviewMode(true);// 自适合手机屏幕分辨率
		settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
		settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		// The WebView is sized to the full display width and height, read once when the activity
		// is created.
		Display mDisplay = getWindowManager().getDefaultDisplay();
		int width = mDisplay.getWidth();
		int height = mDisplay.getHeight();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		webView.setLayoutParams(params);
		webView.setBackgroundColor(Color.parseColor("#ffffff"));// 将webview背景设置为白色
		webView.setWebViewClient(new WebViewClient() {
			// Returns true for every URL, so the WebView never navigates by itself. The three
			// fixed enorthuser URLs end or advance the flow, and any other URL is loaded
			// explicitly into the same view.
			public boolean shouldOverrideUrlLoading(WebView wv, String url) {
				if ("enorthuser://button/login_success".equals(url)) {
					// This does not finish the activity here; loginHandler finishes it once the
					// token request completes.
					Login_success();
				} else if ("enorthuser://button/refresh".equals(url)) {
					// 刷新
					RalvazoUserWebActivity.this.setResult(
							1000, new Intent());
					// Result 1000 tells the caller to refresh.
					RalvazoUserWebActivity.this.finish();
				} else if ("enorthuser://button/back".equals(url)) {
					// 返回
					RalvazoUserWebActivity.this.setResult(
							-1, new Intent());
					// -1 is the same code the hardware back key returns in onKeyDown, so the
					// caller sees one code for both ways out.
					RalvazoUserWebActivity.this.finish();

				} else {
					wv.loadUrl(url);
				}
				return true;
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				if (dialog != null) dialog.dismiss();
				// The two true arguments make the dialog indeterminate and cancelable.
				dialog = ProgressDialog
						.show(RalvazoUserWebActivity.this, "", "\u8bf7\u7a0d\u7b49 \u2026",
								true, true);
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dialog.dismiss();
			}
		});
		ll.addView(webView);
	}

	/**
	 * 登录成功处理
	 */
	public void Login_success() {
		// ComUtil.post runs on this worker thread; its outcome reaches the activity only through
		// loginHandler.
		Thread t = new Thread() {
			@Override
			public void run() {
				// The key is ComUtil.md5 of "Usertoken" + appkey + appid + code, upper-cased. The
				// appkey itself is never posted, only appid, code and this key.
				String key = ComUtil.md5(
						"Usertoken" + appkey + appid + code)
						.toUpperCase();// 用户登录认证

				// 输出用
				String uid = "";
				// The outputs start empty so the finally block has values to bundle even when the
				// request fails.
				String token = "";
				String expires = "";
				String status = "";
				Message message = loginHandler.obtainMessage();
				try {

					// 获取用户登录信息
					List<PostBean> postBeans = new ArrayList<PostBean>();
					postBeans.add(new PostBean("appid", appid));
					postBeans.add(new PostBean("code", code));
					postBeans.add(new PostBean("key", key));
					String respJson = ComUtil.post(Constant.U(
							"http://members.portal.example/index.php?m={m}&a={a}", "User",
							"token", null), postBeans);

					Log.d("ralvazo", "token json received");
					if (respJson == null || "".equals(respJson)) {
						message.what = 100000;
					} else {
						// The reply must be a JSON array whose first object has a string "error".
						// "0" means its "result" object holds the four string fields; any other
						// value, or a missing field that throws, yields 100000.
						JSONArray jsons1 = new JSONArray(respJson);
						JSONObject row1 = jsons1.getJSONObject(0);
						if ("0".equals(row1.getString("error"))) {
							JSONObject result = row1.getJSONObject("result");
							uid = result.getString("uid");
							token = result.getString("token");
							expires = result.getString("expires");
							status = result.getString("status");
							message.what = 0;
						} else {
							message.what = 100000;
						}
					}
				} catch (Exception e) {
					Log.e("error", "error", e);
					message.what = 100000;
				} finally {
					// The message is sent whether the request succeeded, failed or threw, so each
					// Login_success call ends in exactly one handler callback.
					Bundle bundle = new Bundle();
					bundle.putString("uid", uid);
					bundle.putString("token", token);
					bundle.putString("expires", expires);
					bundle.putString("status", status);
					message.setData(bundle);
					message.sendToTarget();
				}
			}
		};
		t.start();
	}

	@SuppressLint("DefaultLocale")
	protected void onStart() {
		super.onStart();
		// onStart also runs when the activity returns to the foreground; a non-null URL means a
		// page is already open, so the flow is not restarted.
		if (webView.getUrl() != null) {
			return;
		}
		Bundle bundle = this.getIntent().getExtras();
		// A missing "type" reads as 0, which matches no branch and loads nothing.
		int type = bundle.getInt("type");
		if (type == 1) {
			appid = bundle.getString("appid");
			appkey = bundle.getString("appkey");
			code = bundle.getString("code");
			// Each signature follows the pattern "User" + action + appkey + appid +
			// action-specific values + "mobile". For type 1 that is "Userlogin" + appkey + appid +
			// code + "mobile".
			String key = ComUtil.md5("User" + "login" + appkey + appid + code
					+ "mobile").toUpperCase();
			String url = Constant.U(
					"http://members.portal.example/index.php?m={m}&a={a}",
					"User",
					"login",
					"appid=" + appid + "&code=" + code
							+ "&display=mobile&client=android" + "&key=" + key);
			webView.loadUrl(url);
		} else if (type == 2) {
			appid = bundle.getString("appid");
			appkey = bundle.getString("appkey");
			code = bundle.getString("code");
			vendortype = bundle.getString("vendortype");
			openid = bundle.getString("openid");
			token = bundle.getString("token");
			expires = bundle.getString("expires");
			username = bundle.getString("username");

			// The hashed values are in the same order as the query string. Only username is
			// URL-encoded in the URL; the hash uses its raw value.
			String key = ComUtil.md5(
					"User" + "vendor_activity" + appkey + appid + code
							+ vendortype + openid + token + expires + username
							+ "mobile").toUpperCase();
			String url = Constant.U("http://members.portal.example/index.php?m={m}&a={a}", "User",
					"vendor_activity", "appid=" + appid + "&code=" + code
							+ "&vendortype=" + vendortype + "&openid=" + openid
							+ "&token=" + token + "&expires=" + expires
							+ "&username=" + URLEncoder.encode(username)
							+ "&display=mobile&client=android" + "&key=" + key);
			webView.loadUrl(url);
		} else if (type == 3 || type == 4) {
			appid = bundle.getString("appid");
			appkey = bundle.getString("appkey");
			// Type 3 opens findpassword and type 4 opens modpassword; neither uses code.
			String a = type == 3 ? "findpassword" : "modpassword";
			String key = ComUtil.md5("User" + a + appkey + appid + "mobile").toUpperCase();
			webView.loadUrl(Constant.U("http://members.portal.example/index.php?m={m}&a={a}", "User",
					a, "appid=" + appid + "&display=mobile&client=android" + "&key=" + key));
		}

	}

	protected void onPause() {
		super.onPause();
		if (webView != null) {
			Log.d("ralvazo", "webView.clearView");
			webView.clearView();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press is handled; repeats from a held key are ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			RalvazoUserWebActivity.this.setResult(-1,
					new Intent());
			RalvazoUserWebActivity.this.finish();
		}
		return false;

	}

}
