/*
 * Builds a map screen entirely in code: a 45 dp title bar with a back button and a centred red
 * title, a MapView under it, and a 3 dp shadow strip over the map's top edge. Every size is a dip
 * value converted by DensityUtil and then multiplied by pro, so one factor scales the whole
 * screen. The back button and the map are public fields, so the owning screen can attach the click
 * and drive the map.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

import com.baidu.mapapi.MapView;

/**
 * @Description 地图页面的布局: the title bar with its back button, and the map under it.
 */
public class Baidumap extends RelativeLayout {
	public ImageView baidumap_back;
	public MapView bmapsView;

	public Baidumap(Context context, float pro) {
		super(context);
		// The ids 1 to 6 are set on each view, but no layout rule in this class refers to them.
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		//子控件:标题栏
		RelativeLayout relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(2);
		// This 45 dp height must match the 45 dp top margins of the map and the shadow below, or
		// the map would overlap the bar or leave a gap.
		LayoutParams relativeLayout1_params = new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context, 45)*pro));
		relativeLayout1.setLayoutParams(relativeLayout1_params);
		this.addView(relativeLayout1);
		//子控件:标题左边的返回键
		baidumap_back = new ImageView(context);
		baidumap_back.setId(3);
		// The button spans the bar's full height, which gives it a larger touch area than the icon
		// alone.
		LayoutParams baidumap_back_params = new LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro),(int)(DensityUtil.dip2px(context, 45)*pro));
		baidumap_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		baidumap_back_params.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
		baidumap_back.setLayoutParams(baidumap_back_params);
		baidumap_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(baidumap_back);
		//子控件:标题
		TextView textview4 = new TextView(context);
		textview4.setId(4);
		LayoutParams textview4_params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview4_params.setMargins(0, (int)(DensityUtil.dip2px(context, 12)*pro), 0, 0);
		textview4.setLayoutParams(textview4_params);
		// setTextSize takes scaled pixels, and the product is cast to int before it is passed, so
		// pro 0.9 gives (int) 19.8 = 19.
		textview4.setTextSize((int)(22*pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("地图");
		relativeLayout1.addView(textview4);
		//子控件:地图, filling the area under the 45 dp title bar
		bmapsView = new MapView(context);
		bmapsView.setId(5);
		LayoutParams bmapsView_params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		bmapsView_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		bmapsView.setLayoutParams(bmapsView_params);
		this.addView(bmapsView);
		//子控件:标题的阴影效果, added last so it draws over the top of the map
		ImageView imageview6 = new ImageView(context);
		imageview6.setId(6);
		LayoutParams imageview6_params = new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context, 3)*pro));
		imageview6_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		imageview6.setLayoutParams(imageview6_params);
		imageview6.setImageResource(R.drawable.title_shadow);
		this.addView(imageview6);
	}

}
