/*
 * Builds one message row in code rather than from a layout file: a vertical LinearLayout holding a
 * single fixed-height RelativeLayout. Inside it sit a framed round avatar on the left, a name over
 * a one-line preview in the middle, and an icon on the right. Every pixel size is
 * DensityUtil.dip2px of a dip value times pro, cast to int, and text sizes are the nominal size
 * times pro, so one factor scales the whole row. Layout rules find siblings by the small integer
 * ids set here, and ids 1 through 9 are each used once.
 */
package cn.com.velletix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.RoundImageView;

public class Message_list_adapter extends LinearLayout
{
	private Context context;
	public RelativeLayout relativelayout2;
	public RelativeLayout relativelayout3;
	public RoundImageView message_list_adp_head;
	public ImageView imageview5;
	public RelativeLayout relativelayout6;
	public TextView message_list_adp_name;
	public TextView message_list_adp_content;
	public ImageView myfriends_message_iv;
	/**
	 * Scale factor for every size; the constructor argument replaces this 1f before any view is
	 * built.
	 */
	float pro = 1f;
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public Message_list_adapter(Context context, float pro)
	{
		super(context);
		this.context = context;
		this.pro = pro;
		setId(1);
		setOrientation(LinearLayout.VERTICAL);
		
		relativelayout2 = new RelativeLayout(context);
		relativelayout2.setId(2);
		// Row height is 75 dip scaled; if dip2px returned 150 and pro were 0.8, the row would be
		// 120 px tall, and the int cast drops any fraction.
		LinearLayout.LayoutParams relativelayout2_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 75)*pro), 0.0f);
		relativelayout2.setLayoutParams(relativelayout2_params);
		addView(relativelayout2);
		
		relativelayout3 = new RelativeLayout(context);
		relativelayout3.setId(3);
		// A square 40-dip frame, centred vertically and inset 15 from the left, in which the
		// avatar and the overlay image share the same area.
		RelativeLayout.LayoutParams relativelayout3_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 40)*pro), (int) (DensityUtil.dip2px(context, 40)*pro));
		relativelayout3_params.addRule(RelativeLayout.CENTER_VERTICAL);
		relativelayout3_params.setMargins((int) (DensityUtil.dip2px(context, 15)*pro), 0, 0, 0);
		relativelayout3.setLayoutParams(relativelayout3_params);
		relativelayout2.addView(relativelayout3);
		
		message_list_adp_head = new RoundImageView(context, null);
		message_list_adp_head.setId(4);
		RelativeLayout.LayoutParams message_list_adp_head_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// The 1-dip inset on each side leaves a thin ring of the frame uncovered by the avatar,
		// where imageview5, which fills the whole frame, shows past it.
		message_list_adp_head_params.setMargins((int) (DensityUtil.dip2px(context, 1)*pro), (int) (DensityUtil.dip2px(context, 1)*pro), (int) (DensityUtil.dip2px(context, 1)*pro), (int) (DensityUtil.dip2px(context, 1)*pro));
		message_list_adp_head.setLayoutParams(message_list_adp_head_params);
		relativelayout3.addView(message_list_adp_head);
		
		imageview5 = new ImageView(context);
		imageview5.setId(5);
		RelativeLayout.LayoutParams imageview5_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		imageview5.setLayoutParams(imageview5_params);
		imageview5.setImageResource(R.drawable.head_back);
		// Added after the avatar, so RelativeLayout draws it on top; adding it first would put the
		// overlay beneath the picture.
		relativelayout3.addView(imageview5);
		
		relativelayout6 = new RelativeLayout(context);
		relativelayout6.setId(6);
		RelativeLayout.LayoutParams relativelayout6_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// keep the text block left of the message icon (id 9), created further below
		relativelayout6_params.addRule(RelativeLayout.LEFT_OF, 9);
		// The 60 left margin clears the 15 inset plus the 40-wide frame with 5 to spare, and the
		// 20 top margin sets where the name starts within the 75-tall row.
		relativelayout6_params.setMargins((int) (DensityUtil.dip2px(context, 60)*pro), (int) (DensityUtil.dip2px(context, 20)*pro), 0, 0);
		relativelayout6.setLayoutParams(relativelayout6_params);
		relativelayout2.addView(relativelayout6);
		
		message_list_adp_name = new TextView(context);
		message_list_adp_name.setId(7);
		RelativeLayout.LayoutParams message_list_adp_name_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		message_list_adp_name_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		message_list_adp_name_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		message_list_adp_name_params.setMargins((int) (DensityUtil.dip2px(context, 14)*pro), 0, 0, 0);
		message_list_adp_name.setLayoutParams(message_list_adp_name_params);
		// Scaled size is truncated, so with pro 0.9 the name gets 12 rather than 12.6; the content
		// size below is truncated the same way.
		message_list_adp_name.setTextSize((int) (14*pro));
		message_list_adp_name.setTextColor(context.getResources().getColor(R.color.black));
		relativelayout6.addView(message_list_adp_name);
		
		message_list_adp_content = new TextView(context);
		message_list_adp_content.setId(8);
		RelativeLayout.LayoutParams message_list_adp_content_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Both rules use the name's id, so the preview starts under the name at the same left
		// edge, including the name's 14-dip margin.
		message_list_adp_content_params.addRule(RelativeLayout.BELOW, message_list_adp_name.getId());
		message_list_adp_content_params.addRule(RelativeLayout.ALIGN_LEFT, message_list_adp_name.getId());
		message_list_adp_content.setLayoutParams(message_list_adp_content_params);
		message_list_adp_content.setTextSize((int) (13*pro));
		message_list_adp_content.setTextColor(context.getResources().getColor(R.color.text_film));
		// Kept to one line with a trailing ellipsis, so a long preview stays within the width that
		// LEFT_OF leaves and within the fixed row height.
		message_list_adp_content.setSingleLine(true);
		message_list_adp_content.setEllipsize(TextUtils.TruncateAt.END);
		relativelayout6.addView(message_list_adp_content);
		
		myfriends_message_iv = new ImageView(context);
		myfriends_message_iv.setId(9);
		// Id 9 is the anchor of the text block's LEFT_OF rule, so this id must stay 9 and the view
		// must stay a sibling in relativelayout2, or the text can run under the icon.
		RelativeLayout.LayoutParams myfriends_message_iv_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 60)*pro), (int) (DensityUtil.dip2px(context, 45)*pro));
		myfriends_message_iv_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		myfriends_message_iv_params.addRule(RelativeLayout.CENTER_VERTICAL);
		myfriends_message_iv_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 10)*pro), 0);
		myfriends_message_iv.setLayoutParams(myfriends_message_iv_params);
		myfriends_message_iv.setImageResource(R.drawable.email);
		relativelayout2.addView(myfriends_message_iv);
	}
}
