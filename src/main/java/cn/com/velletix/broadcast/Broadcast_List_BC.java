/*
 * Abstract Activity base that builds a Broadcast_List_Model, listens to it from onCreate to
 * onDestroy, and turns the Intent's type into list requests, passing this Activity as the Context.
 */
package cn.com.velletix.broadcast;

import android.os.Bundle;

import cn.com.velletix.tianjintong.Base_Controller;

public abstract class Broadcast_List_BC extends Base_Controller {
	private Broadcast_List_Model broadcast_List_Model;
	public String type,title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/**
		 * 实例化model 并将VC注册成为相应的监听器，方便VC实现协议后从model接收消息
		 */
		broadcast_List_Model = new Broadcast_List_Model();
		broadcast_List_Model.addResponseListener(this);
		
		//获取从VC中传过来的Type参数  Type—当前页面的类型
		type = getIntent().getExtras().getString("type");
		// Launching this Activity without extras makes getExtras return null, and these reads then
		// throw.
		title = getIntent().getExtras().getString("title");
		
		// super.onCreate runs last, so subclasses that call super first already find type, title
		// and the model set.
		super.onCreate(savedInstanceState);
	}
	
	public void getEvent(){
		broadcast_List_Model.downEvents(this,type);
	}
	
	public void getEvent_More(String tId){
		broadcast_List_Model.downEvents_More(this,tId,type);
	}
	
	public void getInfor(){
		broadcast_List_Model.downInfor(this,type);
	}
	
	public void getInfor_More(String tId){
		broadcast_List_Model.downInfor_More(this,tId,type);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		broadcast_List_Model.removeResponseListener(this);
	}
}
