/*
 * Callback contract for screens that are told new messages arrived, with a number.
 */
package cn.com.velletix.protocol;

public interface Message_Protocol {
	/**
	 * 
	 * description:收到新消息
	 */
	public void OnNewMessageResponse(int num);
}
