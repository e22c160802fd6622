/*
 * Serializable holder for an event's apply and favorite counts, kept as the strings
 * Events_Users_JsonAnalysis reads from the server reply.
 */
package cn.com.velletix.broadcast;

import java.io.Serializable;

/**
 * @Class 活动数据模型
 */
public class Events_Users_Model implements Serializable {
	//报名数
	private String apply;
	//收藏数
	private String favorite;

	public Events_Users_Model(String apply, String favorite) {
		super();
		this.apply = apply;
		this.favorite = favorite;
	}

	public String getApply() {
		return apply;
	}

	public void setApply(String apply) {
		this.apply = apply;
	}

	public String getFavorite() {
		return favorite;
	}

	public void setFavorite(String favorite) {
		this.favorite = favorite;
	}

}
