/*
 * Builds an app-list screen in code. It has a 45 dp title bar with a back image and a centered
 * title, a ListView filling the space below the bar, a hidden progress view centered over
 * everything, and a 3 dp shadow strip under the bar. Sizes are dp values passed through
 * DensityUtil.dip2px and multiplied by pro. No adapter, listener or progress toggling is set here,
 * so those must come through the public fields.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;

public class Recommendapp extends RelativeLayout {

	float pro = 1.0f;
	private Context context;
	public RelativeLayout relativeLayout1;
	public ImageView recommendapp_back;
	public TextView textview4;
	public ListView recommendapp_listview;
	public Dialog_View recommendapp_progress;
	public ImageView imageview7;

	public Recommendapp(Context context, float pro) {
		super(context);
		//保存下上下文
		this.context = context;
		this.pro = pro;

		this.setId(1);

		// ======================================================= Content Area

		this.setBackgroundResource(R.drawable.back);

		// ======================================================= Content Area

		// ----------------------------------------------------------- 顶行区域
		// 默认高度45

		relativeLayout1 = new RelativeLayout(context);
		// Root children take ids 2 to 7 here, and the title bar's children 3 and 4, each unique
		// within its own parent.
		relativeLayout1.setId(2);
		// Title bar height is 45 dp scaled; the list and the shadow both use the same 45 dp as
		// their top margin so they start where the bar ends.
		LayoutParams relativeLayout1_params = new LayoutParams(
				LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 45) * pro));
		relativeLayout1.setLayoutParams(relativeLayout1_params);

		this.addView(relativeLayout1);

		// 返回键按钮，增大点击
		recommendapp_back = new ImageView(context);
		recommendapp_back.setId(3);
		LayoutParams recommendapp_back_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 60) * pro), (int) (DensityUtil.dip2px(context, 45) * pro));
		//垂直居中
		recommendapp_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// LayoutParams 的左，上，右，下
		recommendapp_back_params.setMargins((int) (DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
		recommendapp_back.setLayoutParams(recommendapp_back_params);
		recommendapp_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(recommendapp_back);

		// ----------------------------------------------------- 返回键按钮

		textview4 = new TextView(context);
		textview4.setId(4);
		LayoutParams textview4_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		//绝对居中
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// LayoutParams 的左，上，右，下
		textview4_params.setMargins(0, (int) (DensityUtil.dip2px(context, 12) * pro), 0, 0);
		textview4.setLayoutParams(textview4_params);
		// The scaled sp size is truncated by the int cast, e.g. pro 0.75 gives 16.5, so 16 sp.
		textview4.setTextSize((int) (22 * pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		// The title is a fixed string written as Unicode escapes.
		textview4.setText("\u5e94\u7528\u63a8\u8350");
		relativeLayout1.addView(textview4);

		// ----------------------------------------------------------------标题文字

		// --------------------------------------------------------- 顶行结束

		// ----------------------------------------------------------- 应用列表

		recommendapp_listview = new ListView(context);
		recommendapp_listview.setId(5);
		// List fills the whole view below the bar, and its 45 dp top margin keeps the first row
		// out from under it.
		LayoutParams recommendapp_listview_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		recommendapp_listview_params.setMargins(0,
				(int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);
		recommendapp_listview.setLayoutParams(recommendapp_listview_params);
		// Rows are separated by the mine_line1 drawable instead of the default divider.
		recommendapp_listview.setDivider(getResources().getDrawable(
				R.drawable.mine_line1));
		//设置缓冲色为透明
		recommendapp_listview.setCacheColorHint(Color.parseColor("#00000000"));
		// A transparent selector means tapped rows show no highlight.
		recommendapp_listview.setSelector(new ColorDrawable(Color.parseColor("#00000000")));
		this.addView(recommendapp_listview);

		// Dialog_View is built with a null second argument and stays GONE until code holding the
		// field makes it visible.
		recommendapp_progress = new Dialog_View(context, null);
		recommendapp_progress.setId(6);
		// Sized to its content and centered in the whole screen, not only in the list area.
		LayoutParams recommendapp_progress_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		//相对父控件居中
		recommendapp_progress_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		recommendapp_progress.setVisibility(View.GONE);
		recommendapp_progress.setLayoutParams(recommendapp_progress_params);
		// Added after the list, so when visible it draws on top of the rows.
		this.addView(recommendapp_progress);

		// ----------------------------------------------------------- 应用列表

		// ----------------------------------------------------------- 阴影区域

		imageview7 = new ImageView(context);
		imageview7.setId(7);
		LayoutParams imageview7_params = new LayoutParams(
				LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 3) * pro));
		// LayoutParams 的左，上，右，下
		imageview7_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45) * pro), 0, 0);
		imageview7.setLayoutParams(imageview7_params);
		imageview7.setImageResource(R.drawable.title_shadow);
		// Added last, so it overlays the top edge of the list.
		this.addView(imageview7);

		// -----------------------------------------------------------
	}
}
