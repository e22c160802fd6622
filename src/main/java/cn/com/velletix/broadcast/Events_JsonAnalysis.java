/*
 * Turns an events list reply into Events_Model objects. The reply is a JSON array whose first
 * object holds "error" and "result"; "result" is read as text and parsed again as the array of
 * events, and each event is read key by key into fourteen string fields. Failed parses and missing
 * keys are printed and swallowed, leaving blank fields or an empty list, and the returned list is
 * never null.
 */
package cn.com.velletix.broadcast;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Events_JsonAnalysis {
	public static List<Events_Model> getEvents_List(Context context, String back) {
		JSONArray result = null;
		try {
			result = new JSONArray(back);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		JSONObject error = null;
		// An empty or unparsable reply leaves error null; both getString calls below then throw
		// NullPointerException, which their catch blocks absorb, leaving "" in each.
		if (result != null && result.length() > 0) {
			error = (JSONObject) result.opt(0);
		}

		String error_code = "";
		try {
			error_code = error.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String result_str = "";
		try {
			// getString turns a non-string value into its JSON text, so this works whether
			// "result" holds a nested array or a string containing one.
			result_str = error.getString("result");
		} catch (Exception e) {
			e.printStackTrace();
		}

		JSONArray result_array = null;
		try {
			// A blank result_str fails to parse and leaves result_array null, which leads to the
			// empty list.
			result_array = new JSONArray(result_str);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		List<Events_Model> events_Models = new ArrayList<Events_Model>();
		if (result_array != null && result_array.length() > 0) {
			// Declared outside the loop and reset for each item: a key missing from one item
			// leaves "".
			String activityid = "";// 活动id
			String tid = "";// 帖子id
			String typeid = "";// 帖子可用分类
			String title = "";// 帖子标题
			String isnew = "";// 是否为最新(0不是1是)
			String imglist = "";// 图片列表
			String imghome = "";// 图片
			String favorite = "";// 收藏的总数
			String replies = "";// 全部回复数目
			String offline = "";// 活动是否线上活动(0线上1线下)
			String starttime = "";// 活动开始时间
			String finishtime = "";// 活动结束时间
			String applynumber = "";// 参看活动的名额
			String place = "";// 地址
			for (int i = 0; i < result_array.length(); i++) {
				// A null element makes every getString below throw and be caught, adding a model
				// whose fields are all "".
				JSONObject brocastTaJSONObject = (JSONObject) result_array
						.opt(i);
				activityid = tid = typeid = title = isnew = imglist = imghome = favorite = replies = offline = starttime = finishtime = applynumber = place = "";
				// Each key has its own try, so one missing key blanks only that field; a JSON null
				// value comes back as the text "null", not as "".
				try {
					activityid = brocastTaJSONObject.getString("activityid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					tid = brocastTaJSONObject.getString("tid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					typeid = brocastTaJSONObject.getString("typeid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					title = brocastTaJSONObject.getString("title");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					isnew = brocastTaJSONObject.getString("isnew");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					imglist = brocastTaJSONObject.getString("imglist");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					imghome = brocastTaJSONObject.getString("imghome");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					favorite = brocastTaJSONObject.getString("favorite");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					replies = brocastTaJSONObject.getString("replies");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					offline = brocastTaJSONObject.getString("offline");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					starttime = brocastTaJSONObject.getString("starttime");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					finishtime = brocastTaJSONObject.getString("finishtime");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					applynumber = brocastTaJSONObject.getString("applynumber");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					place = brocastTaJSONObject.getString("place");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Arguments follow the constructor's parameter order; all are Strings, so a
				// swapped pair would still compile.
				Events_Model events_Model = new Events_Model(activityid, tid,
						typeid, title, isnew, imglist, imghome, favorite,
						replies, offline, starttime, finishtime, applynumber,
						place);
				events_Models.add(events_Model);
			}
			return events_Models;
		} else {
			// Same list as the other branch, here still empty.
			return events_Models;
		}
	}
}
