/*
 * Builds in code, with no XML, the view tree of a detail screen for one post: a title bar with a
 * back button, a scrolling body (poster header with a five-column icon grid, post text, link
 * button and picture, a footer of address, view and message counts, then a comment list with a
 * load-more row), a three-action bottom bar, a hidden full-screen image overlay and a title
 * shadow. Every size is a dp value run through DensityUtil.dip2px and then multiplied by pro, so
 * one factor scales the whole screen. Children are public fields that other code fills in and
 * wires up after construction.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.MyListView;
import cn.com.velletix.tools.RoundImageView;

/**
 * Extends RelativeLayout, so the unqualified LayoutParams used throughout resolves to
 * RelativeLayout.LayoutParams. The direct children are the title bar, the scroll view, the bottom
 * bar, the image overlay and the shadow, added in that order, which is also the order they are
 * drawn in.
 */
public class Flatroof_xiangxi extends RelativeLayout{

	/**
	 * Title bar group: a 45dp strip at the top of the root holding the back image and the centred
	 * title text.
	 */
	public RelativeLayout relativeLayout1;
	public ImageView flatroof_xiangxi_back;
	public TextView textview4;
	
	/**
	 * Scroll body group: the ScrollView and its single RelativeLayout child, then the header row
	 * (avatar stack, name, time, icon grid and its hidden placeholder text), the divider image,
	 * the post block with text, link button and picture, and the footer strip with its address,
	 * view-count and message-count pairs.
	 */
	public ScrollView flatroof_xiangxi_scrollview;
	public RelativeLayout relativelayout6;
	public LinearLayout flatroof_xiangxi_lin1;
	public RelativeLayout relativelayout8;
	public RoundImageView flatroof_xiangxi_head;
	public ImageView imageview10;
	public RelativeLayout relativelayout11;
	public TextView flatroof_xiangxi_name;
	public TextView flatroof_xiangxi_time;
	public RelativeLayout flatroof_xiangxi_icon;
	public GridView flatroof_xiangxi_gridview;
	public TextView flatroof_xiangxi_icon_tv;
	public ImageView flatroof_xiangxi_image;
	public RelativeLayout flatroof_xiangxi_rela1;
	public TextView flatroof_xiangxi_content;
	public ImageView flatroof_xiangxi_lianjie;
	public ImageView flatroof_xiangxi_pic;
	public RelativeLayout flatroof_xiangxi_rela2;
	public LinearLayout flatroof_xiangxi_address;
	public ImageView flatroof_xiangxi_address_iv;
	public TextView flatroof_xiangxi_address_tv;
	public LinearLayout flatroof_xiangxi_actcontent;
	public ImageView imageview27;
	public TextView flatroof_xiangxi_actcontent_tv;
	public LinearLayout linearlayout29;
	public ImageView imageview30;
	public TextView flatroof_xiangxi_actmessage_tv;
	/**
	 * Comment section inside the scroll body: the line image, the small image at its top-left, the
	 * comment list and the load-more row with its text.
	 */
	public RelativeLayout news_xiangxi_listRela;
	public ImageView flatroof_xiangxi_arrow;
	public ImageView imageview34;
	public MyListView flatroof_xiangxi_listview;
	public RelativeLayout flatroof_xiangxi__more;
	public TextView flatroof_xiangxi_more_tv;
	
	/**
	 * Bottom bar group: a horizontal row of three equal action columns, each an icon over a label,
	 * split by two narrow separator images.
	 */
	public LinearLayout linearlayout38;
	public LinearLayout flatroof_xiangxi_reset;
	public ImageView actxiangxi_join;
	public TextView textview41;
	public ImageView imageview42;
	public LinearLayout flatroof_xiangxi_writecomment;
	public ImageView imageview44;
	public TextView textview45;
	public ImageView imageview46;
	public LinearLayout flatroof_xiangxi_share;
	public ImageView actxiangxi_share;
	public TextView textview49;
	
	/**
	 * Full-screen overlay with a centred image. It is created hidden and is the root's fourth
	 * child, so when shown it covers the title bar, scroll body and bottom bar, but not the shadow
	 * added after it.
	 */
	public RelativeLayout flatroof_xiangxi_bigimage;
	public ImageView flatroof_xiangxi_bigimage_iv;
	public ImageView imageview52;
	
