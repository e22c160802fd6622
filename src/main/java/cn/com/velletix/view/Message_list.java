/*
 * Builds a full-screen list screen in code: a 45-high title bar with a back image and a fixed
 * title, a horizontal LinearLayout filling everything below the bar, a ListView filling that
 * container, and a title shadow drawn last over the list's top edge. Sizes are dip2px results
 * multiplied by pro and truncated to int, so pro scales the screen evenly. The back image, list
 * and container are public fields, so the owning code attaches listeners and the adapter.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Message_list extends RelativeLayout{

	private Context context;
	
	
	public RelativeLayout relativelayout2;
	public ImageView message_list_btn_back;
	
	public TextView textview4;
	public ListView message_list_list;
	public ImageView imageview7;
	
	public LinearLayout event_center_linearlayout;
	
	/**
	 * Scale factor for all dimensions and the title text size. The constructor always overwrites
	 * the default of 1.
	 */
	float pro = 1;
	public Message_list(Context context,float pro) {
		super(context);
		this.context = context;
		this.pro = pro;
		
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		
		
		relativelayout2 = new RelativeLayout(context);
		relativelayout2.setId(2);
		LayoutParams relativelayout2_par=new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 45)*pro));
		relativelayout2.setLayoutParams(relativelayout2_par);
		this.addView(relativelayout2);
		
		message_list_btn_back = new ImageView(context);
		message_list_btn_back.setId(3);
		// The 60x45 touch area matches the title bar height, and CENTER_VERTICAL keeps it level
		// within the bar.
		RelativeLayout.LayoutParams message_list_btn_back_par=new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro), (int)(DensityUtil.dip2px(context, 45)*pro));
		message_list_btn_back_par.addRule(RelativeLayout.CENTER_VERTICAL);
		message_list_btn_back_par.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
		message_list_btn_back.setLayoutParams(message_list_btn_back_par);
		message_list_btn_back.setImageResource(R.drawable.btn_title_back);
		relativelayout2.addView(message_list_btn_back);
	
		textview4 = new TextView(context);
		textview4.setId(4);
		RelativeLayout.LayoutParams textview4_par=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview4_par.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview4_par.setMargins(0, (int)(DensityUtil.dip2px(context, 12)*pro), 0, 0);
		textview4.setLayoutParams(textview4_par);
		// The int cast truncates before the size reaches setTextSize: with pro 0.75, 22*0.75 =
		// 16.5 becomes 16sp.
		textview4.setTextSize((int)(22*pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("我的消息");
		relativelayout2.addView(textview4);
		
		event_center_linearlayout = new LinearLayout(context);
		event_center_linearlayout.setId(5);
		LayoutParams event_center_linearlayout_par = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The top margin of 45 must match the title bar height, or the list would start under or
		// below the bar.
		event_center_linearlayout_par.setMargins(0,(int)(DensityUtil.dip2px(context, 45)*pro),0,0);
		event_center_linearlayout.setLayoutParams(event_center_linearlayout_par);//添加参数
		event_center_linearlayout.setOrientation(LinearLayout.HORIZONTAL);
		this.addView(event_center_linearlayout);
		
		
		message_list_list =new ListView(context);
		message_list_list.setId(6);
		// MATCH_PARENT with a weight of 0f makes the list fill the horizontal container on both
		// axes.
		LinearLayout.LayoutParams message_list_par =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,0f);
		message_list_list.setLayoutParams(message_list_par);//添加参数
		message_list_list.setDivider(getResources().getDrawable(R.drawable.mine_line2));
		// A transparent cache color hint keeps the screen background visible behind the list while
		// it scrolls.
		message_list_list.setCacheColorHint(Color.parseColor("#00000000"));
		// A transparent selector hides the default highlight when a row is pressed.
		message_list_list.setSelector(android.R.color.transparent);
		event_center_linearlayout.addView(message_list_list);
		
		
		
		imageview7 = new ImageView(context);
		imageview7.setId(7);
		RelativeLayout.LayoutParams imageview7_par=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 3)*pro));
		// Added after the container, so this 3-high shadow, stretched by FIT_XY, is drawn over the
		// top of the list, right under the title bar.
		imageview7_par.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		imageview7.setLayoutParams(imageview7_par);
		imageview7.setImageResource(R.drawable.title_shadow);
		imageview7.setScaleType(ImageView.ScaleType.FIT_XY);
		this.addView(imageview7);
		
	}

	
}
