/*
 * Parses a thread-detail response that uses the same envelope as the comment list: a JSON array
 * whose first element holds "error" and "result". Here "result" is a single object, and its fields
 * fill one Flatroof_Xiangxi_ModelFlatroof. Each field falls back to "" on its own when missing. A
 * malformed response still produces an object, with every field empty.
 */
package cn.com.velletix.flatroof;

import org.json.JSONArray;
import org.json.JSONObject;

public class Flatroof_Xiangxi_JsonAnalysisfLatroof {

	/**
	 * Never returns null. For example, if back is not a JSON array, every step below fails into
	 * its catch and all fields, including error, stay "".
	 */
	public static Flatroof_Xiangxi_ModelFlatroof Flatroof_Xiangxi_JsonAnalysisfLatroof(
			String back) {
		JSONArray jsonArray1 = null;
		try {
			jsonArray1 = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = (JSONObject) jsonArray1.opt(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String error = "";
		try {
			error = jsonObject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Defaults are set before parsing, so any field whose lookup fails keeps "".
		JSONObject jsonObject2 = null;
		String tid = "";
		String uid = "";
		String username = "";
		String avatar_small = "";
		String avatar_middle = "";
		String avatar_big = "";
		String isactivity = "";
		String activity_tid = "";
		String activity_title = "";
		String imgthumb = "";
		String place = "";
		String dateline = "";
		String message = "";
		String img = "";
		String replies = "";
		try {
			// If "result" is missing or not an object, jsonObject2 stays null. Each getString
			// below then fails into its catch, leaving every field "".
			jsonObject2 = jsonObject.getJSONObject("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			tid = jsonObject2.getString("tid");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			uid = jsonObject2.getString("uid");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			username = jsonObject2.getString("username");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			avatar_small = jsonObject2.getString("avatar_small");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			avatar_middle = jsonObject2.getString("avatar_middle");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			avatar_big = jsonObject2.getString("avatar_big");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// isactivity is kept as raw text; no conversion to a boolean happens here.
			isactivity = jsonObject2.getString("isactivity");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			activity_tid = jsonObject2.getString("activity_tid");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			activity_title = jsonObject2.getString("activity_title");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			imgthumb = jsonObject2.getString("imgthumb");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			place = jsonObject2.getString("place");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// dateline stays a string here; converting it to a time is left to whoever displays
			// it.
			dateline = jsonObject2.getString("dateline");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			message = jsonObject2.getString("message");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			img = jsonObject2.getString("img");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			replies = jsonObject2.getString("replies");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every argument is a String, so the order here must match the constructor's parameter
		// order exactly; swapping two still compiles but puts values in the wrong fields.
		return new Flatroof_Xiangxi_ModelFlatroof(error, tid, uid, username,
				avatar_small, avatar_middle, avatar_big, isactivity,
				activity_tid, activity_title, imgthumb, place, dateline,
				message, img, replies);
	}
}
