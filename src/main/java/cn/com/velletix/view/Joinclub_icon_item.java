/*
 * Builds a small cell in code holding one 25dp square image, centred horizontally with a 5dp top
 * gap, with sizes scaled by pro.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.velletix.tools.DensityUtil;

public class Joinclub_icon_item extends RelativeLayout {
float pro=1;
private Context context;
public ImageView joinclub_icon_item_iv;
	public  Joinclub_icon_item(Context context,float pro) {
		   super(context);   
		   this.context=context;
		   this.pro=pro;
		   this.setId(1);

successful_joinclub_icon_item_iv:
 {
	joinclub_icon_item_iv=new ImageView(context);
	joinclub_icon_item_iv.setId(2);
	// No image is set here, so the cell shows nothing until one is set on joinclub_icon_item_iv.
	LayoutParams joinclub_icon_item_iv_param= new LayoutParams((int)(DensityUtil.dip2px(context, 25)*pro), (int)(DensityUtil.dip2px(context, 25)*pro));
	joinclub_icon_item_iv_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
	joinclub_icon_item_iv_param.setMargins(0, (int)(DensityUtil.dip2px(context, 5)*pro), 0, 0);
	joinclub_icon_item_iv.setLayoutParams(joinclub_icon_item_iv_param);
	this.addView(joinclub_icon_item_iv);}
	}
}
