/*
 * Turns the activity-detail reply into an Events_Detail_Model. The reply must be a JSON array
 * whose first element has a result field that parses as a JSON object. From that object, seventeen
 * string fields are read, each defaulting to "" when missing, and passed to the model constructor
 * in a fixed order. If result cannot be parsed as an object, null is returned.
 */
package cn.com.velletix.broadcast;

import org.json.JSONArray;
import org.json.JSONObject;

public class Events_Detail_JsonAnalysis {
	/**
	 * Never throws for bad input: each parse step is wrapped, so a failure is printed and leaves
	 * its default.
	 */
	public static Events_Detail_Model getEvent(String back){
		JSONArray jsonArray = null;
		JSONObject jsonObject = null;
		Events_Detail_Model events_Detail_Model = null;
		try {
			jsonArray = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(jsonArray != null && jsonArray.length() > 0){
			jsonObject = (JSONObject)jsonArray.opt(0);
		}
		String error = "";
		try {
			// With an empty or unparseable array, jsonObject is null, so getString throws
			// NullPointerException inside the try; error and result stay empty, the parse below
			// fails, and null is returned.
			error = jsonObject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String result = "";
		try {
			result = jsonObject.getString("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject jsonObject2 = null;
		try {
			// result is read as a string and parsed again, and org.json's getString turns a nested
			// object into its JSON text, so a nested object works here. For example,
			// [{"error":"0","result":{"title":"A"}}] yields a model with title "A" and every other
			// field "".
			jsonObject2 = new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(jsonObject2 != null){
			String activityid = "";
			String tid="";
			String typeid="";
			String title="";
			String imginfo="";
			String content="";
			String favorite="";
			String replies="";
			String offline="";
			String dateline="";
			String starttime="";
			String finishtime="";
			String number="";
			String applynumber="";
			String extnum="";
			String expiration="";
			String place="";
			
			// Each field has its own try, so one missing key leaves only that field empty instead
			// of skipping the rest.
			try {
				activityid = jsonObject2.getString("activityid");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				tid = jsonObject2.getString("tid");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				typeid = jsonObject2.getString("typeid");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				title = jsonObject2.getString("title");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				imginfo = jsonObject2.getString("imginfo");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				content = jsonObject2.getString("content");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				favorite = jsonObject2.getString("favorite");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				replies = jsonObject2.getString("replies");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				offline = jsonObject2.getString("offline");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				dateline = jsonObject2.getString("dateline");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				starttime = jsonObject2.getString("starttime");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				finishtime = jsonObject2.getString("finishtime");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				number = jsonObject2.getString("number");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				applynumber = jsonObject2.getString("applynumber");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				extnum = jsonObject2.getString("extnum");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				expiration = jsonObject2.getString("expiration");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				place = jsonObject2.getString("place");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			// The argument order must match the Events_Detail_Model constructor's parameter order,
			// since every argument is a String.
			events_Detail_Model = new Events_Detail_Model(activityid, tid, typeid, title, imginfo, content, favorite, replies, offline, dateline, starttime, finishtime, number, applynumber, extnum, expiration, place);
		}
		
		return events_Detail_Model;
	}
	
}
