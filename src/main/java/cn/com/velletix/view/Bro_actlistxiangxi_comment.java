/*
 * Builds a comment-list screen in code. The constructor creates a 45-tall title bar holding a back
 * button, a title and a right-hand comment button. Below the bar it places a LoadMoreListView,
 * then adds a shadow strip that draws over the list's top edge. All sizes are dip2px results times
 * pro, truncated to int, and the child views are public fields for whoever holds the instance to
 * fill in and wire up.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

import com.handmark.pulltorefresh.library.LoadMoreListView;

public class Bro_actlistxiangxi_comment extends RelativeLayout {
	public RelativeLayout relativeLayout1;
	public ImageView  actlistxiangxi_comment_back;
	public TextView	  textview4;
	public ImageView    actlistxiangxi_comment;
	public LoadMoreListView actlistxiangxi_comment_listview;
	public ImageView     imageview7;
	
	/**
	 * Scale factor for every size and text size; the default of 1 is overwritten by the
	 * constructor argument before use.
	 */
	float pro=1;
	private Context context;
	public Bro_actlistxiangxi_comment(Context context,float pro){
		super(context);
		this.context=context;
		this.pro=pro;
		
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		
		relativeLayout1=new RelativeLayout(context);
		relativeLayout1.setId(2);
		LayoutParams relativeLayout1_params=new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 45)*pro));
		relativeLayout1.setLayoutParams(relativeLayout1_params);
		this.addView(relativeLayout1);
		
		// Uses the stored context field, which is the same object as the constructor argument used
		// by the other views.
		actlistxiangxi_comment_back=new ImageView(this.context);
		actlistxiangxi_comment_back.setId(3);
		LayoutParams actlistxiangxi_comment_back_params=new android.widget.RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro), (int)(DensityUtil.dip2px(context, 45)*pro));
		actlistxiangxi_comment_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		actlistxiangxi_comment_back_params.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
		actlistxiangxi_comment_back.setLayoutParams(actlistxiangxi_comment_back_params);
		actlistxiangxi_comment_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(actlistxiangxi_comment_back);
		
		textview4=new TextView(context);
		textview4.setId(4);
		LayoutParams textview4_params=new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview4_params.setMargins(0, (int)(DensityUtil.dip2px(context, 12)*pro), 0, 0);
		textview4.setLayoutParams(textview4_params);
		// The text size truncates 22*pro to an int, so pro 0.9 gives 19.
		textview4.setTextSize((int)(22*pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("评论");
		relativeLayout1.addView(textview4);
		
		actlistxiangxi_comment=new ImageView(context);
		actlistxiangxi_comment.setId(5);
		// Matches the back button's scaled 60 by 45 size, but is right-aligned with a scaled 5
		// right margin.
		LayoutParams actlistxiangxi_comment_params=new android.widget.RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro), (int)(DensityUtil.dip2px(context, 45)*pro));
		actlistxiangxi_comment_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		actlistxiangxi_comment_params.addRule(RelativeLayout.CENTER_VERTICAL);
		actlistxiangxi_comment_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 5)*pro), 0);
		actlistxiangxi_comment.setLayoutParams(actlistxiangxi_comment_params);
		actlistxiangxi_comment.setImageResource(R.drawable.actxiangxi_btn_comments);
		relativeLayout1.addView(actlistxiangxi_comment);
		
		
		actlistxiangxi_comment_listview=new LoadMoreListView(context, null);
		
		actlistxiangxi_comment_listview.setId(6);
		LayoutParams actlistxiangxi_comment_listview_params=new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		actlistxiangxi_comment_listview_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		actlistxiangxi_comment_listview_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The list matches the parent's size, but its top margin equals the bar height, so rows
		// start below the bar rather than under it.
		actlistxiangxi_comment_listview_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		actlistxiangxi_comment_listview.setLayoutParams(actlistxiangxi_comment_listview_params);
		// The divider and cache color hint are applied to the inner list returned by
		// getListView().
		actlistxiangxi_comment_listview.getListView().setDivider(getResources().getDrawable(R.drawable.actxiangxi_comment_hor));
		// The fully transparent cache hint, with 00 alpha, keeps a solid color from showing behind
		// rows while scrolling.
		actlistxiangxi_comment_listview.getListView().setCacheColorHint(Color.parseColor("#00000000"));
		
		this.addView(actlistxiangxi_comment_listview);
		
		
		imageview7=new ImageView(context);
		imageview7.setId(7);
		LayoutParams imageview7_params=new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context, 3)*pro));
		imageview7_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		imageview7.setLayoutParams(imageview7_params);
		imageview7.setImageResource(R.drawable.title_shadow);
		// Added after the list, so this shadow at the bar's height draws over the list's first
		// pixels.
		this.addView(imageview7);
		
	}

}
