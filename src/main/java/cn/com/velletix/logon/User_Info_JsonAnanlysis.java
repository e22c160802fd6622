/*
 * Parses a user-info JSON object string into a User_Info_Model, reading uid, push, the nested exp
 * object's exp and money, and the clubs array. Each field is read in its own try block. A missing
 * field, or input that does not parse, keeps that variable's initial value instead of stopping the
 * parse.
 */
package cn.com.velletix.logon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户信息Json解析类
 * @Description:用户信息Json解析类
 */
public class User_Info_JsonAnanlysis {
	/**
	 * 用户信息
	 * @Description:用户信息
	 * @param msgData
	 */
	public static User_Info_Model getUser_Info(String msgData) {
		// If parsing fails jsonObject stays null, each later read throws inside its own try, and
		// every field keeps its initial value.
		JSONObject jsonObject=null;
		try {
			jsonObject = new JSONObject(msgData);
	} catch (Exception e) {
		e.printStackTrace();
	}
		String uid = "";// 用户id
		String push = "";// 是否打开系统推送
		JSONObject exp_json = null;// 经验和金币
		JSONArray clubs_json = null;// 加入的会所
		String exp = "";// 经验值
		String money = "";// 金币
		List<String> join_clubs = null;// 加入的会所
		try {
			uid = jsonObject.getString("uid");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			push = jsonObject.getString("push");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			exp_json = jsonObject.getJSONObject("exp");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			clubs_json = jsonObject.getJSONArray("clubs");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			exp = exp_json.getString("exp");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			money = exp_json.getString("money");
		} catch (Exception e) {
			e.printStackTrace();
		}
		/*用户加入的会所**/
		if (clubs_json!=null) {
			// join_clubs stays null when the array is missing or empty, so callers get null rather
			// than an empty list; optString turns each element into a string.
			if (clubs_json.length()>0) {//有加入
				join_clubs = new ArrayList<String>();
				for (int i = 0; i < clubs_json.length(); i++) {
					 join_clubs.add(clubs_json.optString(i));
				}
			}
		}
		// interest_clubs is always null from this parser.
		return new User_Info_Model(uid, push, exp, money, join_clubs, null);
	}
}
