package cn.com.velletix.broadcast;

/**
 * @Class 资讯详细数据模型
 */
public class Infor_Detail_Model {
	private String newsid;
	private String typeid;
	private String tid;
	private String title;
	// Unix seconds as text
	private String dateline;
	// HTML body
	private String message;

	/**
	 * typeid comes before tid, as Infor_Detail passes them.
	 */
	public Infor_Detail_Model(String newsid, String typeid, String tid,
			String title, String dateline, String message) {
		this.newsid = newsid;
		this.typeid = typeid;
		this.tid = tid;
		this.title = title;
		this.dateline = dateline;
		this.message = message;
	}

	public String getTitle() {
		return title;
	}

	public String getDateline() {
		return dateline;
	}

	public String getMessgae() {
		return message;
	}

}
