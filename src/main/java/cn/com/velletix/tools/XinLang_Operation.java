/*
 * Wraps the Sina Weibo SDK. login() authorizes, merges the returned values into the stored user
 * model and tells the login listener. Share posts a status with a saved token and tells the share
 * listener. Both listeners are optional and read at callback time.
 */
package cn.com.velletix.tools;

import android.app.Activity;
import android.os.Bundle;

import cn.com.velletix.logon.User_Model;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.File;

/**
 * 新浪微博授权和分享. 授权成功后把 sid、stoken、sexpires(秒)、snickname 存进 user.obj
 */
public class XinLang_Operation {
	private Activity context;
	private OnLoginListener loginlistener;
	private OnShareListener sharelistener;

	public XinLang_Operation(Activity context) {
		this.context = context;
	}

	public void login() {
		Weibo.getInstance("YOUR_SINA_APP_KEY", "YOUR_SINA_REDIRECT_URL").authorize(context, new WeiboAuthListener() {
			@Override
			public void onComplete(Bundle values) {
				User_Model user_Model = null;
				// An existing user.obj is updated rather than replaced, so its other fields
				// survive; if it is missing or can't be opened, a new User_Model is used.
				File file = new File(Const.USERFILE + File.separator + "user.obj"); //用户信息文件
				if (file.exists()) {
					user_Model = (User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
				}
				if (user_Model == null) {
					user_Model = new User_Model();
				}
				user_Model.setSid(values.getString("uid"));
				user_Model.setStoken(values.getString("access_token"));
				user_Model.setSexpires(values.getString("expires"));
				user_Model.setSnickname(values.getString("nickname"));
				// Saved before the listener runs, so the listener can read the new values from the
				// file.
				Object_Operation.save(Const.USERFILE + File.separator + "user.obj", user_Model);
				if (loginlistener != null) {
					loginlistener.Login(true);
				}
			}

			@Override
			public void onCancel() {
				// Cancel reports false and leaves user.obj untouched.
				if (loginlistener != null) {
					loginlistener.Login(false);
				}
			}
		});
	}

	public void Share(String content, String sexpires, String stoken) {
		// Share takes sexpires before stoken, while the token constructor takes stoken first.
		new StatusesAPI(new Oauth2AccessToken(stoken, sexpires)).update(content, new RequestListener() {
			@Override
			public void onComplete(String response) {
				if (sharelistener != null) {
					// Any completed request counts as shared; the response body is not examined.
					sharelistener.Share(true);
				}
			}

			@Override
			public void onError(String message) {
				if (sharelistener != null) {
					sharelistener.Share(false);
				}
			}
		});
	}

	public interface OnLoginListener {
		void Login(boolean isLogin);
	}

	public interface OnShareListener {
		void Share(boolean isShare);
	}

	public void setOnLoginListener(OnLoginListener listener) {
		this.loginlistener = listener;
	}

	public void setOnShareListener(OnShareListener listener) {
		this.sharelistener = listener;
	}
}
