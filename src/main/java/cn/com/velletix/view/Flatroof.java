/*
 * Builds a feed screen in code. A 45-unit top bar holds a centered title and an image on its
 * right, and a list fills the space between the bar and a 50-unit bottom gap. A centered loading
 * view starts GONE, and a 3-unit shadow strip sits under the bar. All sizes are dip2px results
 * times pro, cast to int. Outside code reaches the children through the public fields.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.LoadMoreListView;

public class Flatroof extends RelativeLayout{

	public Flatroof(Context context, float pression) {
		super(context);
		this.context=context;
		pro=pression;
		
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		
		
		relativeLayout1=new RelativeLayout(context);
		relativeLayout1.setId(2);
		int topBarHeight=(int)(DensityUtil.dip2px(context, 45)*pro);
		android.widget.RelativeLayout.LayoutParams relativeLayout_params=new LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, topBarHeight);
		relativeLayout1.setLayoutParams(relativeLayout_params);
		this.addView(relativeLayout1);
		
		textview3=new TextView(context);
		textview3.setId(3);
		android.widget.RelativeLayout.LayoutParams textview3_params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview3_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview3_params.setMargins(0,(int)(DensityUtil.dip2px(context, 12)*pro), 0, 0);
		textview3.setLayoutParams(textview3_params);
		// The text size is cast to int before use, so 22 * 1.5 gives 33 but 22 * 1.1 = 24.2 gives
		// 24.
		textview3.setTextSize((int)(22*pro));
		textview3.setTextColor(context.getResources().getColor(R.color.text_red));
		textview3.setText("晒台");
		relativeLayout1.addView(textview3);
		
		flatroof_mine=new ImageView(context);
		flatroof_mine.setId(4);
		// The right image is 60 by 45 scaled units, the full bar height, and sits 5 units in from
		// the right edge.
		int mineWidth=(int)(DensityUtil.dip2px(context, 60)*pro);
		int mineHeight=(int)(DensityUtil.dip2px(context, 45)*pro);
		android.widget.RelativeLayout.LayoutParams flatroof_mine_params=new LayoutParams(mineWidth, mineHeight);
		flatroof_mine_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		flatroof_mine_params.addRule(RelativeLayout.CENTER_VERTICAL);
		int mRight=(int)(DensityUtil.dip2px(context, 5)*pro);
		flatroof_mine_params.setMargins(0,0,mRight,0);
		flatroof_mine.setLayoutParams(flatroof_mine_params);
		flatroof_mine.setImageResource(R.drawable.btn_flatroof);
		relativeLayout1.addView(flatroof_mine);
		
		flatroof_listview=new LoadMoreListView(context, null);
		flatroof_listview.setId(5);
		android.widget.RelativeLayout.LayoutParams flatroof_listview_params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		flatroof_listview_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		int bottom=(int)(DensityUtil.dip2px(context, 50)*pro);
		// Aligned to the top but pushed down 45 units to clear the bar, and it stops 50 units
		// above the bottom.
		flatroof_listview_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0,bottom);
		flatroof_listview.setLayoutParams(flatroof_listview_params);
		// A fully transparent divider, cache hint and selector give rows no visible separator or
		// press highlight, and the back drawable shows through while scrolling.
		flatroof_listview.getListView().setDivider(new ColorDrawable(Color.parseColor("#00000000")));
		flatroof_listview.getListView().setCacheColorHint(Color.parseColor("#00000000"));
		flatroof_listview.getListView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
		this.addView(flatroof_listview);
		
		//弹出框
		flatroof_progressbar=new Dialog_View(context, null);
		flatroof_progressbar.setId(6);
		LayoutParams flatroof_progressbar_params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		flatroof_progressbar_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		flatroof_progressbar.setVisibility(View.GONE);
		flatroof_progressbar.setLayoutParams(flatroof_progressbar_params);
		// Added after the list, so it draws above the list once shown.
		this.addView(flatroof_progressbar);
		
		imageview7=new ImageView(context);
		imageview7.setId(7);
		int imageHeight=(int)(DensityUtil.dip2px(context, 3)*pro);
		android.widget.RelativeLayout.LayoutParams imageview7_params=new LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,imageHeight);
		// Offset by the bar height and added last, so the shadow overlaps the list's top edge.
		imageview7_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		imageview7.setLayoutParams(imageview7_params);
		imageview7.setImageResource(R.drawable.title_shadow);
		this.addView(imageview7);
		
	}
	/**
	 * Runs before the constructor body, so the argument always replaces this default.
	 */
	float pro=(float)1;
	private Context context;
	public RelativeLayout relativeLayout1;
	public TextView textview3;
	public ImageView flatroof_mine;
	public LoadMoreListView flatroof_listview;
	public Dialog_View flatroof_progressbar;
	public ImageView imageview7;
	
}
