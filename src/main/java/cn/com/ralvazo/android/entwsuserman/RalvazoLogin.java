/*
 * Starts RalvazoUserWebActivity for a result, using one number as both the type extra and the
 * request code, so the caller's onActivityResult can tell the four pages apart. Every intent
 * carries appid and appkey. Login and activation also add a fresh random code, and activation
 * passes the vendor account fields as well.
 */
package cn.com.ralvazo.android.entwsuserman;

import android.app.Activity;
import android.content.Intent;

import cn.com.ralvazo.android.entwsuserman.activity.RalvazoUserWebActivity;

import java.util.UUID;

/**
 * 打开用户中心网页: 登录(请求码 1), 第三方帐号激活(请求码 2), 找回密码(3), 修改密码(4).
 * 登录和激活的结果由 RalvazoUserWebActivity 返回给 activity.onActivityResult
 */
public class RalvazoLogin {
	private String appid;
	private String appkey;
	private Activity activity;

	public RalvazoLogin(String appid, String appkey, Activity activity) {
		this.appid = appid;
		this.appkey = appkey;
		this.activity = activity;
	}

	public void login() {
		Intent intent = intent(1);
		intent.putExtra("code", code());
		activity.startActivityForResult(intent, 1);
	}

	public void sinaActive(String openid, String token, long expires, String nick) {
		active("sina", openid, token, expires, nick);
	}

	public void tencentActive(String openid, String token, long expires, String nick) {
		active("tencent", openid, token, expires, nick);
	}

	public void findPassword() {
		// No code extra is added here, unlike login and activation.
		activity.startActivityForResult(intent(3), 3);
	}

	public void modPassword() {
		activity.startActivityForResult(intent(4), 4);
	}

	private void active(String vendortype, String openid, String token, long expires, String nick) {
		Intent intent = intent(2);
		intent.putExtra("code", code());
		intent.putExtra("vendortype", vendortype);
		intent.putExtra("openid", openid);
		intent.putExtra("token", token);
		// expires is sent as text, e.g. 7200 becomes "7200", the same form vendorLogin uses.
		intent.putExtra("expires", String.valueOf(expires));
		intent.putExtra("username", nick);
		activity.startActivityForResult(intent, 2);
	}

	/**
	 * Every request starts from this base; callers add their own extras to it afterwards.
	 */
	private Intent intent(int type) {
		Intent intent = new Intent(activity, RalvazoUserWebActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("appid", appid);
		intent.putExtra("appkey", appkey);
		return intent;
	}

	/** 每次登录一个新的随机码, 网页登录成功后用它换取 token */
	private String code() {
		// A random UUID string has 36 characters, four of them hyphens; removing the hyphens
		// leaves 32 hex digits.
		return UUID.randomUUID().toString().replace("-", "");
	}
}
