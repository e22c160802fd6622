/*
 * Builds a share-editing screen in code and uses no XML layout. A 45dp title bar holds a back
 * image and a send image on either side of a centered title. Below it a bordered panel holds a
 * hidden thumbnail and a transparent, top-aligned text box side by side, with a counter in the
 * panel's bottom-right corner. A 3dp shadow strip sits under the title bar. Each child view is a
 * public field, so callers attach listeners, reveal the thumbnail and change the counter after
 * construction.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Xinlang_share extends RelativeLayout {
	private Context context;
	public RelativeLayout relativeLayout1, relativelayout6;
	public EditText xinlang_share_edittext;
	public ImageView xinlang_share_back, xinlang_share_send, xinlang_share_img, imageview11;
	public TextView textview4, xinlang_share_comment_num;
	public LinearLayout linearlayout7;
	/**
	 * Each pixel size is DensityUtil.dip2px(context, n) multiplied by pro and truncated to int, so
	 * pro scales the whole tree uniformly. For example, if dip2px returns 90 for 45dp and pro is
	 * 1.5, the title bar becomes (int)(90*1.5) = 135px tall.
	 */
	public Xinlang_share(Context context, float pro) {
		super(context);
		this.context = context;
		this.pro = pro;
		// Ids 1 to 11 are fixed and distinct within this tree. No layout rule here refers to them.
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		//子控件:relativeLayout1
		relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(2);
		LayoutParams relativeLayout1_params = new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context, 45)*pro));
		relativeLayout1.setLayoutParams(relativeLayout1_params);
		this.addView(relativeLayout1);
		//子控件:xinlang_share_back
		xinlang_share_back = new ImageView(context);
		xinlang_share_back.setId(3);
		LayoutParams xinlang_share_back_params = new LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro),(int)(DensityUtil.dip2px(context, 45)*pro));
		xinlang_share_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		xinlang_share_back_params.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
		xinlang_share_back.setLayoutParams(xinlang_share_back_params);
		xinlang_share_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(xinlang_share_back);
		//子控件:textview4
		textview4 = new TextView(context);
		textview4.setId(4);
		LayoutParams textview4_params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview4_params.setMargins(0, (int)(DensityUtil.dip2px(context, 12)*pro), 0, 0);
		textview4.setLayoutParams(textview4_params);
		// setTextSize takes sp, and the cast drops the fraction first. With pro 1.3, for example,
		// 22*1.3 = 28.6 becomes 28sp.
		textview4.setTextSize((int)(22*pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("详情分享");
		relativeLayout1.addView(textview4);
		//子控件:xinlang_share_send
		xinlang_share_send = new ImageView(context);
		xinlang_share_send.setId(5);
		LayoutParams xinlang_share_send_params = new LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro),(int)(DensityUtil.dip2px(context, 45)*pro));
		xinlang_share_send_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		xinlang_share_send_params.addRule(RelativeLayout.CENTER_VERTICAL);
		xinlang_share_send_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 5)*pro), 0);
		xinlang_share_send.setLayoutParams(xinlang_share_send_params);
		xinlang_share_send.setImageResource(R.drawable.btn_writecomment);
		relativeLayout1.addView(xinlang_share_send);
		//子控件:relativelayout6
		relativelayout6 = new RelativeLayout(context);
		relativelayout6.setId(6);
		LayoutParams relativelayout6_params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// The panel fills the root minus its margins. The 55dp top margin clears the 45dp bar plus
		// the 3dp shadow. The 260dp bottom margin leaves the lower part of the screen uncovered.
		relativelayout6_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 55)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 260)*pro));
		relativelayout6.setBackgroundResource(R.drawable.one_line9pacth);
		relativelayout6.setLayoutParams(relativelayout6_params);
		this.addView(relativelayout6);
		//子控件:linearlayout7
		linearlayout7 = new LinearLayout(context);
		linearlayout7.setId(7);
		LayoutParams linearlayout7_params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		linearlayout7.setLayoutParams(linearlayout7_params);
		// The horizontal row places the thumbnail to the left of the text box.
		linearlayout7.setOrientation(LinearLayout.HORIZONTAL);
		relativelayout6.addView(linearlayout7);
		//子控件:xinlang_share_img
		xinlang_share_img = new ImageView(context);
		xinlang_share_img.setId(8);
		LinearLayout.LayoutParams xinlang_share_img_params = new LinearLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 62) * pro),(int) (DensityUtil.dip2px(context, 62) * pro),(float) 0.00);
		xinlang_share_img_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(
				context, 10) * pro), 0, 0);
		// While GONE, the thumbnail takes no width, so the text box starts at the left edge.
		// Making it visible pushes the text box right by 62dp plus its 10dp margin.
		xinlang_share_img.setVisibility(View.GONE);
		xinlang_share_img.setLayoutParams(xinlang_share_img_params);
		linearlayout7.addView(xinlang_share_img);
		//子控件:xinlang_share_edittext
		xinlang_share_edittext = new EditText(context);
		xinlang_share_edittext.setId(9);
		LinearLayout.LayoutParams xinlang_share_edittext_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,(float) 0.00);
		// The 30dp bottom margin keeps a strip at the bottom of the panel free of the text box.
		// The counter is anchored 10dp up from that same edge.
		xinlang_share_edittext_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(
				context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(
						context, 30) * pro));
		// Zero alpha removes the EditText's default background, so the panel's nine-patch border
		// shows through.
		xinlang_share_edittext.setBackgroundColor(Color.parseColor("#00000000"));
		// Gravity.TOP makes input start at the top of the tall box instead of being vertically
		// centered.
		xinlang_share_edittext.setGravity(Gravity.TOP);
		xinlang_share_edittext.setLayoutParams(xinlang_share_edittext_params);
		xinlang_share_edittext.setTextSize((int) (15 * pro));
		xinlang_share_edittext.setTextColor(context.getResources().getColor(
				R.color.black));
		linearlayout7.addView(xinlang_share_edittext);
		//子控件:xinlang_share_comment_num
		xinlang_share_comment_num = new TextView(context);
		xinlang_share_comment_num.setId(10);
		LayoutParams xinlang_share_comment_num_params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		xinlang_share_comment_num_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		xinlang_share_comment_num_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		xinlang_share_comment_num_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro));
		xinlang_share_comment_num.setLayoutParams(xinlang_share_comment_num_params);
		xinlang_share_comment_num.setTextSize((int) (15 * pro));
		xinlang_share_comment_num.setTextColor(context.getResources().getColor(
				R.color.black));
		// The counter is set to 140 only here. Any later change must come from code holding this
		// public field.
		xinlang_share_comment_num.setText("140");
		// The counter is added to the panel after the row, so it draws on top of the text box
		// where they overlap.
		relativelayout6.addView(xinlang_share_comment_num);
		//子控件:imageview11
		imageview11 = new ImageView(context);
		imageview11.setId(11);
		LayoutParams imageview11_params = new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context, 3)*pro));
		// The 45dp top margin equals the bar height, which puts the strip directly under the title
		// bar. Added last to the root, it draws over anything beneath it.
		imageview11_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		imageview11.setLayoutParams(imageview11_params);
		imageview11.setImageResource(R.drawable.title_shadow);
		this.addView(imageview11);
	}
	/**
	 * The field initializer runs after super(context) but before the constructor body. The body
	 * then assigns the argument, so the 1f default never survives construction.
	 */
	float pro = 1f;
	float screenH;
	float screenW;
}
