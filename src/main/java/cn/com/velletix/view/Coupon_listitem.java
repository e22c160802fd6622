/*
 * Builds one list row in code: a vertical LinearLayout holding a single 140-unit card with an
 * 8-unit margin on every side. Inside the card a picture fills the area above a 30-unit bottom
 * strip. The strip carries a description on the left and a points value plus its label on the
 * right, and an overdue stamp sits in the card's top-right corner. Sizes are dip2px results scaled
 * by pro. The points views start GONE and the stamp starts visible, so callers switch them per row
 * through the public fields.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Coupon_listitem extends LinearLayout{

	public Coupon_listitem(Context context,float pression) {
		super(context);
		this.context=context;
		pro=pression;
		
		this.setId(1);
		this.setOrientation(LinearLayout.VERTICAL);
		relativelayout2=new RelativeLayout(context);
		relativelayout2.setId(2);
		int relativelayoutHeight=(int)(DensityUtil.dip2px(context, 140)*pro);
		// The third argument is the weight. A weight of 0 keeps the card at exactly its scaled
		// height, e.g. a dip2px result of 280 with pro 1.0 gives 280 pixels.
		android.widget.LinearLayout.LayoutParams relativelayout_params=new LayoutParams(LayoutParams.MATCH_PARENT, relativelayoutHeight,0);
		relativelayout_params.setMargins((int)(DensityUtil.dip2px(context, 8)*pro), (int)(DensityUtil.dip2px(context, 8)*pro), (int)(DensityUtil.dip2px(context, 8)*pro), (int)(DensityUtil.dip2px(context, 8)*pro));
		relativelayout2.setBackgroundResource(R.drawable.mycardbag_back);
		relativelayout2.setLayoutParams(relativelayout_params);
		this.addView(relativelayout2);
		
		coupon_listitem_pic=new ImageView(context);
		coupon_listitem_pic.setId(3);
		// RelativeLayout.LayoutParams is written in full because a bare LayoutParams inside this
		// class resolves to LinearLayout's. MATCH_PARENT has the same value in both.
		android.widget.RelativeLayout.LayoutParams coupon_listitem_pic_params=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The 30-unit bottom margin equals the bottom strip's height, so the picture ends where
		// the strip begins rather than running under it.
		int pic_bottom=(int) (DensityUtil.dip2px(context, 30)*pro);
		coupon_listitem_pic_params.setMargins((int)(DensityUtil.dip2px(context, 8)*pro), (int)(DensityUtil.dip2px(context, 8)*pro), (int)(DensityUtil.dip2px(context, 8)*pro), pic_bottom);
		coupon_listitem_pic.setLayoutParams(coupon_listitem_pic_params);
		// FIT_XY stretches the image to the full area without keeping its aspect ratio.
		coupon_listitem_pic.setScaleType(ImageView.ScaleType.FIT_XY);
		relativelayout2.addView(coupon_listitem_pic);
		
		relativelayout4=new RelativeLayout(context);
		relativelayout4.setId(4);
		int relativelayout4Height=(int)(DensityUtil.dip2px(context, 30)*pro);
		android.widget.RelativeLayout.LayoutParams relativelayout4_params=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, relativelayout4Height);
		// Pinned to the card's bottom edge, filling the 30 units the picture leaves free.
		relativelayout4_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		relativelayout4.setLayoutParams(relativelayout4_params);
		relativelayout2.addView(relativelayout4);
		
		coupon_listitem_content=new TextView(context);
		coupon_listitem_content.setId(5);
		android.widget.RelativeLayout.LayoutParams coupon_listitem_content_params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		coupon_listitem_content_params.addRule(RelativeLayout.CENTER_VERTICAL);
		coupon_listitem_content_params.setMargins((int)(DensityUtil.dip2px(context, 8)*pro), 0, 0, 0);
		coupon_listitem_content.setLayoutParams(coupon_listitem_content_params);
		// The size is cast to int first: 15 * 1.2 stays 18, but 15 * 1.1 = 16.5 becomes 16.
		coupon_listitem_content.setTextSize((int)(15*pro));
		coupon_listitem_content.setTextColor(context.getResources().getColor(R.color.text_film));
		relativelayout4.addView(coupon_listitem_content);
		
		coupon_listview_integral_tv=new TextView(context);
		coupon_listview_integral_tv.setId(6);
		android.widget.RelativeLayout.LayoutParams coupon_listview_integral_tv_params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		coupon_listview_integral_tv_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		coupon_listview_integral_tv_params.addRule(RelativeLayout.CENTER_VERTICAL);
		coupon_listview_integral_tv_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 10)*pro), 0);
		// Hidden by default. Together with the value view it forms the right-hand points display.
		coupon_listview_integral_tv.setVisibility(View.GONE);
		coupon_listview_integral_tv.setLayoutParams(coupon_listview_integral_tv_params);
		coupon_listview_integral_tv.setTextSize((int)(12*pro));
		coupon_listview_integral_tv.setTextColor(context.getResources().getColor(R.color.text_film));
		coupon_listview_integral_tv.setText("积分");
		relativelayout4.addView(coupon_listview_integral_tv);
		
		coupon_listitem_integral=new TextView(context);
		coupon_listitem_integral.setId(7);
		android.widget.RelativeLayout.LayoutParams coupon_listitem_integral_params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Places the value just left of the label by the label's id. That id 6 is assigned before
		// this rule is built, which the rule relies on.
		coupon_listitem_integral_params.addRule(RelativeLayout.LEFT_OF,coupon_listview_integral_tv.getId());
		coupon_listitem_integral_params.addRule(RelativeLayout.CENTER_VERTICAL);
		coupon_listitem_integral_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 5)*pro), 0);
		// Starts hidden with the text "100" until a caller sets a value and shows it.
		coupon_listitem_integral.setVisibility(View.GONE);
		coupon_listitem_integral.setLayoutParams(coupon_listitem_integral_params);
		coupon_listitem_integral.setTextSize((int)(17*pro));
		coupon_listitem_integral.setTextColor(context.getResources().getColor(R.color.text_red));
		coupon_listitem_integral.setText("100");
		relativelayout4.addView(coupon_listitem_integral);
		
		coupon_listitem_expireicon=new ImageView(context);
		coupon_listitem_expireicon.setId(8);
		android.widget.RelativeLayout.LayoutParams coupon_listitem_expireicon_params=new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 50)*pro), (int) (DensityUtil.dip2px(context, 50)*pro));
		coupon_listitem_expireicon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		coupon_listitem_expireicon_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Added last, so the stamp draws over the picture's top-right corner. Unlike the points
		// views, it starts visible.
		coupon_listitem_expireicon.setLayoutParams(coupon_listitem_expireicon_params);
		coupon_listitem_expireicon.setImageResource(R.drawable.stamp_overdue);
		relativelayout2.addView(coupon_listitem_expireicon);
	}
	/**
	 * The field initializer runs before the constructor body, so the pression argument always
	 * overwrites this 1.
	 */
	float pro=(float)1;
	private Context context;
	public RelativeLayout relativelayout2;
	public ImageView coupon_listitem_pic;
	public RelativeLayout relativelayout4;
	public TextView coupon_listitem_content;
	public TextView coupon_listview_integral_tv;
	public TextView coupon_listitem_integral;
	public ImageView coupon_listitem_expireicon;
	
}
