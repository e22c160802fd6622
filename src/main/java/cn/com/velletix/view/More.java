/*
 * Builds a settings screen entirely in code: a RelativeLayout root with a 45-dip title bar at the
 * top, a vertical LinearLayout of six fixed-height option rows below it, a thin shadow strip under
 * the bar and a hidden progress view in the centre. Every pixel size is DensityUtil.dip2px of a
 * dip value times pro, cast to int, and text sizes are the nominal size times pro, so one factor
 * scales the whole screen. Each row pairs a label on the left with an image on the right: the
 * first row has a larger image, and the other five have a small arrow. Ids 1 through 25 are each
 * used once within the tree.
 */
package cn.com.velletix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;

public class More extends RelativeLayout {
	private Context context;
	public RelativeLayout relativeLayout1;
	public ImageView more_back;
	public TextView textview4;
	public LinearLayout linearlayout5;
	public RelativeLayout relativelayout6;
	public TextView textview7;
	public ImageView more_push;
	public RelativeLayout more_about;
	public TextView textview10;
	public ImageView imageview11;
	public RelativeLayout more_feedback;
	public TextView textview13;
	public ImageView imageview14;
	public RelativeLayout more_shareapp;
	public TextView textview16;
	public ImageView imageview17;
	public RelativeLayout more_recommentapp;
	public TextView textview19;
	public ImageView imageview20;
	public RelativeLayout more_clearcache;
	public TextView textview22;
	public ImageView imageview23;
	public ImageView imageview24;
	public Dialog_View more_progressbar;
	/**
	 * Scale factor for every size; the constructor argument replaces this 1f before any view is
	 * created.
	 */
	float pro = 1f;

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public More(Context context, float pro) {
		super(context);
		this.context = context;
		this.pro = pro;
		setId(1);
		setBackgroundResource(R.drawable.back);
		relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(2);
		// The bar is 45 dip tall scaled; the list's 55 top margin and the shadow's 45 top margin
		// further down are measured from the root's top edge against this height, so changing it
		// means changing both.
		RelativeLayout.LayoutParams relativeLayout1_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 45) * pro));
		relativeLayout1.setLayoutParams(relativeLayout1_params);
		addView(relativeLayout1);

		more_back = new ImageView(context);
		more_back.setId(3);
		// The back image is as tall as the bar, 60 by 45 dip, centred vertically with a 5-dip
		// inset from the left edge.
		RelativeLayout.LayoutParams more_back_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 60) * pro), (int) (DensityUtil.dip2px(context, 45) * pro));
		more_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		more_back_params.setMargins((int)(DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
		more_back.setLayoutParams(more_back_params);
		more_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(more_back);

		textview4 = new TextView(context);
		textview4.setId(4);
		RelativeLayout.LayoutParams textview4_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview4_params.setMargins(0, (int) (DensityUtil.dip2px(context, 12) * pro), 0, 0);
		textview4.setLayoutParams(textview4_params);
		// Title size is 22 times pro truncated: pro 1.5 gives 33, while pro 0.75 gives 16 rather
		// than 16.5.
		textview4.setTextSize((int)(22F * pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("更多");
		relativeLayout1.addView(textview4);

		linearlayout5 = new LinearLayout(context);
		linearlayout5.setId(5);
		RelativeLayout.LayoutParams linearlayout5_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The 55-dip top margin puts the list 10 dip below the 45-dip bar; the list is positioned
		// from the root's top edge, not by a rule tied to the bar.
		linearlayout5_params.setMargins(0, (int) (DensityUtil.dip2px(context, 55) * pro), 0, 0);
		linearlayout5.setLayoutParams(linearlayout5_params);
		linearlayout5.setOrientation(LinearLayout.VERTICAL);
		addView(linearlayout5);

		relativelayout6 = new RelativeLayout(context);
		relativelayout6.setId(6);
		LinearLayout.LayoutParams relativelayout6_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 45) * pro), 0.0f);
		// The first row has side margins but no top margin, because the list's own 55 already
		// leaves the gap under the bar.
		relativelayout6_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0, (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		// Each of the six rows uses the same more_rela_back background, and all rows are 45 dip
		// tall.
		relativelayout6.setBackgroundResource(R.drawable.more_rela_back);
		relativelayout6.setLayoutParams(relativelayout6_params);
		linearlayout5.addView(relativelayout6);

		textview7 = new TextView(context);
		textview7.setId(7);
		RelativeLayout.LayoutParams textview7_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview7_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview7_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		textview7.setLayoutParams(textview7_params);
		// Every row label uses 18 times pro, truncated, with a 12-dip left margin and vertical
		// centring, so the labels line up down the list.
		textview7.setTextSize((int)(18 * pro));
		textview7.setTextColor(context.getResources().getColor(R.color.black));
		textview7.setText("接受推送");
		relativelayout6.addView(textview7);

		more_push = new ImageView(context);
		more_push.setId(8);
		// This row's image is 60 by 40 dip, larger than the 10-by-20 arrows in the other rows, and
		// it sits 15 dip from the right edge like they do.
		RelativeLayout.LayoutParams more_push_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 60) * pro), (int) (DensityUtil.dip2px(context, 40) * pro));
		more_push_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		more_push_params.addRule(RelativeLayout.CENTER_VERTICAL);
		more_push_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		more_push.setLayoutParams(more_push_params);
		// The image set at creation is more_push_on; nothing in this constructor changes it.
		more_push.setImageResource(R.drawable.more_push_on);
		relativelayout6.addView(more_push);

		more_about = new RelativeLayout(context);
		more_about.setId(9);
		LinearLayout.LayoutParams more_about_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,(int) (DensityUtil.dip2px(context, 45) * pro), 0.0f);
		// Each row after the first adds a 10-dip top margin, so the bottom of the sixth row falls
		// at 55 + 6×45 + 5×10 = 375 dip from the top of the root, before scaling by pro.
		more_about_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context,10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		more_about.setBackgroundResource(R.drawable.more_rela_back);
		more_about.setLayoutParams(more_about_params);
		linearlayout5.addView(more_about);

		textview10 = new TextView(context);
		textview10.setId(10);
		RelativeLayout.LayoutParams textview10_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview10_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview10_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		textview10.setLayoutParams(textview10_params);
		textview10.setTextSize((int)(18 * pro));
		textview10.setTextColor(context.getResources().getColor(R.color.black));
		textview10.setText("关于天津通");
		more_about.addView(textview10);

		imageview11 = new ImageView(context);
		imageview11.setId(11);
		// The arrow is 10 by 20 dip, pinned to the right edge with a 15-dip margin and centred
		// vertically; the four later rows repeat exactly these values.
		RelativeLayout.LayoutParams imageview11_params = new android.widget.RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 20) * pro));
		imageview11_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview11_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview11_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview11.setLayoutParams(imageview11_params);
		imageview11.setImageResource(R.drawable.mine_arrow);
		more_about.addView(imageview11);

		more_feedback = new RelativeLayout(context);
		// Same shape as the row above; ids 12 to 14 continue the sequence without reuse.
		more_feedback.setId(12);
		LinearLayout.LayoutParams more_feedback_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 45) * pro), 0.0f);
		more_feedback_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		more_feedback.setBackgroundResource(R.drawable.more_rela_back);
		more_feedback.setLayoutParams(more_feedback_params);
		linearlayout5.addView(more_feedback);

		textview13 = new TextView(context);
		textview13.setId(13);
		RelativeLayout.LayoutParams textview13_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview13_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview13_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		textview13.setLayoutParams(textview13_params);
		textview13.setTextSize((int) (18 * pro));
		textview13.setTextColor(context.getResources().getColor(R.color.black));
		textview13.setText("意见反馈");
		more_feedback.addView(textview13);

		imageview14 = new ImageView(context);
		imageview14.setId(14);
		RelativeLayout.LayoutParams imageview14_params = new android.widget.RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 20) * pro));
		imageview14_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview14_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview14_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview14.setLayoutParams(imageview14_params);
		imageview14.setImageResource(R.drawable.mine_arrow);
		more_feedback.addView(imageview14);

		more_shareapp = new RelativeLayout(context);
		// Third arrow row, with ids 15 to 17; its margins and sizes match the rows before it.
		more_shareapp.setId(15);
		LinearLayout.LayoutParams more_shareapp_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,(int) (DensityUtil.dip2px(context, 45) * pro), 0.0f);
		more_shareapp_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		more_shareapp.setBackgroundResource(R.drawable.more_rela_back);
		more_shareapp.setLayoutParams(more_shareapp_params);
		linearlayout5.addView(more_shareapp);

		textview16 = new TextView(context);
		textview16.setId(16);
		RelativeLayout.LayoutParams textview16_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview16_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview16_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		textview16.setLayoutParams(textview16_params);
		textview16.setTextSize((int) (18 * pro));
		textview16.setTextColor(context.getResources().getColor(R.color.black));
		textview16.setText("分享APP");
		more_shareapp.addView(textview16);

		imageview17 = new ImageView(context);
		imageview17.setId(17);
		RelativeLayout.LayoutParams imageview17_params = new android.widget.RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 20) * pro));
		imageview17_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview17_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview17_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview17.setLayoutParams(imageview17_params);
		imageview17.setImageResource(R.drawable.mine_arrow);
		more_shareapp.addView(imageview17);

		more_recommentapp = new RelativeLayout(context);
		// Fourth arrow row, with ids 18 to 20, built the same way.
		more_recommentapp.setId(18);
		LinearLayout.LayoutParams more_recommentapp_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 45) * pro), 0.0f);
		more_recommentapp_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		more_recommentapp.setBackgroundResource(R.drawable.more_rela_back);
		more_recommentapp.setLayoutParams(more_recommentapp_params);
		linearlayout5.addView(more_recommentapp);

		textview19 = new TextView(context);
		textview19.setId(19);
		RelativeLayout.LayoutParams textview19_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview19_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview19_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		textview19.setLayoutParams(textview19_params);
		textview19.setTextSize((int) (18 * pro));
		textview19.setTextColor(context.getResources().getColor(R.color.black));
		textview19.setText("应用推荐");
		more_recommentapp.addView(textview19);

		imageview20 = new ImageView(context);
		imageview20.setId(20);
		RelativeLayout.LayoutParams imageview20_params = new android.widget.RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 20) * pro));
		imageview20_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview20_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview20_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview20.setLayoutParams(imageview20_params);
		imageview20.setImageResource(R.drawable.mine_arrow);
		more_recommentapp.addView(imageview20);

		more_clearcache = new RelativeLayout(context);
		// Last row, with ids 21 to 23; being last it adds the final 45 dip that brings the list to
		// 375 dip.
		more_clearcache.setId(21);
		LinearLayout.LayoutParams more_clearcache_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,(int) (DensityUtil.dip2px(context, 45) * pro), 0.0f);
		more_clearcache_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		more_clearcache.setBackgroundResource(R.drawable.more_rela_back);
		more_clearcache.setLayoutParams(more_clearcache_params);
		linearlayout5.addView(more_clearcache);

		textview22 = new TextView(context);
		textview22.setId(22);
		RelativeLayout.LayoutParams textview22_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview22_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview22_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		textview22.setLayoutParams(textview22_params);
		textview22.setTextSize((int) (18 * pro));
		textview22.setTextColor(context.getResources().getColor(R.color.black));
		textview22.setText("清除缓存");
		more_clearcache.addView(textview22);

		imageview23 = new ImageView(context);
		imageview23.setId(23);
		RelativeLayout.LayoutParams imageview23_params = new android.widget.RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 20) * pro));
		imageview23_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview23_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview23_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview23.setLayoutParams(imageview23_params);
		imageview23.setImageResource(R.drawable.mine_arrow);
		more_clearcache.addView(imageview23);

		imageview24 = new ImageView(context);
		imageview24.setId(24);
		// A full-width strip 3 dip tall, placed with a 45-dip top margin so it spans 45 to 48 dip,
		// inside the 10-dip gap above the list and clear of both the bar and the rows.
		RelativeLayout.LayoutParams imageview24_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 3) * pro));
		imageview24_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);
		imageview24.setLayoutParams(imageview24_params);
		imageview24.setImageResource(R.drawable.title_shadow);
		addView(imageview24);

		// Added last, so when shown it is drawn above the list and the bar; CENTER_IN_PARENT
		// places it in the middle of the whole root, not of the list.
		more_progressbar = new Dialog_View(context, null);
		more_progressbar.setId(25);
		RelativeLayout.LayoutParams more_progressbar_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		more_progressbar_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Starts GONE, so it takes no space and is not drawn until its visibility is changed.
		more_progressbar.setVisibility(View.GONE);
		more_progressbar.setLayoutParams(more_progressbar_params);
		addView(more_progressbar);
	}
}
