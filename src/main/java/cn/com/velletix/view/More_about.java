/*
 * Builds an about screen entirely in code as this RelativeLayout: a fixed header bar, a scrolling
 * body and a thin shadow strip, all created by the constructor through initView. Every size and
 * margin is a dip value passed through DensityUtil.dip2px, then multiplied by pro and truncated to
 * int, so one factor scales the whole screen. The child views are public fields, and the version
 * TextView gets no text here. The body is pushed down by the header height, and the shadow is
 * added last so it is drawn over the top edge of the body.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

/**
 * @Description 关于页面的布局
 * 
 */
@SuppressWarnings("deprecation")
public class More_about extends RelativeLayout{

/**
 * Header bar holding the back image and the title; its 45 dp height is repeated as the top offset
 * of the scroll view and of the shadow, so all three must change together.
 */
public	RelativeLayout relativeLayout1;
public   ImageView  more_about_back;
public	TextView textview4;
public	ScrollView scrollview5;
public	RelativeLayout relativelayout6;
public	ImageView more_about_icon;
public	RelativeLayout more_about_version;
public	TextView textview9;
/**
 * Right-aligned value in the version row; no text is set on it in this class, so it shows nothing
 * until text is assigned through this public field.
 */
public	TextView more_about_tv_version;
public	LinearLayout linearlayout11;
public	TextView more_about_tv_content;
public	ImageView imageview13;
	
	
	private Context context;
	/**
	 * Scale factor applied after dip conversion; the default of 1 is replaced by the constructor
	 * before any view is built.
	 */
	float pro = 1;

