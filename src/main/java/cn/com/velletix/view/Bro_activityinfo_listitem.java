/*
 * Builds one list row in code: a vertical LinearLayout holding a single fixed-height card. The
 * card's RelativeLayout stacks a one-line title, a horizontal band with three lines of body text
 * beside an image, and a footer with a clock icon and a time text. Every size is
 * DensityUtil.dip2px of a dp value times pro, cast to int. The fields are public so an adapter can
 * fill text and images into each row. The RelativeLayout BELOW rules read ids set here, so each id
 * must be set before a sibling's rule reads it.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Bro_activityinfo_listitem extends LinearLayout {

	/**
	 * Scale factor for every size, replaced by the constructor argument.
	 */
	float pro = 1.0f;

	private Context context;

	public RelativeLayout relativelayout2;
	public TextView bro_activityinfo_listitem_titile;
	public LinearLayout bro_activityinfo_listitem_line;
	public TextView bro_activityinfo_listitem_content;
	public ImageView bro_activityinfo_listitem_iv;
	public RelativeLayout relativelayout7;
	public ImageView imageview8;
	public TextView bro_activityinfo_listitem_time;

	public Bro_activityinfo_listitem(Context context, float pro) {
		super(context);
		this.context = context;
		this.pro = pro;

		this.setId(1);
		this.setOrientation(LinearLayout.VERTICAL);

		this.relativelayout2 = new RelativeLayout(context);
		this.relativelayout2.setId((2));
		// LayoutParams resolves to LinearLayout.LayoutParams because this class extends
		// LinearLayout. The third argument is a weight of 0, and the card's height is fixed at 120
		// dp times pro whatever its text.
		LayoutParams relativelayout2_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 120) * pro), 0);
		int relativelayout2_margin = 0;
		relativelayout2_margin = (int) (DensityUtil.dip2px(context, 10) * pro);
		int relativelayout2_padding_top = 0;
		relativelayout2_padding_top = (int) (DensityUtil.dip2px(context, 10) * pro);
		
		int relativelayout2_padding_left = 0;
		relativelayout2_padding_left = (int) (DensityUtil.dip2px(context, 10) * pro);
		
		int relativelayout2_padding_right = 0;
		relativelayout2_padding_right = (int) (DensityUtil.dip2px(context, 10) * pro);
		
		// Bottom padding stays 0, so only left, top and right are padded by 10 dp. The bottom
		// margin is also 0, so the gap between stacked rows comes from each card's 10 dp top
		// margin.
		int relativelayout2_padding_bottom = 0;
		

		relativelayout2_params.setMargins(relativelayout2_margin,
				relativelayout2_margin, relativelayout2_margin, 0);
		this.relativelayout2
				.setBackgroundResource(R.drawable.actxiangxi_back);
		this.relativelayout2.setPadding(relativelayout2_padding_left,
				relativelayout2_padding_top, relativelayout2_padding_right,
				relativelayout2_padding_bottom);

		this.relativelayout2.setLayoutParams(relativelayout2_params);

		this.addView(relativelayout2);

		this.bro_activityinfo_listitem_titile = new TextView(context);
		this.bro_activityinfo_listitem_titile.setId(3);

		RelativeLayout.LayoutParams bro_activityinfo_listitem_titile_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		this.bro_activityinfo_listitem_titile
				.setLayoutParams(bro_activityinfo_listitem_titile_params);

		this.bro_activityinfo_listitem_titile.setTextSize((int) (15 * pro));
		this.bro_activityinfo_listitem_titile.setTextColor(context
				.getResources().getColor(R.color.black));
		this.bro_activityinfo_listitem_titile.setSingleLine(true);
		// Single line plus END ellipsis cuts long titles short, so the title never wraps and
		// pushes the band down.
		this.bro_activityinfo_listitem_titile.setEllipsize(TextUtils.TruncateAt.END);

		this.relativelayout2.addView(bro_activityinfo_listitem_titile);

		this.bro_activityinfo_listitem_line = new LinearLayout(context);
		this.bro_activityinfo_listitem_line.setId(4);

		RelativeLayout.LayoutParams bro_activityinfo_listitem_line_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context,
						60) * pro));
		// Reads the title's id (3), so setId on the title must run before this line.
		bro_activityinfo_listitem_line_params
				.addRule(RelativeLayout.BELOW,this.bro_activityinfo_listitem_titile.getId());
		int bro_activityinfo_listitem_line_margin_bottom = 0;
		int bro_activityinfo_listitem_line_margin_top = 0;
		bro_activityinfo_listitem_line_margin_top = (int) (DensityUtil.dip2px(context, 10) * pro);
		
		int bro_activityinfo_listitem_line_margin_right = 0;
		int bro_activityinfo_listitem_line_margin_left = 0;
		

		bro_activityinfo_listitem_line_params.setMargins(
				bro_activityinfo_listitem_line_margin_left,
				bro_activityinfo_listitem_line_margin_top,
				bro_activityinfo_listitem_line_margin_right,
				bro_activityinfo_listitem_line_margin_bottom);
		this.bro_activityinfo_listitem_line
				.setLayoutParams(bro_activityinfo_listitem_line_params);
		this.bro_activityinfo_listitem_line.setOrientation(LinearLayout.HORIZONTAL);

		this.relativelayout2.addView(bro_activityinfo_listitem_line);

		this.bro_activityinfo_listitem_content = new TextView(context);
		this.bro_activityinfo_listitem_content.setId((5));

		// In the horizontal band the text has width MATCH_PARENT and weight 1, and the image has
		// weight 2. With both widths at MATCH_PARENT, the negative leftover width is shared by
		// weight. For a band W wide (ignoring the 5 dp margin), each child asks for W and the
		// leftover is -W, so the text gets W - W/3 = 2W/3 and the image W - 2W/3 = W/3.
		LayoutParams bro_activityinfo_listitem_content_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);

		int bro_activityinfo_listitem_content_margin_bottom = 0;
		int bro_activityinfo_listitem_content_margin_top = 0;
		bro_activityinfo_listitem_content_margin_top = (int) (DensityUtil.dip2px(context, 7) * pro);
		
		int bro_activityinfo_listitem_content_margin_right = 0;
		bro_activityinfo_listitem_content_margin_right = (int) (DensityUtil.dip2px(context, 5) * pro);
		
		int bro_activityinfo_listitem_content_margin_left = 0;
		
		bro_activityinfo_listitem_content_params.setMargins(
				bro_activityinfo_listitem_content_margin_left,
				bro_activityinfo_listitem_content_margin_top,
				bro_activityinfo_listitem_content_margin_right,
				bro_activityinfo_listitem_content_margin_bottom);
		this.bro_activityinfo_listitem_content
				.setLayoutParams(bro_activityinfo_listitem_content_params);

		this.bro_activityinfo_listitem_content.setTextSize((int) (12 * pro));
		this.bro_activityinfo_listitem_content.setTextColor(context
				.getResources().getColor(R.color.text_film));
		this.bro_activityinfo_listitem_content.setEllipsize(TextUtils.TruncateAt.END);
		// Exactly three lines, with the end ellipsis cutting longer text, so the text keeps a
		// fixed height inside the 60 dp band.
		this.bro_activityinfo_listitem_content.setLines(3);

		this.bro_activityinfo_listitem_line
				.addView(bro_activityinfo_listitem_content);

		this.bro_activityinfo_listitem_iv = new ImageView(context);
		this.bro_activityinfo_listitem_iv.setId(6);

		LayoutParams bro_activityinfo_listitem_iv_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2);

		this.bro_activityinfo_listitem_iv
				.setLayoutParams(bro_activityinfo_listitem_iv_params);

		this.bro_activityinfo_listitem_line.addView(bro_activityinfo_listitem_iv);

		this.relativelayout7 = new RelativeLayout(context);
		this.relativelayout7.setId(7);

		RelativeLayout.LayoutParams relativelayout7_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Anchored under the band by its id (4), so the footer's vertical position follows the
		// title height plus the band's 10 dp top margin and 60 dp height.
		relativelayout7_params.addRule(RelativeLayout.BELOW,this.bro_activityinfo_listitem_line.getId());

		this.relativelayout7.setLayoutParams(relativelayout7_params);

		this.relativelayout2.addView(relativelayout7);

		this.imageview8 = new ImageView(context);
		this.imageview8.setId((8));
		int imageview8_height = 0;
		int imageview8_width = 0;

		imageview8_height = (int) (DensityUtil.dip2px(context, 12) * pro);
		imageview8_width = (int) (DensityUtil.dip2px(context, 12) * pro);
		RelativeLayout.LayoutParams imageview8_params = new RelativeLayout.LayoutParams(imageview8_width,
				imageview8_height);
		imageview8_params.addRule(RelativeLayout.CENTER_VERTICAL);
		this.imageview8.setLayoutParams(imageview8_params);

		this.imageview8.setImageResource(R.drawable.activityxiangxi_iv_clock);

		this.relativelayout7.addView(imageview8);

		this.bro_activityinfo_listitem_time = new TextView(context);
		this.bro_activityinfo_listitem_time.setId(9);

		RelativeLayout.LayoutParams bro_activityinfo_listitem_time_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bro_activityinfo_listitem_time_params
				.addRule(RelativeLayout.CENTER_VERTICAL);
		int bro_activityinfo_listitem_time_margin_right = 0;
		int bro_activityinfo_listitem_time_margin_left = 0;
		// The 20 dp left margin clears the 12 dp clock icon at the left edge with 8 dp between
		// them; both are vertically centered in the wrap-content footer.
		bro_activityinfo_listitem_time_margin_left = (int) (DensityUtil.dip2px(context, 20) * pro);
		bro_activityinfo_listitem_time_params.setMargins(
				bro_activityinfo_listitem_time_margin_left, 0,
				bro_activityinfo_listitem_time_margin_right, 0);
		this.bro_activityinfo_listitem_time
				.setLayoutParams(bro_activityinfo_listitem_time_params);

		this.bro_activityinfo_listitem_time.setTextSize((int) (12 * pro));
		this.bro_activityinfo_listitem_time.setTextColor(context
				.getResources().getColor(R.color.text_film));
		this.relativelayout7.addView(bro_activityinfo_listitem_time);

	}

}
