/*
 * Parses a comment-list response. The text must be a JSON array whose first element is an object
 * holding "error" and a "result" array. Each element of "result" becomes one
 * Flatroof_Xiangxi_Model, and every item carries the same top-level error value. Every lookup is
 * wrapped in its own try, so a failed step only logs and leaves null or "". A malformed response
 * therefore yields an empty list rather than an exception.
 */
package cn.com.velletix.flatroof;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Flatroof_Xiangxi_JsonAnalysis {
	/**
	 * For example, back = "{}" is not an array, so jsonArray1, jsonObject and jsonArray all stay
	 * null and an empty list is returned.
	 */
	public static List<Flatroof_Xiangxi_Model> Flatroof_Xiangxi_JsonAnalysis(
			String back) {
		JSONArray jsonArray1 = null;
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
		String error="";
		try {
			// error is read once, outside the loop, and copied into every item.
			error	=jsonObject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// These are declared outside the loop and reset for each item, so a key missing from an
		// item leaves "".
		String tid ="";
		String pid ="";
		String author="";
		String authorid="";
		String avatar_small="";
		String avatar_middle="";
		String avatar_big="";
		String message="";
		String dateline="";
		JSONArray jsonArray=null;
		try {
			jsonArray = jsonObject.getJSONArray("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<Flatroof_Xiangxi_Model> list = new ArrayList<Flatroof_Xiangxi_Model>();
		if(jsonArray!=null){
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject2=(JSONObject) jsonArray.opt(i);
				tid = pid = author = authorid = avatar_small = avatar_middle = avatar_big = message = dateline = "";
				 try {
					// getString turns numeric values into text, so an id sent as 123 arrives as
					// "123".
					tid = jsonObject2.getString("tid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				 try {
					pid = jsonObject2.getString("pid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				 try {
					author = jsonObject2.getString("author");
				} catch (Exception e) {
					e.printStackTrace();
				}
				 try {
					authorid = jsonObject2.getString("authorid");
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
					message = jsonObject2.getString("message");
				} catch (Exception e) {
					e.printStackTrace();
				}
				 try {
					dateline = jsonObject2.getString("dateline");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Items keep the order of the result array; an item with every key missing is
				// still added, with all fields "".
				list.add(new Flatroof_Xiangxi_Model(error, tid, pid, author, authorid, avatar_small, avatar_middle, avatar_big, message, dateline));
			}
			// Both paths return the list; it is empty when "result" is absent or not an array.
			return list;
		}
		return list;
	}
}
