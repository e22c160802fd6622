/*
 * Builds one list row entirely in code. The row has a header with a round avatar under a frame
 * image, a user name, a time and a corner icon; a card body with text, a link image and a picture;
 * and a bottom bar with three icon-and-text groups. Every size, margin and text size comes from
 * DensityUtil.dip2px, is multiplied by the proportion given to the constructor and is truncated to
 * int, so the whole row scales together. The constructor sets only layout and fixed artwork; the
 * texts and the picture stay empty for the caller to fill through the public fields. Placement
 * relies on RelativeLayout rules that refer to the numeric ids set here.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.RoundImageView;

/**
 * Root container for the row. It holds a single child, relativelayout2, which carries the
 * horizontal margins; every other view sits inside that child or deeper.
 */
public class Flatroof_listitem extends RelativeLayout {

	/**
	 * Kept so that each child view, dimension and color in the constructor is created from the
	 * same context that was passed in.
	 */
	private Context context;
	/**
	 * relativelayout2 is the content area, relativelayout3 is the square avatar holder, and
	 * relativelayout11 is the bottom bar.
	 */
	public RelativeLayout relativelayout2, relativelayout3, relativelayout11;
	public RoundImageView flatroof_listitem_head;
	/**
	 * imageview5, imageView1, imageview16 and imageview19 receive fixed drawables in the
	 * constructor. The picture view gets no image here, so the caller has to set one.
	 */
	public ImageView imageview5, imageView1,imageview16,imageview19,flatroof_listitem_pic,flatroof_listitem_shaicon;
	public RelativeLayout relativeLayout1;
	/**
	 * Only the colors and sizes of these text views are set here. Their text stays empty until the
	 * code that uses the row assigns it.
	 */
	public TextView flatroof_listitem_content,flatroof_listitem_username,
	flatroof_listitem_address_tv,flatroof_listitem_actcontent_tv,flatroof_listitem_actmessage_tv,
	flatroof_listitem_time;
	public ImageView flatroof_listitem_lianjie;
	/**
	 * Three horizontal groups in the bottom bar, each made of a small 10 by 10 icon followed by a
	 * text view.
	 */
	public LinearLayout flatroof_listitem_address,flatroof_listitem_actcontent,flatroof_listitem_actmessage;
	public ImageView flatroof_listitem_address_iv;
	// Scale factor applied to all sizes and margins
	float pro = 1;

