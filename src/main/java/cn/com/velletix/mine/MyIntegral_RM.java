/*
 * Message sent from the credit model to its listener: load holds SUCCESS or FAILED, more holds
 * MORE or NOMORE, and type holds MYINTEGRAL or COIN. model carries the log rows, and result
 * carries the coin-rule text.
 */
package cn.com.velletix.mine;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

import java.util.List;

public class MyIntegral_RM extends RALVAZOBaseResponseMessage {

	public static final int SUCCESS = 1000;
	public static final int FAILED = 1001;
	public static final int MORE = 1;
	public static final int NOMORE = 2;
	public static final int MYINTEGRAL = 200;
	public static final int COIN = 100;
	public List<MyIntegral_Model> model;
	public String result;
	public int load;
	public int more;
	public int type;

	public MyIntegral_RM(List<MyIntegral_Model> model, String result,
			int load, int more, int type) {
		super();
		this.model = model;
		this.result = result;
		this.load = load;
		this.more = more;
		this.type = type;
	}
}
