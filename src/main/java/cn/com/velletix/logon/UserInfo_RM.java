/*
 * Carries the outcome of a profile load back to listeners. The fields load, more and model hold
 * codes, and the payload fields hold the parsed models.
 */
package cn.com.velletix.logon;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.mine.MyDynamic_Model;

import java.util.ArrayList;

/**
 * 个人中心 收集 响应消息实体单
 **/
public class UserInfo_RM extends RALVAZOBaseResponseMessage {
	
	//三个板块的数据收集有同一个标签  SUCCESS  成功的情况下
	//fail就集体执行 fail 语句模块
	public static final int FAILED = 1001;//失败 
	public static final int SUCCESS = 1000;//成功
	public static final int NOMORE = 1;//无更多内容
	public static final int MORE = 2;


	
	/**
	 * Section codes, kept in a range separate from the status codes 1000/1001 and the paging codes
	 * 1/2.
	 */
	public static final int USER = 10;
	public static final int USER_INFO = 11;
	public static final int ACTIVITY = 12;
	public int load;//加载类型
	public int model;//获取method
	public int more;//更多
	
	/****全局对象***************/
	public UserInfo_Model userInfo_model;
	/****第一个版块***************/
	public User_Info_Model user_info_model;
	/****第三个版块***************/
	public ArrayList<MyDynamic_Model> dynamic_model;

	/**
	 * Stores each argument as given, without checks. The last parameter, method_, is stored in the
	 * field model.
	 */
	public UserInfo_RM(UserInfo_Model userInfo_model_,User_Info_Model user_info_model_,ArrayList<MyDynamic_Model>dynamic_model_,int load_,int more_,int method_) {
		//加载类型
		load = load_;
		userInfo_model = userInfo_model_;
		dynamic_model = dynamic_model_;
		more = more_;
		model = method_;
		
		user_info_model = user_info_model_;
		
	}

	
	
}
