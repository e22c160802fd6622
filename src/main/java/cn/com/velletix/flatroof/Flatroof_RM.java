/*
 * Message sent by Flatroof_Model loaders: model is the parsed list (null on failure), type is
 * SUCCESS or FAILED, and more is NOMORE for a first page or MORE for a next one.
 */
package cn.com.velletix.flatroof;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;

import java.util.List;

public class Flatroof_RM extends RALVAZOBaseResponseMessage {
public List<Flatroof_Model> model;
public int type;
public int more;
public static final int SUCCESS=10000;
public static final int FAILED=10001;
public static final int NOMORE=1;
public static final int MORE=2;
	public Flatroof_RM(List<Flatroof_Model> model,int type,int more) {
		this.model=model;
		this.type=type;
		this.more=more;
	}

}