	/**
	 * Builds the whole view tree at once. Each dimension is computed as the result of dip2px for a
	 * constant, multiplied by mproportion and truncated. For example, if dip2px returns 30 for 10
	 * and the proportion is 1.5, a 10 margin becomes 45 pixels. Text sizes skip dip2px: 13 times
	 * 0.9 is 11.7, which truncates to 11.
	 */
	public Flatroof_listitem(Context mcontext, float mproportion) {
		super(mcontext);
		this.context = mcontext;
		this.pro = mproportion;
		// Ids 1 to 23 are hard-coded and distinct within this tree. The BELOW, RIGHT_OF and
		// ALIGN_TOP rules further down look views up by these ids, so two views sharing an id
		// would make a rule bind to the wrong sibling.
		this.setId(1);
		relativelayout2 = new RelativeLayout(context);
		relativelayout2.setId(2);
		RelativeLayout.LayoutParams relativelayout2_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Only the left and right sides get margins. Top and bottom stay zero, so consecutive rows
		// touch vertically.
		relativelayout2_params.setMargins(
				(int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);

		relativelayout2.setLayoutParams(relativelayout2_params);
		this.addView(relativelayout2);

		// A 50 by 50 square with no positional rule, so it sits at the top left of
		// relativelayout2, pushed down by its 10 top margin. The avatar and its frame both fill
		// it.
		relativelayout3 = new RelativeLayout(context);
		relativelayout3.setId(3);
		LayoutParams relativelayout3_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 50) * pro),
				(int) (DensityUtil.dip2px(context, 50) * pro));
		relativelayout3_params.setMargins(0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0, 0);
		relativelayout3.setLayoutParams(relativelayout3_params);

		relativelayout2.addView(relativelayout3);

		// Avatar image, built with the two-argument constructor and a null attribute set. The 1
		// margin on each side keeps it just inside the frame image drawn over it.
		flatroof_listitem_head = new RoundImageView(context, null);
		flatroof_listitem_head.setId(4);
		RelativeLayout.LayoutParams flatroof_listitem_head_params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		flatroof_listitem_head_params.setMargins(
				(int) (DensityUtil.dip2px(context, 1) * pro),
				(int) (DensityUtil.dip2px(context, 1) * pro),
				(int) (DensityUtil.dip2px(context, 1) * pro),
				(int) (DensityUtil.dip2px(context, 1) * pro));
		flatroof_listitem_head.setLayoutParams(flatroof_listitem_head_params);

		relativelayout3.addView(flatroof_listitem_head);

		// Added after the avatar, so RelativeLayout draws it on top. It fills the same square and
		// acts as the frame around the avatar.
		imageview5 = new ImageView(context);
		imageview5.setId(5);
		RelativeLayout.LayoutParams imageview5_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		imageview5.setLayoutParams(imageview5_params);
		imageview5.setImageResource(R.drawable.head_back);
		relativelayout3.addView(imageview5);

		// Full-width strip 13 tall. Its top margin of 60 equals the avatar square's 10 margin plus
		// its 50 height, so the strip starts where the square ends. FIT_XY stretches the drawable
		// to the strip's exact bounds.
		imageView1 = new ImageView(context);
		imageView1.setId(6);
		RelativeLayout.LayoutParams imageView1_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(this.getContext(), 13) * pro));
		imageView1_params.setMargins(0, (int) (DensityUtil.dip2px(context, 60)
				* pro), 0, 0);
		imageView1.setLayoutParams(imageView1_params);
		imageView1.setImageResource(R.drawable.back_flatroof_arrow);
		imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
		relativelayout2.addView(imageView1);

		// Card body with the main text, link image and picture. Its height follows its content, so
		// the bottom bar below it moves down as the text grows.
		relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(7);
		RelativeLayout.LayoutParams relativeLayout1_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// BELOW works here because imageView1 is a sibling in relativelayout2. RelativeLayout
		// rules only resolve against views in the same parent.
		relativeLayout1_params.addRule(RelativeLayout.BELOW, imageView1.getId());
		relativeLayout1_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		relativeLayout1.setBackgroundResource(R.drawable.back_flatroof_act);
		relativeLayout1.setLayoutParams(relativeLayout1_params);

		relativelayout2.addView(relativeLayout1);

		// Main text. It has no top margin, so it starts directly under the top edge of the card
		// background, with 5 of space kept below it.
		flatroof_listitem_content = new TextView(context);
		flatroof_listitem_content.setId(8);
		RelativeLayout.LayoutParams flatroof_listitem_content_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		flatroof_listitem_content_params.setMargins(
				(int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 5) * pro));
		flatroof_listitem_content
				.setLayoutParams(flatroof_listitem_content_params);
		// The cast truncates rather than rounds, so proportions slightly under 1 shrink the text
		// by a whole unit.
		flatroof_listitem_content.setTextSize((int) (13 * pro));
		flatroof_listitem_content.setTextColor(context.getResources().getColor(
				R.color.black));
		relativeLayout1.addView(flatroof_listitem_content);

		// Fixed 80 by 23 image placed under the main text and indented to line up with the text's
		// 10 left margin. FIT_XY stretches the drawable to that size.
		flatroof_listitem_lianjie = new ImageView(context);
		flatroof_listitem_lianjie.setId(9);
		RelativeLayout.LayoutParams flatroof_listitem_lianjie_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 80) * pro),
				(int) (DensityUtil.dip2px(context, 23) * pro));
		flatroof_listitem_lianjie_params.addRule(RelativeLayout.BELOW,
				flatroof_listitem_content.getId());
		flatroof_listitem_lianjie_params.setMargins(
				(int) (DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
		flatroof_listitem_lianjie.setLayoutParams(flatroof_listitem_lianjie_params);
		flatroof_listitem_lianjie.setImageResource(R.drawable.act_btn_actxiangxi);
		flatroof_listitem_lianjie.setScaleType(ImageView.ScaleType.FIT_XY);
		relativeLayout1.addView(flatroof_listitem_lianjie);

		// Picture area, at most 120 by 120, under the link image. With adjustViewBounds the view
		// may shrink to match the drawable's aspect ratio. FIT_START keeps the image at the top
		// left instead of centering it.
		flatroof_listitem_pic = new ImageView(context);
		flatroof_listitem_pic.setId(10);
		RelativeLayout.LayoutParams flatroof_listitem_pic_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 120) * pro),
				(int) (DensityUtil.dip2px(context, 120) * pro));
		flatroof_listitem_pic_params.addRule(RelativeLayout.BELOW,
				flatroof_listitem_lianjie.getId());
		flatroof_listitem_pic_params.setMargins(
				(int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 5) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 5) * pro));
		flatroof_listitem_pic.setLayoutParams(flatroof_listitem_pic_params);
		flatroof_listitem_pic.setScaleType(ImageView.ScaleType.FIT_START);
		flatroof_listitem_pic.setAdjustViewBounds(true);
		
		relativeLayout1.addView(flatroof_listitem_pic);

		// Bottom bar with a fixed height of 30, drawn with its own background below the card. Its
		// three groups are centered vertically in that height.
		relativelayout11 = new RelativeLayout(context);
		relativelayout11.setId(11);
		RelativeLayout.LayoutParams relativelayout11_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 30) * pro));
		relativelayout11_params.addRule(RelativeLayout.BELOW,
				relativeLayout1.getId());
		relativelayout11_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		relativelayout11
				.setBackgroundResource(R.drawable.back_flatroof_act_bottom);
		relativelayout11.setLayoutParams(relativelayout11_params);
		relativelayout2.addView(relativelayout11);

		// Address group anchored on the left. Its width follows its two children: a 10 icon, a 5
		// gap and a 90 text.
		flatroof_listitem_address = new LinearLayout(context);
		flatroof_listitem_address.setId(12);
		RelativeLayout.LayoutParams flatroof_listitem_address_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		flatroof_listitem_address_params
				.addRule(RelativeLayout.CENTER_VERTICAL);
		flatroof_listitem_address_params.setMargins(
				(int) (DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
		flatroof_listitem_address.setLayoutParams(flatroof_listitem_address_params);
		flatroof_listitem_address.setOrientation(LinearLayout.HORIZONTAL);
		relativelayout11.addView(flatroof_listitem_address);

		flatroof_listitem_address_iv = new ImageView(context);
		flatroof_listitem_address_iv.setId(13);
		// The third argument is a weight of 0, so the icon keeps its fixed size and takes no share
		// of leftover space.
		LinearLayout.LayoutParams flatroof_listitem_address_iv_params = new LinearLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		flatroof_listitem_address_iv_params.gravity = Gravity.CENTER_VERTICAL;

		flatroof_listitem_address_iv
				.setLayoutParams(flatroof_listitem_address_iv_params);
		flatroof_listitem_address_iv
				.setImageResource(R.drawable.activityxiangxi_iv_address);
		flatroof_listitem_address.addView(flatroof_listitem_address_iv);

		flatroof_listitem_address_tv = new TextView(context);
		flatroof_listitem_address_tv.setId(14);
		// The address text has a fixed width and is limited to one line with an ellipsis at the
		// end. Long addresses are cut off instead of widening the group, which keeps the next
		// group at a constant position.
		LinearLayout.LayoutParams flatroof_listitem_address_tv_params = new LinearLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 90) * pro),
				RelativeLayout.LayoutParams.WRAP_CONTENT, 0);
		flatroof_listitem_address_tv_params.setMargins(
				(int) (DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
		flatroof_listitem_address_tv
				.setLayoutParams(flatroof_listitem_address_tv_params);
		flatroof_listitem_address_tv.setTextSize((int) (10 * pro));
		flatroof_listitem_address_tv.setTextColor(context.getResources().getColor(
				R.color.text_film));
		flatroof_listitem_address_tv.setSingleLine(true);
		flatroof_listitem_address_tv.setEllipsize(TextUtils.TruncateAt.END);
		flatroof_listitem_address.addView(flatroof_listitem_address_tv);

		// Placed RIGHT_OF the address group, so its left edge depends on the address group's
		// width. That width is fixed, so this group's position is too.
		flatroof_listitem_actcontent = new LinearLayout(context);
		flatroof_listitem_actcontent.setId(15);
		RelativeLayout.LayoutParams flatroof_listitem_actcontent_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// This rule needs the address group's id (12) to be set already. It is, because the
		// address group is created and given its id earlier in the constructor.
		flatroof_listitem_actcontent_params.addRule(RelativeLayout.RIGHT_OF,
				flatroof_listitem_address.getId());
		flatroof_listitem_actcontent_params.setMargins(
				(int) (DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
		flatroof_listitem_actcontent_params
				.addRule(RelativeLayout.CENTER_VERTICAL);

		flatroof_listitem_actcontent.setLayoutParams(flatroof_listitem_actcontent_params);

		flatroof_listitem_actcontent.setOrientation(LinearLayout.HORIZONTAL);
		relativelayout11.addView(flatroof_listitem_actcontent);

		imageview16 = new ImageView(context);
		imageview16.setId(16);
		LinearLayout.LayoutParams imageview16_params = new LinearLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		imageview16_params.gravity = Gravity.CENTER_VERTICAL;

		imageview16.setLayoutParams(imageview16_params);
		imageview16.setImageResource(R.drawable.tv_flatroof_eye);
		flatroof_listitem_actcontent.addView(imageview16);

		flatroof_listitem_actcontent_tv = new TextView(context);
		flatroof_listitem_actcontent_tv.setId(17);
		// Fixed width of 100 with one line and an ellipsis at the end, so long values are cut off
		// like the address.
		LinearLayout.LayoutParams flatroof_listitem_actcontent_tv_params = new LinearLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 100) * pro),
				RelativeLayout.LayoutParams.WRAP_CONTENT, 0);
		flatroof_listitem_actcontent_tv_params.setMargins(
				(int) (DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
		flatroof_listitem_actcontent_tv.setLayoutParams(flatroof_listitem_actcontent_tv_params);
		flatroof_listitem_actcontent_tv.setTextSize((int) (10 * pro));
		flatroof_listitem_actcontent_tv.setSingleLine(true);
		flatroof_listitem_actcontent_tv.setEllipsize(TextUtils.TruncateAt.END);
		flatroof_listitem_actcontent_tv.setTextColor(context.getResources()
				.getColor(R.color.text_film));

		flatroof_listitem_actcontent.addView(flatroof_listitem_actcontent_tv);

		// Anchored to the right edge with a 10 right margin, independent of the two groups on the
		// left.
		flatroof_listitem_actmessage = new LinearLayout(context);
		flatroof_listitem_actmessage.setId(18);
		RelativeLayout.LayoutParams flatroof_listitem_actmessage_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		flatroof_listitem_actmessage_params
				.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		flatroof_listitem_actmessage_params
				.addRule(RelativeLayout.CENTER_VERTICAL);
		flatroof_listitem_actmessage_params.setMargins(0, 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		flatroof_listitem_actmessage.setLayoutParams(flatroof_listitem_actmessage_params);

		flatroof_listitem_actmessage.setOrientation(LinearLayout.HORIZONTAL);
		relativelayout11.addView(flatroof_listitem_actmessage);

		imageview19 = new ImageView(context);
		imageview19.setId(19);
		LinearLayout.LayoutParams imageview19_params = new LinearLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		imageview19_params.gravity = Gravity.CENTER_VERTICAL;

		imageview19.setLayoutParams(imageview19_params);
		imageview19.setImageResource(R.drawable.tv_flatroof_message);
		flatroof_listitem_actmessage.addView(imageview19);

		flatroof_listitem_actmessage_tv = new TextView(context);
		flatroof_listitem_actmessage_tv.setId(20);
		// Unlike the other two texts, this one has no fixed width and no ellipsis. Its width wraps
		// its content, growing leftward from the right anchor.
		LinearLayout.LayoutParams flatroof_listitem_actmessage_tv_params = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT, 0);
		flatroof_listitem_actmessage_tv_params.setMargins(
				(int) (DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
		flatroof_listitem_actmessage_tv
				.setLayoutParams(flatroof_listitem_actmessage_tv_params);
		flatroof_listitem_actmessage_tv.setTextSize((int) (10 * pro));
		flatroof_listitem_actmessage_tv.setTextColor(context.getResources().getColor(
				R.color.text_film));

		flatroof_listitem_actmessage.addView(flatroof_listitem_actmessage_tv);

		// Time label in the top right corner of relativelayout2, 16 below the top. It is a sibling
		// of the avatar square, not inside the card.
		flatroof_listitem_time = new TextView(context);
		flatroof_listitem_time.setId(21);
		RelativeLayout.LayoutParams flatroof_listitem_time_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		flatroof_listitem_time_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		flatroof_listitem_time_params
				.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		flatroof_listitem_time_params.setMargins(0,
				(int) (DensityUtil.dip2px(context, 16) * pro), 0, 0);
		flatroof_listitem_time.setLayoutParams(flatroof_listitem_time_params);
		flatroof_listitem_time.setTextSize((int) (10 * pro));
		flatroof_listitem_time.setTextColor(context.getResources().getColor(
				R.color.text_film));
		relativelayout2.addView(flatroof_listitem_time);

		// A 40 by 40 icon under the time, also aligned to the right edge, 10 below it. It overlaps
		// the area where the header strip and card start only if the time text is short.
		flatroof_listitem_shaicon = new ImageView(context);
		flatroof_listitem_shaicon.setId(22);
		RelativeLayout.LayoutParams flatroof_listitem_shaicon_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 40) * pro),
				(int) (DensityUtil.dip2px(context, 40) * pro));
		flatroof_listitem_shaicon_params.addRule(RelativeLayout.BELOW,
				flatroof_listitem_time.getId());
		flatroof_listitem_shaicon_params
				.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		flatroof_listitem_shaicon_params.setMargins(0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0, 0);
		flatroof_listitem_shaicon.setLayoutParams(flatroof_listitem_shaicon_params);

		flatroof_listitem_shaicon.setImageResource(R.drawable.tv_flatroof_icon);
		relativelayout2.addView(flatroof_listitem_shaicon);

		// User name, added last. It is placed to the right of the avatar square and refers to two
		// views that are already added and have ids.
		flatroof_listitem_username = new TextView(context);
		flatroof_listitem_username.setId(23);
		RelativeLayout.LayoutParams flatroof_listitem_username_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		flatroof_listitem_username_params.addRule(RelativeLayout.RIGHT_OF,
				relativelayout3.getId());
		// ALIGN_TOP ties the name's top edge to the time's top edge. Both therefore sit 16 below
		// the top of the content area, and changing the time's top margin moves the name too.
		flatroof_listitem_username_params.addRule(RelativeLayout.ALIGN_TOP,
				flatroof_listitem_time.getId());
		flatroof_listitem_username_params.setMargins(
				(int) (DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
		flatroof_listitem_username.setLayoutParams(flatroof_listitem_username_params);
		flatroof_listitem_username.setTextSize((int) (15 * pro));
		flatroof_listitem_username.setTextColor(context.getResources().getColor(
				R.color.black));
		relativelayout2.addView(flatroof_listitem_username);
	}

}
