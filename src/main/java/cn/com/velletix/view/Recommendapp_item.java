/*
 * Builds one row for the app list in code. The row has a 50 dp square icon on the left and, to its
 * right, a name line with an intro line under it, each cut to a single line with a trailing
 * ellipsis. Sizes are dp values passed through DensityUtil.dip2px and scaled by pro. The three
 * views are public so the code filling each row can set the image and texts.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Recommendapp_item extends RelativeLayout {

	float pro = 1.0f;
	private Context context;
	public ImageView recommendapp_item_icon;
	public TextView recommendapp_item_name;
	public TextView recommendapp_item_intro;

	public Recommendapp_item(Context context, float pro) {

		super(context);

		this.context = context;
		this.pro = pro;

		// The row itself gets no background or fixed height here, so its height comes from its
		// content and its parent's layout params.
		this.setId(1);

		// --------------------------------------------------- 内容区域

		recommendapp_item_icon = new ImageView(context);
		recommendapp_item_icon.setId(2);
		// Square 50 by 50 dp icon box, vertically centered in the row with a 10 dp left margin.
		LayoutParams recommendapp_item_icon_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 50) * pro), (int) (DensityUtil.dip2px(context, 50) * pro));
		//垂直居中
		recommendapp_item_icon_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// LayoutParams 的左，上，右，下
		recommendapp_item_icon_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
		recommendapp_item_icon.setLayoutParams(recommendapp_item_icon_params);
		// FIT_XY stretches any image to exactly fill the box, ignoring its aspect ratio.
		recommendapp_item_icon.setScaleType(ImageView.ScaleType.FIT_XY);
		this.addView(recommendapp_item_icon);

		// --------------------------------------------------- 图标区域

		recommendapp_item_name = new TextView(context);
		recommendapp_item_name.setId(3);
		// The 70 dp left margin is the 10 dp icon margin plus the 50 dp icon plus a 10 dp gap, so
		// the text starts just right of the icon.
		LayoutParams recommendapp_item_name_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// LayoutParams 的左，上，右，下
		recommendapp_item_name_params.setMargins((int) (DensityUtil.dip2px(context, 70) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro), 0, 0);
		recommendapp_item_name.setLayoutParams(recommendapp_item_name_params);
		recommendapp_item_name.setTextSize((int) (18 * pro));
		recommendapp_item_name.setTextColor(context.getResources().getColor(
				R.color.black));
		// With one line and an end ellipsis, a long name is cut off with "…" rather than wrapping
		// into the intro line.
		recommendapp_item_name.setSingleLine(true);
		recommendapp_item_name.setEllipsize(TextUtils.TruncateAt.END);
		this.addView(recommendapp_item_name);

		recommendapp_item_intro = new TextView(context);
		recommendapp_item_intro.setId(4);
		// BELOW points at the name view through its id 3, which is set before this rule, so the
		// intro stacks under the name at any name height.
		LayoutParams recommendapp_item_intro_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		//放置到id的控件的下面
		recommendapp_item_intro_params.addRule(RelativeLayout.BELOW, recommendapp_item_name.getId());
		// LayoutParams 的左，上，右，下
		recommendapp_item_intro_params.setMargins((int) (DensityUtil.dip2px(context, 70) * pro), 0, 0, 0);
		recommendapp_item_intro.setLayoutParams(recommendapp_item_intro_params);
		recommendapp_item_intro.setTextSize((int) (14 * pro));
		recommendapp_item_intro.setTextColor(context.getResources().getColor(
				R.color.text_gray));
		recommendapp_item_intro.setSingleLine(true);
		recommendapp_item_intro.setEllipsize(TextUtils.TruncateAt.END);
		this.addView(recommendapp_item_intro);

		// ---------------------------------------------------- 内容区域

	}
}
