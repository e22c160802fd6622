package cn.com.velletix.broadcast;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class Events_Detail_Joint extends Activity{

	private WebView event_detail_join_webview;
	private ImageView events_detail_join_back;
	private FinalHttp finalHttp;
	
	private User_Model user_Model;
	private String token,tid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_detail_joint);
		tid=getIntent().getExtras().getString("tId");
		 finalHttp = new FinalHttp();
		user_Model = (User_Model) Object_Operation.open(Const.USERFILE
				+ File.separator + "user.obj");
		// Token and tid are kept in fields because both the page URL and the sync key use them.
		token=user_Model.getUtoken();
		event_detail_join_webview=(WebView) findViewById(R.id.event_detail_join_webview);
		events_detail_join_back=(ImageView) findViewById(R.id.events_detail_join_back);
		event_detail_join_webview.getSettings().setSupportZoom(true);
		event_detail_join_webview.getSettings().setBuiltInZoomControls(true);
		
		// The initial scale is a percentage, so the page opens at 130%.
		event_detail_join_webview.setInitialScale(130);
		event_detail_join_webview.setWebViewClient(new WebViewClient(){
			
			// Returning true for every URL keeps navigation inside this WebView; ordinary links
			// are loaded in place.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					String url) {
				// 页面中的成功按钮触发同步到晒台
				if ("tjt://button/success".equals(url)) {
					// The page signals success by navigating to this custom address, which is
					// never loaded; it starts the sync post instead.
					ShareToShai();
				}else {
					view.loadUrl(url);
				}
				return true;
			}
			
			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
			
		});
		// Token and tid are appended to the query string without encoding.
		event_detail_join_webview.loadUrl(Const.URL_WEB + "&action=activity_join"
				+ "&appid=" + "test" + "&token=" + token + "&tid=" + tid);
		events_detail_join_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	
	private void ShareToShai() {
		if (finalHttp==null) {
			finalHttp = new FinalHttp();
		}
		String key = "";
		try {
			// The key covers token and then tid, the same values sent as parameters.
			key = MD5.getEncoderByMd5("Activitysynthreadappkeytest" + token + tid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "synthread");
		params.put("appid", "test");
		params.put("token", token);
		params.put("tid", tid);
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
		@Override
		public void onSuccess(Object t) {
		super.onSuccess(t);
			String back = (String) t;
			JSONArray jsonArray = null;
			JSONObject jsonObject = null;
			try {
				jsonArray = new JSONArray(back);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(jsonArray != null && jsonArray.length() > 0){
				jsonObject = (JSONObject)jsonArray.opt(0);
			}
			String error = "";
			try {
				error = jsonObject.getString("error");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Only error "0" sets result 101 and closes; other codes go to Error_Information, and
			// the page stays open.
			if (error.equals("0")) {
				Toast.makeText(Events_Detail_Joint.this, "已同步到晒台",
						Toast.LENGTH_SHORT).show();
				setResult(101);
				finish();
			}else {
				Error_Information.Error(Events_Detail_Joint.this, error);
			}
		}
		@Override
		public void onFailure(Throwable t, String strMsg) {
			// A transport failure shows nothing and leaves the page open.
			super.onFailure(t, strMsg);
		}
	});
		
	}

 
}
