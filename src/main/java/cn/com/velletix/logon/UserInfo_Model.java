/*
 * Sends three kinds of asynchronous requests through FinalHttp and turns each reply into a
 * UserInfo_RM passed to OnMessageResponse. Its kind (USER, USER_INFO or ACTIVITY) tells the
 * listener which call answered, and its more flag separates the first page from later ones.
 * LoadGender and getUserInfo strip a leading byte-order mark before parsing. getUserInfo also
 * checks the reply's error code and, on any value except "0", hands it to Error_Information before
 * sending FAILED. Instances built with the field constructor carry one parsed user, of which only
 * gender is read back.
 */
package cn.com.velletix.logon;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.mine.MyDynamic_JsonAnalysis;
import cn.com.velletix.mine.MyDynamic_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 别人的个人中心: 用户中心的用户信息, 以及请求个人信息、会所、动态的 Model. 结果以 UserInfo_RM 发给监听者
 */
public class UserInfo_Model extends RALVAZOBaseModel {
	private String error;
	private String uid;
	private String avatar_small;
	private String avatar_middle;
	private String avatar_big;
	private String username;
	private String email;
	private String gender;

	/**
	 * 用户中心 User/get_user (appid=test), 结果 model USER
	 */
	public void LoadGender(final Context context, String uid, String key) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "User");
		params.put("a", "get_user");
		params.put("appid", "test");
		params.put("uid", uid);
		params.put("key", key);
		// Goes to Const.URL, while the other requests in this class use Const.URL_.
		finalHttp.get(Const.URL, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String back = (String) t;
				// A leading U+FEFF would break JSON parsing, so that one character is dropped; a
				// null reply passes through unchanged.
				if (back != null && back.startsWith("\uFEFF")) {
					back = back.substring(1);
				}
				// No error field is checked here; whatever getUsetInfo returns is sent as SUCCESS.
				OnMessageResponse(new UserInfo_RM(UserInfo_JSonAnalysis.getUsetInfo(back), null, null,
						UserInfo_RM.SUCCESS, UserInfo_RM.NOMORE, UserInfo_RM.USER));
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				OnMessageResponse(new UserInfo_RM(null, null, null, UserInfo_RM.FAILED, UserInfo_RM.NOMORE, UserInfo_RM.USER));
			}
		});
	}

	/**
	 * 应用后台 User/get_user: 推送、经验、加入的会所, 结果 model USER_INFO
	 */
	public void getUserInfo(final Context context, String uid, String key) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "User");
		params.put("a", "get_user");
		params.put("uid", uid);
		params.put("key", key);
		finalHttp.get(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String back = (String) t;
				if (back != null && back.startsWith("\uFEFF")) {
					back = back.substring(1);
				}
				// Both start empty, so after a parse failure error is "", which is not "0", and
				// the failure branch runs.
				String error = "";
				String result = "";
				try {
					// The reply must be an array whose first object holds error and result. An
					// empty array makes opt(0) return null, and the getString call that follows
					// throws; the catch below handles it.
					JSONObject jsonObject = (JSONObject) new JSONArray(back).opt(0);
					error = jsonObject.getString("error");
					// result is read as a string, so an object value arrives as its JSON text for
					// User_Info_JsonAnanlysis to parse.
					result = jsonObject.getString("result");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (error.equals("0")) {
					OnMessageResponse(new UserInfo_RM(null, User_Info_JsonAnanlysis.getUser_Info(result), null,
							UserInfo_RM.SUCCESS, UserInfo_RM.NOMORE, UserInfo_RM.USER_INFO));
				} else {
					// context is used only here; the raw code is passed on, which is "" after a
					// parse failure.
					Error_Information.Error(context, error);
					OnMessageResponse(new UserInfo_RM(null, null, null, UserInfo_RM.FAILED, UserInfo_RM.NOMORE, UserInfo_RM.USER_INFO));
				}
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				OnMessageResponse(new UserInfo_RM(null, null, null, UserInfo_RM.FAILED, UserInfo_RM.NOMORE, UserInfo_RM.USER_INFO));
			}
		});
	}

	/**
	 * 该用户的动态第一页 Thread/get_list, 结果 model ACTIVITY, more NOMORE(替换列表)
	 */
	public void LoadActivity(Context context, String uid, String key) {
		// A null lastid leaves the lastid parameter out of the request entirely.
		loadThreads(context, null, uid, key, UserInfo_RM.NOMORE);
	}

	/**
	 * lastid 之后的动态, 结果 more MORE(接在列表后面)
	 */
	public void LoadMoreActivity(Context context, String lastid, String uid, String key) {
		loadThreads(context, lastid, uid, key, UserInfo_RM.MORE);
	}

	private void loadThreads(final Context context, String lastid, String uid, String key, final int more) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Thread");
		params.put("a", "get_list");
		params.put("uid", uid);
		// Only later pages send lastid; the first page omits it instead of sending an empty value.
		if (lastid != null) {
			params.put("lastid", lastid);
		}
		params.put("key", key);
		// This request is a POST, unlike the two GETs above.
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				// The parser gets the context along with the raw reply; this path strips no
				// byte-order mark and checks no error code.
				ArrayList<MyDynamic_Model> list = MyDynamic_JsonAnalysis.MyDynamic_JsonAnalysis(context, (String) t);
				OnMessageResponse(new UserInfo_RM(null, null, list, UserInfo_RM.SUCCESS, more, UserInfo_RM.ACTIVITY));
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				// A failure keeps the caller's more flag, so a listener can tell a failed first
				// load from a failed later page.
				OnMessageResponse(new UserInfo_RM(null, null, null, UserInfo_RM.FAILED, more, UserInfo_RM.ACTIVITY));
			}
		});
	}

	/**
	 * Loader instances use this constructor; every field stays null.
	 */
	public UserInfo_Model() {
		super();
	}

	/**
	 * error, uid, the avatars, username and email are stored, but only gender has a getter.
	 */
	public UserInfo_Model(String error, String uid, String avatar_small, String avatar_middle,
			String avatar_big, String username, String email, String gender) {
		super();
		this.error = error;
		this.uid = uid;
		this.avatar_small = avatar_small;
		this.avatar_middle = avatar_middle;
		this.avatar_big = avatar_big;
		this.username = username;
		this.email = email;
		this.gender = gender;
	}

	public String getGender() {
		return gender;
	}
}
