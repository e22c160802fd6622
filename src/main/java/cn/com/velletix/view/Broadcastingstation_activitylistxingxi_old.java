/*
 * Builds, entirely in code, a full-screen detail page: a fixed title bar at the top, a fixed
 * two-button bar at the bottom, and a scroll view between them. The scroll view holds a summary
 * card, a description block and a comment preview. All work happens in the constructor. It creates
 * each view, gives it a numeric id and layout parameters sized from DensityUtil.dip2px results
 * multiplied by the scale argument, and adds it to its parent in drawing order. The widgets that
 * carry content are public fields, so code holding the instance can set their texts, images,
 * visibility and listeners after construction. The single comment preview and the centered
 * Dialog_View start hidden.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.RoundImageView;

/**
 * A RelativeLayout subclass whose whole tree is fixed at construction; nothing is inflated from
 * XML and no method rebuilds or resizes it later, so a different scale needs a new instance.
 */
public class Broadcastingstation_activitylistxingxi_old extends RelativeLayout {

	/**
	 * Multiplies every width and left margin, while scale multiplies heights and the other
	 * margins; the constructor copies scale into it before any use, so both factors are equal and
	 * the 1.0f default is never read while building.
	 */
	float pro = 1.0f;
	private Context context;

	/**
	 * Title bar row: back icon, centered caption, and share and comment buttons on the right.
	 */
	public RelativeLayout relativeLayout1;
	public ImageView activtylistxingxi_back;
	public TextView textview4;
	public ImageView actlistxiangxi_btn_share;
	public ImageView actlistxiangxi_btn_comment;
	/**
	 * The only scrolling region; it must hold exactly one direct child, linearlayout8, which
	 * carries all scrolling content.
	 */
	public ScrollView scrollview7;
	public LinearLayout linearlayout8;
	/**
	 * Despite the name this is a vertical LinearLayout forming the summary card with the title,
	 * the time/address/money column, the picture column and the description.
	 */
	public LinearLayout actxiangxi_rela1;
	public TextView actlistxiangxi_title;
	public LinearLayout linearlayout11;
	public LinearLayout linearlayout12;
	public RelativeLayout relativelayout13;
	public ImageView imageview14;
	/**
	 * Start and end time texts are empty after construction; only their font size and colour are
	 * set here.
	 */
	public TextView actlistxiangxi_starttime;
	public TextView actlistxiangxi_endtime;
	public RelativeLayout relativelayout17;
	public ImageView imageview18;
	/**
	 * Tappable-looking address strip with its own background, holding the ellipsized address text
	 * and a right-hand arrow.
	 */
	public RelativeLayout actvitylistxiangxi_address;
	public TextView actlistxiangxi_address_tv;
	public ImageView imageview21;
	public RelativeLayout relativelayout22;
	public ImageView imageview23;
	public TextView actlistxiangxi_money_tv;
	public LinearLayout linearlayout25;
	public ImageView actlistxiangxi_pictures;
	public LinearLayout linearlayout27;
	public TextView textview28;
	/**
	 * Red count texts shown after the two fixed captions in the picture column; the constructor
	 * leaves them empty.
	 */
	public TextView actlistxingxi_num_com;
	public LinearLayout linearlayout30;
	public TextView textview31;
	public TextView actlistxingxi_num_other;
	public LinearLayout linearlayout33;
	public TextView textview34;
	public TextView actcxiangxi_xiangxi;
	public RelativeLayout relativelayout36;
	public ImageView imageview37;
	/**
	 * Comment-count label whose initial text holds a count of 0.
	 */
	public TextView actxiangxi_comments;
	/**
	 * Container for one comment preview; it starts GONE, so it takes no space until shown.
	 */
	public RelativeLayout actlistxiangxi_comment_rela;
	public RelativeLayout actxiangxi_comment_rl1;
	public RoundImageView actxiangxi_comment_userhead;
	public ImageView imageview42;
	public TextView actxiangxi_commeent_time;
	public TextView actxiangxi_comment_username;
	public TextView actlistxiangxi_comment;
	public ImageView imageview46;
	public ImageView imageview47;
	public LinearLayout linearlayout48;
	/**
	 * Left and right halves of the bottom bar, each wrapping one centered icon.
	 */
	public RelativeLayout actxiangxi_intested;
	public ImageView actxiangxi_intested_iv;
	public RelativeLayout actxiangxi_join;
	public ImageView actxiangxi_join_iv;
	public ImageView imageview53;
	/**
	 * Centered Dialog_View added last to the root so it draws above every other child when made
	 * visible; it starts GONE.
	 */
	public Dialog_View actxiangxi_progress;

