/*
 * Parses a reply holding an event's user counts. The first object of a JSON array carries an error
 * code and a result string, and the result string is parsed again as an object holding apply and
 * favorite. A model is returned only when error is "0" and the result parses. Otherwise it returns
 * null, and codes other than "0" are reported through Error_Information.
 */
package cn.com.velletix.broadcast;

import android.content.Context;

import cn.com.velletix.tools.Error_Information;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Class 活动用户数据json解析类
 */
public class Events_Users_JsonAnalysis {

	public static Events_Users_Model getUsers(Context context, String back) {
		JSONArray jsonArray_All = null;
		JSONObject jsonObject_All = null;

		try {
			jsonArray_All = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If back is not a JSON array, or the array is empty, jsonObject_All stays null. The reads
		// below then fail and are caught, so error stays "" and is passed on to
		// Error_Information.Error.
		if (jsonArray_All != null && jsonArray_All.length() > 0) {
			jsonObject_All = (JSONObject) jsonArray_All.opt(0);
		}

		String error = "";
		String result = "";

		try {
			error = jsonObject_All.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			result = jsonObject_All.getString("result");
		} catch (Exception e) {
			e.printStackTrace();
		}

		JSONObject jsonObject_Result = null;
		try {
			jsonObject_Result = new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Events_Users_Model events_Users_Model = null;
		// A "0" code with an unparsable result returns null with no message; a missing apply or
		// favorite key leaves that count as "".
		if (!error.equals("0")) {
			Error_Information.Error(context, error);
		} else if (jsonObject_Result == null) {

		} else {
			String apply = "";
			String favorite = "";

			try {
				apply = jsonObject_Result.getString("apply").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				favorite = jsonObject_Result.getString("favorite").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			events_Users_Model = new Events_Users_Model(apply, favorite);;
		}
		return events_Users_Model;
	}

}
