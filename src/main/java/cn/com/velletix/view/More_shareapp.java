/*
 * Builds a share screen in code as this RelativeLayout: a fixed header with a back image and a
 * title, a vertical column of three rows, and a shadow strip under the header. Each row repeats
 * one pattern inside a 45 dp RelativeLayout with a shared background: a 30 dp icon near the left,
 * a text label, and a right-aligned arrow image. All sizes go through DensityUtil.dip2px and are
 * then scaled by pro and truncated to int. The constructor stores context and pro before calling
 * initView, which reads both. The rows and images are public fields, and no click handling is
 * attached in this class.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

/**
 * @Description 分享APP页面的布局
 * 
 */
@SuppressWarnings("deprecation")
public class More_shareapp extends RelativeLayout{

/**
 * Header bar for the back image and the title; its 45 dp height must match the shadow's top margin
 * below, and it is also the base of the column's 55 dp offset.
 */
public	RelativeLayout relativelayout2;
public	ImageView more_shareapp_back;
public	TextView textview4;
public	LinearLayout linearlayout5;
public	RelativeLayout more_shareapp_xinlang;
public	ImageView imageview7;
public	TextView textview8;
public	ImageView imageview9;
public	RelativeLayout more_shareapp_tengxun;
public	ImageView imageview11;
public	TextView textview12;
public	ImageView imageview13;
public	RelativeLayout more_shareapp_weixin;
public	ImageView imageview19;
public	TextView textview20;
public	ImageView imageview21;
public	ImageView imageview22;
	
	private Context context;
	/**
	 * Scale factor multiplied into every dip-converted size; the default of 1 is replaced in the
	 * constructor before any view is created.
	 */
	float pro = 1;

