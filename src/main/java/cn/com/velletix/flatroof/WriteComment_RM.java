package cn.com.velletix.flatroof;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

/**
 * 爱城东·广场 描述：写评论返回类
 */
public class WriteComment_RM extends RALVAZOBaseResponseMessage{

	public static final int SUCCESS = 1000;
	public static final int FAILED = 1001;
	public int load;
	public String error;
	
	
	/** 
	 * 描述：写评论返回类
	 * @param  error 错误信息
	 * @param  load	标识（SUCCESS 成功，FAILED 失败）
	 */
	public WriteComment_RM(String error ,int load){
		this.error = error;
		this.load = load;
	}

}
