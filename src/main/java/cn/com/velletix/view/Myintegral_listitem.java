/*
 * Builds one row of the points list in code. A vertical LinearLayout holds a single 45-high
 * RelativeLayout containing a white dot on the left, a time text, a centered content text and a
 * larger red value on the right. The three texts start empty and are reached through the public
 * fields. Sizes follow the same rule as Myintegral: dip2px times pro, truncated to int.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.RoundImageView;

public class Myintegral_listitem extends LinearLayout{

	//实例屏幕密度压缩系数
	float pro = 1;
	private Context context;
	public RelativeLayout relativelayout2;

	public RoundImageView imageview3;

	public TextView myintegral_listitem_time;

	public TextView myintegral_listitem_content;

	public TextView myintegral_listitem_symbol;

	public Myintegral_listitem(Context context, float pro) {
		super(context);
		this.context = context;
		this.pro = pro;
		int intwidth;
		int intheight; 
		LayoutParams pl;
		
		this.setId(1);
		this.setOrientation(LinearLayout.VERTICAL);
		
		relativelayout2 = new RelativeLayout(context);
		relativelayout2.setId(2);
		intheight = (int)(DensityUtil.dip2px(context, 45)*pro);
		// Height fixed at 45 units with weight 0, so every row has the same height however much
		// text it holds.
		pl = new LayoutParams(LayoutParams.FILL_PARENT, intheight, 0);
		relativelayout2.setLayoutParams(pl);
		addView(relativelayout2);
		
		imageview3 = new RoundImageView(context, null);
		imageview3.setId(3);
		intwidth = (int)(DensityUtil.dip2px(context, 20)*pro);
		intheight = (int)(DensityUtil.dip2px(context, 20)*pro);
		RelativeLayout.LayoutParams pl_imageview3 = new RelativeLayout.LayoutParams(intwidth, intheight);
		pl_imageview3.addRule(RelativeLayout.CENTER_VERTICAL);
		// Same 20 by 20 size and 20 left margin as the header dot in Myintegral, so row dots
		// center at 30 and line up over that screen's dotted line.
		pl_imageview3.setMargins((int)(DensityUtil.dip2px(context, 20)*pro), 0, 0, 0);
		imageview3.setLayoutParams(pl_imageview3);
		imageview3.setImageResource(R.drawable.point_white);
		relativelayout2.addView(imageview3);
		
		myintegral_listitem_time = new TextView(context);
		myintegral_listitem_time.setId(4);
		RelativeLayout.LayoutParams pl_time = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pl_time.addRule(RelativeLayout.CENTER_VERTICAL);
		// The 60 left margin starts the time 20 units past the dot, which ends at 40.
		pl_time.setMargins((int)(DensityUtil.dip2px(context, 60)*pro), 0, 0, 0);
		myintegral_listitem_time.setLayoutParams(pl_time);
		myintegral_listitem_time.setTextSize((int)(15*pro));
		myintegral_listitem_time.setTextColor(context.getResources().getColor(R.color.myintegral_text));
		relativelayout2.addView(myintegral_listitem_time);
		
		myintegral_listitem_content = new TextView(context);
		myintegral_listitem_content.setId(5);
		RelativeLayout.LayoutParams pl_content = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Centered in the whole row, independent of where the time text ends.
		pl_content.addRule(RelativeLayout.CENTER_IN_PARENT);
		myintegral_listitem_content.setLayoutParams(pl_content);
		myintegral_listitem_content.setTextSize((int)(15*pro));
		myintegral_listitem_content.setTextColor(context.getResources().getColor(R.color.myintegral_text));
		relativelayout2.addView(myintegral_listitem_content);
		
		myintegral_listitem_symbol = new TextView(context);
		myintegral_listitem_symbol.setId(6);
		RelativeLayout.LayoutParams pl_symbol = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pl_symbol.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		pl_symbol.addRule(RelativeLayout.CENTER_VERTICAL);
		pl_symbol.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 30)*pro), 0);
		myintegral_listitem_symbol.setLayoutParams(pl_symbol);
		// Text size is 22*pro truncated; for example, pro 0.75 gives 16.5 and then 16.
		myintegral_listitem_symbol.setTextSize((int)(22*pro));
		myintegral_listitem_symbol.setTextColor(context.getResources().getColor(R.color.text_red));
		relativelayout2.addView(myintegral_listitem_symbol);
	}

}