	/**
	 * 根据context和缩放比例 初始化布局
	 * 
	 */
	public More_shareapp(Context context, float pro) {
		super(context);
		this.context = context;
		// Both fields must be set before initView, because each child view is built from context
		// and each size is scaled by pro.
		this.pro = pro;
		initView();
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		/**
		 * relativelayout
		 */
		setId(1);
		setBackgroundResource(R.drawable.back);
		
		
		/**
		 * relativelayout2
		 */
		relativelayout2 = new RelativeLayout(context);
		
		
		relativelayout2.setId(2);
		// Height example: if dip2px returns 90 for 45 dp and pro is 1.5, the bar is 135 px; with
		// pro 1.1 it is (int) 99.0 = 99, and fractional results are always truncated.
		LayoutParams relativelayout2_params = new LayoutParams(LayoutParams.MATCH_PARENT , (int) (DensityUtil.dip2px(context, 45)*pro));

		relativelayout2.setLayoutParams(relativelayout2_params);

		this.addView(relativelayout2);

		
		/**
		 * 标题左边的返回键
		 */
		
		more_shareapp_back = new ImageView(context);
		more_shareapp_back.setId(3);

		LayoutParams more_shareapp_back_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 60)*pro), (int) (DensityUtil.dip2px(context, 45)*pro));
		more_shareapp_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		more_shareapp_back_params.setMargins((int) (DensityUtil.dip2px(context, 5)*pro), 0,
				0, 0);
		more_shareapp_back.setLayoutParams(more_shareapp_back_params);
		more_shareapp_back.setImageResource(R.drawable.btn_title_back);

		relativelayout2.addView(more_shareapp_back);
		
		/**
		 * 标题字
		 */
		
		
		
		
		
		/**
		 * Textview4
		 */
		textview4 = new TextView(context);
		textview4.setId(4);
		LayoutParams textview4_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview4_params.setMargins(0, (int) (DensityUtil.dip2px(context, 12)*pro), 0, 0);

		textview4.setLayoutParams(textview4_params);
		// The text size is truncated before use: pro 1.5 gives 33 sp, and pro 0.95 gives (int)
		// 20.9 = 20 sp.
		textview4.setTextSize((int) (22*pro));
		// Resources.getColor(int) without a theme is deprecated, which is why the class carries
		// SuppressWarnings.
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("分享APP");
		relativelayout2.addView(textview4);

		
		
		
		/**
		 * linearlayout5
		 */
		linearlayout5 = new LinearLayout(context);
		linearlayout5.setId(5);

		LayoutParams linearlayout5_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// 55 dp is the 45 dp header plus a 10 dp gap; because each row also has a 10 dp top
		// margin, the first row starts 65 dp from the top, which is 20 dp below the header. Unlike
		// the about screen, this column is not inside a ScrollView, so it does not scroll.
		linearlayout5_params.setMargins(0, (int) (DensityUtil.dip2px(context, 55)*pro), 0, 0);

		linearlayout5.setLayoutParams(linearlayout5_params);
		// Vertical orientation stacks the rows; the LinearLayout default is horizontal, which
		// would place them side by side.
		linearlayout5.setOrientation(LinearLayout.VERTICAL);

		this.addView(linearlayout5);



		/**
		 * more_shareapp_xinlang
		 */
		more_shareapp_xinlang = new RelativeLayout(context);
		more_shareapp_xinlang.setId(6);

		// Weight 0 keeps the row at its fixed 45 dp height instead of sharing leftover space; the
		// 10 dp side margins inset it from both screen edges.
		LinearLayout.LayoutParams more_shareapp_xinlang_params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 45)*pro), 0);

		more_shareapp_xinlang_params.setMargins((int) (DensityUtil.dip2px(context, 10)*pro),
				(int) (DensityUtil.dip2px(context, 10)*pro), (int) (DensityUtil.dip2px(context, 10)*pro), 0);
		more_shareapp_xinlang.setBackgroundResource(R.drawable.more_rela_back);
		more_shareapp_xinlang.setLayoutParams(more_shareapp_xinlang_params);
		linearlayout5.addView(more_shareapp_xinlang);


		/**
		 * 控件imageview7
		 */
		imageview7 = new ImageView(context);
		imageview7.setId(7);
		LayoutParams imageview7_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 30)*pro), (int) (DensityUtil.dip2px(context, 30)*pro));
		imageview7_params.addRule(RelativeLayout.CENTER_VERTICAL);
		
		imageview7_params.setMargins((int) (DensityUtil.dip2px(context, 20)*pro), 0,
				0, 0);
		imageview7.setLayoutParams(imageview7_params);

		imageview7.setImageResource(R.drawable.icon_xinlang);

		more_shareapp_xinlang.addView(imageview7);



			



		/**
		 *textview8
		 */
		textview8 = new TextView(context);

		textview8.setId(8);
		LayoutParams textview8_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		textview8_params.addRule(RelativeLayout.CENTER_VERTICAL);

		// The label is placed by a fixed 70 dp left margin rather than a rule relative to the
		// icon: the 20 dp icon margin plus the 30 dp icon width is 50 dp, so the text starts 20 dp
		// after the icon. Changing the icon's size or margin means updating this value in all
		// three rows.
		textview8_params.setMargins((int) (DensityUtil.dip2px(context, 70)*pro), 0, 0, 0);
		textview8.setLayoutParams(textview8_params);
		textview8.setTextSize((int) (15*pro));
		textview8.setTextColor(context.getResources().getColor(R.color.black));
		textview8.setText("分享到新浪微博");

		more_shareapp_xinlang.addView(textview8);


		/**
		 * imageview9
		 */
		imageview9 = new ImageView(context);

		imageview9.setId(9);
		
		LayoutParams imageview9_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 10)*pro), (int) (DensityUtil.dip2px(context, 20)*pro));

		// Together with CENTER_VERTICAL this puts the 10 by 20 dp arrow at the row's right edge,
		// 15 dp in from it, regardless of the label's length.
		imageview9_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview9_params.addRule(RelativeLayout.CENTER_VERTICAL);

		imageview9_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15)*pro), 0);
		imageview9.setLayoutParams(imageview9_params);
		imageview9.setImageResource(R.drawable.mine_arrow);

		more_shareapp_xinlang.addView(imageview9);



		/**
		 * more_shareapp_tengxun
		 */
		more_shareapp_tengxun = new RelativeLayout(context);
		more_shareapp_tengxun.setId(10);

		// Same params as the first row: fixed 45 dp height, weight 0, and 10 dp left, top and
		// right margins, so rows are spaced 10 dp apart.
		LinearLayout.LayoutParams more_shareapp_tengxun_params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 45)*pro), 0);

		more_shareapp_tengxun_params.setMargins(
				(int) (DensityUtil.dip2px(context, 10)*pro),
				(int) (DensityUtil.dip2px(context, 10)*pro), (int) (DensityUtil.dip2px(context, 10)*pro), 0);
		more_shareapp_tengxun
				.setBackgroundResource(R.drawable.more_rela_back);

		more_shareapp_tengxun
				.setLayoutParams(more_shareapp_tengxun_params);

		linearlayout5.addView(more_shareapp_tengxun);
		

		/**
		 * imageview11
		 */
		imageview11 = new ImageView(context);
		imageview11.setId(11);

		LayoutParams imageview11_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 30)*pro), (int) (DensityUtil.dip2px(context, 30)*pro));
		imageview11_params.addRule(RelativeLayout.CENTER_VERTICAL);

		imageview11_params.setMargins( (int) (DensityUtil.dip2px(context, 20)*pro), 0,
				0, 0);
		imageview11.setLayoutParams(imageview11_params);
		imageview11.setImageResource(R.drawable.icon_tengxun);
		more_shareapp_tengxun.addView(imageview11);



				



		/**
		 * textview12
		 */
		textview12 = new TextView(context);
		textview12.setId(12);
		LayoutParams textview12_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview12_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview12_params.setMargins((int) (DensityUtil.dip2px(context, 70)*pro), 0, 0, 0);
		textview12.setLayoutParams(textview12_params);
		textview12.setTextSize((int) (15*pro));
		// Uses the same deprecated getColor(int) call as the other labels, covered by the
		// class-level annotation.
		textview12.setTextColor(context
				.getResources().getColor(R.color.black));

		textview12.setText("分享到腾讯微博");

		more_shareapp_tengxun.addView(textview12);

		

		/**
		 * imageview13
		 */
		imageview13 = new ImageView(context);

		imageview13.setId(13);

		LayoutParams imageview13_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 10)*pro), (int) (DensityUtil.dip2px(context, 20)*pro));

		imageview13_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview13_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview13_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15)*pro), 0);




		imageview13.setLayoutParams(imageview13_params);

		imageview13.setImageResource(R.drawable.mine_arrow);
		
		more_shareapp_tengxun.addView(imageview13);
		

		/**
		 * more_shareapp_weixin
		 */
		more_shareapp_weixin = new RelativeLayout(context);
		// The id sequence jumps from 13 to 18; no rule in this class reads any of these ids, so
		// the gap has no effect on the layout.
		more_shareapp_weixin.setId(18);

		LinearLayout.LayoutParams more_shareapp_weixin_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT , (int) (DensityUtil.dip2px(context, 45)*pro), 0);

		more_shareapp_weixin_params.setMargins(
				(int) (DensityUtil.dip2px(context, 10)*pro),
				(int) (DensityUtil.dip2px(context, 10)*pro), (int) (DensityUtil.dip2px(context, 10)*pro), 0);
		more_shareapp_weixin
				.setBackgroundResource(R.drawable.more_rela_back);

		more_shareapp_weixin
				.setLayoutParams(more_shareapp_weixin_params);
		linearlayout5.addView(more_shareapp_weixin);
		

		/**
		 * imageview19
		 */
		imageview19 = new ImageView(context);
		imageview19.setId(19);
		LayoutParams imageview19_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 30)*pro), (int) (DensityUtil.dip2px(context, 30)*pro));
		imageview19_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview19_params.setMargins((int) (DensityUtil.dip2px(context, 20)*pro),0,0,0);
		imageview19.setLayoutParams(imageview19_params);
		imageview19.setImageResource(R.drawable.icon_weixin);
		more_shareapp_weixin.addView(imageview19);



				



		/**
		 *textview20

		 */
		textview20 = new TextView(context);

		textview20.setId(20);
		LayoutParams textview20_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview20_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// The same 70 dp offset as the other labels, which relies on this row's icon also being 30
		// dp wide with a 20 dp left margin.
		textview20_params.setMargins((int) (DensityUtil.dip2px(context, 70)*pro), 0, 0, 0);
		textview20.setLayoutParams(textview20_params);
		textview20.setTextSize((int) (15*pro));
		textview20.setTextColor(context.getResources().getColor(R.color.black));
		textview20.setText("分享到微信");
		more_shareapp_weixin.addView(textview20);
	
		

		/**
		 * imageview21
		 */
		imageview21 = new ImageView(context);

		imageview21.setId(21);
		LayoutParams imageview21_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 10)*pro), (int) (DensityUtil.dip2px(context, 20)*pro));

		imageview21_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview21_params.addRule(RelativeLayout.CENTER_VERTICAL);

		imageview21_params.setMargins(0, 0,(int) (DensityUtil.dip2px(context, 15)*pro), 0);

		imageview21.setLayoutParams(imageview21_params);
		
		imageview21.setImageResource(R.drawable.mine_arrow);
		more_shareapp_weixin.addView(imageview21);
		

		/**
		 * imageview22 标题的阴影效果
		 * 
		 */
		imageview22 = new ImageView(context);
		imageview22.setId(22);
		LayoutParams imageview22_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 3)*pro));
		// A 45 dp top margin puts this 3 dp strip directly under the header; it is added last, so
		// it is drawn after the header and the column.
		imageview22_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45)*pro), 0, 0);
		imageview22.setLayoutParams(imageview22_params);
		imageview22.setImageResource(R.drawable.title_shadow);
		this.addView(imageview22);

	}

}
