package cn.com.velletix.broadcast;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * One news row of a category list, cached by FinalDb in the "infor" table. Values keep the
 * server's text form (dateline is Unix seconds).
 */
@Table(name = "infor")
public class Infor_Model implements Serializable {

	// 主键（"_id!=-1" 用于清空表）
	private int _id;
	private String newsid;
	private String tid;
	private String typeid;
	private String title;
	private String isnew;
	private String imglist;
	private String intro;
	private String dateline;

	/**
	 * FinalDb builds the rows it reads back through this constructor.
	 */
	public Infor_Model() {

	}

	public Infor_Model(String newsid, String tid, String typeid, String title,
			String isnew, String imglist, String intro, String dateline) {
		this.newsid = newsid;
		this.tid = tid;
		this.typeid = typeid;
		this.title = title;
		this.isnew = isnew;
		this.imglist = imglist;
		this.intro = intro;
		this.dateline = dateline;
	}

	public String getTid() {
		return tid;
	}

	public String getTitle() {
		return title;
	}

	public String getImglist() {
		return imglist;
	}

	public String getIntro() {
		return intro;
	}

	public String getDateline() {
		return dateline;
	}

}
