package cn.com.velletix.mine;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

import java.util.List;

public class MyCardbag_Comment_RM extends RALVAZOBaseResponseMessage {
	public static final int SUCCESS = 1000;
	public static final int FAILD = 1001;
	public static final int NOMORE = 1;// no more data
	public static final int MORE = 2;// more data
	public static List<MyCarbag_Comment_Model> model;
	public static int load;
	public static int more;

	public MyCardbag_Comment_RM(List<MyCarbag_Comment_Model> model, int load,
			int more) {
		MyCardbag_Comment_RM.model = model;
		MyCardbag_Comment_RM.load = load;
		MyCardbag_Comment_RM.more = more;
	}
}
