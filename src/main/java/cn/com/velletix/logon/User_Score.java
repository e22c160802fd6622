/*
 * Reports a points action for a user to the server and shows an error if the reply does not signal
 * success. getScore posts m=User and a=point_mod with uid, type and key to Const.URL_ and returns
 * at once; the callback later reads "error" from the first object of the JSON array reply.
 */
package cn.com.velletix.logon;

import android.content.Context;

import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Score {
	/**
	 * Fire-and-forget: nothing is returned, and the caller learns of failure only through the
	 * error display raised from the callback.
	 */
	public void getScore(final Context context, String type, String uid,
			String key) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "User");
		params.put("a", "point_mod");
		params.put("uid", uid);
		params.put("type", type);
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
				try {
					jsonObject = (JSONObject) jsonArray.opt(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// If any parse step fails, error stays "", which is not "0"; for example the reply
				// "oops" makes jsonArray null, both later steps throw and are caught, and
				// Error_Information.Error is called with "".
				String error = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only the exact string "0" counts as success; any other code is passed on for
				// display.
				if (!error.equals("0")) {
					Error_Information.Error(context, error);
				}
			}
		});
	}
}
