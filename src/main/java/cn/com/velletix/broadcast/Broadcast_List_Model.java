/*
 * Fetches the events and news lists from the server and turns each HTTP result into a
 * Broadcast_List_RM. That message goes to OnMessageResponse, which queues it for the registered
 * listeners. All four download methods follow one pattern: a new FinalHttp posts module, action,
 * typeid, ruid and a hashed key to Const.URL_. The load-more variants also add lastid as a paging
 * cursor. On success the response text is parsed into a list; on failure a FAILED message goes out
 * with both lists null.
 */
package cn.com.velletix.broadcast;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.logon.User_Info_Model;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class Broadcast_List_Model extends RALVAZOBaseModel {

	/**
	 * Reads a saved object from a fixed file under Const.USERFILE and casts it; the file must hold
	 * a User_Info_Model, or the cast throws.
	 */
	public User_Info_Model getUser_Info_Model() {
		return (User_Info_Model) Object_Operation
				.open(Const.USERFILE + File.separator + "user_info.obj");
	}

	/**
	 * Same as above, for user.obj and User_Model.
	 */
	public User_Model getUser_Model() {
		return (User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
	}
	
	//活动列表
	public void downEvents(final Context context, String typeid) {
		// 创建FinalHttp实例，用来获取地址
		FinalHttp finalHttp = new FinalHttp();
		// The key hashes a fixed string per module and action, so it does not depend on typeid or
		// lastid; if hashing throws, the request still goes out with an empty key.
		String key = "";
		// ================MD5加密（Activity+get_list+Key）=================
		try {
			key = MD5.getEncoderByMd5("Activityget_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 创建一个AjaxParams的实例对象，放一些参数的东西（类似于Map的集合）
		AjaxParams requestParams = new AjaxParams();
		requestParams.put("m", "Activity");
		requestParams.put("a", "get_list");
		requestParams.put("typeid", typeid);
		requestParams.put("ruid", "0");
		requestParams.put("key", key);
		// The callback captures the final context for the parser, and the message is sent before
		// the superclass callback runs.
		finalHttp.post(Const.URL_, requestParams, new AjaxCallBack<Object>() {
			public void onSuccess(Object t) {
				// The result is cast to String, so any other result type throws ClassCastException
				// here.
				String back = (String) t;
				// The parsed list goes out as SUCCESS, REFRESHING, EVENT with only event_list set,
				// which a listener uses to replace its list.
				List<Events_Model> events_list = Events_JsonAnalysis.getEvents_List(context,back);
				//返回成功
				OnMessageResponse(new Broadcast_List_RM(Broadcast_List_RM.SUCCESS, Broadcast_List_RM.REFRESHING, Broadcast_List_RM.EVENT,events_list,null));
				super.onSuccess(t);
			}
			public void onFailure(Throwable t, String strMsg) {
				//返回失败
				OnMessageResponse(new Broadcast_List_RM(Broadcast_List_RM.FAILED, Broadcast_List_RM.REFRESHING, Broadcast_List_RM.EVENT,null,null));
				super.onFailure(t, strMsg);
			}
		});
	}
	
	public void downEvents_More(final Context context,String tId,String typeid){
		// 创建FinalHttp实例，用来获取地址
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		// ================MD5加密（Activity+get_list+Key）=================
		try {
			key = MD5.getEncoderByMd5("Activityget_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 创建一个AjaxParams的实例对象，放一些参数的东西（类似于Map的集合）
		AjaxParams requestParams = new AjaxParams();
		requestParams.put("m", "Activity");
		requestParams.put("a", "get_list");
		requestParams.put("typeid", typeid);
		requestParams.put("ruid", "0");
		// Broadcast_List_VC passes the tid of its last loaded item here; for example, a list
		// ending in tid 57 sends lastid=57.
		requestParams.put("lastid", tId);
		requestParams.put("key", key);
		finalHttp.post(Const.URL_, requestParams, new AjaxCallBack<Object>() {
			public void onSuccess(Object t) {
				String back = (String) t;
				// Sent with LOADMORE, which tells the listener to append this list rather than
				// replace it.
				List<Events_Model> events_list = Events_JsonAnalysis.getEvents_List(context,back);
				//返回成功
				OnMessageResponse(new Broadcast_List_RM(Broadcast_List_RM.SUCCESS, Broadcast_List_RM.LOADMORE, Broadcast_List_RM.EVENT,events_list,null));
				super.onSuccess(t);
			}
			// Failure messages carry no list, so listeners must check SucOrFail before reading
			// either list.
			public void onFailure(Throwable t, String strMsg) {
				//返回失败
				OnMessageResponse(new Broadcast_List_RM(Broadcast_List_RM.FAILED, Broadcast_List_RM.LOADMORE, Broadcast_List_RM.EVENT,null,null));
				super.onFailure(t, strMsg);
			}
		});
	}
	
	//资讯列表
	public void downInfor(final Context context,String typeid){
		// 创建FinalHttp实例，用来获取地址
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		// ================MD5加密（News+get_list+Key）=================
		try {
			key = MD5.getEncoderByMd5("Newsget_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 创建一个AjaxParams的实例对象，放一些参数的东西（类似于Map的集合）
		AjaxParams requestParams = new AjaxParams();
		requestParams.put("m", "News");
		requestParams.put("a", "get_list");
		requestParams.put("typeid", typeid);
		requestParams.put("ruid", "0");
		requestParams.put("key", key);
		finalHttp.post(Const.URL_, requestParams, new AjaxCallBack<Object>() {
			public void onSuccess(Object t) {
				String back = (String) t;
				// The parser gets 1 here and 2 in downInfor_More, the same values as REFRESHING
				// and LOADMORE.
				List<Infor_Model> infor_list = Infor_JsonAnalysis.getInfor_List(context,back,1);
				//返回成功
				OnMessageResponse(new Broadcast_List_RM(Broadcast_List_RM.SUCCESS, Broadcast_List_RM.REFRESHING, Broadcast_List_RM.INFOR,null,infor_list));
				super.onSuccess(t);
			}
			public void onFailure(Throwable t, String strMsg) {
				//返回失败
				OnMessageResponse(new Broadcast_List_RM(Broadcast_List_RM.FAILED, Broadcast_List_RM.REFRESHING, Broadcast_List_RM.INFOR,null,null));
				super.onFailure(t, strMsg);
			}
		});
	}
	
	public void downInfor_More(final Context context, String tId,String typeid){
		// 创建FinalHttp实例，用来获取地址
				FinalHttp finalHttp = new FinalHttp();
				String key = "";
				// ================MD5加密（News+get_list+Key）=================
				try {
					key = MD5.getEncoderByMd5("Newsget_listappkey");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 创建一个AjaxParams的实例对象，放一些参数的东西（类似于Map的集合）
				AjaxParams requestParams = new AjaxParams();
				requestParams.put("m", "News");
				requestParams.put("a", "get_list");
				requestParams.put("typeid", typeid);
				requestParams.put("ruid", "0");
				requestParams.put("lastid", tId);
				requestParams.put("key", key);
				finalHttp.post(Const.URL_, requestParams, new AjaxCallBack<Object>() {
					public void onSuccess(Object t) {
						String back = (String) t;
						List<Infor_Model> infor_list = Infor_JsonAnalysis.getInfor_List(context,back,2);
						//返回成功
						OnMessageResponse(new Broadcast_List_RM(Broadcast_List_RM.SUCCESS, Broadcast_List_RM.LOADMORE, Broadcast_List_RM.INFOR,null,infor_list));
						super.onSuccess(t);
					}
					public void onFailure(Throwable t, String strMsg) {
						//返回失败
						OnMessageResponse(new Broadcast_List_RM(Broadcast_List_RM.FAILED, Broadcast_List_RM.LOADMORE, Broadcast_List_RM.INFOR,null,null));
						super.onFailure(t, strMsg);
					}
				});
	}

}
