/*
 * Builds, in code, a page with a 45-unit title bar and two panels occupying the area beneath it,
 * each holding a LoadMoreListView. The title bar holds a back image on the left and a centred
 * two-button switch over a background image. The left panel also carries a rule, a badge image and
 * a label above its list. The first panel starts visible and the second starts GONE. The class
 * never switches them; that, along with adapters and click handling, is left to whoever holds the
 * public fields. Each size is DensityUtil.dip2px of a fixed number times pro, truncated to int.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.LoadMoreListView;

public class Mydynamic extends RelativeLayout{

		/**
		 * Always replaced by the constructor argument, since field initializers run before the
		 * constructor body.
		 */
		float pro = 1;

		private Context context;

		/**
		 * Mydynamic is a RelativeLayout, so the bare LayoutParams below are
		 * RelativeLayout.LayoutParams and accept addRule and margins.
		 */
		public Mydynamic(Context context, float pro) {
			super(context);
			this.context = context;
			this.pro = pro;
			this.setId(1);
			this.setBackgroundResource(R.drawable.back);
			relativelayout2 = new RelativeLayout(context);
			relativelayout2.setId(2);
			// Header height worked through: if dip2px returned 90 for 45 and pro were 0.75, then
			// 67.5 truncates to 67. The same 45 reappears as the top margin of both panels and the
			// shadow.
			LayoutParams relativelayout2_params = new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 45) * pro));
			relativelayout2.setLayoutParams(relativelayout2_params);
			this.addView(relativelayout2);
			mydynamic_back = new ImageView(context);
			mydynamic_back.setId(3);
			LayoutParams mydynamic_back_params = new LayoutParams((int)(DensityUtil.dip2px(context, 60) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
			mydynamic_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
			mydynamic_back_params.setMargins((int)(DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
			mydynamic_back.setLayoutParams(mydynamic_back_params);
			mydynamic_back.setImageResource(R.drawable.btn_title_back);
			relativelayout2.addView(mydynamic_back);
			relativelayout4 = new RelativeLayout(context);
			relativelayout4.setId(4);
			// 170 wide: the two 80-wide buttons plus their 5-unit outer margins add up to the same
			// 170 in the arguments given to dip2px, so the buttons span the container edge to
			// edge.
			LayoutParams relativelayout4_params = new LayoutParams((int)(DensityUtil.dip2px(context, 170) * pro), LayoutParams.FILL_PARENT);
			relativelayout4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
			relativelayout4.setBackgroundResource(R.drawable.activityxiangxi_btn_back);
			relativelayout4.setLayoutParams(relativelayout4_params);
			relativelayout2.addView(relativelayout4);
			imageview5 = new ImageView(context);
			imageview5.setId(5);
			// 160 against the container's 170 and centred, so the difference is split evenly on
			// both sides.
			LayoutParams imageview5_params = new LayoutParams((int)(DensityUtil.dip2px(context, 160) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
			imageview5_params.addRule(RelativeLayout.CENTER_IN_PARENT);
			imageview5.setLayoutParams(imageview5_params);
			imageview5.setImageResource(R.drawable.activityxiangxi_btn_back1);
			relativelayout4.addView(imageview5);
			mydynamic_title_leftbtn = new Button(context);
			mydynamic_title_leftbtn.setId(6);
			LayoutParams mydynamic_title_leftbtn_params = new LayoutParams((int)(DensityUtil.dip2px(context, 80) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
			mydynamic_title_leftbtn_params.addRule(RelativeLayout.CENTER_VERTICAL);
			mydynamic_title_leftbtn_params.setMargins((int)(DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
			// The left button gets the styled background and white text, and the right one
			// null_back and red text. The styled button is paired with the panel that starts
			// visible.
			mydynamic_title_leftbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			mydynamic_title_leftbtn.setLayoutParams(mydynamic_title_leftbtn_params);
			// Truncated before use: with pro 0.9, 12 * 0.9 = 10.8 becomes 10 sp.
			mydynamic_title_leftbtn.setTextSize((int)(12 * pro));
			mydynamic_title_leftbtn.setTextColor(context.getResources().getColor(R.color.white));
			mydynamic_title_leftbtn.setText("我的动态");
			relativelayout4.addView(mydynamic_title_leftbtn);
			mydynamic_title_rightbtn = new Button(context);
			mydynamic_title_rightbtn.setId(7);
			LayoutParams mydynamic_title_rightbtn_params = new LayoutParams((int)(DensityUtil.dip2px(context, 80) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
			mydynamic_title_rightbtn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mydynamic_title_rightbtn_params.addRule(RelativeLayout.CENTER_VERTICAL);
			mydynamic_title_rightbtn_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 5) * pro), 0);
			mydynamic_title_rightbtn.setBackgroundResource(R.drawable.null_back);
			mydynamic_title_rightbtn.setLayoutParams(mydynamic_title_rightbtn_params);
			mydynamic_title_rightbtn.setTextSize((int)(12 * pro));
			mydynamic_title_rightbtn.setTextColor(context.getResources().getColor(R.color.text_red));
			mydynamic_title_rightbtn.setText("收到的评论");
			relativelayout4.addView(mydynamic_title_rightbtn);
			mydynamic_mydynamic = new RelativeLayout(context);
			mydynamic_mydynamic.setId(8);
			LayoutParams mydynamic_mydynamic_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			// Only a top margin, so this panel spans the full width. The list inside supplies its
			// own side margins instead, unlike the comment panel, which carries them itself.
			mydynamic_mydynamic_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45) * pro), 0, 0);
			mydynamic_mydynamic.setLayoutParams(mydynamic_mydynamic_params);
			this.addView(mydynamic_mydynamic);
			imageview9 = new ImageView(context);
			imageview9.setId(9);
			LayoutParams imageview9_params = new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 5) * pro));
			// A 5-unit rule 20 units below the panel top. The badge below spans 13 to 33
			// vertically, so it straddles the rule.
			imageview9_params.setMargins(0, (int)(DensityUtil.dip2px(context, 20) * pro), 0, 0);
			imageview9.setLayoutParams(imageview9_params);
			imageview9.setImageResource(R.drawable.actxiangxi_comment_hor);
			mydynamic_mydynamic.addView(imageview9);
			imageview10 = new ImageView(context);
			imageview10.setId(10);
			LayoutParams imageview10_params = new LayoutParams((int)(DensityUtil.dip2px(context, 40) * pro), (int)(DensityUtil.dip2px(context, 20) * pro));
			// The badge is 40 by 20 at offset (10, 13) from the panel's top-left.
			imageview10_params.setMargins((int)(DensityUtil.dip2px(context, 10) * pro), (int)(DensityUtil.dip2px(context, 13) * pro), 0, 0);
			imageview10.setLayoutParams(imageview10_params);
			imageview10.setImageResource(R.drawable.iv_dynamic_actback);
			mydynamic_mydynamic.addView(imageview10);
			textview11 = new TextView(context);
			textview11.setId(11);
			LayoutParams textview11_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Added after the badge at (18, 16), inside the badge's area, so the label is drawn on
			// top of the badge image.
			textview11_params.setMargins((int)(DensityUtil.dip2px(context, 18) * pro), (int)(DensityUtil.dip2px(context, 16) * pro), 0, 0);
			textview11.setLayoutParams(textview11_params);
			textview11.setTextSize((int)(12 * pro));
			textview11.setTextColor(context.getResources().getColor(R.color.text_red));
			textview11.setText("动态");
			mydynamic_mydynamic.addView(textview11);
			mydynamic_listview = new LoadMoreListView(context, null);
			mydynamic_listview.setId(12);
			LayoutParams mydynamic_listview_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			// The 35-unit top margin starts the list just below the badge, which ends at 33. Side
			// and bottom margins of 10 inset it from the panel edges.
			mydynamic_listview_params.setMargins((int)(DensityUtil.dip2px(context, 10) * pro), (int)(DensityUtil.dip2px(context, 35) * pro), (int)(DensityUtil.dip2px(context, 10) * pro), (int)(DensityUtil.dip2px(context, 10) * pro));
			mydynamic_listview.setLayoutParams(mydynamic_listview_params);
			// The divider colour has alpha 00, so it is fully transparent and no line shows
			// between rows.
			mydynamic_listview.getListView().setDivider(new ColorDrawable(Color.parseColor("#00000000")));
			// A transparent cache colour hint stops the list from painting a solid colour behind
			// its rows while scrolling over the page background.
			mydynamic_listview.getListView().setCacheColorHint(Color.parseColor("#00000000"));
			// A transparent selector means pressed rows show no highlight.
			mydynamic_listview.getListView().setSelector(android.R.color.transparent);
			mydynamic_mydynamic.addView(mydynamic_listview);
			
			mydynamic_mycomment = new RelativeLayout(context);
			mydynamic_mycomment.setId(13);
			LayoutParams mydynamic_mycomment_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			// This panel carries the 10-unit side margins itself because its list below has none.
			mydynamic_mycomment_params.setMargins((int)(DensityUtil.dip2px(context, 10) * pro), (int)(DensityUtil.dip2px(context, 45) * pro), (int)(DensityUtil.dip2px(context, 10) * pro), 0);
			// Starts GONE, so it takes no space and the first panel is the only one showing.
			mydynamic_mycomment.setVisibility(View.GONE);
			mydynamic_mycomment.setLayoutParams(mydynamic_mycomment_params);
			this.addView(mydynamic_mycomment);
			mydynamic_mycomment_listview = new LoadMoreListView(context, null);
			mydynamic_mycomment_listview.setId(14);
			LayoutParams mydynamic_mycomment_listview_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			mydynamic_mycomment_listview.setLayoutParams(mydynamic_mycomment_listview_params);
			// Unlike the first list, these rows are separated by the same rule drawable used for
			// imageview9, fetched through the view's own resources.
			mydynamic_mycomment_listview.getListView().setDivider(getResources().getDrawable(R.drawable.actxiangxi_comment_hor));
			mydynamic_mycomment_listview.getListView().setCacheColorHint(Color.parseColor("#00000000"));
			mydynamic_mycomment_listview.getListView().setSelector(android.R.color.transparent);
			mydynamic_mycomment.addView(mydynamic_mycomment_listview);
			
			imageview15 = new ImageView(context);
			imageview15.setId(15);
			LayoutParams imageview15_params = new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 3) * pro));
			imageview15_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45) * pro), 0, 0);
			imageview15.setLayoutParams(imageview15_params);
			imageview15.setImageResource(R.drawable.title_shadow);
			// Added last because RelativeLayout draws children in the order they were added, which
			// puts this 3-unit shadow over both panels along the header's lower edge.
			this.addView(imageview15);
		}
		/**
		 * Public references to the children built above, assigned only in the constructor. They
		 * have no initializers, so declaring them after the constructor has no effect on
		 * construction.
		 */
		public RelativeLayout relativelayout2;
		public ImageView mydynamic_back;
		public RelativeLayout relativelayout4;
		public ImageView imageview5;
		public Button mydynamic_title_leftbtn;
		public Button mydynamic_title_rightbtn;
		public RelativeLayout mydynamic_mydynamic;
		public ImageView imageview9;
		public ImageView imageview10;
		public TextView textview11;
		public LoadMoreListView mydynamic_listview;
		public RelativeLayout mydynamic_mycomment;
		public LoadMoreListView mydynamic_mycomment_listview;
		public ImageView imageview15;

}
