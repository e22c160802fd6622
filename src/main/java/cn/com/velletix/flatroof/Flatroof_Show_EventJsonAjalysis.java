/*
 * Parses the activity list response into Flatroof_Show_EventModel objects. The first element of
 * the top-level JSON array carries "error" and "result". result is read as text and parsed again
 * as an array, and each entry becomes one model whose fields are all strings. Any error other than
 * "0" goes to Error_Information and yields an empty list, so the method never returns null.
 */
package cn.com.velletix.flatroof;

import android.content.Context;

import cn.com.velletix.tools.Error_Information;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Flatroof_Show_EventJsonAjalysis {
	public static List<Flatroof_Show_EventModel> getEvents_List(Context context,String back){
	JSONArray jsonArray=null;
		try {
			jsonArray = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();
		}		
		JSONObject jsonObject=null;
		// The length check avoids reading from an empty array. jsonObject then stays null, and the
		// reads below throw and are caught.
		if(jsonArray!=null&&jsonArray.length()>0){
		jsonObject=(JSONObject) jsonArray.opt(0);
		}
		String error="";
		String result="";
		try {
			error=jsonObject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// getString returns the array's JSON text, which is parsed again below.
			result=jsonObject.getString("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONArray jsonArray2=null;
		try {
			jsonArray2 = new JSONArray(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<Flatroof_Show_EventModel> list=new ArrayList<Flatroof_Show_EventModel>();
		// A missing or unparsable response leaves error as "", which is not "0", so it too goes to
		// Error_Information.
		if(!error.equals("0")){
			Error_Information.Error(context, error);
		}else{
			if(jsonArray2!=null&&jsonArray2.length()>0){
				String activityid="";
				String tid="";
				String typeid="";
				String title="";
				String isnew="";
				String imglist="";
				String imghome="";
				String favorite="";
				String replies="";
				String offline="";
				String starttime="";
				String finishtime="";
				String applynumber="";
				String place="";
				for (int i = 0; i < jsonArray2.length(); i++) {
					JSONObject jsonObject2=(JSONObject) jsonArray2.opt(i);
					// Reset per entry so that missing fields do not keep the previous entry's
					// values.
					activityid=tid=typeid=title=isnew=imglist=imghome=favorite=replies=offline=starttime=finishtime=applynumber=place="";
					try {
						activityid=jsonObject2.getString("activityid");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						tid=jsonObject2.getString("tid");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						typeid=jsonObject2.getString("typeid");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						title=jsonObject2.getString("title");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						isnew=jsonObject2.getString("isnew");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						imglist=jsonObject2.getString("imglist");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						imghome=jsonObject2.getString("imghome");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						favorite=jsonObject2.getString("favorite");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						replies=jsonObject2.getString("replies");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						offline=jsonObject2.getString("offline");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						starttime=jsonObject2.getString("starttime");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						finishtime=jsonObject2.getString("finishtime");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						applynumber=jsonObject2.getString("applynumber");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						place=jsonObject2.getString("place");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Arguments follow the Flatroof_Show_EventModel constructor order. All are
					// Strings, so a swap would compile unnoticed.
					Flatroof_Show_EventModel events_Model=new Flatroof_Show_EventModel(activityid, tid, typeid, title,
							isnew, imglist, imghome, favorite, replies,
							offline, starttime, finishtime, applynumber,
							place);
					list.add(events_Model);
				}
			}
		}
		return list;
	}
}
