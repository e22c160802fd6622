/*
 * Shows one news item. onCreate builds the detail view in code, binds its title, time, progress
 * and web views, then calls getInfor_Detail. That method posts the news id with an MD5 key. On a
 * reply it parses the first object's "result" into an Infor_Detail_Model and hands it to
 * loadInfor, which fills the title, formats the time and renders the message as HTML. The model
 * field is the only state passed from the callback to loadInfor, so loadInfor must run only after
 * that field is set.
 */
package cn.com.velletix.broadcast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.view.Club_events_detail;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class Infor_Detail extends Activity {
	private MyApplication myApplication;// 获取全局变量
	private Club_events_detail club_events_detail;// 活动，详情
	private ImageView club_events_detail_back;// 返回
	private TextView club_events_detail_title, club_events_detail_time;// 标题，时间
	private Dialog_View club_events_detail_progress;// 加载信息
	private WebView club_events_detail_webview;// 热点详情

	private FinalHttp finalHttp;

	private String tId;// 资讯ID
	/**
	 * Set only in the success callback, just before loadInfor runs; it stays null until a reply
	 * parses.
	 */
	private Infor_Detail_Model infor_Detail_Model;// 解析的数据

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();

		// The layout is built in code rather than inflated; the views read below are public fields
		// of this object.
		club_events_detail = new Club_events_detail(this,
				MyApplication.pro);
		setContentView(club_events_detail);

		Bundle bundle = getIntent().getExtras();
		// The starting intent must carry the news id under the extra "tId"; it is sent as tid and
		// also hashed into the request key.
		tId = bundle.getString("tId");

		finalHttp = new FinalHttp();

		club_events_detail_back = club_events_detail.club_events_detail_back;
		club_events_detail_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		club_events_detail_title = club_events_detail.club_events_detail_title;
		club_events_detail_time = club_events_detail.club_events_detail_time;

		club_events_detail_progress = club_events_detail.club_events_detail_progress;

		club_events_detail_webview = club_events_detail.club_events_detail_webview;
		club_events_detail_webview.getSettings().setJavaScriptEnabled(true);
		club_events_detail_webview.getSettings().setDefaultTextEncodingName(
				"utf-8");
		// 透明背景
		club_events_detail_webview.setBackgroundColor(Color.parseColor("#00000000"));
		// Setting a client keeps pages opened from the content inside this WebView instead of
		// handing them to another app; both overrides only call through to the defaults.
		club_events_detail_webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
		});

		// Runs last so that every view the callback touches is already bound.
		getInfor_Detail();
	}

	/**
	 * 加载Infor_Detail
	 */
	private void loadInfor() {
		// Hides the progress view after a load. A reply that can't be parsed hides it in
		// getInfor_Detail; a failed request leaves it shown.
		club_events_detail_progress.setGone();

		club_events_detail_title.setText(infor_Detail_Model.getTitle());

		// 时间格式化
		String datas = new SimpleDateFormat("MM-dd HH:mm")
				.format(new Date(Long.parseLong(
						infor_Detail_Model.getDateline() + "000")));
		club_events_detail_time.setText(datas);

		String message = infor_Detail_Model.getMessgae();
		// Skips both a missing message and the literal text "null"; in either case the WebView
		// stays blank.
		if (message != null && !message.equals("null")) {
			// Wraps the fragment in a full page with a fixed body font size and line height before
			// loading it.
			message = "<html> \n" + "<head> \n"
					+ "<style type=\"text/css\"> \n"
					+ "body {font:22px;line-height: 24px; }\n" + "</style> \n"
					+ "</head> \n" + "<body>" + message + "</body> \n"
					+ "</html>";
			// With a null base URL, relative links or image paths in the message have no base to
			// resolve against.
			club_events_detail_webview.loadDataWithBaseURL(null,
					message, "text/html", "utf-8", null);
			club_events_detail_webview.getSettings().setDefaultFixedFontSize(10);
		}
	}

	/**
	 * 获取Infor_Detail
	 */
	private void getInfor_Detail() {
		club_events_detail_progress.setVisible();

		String data = "";
		try {
			// The key is the MD5 of the m and a values, a fixed text and the id, joined with no
			// separators; if hashing throws, key is sent as an empty string.
			data = MD5.getEncoderByMd5("Newsget_news" + "appkey" + tId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "News");
		params.put("a", "get_news");
		params.put("tid", tId);
		params.put("key", data);
		// The reply is expected as a JSON array whose first object holds an "error" field and a
		// "result" string that itself encodes an object.
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			public void onSuccess(Object t) {
				String _JSONString = (String) t;
				JSONArray _JSONArray = null;
				try {
					_JSONArray = new JSONArray(_JSONString);
				} catch (Exception e) {
					e.printStackTrace();
				}

				JSONObject _JSONObject = null;
				if (null != _JSONArray && _JSONArray.length() > 0) {
					_JSONObject = (JSONObject) _JSONArray.opt(0);
				}

				try {
					// The error value is read and discarded and does not change the flow. If the
					// array was empty or unparsable, _JSONObject is null, and the resulting
					// exception is caught here and again below.
					_JSONObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}

				String infoString = "";
				try {
					infoString = _JSONObject.getString("result");
				} catch (Exception e) {
					e.printStackTrace();
				}

				JSONObject _JSONObject2 = null;
				try {
					// Left null when result is empty or not an object, which selects the failure
					// branch below.
					_JSONObject2 = new JSONObject(infoString);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Without a parsable result no model is built; the progress view is hidden and a
				// failure message is shown.
				if (_JSONObject2 != null) {
					// Each field is read in its own try, so a missing key leaves only that value
					// empty.
					String newsid = "";
					try {
						newsid = _JSONObject2.getString("newsid");
					} catch (Exception e) {
						e.printStackTrace();
					}
					String tid = "";
					try {
						tid = _JSONObject2.getString("tid");
					} catch (Exception e) {
						e.printStackTrace();
					}
					String typeid = "";
					try {
						typeid = _JSONObject2.getString("typeid");
					} catch (Exception e) {
						e.printStackTrace();
					}
					String title = "";
					try {
						title = _JSONObject2.getString("title");
					} catch (Exception e) {
						e.printStackTrace();
					}
					String dateline = "";
					try {
						dateline = _JSONObject2.getString("dateline");
					} catch (Exception e) {
						e.printStackTrace();
					}
					String message = "";
					try {
						message = _JSONObject2.getString("message");
					} catch (Exception e) {
						e.printStackTrace();
					}

					infor_Detail_Model = new Infor_Detail_Model(newsid, typeid,
							tid, title, dateline, message);
					loadInfor();
				} else {
					club_events_detail_progress.setGone();
					Toast.makeText(Infor_Detail.this, "加载信息失败", Toast.LENGTH_SHORT).show();
				}

				super.onSuccess(t);
			}

			public void onFailure(Throwable t, String strMsg) {
				Toast.makeText(Infor_Detail.this, "加载信息失败", Toast.LENGTH_SHORT).show();
				super.onFailure(t, strMsg);
			}
		});
	}

	public void onResume() {
		super.onResume();
		// Paired with the call in onPause so the analytics agent can track when this screen is
		// shown and hidden.
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
