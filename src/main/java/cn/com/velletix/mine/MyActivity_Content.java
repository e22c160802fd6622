/*
 * Sends the four list requests for joined and favorited events. Each method reads the page size
 * from the cached config file, then posts module, action, uid, page, pagesize and key to
 * Const.URL_. On reply it parses the body into Events_Model items. The result is wrapped in a
 * MyActivity_RM tagged with success or failure, first page (NOMORE) or extra page (MORE), and JOIN
 * or INTEREST, then passed to OnMessageResponse for the registered listeners. The join methods
 * send action join_list and the interest methods send get_favorite.
 */
package cn.com.velletix.mine;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.broadcast.Events_JsonAnalysis;
import cn.com.velletix.broadcast.Events_Model;
import cn.com.velletix.loading.Config_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class MyActivity_Content extends RALVAZOBaseModel{
	/**
	 * Fetches a first page of joined events; the call returns at once and the reply arrives later
	 * through the callback.
	 */
	public void getMyActivity(Context context,String uid,int page,String key){
		//加载配置文件
		Config_Model config_Model = (Config_Model) Object_Operation.open(Const.FILE + File.separator + "config.obj");
		int pagesize = 0;
		// A missing config, or a size of null, empty, "null" or "0", falls back to 20. Otherwise
		// the text is parsed, so "15" gives 15 and non-numeric text throws NumberFormatException.
		if (config_Model == null) {
			pagesize = 20;
		} else {
			String size = config_Model.getPagesize_android();
			if (size == null || size.equals("") || size.equals("null") || size.equals("0")) {
				pagesize = 20;
			} else {
				pagesize = Integer.parseInt(size);
			}
		}
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "join_list");
		params.put("uid", uid);
		params.put("page", page + "");
		// pagesize is resolved on every call, so a changed config file takes effect on the next
		// request.
		params.put("pagesize", pagesize + "");
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				// The response body is cast to String and parsed into the list handed to the
				// listener.
				String back = (String) t;
				List<Events_Model> model = Events_JsonAnalysis.getEvents_List(context, back);
				// NOMORE tells the listener this is a fresh first page that replaces its list
				// rather than being appended.
				OnMessageResponse(new MyActivity_RM(model, MyActivity_RM.SUCCESS, MyActivity_RM.NOMORE, MyActivity_RM.JOIN));
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				// A failure carries a null list; only the flags matter to the listener.
				OnMessageResponse(new MyActivity_RM(null, MyActivity_RM.FAILED, MyActivity_RM.NOMORE, MyActivity_RM.JOIN));
			}
		});
	}
	
	/**
	 * Same request as getMyActivity, but results are tagged MORE so the listener appends them.
	 */
	public void getMyActivityMore(Context context,String uid,int page,String key){
		//加载配置文件
		Config_Model config_Model = (Config_Model) Object_Operation.open(Const.FILE + File.separator + "config.obj");
		int pagesize = 0;
		if (config_Model == null) {
			pagesize = 20;
		} else {
			String size = config_Model.getPagesize_android();
			if (size == null || size.equals("") || size.equals("null") || size.equals("0")) {
				pagesize = 20;
			} else {
				pagesize = Integer.parseInt(size);
			}
		}
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "join_list");
		params.put("uid", uid);
		params.put("page", page + "");
		params.put("pagesize", pagesize + "");
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				List<Events_Model> model_more = Events_JsonAnalysis.getEvents_List(context, back);
				OnMessageResponse(new MyActivity_RM(model_more, MyActivity_RM.SUCCESS, MyActivity_RM.MORE, MyActivity_RM.JOIN));
			}
			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				// The MORE tag lets the listener also end its load-more state on failure.
				OnMessageResponse(new MyActivity_RM(null, MyActivity_RM.FAILED, MyActivity_RM.MORE, MyActivity_RM.JOIN));
			}
		});
	}
	
	/**
	 * First page of favorited events, tagged NOMORE and INTEREST.
	 */
	public void getMyInterest(Context context,String uid, int page, String key){
		//加载配置文件
		Config_Model config_Model = (Config_Model) Object_Operation.open(Const.FILE + File.separator + "config.obj");
		int pagesize = 0;
		if (config_Model == null) {
			pagesize = 20;
		} else {
			String size = config_Model.getPagesize_android();
			if (size == null || size.equals("") || size.equals("null") || size.equals("0")) {
				pagesize = 20;
			} else {
				pagesize = Integer.parseInt(size);
			}
		}
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "get_favorite");
		params.put("uid", uid);
		params.put("page", page + "");
		params.put("pagesize", pagesize + "");
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				List<Events_Model> model_interest = Events_JsonAnalysis.getEvents_List(context, back);
				OnMessageResponse(new MyActivity_RM(model_interest, MyActivity_RM.SUCCESS, MyActivity_RM.NOMORE, MyActivity_RM.INTEREST));
			}
			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				OnMessageResponse(new MyActivity_RM(null, MyActivity_RM.FAILED, MyActivity_RM.NOMORE, MyActivity_RM.INTEREST));
			}
		});
	}
	
	/**
	 * Next page of favorited events, tagged MORE and INTEREST.
	 */
	public void getMyInterestMore(Context context,String uid, int page, String key){
		//加载配置文件
		Config_Model config_Model = (Config_Model) Object_Operation.open(Const.FILE + File.separator + "config.obj");
		int pagesize = 0;
		if (config_Model == null) {
			pagesize = 20;
		} else {
			String size = config_Model.getPagesize_android();
			if (size == null || size.equals("") || size.equals("null") || size.equals("0")) {
				pagesize = 20;
			} else {
				pagesize = Integer.parseInt(size);
			}
		}
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "get_favorite");
		params.put("uid", uid);
		params.put("page", page + "");
		params.put("pagesize", pagesize + "");
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				List<Events_Model> model_interest_more = Events_JsonAnalysis.getEvents_List(context, back);
				OnMessageResponse(new MyActivity_RM(model_interest_more, MyActivity_RM.SUCCESS, MyActivity_RM.MORE, MyActivity_RM.INTEREST));
			}
			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				OnMessageResponse(new MyActivity_RM(null, MyActivity_RM.FAILED, MyActivity_RM.MORE, MyActivity_RM.INTEREST));
			}
		});
	}
}
