package cn.com.velletix.broadcast;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

import java.util.List;

public class Broadcast_List_RM extends RALVAZOBaseResponseMessage {
	//判断是刷新(1)或者是加载更多(2)
	public final static int REFRESHING = 1;
	public final static int LOADMORE = 2;
	//判断是获取EVENT数据（1）还是INFOR数据（2）
	public final static int EVENT = 1;
	public final static int INFOR = 2;
	//判断是否获取数据成功(1)或失败(2)
	public final static int SUCCESS = 1;
	public final static int FAILED = 2;

	public int RefrOrMore,EveOrInfo,SucOrFail;
	public List<Events_Model> event_list;
	public List<Infor_Model> infor_list;

	/**
	 * Argument order is success, refresh/more, events/infor; for example (SUCCESS, LOADMORE, EVENT,
	 * list, null) is a successful events load-more. Only the matching list is set.
	 */
	public Broadcast_List_RM(int sucOrfail,int refrOrmore, int eveOrInfo, List<Events_Model> event_list, List<Infor_Model> infor_list) {
		this.SucOrFail = sucOrfail;
		this.RefrOrMore = refrOrmore;
		this.EveOrInfo = eveOrInfo;
		this.event_list = event_list;
		this.infor_list = infor_list;
	}
}
