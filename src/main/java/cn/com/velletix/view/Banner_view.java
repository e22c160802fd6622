/*
 * Builds a full-size banner: a ViewPager filling the layout and, over it, a 66 by 10 dp indicator
 * image centred near the bottom. Both children are public, so the caller can give the pager its
 * adapter and change the indicator picture. Sizes scale by pro after the density conversion.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.velletix.tools.DensityUtil;

/**
 * 滚动活动：整块的翻页视图，底部居中一条页码指示图
 */
public class Banner_view extends RelativeLayout {
/**
 * The default of 1 is always replaced by the constructor's argument.
 */
float pro=1;
private Context context;
public ViewPager banner_gellery;
public ImageView banner_iv;
	public  Banner_view(Context context,float pro) {
		   super(context);
		   this.context=context;
		   this.pro=pro;
		   this.setId(1);
		   // Fills the Banner_View it is added to.
		   this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

// The labelled blocks only scope each child's setup, and nothing breaks out of them.
successful_banner_gellery:
 {
	banner_gellery=new ViewPager(context);
	banner_gellery.setId(2);
	LayoutParams banner_gellery_param= new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	banner_gellery.setLayoutParams(banner_gellery_param);
	this.addView(banner_gellery);}
successful_banner_iv:
 {
	banner_iv=new ImageView(context);
	banner_iv.setId(3);
	// Drawn over the pages, 8dp above the bottom edge.
	LayoutParams banner_iv_param= new LayoutParams((int)(DensityUtil.dip2px(context, 66)*pro), (int)(DensityUtil.dip2px(context, 10)*pro));
	banner_iv_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	banner_iv_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
	banner_iv_param.setMargins(0, 0, 0, (int)(DensityUtil.dip2px(context, 8)*pro));
	banner_iv.setLayoutParams(banner_iv_param);
	this.addView(banner_iv);}
	}
}
