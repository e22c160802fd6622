/*
 * Parses a card bag list reply into MyCardbag_Model objects. The text is read as a JSON array
 * whose first object holds an "error" code and a "result" array of coupons. Every lookup sits in
 * its own try block, so a bad reply or an absent key leaves a default instead of aborting. A code
 * other than "0" is passed to Error_Information.Error and an empty list comes back. With "0", each
 * result object becomes one model in array order, and MyCardbag_Model wraps the returned list in a
 * MyCardbag_RM.
 */
package cn.com.velletix.mine;

import android.content.Context;

import cn.com.velletix.tools.Error_Information;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @Title: 我的卡包的回调信息
 */

public class MyCardbag_JsonAnalysis {
	public static ArrayList<MyCardbag_Model> MyCardbag_JsonAnalysis(
			Context context, String back) {
		ArrayList<MyCardbag_Model> list = new ArrayList<MyCardbag_Model>();
		JSONArray jsonarray_first = null;
		JSONObject jsonObject = null;
		try {
			jsonarray_first = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A failed parse leaves jsonarray_first null; the exception from this call is caught
			// and jsonObject stays null, so error keeps its initial value.
			jsonObject = (JSONObject) jsonarray_first.opt(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String error = "";// 远程服务器返回信息 可能用到Error_Information错误信息的提示
		String tid = "";
		String title = "";
		String imglist = "";
		String imginfo = "";
		String free = "";
		String intro = "";
		String address = "";
		String telephone = "";
		String score="";
		String endtime="";
		String overtime="";
		String inumber="";
		JSONArray jsonarray_result = null;
		try {
			error = jsonObject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			jsonarray_result = jsonObject.getJSONArray("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// error cannot be null here, since it starts as "" and getString either returns a string
		// or throws.
		if (!error.equals("0")) {
			Error_Information.Error(context, error);
		} else {
			if (jsonarray_result != null) {
				for (int i = 0; i < jsonarray_result.length(); i++) {
					JSONObject json = (JSONObject) jsonarray_result.opt(i);
					// All fields are cleared for each element, so a key absent from one coupon
					// does not inherit the previous coupon's value.
					tid = ""; title = ""; imglist = ""; imginfo = ""; free = ""; intro = "";
					address = ""; telephone = ""; score = ""; endtime = ""; overtime = ""; inumber = "";
					try{
						tid = json.getString("tid");
					}catch(Exception e){
						e.printStackTrace();
					}
					try{
						title=json.getString("title");
					}catch (Exception e) {
						e.printStackTrace();
					}
					try {
						imglist=json.getString("imglist");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						imginfo=json.getString("imginfo");
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					try{
						free=json.getString("free");
					}catch (Exception e) {
						e.printStackTrace();
					}
					try {
						intro=json.getString("intro");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						address=json.getString("address");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						telephone=json.getString("telephone");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						telephone=json.getString("telephone");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						score=json.getString("score");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						// getString also renders a numeric endtime as text; the adapter later
						// parses this text as seconds.
						endtime=json.getString("endtime");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						overtime=json.getString("overtime");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						inumber=json.getString("inumber");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Each coupon is added in its result position, so list index matches the
					// server's order.
					MyCardbag_Model m =new MyCardbag_Model(tid, title, imglist, imginfo, free, intro, address, telephone, score, endtime, overtime, inumber);
					list.add(m);
				}
			}
		}
		return list;
	}
}
