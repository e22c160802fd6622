package cn.com.velletix.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.Const;

public class Club_Detail_Join extends Activity {
	private ImageView club_detail_join_back;
	private WebView club_detail_join_webview;
	private String token;
	private String clubid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.club_detail_join);
		// Both extras are required: getExtras() returns null when the intent carries no extras,
		// and this line would then throw.
		token = getIntent().getExtras().getString("token");
		clubid = getIntent().getExtras().getString("clubid");
		
		club_detail_join_webview = (WebView) findViewById(R.id.club_detail_join_webview);
		club_detail_join_back = (ImageView) findViewById(R.id.club_detail_join_back);
		club_detail_join_webview.getSettings().setSupportZoom(true);
		club_detail_join_webview.getSettings().setBuiltInZoomControls(true);
		// Opens the page at 130 percent scale, with pinch zoom and the built-in zoom controls
		// enabled.
		club_detail_join_webview.setInitialScale(130);
		//设置在wenview中打开连接
		club_detail_join_webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true for every address keeps navigation in this WebView; the success
				// address is caught here and never loaded, so the caller receives result code 100.
				if("tjt://button/success".equals(url)){
					Intent mIntent = new Intent();
					Club_Detail_Join.this.setResult(100);
                    Club_Detail_Join.this.finish();
				}else{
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

		club_detail_join_webview.loadUrl(Const.URL_WEB+"&action=club_join"+"&appid="+"test"+"&token="+token+"&clubid="+clubid);
		
		club_detail_join_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Club_Detail_Join.this.finish();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean backFlag =false;
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Back finishes without calling setResult, so the caller receives the default
			// cancelled result; every other key returns false as not handled.
			Club_Detail_Join.this.finish();
			backFlag = true;
		}
		return backFlag;
	}
}
