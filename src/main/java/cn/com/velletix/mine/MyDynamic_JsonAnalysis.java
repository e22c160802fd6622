/*
 * Turns the server's response text into a list of MyDynamic_Model posts. The text must be a JSON
 * array whose first element is an object holding an "error" code and a "result" array, and each
 * result object becomes one model. Every lookup sits in its own try block, so a parse failure is
 * printed and leaves that value null or at its default rather than stopping the method. A non-"0"
 * error code is passed to Error_Information.Error and an empty list comes back.
 */
package cn.com.velletix.mine;

import android.content.Context;

import cn.com.velletix.tools.Error_Information;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyDynamic_JsonAnalysis {
		public static ArrayList<MyDynamic_Model> MyDynamic_JsonAnalysis(Context context,String back) {
			ArrayList<MyDynamic_Model> list = new ArrayList<MyDynamic_Model>();
			JSONArray jsonArray1 = null;
			JSONObject jsonObject = null;
			try {
				jsonArray1 = new JSONArray(back);
			}catch(Exception e){
				e.printStackTrace();
			}
			try {
				// If back was not a JSON array, jsonArray1 is null and the NullPointerException
				// here is caught, leaving jsonObject null.
				jsonObject = (JSONObject) jsonArray1.opt(0);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			String error = "";
			try {
				// When jsonObject is null this throws and error stays "", which the else branch
				// below reports like any other non-"0" code.
				error = jsonObject.getString("error");
			}catch(Exception e){
				e.printStackTrace();
			}
			
			JSONArray jsonArray = null; //从json中提取数组
			try {
				jsonArray = jsonObject.getJSONArray("result");
			}catch(Exception e){
				e.printStackTrace();
			}
			// These are declared outside the loop and reset for each item, so a key missing
			// from an item leaves ""/0.
			String tid="";
			String uid="";
			String username="";
			String avatar_small="";
			String avatar_middle="";
			String avatar_big="";
			String isactivity="";
			String activity_tid="";
			String activity_title="";
			int isnew=0;
			String place="";
			String dateline="";
			String message="";
			String img="";
			String replies="";
			
			// Only error "0" produces models; a "0" response without a result array yields an
			// empty list and no error report.
			if (error != null && error.equals("0")){
				if (jsonArray!=null){
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject2 = (JSONObject) jsonArray.opt(i);
						tid = uid = username = avatar_small = avatar_middle = avatar_big = "";
						isactivity = activity_tid = activity_title = place = dateline = message = img = replies = "";
						isnew = 0;
						try {
							tid = jsonObject2.getString("tid");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							uid = jsonObject2.getString("uid");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							username = jsonObject2.getString("username");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							avatar_small = jsonObject2.getString("avatar_small");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							avatar_middle = jsonObject2.getString("avatar_middle");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							avatar_big = jsonObject2.getString("avatar_big");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							isactivity = jsonObject2.getString("isactivity");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							activity_tid = jsonObject2.getString("activity_tid");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							activity_title = jsonObject2.getString("activity_title");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							// isnew is read as an int, so a missing or unreadable value leaves 0
							// rather than "".
							isnew = jsonObject2.getInt("isnew");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							place = jsonObject2.getString("place");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							dateline = jsonObject2.getString("dateline");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							message = jsonObject2.getString("message");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							img = jsonObject2.getString("img");
						}catch(Exception e){
							e.printStackTrace();
						}
						try {
							replies = jsonObject2.getString("replies");
						}catch(Exception e){
							e.printStackTrace();
						}
						
						// Every item carries the same "0" error; e.g. result [{"tid":"5"}] yields
						// one model with tid "5" and all other fields ""/0.
						list.add(new MyDynamic_Model(error, tid, uid, username, avatar_small, avatar_middle, avatar_big, isactivity, activity_tid, activity_title, isnew, place, dateline, message, img, replies));
					}
				}
				}else {
				  if (error!= null && !error.equals("0")){
					  Error_Information.Error(context, error);					 					 					  
     							}	  
				  }			
			return list;
		}
}
