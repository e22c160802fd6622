/*
 * Abstract Fragment base that owns a Broadcast_Model: onCreate builds it and registers this
 * Fragment as a listener, and onDestroy unregisters it. getBanner_List must run after onCreate,
 * since the model is null until then.
 */
package cn.com.velletix.broadcast;

import android.content.Context;
import android.os.Bundle;

import cn.com.velletix.tianjintong.Base_Fragment;
import cn.com.velletix.tools.MySharedPreferences;

public abstract class Broadcast_BC extends Base_Fragment{
	protected String mInitParams;
	protected int screenW,screenH;
	protected boolean isShow;
	protected Context context;
	private Broadcast_Model broadcast_Model;
	public Context getContext() {
		// getActivity is null before attach, so the cache stays empty and is tried again on the
		// next call.
		if(context == null)
			context = getActivity();
		return context;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInitParams = "appid=" + "YOUR_APP_ID";
		/**
		 * 实例化model 并将VC注册成为相应的监听器，方便VC实现协议后从model接收消息
		 */
		broadcast_Model = new Broadcast_Model();
		broadcast_Model.addResponseListener(this);
		
	}
	
	protected void getScreen(){
		screenH = new MySharedPreferences(getContext())
				.getSharedPreferencesContent_screenH();
		screenW = new MySharedPreferences(getContext())
				.getSharedPreferencesContent_screenW();
	}
	
	protected void getBanner_List(){
		broadcast_Model.getBannerList(getContext());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		broadcast_Model.removeResponseListener(this);
	}
}
