/*
 * Turns a server response string into a list of Banner_Model entries and caches them in the local
 * database through FinalDb. The response is expected to be a JSON array whose first object has a
 * "result" string, and that string is parsed again as the JSON array of entries. Once that inner
 * array parses, every stored banner row is deleted, and then each entry is saved and added to the
 * returned list in array order. Every field read has its own try block, so a missing key leaves
 * only that field as "".
 */
package cn.com.velletix.tianjintong;

import android.content.Context;


import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能：活动界面对json数据进行解析
 */
public class Banner_JsonAnalysis {

	public static List<Banner_Model> getBanner_List(Context context, String back) {

		FinalDb db = FinalDb.create(context);
		JSONArray jsonArray = null;
		JSONObject jsonObject = null;
		try {
			// A malformed response leaves jsonArray null, so jsonObject stays null and the
			// getString calls below throw NullPointerException, which the catch blocks swallow.
			jsonArray = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (jsonArray != null && jsonArray.length() > 0) {
			jsonObject = (JSONObject) jsonArray.opt(0);
		}

		try {
			jsonObject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String result = "";
		try {
			// If the outer parse failed, result stays "", and new JSONArray("") throws.
			// jsonArraySub then stays null, the cache is left untouched and an empty list is
			// returned.
			result = jsonObject.getString("result");
		} catch (Exception e) {
			e.printStackTrace();
		}

		JSONArray jsonArraySub = null;

		try {
			jsonArraySub = new JSONArray(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject jsonObjectSub = null;

		List<Banner_Model> list = new ArrayList<Banner_Model>();
		if (jsonArraySub != null) {
			// The delete depends only on the inner array parsing, not on its length. A "result" of
			// "[]" clears the cached banners and returns an empty list.
			db.deleteByWhere(Banner_Model.class,"_id!=-1");
		}

		if (jsonArraySub != null && jsonArraySub.length() > 0) {

			// These are declared outside the loop and reset for each entry, so a key missing
			// from one entry leaves "".
			String activityid = "";
			String tid = "";
			String typeid = "";
			String title = "";
			String isnew = "";
			String imglist = "";
			String imghome = "";
			String favorite = "";
			String replies = "";
			String offline = "";
			String starttime = "";
			String finishtime = "";
			String applynumber = "";
			String place = "";

			for (int i = 0; i < jsonArraySub.length(); i++) {
				// opt returns null for a non-object entry. Each getString then throws inside its
				// own try, so that entry is still saved with all fields "".
				jsonObjectSub = (JSONObject) jsonArraySub.opt(i);
				activityid = tid = typeid = title = isnew = imglist = imghome = favorite = replies = offline = starttime = finishtime = applynumber = place = "";
				try {
					activityid = jsonObjectSub.getString("activityid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					tid = jsonObjectSub.getString("tid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					typeid = jsonObjectSub.getString("typeid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					title = jsonObjectSub.getString("title");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					isnew = jsonObjectSub.getString("isnew");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					imglist = jsonObjectSub.getString("imglist");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					imghome = jsonObjectSub.getString("imghome");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					favorite = jsonObjectSub.getString("favorite");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					replies = jsonObjectSub.getString("replies");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					offline = jsonObjectSub.getString("offline");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					starttime = jsonObjectSub.getString("starttime");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					finishtime = jsonObjectSub.getString("finishtime");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					applynumber = jsonObjectSub.getString("applynumber");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					place = jsonObjectSub.getString("place");
				} catch (Exception e) {
					e.printStackTrace();
				}

				Banner_Model banner_Model = new Banner_Model(activityid, tid,
						typeid, title, isnew, imglist, imghome, favorite,
						replies, offline, starttime, finishtime, applynumber,
						place);

				// Each row is written before it is added to the list, so the database and the
				// returned list hold the same entries in the same order.
				db.save(banner_Model);
				list.add(banner_Model);

			}

		} else {
			// Reached for a missing or empty inner array; the caller gets an empty, non-null list
			// either way.
			return list;
		}

		return list;

	}


}
