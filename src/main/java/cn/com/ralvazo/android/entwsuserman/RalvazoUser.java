/*
 * Makes blocking HTTP calls to the user center. Each public method builds a form list with appid,
 * its own fields and a key, sends it through post() and reads the first element of the JSON array
 * in the reply. The key is the upper-case MD5 of "User", the action name, appkey, appid and the
 * call's field values, joined in that order. post() resolves the address with Constant.U, which
 * replaces the template host with the tjt.server system property (or its default) plus "/user".
 */
package cn.com.ralvazo.android.entwsuserman;

import cn.com.ralvazo.android.entwsuserman.common.ComUtil;
import cn.com.ralvazo.android.entwsuserman.common.Constant;
import cn.com.ralvazo.android.entwsuserman.common.PostBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户中心的同步接口(第三方帐号登录、退出、解除绑定). 都是网络调用, 只在子线程里用
 */
public class RalvazoUser {
	/**
	 * The host here matches Constant's HOST, which is what lets Constant.U replace it; for a =
	 * "logout" the address ends in /user/index.php?m=User&a=logout under the tjt.server root.
	 */
	private static final String TPL = "http://members.portal.example/index.php?m={m}&a={a}";
	private String appid;
	private String appkey;

	public RalvazoUser(String appid, String appkey) {
		this.appid = appid;
		this.appkey = appkey;
	}

	public HashMap<String, String> sinaLogin(String openid, String token, long expires) {
		return vendorLogin("sina", openid, token, expires);
	}

	public HashMap<String, String> tencentLogin(String openid, String token, long expires) {
		return vendorLogin("tencent", openid, token, expires);
	}

	/**
	 * 键 error("0" 成功, "1" 帐号需要激活)、uid、token、expires、status; 网络或解析失败返回 null
	 */
	private HashMap<String, String> vendorLogin(String vendortype, String openid, String token, long expires) {
		// The same text of expires goes into both the form and the key, so the two always agree.
		String exp = String.valueOf(expires);
		List<PostBean> postBeans = new ArrayList<PostBean>();
		postBeans.add(new PostBean("appid", appid));
		postBeans.add(new PostBean("vendortype", vendortype));
		postBeans.add(new PostBean("openid", openid));
		postBeans.add(new PostBean("token", token));
		postBeans.add(new PostBean("expires", exp));
		// The digest covers the fields in exactly this order, so reordering them produces a
		// different key.
		postBeans.add(new PostBean("key", ComUtil.md5("User" + "vendor_login" + appkey + appid
				+ vendortype + openid + token + exp).toUpperCase()));
		JSONObject row = post("vendor_login", postBeans);
		// A null row stands for a network failure, a non-200 status or a reply that could not be
		// parsed (see post).
		if (row == null) {
			return null;
		}
		HashMap<String, String> hashMap = new HashMap<String, String>();
		// error is present in every non-null result, and optString turns a missing field into "".
		// The other four keys appear only when the reply has a result object.
		hashMap.put("error", row.optString("error"));
		JSONObject result = row.optJSONObject("result");
		if (result != null) {
			hashMap.put("uid", result.optString("uid"));
			hashMap.put("token", result.optString("token"));
			hashMap.put("expires", result.optString("expires"));
			hashMap.put("status", result.optString("status"));
		}
		return hashMap;
	}

	public void logout(String token) {
		List<PostBean> postBeans = new ArrayList<PostBean>();
		postBeans.add(new PostBean("appid", appid));
		postBeans.add(new PostBean("token", token));
		postBeans.add(new PostBean("key", ComUtil.md5("User" + "logout" + appkey + appid + token).toUpperCase()));
		// The reply is ignored, so the caller learns nothing about whether logout succeeded.
		post("logout", postBeans);
	}

	public boolean sinaUnBinding(String openid) {
		List<PostBean> postBeans = new ArrayList<PostBean>();
		postBeans.add(new PostBean("appid", appid));
		postBeans.add(new PostBean("vendortype", "sina"));
		postBeans.add(new PostBean("openid", openid));
		postBeans.add(new PostBean("key", ComUtil.md5("User" + "vendor_unbinding" + appkey + appid
				+ "sina" + openid).toUpperCase()));
		JSONObject row = post("vendor_unbinding", postBeans);
		// Returns true only when the reply parses and its error field is exactly "0".
		return row != null && "0".equals(row.optString("error"));
	}

	/** 应答 [{"error":..,"result":..}] 的第一项, 失败为 null */
	private JSONObject post(String a, List<PostBean> postBeans) {
		// With a null query, Constant.U adds nothing after the action name.
		String respJson = ComUtil.post(Constant.U(TPL, "User", a, null), postBeans);
		try {
			// An empty array, a first element that is not an object, or malformed JSON all throw,
			// and each ends in the catch below as null.
			return respJson == null ? null : new JSONArray(respJson).getJSONObject(0);
		} catch (Exception e) {
			return null;
		}
	}
}
