/*
 * Holds one private message as strings, set by the fifteen-argument constructor; the no-argument
 * constructor leaves every field null for the table mapping. Getters cover the sender and
 * recipient ids, recipient name and middle avatar, text, time, box and _id.
 */
package cn.com.velletix.message;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 一条私信, 存在表 message 里, _id 自增. box "1" 收到的, "0" 发出的; dateline 毫秒
 */
@Table(name = "message")
public class Message_Model implements Serializable {

	/**
	 * The only int field; neither constructor sets it, so it is 0 on objects built here.
	 */
	private int _id;
	private String plid;
	private String pmid;
	private String isnew;
	private String msgfromid;
	private String msgfrom;
	private String msgtoid;
	private String msgto;
	private String msgto_avatar_small;
	private String msgto_avatar_middle;
	private String msgto_avatar_big;
	private String news;// 接口里的 "new"
	private String message;
	private String dateline;
	private String box;
	private String status;

	public Message_Model() {

	}

	/**
	 * All fifteen parameters are String and follow the field order, so a swapped pair still
	 * compiles; _id is not among them.
	 */
	public Message_Model(String plid, String pmid, String isnew, String msgfromid,
			String msgfrom, String msgtoid, String msgto, String msgto_avatar_small,
			String msgto_avatar_middle, String msgto_avatar_big, String news,
			String message, String dateline, String box, String status) {
		super();
		this.plid = plid;
		this.pmid = pmid;
		this.isnew = isnew;
		this.msgfromid = msgfromid;
		this.msgfrom = msgfrom;
		this.msgtoid = msgtoid;
		this.msgto = msgto;
		this.msgto_avatar_small = msgto_avatar_small;
		this.msgto_avatar_middle = msgto_avatar_middle;
		this.msgto_avatar_big = msgto_avatar_big;
		this.news = news;
		this.message = message;
		this.dateline = dateline;
		this.box = box;
		this.status = status;
	}

	public int get_id() {
		return _id;
	}

	public String getMsgfromid() {
		return msgfromid;
	}

	public String getMsgtoid() {
		return msgtoid;
	}

	public String getMsgto() {
		return msgto;
	}

	public String getMsgto_avatar_middle() {
		return msgto_avatar_middle;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Milliseconds, per the class comment, unlike the second-based times in the broadcast models.
	 */
	public String getDateline() {
		return dateline;
	}

	public String getBox() {
		return box;
	}
}
