/*
 * Result message for the club list. messageNum is SUCCESS (1) or FAILED (2). Club_Medol puts the
 * parsed clubs in content on success and leaves it null on failure.
 */
package cn.com.velletix.club;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

import java.util.List;

/**
 * 俱乐部模块响应模型
 */
public class Club_RM extends RALVAZOBaseResponseMessage {
	public static final int SUCCESS = 1;
	public static final int FAILED = 2;

	public int messageNum;
	public List<Club_Medol> content;

	public Club_RM(List<Club_Medol> list, int messageNum) {
		super();
		this.content = list;
		this.messageNum = messageNum;
	}

}
