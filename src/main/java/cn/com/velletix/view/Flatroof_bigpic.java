/*
 * Builds a scrollable single-picture view in code. A vertical LinearLayout holds a ScrollView,
 * which holds a LinearLayout, which holds the ImageView. At construction, the screen width stored
 * in preferences is read into Screenw.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.com.velletix.tools.MySharedPreferences;

public class Flatroof_bigpic extends LinearLayout{

	public Flatroof_bigpic(Context context, float pression) {
		super(context);
		this.context=context;
		pro=pression;
		Screenw=new MySharedPreferences(context).getSharedPreferencesContent_screenW();
		
		this.setId(1);
		this.setOrientation(LinearLayout.VERTICAL);
		flatroof_bigpic_sc=new ScrollView(context);
		flatroof_bigpic_sc.setId(3);
		android.widget.LinearLayout.LayoutParams scrollView_params=new LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		// fillViewport stretches the inner layout to at least the visible height, so a short image
		// still fills the screen.
		flatroof_bigpic_sc.setFillViewport(true);
		flatroof_bigpic_sc.setLayoutParams(scrollView_params);
		this.addView(flatroof_bigpic_sc);
		
		flatroof_bigpic_liner=new LinearLayout(context);
		flatroof_bigpic_liner.setId(2);
		// The inner layout takes FrameLayout params because ScrollView extends FrameLayout and
		// lays out its single child with them.
		android.widget.FrameLayout.LayoutParams relativeLayout_params=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		flatroof_bigpic_liner.setLayoutParams(relativeLayout_params);
		flatroof_bigpic_sc.addView(flatroof_bigpic_liner);
		
		flatroof_bigpic_iv=new ImageView(context);
		flatroof_bigpic_iv.setId(4);
		android.widget.LinearLayout.LayoutParams flatroof_bigpic_iv_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		flatroof_bigpic_iv.setLayoutParams(flatroof_bigpic_iv_params);
		flatroof_bigpic_liner.addView(flatroof_bigpic_iv);
	}
	float pro=(float)1;
	/**
	 * Starts at 0 and is replaced in the constructor by the stored screen width.
	 */
	int Screenw=0;
	private Context context;
	public ScrollView flatroof_bigpic_sc;
	public LinearLayout flatroof_bigpic_liner;
	public ImageView flatroof_bigpic_iv;
	
}
