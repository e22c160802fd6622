/*
 * Response message carrying parsed comment models, a load status (SUCCESS or FAILD) and a more
 * flag; here NOMORE is 1 and MORE is 2, the reverse of MyCardbag_RM.
 */
package cn.com.velletix.mine;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

import java.util.List;

public class MyCardbag_Comment_RM extends RALVAZOBaseResponseMessage {
	public static final int SUCCESS = 1000;
	public static final int FAILD = 1001;
	public static final int NOMORE = 1;// no more data
	public static final int MORE = 2;// more data
	public List<MyCarbag_Comment_Model> model;
	public int load;
	public int more;

	public MyCardbag_Comment_RM(List<MyCarbag_Comment_Model> model, int load,
			int more) {
		this.model = model;
		this.load = load;
		this.more = more;
	}
}
