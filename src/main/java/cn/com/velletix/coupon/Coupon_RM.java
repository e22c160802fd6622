/*
 * Carries a parsed coupon list from Coupon_Model to its listeners, tagged with which list it
 * belongs to and whether it came from a first load or a load-more.
 */
package cn.com.velletix.coupon;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

import java.util.List;

public class Coupon_RM extends RALVAZOBaseResponseMessage {
	// 当前页面所代表的请求+json解析+数据对象+响应消息
	public static final int SUCCESS = 10000;
	public static final int DOWNlOAD = 100;
	public static final int DOWNlOADMORE = 101;
	public static final int FAILED = 10001;
	public static final int FREE = 1;//代金券
	public static final int EXCHANGE = 2;//优惠券
	/**
	 * Holds FREE or EXCHANGE, or FAILED when the request failed, in which case model is null.
	 */
	public int type;//代金券或者优惠券
	/**
	 * Holds DOWNlOAD for a first page or DOWNlOADMORE for a following page.
	 */
	public int more;// 刷新和下载
	public List<Coupon_Model> model ;
	
	// 会有返回值回调
	public Coupon_RM( List<Coupon_Model> model,int type, int more ) {
		this.type = type;
		this.model = model;
		this.more = more;
	}

}
