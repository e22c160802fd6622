/*
 * Message passed from the flatroof models to the screen: load holds SUCCESS or FAILED, and type
 * tells whether the model list (EVENT) or the error code (ERROR) is the payload.
 */
package cn.com.velletix.flatroof;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

import java.util.List;

public class Flatroof_Show_RM extends  RALVAZOBaseResponseMessage {
	public static final int SUCCESS=10000;     //成功
	public static final int FAILED=10001;      //失败
	
	//返回数据类型标志
	public static final int EVENT=100;         //活动
	public static final int ERROR=200;         //发送消息成功
	
	
	public List<Flatroof_Show_EventModel> model;   //活动
	public String error;    //发送消息成功
	
	public int type;
	public int load;
	
	/**
	 * The status comes third and the type tag fourth, as in (list, null, SUCCESS, EVENT).
	 */
	public Flatroof_Show_RM(List<Flatroof_Show_EventModel> model, String error,int load, int type) {
		this.model = model;
		this.type = type;
		this.error=error;
		this.load=load;
	}
}
