/*
 * Turns a list response into Flatroof_Model objects. The text must be a JSON array whose first
 * element is an object holding "error" and a "result" array. Each result entry becomes one model,
 * and the same error string is copied into every model. Every read sits in its own try block, so a
 * broken response yields an empty list rather than an exception, and a missing field only leaves
 * its default.
 */
package cn.com.velletix.flatroof;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Flatroof_JsonAnalysis {
	/**
	 * Never returns null. Example: [{"error":"0","result":[{"tid":"5"}]}] gives one model with tid
	 * "5", error "0", isnew 0 and every other field "". If back is not a JSON array, jsonArray1
	 * stays null, each later step throws and is caught, and the list comes back empty.
	 */
	public static List<Flatroof_Model> Flatroof_JsonAnalysis(String back) {
		List<Flatroof_Model> list = new ArrayList<Flatroof_Model>();
		JSONArray jsonArray1=null;
		try {
			jsonArray1 = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();

		}
		JSONObject jsonObject=null;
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
		JSONArray jsonArray=null;
		String tid = "";
		String uid = "";
		String username = "";
		String avatar_small = "";
		String avatar_middle = "";
		String avatar_big = "";
		String isactivity = "";
		String activity_tid = "";
		String activity_title="";
		int isnew = 0;
		String place = "";
		String dateline = "";
		String message = "";
		String img = "";
		String replies = "";
		try {
			jsonArray=jsonObject.getJSONArray("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(jsonArray!=null){
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject2=(JSONObject) jsonArray.opt(i);
				// Reset per entry so that a field missing here does not keep the previous entry's
				// value.
				tid = uid = username = avatar_small = avatar_middle = avatar_big = isactivity = activity_tid = activity_title = "";
				place = dateline = message = img = replies = "";
				isnew = 0;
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
					activity_title=jsonObject2.getString("activity_title");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// The only numeric field. getInt also accepts a numeric string; anything else
					// leaves 0.
					isnew = jsonObject2.getInt("isnew");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					place = jsonObject2.getString("place");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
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
				// Argument order must match the Flatroof_Model constructor exactly. All but isnew
				// are Strings, so a swap would still compile.
				Flatroof_Model model=new Flatroof_Model(error, tid, uid, username, 
						avatar_small, avatar_middle, avatar_big, isactivity, activity_tid, activity_title,
						isnew, place, dateline, message, img, replies);
				list.add(model);
			}
			return list;
		}
		return list;
	}
	}
