/*
 * Builds a loading screen in code as a vertical column. The upper part holds a word image, a logo
 * to its left and a progress bar under the logo. The lower part is an empty block. Sizes are
 * dip2px values times pro, and the relative rules refer to views by the ids set just before.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Loading extends LinearLayout {
float pro=1;
private Context context;
public RelativeLayout relativelayout2;
public ImageView loading_word;
public ImageView loading_logo;
public ProgressBar progressbar5;
public RelativeLayout relativelayout6;
	public  Loading(Context context,float pro) {
		   super(context);   
		   this.context=context;
		   this.pro=pro;
		   this.setId(1);
		   this.setBackgroundResource(R.drawable.loading_back);
		   this.setOrientation(LinearLayout.VERTICAL);
successful_relativelayout2:
 {
	relativelayout2=new RelativeLayout(context);
	relativelayout2.setId(2);
	// Both parts have FILL_PARENT height. When the column has a fixed height, LinearLayout removes
	// the overflow by weight, so the larger weight gets the smaller part. At 900px, each starts at
	// 900; the 900px overflow is removed in ninths, leaving this part 800px and the weight-8 part
	// 100px.
	LinearLayout.LayoutParams relativelayout2_param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT,1);
	relativelayout2.setLayoutParams(relativelayout2_param);
	this.addView(relativelayout2);

successful_loading_word:
 {
	loading_word=new ImageView(context);
	loading_word.setId(3);
	RelativeLayout.LayoutParams loading_word_param= new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 120)*pro), (int)(DensityUtil.dip2px(context, 100)*pro));
	loading_word_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	loading_word_param.addRule(RelativeLayout.CENTER_VERTICAL);
	// Right-aligned 50dp from the edge and centred vertically. Its id, 3, anchors the logo.
	loading_word_param.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 50)*pro), 0);
	loading_word.setLayoutParams(loading_word_param);
	loading_word.setImageResource(R.drawable.loading_word);
	relativelayout2.addView(loading_word);}
successful_loading_logo:
 {
	loading_logo=new ImageView(context);
	loading_logo.setId(4);
	RelativeLayout.LayoutParams loading_logo_param= new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 100)*pro), (int)(DensityUtil.dip2px(context, 100)*pro));
	// The logo's right edge lands 50 + 120 + 10 = 180dp from the right side. Reading loading_word
	// here needs that block to run first, or the field would still be null.
	loading_logo_param.addRule(RelativeLayout.LEFT_OF,this.loading_word.getId());
	loading_logo_param.addRule(RelativeLayout.CENTER_VERTICAL);
	loading_logo_param.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 10)*pro), 0);
	loading_logo.setLayoutParams(loading_logo_param);
	loading_logo.setImageResource(R.drawable.loading_logo);
	relativelayout2.addView(loading_logo);}
successful_progressbar5:
 {
	progressbar5=new ProgressBar(context);
	progressbar5.setId(5);
	RelativeLayout.LayoutParams progressbar5_param= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	progressbar5_param.addRule(RelativeLayout.BELOW,this.loading_logo.getId());
	// Starts 20dp under the logo's bottom, but is centred across the whole area rather than under
	// the logo.
	progressbar5_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
	progressbar5_param.setMargins(0, (int)(DensityUtil.dip2px(context, 20)*pro), 0, 0);
	progressbar5.setLayoutParams(progressbar5_param);
	relativelayout2.addView(progressbar5);}}
successful_relativelayout6:
 {
	relativelayout6=new RelativeLayout(context);
	relativelayout6.setId(6);
	LinearLayout.LayoutParams relativelayout6_param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.FILL_PARENT,8);
	relativelayout6.setLayoutParams(relativelayout6_param);
	this.addView(relativelayout6);}
	}
}
