/*
 * Builds a full-screen share screen entirely in code. It has a 45 dp title bar with a back image
 * on the left, a centered title and a send image on the right. Below that sit a framed multi-line
 * text box with a counter label in its lower-right corner, and a thin shadow strip under the bar.
 * Every size is a dp value passed through DensityUtil.dip2px and then multiplied by pro, so one
 * pro value scales the whole layout. All work happens in the constructor, and the child views are
 * public fields so the code that creates this view can attach listeners and read or change text.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Qq_share extends RelativeLayout {

	/**
	 * Scale factor applied to every pixel size and text size; the constructor overwrites it, so
	 * the 1.0f default only holds until construction finishes.
	 */
	float pro = 1.0f;
	private Context context;
	public RelativeLayout relativeLayout1;
	public ImageView qq_share_back;
	public TextView textview4;
	public ImageView qq_share_send;
	public RelativeLayout relativelayout6;
	public EditText qq_share_edittext;
	public TextView qq_share_comment_num;
	public ImageView imageview9;

	public Qq_share(Context context, float pro) {
		super(context);
		//保存下上下文
		this.context = context;
		this.pro = pro;

		// Children get small fixed ids 1 to 9, each unique inside this view, which RelativeLayout
		// rules can refer to.
		this.setId(1);

		// ======================================================= Content Area

		this.setBackgroundResource(R.drawable.back);

		// ======================================================= Content Area

		// ----------------------------------------------------------- 顶行区域
		// 默认高度45

		relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(2);
		// Title bar is full width and 45 dp tall after scaling; the 45 dp top margins used further
		// down for the shadow, and the 55 dp one for the text box, are measured from the top so
		// they line up with this height.
		LayoutParams relativeLayout1_params = new LayoutParams(
				LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 45) * pro));
		relativeLayout1.setLayoutParams(relativeLayout1_params);

		this.addView(relativeLayout1);

		// 返回键按钮，增大点击
		qq_share_back = new ImageView(context);
		qq_share_back.setId(3);
		LayoutParams qq_share_back_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 60) * pro), (int) (DensityUtil.dip2px(context, 45) * pro));
		//垂直居中
		qq_share_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// LayoutParams 的左，上，右，下
		qq_share_back_params.setMargins((int) (DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
		qq_share_back.setLayoutParams(qq_share_back_params);
		qq_share_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(qq_share_back);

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
		// setTextSize takes sp, and the int cast truncates the scaled value: with pro 1.3 the size
		// is 22 * 1.3 = 28.6, so 28 sp.
		textview4.setTextSize((int) (22 * pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		// The title is a fixed string written as Unicode escapes.
		textview4.setText("\u8be6\u60c5\u5206\u4eab");
		relativeLayout1.addView(textview4);

		// ----------------------------------------------------------------标题文字

		qq_share_send = new ImageView(context);
		qq_share_send.setId(5);
		// Send image mirrors the back image: the same 60 by 45 dp box, but pinned to the right
		// edge with a 5 dp right margin.
		LayoutParams qq_share_send_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 60) * pro), (int) (DensityUtil.dip2px(context, 45) * pro));
		//靠右边
		qq_share_send_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		//垂直居中
		qq_share_send_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// LayoutParams 的左，上，右，下
		qq_share_send_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 5) * pro), 0);
		qq_share_send.setLayoutParams(qq_share_send_params);
		qq_share_send.setImageResource(R.drawable.btn_writecomment);
		relativeLayout1.addView(qq_share_send);

		// ------------------------------------------------------ 写评论按钮

		// --------------------------------------------------------- 顶行结束

		// -------------------------------------------------------- 布局高度

		relativelayout6 = new RelativeLayout(context);
		relativelayout6.setId(6);
		// The framed box fills the screen minus margins of 10 dp left and right, 55 dp top and 260
		// dp bottom. The top margin leaves a 10 dp gap under the 45 dp bar.
		LayoutParams relativelayout6_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// LayoutParams 的左，上，右，下
		relativelayout6_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 55) * pro), (int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 260) * pro));
		// The one_line9pacth drawable supplies the frame, and the text box and counter are laid
		// out inside it.
		relativelayout6.setBackgroundResource(R.drawable.one_line9pacth);
		relativelayout6.setLayoutParams(relativelayout6_params);
		this.addView(relativelayout6);

		// -------------------------------------------------------- 输入区域

		qq_share_edittext = new EditText(context);
		qq_share_edittext.setId(7);
		LayoutParams qq_share_edittext_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The 30 dp bottom margin, larger than the 10 dp on the other sides, keeps typed text
		// clear of the counter anchored in the bottom-right corner.
		qq_share_edittext_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 30) * pro));
		// A fully transparent background lets the frame of relativelayout6 show through instead of
		// the EditText's default styling.
		qq_share_edittext.setBackgroundColor(Color.parseColor("#00000000"));
		// Gravity.TOP starts the text at the top of the tall box instead of centering it
		// vertically.
		qq_share_edittext.setGravity(Gravity.TOP);
		qq_share_edittext.setLayoutParams(qq_share_edittext_params);
		qq_share_edittext.setTextSize((int) (15 * pro));
		qq_share_edittext.setTextColor(context.getResources().getColor(R.color.black));
		relativelayout6.addView(qq_share_edittext);

		qq_share_comment_num = new TextView(context);
		qq_share_comment_num.setId(8);
		// Counter sits in the frame's bottom-right corner, 10 dp in from the right and bottom
		// edges.
		LayoutParams qq_share_comment_num_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		//靠右边
		qq_share_comment_num_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		//靠下边
		qq_share_comment_num_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// LayoutParams 的左，上，右，下
		qq_share_comment_num_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro));
		qq_share_comment_num.setLayoutParams(qq_share_comment_num_params);
		qq_share_comment_num.setTextSize((int) (15 * pro));
		qq_share_comment_num
				.setTextColor(context.getResources().getColor(R.color.black));
		// Starts as the text "140"; nothing here changes it, so any update must come through this
		// public field.
		qq_share_comment_num.setText("140");
		relativelayout6.addView(qq_share_comment_num);

		// ----------------------------------------------------------- 输入区域

		// ----------------------------------------------------------- 阴影区域

		imageview9 = new ImageView(context);
		imageview9.setId(9);
		// Shadow strip is 3 dp tall and pushed down 45 dp, so it begins exactly at the bottom of
		// the title bar.
		LayoutParams imageview9_params = new LayoutParams(
				LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 3) * pro));
		// LayoutParams 的左，上，右，下
		imageview9_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);
		imageview9.setLayoutParams(imageview9_params);
		imageview9.setImageResource(R.drawable.title_shadow);
		// Added last, so RelativeLayout draws it over anything it overlaps.
		this.addView(imageview9);

		// -----------------------------------------------------------
	}
}
