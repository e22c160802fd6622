/*
 * Builds, all in its constructor, a screen-sized view tree with three parts. At the top is a title
 * bar holding a back image and a pair of tab buttons over a background image. Below the bar, two
 * list panels are stacked in the same area, and a thin shadow strip is drawn across the top of
 * that area. After construction only the first panel is visible and the second is GONE. No XML is
 * read and no adapters or listeners are set here, so every child is kept in a public field for
 * code holding this view to reach.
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

import com.handmark.pulltorefresh.library.LoadMoreListView;

public class Myactivity extends RelativeLayout{
	/**
	 * 最外层布局
	 */
	public Myactivity(Context c, float pr) {
		super(c);
		context = c;
		// Java runs the field initializer pro = 1 right after super(c) returns and before this
		// line, so the value passed in is the one every size below uses.
		pro = pr;
		// this
		this.setId(1);
	    this.setBackgroundResource(R.drawable.back);
	    
		// relativelayout2
		relativelayout2 = new RelativeLayout(context);
		relativelayout2.setId(2);
		// Every size here is DensityUtil.dip2px of a fixed number, multiplied by pro and cast to
		// int, which truncates. For example, a dip2px result of 45 with pro 1.5 gives 67.5, which
		// becomes 67. This bar height of 45 is repeated as the top margin of both panels and of
		// the shadow, so the four values must change together.
		RelativeLayout.LayoutParams relativelayout2_params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 45) * pro));
		relativelayout2.setLayoutParams(relativelayout2_params);
		this.addView(relativelayout2);
	
		// 标题返回键
		myactivity_back = new ImageView(context);
		myactivity_back.setId(3);
		RelativeLayout.LayoutParams myactivity_back_params = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 60) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
		myactivity_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		myactivity_back_params.setMargins((int)(DensityUtil.dip2px(context, 5) * pro), 0,0,0); 
		myactivity_back.setLayoutParams(myactivity_back_params);
		myactivity_back.setImageResource(R.drawable.btn_title_back);
		relativelayout2.addView(myactivity_back);
		
		// relativelayout4
		relativelayout4 = new RelativeLayout(context);
		relativelayout4.setId(4);
		RelativeLayout.LayoutParams relativelayout4_params = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 166) * pro), android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		relativelayout4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativelayout4.setBackgroundResource(R.drawable.activityxiangxi_btn_back);
		relativelayout4.setLayoutParams(relativelayout4_params);
		relativelayout2.addView(relativelayout4);
		
		// imageview5
		imageview5 = new ImageView(context);
		imageview5.setId(5);
		// The image is 156 wide and centred inside the 166-wide group, leaving 5 on each side.
		// Each width is truncated on its own, so the two gaps can differ by a pixel.
		RelativeLayout.LayoutParams imageview5_params = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 156) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
		imageview5_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageview5.setLayoutParams(imageview5_params);
		imageview5.setImageResource(R.drawable.activityxiangxi_btn_back1);
		relativelayout4.addView(imageview5);
		
		// 参加的活动
		myactivity_title_leftbtn = new Button(context);
		myactivity_title_leftbtn.setId(6);
		RelativeLayout.LayoutParams myactivity_title_leftbtn_params = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 80) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
		myactivity_title_leftbtn_params.addRule(RelativeLayout.CENTER_VERTICAL);
		myactivity_title_leftbtn_params.setMargins((int)(DensityUtil.dip2px(context, 5) * pro), 0,0,0); 
		// The left button starts with the back3 background and white text, while the right one has
		// null_back and red text. This pairing goes with the join panel being the visible one, so
		// keeping styles and panels in step means swapping both together.
		myactivity_title_leftbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);		
		myactivity_title_leftbtn.setLayoutParams(myactivity_title_leftbtn_params);
		myactivity_title_leftbtn.setTextSize((int)(12 * pro));
		myactivity_title_leftbtn.setTextColor(context.getResources().getColor(
				R.color.white));
		myactivity_title_leftbtn.setText("参加的活动");
		relativelayout4.addView(myactivity_title_leftbtn);
		
		// 收藏的活动
		myactivity_title_rightbtn = new Button(context);
		myactivity_title_rightbtn.setId(7);
		RelativeLayout.LayoutParams myactivity_title_rightbtn_params = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 80) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
		// Both rules apply at once: ALIGN_PARENT_RIGHT pins the button to the group's right edge
		// and CENTER_VERTICAL centres it in height. The 5 right margin mirrors the left button's
		// left margin.
		myactivity_title_rightbtn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		myactivity_title_rightbtn_params.addRule(RelativeLayout.CENTER_VERTICAL);
		myactivity_title_rightbtn_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 5) * pro), 0); 
		myactivity_title_rightbtn.setBackgroundResource(R.drawable.null_back);		
		myactivity_title_rightbtn.setLayoutParams(myactivity_title_rightbtn_params);
		myactivity_title_rightbtn.setTextSize((int)(12 * pro));
		myactivity_title_rightbtn.setTextColor(context.getResources().getColor(
				R.color.text_red));
		myactivity_title_rightbtn.setText("收藏的活动");
		relativelayout4.addView(myactivity_title_rightbtn);
					
		
		//------------------分割线-------------------------//
		
		// myactivity_myjoin  参加的活动
		myactivity_myjoin = new RelativeLayout(context);
		myactivity_myjoin.setId(8);
		RelativeLayout.LayoutParams myactivity_myjoin_params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		// A top margin equal to the bar height starts the panel just below the bar. Without it the
		// full-size panel would begin at the top-left corner, which is where RelativeLayout places
		// children by default, and would lie under the bar.
		myactivity_myjoin_params.setMargins(0,(int)(DensityUtil.dip2px(context, 45) * pro),0,0);
		myactivity_myjoin.setLayoutParams(myactivity_myjoin_params);
		this.addView(myactivity_myjoin);
		
		// myactivity_myjoin_listview
		myactivity_myjoin_listview = new LoadMoreListView(context,null);
		myactivity_myjoin_listview.setId(9);
		RelativeLayout.LayoutParams myactivity_myjoin_listview_params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		myactivity_myjoin_listview.setLayoutParams(myactivity_myjoin_listview_params);
		// setDivider comes before setDividerHeight because ListView.setDivider resets the divider
		// height from the drawable, which would undo a height set earlier.
		myactivity_myjoin_listview.getListView().setDivider(new ColorDrawable(Color.parseColor("#FFCC00")));
		// The divider height is in raw pixels and is not multiplied by pro, so it stays one pixel
		// on every screen.
		myactivity_myjoin_listview.getListView().setDividerHeight(1);
		// A fully transparent cache colour hint keeps the list from painting a solid colour while
		// scrolling, so this view's back drawable stays visible. The transparent selector removes
		// the pressed highlight.
		myactivity_myjoin_listview.getListView().setCacheColorHint(Color.parseColor("#00000000"));
		myactivity_myjoin_listview.getListView().setSelector(android.R.color.transparent);
		myactivity_myjoin.addView(myactivity_myjoin_listview);
		
		
		// myactivity_mycollect  收藏的活动
		myactivity_mycollect = new RelativeLayout(context);
		myactivity_mycollect.setId(10);
		RelativeLayout.LayoutParams myactivity_mycollect_params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		myactivity_mycollect_params.setMargins(0,(int)(DensityUtil.dip2px(context, 45) * pro),0,0);
		// This panel has the same size and margin as the join panel and covers the same area.
		// Being GONE, it is not drawn and takes no space, so showing it means making it VISIBLE
		// and hiding the join panel.
		myactivity_mycollect.setVisibility(View.GONE);
		myactivity_mycollect.setLayoutParams(myactivity_mycollect_params);
		this.addView(myactivity_mycollect);
	
		// myactivity_mycollect_listview
		myactivity_mycollect_listview = new LoadMoreListView(context,null);
		myactivity_mycollect_listview.setId(11);
		RelativeLayout.LayoutParams myactivity_mycollect_listview_params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		myactivity_mycollect_listview.setLayoutParams(myactivity_mycollect_listview_params);
		myactivity_mycollect_listview.getListView().setDivider(new ColorDrawable(Color.parseColor("#FFCC00")));
		myactivity_mycollect_listview.getListView().setDividerHeight(1);
		myactivity_mycollect_listview.getListView().setCacheColorHint(Color.parseColor("#00000000"));
		myactivity_mycollect_listview.getListView().setSelector(android.R.color.transparent);
		myactivity_mycollect.addView(myactivity_mycollect_listview);

		
		// 阴影
		imageview12 = new ImageView(context);
		imageview12.setId(12);
		RelativeLayout.LayoutParams imageview12_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				(int)(DensityUtil.dip2px(context, 3) * pro));
		imageview12_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45) * pro), 0, 0);
		imageview12.setLayoutParams(imageview12_params);
		imageview12.setImageResource(R.drawable.title_shadow);
		// Because it is added last, RelativeLayout draws it above both panels. Its 45 top margin
		// puts the 3-high strip on the panels' top edge, just under the bar.
		this.addView(imageview12);
	}
	private Context context;
	float pro = 1;
	// 最外层
	public RelativeLayout relativelayout2;
	public ImageView myactivity_back;
	public RelativeLayout relativelayout4;
	public ImageView imageview5;
	public Button myactivity_title_leftbtn;
	public Button myactivity_title_rightbtn;
	
	public RelativeLayout myactivity_myjoin;
	public LoadMoreListView myactivity_myjoin_listview;
	
	public RelativeLayout myactivity_mycollect;
	public LoadMoreListView myactivity_mycollect_listview;
	
	public ImageView imageview12;

}
