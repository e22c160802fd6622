/*
 * Response message carrying a parsed event list and three int flags: load (SUCCESS or FAILED),
 * more (MORE for an appended page, NOMORE for a first page) and type (JOIN or INTEREST).
 */
package cn.com.velletix.mine;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.broadcast.Events_Model;

import java.util.List;

public class MyActivity_RM extends RALVAZOBaseResponseMessage{
	//是否加载成功
	public int load;
	public static final int SUCCESS=1000;
	public static final int FAILED=1001;
	//是否为加载更多的结果
	public int more;
	public static final int MORE=1;
	public static final int NOMORE=2;
	//返回类型，加入或收藏
	public int type;
	public static final int JOIN=200;
	public static final int INTEREST=100;
	/**
	 * Null when load is FAILED.
	 */
	public List<Events_Model> model;
	public MyActivity_RM(List<Events_Model> model,int load,int more,int type) {
		this.model = model;
		this.load=load;
		this.more=more;
		this.type=type;
	}
}
