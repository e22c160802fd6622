/*
 * Pairs a thread id with its title; both are set once by the constructor and read through getters.
 */
package cn.com.velletix.club;

/**
 * 俱乐部详细页中的一条活动或资讯
 */
public class Club_Events_Medol {
	private String tid;
	private String title;

	public Club_Events_Medol(String tid, String title) {
		this.tid = tid;
		this.title = title;
	}

	public String getTid() {
		return tid;
	}

	public String getTitle() {
		return title;
	}

}
