/*
 * Builds a coupon detail page entirely in code as a RelativeLayout. The constructor creates a
 * header bar with a back image and a red title, then a coupon title and a framed card holding a
 * picture, a description and a number with a label. Below the card sits a 100-dp block split into
 * an address row and a phone row. It then adds a full-screen overlay, hidden with GONE, whose
 * bottom panel shows a phone number and two buttons, and finally a thin shadow strip under the
 * header. Every size is converted by DensityUtil.dip2px and then multiplied by pro, and most views
 * are public fields so the owner can fill in text and images, attach listeners and show the
 * overlay.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

/**
 * 我的卡包 优惠券 详细
 */
public class Mycardbag_xiangxi extends RelativeLayout {
	private Context context;
	/**
	 * Scale factor applied after each dp conversion and to every text size. The default of 1 is
	 * always replaced by the constructor argument, so the whole layout grows or shrinks with the
	 * value passed in.
	 */
	float pro = 1;
	public ImageView mycardbag_xiangxi_back;
	public TextView mycardbag_xiangxi_title;
	/**
	 * Framed card that holds the picture, description, number and number label. It is anchored
	 * below the coupon title, and the address and phone block is anchored below it.
	 */
	public RelativeLayout mycardbag_xiangxi_rela;
	public ImageView mycardbag_xiangxi_pic;
	/**
	 * The constructor never sets text here or on the number below, so both stay empty until the
	 * owner writes to these public fields.
	 */
	public TextView mycardbag_xiangxi_content;
	public TextView mycardbag_xiangxi_num;
	/**
	 * Full-screen overlay for the dial panel, created GONE. It is added after the page content, so
	 * once made VISIBLE it draws over everything except the shadow strip, which is added later.
	 */
	public RelativeLayout myCardbag_Xiangxi_telephone_allback;
	public LinearLayout linearlayout21;
	public TextView myCardbag_Xiangxi_telephone_num;
	public Button myCardbag_Xiangxi_telephone_call;
	public Button myCardbag_Xiangxi_telephone_cancle;

	/**
	 * Upper half of the address and phone block: a location icon, a width-capped address line and
	 * an arrow at the right edge.
	 */
	public RelativeLayout mycardbag_xiangxi_address;
	public TextView mycardbag_xiangxi_address_tv;
	public ImageView imageview15;
	/**
	 * Lower half of the same block, built like the address row but with a phone icon and a phone
	 * text that has no width cap.
	 */
	public RelativeLayout mycardbag_xiangxi_phone;
	public ImageView imageview17;
	public TextView mycardbag_xiangxi_phone_tv;
	public ImageView imageview19;

	public RelativeLayout relativelayout2;
	public TextView textview4;
	public TextView textview10;
	public LinearLayout linearlayout11;
	public ImageView imageview13;
	public ImageView imageview25;

