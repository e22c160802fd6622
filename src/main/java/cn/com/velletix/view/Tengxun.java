/*
 * Builds the frame of a login screen in code. It has a 45 dp title bar with a back image and a
 * centered title, an empty LinearLayout filling the area under the bar, and a 3 dp shadow strip
 * along the bar's bottom edge. Sizes are dp values passed through DensityUtil.dip2px and
 * multiplied by pro. Nothing is placed in the login area here, so whatever appears there has to be
 * added through the public tencent_center field.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Tengxun extends RelativeLayout {

	float pro = 1.0f;
	private Context context;
	public RelativeLayout relativelayout2;
	public ImageView tencent_back;
	public TextView tencent_title;
	public LinearLayout tencent_center;
	public ImageView imageview6;

	public Tengxun(Context context, float pro) {

		super(context);
		this.context = context;
		this.pro = pro;

		this.setId(1);

		// -------------------------------------------------------Content Area

		this.setBackgroundResource(R.drawable.back);

		// -------------------------------------------------------Content Area

		// ------------------------------------------------------- 顶行区域
		// 默认是高度45

		relativelayout2 = new RelativeLayout(context);
		relativelayout2.setId(2);
		// Bar height is 45 dp scaled; the same 45 dp is used again as the top margin of the login
		// area and of the shadow.
		LayoutParams relativelayout2_params = new LayoutParams(
				LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 45) * pro));
		relativelayout2.setLayoutParams(relativelayout2_params);
		this.addView(relativelayout2);

		// 返回键按钮，增大点击
		tencent_back = new ImageView(context);
		tencent_back.setId(3);
		// The back image box is as tall as the bar and 60 dp wide, and is kept 5 dp from the left
		// edge.
		LayoutParams tencent_back_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 60) * pro), (int) (DensityUtil.dip2px(context, 45) * pro));
		// 垂直居中
		tencent_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// LayoutParams 的左，上，右，下
		tencent_back_params.setMargins((int) (DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
		tencent_back.setLayoutParams(tencent_back_params);
		tencent_back.setImageResource(R.drawable.btn_title_back);
		relativelayout2.addView(tencent_back);
		// ----------------------------------------------------- 返回键按钮

		// ----------------------------------------------------- 标题区域
		tencent_title = new TextView(context);
		tencent_title.setId(4);
		LayoutParams tencent_title_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 绝对居中
		tencent_title_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// LayoutParams的左，上，右，下
		tencent_title_params.setMargins(0,
				(int) (DensityUtil.dip2px(context, 12) * pro), 0, 0);
		tencent_title.setLayoutParams(tencent_title_params);
		// Title size is in sp and truncated by the int cast: pro 1.5 gives 22 * 1.5 = 33.
		tencent_title.setTextSize((int) (22 * pro));
		tencent_title.setTextColor(context.getResources().getColor(
				R.color.text_red));
		// The title is a fixed string written as Unicode escapes.
		tencent_title.setText("\u817e\u8baf\u767b\u9646");
		relativelayout2.addView(tencent_title);

		// ---------------------------------------------------------标题文字

		// ------------------------------------------------------- 顶行结束

		// ---------------------------------------------------------登录区域

		tencent_center = new LinearLayout(context);
		tencent_center.setId(5);
		// Login area fills everything under the bar, and its 45 dp top margin starts it right
		// where the bar ends.
		LayoutParams tencent_center_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// LayoutParams 的左，上，右，下
		tencent_center_params.setMargins(0,
				(int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);

		// Uses its own back color resource, separate from the back drawable set on the root.
		tencent_center.setBackgroundColor(context.getResources().getColor(
				R.color.back));
		tencent_center.setLayoutParams(tencent_center_params);
		this.addView(tencent_center);

		// ---------------------------------------------------------登录区域

		// ---------------------------------------------------------阴影区域

		imageview6 = new ImageView(context);
		imageview6.setId(6);
		LayoutParams imageview6_params = new LayoutParams(
				LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 3) * pro));
		// LayoutParams 的左，上，右，下
		imageview6_params.setMargins(0,
				(int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);

		imageview6.setLayoutParams(imageview6_params);
		imageview6.setImageResource(R.drawable.title_shadow);
		// Added after the login area, so the shadow draws over its top edge.
		this.addView(imageview6);

		// ---------------------------------------------------------阴影区域

	}
}
