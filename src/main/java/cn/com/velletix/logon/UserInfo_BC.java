/*
 * Abstract base controller for a user's profile screen. onCreate creates a UserInfo_Model,
 * registers this controller as its response listener and reads username, head and uid from the
 * launching intent. The Load methods each build an MD5 key for their request and hand it with uid
 * to the model. onDestroy unregisters the listener.
 */
package cn.com.velletix.logon;

import android.content.Context;
import android.os.Bundle;

import cn.com.velletix.mine.MyDynamic_Adapter;
import cn.com.velletix.mine.MyDynamic_Model;
import cn.com.velletix.tianjintong.Base_Controller;
import cn.com.velletix.tools.MD5;

import java.util.ArrayList;

public abstract class UserInfo_BC extends Base_Controller {

	//引入Model类，扩充Base_Controller属性
	protected UserInfo_Model userInfo_Model;
	//获取点击跳转的属性
	protected String username;
	protected String gender;
	protected String head;
	protected String uid;
	
	/**
	 * Overwritten by each Load call. LoadMoreActivity uses its own local key instead.
	 */
	protected String key = "";//md5 加密
	
	protected User_Model user_Model;
	protected User_Info_Model user_info_model;
	
	protected UserInfo_Model userInfo;
	
	//我的动态适配器
	protected MyDynamic_Adapter adapter_userdynamic;
	protected ArrayList<MyDynamic_Model> dynamic_model;
	//加载更多时最后一条动态的id
	protected String lastid;

	//上下文
	protected Context context;
	protected ArrayList<MyDynamic_Model> dynamic_more;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//初始化
		userInfo_Model = new UserInfo_Model();
		userInfo_Model.addResponseListener(this);
		
		// The launching intent must carry extras. gender is not read here.
		username = getIntent().getExtras().getString("username");
		head = getIntent().getExtras().getString("head");
		uid = getIntent().getExtras().getString("uid");
		
		
	}
	
	
	/*****三个版块加载数据 and  刷新*****/
	/*****个人中心 信息收集  的数据*****/
	public void LoadUserInfo() {
		//加密传输
		try {
			key =  MD5.getEncoderByMd5("Userget_userappkey"+uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		userInfo_Model.getUserInfo(context,uid,key);
	}
	/*****个人性别 收集*****/
	public void LoadUserGender() {
		//加密传输
		try {
			// This key adds a fixed literal before uid, unlike the key in LoadUserInfo, and goes
			// to a different model call.
			key =  MD5.getEncoderByMd5("Userget_userappkeytest"+uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		userInfo_Model.LoadGender(context,uid,key);
	}
	/*****个人第三板块 动态时间轴*****/
	public void LoadActivity() {
		//获取动态时间轴 加密参数
		try {
			// The timeline key has no uid in it, so it is the same for every user.
			key =  MD5.getEncoderByMd5("Threadget_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		userInfo_Model.LoadActivity(context,uid,key);		
		
	}
	//动态加载更多
	public void LoadMoreActivity() {
		// Paging continues after the tid of the last loaded item, so dynamic_model must hold at
		// least one item first.
		lastid = dynamic_model.get(dynamic_model.size()-1).getTid();
		
		String key = "";
		//获取动态时间轴 加密参数
		try {
			key =  MD5.getEncoderByMd5("Threadget_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//调用动态时间轴
		userInfo_Model.LoadMoreActivity(context,lastid,uid,key);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate.
		userInfo_Model.removeResponseListener(this);//监听解绑
	}

}
