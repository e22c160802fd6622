/*
 * Builds a search screen in code as one RelativeLayout tree. A fixed-height header holds a back
 * image and a search bar, and the bar holds an icon, a text box and a record image. Below the
 * header sit a load-more list, a thin shadow strip over the list's top edge, and a hidden progress
 * view centered on top. Every size and margin is DensityUtil.dip2px of a dp value multiplied by
 * pro and truncated to int, so the whole screen scales by one factor. The views are public fields,
 * so the owning code attaches listeners, adapters and visibility changes after construction;
 * nothing here wires behaviour.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;

import com.handmark.pulltorefresh.library.LoadMoreListView;

public class Bro_act_search extends RelativeLayout {

	/**
	 * Scale factor applied to every measured size; the constructor replaces this default before
	 * any view is built.
	 */
	float pro = 1.0f;

	private Context context;

	public RelativeLayout relativelayout2;
	public ImageView bro_act_search_back;
	public RelativeLayout relativelayout4;
	public RelativeLayout relativelayout5;
	public ImageView imageview6;
	public EditText bro_act_search_et_search;
	public ImageView bro_act_search_btn_record;
	public LoadMoreListView bro_act_search_listview;
	public ImageView imageview10;
	public Dialog_View bro_act_search_progress;

	/**
	 * Children are added in drawing order, and later siblings in a RelativeLayout draw over
	 * earlier ones, which is why the shadow and progress view come after the list. Sizing example:
	 * if dip2px(context, 45) returned 90 and pro were 0.8, the header would be (int) 72.0 = 72
	 * pixels high.
	 */
	public Bro_act_search(Context context, float pro) {
		super(context);
		this.context = context;
		this.pro = pro;

		this.setId(1);
		this.setBackgroundResource(R.drawable.back);

		this.relativelayout2 = new RelativeLayout(context);
		this.relativelayout2.setId((2));
		int relativelayout2_height = 0;
		// Header height; the list's top margin and the shadow's top margin use the same 45 dp, so
		// both start exactly where the header ends.
		relativelayout2_height = (int) (DensityUtil.dip2px(context, 45) * pro);
		RelativeLayout.LayoutParams relativelayout2_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, relativelayout2_height);

		this.relativelayout2.setLayoutParams(relativelayout2_params);
		this.addView(relativelayout2);

		this.bro_act_search_back = new ImageView(context);
		this.bro_act_search_back.setId(3);
		int bro_act_search_back_height = 0;
		int bro_act_search_back_width = 0;

		// 60 x 45 dp, the full header height, so the image covers the header's left edge top to
		// bottom.
		bro_act_search_back_width = (int) (DensityUtil.dip2px(context, 60) * pro);
		bro_act_search_back_height = (int) (DensityUtil.dip2px(context, 45) * pro);

		LayoutParams bro_act_search_back_params = new LayoutParams(
				bro_act_search_back_width, bro_act_search_back_height);
		bro_act_search_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		int bro_act_search_back_margin = 0;

		bro_act_search_back_margin = (int) (DensityUtil.dip2px(context, 5) * pro);

		bro_act_search_back_params.setMargins(bro_act_search_back_margin, 0, 0,
				0);
		this.bro_act_search_back.setLayoutParams(bro_act_search_back_params);

		this.bro_act_search_back.setImageResource(R.drawable.btn_title_back);

		this.relativelayout2.addView(bro_act_search_back);

		this.relativelayout4 = new RelativeLayout(context);
		this.relativelayout4.setId(4);

		int relativelayout4_height = 0;

		relativelayout4_height = (int) (DensityUtil.dip2px(context, 34) * pro);

		LayoutParams relativelayout4_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, relativelayout4_height);
		relativelayout4_params.addRule(RelativeLayout.CENTER_VERTICAL);
		int relativelayout4_margin_left = 0;

		// The 80 dp left inset clears the 5 dp margin plus the 60 dp back image with 15 dp to
		// spare.
		relativelayout4_margin_left = (int) (DensityUtil.dip2px(context, 80) * pro);
		int relativelayout4_margin_right = (int) (DensityUtil.dip2px(context, 20) * pro);
		relativelayout4_params.setMargins(relativelayout4_margin_left, 0,
				relativelayout4_margin_right, 0);
		this.relativelayout4.setBackgroundResource(R.drawable.search_back);

		this.relativelayout4.setLayoutParams(relativelayout4_params);

		this.relativelayout2.addView(relativelayout4);

		this.relativelayout5 = new RelativeLayout(context);
		this.relativelayout5.setId(5);

		LayoutParams relativelayout5_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		int relativelayout5_margin_top = 0;
		int relativelayout5_margin_left = 0;
		int relativelayout5_margin_right = 0;
		int relativelayout5_margin_bottom = 0;

		relativelayout5_margin_left = (int) (DensityUtil.dip2px(context, 5) * pro);
		// The 57 dp right margin reserves room for the record image, which is 47 dp wide with a 5
		// dp right margin, leaving a 5 dp gap. The 3 dp top and bottom margins match that image's
		// vertical margins, so both share one band.
		relativelayout5_margin_right = (int) (DensityUtil.dip2px(context, 57) * pro);
		relativelayout5_margin_top = (int) (DensityUtil.dip2px(context, 3) * pro);
		relativelayout5_margin_bottom = (int) (DensityUtil.dip2px(context, 3) * pro);

		relativelayout5_params.setMargins(relativelayout5_margin_left,
				relativelayout5_margin_top, relativelayout5_margin_right,
				relativelayout5_margin_bottom);
		this.relativelayout5
				.setBackgroundResource(R.drawable.et_srarch_back);
		// Makes the parent of the EditText focusable in touch mode. A ViewGroup by default may
		// take focus before its descendants, so this container can hold the initial focus instead
		// of the text box.
		this.relativelayout5.setFocusable(true);
		this.relativelayout5.setFocusableInTouchMode(true);

		this.relativelayout5.setLayoutParams(relativelayout5_params);

		this.relativelayout4.addView(relativelayout5);

		this.imageview6 = new ImageView(context);
		this.imageview6.setId(6);
		int imageview6_height = 0;
		int imageview6_width = 0;

		imageview6_width = (int) (DensityUtil.dip2px(context, 16) * pro);
		imageview6_height = (int) (DensityUtil.dip2px(context, 16) * pro);
		LayoutParams imageview6_params = new LayoutParams(imageview6_width,
				imageview6_height);
		imageview6_params.addRule(RelativeLayout.CENTER_VERTICAL);
		int imageview6_margin = 0;
		// The icon sits 8 dp in and is 16 dp wide, ending at 24 dp; the text box's 30 dp left
		// margin starts its text 6 dp past the icon.
		imageview6_margin = (int) (DensityUtil.dip2px(context, 8) * pro);

		imageview6_params.setMargins(imageview6_margin, 0, 0, 0);
		this.imageview6.setLayoutParams(imageview6_params);

		this.imageview6.setImageResource(R.drawable.search_icon);

		this.relativelayout5.addView(imageview6);

		this.bro_act_search_et_search = new EditText(context);
		this.bro_act_search_et_search.setId(7);

		LayoutParams bro_act_search_et_search_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		int bro_act_search_et_search_margin_left = 0;
		bro_act_search_et_search_margin_left = (int) (DensityUtil.dip2px(
				context, 30) * pro);
		int bro_act_search_et_search_margin_right = 0;
		bro_act_search_et_search_margin_right = (int) (DensityUtil.dip2px(
				context, 8) * pro);
		bro_act_search_et_search_params.setMargins(
				bro_act_search_et_search_margin_left, 0,
				bro_act_search_et_search_margin_right, 0);
		// Fully transparent, so the container's et_srarch_back drawable shows through instead of
		// the default EditText background.
		this.bro_act_search_et_search.setBackgroundColor(Color.parseColor("#00000000"));
		this.bro_act_search_et_search
				.setLayoutParams(bro_act_search_et_search_params);

		// setTextSize takes scaled pixels, and the int cast drops the fraction, so pro 1.25 gives
		// 12 rather than 12.5.
		this.bro_act_search_et_search.setTextSize((int) (10 * pro));
		this.bro_act_search_et_search.setGravity(Gravity.CENTER_VERTICAL);
		this.bro_act_search_et_search.setTextColor(context.getResources()
				.getColor(R.color.black));
		// Single line keeps the field from growing past the fixed 34 dp bar.
		this.bro_act_search_et_search.setSingleLine(true);
		this.bro_act_search_et_search.setHint("输入活动名称搜索...");

		this.relativelayout5.addView(bro_act_search_et_search);

		this.bro_act_search_btn_record = new ImageView(context);
		this.bro_act_search_btn_record.setId(8);
		int bro_act_search_btn_record_width = 0;

		bro_act_search_btn_record_width = (int) (DensityUtil.dip2px(context,
				47) * pro);
		LayoutParams bro_act_search_btn_record_params = new LayoutParams(
				bro_act_search_btn_record_width, LayoutParams.MATCH_PARENT);
		// Right-aligned inside relativelayout4, not relativelayout5, and added after it, so it
		// draws in the strip that relativelayout5's right margin leaves free.
		bro_act_search_btn_record_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		int bro_act_search_btn_record_margin_top = 0;
		int bro_act_search_btn_record_margin_right = 0;
		int bro_act_search_btn_record_margin_bottom = 0;
		bro_act_search_btn_record_margin_right = (int) (DensityUtil.dip2px(
				context, 5) * pro);
		bro_act_search_btn_record_margin_top = (int) (DensityUtil.dip2px(
				context, 3) * pro);
		bro_act_search_btn_record_margin_bottom = (int) (DensityUtil.dip2px(
				context, 3) * pro);
		bro_act_search_btn_record_params.setMargins(0,
				bro_act_search_btn_record_margin_top,
				bro_act_search_btn_record_margin_right,
				bro_act_search_btn_record_margin_bottom);
		this.bro_act_search_btn_record
				.setLayoutParams(bro_act_search_btn_record_params);

		this.bro_act_search_btn_record
				.setImageResource(R.drawable.btn_title_record);

		this.relativelayout4.addView(bro_act_search_btn_record);

		this.bro_act_search_listview = new LoadMoreListView(context);
		this.bro_act_search_listview.setId((9));

		LayoutParams bro_act_search_listview_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		bro_act_search_listview_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		bro_act_search_listview_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		int bro_act_search_listview_margin_top = 0;
		// Offset by the header height instead of a BELOW rule; header and list are both children
		// of this root and align to its top.
		bro_act_search_listview_margin_top = (int) (DensityUtil.dip2px(context,
				45) * pro);
		bro_act_search_listview_params.setMargins(0,
				bro_act_search_listview_margin_top, 0, 0);
		this.bro_act_search_listview
				.setLayoutParams(bro_act_search_listview_params);

		this.bro_act_search_listview
				.getListView()
				.setDivider(
						new ColorDrawable(Color.parseColor("#FFCC00")));
		// The divider height is in raw pixels and is not scaled by pro, unlike the other sizes.
		this.bro_act_search_listview.getListView().setDividerHeight(1);
		// A transparent cache hint and selector keep the list from painting a solid color behind
		// scrolling rows or on press.
		this.bro_act_search_listview.getListView().setCacheColorHint(
				Color.parseColor("#00000000"));
		this.bro_act_search_listview.getListView().setSelector(
				android.R.color.transparent);
		this.addView(bro_act_search_listview);

		this.imageview10 = new ImageView(context);
		this.imageview10.setId(10);
		int imageview10_height = 0;

		imageview10_height = (int) (DensityUtil.dip2px(context, 3) * pro);
		LayoutParams imageview10_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, imageview10_height);
		int imageview10_margin_top = 0;
		// Uses the same 45 dp offset as the list; because it is added after the list, this 3 dp
		// strip draws over the list's top rows.
		imageview10_margin_top = (int) (DensityUtil.dip2px(context, 45) * pro);
		imageview10_params.setMargins(0, imageview10_margin_top, 0, 0);
		this.imageview10.setLayoutParams(imageview10_params);

		this.imageview10.setImageResource(R.drawable.title_shadow);

		this.addView(imageview10);

		// Created hidden and centered, and added last so it draws above everything when made
		// visible.
		this.bro_act_search_progress = new Dialog_View(context, null);
		this.bro_act_search_progress.setId(11);

		LayoutParams bro_act_search_progress_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bro_act_search_progress_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.bro_act_search_progress.setVisibility(View.GONE);
		this.bro_act_search_progress
				.setLayoutParams(bro_act_search_progress_params);

		this.addView(bro_act_search_progress);

	}

}
