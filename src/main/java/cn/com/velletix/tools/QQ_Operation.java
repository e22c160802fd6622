/*
 * Signs the user in through the Tencent SDK, fetches the nickname, saves the credentials into a
 * serialized user file, and posts text through add_topic. login starts the SDK sign-in unless a
 * session is already valid; on completion it stores openid, token and expiry in fields and calls
 * getUserInfo, whose listener merges them with the nickname into the User_Model file. Every
 * outcome is turned into a message code: 1 and 2 for login success and failure, 3 and 4 for share
 * success and failure. handler maps these codes to calls on whichever listener is registered. The
 * hosting Activity must forward its activity results to onQQResult for the sign-in callback to
 * arrive.
 */
package cn.com.velletix.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.velletix.logon.User_Model;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class QQ_Operation {
	private Tencent mTencent;
	private String qid;
	private String qtoken;
	private String qexpires;
	private String qnickname;
	private User_Model user_Model;
	private Activity context;
	private OnqLoginListener loginlistener;
	private OnqShareListener sharelistener;
	/**
	 * The no-argument Handler binds to the constructing thread's looper, so listener calls run
	 * there whatever thread the SDK reports on; with no listener set, the message is simply
	 * dropped.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				if (loginlistener != null) {
					loginlistener.Login(true);
				}
			} else if (msg.what == 2) {
				if (loginlistener != null) {
					loginlistener.Login(false);
				}
			} else if (msg.what == 3) {
				if (sharelistener != null) {
					sharelistener.Share(true);
				}
			} else if (msg.what == 4) {
				if (sharelistener != null) {
					sharelistener.Share(false);
				}
			}
			super.handleMessage(msg);
		}
	};
	
	public QQ_Operation(Activity context){
		this.context = context;
		this.mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
		
	}
	public void login(){
		// With a valid session, success is reported at once, without refreshing the fields or the
		// user file.
		if (!mTencent.isSessionValid()) {
			// The scope list includes get_simple_userinfo and add_topic, the two APIs this class
			// calls later.
			mTencent.login(context, "get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,add_share,add_topic,list_album,upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo",new IUiListener() {
				@Override
				public void onError(UiError arg0) {
					handler.sendEmptyMessage(2);
				}
				@Override
				public void onComplete(JSONObject arg0) {
					// Each key is read in its own try, so a missing key leaves only that field
					// unset while the others are still filled; success is not signalled here but
					// by getUserInfo's listener.
					try{
						qexpires = arg0.getString("expires_in");
					}catch(Exception ex){
						ex.printStackTrace();
					}
					try{
						qid = arg0.getString("openid");
					}catch(Exception ex){
						ex.printStackTrace();
					}
					try{
						qtoken = arg0.getString("access_token");
					}catch(Exception ex){
						ex.printStackTrace();
					}
					getUserInfo();
				}
				@Override
				public void onCancel() {
					handler.sendEmptyMessage(2);
				}
			});
		}else{
			handler.sendEmptyMessage(1);
		}
	}
	public void getUserInfo(){
		// Needs both a valid session and a known openid; otherwise the call does nothing.
		boolean bl = mTencent.isSessionValid() && mTencent.getOpenId() != null;
		if (bl) {
			mTencent.requestAsync("user/get_simple_userinfo", null, "GET", new BaseApiListener("get_simple_userinfo", false),null);
		}
	}
	public void Share(String t){
		boolean bl = mTencent.isSessionValid()&& mTencent.getOpenId() != null;
		if(bl){
			Bundle bundle = new Bundle();
			// The text goes in the con parameter of the add_topic POST request.
			bundle.putString("con", t);
			mTencent.requestAsync("shuoshuo/add_topic", bundle,"POST", new BaseApiListener("add_topic", true), null);
		}else{
			// Without a valid session, share failure is reported immediately as code 4.
			handler.sendEmptyMessage(4);
		}
	}
	//qq登录回调
	public void onQQResult(int requestCode, int resultCode, Intent data){
		// Hands the sign-in result to the SDK, which then calls the IUiListener given in login.
		mTencent.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * One listener class serves both requests: mScope picks the codes, so get_simple_userinfo
	 * yields 1 or 2 and any other scope yields 3 or 4.
	 */
	private class BaseApiListener implements IRequestListener {
		private String mScope = "all";
		private Boolean mNeedReAuth = false;
		public BaseApiListener(String scope,boolean needReAuth){
			mScope = scope;
			mNeedReAuth = needReAuth;
		}
		@Override
		public void onComplete(JSONObject response, Object state) {
			if(mScope.equals("get_simple_userinfo")){
				try{
					qnickname = response.getString("nickname");
				}catch(Exception ex){
					ex.printStackTrace();
				}
				// An existing user file is loaded first, so values already stored in it are kept
				// and only the four QQ fields are overwritten.
				File file = new File(Const.USERFILE+File.separator+"user.obj"); //用户信息文件
				  boolean b = file.exists();
				if(b){
					user_Model = (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
				}
				// A fresh model is used when the file is absent or open returned null, for example
				// because the file could not be deserialised.
				if(!b||user_Model==null){
					user_Model = new User_Model();
				}
				user_Model.setQid(qid);
				user_Model.setQtoken(qtoken);
				user_Model.setQexpires(qexpires);
				user_Model.setQnickname(qnickname);
				Object_Operation.save(Const.USERFILE+File.separator+"user.obj", user_Model);
				// Login success is signalled only here, after the user file has been written.
				handler.sendEmptyMessage(1);
			}else{
				handler.sendEmptyMessage(3);
			}
		}
		@Override
		public void onIOException(IOException e, Object state) {
			if (mScope.equals("get_simple_userinfo")) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}
		@Override
		public void onMalformedURLException(MalformedURLException e, Object state) {
			if (mScope.equals("get_simple_userinfo")) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}
		@Override
		public void onJSONException(JSONException e, Object state) {
			if (mScope.equals("get_simple_userinfo")) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}
		@Override
		public void onConnectTimeoutException(ConnectTimeoutException arg0,
				Object arg1) {
			if (mScope.equals("get_simple_userinfo")) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}
		@Override
		public void onSocketTimeoutException(SocketTimeoutException arg0,
				Object arg1) {
			if (mScope.equals("get_simple_userinfo")) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}
		@Override
		public void onUnknowException(Exception arg0, Object arg1) {
			if (mScope.equals("get_simple_userinfo")) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}
		@Override
		public void onHttpStatusException(HttpStatusException arg0, Object arg1) {
			if (mScope.equals("get_simple_userinfo")) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}
		@Override
		public void onNetworkUnavailableException(
				NetworkUnavailableException arg0, Object arg1) {
			if (mScope.equals("get_simple_userinfo")) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}
	}
	public interface OnqLoginListener{
		void Login(boolean _qLogin);
	}
	public interface OnqShareListener{
		void Share(boolean _qShare);
	}
	/**
	 * Only one listener of each kind is held: setting a new one replaces the old, and null stops
	 * notifications.
	 */
	public void setOnqShareListener(OnqShareListener listener){
		this.sharelistener = listener;
	}
	public void setOnqLoginListener(OnqLoginListener listener){
		this.loginlistener = listener;
	}
}
