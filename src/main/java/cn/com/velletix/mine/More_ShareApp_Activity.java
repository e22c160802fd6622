/*
 * Offers three ways to share the app: XinLang, TengXun and WeiXin, each through its own helper
 * object built in onCreate. XinLang sharing needs a logged-in user with a saved sid. Without login
 * it opens the login screen, and without a sid it clears WebView cookies and starts the XinLang
 * login. TengXun sharing depends on an OAuthV2 token that arrives in onActivityResult; until it is
 * present and its status is 0, clicks start the TengXun login instead. WeiXin sharing sends the
 * app link, the title and the launcher icon directly.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.IWXin;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.tools.QQ_Operation;
import cn.com.velletix.tools.TengXun_Operation;
import cn.com.velletix.tools.XinLang_Operation;
import cn.com.velletix.view.More_shareapp;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.weibo.oauthv2.OAuthV2;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/******
 * 分享相关操作
 * 
 * *******/
public class More_ShareApp_Activity extends Activity implements View.OnClickListener {
	private MyApplication myApplication;
	
	// 逻辑控制
	private IWXAPI api;
	private QQ_Operation qq_Operation;
	private XinLang_Operation xinLang_Operation;
	private TengXun_Operation tengXun_Operation;
	private IWXin iwxin;
	/**
	 * The share text passed to both the XinLang and TengXun share screens. WeiXin builds its own
	 * link and title instead.
	 */
	private String content = "“天津通”这款资讯服务软件非常不错，特有生活资讯、活动信息和各类免费优惠券，一起在这里嘚瑟一下吧！http://www.share-site.example/app/index.shtml ";
	/**
	 * Null until a result with code 50 arrives, and it is kept only for the life of this activity.
	 */
	private OAuthV2 oAuth;
	private boolean isLanding;
	private User_Model user_Model;

	// 布局相关
	private More_shareapp more_shareapp;
	private ImageView more_shareapp_back;
	private RelativeLayout more_shareapp_xinlang;
	private RelativeLayout more_shareapp_tengxun;
	private RelativeLayout more_shareapp_weixin;

	/********** onCreate *************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		more_shareapp = new More_shareapp(this, MyApplication.pro);
		setContentView(more_shareapp);
		more_shareapp_back = more_shareapp.more_shareapp_back;
		more_shareapp_xinlang = more_shareapp.more_shareapp_xinlang;
		more_shareapp_tengxun = more_shareapp.more_shareapp_tengxun;
		more_shareapp_weixin = more_shareapp.more_shareapp_weixin;
		iwxin = new IWXin(this);
		xinLang_Operation = new XinLang_Operation(this);
		tengXun_Operation = new TengXun_Operation(this);
		qq_Operation = new QQ_Operation(this);

		more_shareapp_back.setOnClickListener(this);
		more_shareapp_xinlang.setOnClickListener(this);
		more_shareapp_tengxun.setOnClickListener(this);
		more_shareapp_weixin.setOnClickListener(this);

	}

	/********* 下一个界面的返回 ***********/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 50 carries an OAuthV2 under "oauth"; other results leave the stored
		// token unchanged.
		if (resultCode == 50) {
			oAuth = (OAuthV2) data.getExtras().getSerializable("oauth");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/******** 点击事件***********/
	@Override
	public void onClick(View v) {
		if (v == more_shareapp_back) {
			finish();
		} else if (v == more_shareapp_xinlang) {
			// 新浪分享
			isLanding = IsLanding.Landing(More_ShareApp_Activity.this);
			if (isLanding) {
				// Login state is checked on each click, so logging in elsewhere takes effect
				// without recreating this screen.
				user_Model = (User_Model) Object_Operation.open(Const.USERFILE
						+ File.separator + "user.obj");
				String sid = user_Model.getSid();
				if (sid == null || sid.equals("")) {
					// Clearing cookies before login means the XinLang login page does not reuse an
					// earlier WebView session.
					CookieSyncManager.createInstance(this);
					CookieManager cookieManager = CookieManager.getInstance();
					cookieManager.removeAllCookie();
					xinLang_Operation.login();
				} else {
					Intent intent = new Intent(this, XinLang_Share.class);
					intent.putExtra("content", content);
					startActivity(intent);
				}
			} else {
				Intent intent = new Intent(this, Landing_Activity.class);
				startActivity(intent);
			}

		} else if (v == more_shareapp_tengxun) {
			// Without a token, or when its status is not 0, the click only starts login. The user
			// must click again after onActivityResult has stored a valid token.
			if (oAuth == null || oAuth.getStatus() != 0) {
				tengXun_Operation.Login();

			} else {
				Intent intent = new Intent(this, TengXun_Share.class);
				intent.putExtra("oAuth", oAuth);
				intent.putExtra("content", content);
				startActivity(intent);
			}

		} else if (v == more_shareapp_weixin) {
			String url = "http://www.share-site.example/app/index.shtml";// 网址
			String title = "天津通";// 标题
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_launcher);

			// Registration is repeated before every share call. The shared page link and title are
			// fixed here rather than taken from content.
			iwxin.regToWx();
			iwxin.shareToWinXi(url, bmp, title);

		}
	}

	/************* onResume ************/
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/************ onPause ***********/
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
