/*
 * Carries the result of a detail-page request back to the screen. The receiver reads type to
 * choose a handler, load for success or failure, and more to decide whether comments are appended
 * or replaced. Only the payload that matches type is set.
 */
package cn.com.velletix.flatroof;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.logon.User_Info_Model;

import java.util.List;

/**
 * 爱城东·广场 描述：详情页返回类
 */
public class Flatroof_Xiangxi_RM extends RALVAZOBaseResponseMessage {

	/**
	 * Holds SUCCESS or FAILED; the receiver inspects nothing else when it is FAILED.
	 */
	public int load;
	public int type;
	/**
	 * MORE means append a further page of comments, and NOMORE means replace the list; the value
	 * only matters for comment messages.
	 */
	public int more;
	public User_Info_Model user_info_model;
	
	/**
	 * The comment list, which is set only for XINAGXI_COMMENT messages.
	 */
	public List<Flatroof_Xiangxi_Model> model;
	public Flatroof_Xiangxi_ModelFlatroof model_flatroof;
	
	public static final int SUCCESS = 1000;
	public static final int FAILED = 1001;
	
	public static final int MORE = 1;
	public static final int NOMORE = 2;
	
	public static final int XIANGXI_FLATROOF = 100;
	public static final int XINAGXI_COMMENT = 200;
	public static final int XIANGXI_CLUBICON = 300;

	public Flatroof_Xiangxi_RM(List<Flatroof_Xiangxi_Model> model,
			Flatroof_Xiangxi_ModelFlatroof model_flatroof, User_Info_Model user_info_model,
			int load, int more, int type) {
		this.model = model;
		this.load = load;
		this.more = more;
		this.type = type;
		this.user_info_model = user_info_model;
		this.model_flatroof =model_flatroof;
	}
	
	
}
