/*
 * Wraps the activity-detail server calls. Each public request method builds an MD5 key from a
 * fixed prefix plus its ids, posts Activity module parameters to Const.URL_ through FinalHttp, and
 * reports back asynchronously by passing an Events_Detail_RM to the inherited OnMessageResponse.
 * Each reply carries a SUCCESS or FAILED status and a kind constant (EVENT, COMMENT, USER,
 * INTEREST, UINTEREST), so one listener can tell the calls apart. The favorite calls send server
 * error codes to Error_Information instead of replying. The methods share no state, so they can be
 * called in any order, and replies arrive in whatever order the server answers. The two getters
 * read the user objects saved under Const.USERFILE.
 */
package cn.com.velletix.broadcast;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.logon.User_Info_Model;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class Events_Detail_Content extends RALVAZOBaseModel{
	
	/**
	 * Loads the stored user_info.obj from the user folder; the cast requires that file to hold a
	 * User_Info_Model.
	 */
	public User_Info_Model getUser_Info_Model(){
		String customer_baseinfofilePath = Const.USERFILE + File.separator
				+ "user_info.obj";
		return (User_Info_Model) Object_Operation.open(customer_baseinfofilePath);
	}
	/**
	 * Same as the getter above, but for user.obj cast to User_Model.
	 */
	public User_Model getUser_Model(){
		String customer_baseinfofilePath = Const.USERFILE + File.separator
				+ "user.obj";
		 return (User_Model) Object_Operation.open(customer_baseinfofilePath);
	}
	
	
	/**
	 * 下载活动详情信息
	 * @param tId 活动ID
	 */
	public void downEvent_Detail(final String tId){
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		// If hashing throws, the exception is only printed and the request is still sent with the
		// initial key.
		try {
			key = MD5.getEncoderByMd5("Activityget_activityappkey" + tId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "get_activity");
		params.put("tid", tId);
		params.put("key", key);
		// The post is asynchronous: the method returns at once, and the outcome reaches listeners
		// only through OnMessageResponse in one of the two callbacks.
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				// getEvent returns null when the result field does not parse as a JSON object, and
				// that null is still sent with SUCCESS status, so listeners must check the model
				// before using it.
				Events_Detail_Model events_Detail_Model = Events_Detail_JsonAnalysis.getEvent(back);
				OnMessageResponse(new Events_Detail_RM(Events_Detail_RM.SUCCESS, Events_Detail_RM.EVENT, events_Detail_Model,null,null));
				super.onSuccess(t);
			}
			@Override
			public void onFailure(Throwable t, String strMsg) {
				OnMessageResponse(new Events_Detail_RM(Events_Detail_RM.FAILED, Events_Detail_RM.EVENT,null,null,null));
				super.onFailure(t, strMsg);
			}
		});
	}
	
	
	/**
	 * 下载活动最新一条评论
	 * @param tId 活动ID
	 */
	public void downEvent_Comment(final String tId){
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Activityreply_listappkey" + tId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "reply_list");
		params.put("tid", tId);
		params.put("pid", "0");
		// A page size of 1 limits the reply list to a single comment.
		params.put("pagesize", "1");
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				List<Events_Comment_Model> list = Events_Comment_JsonAnalysis.getEvents_Comment(back);
				// A null or empty list is reported as FAILED; otherwise the last element fills the
				// comment slot, e.g. a one-item list gives index 0.
				if(list != null &&list.size() > 0){
					OnMessageResponse(new Events_Detail_RM(Events_Detail_RM.SUCCESS, Events_Detail_RM.COMMENT, null,list.get(list.size()-1),null));
				}else{
					OnMessageResponse(new Events_Detail_RM(Events_Detail_RM.FAILED, Events_Detail_RM.COMMENT, null,null,null));
				}
				
				super.onSuccess(t);
			}
			@Override
			public void onFailure(Throwable t, String strMsg) {
				OnMessageResponse(new Events_Detail_RM(Events_Detail_RM.FAILED, Events_Detail_RM.COMMENT, null,null,null));
				super.onFailure(t, strMsg);
			}
		});
	}
	
	
	/**
	 * 根据活动ID，查询该活动对应的用户列表
	 */
	public void downEvent_Users(final Context context ,String uid,final String tId){
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			// This key covers uid followed by tId, in that order, matching the uid and tid
			// parameters sent below.
			key = MD5.getEncoderByMd5("Activityuser_activityappkey" + uid + tId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "user_activity");
		params.put("uid", uid);
		params.put("tid", tId);
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				// The context is passed through to Events_Users_JsonAnalysis.getUsers, and the
				// parsed model fills the last payload slot.
				Events_Users_Model events_Users_Model = Events_Users_JsonAnalysis.getUsers(context, back);
				OnMessageResponse(new Events_Detail_RM(Events_Detail_RM.SUCCESS, Events_Detail_RM.USER, null,null,events_Users_Model));
				super.onSuccess(t);
			}
			@Override
			public void onFailure(Throwable t, String strMsg) {
				OnMessageResponse(new Events_Detail_RM(Events_Detail_RM.FAILED, Events_Detail_RM.USER, null,null,null));
				super.onFailure(t, strMsg);
			}
		});
	}
	
	/**感兴趣的活动 
	 * @param context
	 * @param utoken
	 * @param tId 活动id
	 */
	public void setInterest(final Context context ,String utoken,final String tId){
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			// Token and tId are appended after the prefix; appid "test" is also sent as its own
			// parameter.
			key = MD5.getEncoderByMd5("Activityadd_favoriteappkeytest" + utoken+ tId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "add_favorite");
		params.put("appid", "test");
		params.put("token", utoken);
		params.put("tid", tId);
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
		@Override
		public void onSuccess(Object t) {
			String back = (String) t;
			JSONArray jsonArray = null;
			JSONObject jsonObject = null;
			try {
				// The reply is expected to be a JSON array whose first element holds error and
				// result.
				jsonArray = new JSONArray(back);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(jsonArray != null && jsonArray.length() > 0){
				jsonObject = (JSONObject)jsonArray.opt(0);
			}
			String error = "";
			try {
				// If the array is missing or empty, jsonObject is null and this call throws
				// NullPointerException inside the try, so error keeps its empty default and the
				// else branch runs.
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
			// Only error "0" sends SUCCESS; any other code goes to Error_Information.Error, and no
			// INTEREST message is sent in that case.
			if (error.equals("0")) {
				OnMessageResponse(new Events_Detail_RM(Events_Detail_RM.SUCCESS, Events_Detail_RM.INTEREST, null,null,null));
			}else {
				Error_Information.Error(context, error);
			}
		
			super.onSuccess(t);
		}
		@Override
		public void onFailure(Throwable t, String strMsg) {
			// A transport failure is the only path that reports FAILED for INTEREST.
			OnMessageResponse(new Events_Detail_RM(Events_Detail_RM.FAILED, Events_Detail_RM.INTEREST, null,null,null));
			super.onFailure(t, strMsg);
		}
	});
	}
	
	
	/**取消感兴趣的活动 
	 * @param context 
	 * @param utoken
	 * @param tId 活动id
	 */
	public void setUinterest(final Context context ,String utoken,final String tId){
		// Mirrors setInterest, but sends del_favorite with a matching key prefix and reports under
		// UINTEREST.
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Activitydel_favoriteappkeytest" + utoken+ tId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "del_favorite");
		params.put("appid", "test");
		params.put("token", utoken);
		params.put("tid", tId);
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
		@Override
		public void onSuccess(Object t) {
			String back = (String) t;
			JSONArray jsonArray = null;
			JSONObject jsonObject = null;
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
			// Follows the same rule as the favorite call: only "0" sends SUCCESS, and other codes
			// go to Error_Information.Error without a message.
			if (error.equals("0")) {
				OnMessageResponse(new Events_Detail_RM(Events_Detail_RM.SUCCESS, Events_Detail_RM.UINTEREST, null,null,null));
			}else {
				Error_Information.Error(context, error);
			}
		
			super.onSuccess(t);
		}
		@Override
		public void onFailure(Throwable t, String strMsg) {
			OnMessageResponse(new Events_Detail_RM(Events_Detail_RM.FAILED, Events_Detail_RM.UINTEREST, null,null,null));
			super.onFailure(t, strMsg);
		}
	});
	}
}
