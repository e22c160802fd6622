/*
 * Builds, in code, a detail page with a header holding a back image and a fixed title, and a
 * vertical body below it. The body holds a two-line bold headline, a clock icon with a time text,
 * and a WebView that fills the rest of the height. A title shadow and a hidden Dialog_View sit on
 * top of the body. All sizes are scaled by pro, and the children are public fields. No click
 * listener, text for the headline or time, or web content is set here.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;

public class Club_events_detail extends RelativeLayout {
	private Context context;
	/**
	 * Multiplier applied after DensityUtil.dip2px to every margin, size and text size. The field
	 * default of 1 is always replaced in the constructor.
	 */
	float pro=1;
	public RelativeLayout relativelayout2;
	public ImageView club_events_detail_back;
	public TextView textview4;
	public LinearLayout linearlayout5;
	public TextView club_events_detail_title;
	public LinearLayout linearlayout7;
	public ImageView imageview8;
	public TextView club_events_detail_time;
	public WebView club_events_detail_webview;
	public ImageView imageview11;
	public Dialog_View club_events_detail_progress;

	public Club_events_detail(Context context,float pro) {
		super(context);
		this.context = context;
		this.pro=pro;
		// Ids run from 0x1 to 0xc with no repeats inside this tree. No RelativeLayout rule in this
		// class refers to them; placement uses parent-relative rules and margins only.
		this.setId(0x1);
		this.setBackgroundResource(R.drawable.back);
		{
			relativelayout2 = new RelativeLayout(context);
			relativelayout2.setId(0x2);
			RelativeLayout.LayoutParams relativelayout2_params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (DensityUtil.dip2px(context, 45)*pro));
			relativelayout2.setLayoutParams(relativelayout2_params);
			this.addView(relativelayout2);
			{
				club_events_detail_back = new ImageView(context);
				club_events_detail_back.setId(0x3);
				// Fixed 60 by 45 dp box scaled by pro, so it is as tall as the header. It is
				// vertically centred with a 5 dp left inset.
				RelativeLayout.LayoutParams club_events_detail_back_params = new RelativeLayout.LayoutParams(
						(int) (DensityUtil.dip2px(context, 60)*pro),
						(int) (DensityUtil.dip2px(context, 45)*pro));
				club_events_detail_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
				club_events_detail_back_params.setMargins(
						(int) (DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
				club_events_detail_back
						.setLayoutParams(club_events_detail_back_params);
				club_events_detail_back.setImageResource(R.drawable.btn_title_back);
				relativelayout2.addView(club_events_detail_back);
			}
			{
				textview4 = new TextView(context);
				textview4.setId(0x4);
				RelativeLayout.LayoutParams textview4_params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
				textview4_params.setMargins(0, (int) (DensityUtil.dip2px(context, 12)*pro), 0, 0);
				textview4.setLayoutParams(textview4_params);
				// Truncated to int before use as sp. For example, pro 1.25 gives 27 rather than
				// 27.5.
				textview4.setTextSize((int) (22*pro));
				textview4.setTextColor(context.getResources().getColor(
						R.color.text_red));
				textview4.setText("资讯详细");
				relativelayout2.addView(textview4);
			}
		}
		{
			linearlayout5 = new LinearLayout(context);
			linearlayout5.setId(0x5);
			RelativeLayout.LayoutParams linearlayout5_params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// The top margin equals the 45 dp header height so the body begins under the header.
			// There is no bottom margin, so the body runs to the bottom edge.
			linearlayout5_params.setMargins(0,
					(int) (DensityUtil.dip2px(context, 45)*pro), 0, 0);
			linearlayout5.setLayoutParams(linearlayout5_params);
			linearlayout5.setOrientation(LinearLayout.VERTICAL);
			this.addView(linearlayout5);
			{
				club_events_detail_title = new TextView(context);
				club_events_detail_title.setId(0x6);
				LinearLayout.LayoutParams club_events_detail_title_params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, 0);
				club_events_detail_title_params.gravity = Gravity.CENTER_HORIZONTAL;
				club_events_detail_title_params.setMargins(
						(int) (DensityUtil.dip2px(context, 10)*pro), (int) (DensityUtil.dip2px(context, 20)*pro),
						(int) (DensityUtil.dip2px(context, 10)*pro), 0);
				club_events_detail_title
						.setLayoutParams(club_events_detail_title_params);
				club_events_detail_title.setTypeface(Typeface
						.defaultFromStyle(Typeface.BOLD));
				club_events_detail_title.setTextSize((int) (22*pro));
				club_events_detail_title.setTextColor(context.getResources()
						.getColor(R.color.black));
				// setLines(2) makes the headline exactly two lines tall, even for a one-line
				// title. Longer text is cut at the end of the second line with an ellipsis.
				club_events_detail_title.setLines(2);
				club_events_detail_title.setEllipsize(TextUtils.TruncateAt.END);
				linearlayout5.addView(club_events_detail_title);
			}
			{
				linearlayout7 = new LinearLayout(context);
				linearlayout7.setId(0x7);
				LinearLayout.LayoutParams linearlayout7_params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, 0);
				linearlayout7_params.gravity = Gravity.CENTER_HORIZONTAL;
				linearlayout7_params.setMargins(0, (int) (DensityUtil.dip2px(context, 5)*pro), 0, 0);
				linearlayout7.setLayoutParams(linearlayout7_params);
				linearlayout7.setOrientation(LinearLayout.HORIZONTAL);
				linearlayout5.addView(linearlayout7);
				{
					imageview8 = new ImageView(context);
					imageview8.setId(0x8);
					LinearLayout.LayoutParams imageview8_params = new LinearLayout.LayoutParams(
							(int) (DensityUtil.dip2px(context, 12)*pro),
							(int) (DensityUtil.dip2px(context, 12)*pro), 0);
					imageview8_params.gravity = Gravity.CENTER_VERTICAL;
					imageview8.setLayoutParams(imageview8_params);
					imageview8.setImageResource(R.drawable.activityxiangxi_iv_clock);
					linearlayout7.addView(imageview8);
				}
				{
					club_events_detail_time = new TextView(context);
					club_events_detail_time.setId(0x9);
					LinearLayout.LayoutParams club_events_detail_time_params = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, 0);
					club_events_detail_time_params.gravity = Gravity.CENTER_HORIZONTAL;
					club_events_detail_time_params.setMargins(
							(int) (DensityUtil.dip2px(context, 8)*pro), 0, 0, 0);
					club_events_detail_time
							.setLayoutParams(club_events_detail_time_params);
					// The time text is 12 sp scaled by pro and truncated, so pro 1.5 gives 18. It
					// is separated from the icon by an 8 dp left margin.
					club_events_detail_time.setTextSize((int) (12*pro));
					club_events_detail_time.setTextColor(context.getResources()
							.getColor(R.color.text_gray));
					linearlayout7.addView(club_events_detail_time);
				}
			}
			{
				club_events_detail_webview = new WebView(context);
				club_events_detail_webview.setId(0xa);
				// As the last child with MATCH_PARENT height and weight 0, it takes whatever
				// height is left after the headline, the time row and its own 15 dp top margin.
				// Nothing is loaded into it here.
				LinearLayout.LayoutParams club_events_detail_webview_params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT, 0);
				club_events_detail_webview_params.setMargins(0, (int) (DensityUtil.dip2px(context, 15)*pro), 0,
						0);
				club_events_detail_webview
						.setLayoutParams(club_events_detail_webview_params);
				linearlayout5.addView(club_events_detail_webview);
			}
		}
		{
			imageview11 = new ImageView(context);
			imageview11.setId(0xb);
			RelativeLayout.LayoutParams imageview11_params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (DensityUtil.dip2px(context, 3)*pro));
			// Placed at the header's bottom edge and added after the body, so this 3 dp strip is
			// drawn over the top of the headline area.
			imageview11_params.setMargins(0,
					(int) (DensityUtil.dip2px(context, 45)*pro), 0, 0);
			imageview11.setLayoutParams(imageview11_params);
			imageview11.setImageResource(R.drawable.title_shadow);
			this.addView(imageview11);
		}
		{
			// Dialog_View is added last, so it is drawn above every other child. It starts GONE
			// and is centred in the whole page once shown.
			club_events_detail_progress = new Dialog_View(context,null);
			club_events_detail_progress.setId(0xc);
			RelativeLayout.LayoutParams club_events_detail_progress_params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			club_events_detail_progress_params
					.addRule(RelativeLayout.CENTER_IN_PARENT);
			club_events_detail_progress
					.setVisibility(View.GONE);
			club_events_detail_progress
					.setLayoutParams(club_events_detail_progress_params);
			this.addView(club_events_detail_progress);
		}
	}

}
