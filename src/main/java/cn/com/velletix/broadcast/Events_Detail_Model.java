/*
 * Holds one event's details as strings, set once by the seventeen-argument constructor, with
 * getters for the fields a reader needs. activityid, typeid, favorite, offline and dateline have
 * no getter.
 */
package cn.com.velletix.broadcast;

/**
 * @Class 活动详细数据模型. Values keep the server's text form: times are Unix seconds, counts
 * are numbers as text.
 */
public class Events_Detail_Model {
	private String activityid;
	private String tid;
	private String typeid;
	private String title;
	private String imginfo;
	private String content;
	private String favorite;
	private String replies;
	// 1 线下活动, 0 线上活动
	private String offline;
	private String dateline;
	private String starttime;
	private String finishtime;
	// 所需人数
	private String number;
	// 报名人数
	private String applynumber;
	// 所需积分, 0 为免费
	private String extnum;
	// 报名截止时间
	private String expiration;
	private String place;

	/**
	 * All seventeen parameters are String, so the compiler cannot catch a swapped pair; call sites
	 * must keep exactly this order.
	 */
	public Events_Detail_Model(String activityid, String tid, String typeid, String title,
			String imginfo, String content, String favorite, String replies, String offline,
			String dateline, String starttime, String finishtime, String number,
			String applynumber, String extnum, String expiration, String place) {
		this.activityid = activityid;
		this.tid = tid;
		this.typeid = typeid;
		this.title = title;
		this.imginfo = imginfo;
		this.content = content;
		this.favorite = favorite;
		this.replies = replies;
		this.offline = offline;
		this.dateline = dateline;
		this.starttime = starttime;
		this.finishtime = finishtime;
		this.number = number;
		this.applynumber = applynumber;
		this.extnum = extnum;
		this.expiration = expiration;
		this.place = place;
	}

	public String getTid() {
		return tid;
	}

	public String getTitle() {
		return title;
	}

	public String getImginfo() {
		return imginfo;
	}

	public String getContent() {
		return content;
	}

	public String getReplies() {
		return replies;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getFinishtime() {
		return finishtime;
	}

	/**
	 * number is text, so comparing it with applynumber needs parsing first: as strings "10" sorts
	 * before "9".
	 */
	public String getNumber() {
		return number;
	}

	public String getApplynumber() {
		return applynumber;
	}

	/**
	 * extnum is text as well, so a check for free events compares it with "0" or parses it first.
	 */
	public String getExtnum() {
		return extnum;
	}

	public String getExpiration() {
		return expiration;
	}

	public String getPlace() {
		return place;
	}

}