	/**
	 * 根据context和缩放比例 初始化布局
	 * 
	 */
	public More_about(Context context, float pro) {
		super(context);
		// context and pro must be stored before initView runs, since every child view and every
		// size computed there reads these fields.
		this.context = context;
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
		 * relativeLayout1
		 */
		relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(2);

		// Height example: if dip2px returns 90 for 45 dp and pro is 1.5, the bar is (int) 135.0 =
		// 135 px; with pro 0.99 it is (int) 89.1 = 89, because the cast truncates.
		LayoutParams relativeLayout1_params = new LayoutParams(
				LayoutParams.MATCH_PARENT , (int) (DensityUtil.dip2px(context, 45)*pro));

		relativeLayout1.setLayoutParams(relativeLayout1_params);

		this.addView(relativeLayout1);

		
		/**
		 * 标题左边的返回键
		 */
		
		more_about_back = new ImageView(context);
		
		
		more_about_back.setId(3);

		LayoutParams more_about_back_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 60)*pro), (int) (DensityUtil.dip2px(context, 45)*pro));
		more_about_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		more_about_back_params.setMargins((int) (DensityUtil.dip2px(context, 5)*pro), 0,
				0, 0);
		more_about_back.setLayoutParams(more_about_back_params);
		more_about_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(more_about_back);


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
		// The size is taken in scaled pixels and the int cast truncates first: pro 1.5 gives 33,
		// pro 0.9 gives (int) 19.8 = 19.
		textview4.setTextSize((int) (22*pro));
		// Resources.getColor(int) without a theme is deprecated, which the class-level
		// SuppressWarnings covers.
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("关于天津通");

		relativeLayout1.addView(textview4);


		/**
		 * ScrollView
		 */
		scrollview5 = new ScrollView(context);
		scrollview5.setId(5);

		LayoutParams scrollview5_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// A top margin equal to the header height starts the scrolling area directly under the bar
		// rather than behind it; there is no positioning rule between the two views.
		scrollview5_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45)*pro), 0, 0);
		scrollview5.setLayoutParams(scrollview5_params);

		this.addView(scrollview5);

		/**
		 * relativelayout6
		 */
		relativelayout6 = new RelativeLayout(context);
		relativelayout6.setId(6);

		// ScrollView is a FrameLayout, so its child needs FrameLayout.LayoutParams; a ScrollView
		// accepts only one direct child, so all body content goes inside relativelayout6.
		FrameLayout.LayoutParams relativelayout6_params = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		relativelayout6.setLayoutParams(relativelayout6_params);

		scrollview5.addView(relativelayout6);


		/**
		 * more_about_icon
		 */
		more_about_icon = new ImageView(context);
		more_about_icon.setId(7);

		LayoutParams more_about_icon_params = new LayoutParams(
				(int) (DensityUtil.dip2px(context, 80)*pro), (int) (DensityUtil.dip2px(context, 80)*pro));
		more_about_icon_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		more_about_icon_params.setMargins(0,
				(int) (DensityUtil.dip2px(context, 30)*pro), 0, 0);
		more_about_icon.setLayoutParams(more_about_icon_params);
		more_about_icon.setImageResource(R.drawable.ic_launcher);

		relativelayout6.addView(more_about_icon);


		/**
		 * more_about_version
		 */
		more_about_version = new RelativeLayout(context);

		more_about_version.setId(8);

		LayoutParams more_about_version_params = new LayoutParams(
				LayoutParams.MATCH_PARENT , (int) (DensityUtil.dip2px(context, 45)*pro));

		// The 140 dp top margin clears the icon: its 30 dp margin plus 80 dp height is 110 dp,
		// leaving a 30 dp gap. No rule ties this row to the icon, so resizing the icon means
		// updating this margin.
		more_about_version_params.setMargins((int) (DensityUtil.dip2px(context, 10)*pro),
				(int) (DensityUtil.dip2px(context, 140)*pro), (int) (DensityUtil.dip2px(context, 10)*pro),
				0);
		more_about_version.setBackgroundResource(R.drawable.more_rela_back);

		more_about_version.setLayoutParams(more_about_version_params);

		relativelayout6.addView(more_about_version);


		/**
		 * 当前版本的text
		 */
		textview9 = new TextView(context);
		textview9.setId(9);

		LayoutParams textview9_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview9_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview9_params.setMargins((int) (DensityUtil.dip2px(context, 12)*pro), 0, 0, 0);
		textview9.setLayoutParams(textview9_params);
		textview9.setTextSize((int) (15*pro));
		textview9.setTextColor(context.getResources().getColor(R.color.black));
		textview9.setText("当前版本");

		more_about_version.addView(textview9);

		/**
		 * more_about_tv_version
		 */
		more_about_tv_version = new TextView(context);
		more_about_tv_version.setId(10);

		LayoutParams more_about_tv_version_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		more_about_tv_version_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		more_about_tv_version_params.addRule(RelativeLayout.CENTER_VERTICAL);
		more_about_tv_version_params
				.setMargins(0, 0,(int) (DensityUtil.dip2px(context, 12)*pro), 0);
		more_about_tv_version.setLayoutParams(more_about_tv_version_params);
		more_about_tv_version.setTextSize((int) (13*pro));
		more_about_tv_version.setTextColor(context.getResources().getColor(R.color.black));
		more_about_version.addView(more_about_tv_version);
		/**
		 * linearlayout11
		 */
		linearlayout11 = new LinearLayout(context);

		linearlayout11.setId(11);
		LayoutParams linearlayout11_params = new LayoutParams(
		LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// BELOW reads the id of more_about_version, which must already be set (setId(8) above)
		// when getId() is called; the hand-assigned ids must stay distinct within this layout for
		// the rule to resolve.
		linearlayout11_params.addRule(RelativeLayout.BELOW,
				more_about_version.getId());

		linearlayout11_params.setMargins((int) (DensityUtil.dip2px(context, 10)*pro),
				(int) (DensityUtil.dip2px(context, 10)*pro), (int) (DensityUtil.dip2px(context, 10)*pro),
				0);

		linearlayout11.setBackgroundResource(R.drawable.one_line9pacth);

		linearlayout11.setLayoutParams(linearlayout11_params);

		relativelayout6.addView(linearlayout11);


		/**
		 * more_about_tv_content
		 */
		more_about_tv_content = new TextView(context);

		more_about_tv_content.setId(12);

		LinearLayout.LayoutParams more_about_tv_content_params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
		more_about_tv_content_params.setMargins((int) (DensityUtil.dip2px(context, 10)*pro),
				(int) (DensityUtil.dip2px(context, 10)*pro), (int) (DensityUtil.dip2px(context, 10)*pro), (int) (DensityUtil.dip2px(context, 10)*pro));
		more_about_tv_content.setLayoutParams(more_about_tv_content_params);
		more_about_tv_content.setTextSize((int) (15*pro));
		more_about_tv_content.setTextColor(context.getResources().getColor(R.color.black));
		more_about_tv_content
				.setText("        天津通APP，天津最强大的本地化生活资讯服务移动软件。目前支持iPhone、iPad、Android平台。\n        天津通APP依托北方网权威媒体、携手实力商家，为您提供最独家的资源和最给力的折扣。涵盖美食、购物、休闲、亲子等六大类活动信息，方便快捷的信息查询、俱乐部活动、免费优惠券、积分兑换等功能，随时随地为您提供最周到的服务。\n       天津通APP还具有强大的社区平台和交互分享功能，您可以随时随地“嘚瑟一下”，并将喜欢的内容分享给微博/微信好友。");
		linearlayout11.addView(more_about_tv_content);


		/**
		 * imageview13 标题的阴影效果
		 * 
		 */
		imageview13 = new ImageView(context);

		imageview13.setId(13);
		LayoutParams imageview13_params = new LayoutParams(
				LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 3)*pro));

		// The same 45 dp offset puts this 3 dp strip at the header's lower edge; it is added after
		// scrollview5, and RelativeLayout draws children in the order they were added, so it lies
		// over the scrolled content.
		imageview13_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45)*pro), 0, 0);

		imageview13.setLayoutParams(imageview13_params);
		imageview13.setImageResource(R.drawable.title_shadow);

		this.addView(imageview13);


	}

}