	/**
	 * Scale factor applied after dp-to-pixel conversion to every size, margin and text size. The
	 * default of 1 is replaced by the constructor argument before any view is built.
	 */
	float pro=1;
	/**
	 * Kept from the constructor; the building code itself reads the constructor parameter
	 * directly.
	 */
	private Context context;
	/**
	 * Builds and attaches the whole tree in one pass, so every public field is non-null once the
	 * constructor returns. Each pixel value is (int)(dip2px(context, n) * pro), and the cast
	 * truncates: if dip2px returns 90 for 45dp and pro is 0.75, the title bar height is 67, not
	 * 68. A pro of 0 collapses every fixed size, margin and text size to 0.
	 */
	public Flatroof_xiangxi(Context context, float pro) {
		super(context);
		this.context = context;
		this.pro=pro;
		// Ids run from 1 to 52 in creation order with no repeats. RelativeLayout rules such as
		// BELOW and RIGHT_OF store the anchor's id value at the moment the rule is added, so each
		// anchor's setId call must come before the rule that reads its getId().
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		
		relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(2);
		// The 45dp title height is repeated in the scroll view's top margin and in the shadow's
		// top margin, so changing one means changing all three.
		LayoutParams relativeLayout1_params = new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 45)*pro));
		relativeLayout1.setLayoutParams(relativeLayout1_params);
		this.addView(relativeLayout1);
		flatroof_xiangxi_back = new ImageView(context);
		flatroof_xiangxi_back.setId(3);
		// The back image is 60dp by 45dp, so it fills the bar's height, and it is inset 5dp from
		// the left edge.
		LayoutParams flatroof_xiangxi_back_params = new LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro), (int)(DensityUtil.dip2px(context, 45)*pro));
		flatroof_xiangxi_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		flatroof_xiangxi_back_params.setMargins((int)(DensityUtil.dip2px(context, 5)*pro),0,0,0);
		flatroof_xiangxi_back.setLayoutParams(flatroof_xiangxi_back_params);
		flatroof_xiangxi_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(flatroof_xiangxi_back);
		
		textview4 = new TextView(context);
		textview4.setId(4);
		LayoutParams textview4_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview4_params.setMargins(0,(int)(DensityUtil.dip2px(context, 12)*pro),0,0);
		textview4.setLayoutParams(textview4_params);
		// setTextSize with a bare number uses scaled-pixel units, and the int cast truncates the
		// scaled size: with pro 1.5 this gives 33, and with pro 0.9 it gives 19 rather than 19.8.
		textview4.setTextSize((int)(22*pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("晒台详细");
		relativeLayout1.addView(textview4);
		
		flatroof_xiangxi_scrollview = new ScrollView(context);
		flatroof_xiangxi_scrollview.setId(5);
		LayoutParams flatroof_xiangxi_scrollview_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Fills the root but is inset 45dp from the top and 55dp from the bottom. These are the
		// heights of the title bar and the bottom bar, so scrolled content sits between the two
		// bars instead of underneath them.
		flatroof_xiangxi_scrollview_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro),0, (int)(DensityUtil.dip2px(context, 55)*pro));
		flatroof_xiangxi_scrollview.setLayoutParams(flatroof_xiangxi_scrollview_params);
		this.addView(flatroof_xiangxi_scrollview);
		
		
		relativelayout6 = new RelativeLayout(context);
		relativelayout6.setId(6);
		// ScrollView extends FrameLayout, so its child needs FrameLayout.LayoutParams rather than
		// the RelativeLayout kind used elsewhere. ScrollView measures this child with an unbounded
		// height, which is what lets the body grow taller than the screen and scroll.
		FrameLayout.LayoutParams relativelayout6_params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		relativelayout6.setLayoutParams(relativelayout6_params);
		// A ScrollView accepts only one direct child and throws IllegalStateException on a second
		// addView, so every scrollable section below is added to relativelayout6 instead.
		flatroof_xiangxi_scrollview.addView(relativelayout6);
		
		/*---------------------*头部信息 begin*---------------------*/
		flatroof_xiangxi_lin1 = new LinearLayout(context);
		flatroof_xiangxi_lin1.setId(7);
		// Header row: horizontal, inset 10dp on all sides, with the avatar stack on the left and
		// the text column taking the rest of the width.
		RelativeLayout.LayoutParams flatroof_xiangxi_lin1_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		flatroof_xiangxi_lin1_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro));
		flatroof_xiangxi_lin1.setLayoutParams(flatroof_xiangxi_lin1_params);
		flatroof_xiangxi_lin1.setOrientation(LinearLayout.HORIZONTAL);
		relativelayout6.addView(flatroof_xiangxi_lin1);
		
		relativelayout8 = new RelativeLayout(context);
		relativelayout8.setId(8);
		// Fixed 50dp square with weight 0, so the avatar keeps its size and the text column gets
		// whatever remains of the row.
		LinearLayout.LayoutParams relativelayout8_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 50)*pro), (int)(DensityUtil.dip2px(context, 50)*pro),0);
		relativelayout8.setLayoutParams(relativelayout8_params);
		flatroof_xiangxi_lin1.addView(relativelayout8);
		flatroof_xiangxi_head = new RoundImageView(context, null);
		flatroof_xiangxi_head.setId(9);
		LayoutParams flatroof_xiangxi_head_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The round avatar is inset 1dp on every side inside the 50dp box.
		flatroof_xiangxi_head_params.setMargins((int)(DensityUtil.dip2px(context, 1)*pro), (int)(DensityUtil.dip2px(context, 1)*pro), (int)(DensityUtil.dip2px(context, 1)*pro), (int)(DensityUtil.dip2px(context, 1)*pro));
		flatroof_xiangxi_head.setLayoutParams(flatroof_xiangxi_head_params);
		relativelayout8.addView(flatroof_xiangxi_head);
		
		imageview10 = new ImageView(context);
		imageview10.setId(10);
		LayoutParams imageview10_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		imageview10.setLayoutParams(imageview10_params);
		// Added after the avatar, so this full-size image draws on top of it as a frame over the
		// photo.
		imageview10.setImageResource(R.drawable.head_back);
		relativelayout8.addView(imageview10);

		relativelayout11 = new RelativeLayout(context);
		relativelayout11.setId(11);
		// FILL_PARENT with weight 0 gives this column the row's remaining width after the 50dp
		// avatar box and this 10dp left margin.
		LinearLayout.LayoutParams relativelayout11_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0);
		relativelayout11_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0,0, 0);
		relativelayout11.setLayoutParams(relativelayout11_params);
		flatroof_xiangxi_lin1.addView(relativelayout11);
		
		flatroof_xiangxi_name = new TextView(context);
		flatroof_xiangxi_name.setId(12);
		RelativeLayout.LayoutParams flatroof_xiangxi_name_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		flatroof_xiangxi_name.setLayoutParams(flatroof_xiangxi_name_params);
		flatroof_xiangxi_name.setTextSize((int)(14*pro));
		flatroof_xiangxi_name.setTextColor(context.getResources().getColor(R.color.black));
		relativelayout11.addView(flatroof_xiangxi_name);
		
		flatroof_xiangxi_time = new TextView(context);
		flatroof_xiangxi_time.setId(13);
		RelativeLayout.LayoutParams flatroof_xiangxi_time_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Pinned to the column's right edge. The name has no rule, so it sits at the top-left on
		// the same line.
		flatroof_xiangxi_time_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		flatroof_xiangxi_time.setLayoutParams(flatroof_xiangxi_time_params);
		flatroof_xiangxi_time.setTextSize((int)(10*pro));
		flatroof_xiangxi_time.setTextColor(context.getResources().getColor(R.color.text_film));
		relativelayout11.addView(flatroof_xiangxi_time);
		
		
		flatroof_xiangxi_icon = new RelativeLayout(context);
		flatroof_xiangxi_icon.setId(14);
		RelativeLayout.LayoutParams flatroof_xiangxi_icon_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Placed below the name by id; the name's id is already set at this point.
		flatroof_xiangxi_icon_params.addRule(RelativeLayout.BELOW, flatroof_xiangxi_name.getId());
		flatroof_xiangxi_icon_params.setMargins(0,  (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
		flatroof_xiangxi_icon.setLayoutParams(flatroof_xiangxi_icon_params);
		relativelayout11.addView(flatroof_xiangxi_icon);
		
		flatroof_xiangxi_gridview = new GridView(context);
		flatroof_xiangxi_gridview.setId(15);
		// The grid's height is a fixed 100dp whatever its adapter holds; it does not grow to fit
		// extra rows.
		RelativeLayout.LayoutParams flatroof_xiangxi_gridview_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 100)*pro));
		flatroof_xiangxi_gridview.setGravity(Gravity.CENTER);
		flatroof_xiangxi_gridview.setLayoutParams(flatroof_xiangxi_gridview_params);
		// Five equal columns across the text column; for example, twelve items fill three rows of
		// 5, 5 and 2.
		flatroof_xiangxi_gridview.setNumColumns(5);
		// Uses the same drawable as the root background for the selector, so a pressed or selected
		// cell shows that background instead of the platform highlight.
		flatroof_xiangxi_gridview.setSelector(R.drawable.back);
		flatroof_xiangxi_icon.addView(flatroof_xiangxi_gridview);
		
		flatroof_xiangxi_icon_tv = new TextView(context);
		flatroof_xiangxi_icon_tv.setId(16);
		RelativeLayout.LayoutParams flatroof_xiangxi_icon_tv_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Starts GONE. It shares the icon container with the grid and has no placement rule, so
		// both sit at the container's top-left; if it is shown while the grid is also visible, the
		// two overlap.
		flatroof_xiangxi_icon_tv.setVisibility(View.GONE);
		flatroof_xiangxi_icon_tv.setLayoutParams(flatroof_xiangxi_icon_tv_params);
		flatroof_xiangxi_icon_tv.setTextSize((int)(15*pro));
		flatroof_xiangxi_icon_tv.setTextColor(context.getResources().getColor(R.color.text_gray));
		// Fixed message saying that no club has been joined.
		flatroof_xiangxi_icon_tv.setText("您未加入任何俱乐部");
		flatroof_xiangxi_icon.addView(flatroof_xiangxi_icon_tv);
		/*---------------------*头部信息 end*---------------------*/
		
		/*---------------------*中间分割线 begin*---------------------*/
		flatroof_xiangxi_image = new ImageView(context);
		flatroof_xiangxi_image.setId(17);
		// Divider between the header and the post: 13dp tall, inset 10dp left and right, and
		// placed below the whole header row by id.
		RelativeLayout.LayoutParams flatroof_xiangxi_line_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 13)*pro));
		flatroof_xiangxi_line_params.addRule(RelativeLayout.BELOW, flatroof_xiangxi_lin1.getId());
		flatroof_xiangxi_line_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, (int)(DensityUtil.dip2px(context, 10)*pro), 0);
		flatroof_xiangxi_image.setLayoutParams(flatroof_xiangxi_line_params);
		flatroof_xiangxi_image.setImageResource(R.drawable.back_flatroof_arrow);
		// FIT_XY stretches the drawable to the full width and the 13dp height, ignoring its aspect
		// ratio.
		flatroof_xiangxi_image.setScaleType(ImageView.ScaleType.FIT_XY);
		relativelayout6.addView(flatroof_xiangxi_image);
		
		/*---------------------*中间分割线 end*---------------------*/
		
		/*---------------------晒台详情------------------*/
		flatroof_xiangxi_rela1 = new RelativeLayout(context);
		flatroof_xiangxi_rela1.setId(18);
		RelativeLayout.LayoutParams flatroof_xiangxi_rela1_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The post block sits below the divider with the same 10dp side insets, so its background
		// lines up with the divider above and the footer strip below.
		flatroof_xiangxi_rela1_params.addRule(RelativeLayout.BELOW, flatroof_xiangxi_image.getId());
		flatroof_xiangxi_rela1_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, (int)(DensityUtil.dip2px(context, 10)*pro), 0);
		// This background is continued by the footer strip's own bottom drawable, placed directly
		// beneath this block.
		flatroof_xiangxi_rela1.setBackgroundResource(R.drawable.back_flatroof_act);
		flatroof_xiangxi_rela1.setLayoutParams(flatroof_xiangxi_rela1_params);
		relativelayout6.addView(flatroof_xiangxi_rela1);
		
		flatroof_xiangxi_content = new TextView(context);
		flatroof_xiangxi_content.setId(19);
		RelativeLayout.LayoutParams flatroof_xiangxi_content_params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		flatroof_xiangxi_content_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 5)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 5)*pro));
		flatroof_xiangxi_content.setLayoutParams(flatroof_xiangxi_content_params);
		flatroof_xiangxi_content.setTextSize((int)(13*pro));
		flatroof_xiangxi_content.setTextColor(context.getResources().getColor(R.color.black));
		flatroof_xiangxi_rela1.addView(flatroof_xiangxi_content);
		
		flatroof_xiangxi_lianjie = new ImageView(context);
		flatroof_xiangxi_lianjie.setId(20);
		RelativeLayout.LayoutParams flatroof_xiangxi_lianjie_params = new LayoutParams((int)(DensityUtil.dip2px(context, 80)*pro), (int)(DensityUtil.dip2px(context, 23)*pro));
		// The link button goes under the post text. Because the block's height wraps its content,
		// longer text pushes the button, the picture and everything after them further down.
		flatroof_xiangxi_lianjie_params.addRule(RelativeLayout.BELOW, flatroof_xiangxi_content.getId());
		flatroof_xiangxi_lianjie_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, 0, 0);
		flatroof_xiangxi_lianjie.setLayoutParams(flatroof_xiangxi_lianjie_params);
		flatroof_xiangxi_lianjie.setImageResource(R.drawable.act_btn_actxiangxi);
		// FIT_XY stretches the button image to exactly 80dp by 23dp.
		flatroof_xiangxi_lianjie.setScaleType(ImageView.ScaleType.FIT_XY);
		flatroof_xiangxi_rela1.addView(flatroof_xiangxi_lianjie);
		flatroof_xiangxi_pic = new ImageView(context);
		flatroof_xiangxi_pic.setId(21);
		// The picture's height is fixed at 90dp while its width wraps the image, and its 5dp
		// bottom margin leaves space before the block's lower edge.
		RelativeLayout.LayoutParams flatroof_xiangxi_pic_params = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(DensityUtil.dip2px(context, 90)*pro));
		flatroof_xiangxi_pic_params.addRule(RelativeLayout.BELOW,flatroof_xiangxi_lianjie.getId());
		flatroof_xiangxi_pic_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 5)*pro));
		flatroof_xiangxi_pic.setLayoutParams(flatroof_xiangxi_pic_params);
		// FIT_START scales the image to fit inside the 90dp area, keeps its aspect ratio and
		// aligns it to the top-left.
		flatroof_xiangxi_pic.setScaleType(ImageView.ScaleType.FIT_START);
		flatroof_xiangxi_rela1.addView(flatroof_xiangxi_pic);
		
		
		flatroof_xiangxi_rela2 = new RelativeLayout(context);
		flatroof_xiangxi_rela2.setId(22);
		// Footer strip: a fixed 25dp height directly under the post block, with the same 10dp side
		// insets.
		RelativeLayout.LayoutParams flatroof_xiangxi_rela2_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 25)*pro));
		flatroof_xiangxi_rela2_params.addRule(RelativeLayout.BELOW,flatroof_xiangxi_rela1.getId());
		flatroof_xiangxi_rela2_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		flatroof_xiangxi_rela2_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, (int)(DensityUtil.dip2px(context, 10)*pro), 0);
		flatroof_xiangxi_rela2.setBackgroundResource(R.drawable.back_flatroof_act_bottom);
		flatroof_xiangxi_rela2.setLayoutParams(flatroof_xiangxi_rela2_params);
		relativelayout6.addView(flatroof_xiangxi_rela2);
		
		flatroof_xiangxi_address = new LinearLayout(context);
		flatroof_xiangxi_address.setId(23);
		RelativeLayout.LayoutParams flatroof_xiangxi_address_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		flatroof_xiangxi_address_params.addRule(RelativeLayout.CENTER_VERTICAL);
		flatroof_xiangxi_address_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, 0, 0);
		flatroof_xiangxi_address.setLayoutParams(flatroof_xiangxi_address_params);
		flatroof_xiangxi_address.setOrientation(LinearLayout.HORIZONTAL);
		flatroof_xiangxi_rela2.addView(flatroof_xiangxi_address);
		
		flatroof_xiangxi_address_iv = new ImageView(context);
		flatroof_xiangxi_address_iv.setId(24);
		// Each footer icon is a 10dp square with weight 0, centred vertically against the text
		// beside it.
		LinearLayout.LayoutParams flatroof_xiangxi_address_iv_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro),0);
		flatroof_xiangxi_address_iv_params.gravity = Gravity.CENTER_VERTICAL;
		flatroof_xiangxi_address_iv.setLayoutParams(flatroof_xiangxi_address_iv_params);
		flatroof_xiangxi_address_iv.setImageResource(R.drawable.activityxiangxi_iv_address);
		flatroof_xiangxi_address.addView(flatroof_xiangxi_address_iv);
		
		flatroof_xiangxi_address_tv = new TextView(context);
		flatroof_xiangxi_address_tv.setId(25);
		LinearLayout.LayoutParams flatroof_xiangxi_address_tv_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 90)*pro), LayoutParams.WRAP_CONTENT,0);
		flatroof_xiangxi_address_tv_params.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
		flatroof_xiangxi_address_tv.setLayoutParams(flatroof_xiangxi_address_tv_params);
		flatroof_xiangxi_address_tv.setTextSize((int)(10*pro));
		flatroof_xiangxi_address_tv.setTextColor(context.getResources().getColor(R.color.text_film));
		// Single line with an end ellipsis inside a fixed 90dp width, so a long address is cut off
		// with an ellipsis and never wraps to a second line that the 25dp strip could not hold.
		flatroof_xiangxi_address_tv.setSingleLine(true);
		flatroof_xiangxi_address_tv.setEllipsize(TextUtils.TruncateAt.END);
		flatroof_xiangxi_address.addView(flatroof_xiangxi_address_tv);
		
		flatroof_xiangxi_actcontent = new LinearLayout(context);
		flatroof_xiangxi_actcontent.setId(26);
		RelativeLayout.LayoutParams flatroof_xiangxi_actcontent_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Placed right of the address group by id, with a 10dp gap. The address group has a fixed
		// width, so this pair starts about 125dp from the strip's left edge (10 margin + 10 icon +
		// 5 gap + 90 text + 10 gap) whatever the address length.
		flatroof_xiangxi_actcontent_params.addRule(RelativeLayout.RIGHT_OF, flatroof_xiangxi_address.getId());
		flatroof_xiangxi_actcontent_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, 0, 0);
		flatroof_xiangxi_actcontent_params.addRule(RelativeLayout.CENTER_VERTICAL);
		flatroof_xiangxi_actcontent.setLayoutParams(flatroof_xiangxi_actcontent_params);
		flatroof_xiangxi_actcontent.setOrientation(LinearLayout.HORIZONTAL);
		flatroof_xiangxi_rela2.addView(flatroof_xiangxi_actcontent);
		
		imageview27 = new ImageView(context);
		imageview27.setId(27);
		LinearLayout.LayoutParams imageview27_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro),0);
		imageview27_params.gravity = Gravity.CENTER_VERTICAL;
		imageview27.setLayoutParams(imageview27_params);
		imageview27.setImageResource(R.drawable.tv_flatroof_eye);
		flatroof_xiangxi_actcontent.addView(imageview27);
		
		flatroof_xiangxi_actcontent_tv = new TextView(context);
		flatroof_xiangxi_actcontent_tv.setId(28);
		// The view-count text has a fixed 100dp width, one line and an end ellipsis, like the
		// address.
		LinearLayout.LayoutParams flatroof_xiangxi_actcontent_tv_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 100)*pro), LayoutParams.WRAP_CONTENT,0);
		flatroof_xiangxi_actcontent_tv_params.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
		flatroof_xiangxi_actcontent_tv.setLayoutParams(flatroof_xiangxi_actcontent_tv_params);
		flatroof_xiangxi_actcontent_tv.setTextSize((int)(10*pro));
		flatroof_xiangxi_actcontent_tv.setTextColor(context.getResources().getColor(R.color.text_film));
		flatroof_xiangxi_actcontent_tv.setSingleLine(true);
		flatroof_xiangxi_actcontent_tv.setEllipsize(TextUtils.TruncateAt.END);
		flatroof_xiangxi_actcontent.addView(flatroof_xiangxi_actcontent_tv);
		
		linearlayout29 = new LinearLayout(context);
		linearlayout29.setId(29);
		RelativeLayout.LayoutParams linearlayout29_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The message-count pair is pinned to the strip's right edge with a 10dp inset,
		// independent of the two left-hand pairs.
		linearlayout29_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		linearlayout29_params.addRule(RelativeLayout.CENTER_VERTICAL);
		linearlayout29_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 10)*pro), 0);
		linearlayout29.setLayoutParams(linearlayout29_params);
		linearlayout29.setOrientation(LinearLayout.HORIZONTAL);
		flatroof_xiangxi_rela2.addView(linearlayout29);
		
		
		imageview30 = new ImageView(context);
		imageview30.setId(30);
		LinearLayout.LayoutParams imageview30_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro),0);
		imageview30_params.gravity = Gravity.CENTER_VERTICAL;
		imageview30.setLayoutParams(imageview30_params);
		imageview30.setImageResource(R.drawable.tv_flatroof_message);
		linearlayout29.addView(imageview30);
		
		flatroof_xiangxi_actmessage_tv = new TextView(context);
		flatroof_xiangxi_actmessage_tv.setId(31);
		LinearLayout.LayoutParams flatroof_xiangxi_actmessage_tv_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0);
		flatroof_xiangxi_actmessage_tv_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, 0, 0);
		flatroof_xiangxi_actmessage_tv.setLayoutParams(flatroof_xiangxi_actmessage_tv_params);
		flatroof_xiangxi_actmessage_tv.setTextSize((int)(10*pro));
		flatroof_xiangxi_actmessage_tv.setTextColor(context.getResources().getColor(R.color.text_film));
		linearlayout29.addView(flatroof_xiangxi_actmessage_tv);

		/*---------------------评论列表------------------*/
		news_xiangxi_listRela = new RelativeLayout(context);
		news_xiangxi_listRela.setId(32);
		RelativeLayout.LayoutParams news_xiangxi_listRela_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The comment section follows the footer strip by id, 20dp lower. As the body's last
		// section, its height wraps the list and the load-more row.
		news_xiangxi_listRela_params.addRule(RelativeLayout.BELOW, flatroof_xiangxi_rela2.getId());
		news_xiangxi_listRela_params.setMargins(0, (int)(DensityUtil.dip2px(context, 20)*pro), 0, 0);
		news_xiangxi_listRela.setLayoutParams(news_xiangxi_listRela_params);
		relativelayout6.addView(news_xiangxi_listRela);
		
		flatroof_xiangxi_arrow = new ImageView(context);
		flatroof_xiangxi_arrow.setId(33);
		// FIT_START keeps the line drawable's proportions at the top-left. There is no placement
		// rule, so it starts 10dp below the section's top.
		RelativeLayout.LayoutParams flatroof_xiangxi_arrow_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		flatroof_xiangxi_arrow_params.setMargins(0, (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
		flatroof_xiangxi_arrow.setLayoutParams(flatroof_xiangxi_arrow_params);

		flatroof_xiangxi_arrow.setImageResource(R.drawable.myletter_detail_line);
		flatroof_xiangxi_arrow.setScaleType(ImageView.ScaleType.FIT_START);
		news_xiangxi_listRela.addView(flatroof_xiangxi_arrow);
		
		imageview34 = new ImageView(context);
		imageview34.setId(34);
		// This 50dp by 25dp image has no placement rule, so it sits at the section's top-left,
		// 10dp in from the left, over the start of the line image added before it.
		RelativeLayout.LayoutParams imageview34_params = new LayoutParams((int)(DensityUtil.dip2px(context, 50)*pro), (int)(DensityUtil.dip2px(context, 25)*pro));
		imageview34_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, 0, 0);
		imageview34.setLayoutParams(imageview34_params);
		imageview34.setImageResource(R.drawable.flatroof_back_comment1);
		news_xiangxi_listRela.addView(imageview34);
		

		flatroof_xiangxi_listview = new MyListView(context, null);
		flatroof_xiangxi_listview.setId(35);
		LayoutParams flatroof_xiangxi_listview_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The list goes under the line image by id, with 10dp insets on the top and sides. Its
		// height wraps its content, so how many rows appear inside the scroll body depends on how
		// MyListView measures itself.
		flatroof_xiangxi_listview_params.addRule(RelativeLayout.BELOW, flatroof_xiangxi_arrow.getId());
		flatroof_xiangxi_listview_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), 0);
		flatroof_xiangxi_listview.setLayoutParams(flatroof_xiangxi_listview_params);
		// getResources() here is this view's own and comes from the same context; the drawable is
		// drawn between the rows.
		flatroof_xiangxi_listview.setDivider(getResources().getDrawable(R.drawable.actxiangxi_comment_hor));
		// A transparent cache colour hint (parseColor of #00000000 is 0) stops the list from
		// filling its background with a solid colour while scrolling, so the root background stays
		// visible behind the rows.
		flatroof_xiangxi_listview.setCacheColorHint(Color.parseColor("#00000000"));
		news_xiangxi_listRela.addView(flatroof_xiangxi_listview);
		
		flatroof_xiangxi__more = new RelativeLayout(context);
		flatroof_xiangxi__more.setId(36);
		LayoutParams flatroof_xiangxi__more_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 50)*pro));
		// The 50dp load-more row sits under the list with 20dp of space below it, and its text is
		// centred in the row.
		flatroof_xiangxi__more_params.addRule(RelativeLayout.BELOW, flatroof_xiangxi_listview.getId());
		flatroof_xiangxi__more_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		flatroof_xiangxi__more_params.setMargins(0, 0, 0, (int)(DensityUtil.dip2px(context, 20)*pro));
		flatroof_xiangxi__more.setLayoutParams(flatroof_xiangxi__more_params);
		news_xiangxi_listRela.addView(flatroof_xiangxi__more);
		
		flatroof_xiangxi_more_tv = new TextView(context);
		flatroof_xiangxi_more_tv.setId(37);
		RelativeLayout.LayoutParams flatroof_xiangxi_more_tv_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		flatroof_xiangxi_more_tv_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		flatroof_xiangxi_more_tv.setLayoutParams(flatroof_xiangxi_more_tv_params);
		flatroof_xiangxi_more_tv.setTextSize((int)(16*pro));
		flatroof_xiangxi_more_tv.setTextColor(context.getResources().getColor(R.color.text_blue));
		flatroof_xiangxi_more_tv.setText("查看更多评论");
		flatroof_xiangxi__more.addView(flatroof_xiangxi_more_tv);
		
		/*---------------------*底部操作 begin*---------------------*/
		linearlayout38 = new LinearLayout(context);
		linearlayout38.setId(38);
		// Bottom bar: 55dp high and aligned to the root's bottom, matching the scroll view's 55dp
		// bottom margin.
		LayoutParams linearlayout38_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 55)*pro));
		linearlayout38_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The bar and both separators use the same menu colour as their background, so the
		// separators' images draw over a matching fill.
		linearlayout38.setBackgroundColor(context.getResources().getColor(R.color.menu));
		linearlayout38.setLayoutParams(linearlayout38_params);
		linearlayout38.setOrientation(LinearLayout.HORIZONTAL);
		this.addView(linearlayout38);
		
		flatroof_xiangxi_reset = new LinearLayout(context);
		flatroof_xiangxi_reset.setId(39);
		// All three action columns are FILL_PARENT with weight 1, and the separators have fixed
		// widths. LinearLayout therefore gives each column the bar width minus the separators,
		// divided by three: a 480px bar with two 4px separators gives columns of (480 - 8) / 3,
		// about 157px.
		LinearLayout.LayoutParams flatroof_xiangxi_reset_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,1);
		flatroof_xiangxi_reset.setLayoutParams(flatroof_xiangxi_reset_params);
		flatroof_xiangxi_reset.setOrientation(LinearLayout.VERTICAL);
		linearlayout38.addView(flatroof_xiangxi_reset);
		
		actxiangxi_join = new ImageView(context);
		actxiangxi_join.setId(40);
		// Each column stacks a 20dp icon, 10dp below the bar's top, over its label, and both are
		// centred horizontally.
		LinearLayout.LayoutParams actxiangxi_join_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 20)*pro), (int)(DensityUtil.dip2px(context, 20)*pro),0);
		actxiangxi_join_params.gravity = Gravity.CENTER_HORIZONTAL;
		actxiangxi_join_params.setMargins(0, (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
		actxiangxi_join.setLayoutParams(actxiangxi_join_params);
		actxiangxi_join.setImageResource(R.drawable.flatroof_iv_reset);
		flatroof_xiangxi_reset.addView(actxiangxi_join);
		
		textview41 = new TextView(context);
		textview41.setId(41);
		LinearLayout.LayoutParams textview41_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0);
		textview41_params.gravity = Gravity.CENTER_HORIZONTAL;
		textview41.setLayoutParams(textview41_params);
		textview41.setTextSize((int)(12*pro));
		textview41.setTextColor(context.getResources().getColor(R.color.white));
		textview41.setText("刷新");
		flatroof_xiangxi_reset.addView(textview41);
		
		imageview42 = new ImageView(context);
		imageview42.setId(42);
		// Separator: 2dp wide and 25dp tall, vertically centred, with FIT_XY stretching the
		// drawable to exactly that size.
		LinearLayout.LayoutParams imageview42_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 2)*pro), (int)(DensityUtil.dip2px(context, 25)*pro),0);
		imageview42_params.gravity = Gravity.CENTER_VERTICAL;
		imageview42.setBackgroundColor(context.getResources().getColor(R.color.menu));
		imageview42.setLayoutParams(imageview42_params);
		imageview42.setImageResource(R.drawable.activitylist_ver);
		imageview42.setScaleType(ImageView.ScaleType.FIT_XY);
		linearlayout38.addView(imageview42);
		flatroof_xiangxi_writecomment = new LinearLayout(context);
		flatroof_xiangxi_writecomment.setId(43);
		// Middle column, built the same way as the first: weight 1, vertical, icon then label.
		LinearLayout.LayoutParams flatroof_xiangxi_writecomment_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
		flatroof_xiangxi_writecomment.setLayoutParams(flatroof_xiangxi_writecomment_params);
		flatroof_xiangxi_writecomment.setOrientation(LinearLayout.VERTICAL);
		linearlayout38.addView(flatroof_xiangxi_writecomment);
		
		imageview44 = new ImageView(context);
		imageview44.setId(44);
		LinearLayout.LayoutParams imageview44_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 20)*pro), (int)(DensityUtil.dip2px(context, 20)*pro),0);
		imageview44_params.gravity = Gravity.CENTER_HORIZONTAL;
		imageview44_params.setMargins(0, (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
		imageview44.setLayoutParams(imageview44_params);
		imageview44.setImageResource(R.drawable.flatroof_iv_comment);
		flatroof_xiangxi_writecomment.addView(imageview44);
		
		textview45 = new TextView(context);
		textview45.setId(45);
		LinearLayout.LayoutParams textview45_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0);
		textview45_params.gravity = Gravity.CENTER_HORIZONTAL;
		textview45.setLayoutParams(textview45_params);
		textview45.setTextSize((int)(12*pro));
		textview45.setTextColor(context.getResources().getColor(R.color.white));
		textview45.setText("写评论");
		flatroof_xiangxi_writecomment.addView(textview45);
		imageview46 = new ImageView(context);
		imageview46.setId(46);
		LinearLayout.LayoutParams imageview46_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 2)*pro), (int)(DensityUtil.dip2px(context, 25)*pro),0);
		imageview46_params.gravity = Gravity.CENTER_VERTICAL;
		imageview46.setBackgroundColor(context.getResources().getColor(R.color.menu));
		imageview46.setLayoutParams(imageview46_params);
		imageview46.setImageResource(R.drawable.activitylist_ver);
		imageview46.setScaleType(ImageView.ScaleType.FIT_XY);
		linearlayout38.addView(imageview46);
		flatroof_xiangxi_share = new LinearLayout(context);
		flatroof_xiangxi_share.setId(47);
		// Right column, with the same weight-1 structure as the other two.
		LinearLayout.LayoutParams flatroof_xiangxi_share_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,1);
		flatroof_xiangxi_share.setLayoutParams(flatroof_xiangxi_share_params);
		flatroof_xiangxi_share.setOrientation(LinearLayout.VERTICAL);
		linearlayout38.addView(flatroof_xiangxi_share);
		
		actxiangxi_share = new ImageView(context);
		actxiangxi_share.setId(48);
		LinearLayout.LayoutParams actxiangxi_share_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 20)*pro), (int)(DensityUtil.dip2px(context, 20)*pro),0);
		actxiangxi_share_params.gravity = Gravity.CENTER_HORIZONTAL;
		actxiangxi_share_params.setMargins(0, (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
		actxiangxi_share.setLayoutParams(actxiangxi_share_params);
		actxiangxi_share.setImageResource(R.drawable.flatroof_iv_share);
		flatroof_xiangxi_share.addView(actxiangxi_share);
		
		textview49 = new TextView(context);
		textview49.setId(49);
		LinearLayout.LayoutParams textview49_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0);
		textview49_params.gravity = Gravity.CENTER_HORIZONTAL;
		textview49.setLayoutParams(textview49_params);
		textview49.setTextSize((int)(12*pro));
		textview49.setTextColor(context.getResources().getColor(R.color.white));
		textview49.setText("分享");
		flatroof_xiangxi_share.addView(textview49);
		
		/*---------------------*底部操作 end*---------------------*/
		flatroof_xiangxi_bigimage = new RelativeLayout(context);
		flatroof_xiangxi_bigimage.setId(50);
		RelativeLayout.LayoutParams flatroof_xiangxi_bigimage_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Created GONE, so it takes no space and draws nothing until code makes it visible.
		flatroof_xiangxi_bigimage.setVisibility(View.GONE);
		flatroof_xiangxi_bigimage.setBackgroundResource(R.drawable.dial_telephone_back);
		flatroof_xiangxi_bigimage.setLayoutParams(flatroof_xiangxi_bigimage_params);
		// Added after the bottom bar, so as a later child it draws above the title bar, the scroll
		// body and the bottom bar.
		this.addView(flatroof_xiangxi_bigimage);
			
		flatroof_xiangxi_bigimage_iv = new ImageView(context);
		flatroof_xiangxi_bigimage_iv.setId(51);
		RelativeLayout.LayoutParams flatroof_xiangxi_bigimage_iv_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		flatroof_xiangxi_bigimage_iv_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The image is centred with 50dp side insets. With a MATCH_PARENT width and a wrapped
		// height, its width is the root width minus 100dp.
		flatroof_xiangxi_bigimage_iv_params.setMargins((int)(DensityUtil.dip2px(context, 50)*pro), 0, (int)(DensityUtil.dip2px(context, 50)*pro), 0);
		flatroof_xiangxi_bigimage_iv.setLayoutParams(flatroof_xiangxi_bigimage_iv_params);
		flatroof_xiangxi_bigimage.addView(flatroof_xiangxi_bigimage_iv);

		imageview52 = new ImageView(context);
		imageview52.setId(52);
		// Shadow: a 3dp image across the full width, placed 45dp down so it lies just under the
		// title bar.
		RelativeLayout.LayoutParams imageview52_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 3)*pro));
		imageview52_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		imageview52.setLayoutParams(imageview52_params);
		imageview52.setImageResource(R.drawable.title_shadow);
		// Added last, so it draws over the scroll content, the overlay and every other child,
		// giving the scrolled body a shadow edge beneath the title bar.
		this.addView(imageview52);
	}

}
