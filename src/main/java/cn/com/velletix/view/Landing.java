/*
 * Builds a login screen in code. It has a 45dp title bar, a content area below it with a vertical
 * column of image buttons and a text link, a hidden progress view over that column, and a thin
 * shadow strip under the bar. Each size is dip2px of a fixed dp value times pro, cast to int. The
 * content area sits under the bar because of a 45dp top margin, not a layout rule. The shadow is
 * added last, so it is drawn over the top edge of that area.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;

/**
 * Root of the screen with id 1; ids 2 to 15 go to the children in creation order.
 */
public class Landing extends RelativeLayout {
float pro=1;
private Context context;
public RelativeLayout relativeLayout1;
public ImageView landing_back;
public TextView textview4;
public RelativeLayout relativelayout5;
public LinearLayout linearlayout6;
public ImageView landing_beifangwang;
public ImageView landing_logon;
public RelativeLayout landing_forget;
public TextView textview10;
public ImageView imageview11;
public ImageView landing_xinlang;
public ImageView landing_tengxun;
public Dialog_View landing_progress;
public ImageView imageview15;
	public  Landing(Context context,float pro) {
		   super(context);   
		   this.context=context;
		   this.pro=pro;
		   this.setId(1);
		   this.setBackgroundResource(R.drawable.back);
successful_relativeLayout1:
 {
	relativeLayout1=new RelativeLayout(context);
	relativeLayout1.setId(2);
	// Full-width bar, 45dp tall. The same 45dp is the top margin of relativelayout5 and of the
	// shadow, so all three must change together.
	LayoutParams relativeLayout1_param= new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 45)*pro));
	relativeLayout1.setLayoutParams(relativeLayout1_param);
	this.addView(relativeLayout1);

successful_landing_back:
 {
	landing_back=new ImageView(context);
	landing_back.setId(3);
	// A 60 by 45dp back image, centred vertically and 5dp from the bar's left edge.
	LayoutParams landing_back_param= new LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro), (int)(DensityUtil.dip2px(context, 45)*pro));
	landing_back_param.addRule(RelativeLayout.CENTER_VERTICAL);
	landing_back_param.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
	landing_back.setLayoutParams(landing_back_param);
	landing_back.setImageResource(R.drawable.btn_title_back);
	relativeLayout1.addView(landing_back);}
successful_textview4:
 {
	textview4 = new TextView(context);  
	textview4.setId(4);
	RelativeLayout.LayoutParams textview4_param = new RelativeLayout.LayoutParams(
	ViewGroup.LayoutParams. WRAP_CONTENT,
	ViewGroup.LayoutParams. WRAP_CONTENT);
	// Centred in the bar. The int cast on the text size turns 22 times pro 0.75 into 16, dropping
	// the .5.
	textview4_param.addRule(RelativeLayout.CENTER_IN_PARENT);
	textview4_param.setMargins(0, (int)(DensityUtil.dip2px(context, 12)*pro), 0, 0); 
	textview4.setLayoutParams(textview4_param);
	textview4.setTextSize((int)(22*pro)); 
	textview4.setTextColor(context.getResources().getColor(R.color.text_red));
	textview4.setText("登录");
	relativeLayout1.addView(textview4);}}
successful_relativelayout5:
 {
	relativelayout5=new RelativeLayout(context);
	relativelayout5.setId(5);
	RelativeLayout.LayoutParams relativelayout5_param= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	// MATCH_PARENT both ways with a 45dp top margin. A RelativeLayout places such a child from the
	// margin to the far edge, so the area starts under the bar and fills the rest of the screen.
	relativelayout5_param.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
	relativelayout5.setLayoutParams(relativelayout5_param);
	this.addView(relativelayout5);

successful_linearlayout6:
 {
	linearlayout6=new LinearLayout(context);
	linearlayout6.setId(6);
	RelativeLayout.LayoutParams linearlayout6_param= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	// Another 10dp top margin. With the first button's 30dp margin, that button's top sits 45 + 10
	// + 30 = 85dp below the top of the screen.
	linearlayout6_param.setMargins(0, (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
	linearlayout6.setLayoutParams(linearlayout6_param);
	linearlayout6.setOrientation(LinearLayout.VERTICAL);
	relativelayout5.addView(linearlayout6);

successful_landing_beifangwang:
 {
	landing_beifangwang=new ImageView(context);
	landing_beifangwang.setId(7);
	// The three image buttons share the 180 by 60dp size and CENTER_HORIZONTAL gravity, which
	// centres each in the vertical column. Only their top margins differ.
	LinearLayout.LayoutParams landing_beifangwang_param= new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 180)*pro), (int)(DensityUtil.dip2px(context, 60)*pro),0);
	landing_beifangwang_param.gravity=Gravity.CENTER_HORIZONTAL;
	landing_beifangwang_param.setMargins(0, (int)(DensityUtil.dip2px(context, 30)*pro), 0, 0);
	landing_beifangwang.setLayoutParams(landing_beifangwang_param);
	landing_beifangwang.setImageResource(R.drawable.btn_landing);
	linearlayout6.addView(landing_beifangwang);}
successful_landing_logon:
 {
	landing_logon=new ImageView(context);
	landing_logon.setId(8);
	// No top margin, so this button sits directly under the first one.
	LinearLayout.LayoutParams landing_logon_param= new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 180)*pro), (int)(DensityUtil.dip2px(context, 60)*pro),0);
	landing_logon_param.gravity=Gravity.CENTER_HORIZONTAL;
	landing_logon.setLayoutParams(landing_logon_param);
	landing_logon.setImageResource(R.drawable.btn_logon);
	linearlayout6.addView(landing_logon);}
