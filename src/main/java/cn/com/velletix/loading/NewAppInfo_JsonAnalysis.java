/*
 * Parses the version-check reply into a NewAppInfo holding the version code, version name, intro
 * and download URL. The reply is a JSON array whose first object holds an error code and a nested
 * result. Fields that cannot be read stay empty strings, and a new NewAppInfo is returned rather
 * than null.
 */
package cn.com.velletix.loading;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewAppInfo_JsonAnalysis {
	public static NewAppInfo NewAppInfo_JsonAnalysis(String back) {
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A reply that is not a JSON array leaves jsonArray null; this check passes null on, so
		// each lookup below falls to its catch.
		JSONObject jsonObject = jsonArray == null ? null : (JSONObject) jsonArray.opt(0);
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
			jsonObject2 = new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String versioncode = "";
		String versionname = "";
		String intro = "";
		String url = "";
		try {
			versioncode = jsonObject2.getString("versioncode");

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			versionname = jsonObject2.getString("versionname");

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			intro = jsonObject2.getString("intro");

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			url = jsonObject2.getString("url");

		} catch (Exception e) {
			e.printStackTrace();
		}

		return new NewAppInfo(versioncode, versionname, intro, url);
	}

}
