/*
 * Describes one conversation summary row, the partner's id, name, avatar and latest message,
 * stored by FinalDb in the messagelist table. The id is the primary key, so saving with
 * replaceBindId, as Message_Activity does after a send, overwrites the earlier summary for that
 * partner.
 */
package cn.com.velletix.message;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "messagelist")
public class MessageList_Model implements Serializable {

	/**
	 * The partner id doubles as the primary key, giving at most one summary row per partner.
	 */
	@Id(column = "msgtoid")
	private String msgtoid;
	private String msgto;
	private String msgto_avatar_middle;
	private String message;

	public MessageList_Model() {

	}

	/**
	 * Arguments are all Strings taken by position: partner id, partner name, avatar address, then
	 * message text.
	 */
	public MessageList_Model(String msgtoid, String msgto,
			String msgto_avatar_middle, String message) {
		super();
		this.msgtoid = msgtoid;
		this.msgto = msgto;
		this.msgto_avatar_middle = msgto_avatar_middle;
		this.message = message;
	}

	public String getMsgtoid() {
		return msgtoid;
	}

	public void setMsgtoid(String msgtoid) {
		this.msgtoid = msgtoid;
	}

	public String getMsgto() {
		return msgto;
	}

	public void setMsgto(String msgto) {
		this.msgto = msgto;
	}

	public String getMsgto_avatar_middle() {
		return msgto_avatar_middle;
	}

	public void setMsgto_avatar_middle(String msgto_avatar_middle) {
		this.msgto_avatar_middle = msgto_avatar_middle;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
