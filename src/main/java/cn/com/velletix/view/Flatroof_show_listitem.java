/*
 * Builds a list row with one black TextView and no text. The label sits on the left with a 32-dip
 * left margin and a 10-dip top margin, and has a fixed 50-dip height, all scaled by pro. The row
 * shows nothing until text is set on flatroof_show_spinneritem_tv.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Flatroof_show_listitem extends RelativeLayout {

	float pro = 1;
	private Context context = null;
	public TextView flatroof_show_spinneritem_tv;
	
	public Flatroof_show_listitem(Context context, float pro) {
    	super(context);
	
		this.context = context;
		this.pro = pro;
		
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		
        flatroof_show_spinneritem_tv = new TextView(context);
        flatroof_show_spinneritem_tv.setId(2);		
        LayoutParams flatroof_show_spinneritem_tv_params = new LayoutParams(LayoutParams.WRAP_CONTENT,(int)(DensityUtil.dip2px(context, 50)*pro));
        flatroof_show_spinneritem_tv_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        flatroof_show_spinneritem_tv_params.setMargins((int)(DensityUtil.dip2px(context, 32)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
        flatroof_show_spinneritem_tv.setLayoutParams(flatroof_show_spinneritem_tv_params);
        // Size is (int)(17*pro) in sp: pro 1.2 gives (int)20.4 = 20, so the scaled value rounds
        // down.
        flatroof_show_spinneritem_tv.setTextSize((int)((12+5)*pro));
        flatroof_show_spinneritem_tv.setTextColor(context.getResources().getColor(R.color.black));
        this.addView(flatroof_show_spinneritem_tv);
	}

	
}