	/**
	 * Order matters throughout this constructor. Each view gets its id before any sibling calls
	 * addRule with that view's getId(), because addRule stores the id value present at that
	 * moment. Children are also drawn in the order they are added, so later ones paint over
	 * earlier ones.
	 */
	public Mycardbag_xiangxi(Context context, float pro) {
		super(context);
		this.context = context;
		this.pro = pro;

		// Ids run 1 to 25 across all views. RelativeLayout resolves rule anchors by id among
		// siblings, so the ids must stay distinct within each parent for BELOW, LEFT_OF and
		// ALIGN_RIGHT to find the right view.
		setId(1);
		setBackgroundResource(R.drawable.back);

		relativelayout2 = new RelativeLayout(context);
		relativelayout2.setId(2);
		// Header bar, full width and 45 dp tall before scaling. For example, with pro 1.2 the
		// converted 45-dp height is multiplied by 1.2, and the int cast drops any fraction.
		RelativeLayout.LayoutParams relativelayout2_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 45) * pro));
		relativelayout2.setLayoutParams(relativelayout2_params);
		addView(relativelayout2);

		mycardbag_xiangxi_back = new ImageView(context);
		mycardbag_xiangxi_back.setId(3);
		RelativeLayout.LayoutParams mycardbag_xiangxi_back_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 60) * pro), (int) (DensityUtil.dip2px(context, 45) * pro));
		// The back image is as tall as the header, so centering it vertically fills the bar, with
		// a 5-dp inset from the left.
		mycardbag_xiangxi_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		mycardbag_xiangxi_back_params.setMargins((int) (DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
		mycardbag_xiangxi_back.setLayoutParams(mycardbag_xiangxi_back_params);
		mycardbag_xiangxi_back.setImageResource(R.drawable.btn_title_back);
		relativelayout2.addView(mycardbag_xiangxi_back);

		textview4 = new TextView(context);
		textview4.setId(4);
		RelativeLayout.LayoutParams textview4_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview4_params.setMargins(0, (int) (DensityUtil.dip2px(context, 12) * pro), 0, 0);
		textview4.setLayoutParams(textview4_params);
		// Text sizes are multiplied by pro and then truncated. With pro 1.3, 22 becomes (int) 28.6
		// = 28, and setTextSize reads that number in sp.
		textview4.setTextSize((int) (22 * pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("详细");
		relativelayout2.addView(textview4);

		mycardbag_xiangxi_title = new TextView(context);
		mycardbag_xiangxi_title.setId(5);
		RelativeLayout.LayoutParams mycardbag_xiangxi_title_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mycardbag_xiangxi_title_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The title has no BELOW rule tying it to the header. Instead, its 55-dp top margin from
		// the page top clears the 45-dp header by 10 dp, so changing the header height means
		// changing this margin as well.
		mycardbag_xiangxi_title_params.setMargins(0, (int) (DensityUtil.dip2px(context, 55) * pro), 0, 0);
		mycardbag_xiangxi_title.setLayoutParams(mycardbag_xiangxi_title_params);
		mycardbag_xiangxi_title.setTextSize((int) (15 * pro));
		mycardbag_xiangxi_title.setTextColor(context.getResources().getColor(R.color.black));
		mycardbag_xiangxi_title.setText("星河居八五折优惠券");
		addView(mycardbag_xiangxi_title);

		mycardbag_xiangxi_rela = new RelativeLayout(context);
		mycardbag_xiangxi_rela.setId(6);
		RelativeLayout.LayoutParams mycardbag_xiangxi_rela_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Placing the card BELOW the title's id makes it follow the title's height, even if the
		// title wraps to more lines.
		mycardbag_xiangxi_rela_params.addRule(RelativeLayout.BELOW, mycardbag_xiangxi_title.getId());
		mycardbag_xiangxi_rela_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mycardbag_xiangxi_rela.setBackgroundResource(R.drawable.back_mycardbag_xiangxi);
		// The 10-dp bottom padding keeps the number row from touching the lower edge of the card's
		// frame.
		mycardbag_xiangxi_rela.setPadding(0, 0, 0, (int) (DensityUtil.dip2px(context, 10) * pro));
		mycardbag_xiangxi_rela.setLayoutParams(mycardbag_xiangxi_rela_params);
		addView(mycardbag_xiangxi_rela);

		mycardbag_xiangxi_pic = new ImageView(context);
		mycardbag_xiangxi_pic.setId(7);
		// The picture has no positioning rule, so it sits at the card's top-left. It is inset 10
		// dp on the left, top and right, stretches across the remaining width and stays a fixed
		// 150 dp high.
		RelativeLayout.LayoutParams mycardbag_xiangxi_pic_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 150) * pro));
		mycardbag_xiangxi_pic_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mycardbag_xiangxi_pic.setLayoutParams(mycardbag_xiangxi_pic_params);
		// FIT_XY stretches the image to fill that box exactly, ignoring its aspect ratio.
		mycardbag_xiangxi_pic.setScaleType(ImageView.ScaleType.FIT_XY);
		mycardbag_xiangxi_rela.addView(mycardbag_xiangxi_pic);

		mycardbag_xiangxi_content = new TextView(context);
		mycardbag_xiangxi_content.setId(8);
		RelativeLayout.LayoutParams mycardbag_xiangxi_content_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The description sits below the picture with the same 10-dp insets. Because its width
		// wraps its content, long text wraps only when it reaches the card's width less the right
		// margin.
		mycardbag_xiangxi_content_params.addRule(RelativeLayout.BELOW, mycardbag_xiangxi_pic.getId());
		mycardbag_xiangxi_content_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mycardbag_xiangxi_content.setLayoutParams(mycardbag_xiangxi_content_params);
		mycardbag_xiangxi_content.setTextSize((int) (12 * pro));
		mycardbag_xiangxi_content.setTextColor(context.getResources().getColor(R.color.text_film));
		mycardbag_xiangxi_rela.addView(mycardbag_xiangxi_content);

		mycardbag_xiangxi_num = new TextView(context);
		mycardbag_xiangxi_num.setId(9);
		RelativeLayout.LayoutParams mycardbag_xiangxi_num_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mycardbag_xiangxi_num_params.addRule(RelativeLayout.BELOW, mycardbag_xiangxi_content.getId());
		// ALIGN_RIGHT on the picture lines the number's right edge up with the picture's right
		// edge, which is 10 dp in from the card's frame, rather than with the frame itself.
		mycardbag_xiangxi_num_params.addRule(RelativeLayout.ALIGN_RIGHT, mycardbag_xiangxi_pic.getId());
		mycardbag_xiangxi_num.setLayoutParams(mycardbag_xiangxi_num_params);
		mycardbag_xiangxi_num.setTextSize((int) (20 * pro));
		mycardbag_xiangxi_num.setTextColor(context.getResources().getColor(R.color.text_red));
		mycardbag_xiangxi_rela.addView(mycardbag_xiangxi_num);

		textview10 = new TextView(context);
		textview10.setId(10);
		RelativeLayout.LayoutParams textview10_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The label is laid out leftward from the number: LEFT_OF puts the label's right edge at
		// the number's left edge, and the 10-dp right margin keeps a gap between them. While the
		// number is still empty and zero wide, the label ends 10 dp left of the picture's right
		// edge. The 3-dp top margin shifts it down slightly within that row.
		textview10_params.addRule(RelativeLayout.LEFT_OF, mycardbag_xiangxi_num.getId());
		textview10_params.addRule(RelativeLayout.BELOW, mycardbag_xiangxi_content.getId());
		textview10_params.setMargins(0, (int) (DensityUtil.dip2px(context, 3) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		textview10.setLayoutParams(textview10_params);
		textview10.setTextSize((int) (15 * pro));
		textview10.setTextColor(context.getResources().getColor(R.color.black));
		textview10.setText("优惠票号：");
		mycardbag_xiangxi_rela.addView(textview10);

		linearlayout11 = new LinearLayout(context);
		linearlayout11.setId(11);
		RelativeLayout.LayoutParams linearlayout11_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 100) * pro));
		linearlayout11_params.addRule(RelativeLayout.BELOW, mycardbag_xiangxi_rela.getId());
		linearlayout11_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 15) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		linearlayout11.setBackgroundResource(R.drawable.back_mycardbag_xiangxi_blow);
		linearlayout11.setLayoutParams(linearlayout11_params);
		linearlayout11.setOrientation(LinearLayout.VERTICAL);
		addView(linearlayout11);

		mycardbag_xiangxi_address = new RelativeLayout(context);
		mycardbag_xiangxi_address.setId(12);
		LinearLayout.LayoutParams mycardbag_xiangxi_address_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
		mycardbag_xiangxi_address_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mycardbag_xiangxi_address.setLayoutParams(mycardbag_xiangxi_address_params);
		linearlayout11.addView(mycardbag_xiangxi_address);

		imageview13 = new ImageView(context);
		imageview13.setId(13);
		RelativeLayout.LayoutParams imageview13_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 17) * pro), (int) (DensityUtil.dip2px(context, 17) * pro));
		// The 17-dp icon has no horizontal rule, so it sits at the row's left edge, centered
		// vertically.
		imageview13_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview13.setLayoutParams(imageview13_params);
		imageview13.setImageResource(R.drawable.activityxiangxi_iv_address);
		mycardbag_xiangxi_address.addView(imageview13);

		mycardbag_xiangxi_address_tv = new TextView(context);
		mycardbag_xiangxi_address_tv.setId(14);
		RelativeLayout.LayoutParams mycardbag_xiangxi_address_tv_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 230) * pro), RelativeLayout.LayoutParams.WRAP_CONTENT);
		mycardbag_xiangxi_address_tv_params.addRule(RelativeLayout.CENTER_VERTICAL);
		mycardbag_xiangxi_address_tv_params.setMargins((int) (DensityUtil.dip2px(context, 20) * pro), 0, 0, 0);
		mycardbag_xiangxi_address_tv.setLayoutParams(mycardbag_xiangxi_address_tv_params);
		mycardbag_xiangxi_address_tv.setTextSize((int) (13 * pro));
		mycardbag_xiangxi_address_tv.setTextColor(context.getResources().getColor(R.color.black));
		mycardbag_xiangxi_address_tv.setSingleLine(true);
		mycardbag_xiangxi_address_tv.setEllipsize(TextUtils.TruncateAt.END);
		mycardbag_xiangxi_address.addView(mycardbag_xiangxi_address_tv);

		imageview15 = new ImageView(context);
		imageview15.setId(15);
		RelativeLayout.LayoutParams imageview15_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 15) * pro), (int) (DensityUtil.dip2px(context, 15) * pro));
		// The arrow is pinned to the row's right edge with a 10-dp inset, whatever the text width.
		imageview15_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview15_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview15_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		imageview15.setLayoutParams(imageview15_params);
		imageview15.setImageResource(R.drawable.iv_mycardbag_xiangxi_arrow);
		mycardbag_xiangxi_address.addView(imageview15);

		mycardbag_xiangxi_phone = new RelativeLayout(context);
		mycardbag_xiangxi_phone.setId(16);
		LinearLayout.LayoutParams mycardbag_xiangxi_phone_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
		mycardbag_xiangxi_phone_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mycardbag_xiangxi_phone.setLayoutParams(mycardbag_xiangxi_phone_params);
		linearlayout11.addView(mycardbag_xiangxi_phone);

		imageview17 = new ImageView(context);
		imageview17.setId(17);
		RelativeLayout.LayoutParams imageview17_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 17) * pro), (int) (DensityUtil.dip2px(context, 17) * pro));
		imageview17_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview17.setLayoutParams(imageview17_params);
		imageview17.setImageResource(R.drawable.iv_mycardbag_xiangxi_phone);
		mycardbag_xiangxi_phone.addView(imageview17);

		mycardbag_xiangxi_phone_tv = new TextView(context);
		mycardbag_xiangxi_phone_tv.setId(18);
		RelativeLayout.LayoutParams mycardbag_xiangxi_phone_tv_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mycardbag_xiangxi_phone_tv_params.addRule(RelativeLayout.CENTER_VERTICAL);
		mycardbag_xiangxi_phone_tv_params.setMargins((int) (DensityUtil.dip2px(context, 20) * pro), 0, 0, 0);
		mycardbag_xiangxi_phone_tv.setLayoutParams(mycardbag_xiangxi_phone_tv_params);
		mycardbag_xiangxi_phone_tv.setTextSize((int) (13 * pro));
		mycardbag_xiangxi_phone_tv.setTextColor(context.getResources().getColor(R.color.black));
		mycardbag_xiangxi_phone.addView(mycardbag_xiangxi_phone_tv);

		imageview19 = new ImageView(context);
		imageview19.setId(19);
		RelativeLayout.LayoutParams imageview19_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 15) * pro), (int) (DensityUtil.dip2px(context, 15) * pro));
		imageview19_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview19_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview19_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		imageview19.setLayoutParams(imageview19_params);
		imageview19.setImageResource(R.drawable.iv_mycardbag_xiangxi_arrow);
		mycardbag_xiangxi_phone.addView(imageview19);

		myCardbag_Xiangxi_telephone_allback = new RelativeLayout(context);
		myCardbag_Xiangxi_telephone_allback.setId(20);
		RelativeLayout.LayoutParams myCardbag_Xiangxi_telephone_allback_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// GONE removes the overlay from layout and drawing until its visibility changes. Its
		// FILL_PARENT size then lets it cover the whole page.
		myCardbag_Xiangxi_telephone_allback.setVisibility(View.GONE);
		myCardbag_Xiangxi_telephone_allback.setBackgroundResource(R.drawable.classify_allback);
		myCardbag_Xiangxi_telephone_allback.setLayoutParams(myCardbag_Xiangxi_telephone_allback_params);
		addView(myCardbag_Xiangxi_telephone_allback);

		linearlayout21 = new LinearLayout(context);
		linearlayout21.setId(21);
		RelativeLayout.LayoutParams linearlayout21_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 190) * pro));
		linearlayout21_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		linearlayout21.setBackgroundResource(R.drawable.dial_telephone_back);
		linearlayout21.setLayoutParams(linearlayout21_params);
		linearlayout21.setOrientation(LinearLayout.VERTICAL);
		myCardbag_Xiangxi_telephone_allback.addView(linearlayout21);

		myCardbag_Xiangxi_telephone_num = new TextView(context);
		myCardbag_Xiangxi_telephone_num.setId(22);
		LinearLayout.LayoutParams myCardbag_Xiangxi_telephone_num_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0);
		myCardbag_Xiangxi_telephone_num_params.gravity = Gravity.CENTER_HORIZONTAL;
		myCardbag_Xiangxi_telephone_num_params.setMargins(0, (int) (DensityUtil.dip2px(context, 15) * pro), 0, 0);
		myCardbag_Xiangxi_telephone_num.setLayoutParams(myCardbag_Xiangxi_telephone_num_params);
		myCardbag_Xiangxi_telephone_num.setTextSize((int) (17 * pro));
		myCardbag_Xiangxi_telephone_num.setTextColor(context.getResources().getColor(R.color.white));
		// The constructor sets a fixed placeholder string. Since the field is public, the owner
		// can replace it.
		myCardbag_Xiangxi_telephone_num.setText("电话：0351-1234567");
		linearlayout21.addView(myCardbag_Xiangxi_telephone_num);

		myCardbag_Xiangxi_telephone_call = new Button(context);
		myCardbag_Xiangxi_telephone_call.setId(23);
		LinearLayout.LayoutParams myCardbag_Xiangxi_telephone_call_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 50) * pro), (float) 0);
		myCardbag_Xiangxi_telephone_call_params.setMargins((int) (DensityUtil.dip2px(context, 20) * pro),
				(int) (DensityUtil.dip2px(context, 15) * pro), (int) (DensityUtil.dip2px(context, 20) * pro), 0);
		myCardbag_Xiangxi_telephone_call.setBackgroundResource(R.drawable.dial_telephone_call);
		myCardbag_Xiangxi_telephone_call.setLayoutParams(myCardbag_Xiangxi_telephone_call_params);
		myCardbag_Xiangxi_telephone_call.setTextSize((int) (20 * pro));
		myCardbag_Xiangxi_telephone_call.setTextColor(context.getResources().getColor(R.color.white));
		myCardbag_Xiangxi_telephone_call.setText("拨打电话");
		linearlayout21.addView(myCardbag_Xiangxi_telephone_call);

		myCardbag_Xiangxi_telephone_cancle = new Button(context);
		myCardbag_Xiangxi_telephone_cancle.setId(24);
		LinearLayout.LayoutParams myCardbag_Xiangxi_telephone_cancle_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 50) * pro), (float) 0);
		myCardbag_Xiangxi_telephone_cancle_params.setMargins((int) (DensityUtil.dip2px(context, 20) * pro),
				(int) (DensityUtil.dip2px(context, 15) * pro), (int) (DensityUtil.dip2px(context, 20) * pro), 0);
		myCardbag_Xiangxi_telephone_cancle.setBackgroundResource(R.drawable.dial_telephone_cancle);
		myCardbag_Xiangxi_telephone_cancle.setLayoutParams(myCardbag_Xiangxi_telephone_cancle_params);
		myCardbag_Xiangxi_telephone_cancle.setTextSize((int) (20 * pro));
		myCardbag_Xiangxi_telephone_cancle.setTextColor(context.getResources().getColor(R.color.white));
		myCardbag_Xiangxi_telephone_cancle.setText("取消");
		linearlayout21.addView(myCardbag_Xiangxi_telephone_cancle);

		imageview25 = new ImageView(context);
		imageview25.setId(25);
		RelativeLayout.LayoutParams imageview25_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 3) * pro));
		// The 3-dp shadow strip is given a 45-dp top margin so it starts exactly at the header's
		// bottom edge. Because it is added last, it draws above every other child, including the
		// overlay when that is visible.
		imageview25_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);
		imageview25.setLayoutParams(imageview25_params);
		imageview25.setImageResource(R.drawable.title_shadow);
		addView(imageview25);

	}
}
