package cn.com.velletix.mine;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

import java.util.List;

public class MyDynamic_RM extends RALVAZOBaseResponseMessage {
	/**
	 * 获取成功
	 */
	public static final int SUCCESS = 1000;

	/**
	 * 获取失败
	 */
	public static final int FAILD = 1001;
	
	/**
	 * 刷新加载
	 */
	public static final int NOMORE=1;
	/**
	 * 加载更多
	 */
	public static final int MORE=2;
	
	/**
	 * 获取结果成功或失败
	 */
	public int load;
	/**
	 * 刷新加载或加载更多
	 */
	public int more;
	/**
	 * 存放返回的数据
	 */
	public List<MyDynamic_Model> model;
	/**
	 * 构造方法
	 * 
	 * @param models
	 *            返回的数据
	 * @param loads
	 *            获取结果成功或失败
	 * @param mores
	 *            刷新加载或加载更多
	 */
	public MyDynamic_RM(List<MyDynamic_Model> models, int loads,int mores) {
		this.model = models;
		this.load = loads;
		this.more = mores;
	}

}
