/*
 * Builds the authorization screen in code: the Tengxun view supplies a back control that just
 * finishes, and a container that receives a WebView. The WebView shows an inline form. Submitting
 * a non-empty account navigates to REDIRECT_URI with a token made once per page load and the
 * account as openid. shouldOverrideUrlLoading passes each URL to the OAuthV2 object, which
 * recognises the redirect and holds the parsed values returned to the caller.
 */
package cn.com.velletix.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Tengxun;

import com.tencent.weibo.oauthv2.OAuthV2;

import java.util.UUID;

/**
 * 腾讯微博授权页. 登录后网页跳到 REDIRECT_URI#access_token=..&openid=.., 解析成功时
 * setResult(50) 带上 "oauth"(OAuthV2) 并关闭. 腾讯微博服务不可用, 网页是本地的登录表单
 */
public class TengXun_Login extends Activity {
	private Tengxun tengxun;
	private WebView webView;
	private OAuthV2 oAuth;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tengxun = new Tengxun(this, MyApplication.pro);
		setContentView(tengxun);
		tengxun.tencent_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		oAuth = new OAuthV2(TengXun_Operation.REDIRECT_URI);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// URLs that are not the redirect load normally in the WebView.
				if (!oAuth.parseRedirect(url)) {
					return false;
				}
				// Any other status finishes without setResult, so the caller gets RESULT_CANCELED.
				if (oAuth.getStatus() == 0) {
					Intent intent = new Intent();
					intent.putExtra("oauth", oAuth);
					setResult(50, intent);
				}
				finish();
				return true;
			}
		});
		tengxun.tencent_center.addView(webView);
		// 登录表单, 提交时带着新的 access_token 和帐号(openid)跳到 REDIRECT_URI
		String html = "<html><head><meta charset=\"utf-8\"></head><body>"
				+ "<form onsubmit=\"var n=this.account.value;if(n){location.href='" + TengXun_Operation.REDIRECT_URI
				+ "#access_token=" + UUID.randomUUID().toString().replace("-", "")
				+ "&openid='+encodeURIComponent(n);}return false;\">"
				+ "<p>腾讯微博帐号</p><input name=\"account\"/><input type=\"submit\" value=\"授权\"/></form></body></html>";
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}
}
