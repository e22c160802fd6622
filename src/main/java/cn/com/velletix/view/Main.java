/*
 * Builds a scan screen in code on an AbsoluteLayout, which places each child by fixed x and y. A
 * 45dp title bar sits at (0, 0). A frame at y = 45dp stacks a ViewfinderView over a SurfaceView,
 * and a 3dp shadow strip sits at the same y. Sizes are dip2px values times pro, cast to int. Both
 * stacked views are exposed as public fields.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

import com.zijunlin.Zxing.Demo.view.ViewfinderView;

public class Main extends AbsoluteLayout {
float pro=1;
private Context context;
public RelativeLayout relativeLayout1;
public ImageView scan_back;
public TextView textview4;
public FrameLayout framelayout5;
public SurfaceView preview_view;
public ViewfinderView viewfinder_view;
public ImageView imageview8;
	public  Main(Context context,float pro) {
		   super(context);   
		   this.context=context;
		   this.pro=pro;
		   this.setId(1);
successful_relativeLayout1:
 {
	relativeLayout1=new RelativeLayout(context);
	relativeLayout1.setId(2);
	// The last two arguments are x and y, so the bar sits at the top-left, full width and 45dp
	// tall.
	AbsoluteLayout.LayoutParams relativeLayout1_param= new AbsoluteLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 45)*pro),0,0);
	relativeLayout1.setBackgroundResource(R.drawable.back);
	relativeLayout1.setLayoutParams(relativeLayout1_param);
	this.addView(relativeLayout1);

successful_scan_back:
 {
	scan_back=new ImageView(context);
	scan_back.setId(3);
	RelativeLayout.LayoutParams scan_back_param= new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro), (int)(DensityUtil.dip2px(context, 45)*pro));
	// A 60 by 45dp back image, centred vertically and 5dp from the bar's left edge.
	scan_back_param.addRule(RelativeLayout.CENTER_VERTICAL);
	scan_back_param.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
	scan_back.setLayoutParams(scan_back_param);
	scan_back.setImageResource(R.drawable.btn_title_back);
	relativeLayout1.addView(scan_back);}
successful_textview4:
 {
	textview4 = new TextView(context);  
	textview4.setId(4);
	RelativeLayout.LayoutParams textview4_param = new RelativeLayout.LayoutParams(
	ViewGroup.LayoutParams. WRAP_CONTENT,
	ViewGroup.LayoutParams. WRAP_CONTENT);
	textview4_param.addRule(RelativeLayout.CENTER_IN_PARENT);
	textview4_param.setMargins(0, (int)(DensityUtil.dip2px(context, 12)*pro), 0, 0); 
	textview4.setLayoutParams(textview4_param);
	// The cast applies to the scaled value, so 22 times pro 1.1 gives 24, not 24.2.
	textview4.setTextSize((int)(22*pro)); 
	textview4.setTextColor(context.getResources().getColor(R.color.text_red));
	textview4.setText("扫一扫");
	relativeLayout1.addView(textview4);}}
successful_framelayout5:
 {
	framelayout5=new FrameLayout(context);
	framelayout5.setId(5);
	// y equals the bar's 45dp height, so the frame starts right below the bar.
	AbsoluteLayout.LayoutParams framelayout5_param= new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.FILL_PARENT, AbsoluteLayout.LayoutParams.FILL_PARENT,0,(int)(DensityUtil.dip2px(context, 45)*pro));
	framelayout5.setLayoutParams(framelayout5_param);
	this.addView(framelayout5);

{
preview_view=new SurfaceView(context,null);
preview_view.setId(6);
// Both children fill the frame. The ViewfinderView is added second, so it is drawn over the
// SurfaceView, and its transparent background keeps the background itself from hiding the surface.
FrameLayout.LayoutParams preview_view_param= new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
preview_view_param.gravity=Gravity.CENTER;
preview_view.setLayoutParams(preview_view_param);
framelayout5.addView(preview_view);}
{
// Null supplies no XML attributes here.
viewfinder_view=new ViewfinderView(context,null);
viewfinder_view.setId(7);
FrameLayout.LayoutParams viewfinder_view_param= new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
viewfinder_view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
viewfinder_view.setLayoutParams(viewfinder_view_param);
framelayout5.addView(viewfinder_view);}}
successful_imageview8:
 {
	imageview8=new ImageView(context);
	imageview8.setId(8);
	// Added last at y = 45dp, this 3dp strip is drawn over the top edge of the frame.
	AbsoluteLayout.LayoutParams imageview8_param= new AbsoluteLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 3)*pro),0,(int)(DensityUtil.dip2px(context, 45)*pro));
	imageview8.setLayoutParams(imageview8_param);
	imageview8.setImageResource(R.drawable.title_shadow);
	this.addView(imageview8);}
	}
}
