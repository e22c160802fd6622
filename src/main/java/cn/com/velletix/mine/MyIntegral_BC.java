/*
 * Base controller for the credit screen. On creation it registers as listener of a
 * MyIntegral_Model and, if the user is logged in, reads the saved user object and fetches that
 * user's profile. Subclasses page through the credit log with getLoadMyIntegral, which restarts at
 * page 1, and getLoadMyIntegralMore, which advances the page, and load the coin rules with
 * getLoadCoin; all answers come back through the model's response callback. The profile answer is
 * handed over as message 0 on handler, so a subclass must assign handler before that reply
 * arrives. Each request key is an MD5 of the module name, action name, "appkey" and, for per-user
 * calls, the uid.
 */
package cn.com.velletix.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import cn.com.ralvazo.mbframe.controller.RALVAZOBaseController;
import cn.com.velletix.logon.User_Info_JsonAnanlysis;
import cn.com.velletix.logon.User_Info_Model;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MyIntegral_BC extends RALVAZOBaseController {

	protected Context context;
	protected String key = "";
	protected String money;
	protected User_Model user_Model;
	protected List<MyIntegral_Model> myIntegral_Models;
	protected List<MyIntegral_Model> myIntegral_Models_More;
	protected int page;
	protected String result;
	protected String uid;
	protected MyIntegral_Model model;
	protected boolean isLanding;
	protected boolean isSuccessToCoin;
	protected Handler handler;
	protected User_Info_Model user_Info_Model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		model=new MyIntegral_Model();
		// Registered before any request is made so that no reply is missed; onDestroy undoes it.
		model.addResponseListener(this);
		isLanding=IsLanding.Landing(this);
		if(isLanding){
		// Without a login or a saved user object, uid is not set here and no profile is fetched.
		user_Model=(User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
		if(user_Model!=null){
			uid=user_Model.getUid();
			getUserInfo(uid);
		}
		}
	}

	protected void getLoadCoin() {
		try {
			key = MD5.getEncoderByMd5("Configpoint_ruleappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.getCoin(key);
	}

	protected void getLoadMyIntegral() {
		page = 1;
		try {
			key = MD5.getEncoderByMd5("Userget_extcredits_logappkey" + uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.getMyIntegral(context, uid, page, key);
	}

	protected void getLoadMyIntegralMore() {
		// Incremented before the request, so the first call after a fresh load asks for page 2.
		page++;
		try {
			key = MD5.getEncoderByMd5("Userget_extcredits_logappkey" + uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.getMyIntegralMore(context, uid, page, key);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		model.removeResponseListener(this);
	}
	private void getUserInfo(String uid) {
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Userget_userapp" + "key" + uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "User");
		params.put("a", "get_user");
		params.put("uid", uid);
		params.put("key", key);
		finalHttp.get(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				if (back != null) {
					// Strips a leading byte-order mark, which the JSON parser would otherwise
					// reject.
					if (back.startsWith("\uFEFF")) {
						back = back.substring(1);
					}
				}
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					Toast.makeText(MyIntegral_BC.this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
					return;
				}
				// The reply is a JSON array whose first element holds the "error" code and the
				// "result" payload.
				JSONObject jsonObject = (JSONObject) jsonArray.opt(0);
				String error = "";
				String result = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					Toast.makeText(MyIntegral_BC.this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				try {
					result = jsonObject.getString("result");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// "0" means success; any other code is passed to Error_Information, including the
				// empty string left when "error" is missing.
				if (error.equals("0")) {
					user_Info_Model = User_Info_JsonAnanlysis
							.getUser_Info(result);
					if (user_Info_Model != null) {
						// Message 0 tells the subclass's handler that user_Info_Model is ready to
						// read.
						handler.sendEmptyMessage(0);
					}
				} else {
					Error_Information.Error(MyIntegral_BC.this, error);
				}
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				Toast.makeText(MyIntegral_BC.this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
				super.onFailure(t, strMsg);
			}
		});
	}

}
