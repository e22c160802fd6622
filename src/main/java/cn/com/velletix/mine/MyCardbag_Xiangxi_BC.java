/*
 * Base for the coupon detail screen: on create it reads the "type" extra ("1" or "2") and loads
 * the matching coupon extra into `model` for the subclass to display.
 */
package cn.com.velletix.mine;

import android.os.Bundle;

import cn.com.ralvazo.mbframe.controller.RALVAZOBaseController;

import net.tsz.afinal.FinalBitmap;

public abstract class MyCardbag_Xiangxi_BC extends RALVAZOBaseController {

	protected FinalBitmap finalBitmap;
	protected MyCardbag_Model model;
	protected String type;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finalBitmap=FinalBitmap.create(this);
		// The intent must carry extras with a "type" string; any other value than "1" or "2"
		// leaves `model` null.
		type=getIntent().getExtras().getString("type");
		if (type.equals("1")) {
			model=(MyCardbag_Model) getIntent().getExtras().get("Coupon_model_not");
		}else if (type.equals("2")) {
			model=(MyCardbag_Model) getIntent().getExtras().get("Coupon_model_already");
		}
	}
}
