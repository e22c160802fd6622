/*
 * Carries a banner list and a status code, SUCCESS or FAILED, from Broadcast_Model to the screen's
 * OnMessageResponse.
 */
package cn.com.velletix.broadcast;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.tianjintong.Banner_Model;

import java.util.List;

public class Broadcast_RM extends RALVAZOBaseResponseMessage{

	public static final int SUCCESS = 1;
	public static final int FAILED = 2;

	public int messageNum;
	public List<Banner_Model> content;
	
	public Broadcast_RM(List<Banner_Model> content, int messageNum){
		this.content = content;
		this.messageNum = messageNum;
	}
	
}
