package cn.com.velletix.broadcast;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * One activity type (category button of the broadcast tab), cached by FinalDb in the
 * "broadcast_menu" table.
 */
@Table(name = "broadcast_menu")
public class Broadcast_Menu_Model implements Serializable {

	// 主键（"_id!=-1" 用于清空表）
	private int _id;
	// 类型ID
	private String typeid;
	// 类型名称
	private String typename;
	// 按钮图片
	private String imghome;

	/**
	 * FinalDb builds the rows it reads back through this constructor.
	 */
	public Broadcast_Menu_Model() {

	}

	public Broadcast_Menu_Model(String typeid, String typename, String imghome) {
		this.typeid = typeid;
		this.typename = typename;
		this.imghome = imghome;
	}

	public String getTypeid() {
		return typeid;
	}

	public String getTypename() {
		return typename;
	}

	public String getImghome() {
		return imghome;
	}

}
