/*
 * Holds the profile and session fields of one signed-in user as plain strings, in three parallel
 * groups (u-, s- and q-prefixed) plus an app id and key. The object is Serializable, and
 * Message_Activity reads a saved copy from user.obj and casts it to this class to get its token,
 * nickname and avatar. No field is parsed or checked: expiry and status values stay text, and each
 * getter returns exactly what was last set.
 */
package cn.com.velletix.logon;

import java.io.Serializable;

/**
 * Saved copies are read back by casting, so renaming, removing or retyping fields affects whether
 * copies saved earlier can still be deserialized.
 */
public class User_Model implements Serializable {

	/**
	 * Every field starts as null and stays null until a constructor or setter assigns it.
	 */
	private String appid;
	private String appkey;
	private String uid;
	private String utoken;
	private String uexpires;
	private String ustatus;
	private String uavatar_small;
	private String uavatar_middle;
	private String uavatar_big;
	private String unickname;
	private String uemail;
	private String umobile;
	private String urealname;
	private String ugender;
	private String sid;
	private String stoken;
	private String sexpires;
	private String snickname;
	private String qid;
	private String qtoken;
	private String qexpires;
	private String qnickname;

	/**
	 * Leaves all 22 fields null, for callers that fill the object through setters.
	 */
	public User_Model() {
		super();
	}

	/**
	 * All 22 parameters are Strings taken by position, so swapping two arguments compiles and
	 * silently stores values in the wrong fields; the order is appid, appkey, the u group, the s
	 * group, then the q group.
	 */
	public User_Model(String appid, String appkey, String uid, String utoken,
			String uexpires, String ustatus, String uavatar_small,
			String uavatar_middle, String uavatar_big, String unickname,
			String uemail, String umobile, String urealname, String ugender,
			String sid, String stoken, String sexpires, String snickname,
			String qid, String qtoken, String qexpires, String qnickname) {
		super();
		this.appid = appid;
		this.appkey = appkey;
		this.uid = uid;
		this.utoken = utoken;
		this.uexpires = uexpires;
		this.ustatus = ustatus;
		this.uavatar_small = uavatar_small;
		this.uavatar_middle = uavatar_middle;
		this.uavatar_big = uavatar_big;
		this.unickname = unickname;
		this.uemail = uemail;
		this.umobile = umobile;
		this.urealname = urealname;
		this.ugender = ugender;
		this.sid = sid;
		this.stoken = stoken;
		this.sexpires = sexpires;
		this.snickname = snickname;
		this.qid = qid;
		this.qtoken = qtoken;
		this.qexpires = qexpires;
		this.qnickname = qnickname;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Message_Activity sends this token with each message and hashes it into the request key, so a
	 * stale value makes sends fail on the server.
	 */
	public String getUtoken() {
		return utoken;
	}

	public void setUtoken(String utoken) {
		this.utoken = utoken;
	}

	public String getUexpires() {
		return uexpires;
	}

	public void setUexpires(String uexpires) {
		this.uexpires = uexpires;
	}

	public String getUstatus() {
		return ustatus;
	}

	public void setUstatus(String ustatus) {
		this.ustatus = ustatus;
	}

	/**
	 * The three avatar fields are independent values; Message_Activity uses only the middle one as
	 * the sender's picture.
	 */
	public String getUavatar_small() {
		return uavatar_small;
	}

	public void setUavatar_small(String uavatar_small) {
		this.uavatar_small = uavatar_small;
	}

	public String getUavatar_middle() {
		return uavatar_middle;
	}

	public void setUavatar_middle(String uavatar_middle) {
		this.uavatar_middle = uavatar_middle;
	}

	public String getUavatar_big() {
		return uavatar_big;
	}

	public void setUavatar_big(String uavatar_big) {
		this.uavatar_big = uavatar_big;
	}

	public String getUnickname() {
		return unickname;
	}

	public void setUnickname(String unickname) {
		this.unickname = unickname;
	}

	public String getUemail() {
		return uemail;
	}

	public void setUemail(String uemail) {
		this.uemail = uemail;
	}

	public String getUmobile() {
		return umobile;
	}

	public void setUmobile(String umobile) {
		this.umobile = umobile;
	}

	public String getUrealname() {
		return urealname;
	}

	public void setUrealname(String urealname) {
		this.urealname = urealname;
	}

	public String getUgender() {
		return ugender;
	}

	public void setUgender(String ugender) {
		this.ugender = ugender;
	}

	/**
	 * The s-prefixed id, token, expiry and nickname form a second group parallel to the u group,
	 * and nothing here keeps the groups consistent with each other.
	 */
	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getStoken() {
		return stoken;
	}

	public void setStoken(String stoken) {
		this.stoken = stoken;
	}

	public String getSexpires() {
		return sexpires;
	}

	public void setSexpires(String sexpires) {
		this.sexpires = sexpires;
	}

	public String getSnickname() {
		return snickname;
	}

	public void setSnickname(String snickname) {
		this.snickname = snickname;
	}

	/**
	 * The q-prefixed fields are a third group of the same shape, also stored without any
	 * cross-check.
	 */
	public String getQid() {
		return qid;
	}

	public void setQid(String qid) {
		this.qid = qid;
	}

	public String getQtoken() {
		return qtoken;
	}

	public void setQtoken(String qtoken) {
		this.qtoken = qtoken;
	}

	public String getQexpires() {
		return qexpires;
	}

	public void setQexpires(String qexpires) {
		this.qexpires = qexpires;
	}

	public String getQnickname() {
		return qnickname;
	}

	public void setQnickname(String qnickname) {
		this.qnickname = qnickname;
	}

}
