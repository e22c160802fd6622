/*
 * Starts Tencent Weibo authorization and posts text with TAPI. Login uses request code 50, the
 * same number TengXun_Login returns as its result code. Share reports the TAPI outcome to the
 * listener.
 */
package cn.com.velletix.tools;

import android.app.Activity;
import android.content.Intent;

import com.tencent.weibo.api.TAPI;

/**
 * 腾讯微博授权和分享. Login() 打开授权页 TengXun_Login, 成功时调用者的 onActivityResult
 * 收到结果码 50 和 "oauth"(OAuthV2)
 */
public class TengXun_Operation {
	// 授权页登录后跳转的地址
	static final String REDIRECT_URI = "http://www.share-site.example/app/index.shtml";
	private Activity context;
	private ShareListener sharelistener;

	public TengXun_Operation(Activity context) {
		this.context = context;
	}

	public void Login() {
		context.startActivityForResult(new Intent(context, TengXun_Login.class), 50);
	}

	public void Share(String content, String openid, String accessToken) {
		// The listener is read when the result arrives, so one set after Share is called still
		// hears it.
		new TAPI().add(openid, accessToken, content, new TAPI.Callback() {
			@Override
			public void onResult(boolean ok) {
				if (sharelistener != null) {
					sharelistener.Share(ok);
				}
			}
		});
	}

	public interface ShareListener {
		void Share(boolean isShare);
	}

	public void setShareListener(ShareListener listener) {
		this.sharelistener = listener;
	}
}
