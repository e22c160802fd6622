/*
 * Carries one club request result: messageNum holds SUCCESS or FAILED, type holds one of the
 * request constants, and content holds the parsed list for EVENT and INFORMATION successes and
 * null otherwise.
 */
package cn.com.velletix.club;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

import java.util.List;

public class Club_Detail_RM extends RALVAZOBaseResponseMessage{
	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public static final int INTEREST = 101;
	public static final int U_INTEREST = 103;
	public static final int JOIN = 102;
	public static final int U_JOIN = 104;
	public static final int EVENT = 105;
	public static final int INFORMATION = 106;
	public List<Club_Events_Medol> content;
	public int messageNum;
	public int type;
	public Club_Detail_RM(List<Club_Events_Medol> content, int messageNum, int type){
		super();
		this.content = content;
		this.messageNum = messageNum;
		this.type = type;
	}
}
