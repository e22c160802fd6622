/*
 * Constructs a screen-sized view tree in its constructor that has the same shape as the activity
 * screen but different widths, labels and text size. A title bar carries a back image and two tab
 * buttons set on a background image. Two list panels fill the space below the bar, and only the
 * first is visible at first. A shadow strip lies over their top edge. The children sit in public
 * fields, so code holding this view can reach the panels, lists and buttons.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.LoadMoreListView;

public class Mycardbag extends RelativeLayout {
	/**
	 * 最外层布局
	 */
	public Mycardbag(Context c, float pr) {
		super(c);
		context = c;
		// The field initializer pro = 1 has already run by this point, after super(c), so this
		// assignment is what the sizes below read.
		pro = pr;
		// this
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);

		// relativelayout2
		relativelayout2 = new RelativeLayout(context);
		relativelayout2.setId(2);
		RelativeLayout.LayoutParams relativelayout2_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 45) * pro));
		relativelayout2.setLayoutParams(relativelayout2_params);
		this.addView(relativelayout2);

		// 标题返回键
		mycardbag_back = new ImageView(context);
		mycardbag_back.setId(3);
		RelativeLayout.LayoutParams mycardbag_back_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 60) * pro),
				(int) (DensityUtil.dip2px(context, 45) * pro));
		mycardbag_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		mycardbag_back_params.setMargins((int) (DensityUtil.dip2px(context, 5) * pro), 0,
				0, 0);
		mycardbag_back.setLayoutParams(mycardbag_back_params);
		mycardbag_back.setImageResource(R.drawable.btn_title_back);
		relativelayout2.addView(mycardbag_back);

		// relativelayout4
		relativelayout4 = new RelativeLayout(context);
		relativelayout4.setId(4);
		RelativeLayout.LayoutParams relativelayout4_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 160)*pro),
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		relativelayout4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativelayout4
				.setBackgroundResource(R.drawable.activityxiangxi_btn_back);
		relativelayout4.setLayoutParams(relativelayout4_params);
		relativelayout2.addView(relativelayout4);

		// imageview5
		imageview5 = new ImageView(context);
		imageview5.setId(5);
		RelativeLayout.LayoutParams imageview5_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 150) * pro),
				(int) (DensityUtil.dip2px(context, 45) * pro));
		imageview5_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageview5.setLayoutParams(imageview5_params);
		imageview5.setImageResource(R.drawable.activityxiangxi_btn_back1);
		relativelayout4.addView(imageview5);

		// myintegral_title_leftbtn
		myintegral_title_leftbtn = new Button(context);
		myintegral_title_leftbtn.setId(6);
		RelativeLayout.LayoutParams myintegral_title_leftbtn_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 75) * pro),
				(int) (DensityUtil.dip2px(context, 45) * pro));
		myintegral_title_leftbtn_params
				.addRule(RelativeLayout.CENTER_VERTICAL);
		myintegral_title_leftbtn_params.setMargins((int) (DensityUtil.dip2px(
				context, 5) * pro), 0, 0, 0);
		myintegral_title_leftbtn
				.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
		myintegral_title_leftbtn.setLayoutParams(myintegral_title_leftbtn_params);
		// The text size is truncated to a whole number before setTextSize, which reads it as sp.
		// With pro 1.1, 13 * 1.1 = 14.3 becomes 14.
		myintegral_title_leftbtn.setTextSize((int)(13*pro));
		myintegral_title_leftbtn.setTextColor(context.getResources().getColor(
				R.color.white));
		myintegral_title_leftbtn.setText("未使用");
		relativelayout4.addView(myintegral_title_leftbtn);

		// myintegral_title_rightbtn
		myintegral_title_rightbtn = new Button(context);
		myintegral_title_rightbtn.setId(7);
		RelativeLayout.LayoutParams myintegral_title_rightbtn_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 75) * pro),
				(int) (DensityUtil.dip2px(context, 45) * pro));
		myintegral_title_rightbtn_params
				.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		myintegral_title_rightbtn_params
				.addRule(RelativeLayout.CENTER_VERTICAL);
		myintegral_title_rightbtn_params.setMargins(0, 0, (int) (DensityUtil
				.dip2px(context, 5) * pro), 0);
		myintegral_title_rightbtn.setBackgroundResource(R.drawable.null_back);
		myintegral_title_rightbtn
				.setLayoutParams(myintegral_title_rightbtn_params);
		myintegral_title_rightbtn.setTextSize((int)(13*pro));
		myintegral_title_rightbtn.setTextColor(context.getResources().getColor(
				R.color.text_red));
		myintegral_title_rightbtn.setText("已使用");
		relativelayout4.addView(myintegral_title_rightbtn);

		// ------------------分割线-------------------------//

		// mycardbag_noused
		mycardbag_noused = new RelativeLayout(context);
		mycardbag_noused.setId(8);
		RelativeLayout.LayoutParams mycardbag_noused_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mycardbag_noused_params.setMargins(0,
				(int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);
		mycardbag_noused.setLayoutParams(mycardbag_noused_params);
		this.addView(mycardbag_noused);

		// mycardbag_noused_listview
		mycardbag_noused_listview = new LoadMoreListView(context, null);
		mycardbag_noused_listview.setId(9);
		RelativeLayout.LayoutParams mycardbag_noused_listview_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mycardbag_noused_listview
				.setLayoutParams(mycardbag_noused_listview_params);
		// The divider is set before its height because setDivider recomputes the height from the
		// drawable and would overwrite a height applied first. The height of 1 is in pixels and
		// ignores pro.
		mycardbag_noused_listview.getListView().setDivider(
				new ColorDrawable(Color.parseColor("#FFCC00")));
		mycardbag_noused_listview.getListView().setDividerHeight(1);
		// A transparent cache colour hint lets the root's back drawable show through while the
		// list scrolls, and the transparent selector drops the pressed highlight.
		mycardbag_noused_listview.getListView().setCacheColorHint(
				Color.parseColor("#00000000"));
		mycardbag_noused_listview.getListView().setSelector(
				android.R.color.transparent);
		mycardbag_noused.addView(mycardbag_noused_listview);

		// mycardbag_used
		mycardbag_used = new RelativeLayout(context);
		mycardbag_used.setId(10);
		RelativeLayout.LayoutParams mycardbag_used_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mycardbag_used_params.setMargins(0,
				(int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);
		// This panel covers the same rectangle as the noused panel but is GONE, so it takes no
		// space and is not drawn until it is made VISIBLE. The other panel should then be hidden,
		// or the two would overlap.
		mycardbag_used.setVisibility(View.GONE);
		mycardbag_used.setLayoutParams(mycardbag_used_params);
		this.addView(mycardbag_used);

		// mycardbag_used_listview
		mycardbag_used_listview = new LoadMoreListView(context, null);
		mycardbag_used_listview.setId(11);
		RelativeLayout.LayoutParams mycardbag_used_listview_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mycardbag_used_listview.setLayoutParams(mycardbag_used_listview_params);
		mycardbag_used_listview.getListView().setDivider(
				new ColorDrawable(Color.parseColor("#FFCC00")));
		mycardbag_used_listview.getListView().setDividerHeight(1);
		mycardbag_used_listview.getListView().setCacheColorHint(
				Color.parseColor("#00000000"));
		mycardbag_used_listview.getListView().setSelector(
				android.R.color.transparent);
		mycardbag_used.addView(mycardbag_used_listview);

		// 阴影
		imageview12 = new ImageView(context);
		imageview12.setId(12);
		RelativeLayout.LayoutParams imageview12_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 3) * pro));
		imageview12_params.setMargins(0,
				(int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);
		imageview12.setLayoutParams(imageview12_params);
		imageview12.setImageResource(R.drawable.title_shadow);
		// As the last child added, the shadow draws over both panels. Its 45 top margin lines it
		// up with the lower edge of the title bar.
		this.addView(imageview12);
	}

	private Context context;
	float pro = 1;
	// 最外层
	public RelativeLayout relativelayout2;
	public ImageView mycardbag_back;
	public RelativeLayout relativelayout4;
	public ImageView imageview5;
	public Button myintegral_title_leftbtn;
	public Button myintegral_title_rightbtn;

	public RelativeLayout mycardbag_noused;
	public LoadMoreListView mycardbag_noused_listview;

	public RelativeLayout mycardbag_used;
	public LoadMoreListView mycardbag_used_listview;

	public ImageView imageview12;

}
