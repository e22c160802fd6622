/*
 * Turns a configuration reply into a Config_Model of three strings. The reply is a JSON array
 * whose first object holds an error code and a nested result, and any field that cannot be read
 * stays the empty string.
 */
package cn.com.velletix.loading;

import org.json.JSONArray;
import org.json.JSONObject;

public class Config_JsonAnalysis {
	public static Config_Model getConfig(String back) {
		// Starting from an empty array means a failed parse makes opt(0) give null, so each lookup
		// below falls to its catch.
		JSONArray jsonArray = new JSONArray();
		try {
			jsonArray = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject jsonObject = (JSONObject) jsonArray.opt(0);
		String error = "";
		String result = "";
		try {
			error = jsonObject.getString("error");

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			result = jsonObject.getString("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject jsonObject2 = null;
		try {
			// The result field is itself JSON text, so it is parsed a second time.
			jsonObject2 = new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String version_android = "";
		String push_time = "";
		String pagesize_android = "";
		try {
			version_android = jsonObject2.getString("version_android");

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			push_time = jsonObject2.getString("push_time");

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			pagesize_android = jsonObject2.getString("pagesize_android");

		} catch (Exception e) {
			e.printStackTrace();
		}

		return new Config_Model(version_android, push_time, pagesize_android);
	}

}
