/*
 * Holds one friend entry: the owner's uid, the friend's id, direction, name and three avatar
 * sizes. Only friendid, username and the middle avatar have getters.
 */
package cn.com.velletix.classify;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 一个好友(好友列表和搜索结果的一行), 表 friends, _id 自增
 */
@Table(name = "friends")
public class Friends_Medol {

	/**
	 * The constructor never sets _id, so it stays 0 on objects built here.
	 */
	private int _id;
	private String uid;
	private String friendid;
	private String direction;
	private String username;
	private String friend_avatar_small;
	private String friend_avatar_middle;
	private String friend_avatar_big;

	public Friends_Medol(String uid, String friendid, String direction,
			String username, String friend_avatar_small,
			String friend_avatar_middle, String friend_avatar_big) {
		super();
		this.uid = uid;
		this.friendid = friendid;
		this.direction = direction;
		this.username = username;
		this.friend_avatar_small = friend_avatar_small;
		this.friend_avatar_middle = friend_avatar_middle;
		this.friend_avatar_big = friend_avatar_big;
	}

	public String getFriendid() {
		return friendid;
	}

	public String getUsername() {
		return username;
	}

	public String getFriend_avatar_middle() {
		return friend_avatar_middle;
	}
}
