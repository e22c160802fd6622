/*
 * Parses the comment-list reply into Events_Comment_Model objects. The reply is read as a JSON
 * array whose first object holds a result string, which is itself a JSON array of comments. Each
 * parsing step has its own try/catch, so a malformed layer yields an empty list and the method
 * never returns null.
 */
package cn.com.velletix.broadcast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Events_Comment_JsonAnalysis {

	public static List<Events_Comment_Model> getEvents_Comment(String back){
		JSONArray jsonArray = null ;
		JSONObject jsonObject = null ;
		String result = "";
		try {
			jsonArray = new JSONArray(back);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// With an empty or unparsable reply, jsonObject stays null; the getString calls below then
		// throw NullPointerException, their catch blocks absorb it, and result stays empty.
		if ( jsonArray != null && jsonArray.length() > 0 )
			jsonObject = (JSONObject) jsonArray.opt(0);
		try {
			jsonObject.getString("error");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			result = jsonObject.getString("result");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		JSONArray jsonArray1 = null ;
		try {
			// An empty result string fails to parse, which leaves jsonArray1 null and returns the
			// empty list.
			jsonArray1 = new JSONArray(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<Events_Comment_Model> list = new ArrayList<Events_Comment_Model>();
		if(jsonArray1 == null || jsonArray1.length() <=0)return list;
		// values are reset for each item, so a missing field stays empty
		String tid = "";
		String pid = "";
		String author = "";
		String authorid = "";
		String avatar_small = "";
		String avatar_middle = "";
		String avatar_big = "";
		String message = "";
		String dateline = "";
		for (int i = 0; i < jsonArray1.length(); i++) {
			// opt returns the element as stored; an entry that is not an object makes this cast
			// throw ClassCastException, which is not caught.
			JSONObject jsonObject1 = (JSONObject) jsonArray1.opt(i);
			tid = pid = author = authorid = avatar_small = avatar_middle = avatar_big = message = dateline = "";
			
			try {
				tid = jsonObject1.getString("tid");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				pid = jsonObject1.getString("pid");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				author = jsonObject1.getString("author");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				authorid = jsonObject1.getString("authorid");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				avatar_small = jsonObject1.getString("avatar_small");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				avatar_middle = jsonObject1.getString("avatar_middle");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				avatar_big = jsonObject1.getString("avatar_big");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				message = jsonObject1.getString("message");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				// getString turns a numeric value into its text, so an integer dateline arrives as
				// digits for the adapter to parse.
				dateline = jsonObject1.getString("dateline");
			} catch (Exception e) {
				e.printStackTrace();
			}
			Events_Comment_Model events_Comment_Model = new Events_Comment_Model(tid, pid, author, authorid, avatar_small, avatar_middle, avatar_big, message, dateline);
			list.add(events_Comment_Model);
		}
		return list ;
	}
}
