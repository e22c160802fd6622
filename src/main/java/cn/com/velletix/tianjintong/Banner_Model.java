/*
 * Holds one banner or activity entry, mapped by FinalDb to the "banner" table through @Table.
 * Every data field is kept as the raw string read from JSON, numbers and times included, so
 * callers parse them as needed. Serializable lets an entry be passed inside an Intent or Bundle.
 */
package cn.com.velletix.tianjintong;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "banner")
public class Banner_Model implements Serializable{
	
	/**
	 * The table key used by the delete condition "_id!=-1" in the JSON parser. The 14-argument
	 * constructor does not set it, so it stays 0 until set_id is called.
	 */
	private int _id;
	private String activityid;
	private String tid;
	private String typeid;
	private String title;
	private String isnew;
	private String imglist;
	private String imghome;
	private String favorite;
	private String replies;
	private String offline;
	private String starttime;
	private String finishtime;
	private String applynumber;
	private String place;
	
	
	/**
	 * Lets an entry be created empty and filled through the setters, for example when rows are
	 * built back from the table.
	 */
	public Banner_Model(){
		
	}
	
	/**
	 * Argument order must match the call in the JSON parser, because all fourteen are Strings and
	 * a swap would not be caught by the compiler.
	 */
	public Banner_Model(String activityid, String tid, String typeid,
			String title, String isnew, String imglist, String imghome,
			String favorite, String replies, String offline, String starttime,
			String finishtime, String applynumber, String place) {

		this.activityid = activityid;
		this.tid = tid;
		this.typeid = typeid;
		this.title = title;
		this.isnew = isnew;
		this.imglist = imglist;
		this.imghome = imghome;
		this.favorite = favorite;
		this.replies = replies;
		this.offline = offline;
		this.starttime = starttime;
		this.finishtime = finishtime;
		this.applynumber = applynumber;
		this.place = place;
	}

	/**
	 * Getters and setters below are plain field accessors with no checks, so null or empty strings
	 * pass through unchanged.
	 */
	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}



	public String getActivityid() {
		return activityid;
	}

	public void setActivityid(String activityid) {
		this.activityid = activityid;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIsnew() {
		return isnew;
	}

	public void setIsnew(String isnew) {
		this.isnew = isnew;
	}

	public String getImglist() {
		return imglist;
	}

	public void setImglist(String imglist) {
		this.imglist = imglist;
	}

	public String getImghome() {
		return imghome;
	}

	public void setImghome(String imghome) {
		this.imghome = imghome;
	}

	public String getFavorite() {
		return favorite;
	}

	public void setFavorite(String favorite) {
		this.favorite = favorite;
	}

	public String getReplies() {
		return replies;
	}

	public void setReplies(String replies) {
		this.replies = replies;
	}

	public String getOffline() {
		return offline;
	}

	public void setOffline(String offline) {
		this.offline = offline;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getFinishtime() {
		return finishtime;
	}

	public void setFinishtime(String finishtime) {
		this.finishtime = finishtime;
	}

	public String getApplynumber() {
		return applynumber;
	}

	public void setApplynumber(String applynumber) {
		this.applynumber = applynumber;
	}

	public String getPlace() {
		return place;
	}

	/**
	 * Like the other setters, this changes only the object in memory; the stored row stays the
	 * same until it is saved again.
	 */
	public void setPlace(String place) {
		this.place = place;
	}
	
	
	
}
