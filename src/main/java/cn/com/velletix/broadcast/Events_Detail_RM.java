/*
 * Carries one reply for the event detail screen: an outcome flag, a type code and up to three
 * payload models, of which the screen reads only the one matching the type.
 */
package cn.com.velletix.broadcast;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

public class Events_Detail_RM extends RALVAZOBaseResponseMessage {
	/**
	 * 成功或失败
	 */
	public int succOrFail;

	/**
	 * 返回类型
	 */
	public int type;

	/**
	 * EVENT, COMMENT and USER are read with the matching model; for INTEREST and UINTEREST the
	 * detail screen reads no model and acts on the outcome alone.
	 */
	public static final int EVENT = 0, COMMENT = 1, USER = 2, INTEREST = 3,
			UINTEREST = 4;

	/**
	 * Any other value, 0 included, matches neither branch in the detail screen, so such a reply
	 * has no effect.
	 */
	public static final int SUCCESS = 1, FAILED = 2;

	/**
	 * 活动详情信息
	 */
	public Events_Detail_Model events_Detail_Model;

	/**
	 * 评论详情信息
	 */
	public Events_Comment_Model events_Comment_Model;

	/**
	 * 我的活动信息
	 */
	public Events_Users_Model events_Users_Model;

	public Events_Detail_RM(int succOrFail, int type,
			Events_Detail_Model events_Detail_Model,
			Events_Comment_Model events_Comment_Model,
			Events_Users_Model events_Users_Model) {
		this.succOrFail = succOrFail;
		this.type = type;
		this.events_Detail_Model = events_Detail_Model;
		this.events_Comment_Model = events_Comment_Model;
		this.events_Users_Model = events_Users_Model;
	}
}
