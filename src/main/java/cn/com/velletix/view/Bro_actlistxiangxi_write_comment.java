/*
 * Builds a full-screen comment-writing view in code. A 45-unit title bar holds a back image on the
 * left, a centered title and a write-button image on the right. Below the bar is a bordered input
 * box with a counter in its corner, and a shadow strip lies along the bar's lower edge. The
 * constructor creates every view in one pass, sizing each with a DensityUtil.dip2px result
 * multiplied by pro and adding it to its parent; the order of the adds sets the drawing order.
 * Views are public fields, so outside code can reach the buttons, the input and the counter after
 * construction.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Bro_actlistxiangxi_write_comment extends RelativeLayout{
	private  Context	 context;
	/**
	 * Scale factor multiplied into every size, margin and text size; the default of 1 is always
	 * replaced by the constructor argument.
	 */
	float pro=1; 
	public  RelativeLayout relativeLayout1;
	public  ImageView 	actlistxiangxi_write_comment_back;
	public  TextView textview4;
	public  ImageView 	actlistxiangxi_write_comment_btn;
	public	LinearLayout linearlayout6;
	public	 RelativeLayout relativelayout7;
	public	 EditText actlistxiangxi_write_comment_tv;
	public	 TextView actlistxiangxi_write_comment_num;
	
	public	 TextView textview10;
	public	 ImageView imageview11;
	
	public Bro_actlistxiangxi_write_comment(Context context,float pro) {
        super(context); 
        this.context = context; 
        this.pro =pro; 

	RelativeLayout layout = this; 
	// Only this root and the title bar use id 1 and 2 here; unlike the title-bar children, the
	// root's own children are placed by top margins rather than by rules that refer to each other.
	layout.setId(1); 
	layout.setBackgroundResource(R.drawable.back);
	
	
    relativeLayout1=new RelativeLayout(context);
	relativeLayout1.setId(2);
	// This 45-unit height is repeated as the top margin of linearlayout6 and imageview11; changing
	// one without the others makes the content overlap the bar or leave a gap under it.
	LayoutParams relativeLayout1_params=new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context,45)*pro));
	relativeLayout1.setLayoutParams(relativeLayout1_params);
	layout.addView(relativeLayout1);
	
	actlistxiangxi_write_comment_back=new ImageView(context);
	actlistxiangxi_write_comment_back.setId(3);
	// At 60 by 45 units the back image fills the bar's full height; CENTER_VERTICAL keeps it
	// centered if the bar height changes.
	RelativeLayout.LayoutParams actlistxiangxi_write_comment_back_params=new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context,60)*pro),(int)(DensityUtil.dip2px(context,45)*pro));
	actlistxiangxi_write_comment_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
	actlistxiangxi_write_comment_back_params.setMargins((int)(DensityUtil.dip2px(context,5)*pro), 0, 0, 0);
	actlistxiangxi_write_comment_back.setLayoutParams(actlistxiangxi_write_comment_back_params);
	actlistxiangxi_write_comment_back.setImageResource(R.drawable.btn_title_back);
	relativeLayout1.addView(actlistxiangxi_write_comment_back);
	
	textview4=new TextView(context);
	textview4.setId(4);
	RelativeLayout.LayoutParams textview4_params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
	textview4_params.setMargins(0,(int)(DensityUtil.dip2px(context,12)*pro), 0, 0);
	textview4.setLayoutParams(textview4_params);
	textview4.setTextSize((int)(22*pro));
	textview4.setTextColor(context.getResources().getColor(R.color.text_red));
	textview4.setText("评论");
	relativeLayout1.addView(textview4);
	
	actlistxiangxi_write_comment_btn=new ImageView(context);
	actlistxiangxi_write_comment_btn.setId(5);
	RelativeLayout.LayoutParams actlistxiangxi_write_comment_btn_params=new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context,60)*pro),(int)(DensityUtil.dip2px(context,45)*pro));
	// ALIGN_PARENT_RIGHT plus a 5-unit right margin mirrors the back image's 5-unit left margin.
	actlistxiangxi_write_comment_btn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	actlistxiangxi_write_comment_btn_params.addRule(RelativeLayout.CENTER_VERTICAL);
	actlistxiangxi_write_comment_btn_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context,5)*pro), 0);
	actlistxiangxi_write_comment_btn.setLayoutParams(actlistxiangxi_write_comment_btn_params);
	actlistxiangxi_write_comment_btn.setImageResource(R.drawable.btn_writecomment);
	relativeLayout1.addView(actlistxiangxi_write_comment_btn);
	
	linearlayout6=new LinearLayout(context);
	linearlayout6.setId(6);
	RelativeLayout.LayoutParams linearlayout6_params=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
	// The 45-unit top margin starts this column just below the title bar, since a root child with
	// no rules would otherwise start at the top and sit under the bar.
	linearlayout6_params.setMargins(0,(int)(DensityUtil.dip2px(context,45)*pro), 0, 0);
	linearlayout6.setLayoutParams(linearlayout6_params);
	linearlayout6.setOrientation(LinearLayout.VERTICAL);
	layout.addView(linearlayout6);
	
	
	relativelayout7=new RelativeLayout(context);
	relativelayout7.setId(7);
	 
	// MATCH_PARENT height with weight 1.0, paired with the same settings on textview10, makes the
	// two children share the column about evenly, so the input box takes roughly the upper half.
	LinearLayout.LayoutParams relativelayout7_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1.0f);
	relativelayout7_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,10)*pro), (int)(DensityUtil.dip2px(context,10)*pro),0);
	relativelayout7.setBackgroundResource(R.drawable.back_actlistxiangxi_comment);
	// These two calls let the container itself take focus, in touch mode as well.
	relativelayout7.setFocusable(true);
	relativelayout7.setFocusableInTouchMode(true);
	relativelayout7.setLayoutParams(relativelayout7_params);
	linearlayout6.addView(relativelayout7);
	
	
	    actlistxiangxi_write_comment_tv=new EditText(context);
		actlistxiangxi_write_comment_tv.setId(8);
		RelativeLayout.LayoutParams actlistxiangxi_write_comment_tv_params=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		actlistxiangxi_write_comment_tv_params.setMargins((int)(DensityUtil.dip2px(context,5)*pro),(int)(DensityUtil.dip2px(context,5)*pro),(int)(DensityUtil.dip2px(context,5)*pro),(int)(DensityUtil.dip2px(context,5)*pro));
		// A zero-alpha color makes the EditText background transparent, so the container's
		// back_actlistxiangxi_comment drawable shows as the box.
		actlistxiangxi_write_comment_tv.setBackgroundColor(Color.parseColor("#00000000"));
		actlistxiangxi_write_comment_tv.setPadding((int)(DensityUtil.dip2px(context,5)*pro),(int)(DensityUtil.dip2px(context,5)*pro),(int)(DensityUtil.dip2px(context,5)*pro),(int)(DensityUtil.dip2px(context,5)*pro));
		// Gravity.TOP starts the typed text at the top of the tall box instead of at its vertical
		// center.
		actlistxiangxi_write_comment_tv.setGravity(Gravity.TOP);
		actlistxiangxi_write_comment_tv.setLayoutParams(actlistxiangxi_write_comment_tv_params);
		actlistxiangxi_write_comment_tv.setTextSize((int)(15*pro));
		actlistxiangxi_write_comment_tv.setTextColor(context.getResources().getColor(R.color.black));
		relativelayout7.addView(actlistxiangxi_write_comment_tv);
		
		actlistxiangxi_write_comment_num=new TextView(context);
		actlistxiangxi_write_comment_num.setId(9);
		RelativeLayout.LayoutParams actlistxiangxi_write_comment_num_params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The counter sits in the box's bottom-right corner, 10 units in from each edge; it is
		// added after the full-size EditText, so it is drawn over the input area.
		actlistxiangxi_write_comment_num_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		actlistxiangxi_write_comment_num_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		actlistxiangxi_write_comment_num_params.setMargins(0, 0,(int)(DensityUtil.dip2px(context,10)*pro), (int)(DensityUtil.dip2px(context,10)*pro));
		actlistxiangxi_write_comment_num.setLayoutParams(actlistxiangxi_write_comment_num_params);
		actlistxiangxi_write_comment_num.setTextSize((int)(15*pro));
		actlistxiangxi_write_comment_num.setTextColor(context.getResources().getColor(R.color.black));
		// Initial counter text; the class itself sets it only here.
		actlistxiangxi_write_comment_num.setText("140");
		relativelayout7.addView(actlistxiangxi_write_comment_num);
		
		 textview10=new TextView(context);
		textview10.setId(10);
		// Empty filler that takes the other weighted share of the column, below the input box.
		LinearLayout.LayoutParams  textview10_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1.0f);
		textview10.setLayoutParams(textview10_params);
		linearlayout6.addView(textview10);
		
		 imageview11=new ImageView(context);
		imageview11.setId(11);
		RelativeLayout.LayoutParams imageview11_params=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context,3)*pro));
		// Added last to the root with a 45-unit top margin, so this 3-unit strip is drawn over the
		// top of linearlayout6, right at the bar's bottom edge.
		imageview11_params.setMargins(0, (int)(DensityUtil.dip2px(context,45)*pro), 0, 0);
		imageview11.setLayoutParams(imageview11_params);
		imageview11.setImageResource(R.drawable.title_shadow);
		layout.addView(imageview11);
}
}
