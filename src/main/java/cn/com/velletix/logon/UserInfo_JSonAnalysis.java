/*
 * Parses a profile response into a UserInfo_Model. The response is a JSON array whose first object
 * holds error and a result object. Seven fields are read from the result object. Every step
 * catches its own exception, so a missing field stays "". Even unreadable text still returns a
 * model, with error and all fields empty.
 */
package cn.com.velletix.logon;

import org.json.JSONArray;
import org.json.JSONObject;

//解析的JSON数据 
public class UserInfo_JSonAnalysis {

	/************************ 一级 ************************/
	public static UserInfo_Model getUsetInfo(String back) {
		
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
			error =  jsonObject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}
		//接收 个人信息数据
		JSONObject jsonObject2 = null;
		try {
			// result must be a JSON object here, not text.
			jsonObject2 = jsonObject.getJSONObject("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		/************************ 二级 ************************/
		String uid = "";
		String avatar_small = "";
		String avatar_middle = "";
		String avatar_big = "";
		String username = "";
		String email = "";
		String gender = "";
		
		try {
			uid = jsonObject2.getString("uid");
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
			username = jsonObject2.getString("username");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			email = jsonObject2.getString("email");
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		try {
			gender = jsonObject2.getString("gender");
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		return new UserInfo_Model(error, uid, avatar_small, avatar_middle, avatar_big, username, email, gender);
	}
}
