/*
 * Builds a whole screen in code. A 45-unit top bar holds two side-by-side buttons. Two full-width
 * list containers sit between the bar and a 50-unit bottom gap, with a centered loading view and a
 * thin shadow strip under the bar. Every size is the dip2px result multiplied by the constructor's
 * scale factor and cast to int. The second list container and the loading view start GONE, so the
 * first list shows until outside code changes visibility through the public fields.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.LoadMoreListView;

public class Coupon extends RelativeLayout{

	public Coupon(Context context, float pression) {
		super(context);
		this.context=context;
		pro=pression;
		
		// Each child gets a fixed small id so that RelativeLayout rules and view lookups can refer
		// to it.
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		
		
		relativeLayout1=new RelativeLayout(context);
		relativeLayout1.setId(2);
		// Top bar height, for example 90 from dip2px times a pro of 1.5 gives 135 pixels. Both
		// list containers and the shadow strip use the same 45 as their top offset, so they line
		// up with the bar's bottom edge.
		int topHeight=(int)(DensityUtil.dip2px(context, 45)*pro);
		android.widget.RelativeLayout.LayoutParams relativeLayout_params=new LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, topHeight);
		relativeLayout1.setLayoutParams(relativeLayout_params);
		this.addView(relativeLayout1);
		
		relativelayout3=new RelativeLayout(context);
		relativelayout3.setId(3);
		// The holder is 160 scaled units wide and centered in the bar. The two buttons inside it
		// fill it exactly: 5 margin + 75 + 75 + 5 margin = 160.
		int relativelayoutWidth=(int)(DensityUtil.dip2px(context, 160)*pro);
		android.widget.RelativeLayout.LayoutParams relativelayout3_params=new LayoutParams(relativelayoutWidth, LayoutParams.MATCH_PARENT);
		relativelayout3_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativelayout3.setBackgroundResource(R.drawable.activityxiangxi_btn_back);
		relativelayout3.setLayoutParams(relativelayout3_params);
		relativeLayout1.addView(relativelayout3);
		
		imageview4=new ImageView(context);
		imageview4.setId(4);
		// At 150 units wide and centered, the image leaves about 5 units of the 160-unit holder's
		// own background showing on each side.
		int image4Width=(int) (DensityUtil.dip2px(context, 150)*pro);
		int imageHeight=(int)(DensityUtil.dip2px(context, 45)*pro);
		android.widget.RelativeLayout.LayoutParams imageview4_params=new LayoutParams(image4Width, imageHeight);
		imageview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageview4.setLayoutParams(imageview4_params);
		imageview4.setImageResource(R.drawable.activityxiangxi_btn_back1);
		relativelayout3.addView(imageview4);
		
		coupon_leftbtn=new Button(context);
		coupon_leftbtn.setId(5);
		int leftbtnWidth=(int)(DensityUtil.dip2px(context, 75)*pro);
		int leftbtnHeight=(int)(DensityUtil.dip2px(context, 45)*pro);
		android.widget.RelativeLayout.LayoutParams coupon_leftbtn_params=new LayoutParams(leftbtnWidth,leftbtnHeight);
		// No horizontal rule is given, so the button stays at the holder's left edge, moved in by
		// the 5-unit left margin.
		coupon_leftbtn_params.addRule(RelativeLayout.CENTER_VERTICAL);
		int mleft=(int)(DensityUtil.dip2px(context, 5)*pro);
		coupon_leftbtn_params.setMargins(mleft, 0, 0, 0);
		coupon_leftbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
		coupon_leftbtn.setLayoutParams(coupon_leftbtn_params);
		// The size is cast to int before setTextSize, which takes sp by default, so fractional
		// scales are cut down: 13 * 1.5 = 19.5 becomes 19.
		coupon_leftbtn.setTextSize((int)(13*pro));
		coupon_leftbtn.setTextColor(context.getResources().getColor(R.color.white));
		coupon_leftbtn.setText("免费领取");
		relativelayout3.addView(coupon_leftbtn);
		
		coupon_rightbtn=new Button(context);
		coupon_rightbtn.setId(6);
		int rightbtnWidth=(int)(DensityUtil.dip2px(context, 75)*pro);
		int rightbtnHeight=(int)(DensityUtil.dip2px(context, 45)*pro);
		android.widget.RelativeLayout.LayoutParams coupon_rightbtn_params=new LayoutParams(rightbtnWidth,rightbtnHeight);
		// Aligned to the holder's right edge with a 5-unit right margin, mirroring the left
		// button's placement.
		coupon_rightbtn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		coupon_rightbtn_params.addRule(RelativeLayout.CENTER_VERTICAL);
		int mright=(int)(DensityUtil.dip2px(context, 5) * pro);
		coupon_rightbtn_params.setMargins(0, 0, mright, 0);
		coupon_rightbtn.setBackgroundResource(R.drawable.null_back);
		coupon_rightbtn.setLayoutParams(coupon_rightbtn_params);
		coupon_rightbtn.setTextSize((int)(13*pro));
		coupon_rightbtn.setTextColor(context.getResources().getColor(R.color.text_red));
		coupon_rightbtn.setText("积分兑换");
		relativelayout3.addView(coupon_rightbtn);
		
		coupon_received=new RelativeLayout(context);
		coupon_received.setId(7);
		android.widget.RelativeLayout.LayoutParams coupon_received_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		int mBottom=(int)(DensityUtil.dip2px(context, 50) * pro);
		// The top margin equals the 45-unit bar and the bottom margin keeps 50 units free, so the
		// list area is the parent height minus both.
		coupon_received_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, mBottom);
		coupon_received.setLayoutParams(coupon_received_params);
		this.addView(coupon_received);
		
		
		coupon_received_listview=new LoadMoreListView(context, null);
		coupon_received_listview.setId(8);
		android.widget.RelativeLayout.LayoutParams coupon_receivedlist_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		coupon_receivedlist_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		coupon_receivedlist_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		coupon_received_listview.setLayoutParams(coupon_receivedlist_params);
		// The divider height is 1 raw pixel and is not scaled by pro. The transparent cache hint
		// and selector let the screen background show while scrolling and on press.
		coupon_received_listview.getListView().setDivider(new ColorDrawable(Color.parseColor("#FFCC00")));
		coupon_received_listview.getListView().setDividerHeight(1);
		coupon_received_listview.getListView().setCacheColorHint(Color.parseColor("#00000000"));
		coupon_received_listview.getListView().setSelector(android.R.color.transparent);
		coupon_received.addView(coupon_received_listview);
		

		coupon_points=new RelativeLayout(context);
		coupon_points.setId(9);
		android.widget.RelativeLayout.LayoutParams coupon_points_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		int mPointsBottom=(int)(DensityUtil.dip2px(context, 50) * pro);
		coupon_points_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, mPointsBottom);
		// Starts GONE. It covers the same region as coupon_received, so if both were made visible
		// the two lists would overlap.
		coupon_points.setVisibility(View.GONE);
		coupon_points.setLayoutParams(coupon_points_params);
		this.addView(coupon_points);
		
		coupon_points_listview=new LoadMoreListView(context, null);
		coupon_points_listview.setId(10);
		android.widget.RelativeLayout.LayoutParams pointslist_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		pointslist_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		pointslist_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		coupon_points_listview.setLayoutParams(pointslist_params);
		coupon_points_listview.getListView().setDivider(new ColorDrawable(Color.parseColor("#FFCC00")));
		coupon_points_listview.getListView().setDividerHeight(1);
		coupon_points_listview.getListView().setCacheColorHint(Color.parseColor("#00000000"));
		coupon_points_listview.getListView().setSelector(android.R.color.transparent);
		coupon_points.addView(coupon_points_listview);
		
		// Added after both list containers, so RelativeLayout draws it above them once it is made
		// visible.
		coupon_progressbar=new Dialog_View(context, null);
		coupon_progressbar.setId(11);
		LayoutParams integral_progressbar_params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		integral_progressbar_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		coupon_progressbar.setVisibility(View.GONE);
		coupon_progressbar.setLayoutParams(integral_progressbar_params);
		this.addView(coupon_progressbar);
		
		imageview12=new ImageView(context);
		imageview12.setId(12);
		int imageview12Height=(int) (DensityUtil.dip2px(context, 3)*pro);
		android.widget.RelativeLayout.LayoutParams imageview12_params=new LayoutParams(LayoutParams.MATCH_PARENT, imageview12Height);
		// A 3-unit strip at the bar's bottom edge. As the last child it draws over the top of
		// whichever list is showing.
		imageview12_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45)*pro), 0, 0);
		imageview12.setLayoutParams(imageview12_params);
		imageview12.setImageResource(R.drawable.title_shadow);
		this.addView(imageview12);

	}
	/**
	 * Field initializers run after super(context) but before the constructor body, so this 1 is
	 * always replaced by the pression argument before any size is computed.
	 */
	float pro=(float)1;
	private Context context;
	/**
	 * These public fields are set once in the constructor and are the only way outside code
	 * reaches these children.
	 */
	public RelativeLayout relativeLayout1;
	public RelativeLayout relativelayout3;
	public ImageView imageview4;
	public Button coupon_leftbtn;
	public Button coupon_rightbtn;
	public RelativeLayout coupon_received;
	public LoadMoreListView coupon_received_listview;
	public RelativeLayout coupon_points;
	public LoadMoreListView coupon_points_listview;
	public Dialog_View coupon_progressbar;
	public ImageView imageview12;
	
}
