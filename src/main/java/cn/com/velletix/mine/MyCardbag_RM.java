/*
 * Response message from MyCardbag_Model carrying the coupon list (null on failure), the load
 * status SUCCESS or FAILED, the MORE or NOMORE origin flag, and the coupon type 1 or 2.
 */
package cn.com.velletix.mine;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

import java.util.List;

public class MyCardbag_RM extends RALVAZOBaseResponseMessage{
	public static final int SUCCESS = 1000;
	public static final int FAILED = 1001;
	public static final int MORE = 1;
	public static final int NOMORE = 2;
	public int more;
	public int load;
	// 返回类型，1未使用，2已使用
	public int type;
	public  List<MyCardbag_Model> model;
	public MyCardbag_RM(List<MyCardbag_Model> model,int load ,int more,int type) {
		super();
		
		this.model = model;
		this.load = load;
		this.more = more;
		this.type = type;
	}
	
}
