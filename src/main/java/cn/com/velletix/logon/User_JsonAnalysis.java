/*
 * Parses a user JSON object string and copies its fields into the User_Model loaded from user.obj
 * under Const.USERFILE, then returns that loaded object. Each key is read in its own try block. A
 * missing key, or input that does not parse, keeps that field's initial value rather than
 * aborting.
 */
package cn.com.velletix.logon;

import android.content.Context;

import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;

import org.json.JSONObject;

/**
 * 用户Json解析类
 * @Description:用户Json解析类
 */
public class User_JsonAnalysis {
	/**
	 * 用户基本信息
	 * @Description:用户基本信息
	 */
	public static User_Model getUser(String data,Context context) {
		/**实例化JSONObject*/
		JSONObject jsonObject=null;
		try {
			jsonObject=new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the input did not parse, jsonObject is null and every read below throws into its
		// catch, so these initial values are what gets stored.
		String uid = "", username = "", gender = "", email = "", sina = "", tencent = "", realname = "", mobile = "";// 用户id，用户昵称，用户性别，用户邮箱，新浪id，腾讯id，真实姓名，手机号码
		String avatar_small = "", avatar_middle = "", avatar_big = "";// 用户小头像，用户中头像，用户大头像
		String token = "", expires = "";// 验证秘钥，密钥过期时间
		try {
			uid = jsonObject.getString("uid");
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
			username = jsonObject.getString("username");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			email = jsonObject.getString("email");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mobile = jsonObject.getString("mobile");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			realname = jsonObject.getString("realname");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			gender = jsonObject.getString("gender");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			sina = jsonObject.getString("sina");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			tencent = jsonObject.getString("tencent");
		} catch (Exception e) {
			e.printStackTrace();
		}	
		try {
			token = jsonObject.getString("token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			expires = jsonObject.getString("expires");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The stored object is updated rather than replaced, so its other fields keep their saved
		// values; nothing here writes it back to the file.
		User_Model user_Model=(User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
		user_Model.setUid(uid);          //用户ID
		// Key and setter names differ: sina goes to setSid, tencent to setQid and username to
		// setUnickname.
		user_Model.setSid(sina);
		user_Model.setUnickname(username);
		user_Model.setUexpires(expires);
		user_Model.setUemail(email);
		user_Model.setUtoken(token);
		user_Model.setUgender(gender);
		user_Model.setUrealname(realname);
		user_Model.setQid(tencent);
		user_Model.setUavatar_big(avatar_big);
		user_Model.setUavatar_middle(avatar_middle);
		user_Model.setUavatar_small(avatar_small);
		user_Model.setUmobile(mobile);
		return user_Model;
	} 	
}
