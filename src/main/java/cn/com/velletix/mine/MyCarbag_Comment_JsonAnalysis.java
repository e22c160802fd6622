/*
 * Turns a server reply into a list of comment models. The reply text is parsed as a JSON array,
 * and the first object of that array supplies an "error" code and a "result" array. Each result
 * object becomes one MyCarbag_Comment_Model. Every parse step sits in its own try block, so a
 * malformed reply or a missing key leaves the variable at its default instead of stopping the
 * method. When the code is not "0", Error_Information.Error is called and an empty list is
 * returned; otherwise the models are added in array order.
 */
package cn.com.velletix.mine;

import android.content.Context;

import cn.com.velletix.tools.Error_Information;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCarbag_Comment_JsonAnalysis {
	public static List<MyCarbag_Comment_Model> MyCarbag_Comment_JsonAnalysis(
			Context context, String back) {
		List<MyCarbag_Comment_Model> list = new ArrayList<MyCarbag_Comment_Model>();
		JSONArray jsonarray_first = null;
		JSONObject jsonobject = null;
		try {
			jsonarray_first = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// If parsing failed, jsonarray_first is null and this call throws; the catch absorbs
			// it, so jsonobject stays null and every later lookup fails the same way.
			jsonobject = (JSONObject) jsonarray_first.opt(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String error = "";// 远程服务器端返回的错误信息 可能用到Error_Information错误信息的提示
		String pid = "";
		String type = "";
		String tid = "";
		String uid = "";
		String username = "";
		String avatar_small = "";
		String avatar_middle = "";
		String avatar_big = "";
		String title = "";
		String message = "";
		String dateline = "";

		JSONArray jsonarray_result = null;

		try {
			error = jsonobject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			jsonarray_result = jsonobject.getJSONArray("result");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// With an unparseable reply, error keeps its initial value, which differs from "0", so
		// this branch runs instead of the loop.
		if (error != null && !error.equals("0")) {
			Error_Information.Error(context, error);
		} else if (error != null && error.equals("0")) {
			if (jsonarray_result != null) {
				for (int i = 0; i < jsonarray_result.length(); i++) {
					JSONObject jsonObject = (JSONObject) jsonarray_result
							.opt(i);
					// The fields are reset for each element, so a key missing from one item gives
					// "" rather than the previous item's value; type is left out because nothing
					// assigns it, so every model gets "" for it.
					pid = tid = uid = username = avatar_small = avatar_middle = avatar_big = title = message = dateline = "";
					try {
						// getString also returns a numeric value as its text, so ids sent as
						// numbers still arrive here as strings.
						pid = jsonObject.getString("pid");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						tid = jsonObject.getString("tid");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						uid = jsonObject.getString("uid");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						username = jsonObject.getString("username");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						avatar_small = jsonObject.getString("avatar_small");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						avatar_middle = jsonObject.getString("avatar_middle");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						avatar_big = jsonObject.getString("avatar_big");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						title = jsonObject.getString("title");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						message = jsonObject.getString("message");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						dateline = jsonObject.getString("dateline");
					} catch (Exception e) {
						e.printStackTrace();
					}
					MyCarbag_Comment_Model m = new MyCarbag_Comment_Model(
							error, pid, type, tid, uid, username, avatar_small,
							avatar_middle, avatar_big, title, message, dateline);
					list.add(m);
				}
			}
		}
		return list;
	}
}
