/*
 * Holds one event's list data as fourteen strings, in the form Events_JsonAnalysis reads them,
 * plus an int _id. The @Table annotation from afinal names its SQLite table "events", and
 * Serializable lets instances be written out whole, for example into Intent extras. Counts, flags
 * and times all stay as text, so any caller that needs numbers converts them itself.
 */
package cn.com.velletix.broadcast;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "events")
public class Events_Model implements Serializable {
	/**
	 * Neither constructor sets _id, so it stays 0 until set_id is called.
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
	 * Leaves every string null and _id at 0; the JSON path uses the other constructor, which
	 * receives "" rather than null for missing keys.
	 */
	public Events_Model() {
		super();
	}

	/**
	 * Takes the fields in their declared order after _id; every parameter is a String, so callers
	 * must keep this order or values land in the wrong field.
	 */
	public Events_Model(String activityid, String tid, String typeid,
			String title, String isnew, String imglist, String imghome,
			String favorite, String replies, String offline, String starttime,
			String finishtime, String applynumber, String place) {
		super();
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

	public void setPlace(String place) {
		this.place = place;
	}

}