	/**
	 * FILL_PARENT and Resources.getColor(int) are deprecated Android APIs, which is what this
	 * suppression covers.
	 */
	@SuppressWarnings("deprecation")
	public Broadcastingstation_activitylistxingxi_old(Context context,
			float scale) {
		super(context);
		this.context = context;
		this.pro = scale;
		// Ids 1 to 54 are handed out in creation order; RelativeLayout rules such as LEFT_OF and
		// BELOW refer to siblings by these ids, so each id must stay unique among the children of
		// the same parent.
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);

		relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(2);
		// Title bar height is the dip2px result for 45 times scale; for example, with a result of
		// 90 and scale 1.5 the bar is 135 px, the cast truncating any fraction. The scroll view
		// margins and the bottom bar use the same expression, so all three must change together.
		LayoutParams lp2 = new LayoutParams(LayoutParams.FILL_PARENT,
				(int) (DensityUtil.dip2px(context, 45) * scale));
		relativeLayout1.setLayoutParams(lp2);
		this.addView(relativeLayout1);

		activtylistxingxi_back = new ImageView(context);
		activtylistxingxi_back.setId(3);
		// Back button is 60 wide and as tall as the bar, vertically centered with a small left
		// inset.
		LayoutParams lp3 = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 60) * pro),
				(int) (DensityUtil.dip2px(context, 45) * scale));
		lp3.addRule(RelativeLayout.CENTER_VERTICAL);
		lp3.setMargins((int) (DensityUtil.dip2px(context, 5) * pro), 0, 0,
				0);
		activtylistxingxi_back.setLayoutParams(lp3);
		activtylistxingxi_back
				.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(activtylistxingxi_back);

		textview4 = new TextView(context);
		textview4.setId(4);
		LayoutParams lp4 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Caption is centered in the bar; its fixed text is set below.
		lp4.addRule(RelativeLayout.CENTER_IN_PARENT);
		lp4.setMargins(0, (int) (DensityUtil.dip2px(context, 12) * pro), 0,
				0);
		textview4.setLayoutParams(lp4);
		// Text size is the base size times scale, cast to int before use, so fractions are
		// dropped: 22 times 1.3 gives 28.6, which becomes 28.
		textview4.setTextSize((int) (22f * scale));
		textview4.setTextColor(context.getResources()
				.getColor(R.color.text_red));
		textview4.setText("详细");
		relativeLayout1.addView(textview4);

		actlistxiangxi_btn_share = new ImageView(context);
		actlistxiangxi_btn_share.setId(5);
		RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 60) * pro),
				(int) (DensityUtil.dip2px(context, 45) * scale));
		// Share button pins to the right edge; the comment button is then placed LEFT_OF it by id,
		// so the share button's id must be set before lp6 reads it.
		lp5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp5.addRule(RelativeLayout.CENTER_VERTICAL);
		lp5.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 5) * pro), 0);
		actlistxiangxi_btn_share.setLayoutParams(lp5);
		actlistxiangxi_btn_share
				.setImageResource(R.drawable.actxiangxi_btn_share);
		relativeLayout1.addView(actlistxiangxi_btn_share);

		actlistxiangxi_btn_comment = new ImageView(context);
		actlistxiangxi_btn_comment.setId(6);
		RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 60) * pro),
				(int) (DensityUtil.dip2px(context, 45) * scale));
		// Uses getId() of a sibling added earlier to the same title bar, which is what lets
		// RelativeLayout resolve the rule.
		lp6.addRule(RelativeLayout.LEFT_OF, actlistxiangxi_btn_share.getId());
		lp6.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		actlistxiangxi_btn_comment.setLayoutParams(lp6);
		actlistxiangxi_btn_comment
				.setImageResource(R.drawable.actxiangxi_btn_comments);
		relativeLayout1.addView(actlistxiangxi_btn_comment);
		
		scrollview7 = new ScrollView(context);
		scrollview7.setId(7);
		LayoutParams lp7 = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// Top and bottom margins equal the title bar and bottom bar heights, so the scrolling area
		// fits between the two fixed bars instead of running under them.
		lp7.setMargins(0, (int) (DensityUtil.dip2px(context, 45) * scale), 0,
				(int) (DensityUtil.dip2px(context, 45) * scale));
		scrollview7.setLayoutParams(lp7);
		this.addView(scrollview7);

		linearlayout8 = new LinearLayout(context);
		linearlayout8.setId(8);
		// ScrollView is a FrameLayout, so its child takes FrameLayout.LayoutParams; WRAP_CONTENT
		// height lets the content grow taller than the screen and scroll.
		FrameLayout.LayoutParams lp8 = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		linearlayout8.setLayoutParams(lp8);
		linearlayout8.setOrientation(LinearLayout.VERTICAL);
		scrollview7.addView(linearlayout8);

		actxiangxi_rela1 = new LinearLayout(context);
		actxiangxi_rela1.setId(9);
		android.widget.LinearLayout.LayoutParams lp9 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f);
		// Left margin uses pro and the others use scale; they hold the same value here, so the
		// card is inset evenly on three sides.
		lp9.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * scale),
				(int) (DensityUtil.dip2px(context, 10) * scale), 0);
		// Card background is drawn behind the title, info row and description that follow.
		actxiangxi_rela1.setBackgroundResource(R.drawable.actxiangxi_back);
		actxiangxi_rela1.setLayoutParams(lp9);
		actxiangxi_rela1.setOrientation(LinearLayout.VERTICAL);
		linearlayout8.addView(actxiangxi_rela1);

		
		actlistxiangxi_title = new TextView(context);
		actlistxiangxi_title.setId(10);
		LinearLayout.LayoutParams lp10 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f);
		lp10.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * scale),
				(int) (DensityUtil.dip2px(context, 10) * scale),
				(int) (DensityUtil.dip2px(context, 10) * scale));
		// Title text is centered horizontally across the full card width.
		actlistxiangxi_title.setGravity(Gravity.CENTER_HORIZONTAL);
		actlistxiangxi_title.setLayoutParams(lp10);
		actlistxiangxi_title.setTextSize((int) (16f * scale));
		actlistxiangxi_title.setTextColor(context.getResources().getColor(
				R.color.black));
		actxiangxi_rela1.addView(actlistxiangxi_title);

		// Horizontal row splitting the card into an info column (linearlayout12) and a picture
		// column (linearlayout25).
		linearlayout11 = new LinearLayout(context);
		linearlayout11.setId(11);
		LinearLayout.LayoutParams lp11 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f);
		lp11.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * scale),
				(int) (DensityUtil.dip2px(context, 10) * scale),
				(int) (DensityUtil.dip2px(context, 10) * scale));
		linearlayout11.setLayoutParams(lp11);
		linearlayout11.setOrientation(LinearLayout.HORIZONTAL);
		actxiangxi_rela1.addView(linearlayout11);

		linearlayout12 = new LinearLayout(context);
		linearlayout12.setId(12);
		LinearLayout.LayoutParams lp12 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
		linearlayout12.setLayoutParams(lp12);
		linearlayout12.setOrientation(LinearLayout.VERTICAL);
		linearlayout11.addView(linearlayout12);

		// Row holding the clock icon and the start time; the two overlap at the left edge, and the
		// text's left margin keeps it clear of the icon.
		relativelayout13 = new RelativeLayout(context);
		relativelayout13.setId(13);
		LinearLayout.LayoutParams lp13 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f);
		relativelayout13.setLayoutParams(lp13);
		linearlayout12.addView(relativelayout13);

		imageview14 = new ImageView(context);
		imageview14.setId(14);
		RelativeLayout.LayoutParams lp14 = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * scale));
		// Small top offset lines the 10-unit icon up with the first line of the 10-size text
		// beside it.
		lp14.setMargins(0, (int) (DensityUtil.dip2px(context, 2) * scale), 0,
				0);
		imageview14.setLayoutParams(lp14);
		imageview14
				.setImageResource(R.drawable.activityxiangxi_iv_clock);
		relativelayout13.addView(imageview14);

		actlistxiangxi_starttime = new TextView(context);
		actlistxiangxi_starttime.setId(15);
		RelativeLayout.LayoutParams lp15 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Left margin 15 clears the 10-wide icon with a 5-unit gap.
		lp15.setMargins((int) (DensityUtil.dip2px(context, 15) * pro), 0,
				(int) (DensityUtil.dip2px(context, 5) * scale), 0);
		actlistxiangxi_starttime.setLayoutParams(lp15);
		actlistxiangxi_starttime.setTextSize((int) (10f * scale));
		actlistxiangxi_starttime.setTextColor(context.getResources().getColor(
				R.color.text_film));
		relativelayout13.addView(actlistxiangxi_starttime);

		// End time sits directly in the info column with no icon of its own; its left margin of 15
		// matches the start time so both texts line up.
		actlistxiangxi_endtime = new TextView(context);
		actlistxiangxi_endtime.setId(16);
		LinearLayout.LayoutParams lp16 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f);
		lp16.setMargins((int) (DensityUtil.dip2px(context, 15) * pro),
				(int) (DensityUtil.dip2px(context, 5) * scale),
				(int) (DensityUtil.dip2px(context, 5) * scale), 0);
		actlistxiangxi_endtime.setLayoutParams(lp16);
		actlistxiangxi_endtime.setTextSize((int) (10f * scale));
		actlistxiangxi_endtime.setTextColor(context.getResources().getColor(
				R.color.text_film));
		linearlayout12.addView(actlistxiangxi_endtime);

		// Address row: a pin icon on the left and the address strip offset past it by the same
		// 15-unit margin.
		relativelayout17 = new RelativeLayout(context);
		relativelayout17.setId(17);
		LinearLayout.LayoutParams lp17 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f);
		lp17.setMargins(0, (int) (DensityUtil.dip2px(context, 5) * scale), 0,
				0);
		relativelayout17.setLayoutParams(lp17);
		linearlayout12.addView(relativelayout17);

		imageview18 = new ImageView(context);
		imageview18.setId(18);
		RelativeLayout.LayoutParams lp18 = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 12) * scale));
		lp18.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview18.setLayoutParams(lp18);
		imageview18
				.setImageResource(R.drawable.activityxiangxi_iv_address);
		relativelayout17.addView(imageview18);

		actvitylistxiangxi_address = new RelativeLayout(context);
		actvitylistxiangxi_address.setId(19);
		RelativeLayout.LayoutParams lp19 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				(int) (DensityUtil.dip2px(context, 28) * scale));
		lp19.setMargins((int) (DensityUtil.dip2px(context, 15) * pro), 0,
				(int) (DensityUtil.dip2px(context, 5) * scale), 0);
		actvitylistxiangxi_address
				.setBackgroundResource(R.drawable.actxingxi_address_back);
		actvitylistxiangxi_address.setLayoutParams(lp19);
		relativelayout17.addView(actvitylistxiangxi_address);

		actlistxiangxi_address_tv = new TextView(context);
		actlistxiangxi_address_tv.setId(20);
		// Address text gets a fixed width of 140 and is forced to one line ending in an ellipsis,
		// so a long address is truncated instead of pushing the row taller.
		RelativeLayout.LayoutParams lp20 = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 140) * pro),
				LayoutParams.WRAP_CONTENT);
		lp20.addRule(RelativeLayout.CENTER_VERTICAL);
		lp20.setMargins((int) (DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
		actlistxiangxi_address_tv.setLayoutParams(lp20);
		actlistxiangxi_address_tv.setTextSize((int) (10f * scale));
		actlistxiangxi_address_tv.setTextColor(context.getResources().getColor(
				R.color.text_film));
		actlistxiangxi_address_tv.setSingleLine(true);
		actlistxiangxi_address_tv.setEllipsize(TextUtils.TruncateAt.END);
		actvitylistxiangxi_address.addView(actlistxiangxi_address_tv);

		imageview21 = new ImageView(context);
		imageview21.setId(21);
		RelativeLayout.LayoutParams lp21 = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * scale));
		// Arrow aligns to the strip's right edge; its 100-unit left margin reserves space on that
		// side of it.
		lp21.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp21.addRule(RelativeLayout.CENTER_VERTICAL);
		lp21.setMargins((int) (DensityUtil.dip2px(context, 100) * pro), 0,
				(int) (DensityUtil.dip2px(context, 5) * scale), 0);
		imageview21.setLayoutParams(lp21);
		imageview21.setImageResource(R.drawable.actxiangxi_iv_arrow);
		actvitylistxiangxi_address.addView(imageview21);

		// Money row uses the same icon-plus-offset-text pattern as the time and address rows.
		relativelayout22 = new RelativeLayout(context);
		relativelayout22.setId(22);
		android.widget.LinearLayout.LayoutParams lp22 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f);
		lp22.setMargins(0, (int) (DensityUtil.dip2px(context, 5) * scale), 0,
				0);
		relativelayout22.setLayoutParams(lp22);
		linearlayout12.addView(relativelayout22);

		imageview23 = new ImageView(context);
		imageview23.setId(23);
		RelativeLayout.LayoutParams lp23 = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * scale));
		lp23.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview23.setLayoutParams(lp23);
		imageview23.setImageResource(R.drawable.actxiangxi_iv_money);
		relativelayout22.addView(imageview23);

		actlistxiangxi_money_tv = new TextView(context);
		actlistxiangxi_money_tv.setId(24);
		RelativeLayout.LayoutParams lp24 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp24.setMargins((int) (DensityUtil.dip2px(context, 15) * pro), 0,
				(int) (DensityUtil.dip2px(context, 5) * scale), 0);
		actlistxiangxi_money_tv.setLayoutParams(lp24);
		actlistxiangxi_money_tv.setTextSize((int) (11f * scale));
		actlistxiangxi_money_tv.setTextColor(context.getResources().getColor(
				R.color.text_film));
		relativelayout22.addView(actlistxiangxi_money_tv);

		// Picture column; the weight of 2 here combined with FILL_PARENT gives it the smaller,
		// one-third share of the row.
		linearlayout25 = new LinearLayout(context);
		linearlayout25.setId(25);
		LinearLayout.LayoutParams lp25 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 2.0f);
		linearlayout25.setLayoutParams(lp25);
		linearlayout25.setOrientation(LinearLayout.VERTICAL);
		linearlayout11.addView(linearlayout25);

		actlistxiangxi_pictures = new ImageView(context);
		actlistxiangxi_pictures.setId(26);
		LinearLayout.LayoutParams lp26 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f);
		actlistxiangxi_pictures.setLayoutParams(lp26);
		// FIT_XY stretches the image to the view, while adjustViewBounds with WRAP_CONTENT height
		// lets the view take a height matching the drawable's aspect ratio at the column width.
		actlistxiangxi_pictures.setScaleType(ImageView.ScaleType.FIT_XY);
		actlistxiangxi_pictures.setAdjustViewBounds(true);
		linearlayout25.addView(actlistxiangxi_pictures);

		// Centered line pairing a fixed caption with a red count text under the picture.
		linearlayout27 = new LinearLayout(context);
		linearlayout27.setId(27);
		LinearLayout.LayoutParams lp27 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f);
		lp27.gravity = Gravity.CENTER_HORIZONTAL;
		lp27.setMargins(0, (int) (DensityUtil.dip2px(context, 5) * scale), 0,
				0);
		linearlayout27.setLayoutParams(lp27);
		linearlayout27.setOrientation(LinearLayout.HORIZONTAL);
		linearlayout25.addView(linearlayout27);

		textview28 = new TextView(context);
		textview28.setId(28);
		LinearLayout.LayoutParams lp28 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f);
		textview28.setLayoutParams(lp28);
		textview28.setTextSize((int) (11f * scale));
		textview28.setTextColor(context.getResources().getColor(
				R.color.text_film));
		textview28.setText("已报名人数");
		linearlayout27.addView(textview28);

		actlistxingxi_num_com = new TextView(context);
		actlistxingxi_num_com.setId(29);
		LinearLayout.LayoutParams lp29 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f);
		// Small left gap separates the caption from the count value.
		lp29.setMargins((int) (DensityUtil.dip2px(context, 6) * pro), 0, 0, 0);
		actlistxingxi_num_com.setLayoutParams(lp29);
		actlistxingxi_num_com.setTextSize((int) (13f * scale));
		actlistxingxi_num_com.setTextColor(context.getResources().getColor(
				R.color.text_red));
		linearlayout27.addView(actlistxingxi_num_com);

		// Second centered caption-plus-count line, placed 2 units below the first.
		linearlayout30 = new LinearLayout(context);
		linearlayout30.setId(30);
		LinearLayout.LayoutParams lp30 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f);
		lp30.gravity = Gravity.CENTER_HORIZONTAL;
		lp30.setMargins(0, (int) (DensityUtil.dip2px(context, 2) * scale), 0,
				0);
		linearlayout30.setLayoutParams(lp30);
		linearlayout30.setOrientation(LinearLayout.HORIZONTAL);
		linearlayout25.addView(linearlayout30);

		textview31 = new TextView(context);
		textview31.setId(31);
		LinearLayout.LayoutParams lp31 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f);
		textview31.setLayoutParams(lp31);
		textview31.setTextSize((int) (11f * scale));
		textview31.setTextColor(context.getResources().getColor(
				R.color.text_film));
		textview31.setText("剩余名额");
		linearlayout30.addView(textview31);

		actlistxingxi_num_other = new TextView(context);
		actlistxingxi_num_other.setId(32);
		LinearLayout.LayoutParams lp32 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f);
		lp32.setMargins((int) (DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
		actlistxingxi_num_other.setLayoutParams(lp32);
		actlistxingxi_num_other.setTextSize((int) (13f * scale));
		actlistxingxi_num_other.setTextColor(context.getResources().getColor(
				R.color.text_red));
		linearlayout30.addView(actlistxingxi_num_other);

		// Description block inside the card: a red heading followed by the body text, with 10-unit
		// side insets and 5-unit top and bottom insets.
		linearlayout33 = new LinearLayout(context);
		linearlayout33.setId(33);
		LinearLayout.LayoutParams lp33 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f);
		lp33.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 5) * scale),
				(int) (DensityUtil.dip2px(context, 10) * scale),
				(int) (DensityUtil.dip2px(context, 5) * scale));
		linearlayout33.setLayoutParams(lp33);
		linearlayout33.setOrientation(LinearLayout.VERTICAL);
		actxiangxi_rela1.addView(linearlayout33);

		textview34 = new TextView(context);
		textview34.setId(34);
		LinearLayout.LayoutParams lp34 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f);
		textview34.setLayoutParams(lp34);
		textview34.setTextSize((int) (15f * scale));
		textview34.setTextColor(context.getResources().getColor(
				R.color.text_red));
		textview34.setText("活动详细");
		linearlayout33.addView(textview34);

		// Body text fills the card width, so long descriptions wrap over several lines and the
		// card, then the scroll content, grows to fit.
		actcxiangxi_xiangxi = new TextView(context);
		actcxiangxi_xiangxi.setId(35);
		LinearLayout.LayoutParams lp35 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f);
		lp35.setMargins(0, (int) (DensityUtil.dip2px(context, 8) * scale), 0,
				0);
		actcxiangxi_xiangxi.setLayoutParams(lp35);
		actcxiangxi_xiangxi.setTextSize((int) (13f * scale));
		actcxiangxi_xiangxi.setTextColor(context.getResources().getColor(
				R.color.black));
		linearlayout33.addView(actcxiangxi_xiangxi);

		// Comment section added to the scrolling column after the card, 10 units below it.
		relativelayout36 = new RelativeLayout(context);
		relativelayout36.setId(36);
		LinearLayout.LayoutParams lp36 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f);
		lp36.setMargins(0, (int) (DensityUtil.dip2px(context, 10) * scale), 0,
				0);
		relativelayout36.setLayoutParams(lp36);
		linearlayout8.addView(relativelayout36);

		imageview37 = new ImageView(context);
		imageview37.setId(37);
		// Divider image 5 units tall pushed 10 units down, so it runs just under the vertical
		// middle of the 23-tall comment-count label drawn over it.
		RelativeLayout.LayoutParams lp37 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				(int) (DensityUtil.dip2px(context, 5) * scale));
		lp37.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp37.setMargins(0, (int) (DensityUtil.dip2px(context, 10) * scale), 0,
				0);
		imageview37.setLayoutParams(lp37);
		imageview37.setImageResource(R.drawable.myletter_detail_line);
		relativelayout36.addView(imageview37);

		actxiangxi_comments = new TextView(context);
		actxiangxi_comments.setId(38);
		// Label gets a fixed 70 by 23 box with a background and centered text, overlapping the
		// divider at the top-left of the section.
		RelativeLayout.LayoutParams lp38 = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 70) * pro),
				(int) (DensityUtil.dip2px(context, 23) * scale));
		lp38.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp38.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp38.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		actxiangxi_comments
				.setBackgroundResource(R.drawable.actxiangxi_comment_back);
		actxiangxi_comments.setGravity(Gravity.CENTER);
		actxiangxi_comments.setLayoutParams(lp38);
		actxiangxi_comments.setTextSize((int) (12f * scale));
		actxiangxi_comments.setTextColor(context.getResources().getColor(
				R.color.text_red));
		actxiangxi_comments.setText("评论0条");
		relativelayout36.addView(actxiangxi_comments);

		actlistxiangxi_comment_rela = new RelativeLayout(context);
		actlistxiangxi_comment_rela.setId(39);
		RelativeLayout.LayoutParams lp39 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Top margin of 20 places the preview below the label and the divider.
		lp39.setMargins(0, (int) (DensityUtil.dip2px(context, 20) * scale), 0,
				0);
		actlistxiangxi_comment_rela.setVisibility(View.GONE);
		actlistxiangxi_comment_rela.setLayoutParams(lp39);
		relativelayout36.addView(actlistxiangxi_comment_rela);

		actxiangxi_comment_rl1 = new RelativeLayout(context);
		actxiangxi_comment_rl1.setId(40);
		RelativeLayout.LayoutParams lp40 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Inner row with a 10-unit inset on all sides holding the avatar, frame, name, time,
		// comment text and arrow.
		lp40.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * scale),
				(int) (DensityUtil.dip2px(context, 10) * scale),
				(int) (DensityUtil.dip2px(context, 10) * scale));
		actxiangxi_comment_rl1.setLayoutParams(lp40);
		actlistxiangxi_comment_rela.addView(actxiangxi_comment_rl1);

		// Avatar is 38 square with a 1-unit top and left margin, which centers it inside the
		// 40-square frame added next: (40 minus 38) divided by 2 is 1.
		actxiangxi_comment_userhead = new RoundImageView(context, null);
		actxiangxi_comment_userhead.setId(41);
		RelativeLayout.LayoutParams lp41 = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 38) * pro),
				(int) (DensityUtil.dip2px(context, 38) * scale));
		lp41.setMargins((int) (DensityUtil.dip2px(context, 1) * pro),
				(int) (DensityUtil.dip2px(context, 1) * scale), 0, 0);
		actxiangxi_comment_userhead.setLayoutParams(lp41);
		actxiangxi_comment_rl1.addView(actxiangxi_comment_userhead);

		imageview42 = new ImageView(context);
		imageview42.setId(42);
		RelativeLayout.LayoutParams lp42 = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 40) * pro),
				(int) (DensityUtil.dip2px(context, 40) * scale));
		// Frame image is added after the avatar, so it draws over it; swapping the two addView
		// calls would hide the frame under the avatar.
		imageview42.setBackgroundResource(R.drawable.head_back);
		imageview42.setLayoutParams(lp42);
		actxiangxi_comment_rl1.addView(imageview42);

		actxiangxi_commeent_time = new TextView(context);
		actxiangxi_commeent_time.setId(43);
		RelativeLayout.LayoutParams lp43 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Time text pins to the right edge; the user name is then placed LEFT_OF it by id.
		lp43.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp43.setMargins(0, (int) (DensityUtil.dip2px(context, 1) * pro),
				(int) (DensityUtil.dip2px(context, 15) * scale), 0);
		actxiangxi_commeent_time.setLayoutParams(lp43);
		actxiangxi_commeent_time.setTextSize((int) (10f * scale));
		actxiangxi_commeent_time.setTextColor(context.getResources().getColor(
				R.color.text_film));
		actxiangxi_comment_rl1.addView(actxiangxi_commeent_time);

		actxiangxi_comment_username = new TextView(context);
		actxiangxi_comment_username.setId(44);
		RelativeLayout.LayoutParams lp44 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp44.addRule(RelativeLayout.LEFT_OF,
				actxiangxi_commeent_time.getId());
		// Left margin 50 clears the 40-wide frame; LEFT_OF stops the name before the time, and
		// single-line ellipsizing truncates a name that does not fit.
		lp44.setMargins((int) (DensityUtil.dip2px(context, 50) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * scale), 0);
		actxiangxi_comment_username.setLayoutParams(lp44);
		actxiangxi_comment_username.setTextSize((int) (13f * scale));
		actxiangxi_comment_username.setTextColor(context.getResources()
				.getColor(R.color.black));
		actxiangxi_comment_username.setSingleLine(true);
		actxiangxi_comment_username.setEllipsize(TextUtils.TruncateAt.END);
		actxiangxi_comment_rl1.addView(actxiangxi_comment_username);

		actlistxiangxi_comment = new TextView(context);
		actlistxiangxi_comment.setId(45);
		RelativeLayout.LayoutParams lp45 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// No BELOW rule is used; the comment text is pushed 25 units down by margin so it starts
		// under the name line, and it shares the name's 50-unit left offset.
		lp45.setMargins((int) (DensityUtil.dip2px(context, 50) * pro),
				(int) (DensityUtil.dip2px(context, 25) * scale),
				(int) (DensityUtil.dip2px(context, 15) * scale), 0);
		actlistxiangxi_comment.setLayoutParams(lp45);
		actlistxiangxi_comment.setTextSize((int) (11f * scale));
		actxiangxi_comment_rl1.addView(actlistxiangxi_comment);

		imageview46 = new ImageView(context);
		imageview46.setId(46);
		RelativeLayout.LayoutParams lp46 = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 12) * pro),
				(int) (DensityUtil.dip2px(context, 20) * scale));
		// Arrow sits at the right edge, vertically centered over the whole row, so it overlaps the
		// right margin area of the time and comment texts.
		lp46.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp46.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview46.setLayoutParams(lp46);
		imageview46.setImageResource(R.drawable.actxiangxi_comment_arrow);
		actxiangxi_comment_rl1.addView(imageview46);

		imageview47 = new ImageView(context);
		imageview47.setId(47);
		RelativeLayout.LayoutParams lp47 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				(int) (DensityUtil.dip2px(context, 5) * scale));
		// Second divider is placed BELOW the inner row by id, closing off the single comment
		// preview.
		lp47.addRule(RelativeLayout.BELOW, actxiangxi_comment_rl1.getId());
		imageview47.setLayoutParams(lp47);
		imageview47.setImageResource(R.drawable.myletter_detail_line);
		actlistxiangxi_comment_rela.addView(imageview47);

		linearlayout48 = new LinearLayout(context);
		linearlayout48.setId(48);
		RelativeLayout.LayoutParams lp48 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				(int) (DensityUtil.dip2px(context, 45) * scale));
		// Bottom bar pins to the root's bottom edge; it is added after the scroll view and stays
		// fixed while the content scrolls above it.
		lp48.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		linearlayout48
				.setBackgroundResource(R.drawable.actxiangxi_bottom_back);
		linearlayout48.setLayoutParams(lp48);
		linearlayout48.setOrientation(LinearLayout.HORIZONTAL);
		this.addView(linearlayout48);

		actxiangxi_intested = new RelativeLayout(context);
		actxiangxi_intested.setId(49);
		LinearLayout.LayoutParams lp49 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f);
		actxiangxi_intested.setLayoutParams(lp49);
		linearlayout48.addView(actxiangxi_intested);

		actxiangxi_intested_iv = new ImageView(context);
		actxiangxi_intested_iv.setId(50);
		RelativeLayout.LayoutParams lp50 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				(int) (DensityUtil.dip2px(context, 35) * scale));
		lp50.addRule(RelativeLayout.CENTER_IN_PARENT);
		actxiangxi_intested_iv.setLayoutParams(lp50);
		actxiangxi_intested_iv
				.setImageResource(R.drawable.actxiangxi_iv_uinterest);
		actxiangxi_intested.addView(actxiangxi_intested_iv);

		actxiangxi_join = new RelativeLayout(context);
		actxiangxi_join.setId(51);
		LinearLayout.LayoutParams lp51 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f);
		actxiangxi_join.setLayoutParams(lp51);
		linearlayout48.addView(actxiangxi_join);

		actxiangxi_join_iv = new ImageView(context);
		actxiangxi_join_iv.setId(52);
		RelativeLayout.LayoutParams lp52 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				(int) (DensityUtil.dip2px(context, 35) * scale));
		lp52.addRule(RelativeLayout.CENTER_IN_PARENT);
		actxiangxi_join_iv.setLayoutParams(lp52);
		actxiangxi_join_iv.setImageResource(R.drawable.actxiangxi_iv_ujoin);
		actxiangxi_join.addView(actxiangxi_join_iv);

		// Shadow strip 3 units tall, placed 45 units from the top, just under the title bar. It is
		// added after the scroll view, so it draws over the top edge of the scrolling content.
		imageview53 = new ImageView(context);
		imageview53.setId(53);
		RelativeLayout.LayoutParams lp53 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				(int) (DensityUtil.dip2px(context, 3) * scale));
		lp53.setMargins(0, (int) (DensityUtil.dip2px(context, 45) * scale), 0,
				0);
		imageview53.setLayoutParams(lp53);
		imageview53.setImageResource(R.drawable.title_shadow);
		this.addView(imageview53);

		actxiangxi_progress = new Dialog_View(context, null);
		actxiangxi_progress.setId(54);
		LayoutParams lp54 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp54.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Hidden until needed; because it is the last child of the root, it draws above the bars
		// and the scroll view when shown.
		actxiangxi_progress.setVisibility(View.GONE);
		actxiangxi_progress.setLayoutParams(lp54);
		this.addView(actxiangxi_progress);

	}

}
