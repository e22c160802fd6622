/*
 * Builds, entirely in code, a full-screen layout with three parts: a 45-high title bar with a back
 * image and a title, a ListView in the middle, and a 45-high bottom bar holding a text field and a
 * send button. Every size and margin is a dip2px result for a fixed value, multiplied by pro and
 * truncated to int, so pro scales the whole screen evenly. Two thin images are added last: a line
 * just above the bottom bar and a shadow just below the title bar. The child views are public
 * fields so the code that owns this view can fill the list and attach listeners to them.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Message extends RelativeLayout{

	private Context context;
	
	
	/**
	 * Public so the owning screen can reach each child directly; all of them are created and
	 * attached once, in the constructor.
	 */
	public RelativeLayout relativelayout2;
	public RelativeLayout relativelayout6;
	public ImageView message_btn_back;
	public TextView message_tv_title;
	public ListView message_listview;
	public EditText message_et_send;
	public ImageView imageview9;
	public ImageView imageview10;
	public Button message_btn_send;
		
	/**
	 * Scale factor applied to every dip2px result and to text sizes. The default of 1 is always
	 * replaced by the constructor argument.
	 */
	float pro = 1;
	public Message(Context context,float pro) {
		super(context);
		this.context = context;
		this.pro = pro;
		
		// The ids are small fixed integers, and no layout rule in this constructor refers to them,
		// because every child is placed by margins or parent-alignment rules.
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		
		
		relativelayout2 = new RelativeLayout(context);
		relativelayout2.setId(2);
		// With no rule set, the title bar sits at the top-left of this layout, so its 45 height is
		// what the list's top margin and the shadow's top margin must match.
		LayoutParams relativelayout2_par=new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 45)*pro));
		relativelayout2.setLayoutParams(relativelayout2_par);
		this.addView(relativelayout2);
		
		message_btn_back = new ImageView(context);
		message_btn_back.setId(3);
		RelativeLayout.LayoutParams message_btn_back_par=new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro), (int)(DensityUtil.dip2px(context, 45)*pro));
		message_btn_back_par.addRule(RelativeLayout.CENTER_VERTICAL);
		message_btn_back_par.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
		message_btn_back.setLayoutParams(message_btn_back_par);
		message_btn_back.setImageResource(R.drawable.btn_title_back);
		relativelayout2.addView(message_btn_back);
		
		message_tv_title = new TextView(context);
		message_tv_title.setId(4);
		RelativeLayout.LayoutParams message_tv_title_par=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		message_tv_title_par.addRule(RelativeLayout.CENTER_IN_PARENT);
		message_tv_title_par.setMargins(0, (int)(DensityUtil.dip2px(context, 12)*pro), 0, 0);
		message_tv_title.setLayoutParams(message_tv_title_par);
		// setTextSize takes a float in sp, but the size is truncated first: with pro 0.9, 22*0.9 =
		// 19.8 becomes 19.
		message_tv_title.setTextSize((int)(22*pro));
		message_tv_title.setTextColor(context.getResources().getColor(R.color.text_red));
		message_tv_title.setText("新世纪的神");
		relativelayout2.addView(message_tv_title);
		
		message_listview = new ListView(context);
		message_listview.setId(5);
		LayoutParams message_listview_par = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The top and bottom margins of 45 keep the list between the title bar and the bottom bar,
		// so they must change together with those bars' heights.
		message_listview_par.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, (int)(DensityUtil.dip2px(context, 45)*pro));
		message_listview.setLayoutParams(message_listview_par);
		message_listview.setDivider(new ColorDrawable(Color.parseColor("#FFCC00")));
		// setDividerHeight takes raw pixels, so this 1 is not scaled by pro or density.
		message_listview.setDividerHeight(1);
		// A fully transparent cache color hint lets the background drawable show through while the
		// list scrolls.
		message_listview.setCacheColorHint(Color.parseColor("#00000000"));
		this.addView(message_listview);
		
		relativelayout6 = new RelativeLayout(context);
		relativelayout6.setId(6);
		LayoutParams relativelayout6_par=new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 45)*pro));
		relativelayout6_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		relativelayout6.setLayoutParams(relativelayout6_par);
		this.addView(relativelayout6);
		
		
		message_et_send = new EditText(context);
		message_et_send.setId(7);
		LayoutParams message_et_send_par = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 33)*pro));
		message_et_send_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The right margin of 80 keeps the field clear of the send button, which takes 57 + 10 =
		// 67 at the right edge, so there is a gap of 13 between them at pro 1. The bottom margin
		// of 6 lifts the 33-high field inside the 45-high bar.
		message_et_send_par.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, (int)(DensityUtil.dip2px(context, 80)*pro), (int)(DensityUtil.dip2px(context, 6)*pro));
		message_et_send.setBackgroundResource(R.drawable.textview_oneline_back);
		message_et_send.setLayoutParams(message_et_send_par);
		relativelayout6.addView(message_et_send);
		
		message_btn_send = new Button(context);
		message_btn_send.setId(8);
		// The button is as tall as the bar (45), and aligning it right and to the bottom pins it
		// to the bar's bottom-right corner.
		LayoutParams message_btn_send_par = new LayoutParams((int)(DensityUtil.dip2px(context, 57)*pro), (int)(DensityUtil.dip2px(context, 45)*pro));
		message_btn_send_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		message_btn_send_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		message_btn_send_par.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 10)*pro), 0);
		message_btn_send.setBackgroundResource(R.drawable.btn_send);
		message_btn_send.setLayoutParams(message_btn_send_par);
		relativelayout6.addView(message_btn_send);
		
		
		
		imageview9 = new ImageView(context);
		imageview9.setId(9);
		LayoutParams imageview9_par=new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 2)*pro));
		imageview9_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// A bottom margin equal to the bar height puts this 2-high line directly on top of the
		// bottom bar.
		imageview9_par.setMargins(0, 0, 0, (int)(DensityUtil.dip2px(context, 45)*pro));
		imageview9.setLayoutParams(imageview9_par);
		imageview9.setImageResource(R.drawable.myletter_detail_line);
		this.addView(imageview9);
		
		imageview10 = new ImageView(context);
		imageview10.setId(10);
		LayoutParams imageview10_par=new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 3)*pro));
		// Added after the list, so this shadow is drawn over the list's top edge at y = 45, just
		// under the title bar.
		imageview10_par.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		imageview10.setLayoutParams(imageview10_par);
		imageview10.setImageResource(R.drawable.title_shadow);
		imageview10.setScaleType(ImageView.ScaleType.FIT_XY);
		this.addView(imageview10);
		
	}

	
}
