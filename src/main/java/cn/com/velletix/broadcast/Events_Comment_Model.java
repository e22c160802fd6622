/*
 * Holds one event comment, set once through the constructor. Only pid, author, authorid, the
 * middle avatar, message and dateline have getters.
 */
package cn.com.velletix.broadcast;

/**
 * @Class 活动评论数据模型. dateline is Unix seconds as text; pid is the paging key for more
 * comments.
 */
public class Events_Comment_Model {
	private String tid;
	// 评论ID
	private String pid;
	private String author;
	private String authorid;
	private String avatar_small;
	private String avatar_middle;
	private String avatar_big;
	private String message;
	private String dateline;

	/**
	 * The arguments follow the field order. Every parameter is a String, so swapping two of them
	 * still compiles; call sites must keep this order.
	 */
	public Events_Comment_Model(String tid, String pid, String author, String authorid,
			String avatar_small, String avatar_middle, String avatar_big, String message,
			String dateline) {
		this.tid = tid;
		this.pid = pid;
		this.author = author;
		this.authorid = authorid;
		this.avatar_small = avatar_small;
		this.avatar_middle = avatar_middle;
		this.avatar_big = avatar_big;
		this.message = message;
		this.dateline = dateline;
	}

	public String getPid() {
		return pid;
	}

	public String getAuthor() {
		return author;
	}

	public String getAuthorid() {
		return authorid;
	}

	public String getAvatar_middle() {
		return avatar_middle;
	}

	public String getMessage() {
		return message;
	}

	public String getDateline() {
		return dateline;
	}

}