successful_landing_forget:
 {
	landing_forget=new RelativeLayout(context);
	landing_forget.setId(9);
	// A 120 by 40dp box centred in the column, larger than the text, which is centred inside it.
	LinearLayout.LayoutParams landing_forget_param= new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 120)*pro), (int)(DensityUtil.dip2px(context, 40)*pro),0);
	landing_forget_param.gravity=Gravity.CENTER_HORIZONTAL;
	landing_forget.setLayoutParams(landing_forget_param);
	linearlayout6.addView(landing_forget);

successful_textview10:
 {
	textview10 = new TextView(context);  
	textview10.setId(10);
	RelativeLayout.LayoutParams textview10_param = new RelativeLayout.LayoutParams(
	ViewGroup.LayoutParams. WRAP_CONTENT,
	ViewGroup.LayoutParams. WRAP_CONTENT);
	textview10_param.addRule(RelativeLayout.CENTER_IN_PARENT);
	textview10.setLayoutParams(textview10_param);
	textview10.setTextSize((int)(14*pro)); 
	textview10.setText("忘记密码?");
	landing_forget.addView(textview10);}}
successful_imageview11:
 {
	imageview11=new ImageView(context);
	imageview11.setId(11);
	// Full width less 20dp on each side, with wrapped height and 30dp above it, placed between the
	// upper two buttons and the lower two.
	LinearLayout.LayoutParams imageview11_param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,0);
	imageview11_param.setMargins((int)(DensityUtil.dip2px(context, 20)*pro), (int)(DensityUtil.dip2px(context, 30)*pro), (int)(DensityUtil.dip2px(context, 20)*pro), 0);
	imageview11.setLayoutParams(imageview11_param);
	imageview11.setImageResource(R.drawable.landing_back);
	linearlayout6.addView(imageview11);}
successful_landing_xinlang:
 {
	landing_xinlang=new ImageView(context);
	landing_xinlang.setId(12);
	LinearLayout.LayoutParams landing_xinlang_param= new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 180)*pro), (int)(DensityUtil.dip2px(context, 60)*pro),0);
	landing_xinlang_param.gravity=Gravity.CENTER_HORIZONTAL;
	landing_xinlang_param.setMargins(0, (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
	landing_xinlang.setLayoutParams(landing_xinlang_param);
	landing_xinlang.setImageResource(R.drawable.btn_landing_xinlang);
	linearlayout6.addView(landing_xinlang);}
successful_landing_tengxun:
 {
	landing_tengxun=new ImageView(context);
	landing_tengxun.setId(13);
	LinearLayout.LayoutParams landing_tengxun_param= new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 180)*pro), (int)(DensityUtil.dip2px(context, 60)*pro),0);
	landing_tengxun_param.gravity=Gravity.CENTER_HORIZONTAL;
	landing_tengxun_param.setMargins(0, (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
	landing_tengxun.setLayoutParams(landing_tengxun_param);
	landing_tengxun.setImageResource(R.drawable.btn_landing_tengxun);
	linearlayout6.addView(landing_tengxun);}
{
// Null supplies no XML attributes. The view starts GONE, so it takes no space and is not drawn.
// Once visible it is centred in the content area and, being added after the column, is drawn over
// it.
landing_progress=new Dialog_View(context,null);
landing_progress.setId(14);
RelativeLayout.LayoutParams landing_progress_param= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
landing_progress_param.addRule(RelativeLayout.CENTER_IN_PARENT);
landing_progress.setVisibility(View.GONE);
landing_progress.setLayoutParams(landing_progress_param);
relativelayout5.addView(landing_progress);}
successful_imageview15:
 {
	imageview15=new ImageView(context);
	imageview15.setId(15);
	// A 3dp strip at the same 45dp offset as the content area. Added last to the root, it covers
	// that area's top 3dp.
	RelativeLayout.LayoutParams imageview15_param= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 3)*pro));
	imageview15_param.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
	imageview15.setLayoutParams(imageview15_param);
	imageview15.setImageResource(R.drawable.title_shadow);
	this.addView(imageview15);}}
	}
}
}
