/*
 * Builds the whole profile page as a view tree in code, with no XML inflation: a fixed title bar
 * across the top, a scroll view filling the space below it, and a shadow strip drawn over the seam
 * between them. All the work happens in the constructor, which creates each child, gives it a
 * hand-picked integer id, sizes it with DensityUtil.dip2px scaled by the pro factor, and attaches
 * it to its parent. Inside the scroll view, a vertical LinearLayout stacks a user header first:
 * avatar, name, a club row and a club icon grid. Below the header come nine menu rows that share
 * one layout, separated by ten thin dividers. The children are kept in public fields so that code
 * outside the class can reach them after construction.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.RoundImageView;

/**
 * 我的
 * 
 */
public class Mine extends RelativeLayout {
	/**
	 * Keeps the Context passed to the constructor. The constructor itself works with its
	 * parameter, which is the same object.
	 */
	private Context context;

	/**
	 * Scale factor applied on top of dip2px to every size, margin and text size. The default of 1
	 * is replaced by the constructor argument before any view is built.
	 */
	float pro = 1;
	// 布局文件TitleBar
	public RelativeLayout relativeLayout1; // 标题布局
	public TextView textview3; // 标题
	/**
	 * Button at the right end of the title bar, 54 by 45 dp before scaling. It shows the
	 * btn_title_more background and has no text.
	 */
	public Button btn_title_install;

	/**
	 * Scroll area between the bottom of the title bar and a 50 dp strip left free at the bottom of
	 * the page. Its single child is linearlayout6.
	 */
	public ScrollView scrollview5;
	/**
	 * Vertical column inside the scroll view. It holds the header and every divider and menu row,
	 * in the exact order they are added.
	 */
	public LinearLayout linearlayout6;

	/**
	 * Header row at the top of the column. The avatar frame sits at its left and the name and club
	 * block to the right of it.
	 */
	public RelativeLayout rela01;
	/**
	 * Avatar frame, 80 by 80 dp scaled. It holds the round avatar and, on top of it, the head_back
	 * image.
	 */
	public RelativeLayout line02;
	public RoundImageView mine_head_iv;
	public ImageView imageview10;

	/**
	 * Name and club block, positioned relative to the avatar frame by an id-based rule.
	 */
	public RelativeLayout lin01;
	public TextView mine_username;
	/**
	 * Club row with a small icon and a gray hint line. It uses the same BELOW anchor as the club
	 * grid.
	 */
	public RelativeLayout mine_club_back;
	public ImageView mine_club_back_iv;
	public TextView textview15;
	/**
	 * Five-column club icon grid under the name. Its height is scaled by MyApplication.pro_height
	 * rather than by pro.
	 */
	public GridView mine_clubicon_gridview;

	/**
	 * First divider, the only one drawn with mine_line1. Every later divider uses mine_line2, and
	 * the last one, imageview63, also carries a bottom margin.
	 */
	public ImageView imageview17;

	/**
	 * Every menu row has the same shape: a RelativeLayout holding an icon at the left, a label and
	 * an arrow at the right.
	 */
	public RelativeLayout mine_scan;// 扫一扫
	public ImageView imageview19;
	public TextView textview20;
	public ImageView imageview21;

	public ImageView imageview22;

	public RelativeLayout mine_mydynamic;// 我的动态
	public ImageView imageview24;
	public TextView textview25;
	public ImageView imageview26;

	public ImageView imageview27;

	public RelativeLayout mine_myactivity;// 我的活动
	public ImageView imageview29;
	public TextView textview30;
	public ImageView imageview31;

	public ImageView imageview32;

	public RelativeLayout mine_myintegral;// 我的积分
	public ImageView imageview34;
	public TextView textview35;
	public ImageView imageview36;

	public ImageView imageview37;

	public RelativeLayout mine_mycardbag;// 我的卡包
	public ImageView imageview39;
	public TextView textview40;
	public ImageView imageview41;

	public ImageView imageview42;

	public RelativeLayout mine_myclub;// 我的俱乐部
	public ImageView imageview44;
	public TextView textview45;
	public ImageView imageview46;

	public ImageView imageview47;

	public RelativeLayout mine_myfriend;// 我的好友
	public ImageView imageview49;
	public TextView textview50;
	public ImageView imageview51;

	public ImageView imageview52;

	public RelativeLayout mine_mymessage;// 我的消息
	public ImageView imageview54;
	public TextView mine_mymessage_tv;
	/**
	 * Red dot placed right after the message label. It is created with the red_point image and no
	 * visibility change here, so it shows by default.
	 */
	public ImageView mine_mymessage_new;
	public ImageView imageview57;

	public ImageView imageview58;

	public RelativeLayout mine_mylogonout;// 退出登录
	public ImageView imageview60;
	public TextView textview61;
	public ImageView imageview62;

	public ImageView imageview63;

	/**
	 * Shadow strip added straight to the root rather than to the scroll content, so it does not
	 * scroll.
	 */
	public ImageView imageview64;

	/**
	 * Builds the entire tree in one pass. The order of addView calls matters: LinearLayout stacks
	 * children in the order they are added, and RelativeLayout draws later children over earlier
	 * ones where they overlap. With pro at 0, every scaled dimension truncates to 0 px and every
	 * scaled text size to 0.
	 */
	public Mine(Context context, float pro) {
		super(context);
		this.context = context;
		this.pro = pro;

		// 父布局设置
		this.setId(1);
		// The root uses the back drawable as its background. The club grid's selector reuses the
		// same drawable further down.
		this.setBackgroundResource(R.drawable.back);

		// TITLE布局设置
		relativeLayout1 = new RelativeLayout(context);
		// Ids run by hand from 1 to 64 in creation order, one per view, so each id is distinct
		// within this tree. The RIGHT_OF and BELOW rules below look up siblings through getId(),
		// so a view's id must be set before another view's rule reads it.
		relativeLayout1.setId(2);
		// Every size follows the pattern (int)(dip2px(n) * pro), truncated rather than rounded.
		// For example, if dip2px returned 90 for 45 dp and pro were 1.5, the bar would be (int)(90
		// * 1.5) = 135 px high.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 45) * pro));
		relativeLayout1.setLayoutParams(params);
		// First child of the root. No rule in the root points at it; it takes the default top-left
		// place, and its height is what the scroll view and shadow margins match.
		this.addView(relativeLayout1);

		// 标题TEXT
		textview3 = new TextView(context);
		textview3.setId(3);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		params.setMargins(0, (int) (DensityUtil.dip2px(context, 12) * pro), 0, 0);
		textview3.setLayoutParams(params);
		// setTextSize takes sp, and the int cast truncates first. With pro 0.9, for example, 22 *
		// 0.9 = 19.8 becomes 19 sp rather than 20.
		textview3.setTextSize((int) (22 * pro));
		textview3.setTextColor(context.getResources().getColor(R.color.text_red));
		textview3.setText("我的");
		relativeLayout1.addView(textview3);

		// 控制按钮
		btn_title_install = new Button(context);
		btn_title_install.setId(4);
		RelativeLayout.LayoutParams btn_title_install_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 54) * pro), (int) (DensityUtil.dip2px(context, 45) * pro));
		// The button's height uses the same expression as the bar's height, so it spans the bar
		// exactly. CENTER_VERTICAL only has an effect if one of the two expressions is changed.
		btn_title_install_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		btn_title_install_params.addRule(RelativeLayout.CENTER_VERTICAL);
		btn_title_install_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 5) * pro), 0);
		btn_title_install.setBackgroundResource(R.drawable.btn_title_more);
		btn_title_install.setLayoutParams(btn_title_install_params);
		relativeLayout1.addView(btn_title_install);

		scrollview5 = new ScrollView(context);
		scrollview5.setId(5);

		params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The top margin equals the title bar height, so scrolling content begins at the bar's
		// bottom edge instead of under it. The 50 dp bottom margin leaves that strip of the root
		// uncovered.
		params.setMargins(0, (int) (DensityUtil.dip2px(context, 45) * pro), 0,
				(int) (DensityUtil.dip2px(context, 50) * pro));
		scrollview5.setLayoutParams(params);
		this.addView(scrollview5);

		// ScrollView的内容布局
		linearlayout6 = new LinearLayout(context);
		linearlayout6.setId(6);

		// These params must be FrameLayout.LayoutParams because ScrollView extends FrameLayout.
		// Despite MATCH_PARENT, the column can grow taller than the viewport, because ScrollView
		// measures its child with no height limit.
		FrameLayout.LayoutParams scroll_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		linearlayout6.setLayoutParams(scroll_params);
		// The vertical orientation puts the header, dividers and rows one under another in add
		// order.
		linearlayout6.setOrientation(LinearLayout.VERTICAL);
		scrollview5.addView(linearlayout6);

		// 用户信息布局
		rela01 = new RelativeLayout(context);
		rela01.setId(7);
		// The third argument is the weight. It is 0 here and on every divider and row, so each
		// child keeps its own height instead of sharing leftover space.
		LinearLayout.LayoutParams user_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
		// Header margins are 15 dp on the left, top and bottom, and 10 dp on the right, all scaled
		// by pro.
		user_params.setMargins((int) (DensityUtil.dip2px(context, 15) * pro), (int) (DensityUtil.dip2px(context, 15) * pro),
				(int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 15) * pro));
		rela01.setLayoutParams(user_params);
		linearlayout6.addView(rela01);

		// 设置头像布局
		line02 = new RelativeLayout(context);
		line02.setId(8);
		// Fixed square frame. Its 10 dp right margin becomes the gap to the name block, because
		// that block is placed RIGHT_OF this frame.
		RelativeLayout.LayoutParams head_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 80) * pro),
				(int) (DensityUtil.dip2px(context, 80) * pro));
		head_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 10) * pro), 0);
		line02.setLayoutParams(head_params);
		rela01.addView(line02);

		// 设置头像
		mine_head_iv = new RoundImageView(context, null);
		// Built with a null attribute set, since no XML supplies attributes for this view.
		mine_head_iv.setId(9);
		RelativeLayout.LayoutParams mine_head_iv_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Inset by 2 dp on every side, so the avatar is slightly smaller than the frame. The
		// head_back image added next fills the frame fully.
		mine_head_iv_params.setMargins((int) (DensityUtil.dip2px(context, 2) * pro),
				(int) (DensityUtil.dip2px(context, 2) * pro), (int) (DensityUtil.dip2px(context, 2) * pro),
				(int) (DensityUtil.dip2px(context, 2) * pro));
		mine_head_iv.setLayoutParams(mine_head_iv_params);
		line02.addView(mine_head_iv);

		imageview10 = new ImageView(context);
		imageview10.setId(10);
		RelativeLayout.LayoutParams head_back_iv_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		imageview10.setLayoutParams(head_back_iv_params);
		imageview10.setImageResource(R.drawable.head_back);
		// Added after the avatar inside the same frame, so head_back draws on top of the avatar
		// across the whole 80 dp square.
		line02.addView(imageview10);

		// 昵称，俱乐部信息布局
		lin01 = new RelativeLayout(context);
		lin01.setId(11);
		RelativeLayout.LayoutParams info_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// RIGHT_OF reads line02's id, 8, which was set before this rule. The MATCH_PARENT width
		// then fills what remains of the header after the frame and its margin.
		info_params.addRule(RelativeLayout.RIGHT_OF, line02.getId());
		// Centres the name and club block vertically against the 80 dp frame inside the header
		// row.
		info_params.addRule(RelativeLayout.CENTER_VERTICAL);
		lin01.setLayoutParams(info_params);
		rela01.addView(lin01);

		// 显示昵称
		mine_username = new TextView(context);
		mine_username.setId(12);
		RelativeLayout.LayoutParams mine_username_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		mine_username.setLayoutParams(mine_username_params);
		mine_username.setTextSize((int) (15 * pro));
		mine_username.setTextColor(context.getResources().getColor(R.color.black));
		// Hard-coded starting name. The field is public, so the text can be replaced after
		// construction.
		mine_username.setText("sample_user01");
		lin01.addView(mine_username);

		// 显示俱乐部
		mine_club_back = new RelativeLayout(context);
		mine_club_back.setId(13);
		RelativeLayout.LayoutParams mine_club_back_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Placed BELOW the name with a 5 dp top gap and a 20 dp right margin.
		mine_club_back_params.addRule(RelativeLayout.BELOW, mine_username.getId());
		mine_club_back_params.setMargins(0, (int) (DensityUtil.dip2px(context, 5) * pro),
				(int) (DensityUtil.dip2px(context, 20) * pro), 0);
		mine_club_back.setLayoutParams(mine_club_back_params);
		lin01.addView(mine_club_back);

		mine_club_back_iv = new ImageView(context);
		mine_club_back_iv.setId(14);
		RelativeLayout.LayoutParams mine_club_back_iv_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 30) * pro), (int) (DensityUtil.dip2px(context, 30) * pro));
		mine_club_back_iv_params.addRule(RelativeLayout.CENTER_VERTICAL);
		mine_club_back_iv.setLayoutParams(mine_club_back_iv_params);
		mine_club_back_iv.setImageResource(R.drawable.mine_clubback);
		mine_club_back.addView(mine_club_back_iv);

		textview15 = new TextView(context);
		textview15.setId(15);
		RelativeLayout.LayoutParams club_hint_text_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The hint text sits RIGHT_OF the club icon (id 14) with a 10 dp gap. Both are vertically
		// centred in the club row.
		club_hint_text_params.addRule(RelativeLayout.RIGHT_OF, mine_club_back_iv.getId());
		club_hint_text_params.addRule(RelativeLayout.CENTER_VERTICAL);
		club_hint_text_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
		textview15.setLayoutParams(club_hint_text_params);
		// Smallest text on the page. With pro 1.25, for example, 10 * 1.25 = 12.5 truncates to 12
		// sp.
		textview15.setTextSize((int) (10 * pro));
		textview15.setTextColor(context.getResources().getColor(R.color.text_gray));
		textview15.setText("您还没有加入俱乐部");
		mine_club_back.addView(textview15);

		// GridView显示俱乐部图标
		mine_clubicon_gridview = new GridView(context);
		mine_clubicon_gridview.setId(16);
		RelativeLayout.LayoutParams mine_clubicon_gridview_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 400) * MyApplication.pro_height));
		// Anchored BELOW the name exactly like the club row, so both begin at the same y inside
		// the name and club block. The grid is added later, so it draws over the club row where
		// the two overlap.
		mine_clubicon_gridview_params.addRule(RelativeLayout.BELOW, mine_username.getId());
		mine_clubicon_gridview.setGravity(Gravity.CENTER);
		mine_clubicon_gridview.setLayoutParams(mine_clubicon_gridview_params);
		// Five columns, with cell content centred by the gravity set above.
		mine_clubicon_gridview.setNumColumns(5);
		// The selector uses the same back drawable as the page background.
		mine_clubicon_gridview.setSelector(R.drawable.back);
		lin01.addView(mine_clubicon_gridview);

		// 第一条分割线
		imageview17 = new ImageView(context);
		imageview17.setId(17);
		// Full-width divider 2 dp high, with weight 0, placed between the header and the first
		// row.
		LinearLayout.LayoutParams divider_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 2) * pro), 0);
		imageview17.setLayoutParams(divider_params);
		imageview17.setImageResource(R.drawable.mine_line1);
		linearlayout6.addView(imageview17);

		// 扫一扫
		mine_scan = new RelativeLayout(context);
		mine_scan.setId(18);
		// Each row is 50 dp high with 10 dp side margins, scaled. All nine rows repeat these
		// numbers so their edges line up.
		LinearLayout.LayoutParams mine_scan_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 50) * pro), 0);
		mine_scan_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		// Every row gets the mine_onlin_back background. The dividers between rows carry no
		// background.
		mine_scan.setBackgroundResource(R.drawable.mine_onlin_back);
		mine_scan.setLayoutParams(mine_scan_params);
		linearlayout6.addView(mine_scan);

		imageview19 = new ImageView(context);
		imageview19.setId(19);
		RelativeLayout.LayoutParams iconscan_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 30) * pro),
				(int) (DensityUtil.dip2px(context, 30) * pro));
		iconscan_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// The icon is 30 by 30 dp, 12 dp in from the row's left edge, and vertically centred.
		iconscan_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		imageview19.setLayoutParams(iconscan_params);
		imageview19.setImageResource(R.drawable.camera);
		mine_scan.addView(imageview19);

		textview20 = new TextView(context);
		textview20.setId(20);
		RelativeLayout.LayoutParams labelscan_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		labelscan_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// The label is placed by an 80 dp left margin, not by RIGHT_OF the icon, so its x stays
		// fixed even if the icon is resized. With a 12 dp margin and a 30 dp icon, that leaves 38
		// dp between icon and text before scaling.
		labelscan_params.setMargins((int) (DensityUtil.dip2px(context, 80) * pro), 0, 0, 0);
		textview20.setLayoutParams(labelscan_params);
		// Row labels use 17 * pro, truncated. With pro 1.5, for example, 25.5 becomes 25 sp.
		textview20.setTextSize((int) (17 * pro));
		textview20.setTextColor(context.getResources().getColor(R.color.black));
		textview20.setText("扫一扫");
		mine_scan.addView(textview20);

		imageview21 = new ImageView(context);
		imageview21.setId(21);
		RelativeLayout.LayoutParams arrowscan_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 20) * pro));
		// The arrow is 10 by 20 dp, aligned to the row's right edge with a 15 dp margin, and
		// vertically centred.
		arrowscan_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowscan_params.addRule(RelativeLayout.CENTER_VERTICAL);
		arrowscan_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview21.setLayoutParams(arrowscan_params);
		imageview21.setImageResource(R.drawable.mine_arrow);
		mine_scan.addView(imageview21);

		// 第二条分割线
		imageview22 = new ImageView(context);
		imageview22.setId(22);
		// Each divider gets a new params object rather than sharing one. Editing one divider's
		// margins, as the last divider does, then leaves the others in place.
		divider_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 2) * pro), 0);
		imageview22.setLayoutParams(divider_params);
		imageview22.setImageResource(R.drawable.mine_line2);
		linearlayout6.addView(imageview22);

		// 我的动态
		mine_mydynamic = new RelativeLayout(context);
		// Ids follow a five-per-row pattern: divider, row, icon, label, arrow. Here that is 22 for
		// the divider, then 23 to 26 for this row.
		mine_mydynamic.setId(23);
		LinearLayout.LayoutParams mine_mydynamic_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 50) * pro), 0);
		mine_mydynamic_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mine_mydynamic.setBackgroundResource(R.drawable.mine_onlin_back);
		mine_mydynamic.setLayoutParams(mine_mydynamic_params);
		linearlayout6.addView(mine_mydynamic);

		imageview24 = new ImageView(context);
		imageview24.setId(24);
		RelativeLayout.LayoutParams icondynamic_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 30) * pro),
				(int) (DensityUtil.dip2px(context, 30) * pro));
		icondynamic_params.addRule(RelativeLayout.CENTER_VERTICAL);
		icondynamic_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		imageview24.setLayoutParams(icondynamic_params);
		imageview24.setImageResource(R.drawable.mine_mydynamic);
		mine_mydynamic.addView(imageview24);

		textview25 = new TextView(context);
		textview25.setId(25);
		RelativeLayout.LayoutParams labeldynamic_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		labeldynamic_params.addRule(RelativeLayout.CENTER_VERTICAL);
		labeldynamic_params.setMargins((int) (DensityUtil.dip2px(context, 80) * pro), 0, 0, 0);
		textview25.setLayoutParams(labeldynamic_params);
		textview25.setTextSize((int) (17 * pro));
		textview25.setTextColor(context.getResources().getColor(R.color.black));
		textview25.setText("我的动态");
		mine_mydynamic.addView(textview25);

		imageview26 = new ImageView(context);
		imageview26.setId(26);
		RelativeLayout.LayoutParams arrowdynamic_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 20) * pro));
		arrowdynamic_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowdynamic_params.addRule(RelativeLayout.CENTER_VERTICAL);
		arrowdynamic_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview26.setLayoutParams(arrowdynamic_params);
		imageview26.setImageResource(R.drawable.mine_arrow);
		mine_mydynamic.addView(imageview26);

		// 第三条分割线
		imageview27 = new ImageView(context);
		imageview27.setId(27);
		divider_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 2) * pro), 0);
		imageview27.setLayoutParams(divider_params);
		imageview27.setImageResource(R.drawable.mine_line2);
		linearlayout6.addView(imageview27);

		// 我的活动
		mine_myactivity = new RelativeLayout(context);
		// The activity row repeats the scan row's layout; only the icon drawable and label differ.
		// Its ids run from 28 to 31.
		mine_myactivity.setId(28);
		LinearLayout.LayoutParams mine_myactivity_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 50) * pro), 0);
		mine_myactivity_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mine_myactivity.setBackgroundResource(R.drawable.mine_onlin_back);
		mine_myactivity.setLayoutParams(mine_myactivity_params);
		linearlayout6.addView(mine_myactivity);

		imageview29 = new ImageView(context);
		imageview29.setId(29);
		RelativeLayout.LayoutParams iconactivity_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 30) * pro),
				(int) (DensityUtil.dip2px(context, 30) * pro));
		iconactivity_params.addRule(RelativeLayout.CENTER_VERTICAL);
		iconactivity_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		imageview29.setLayoutParams(iconactivity_params);
		imageview29.setImageResource(R.drawable.mine_myactivity);
		mine_myactivity.addView(imageview29);

		textview30 = new TextView(context);
		textview30.setId(30);
		RelativeLayout.LayoutParams labelactivity_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		labelactivity_params.addRule(RelativeLayout.CENTER_VERTICAL);
		labelactivity_params.setMargins((int) (DensityUtil.dip2px(context, 80) * pro), 0, 0, 0);
		textview30.setLayoutParams(labelactivity_params);
		textview30.setTextSize((int) (17 * pro));
		textview30.setTextColor(context.getResources().getColor(R.color.black));
		textview30.setText("我的活动");
		mine_myactivity.addView(textview30);

		imageview31 = new ImageView(context);
		imageview31.setId(31);
		RelativeLayout.LayoutParams arrowactivity_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 20) * pro));
		arrowactivity_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowactivity_params.addRule(RelativeLayout.CENTER_VERTICAL);
		arrowactivity_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview31.setLayoutParams(arrowactivity_params);
		imageview31.setImageResource(R.drawable.mine_arrow);
		mine_myactivity.addView(imageview31);

		// 第四条分割线
		imageview32 = new ImageView(context);
		imageview32.setId(32);
		divider_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 2) * pro), 0);
		imageview32.setLayoutParams(divider_params);
		imageview32.setImageResource(R.drawable.mine_line2);
		linearlayout6.addView(imageview32);

		// 我的积分
		mine_myintegral = new RelativeLayout(context);
		// The points row uses the same template with ids 33 to 36, placed after divider 32.
		mine_myintegral.setId(33);
		LinearLayout.LayoutParams mine_myintegral_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 50) * pro), 0);
		mine_myintegral_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mine_myintegral.setBackgroundResource(R.drawable.mine_onlin_back);
		mine_myintegral.setLayoutParams(mine_myintegral_params);
		linearlayout6.addView(mine_myintegral);

		imageview34 = new ImageView(context);
		imageview34.setId(34);
		RelativeLayout.LayoutParams iconintegral_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 30) * pro),
				(int) (DensityUtil.dip2px(context, 30) * pro));
		iconintegral_params.addRule(RelativeLayout.CENTER_VERTICAL);
		iconintegral_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		imageview34.setLayoutParams(iconintegral_params);
		imageview34.setImageResource(R.drawable.mine_myintegral);
		mine_myintegral.addView(imageview34);

		textview35 = new TextView(context);
		textview35.setId(35);
		RelativeLayout.LayoutParams labelintegral_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		labelintegral_params.addRule(RelativeLayout.CENTER_VERTICAL);
		labelintegral_params.setMargins((int) (DensityUtil.dip2px(context, 80) * pro), 0, 0, 0);
		textview35.setLayoutParams(labelintegral_params);
		textview35.setTextSize((int) (17 * pro));
		textview35.setTextColor(context.getResources().getColor(R.color.black));
		textview35.setText("我的积分");
		mine_myintegral.addView(textview35);

		imageview36 = new ImageView(context);
		imageview36.setId(36);
		RelativeLayout.LayoutParams arrowintegral_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 20) * pro));
		arrowintegral_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowintegral_params.addRule(RelativeLayout.CENTER_VERTICAL);
		arrowintegral_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview36.setLayoutParams(arrowintegral_params);
		imageview36.setImageResource(R.drawable.mine_arrow);
		mine_myintegral.addView(imageview36);

		// 第5条分割线
		imageview37 = new ImageView(context);
		imageview37.setId(37);
		divider_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 2) * pro), 0);
		imageview37.setLayoutParams(divider_params);
		imageview37.setImageResource(R.drawable.mine_line2);
		linearlayout6.addView(imageview37);

		// 我的卡包
		mine_mycardbag = new RelativeLayout(context);
		// The card bag row uses ids 38 to 41, placed after divider 37.
		mine_mycardbag.setId(38);
		LinearLayout.LayoutParams mine_mycardbag_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 50) * pro), 0);
		mine_mycardbag_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mine_mycardbag.setBackgroundResource(R.drawable.mine_onlin_back);
		mine_mycardbag.setLayoutParams(mine_mycardbag_params);
		linearlayout6.addView(mine_mycardbag);

		imageview39 = new ImageView(context);
		imageview39.setId(39);
		RelativeLayout.LayoutParams iconcard_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 30) * pro),
				(int) (DensityUtil.dip2px(context, 30) * pro));
		iconcard_params.addRule(RelativeLayout.CENTER_VERTICAL);
		iconcard_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		imageview39.setLayoutParams(iconcard_params);
		imageview39.setImageResource(R.drawable.mine_mycardbag);
		mine_mycardbag.addView(imageview39);

		textview40 = new TextView(context);
		textview40.setId(40);
		RelativeLayout.LayoutParams labelcard_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		labelcard_params.addRule(RelativeLayout.CENTER_VERTICAL);
		labelcard_params.setMargins((int) (DensityUtil.dip2px(context, 80) * pro), 0, 0, 0);
		textview40.setLayoutParams(labelcard_params);
		textview40.setTextSize((int) (17 * pro));
		textview40.setTextColor(context.getResources().getColor(R.color.black));
		textview40.setText("我的卡包");
		mine_mycardbag.addView(textview40);

		imageview41 = new ImageView(context);
		imageview41.setId(41);
		RelativeLayout.LayoutParams arrowcard_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 20) * pro));
		arrowcard_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowcard_params.addRule(RelativeLayout.CENTER_VERTICAL);
		arrowcard_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview41.setLayoutParams(arrowcard_params);
		imageview41.setImageResource(R.drawable.mine_arrow);
		mine_mycardbag.addView(imageview41);

		// 第六条分割线
		imageview42 = new ImageView(context);
		imageview42.setId(42);
		divider_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 2) * pro), 0);
		imageview42.setLayoutParams(divider_params);
		imageview42.setImageResource(R.drawable.mine_line2);
		linearlayout6.addView(imageview42);

		// 我的俱乐部
		mine_myclub = new RelativeLayout(context);
		// The club list row uses ids 43 to 46. It is separate from the club row and grid in the
		// header.
		mine_myclub.setId(43);
		LinearLayout.LayoutParams mine_myclub_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 50) * pro), 0);
		mine_myclub_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mine_myclub.setBackgroundResource(R.drawable.mine_onlin_back);
		mine_myclub.setLayoutParams(mine_myclub_params);
		linearlayout6.addView(mine_myclub);

		imageview44 = new ImageView(context);
		imageview44.setId(44);
		RelativeLayout.LayoutParams iconclub_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 30) * pro),
				(int) (DensityUtil.dip2px(context, 30) * pro));
		iconclub_params.addRule(RelativeLayout.CENTER_VERTICAL);
		iconclub_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		imageview44.setLayoutParams(iconclub_params);
		imageview44.setImageResource(R.drawable.mine_myclub);
		mine_myclub.addView(imageview44);

		textview45 = new TextView(context);
		textview45.setId(45);
		RelativeLayout.LayoutParams labelclub_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		labelclub_params.addRule(RelativeLayout.CENTER_VERTICAL);
		labelclub_params.setMargins((int) (DensityUtil.dip2px(context, 80) * pro), 0, 0, 0);
		textview45.setLayoutParams(labelclub_params);
		textview45.setTextSize((int) (17 * pro));
		textview45.setTextColor(context.getResources().getColor(R.color.black));
		textview45.setText("我的俱乐部");
		mine_myclub.addView(textview45);

		imageview46 = new ImageView(context);
		imageview46.setId(46);
		RelativeLayout.LayoutParams arrowclub_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 20) * pro));
		arrowclub_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowclub_params.addRule(RelativeLayout.CENTER_VERTICAL);
		arrowclub_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview46.setLayoutParams(arrowclub_params);
		imageview46.setImageResource(R.drawable.mine_arrow);
		mine_myclub.addView(imageview46);

		// 第7条分割线
		imageview47 = new ImageView(context);
		imageview47.setId(47);
		divider_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 2) * pro), 0);
		imageview47.setLayoutParams(divider_params);
		imageview47.setImageResource(R.drawable.mine_line2);
		linearlayout6.addView(imageview47);

		// 我的好友
		mine_myfriend = new RelativeLayout(context);
		// The friends row uses ids 48 to 51, placed after divider 47.
		mine_myfriend.setId(48);
		LinearLayout.LayoutParams mine_myfriend_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 50) * pro), 0);
		mine_myfriend_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mine_myfriend.setBackgroundResource(R.drawable.mine_onlin_back);
		mine_myfriend.setLayoutParams(mine_myfriend_params);
		linearlayout6.addView(mine_myfriend);

		imageview49 = new ImageView(context);
		imageview49.setId(49);
		RelativeLayout.LayoutParams iconfriend_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 30) * pro),
				(int) (DensityUtil.dip2px(context, 30) * pro));
		iconfriend_params.addRule(RelativeLayout.CENTER_VERTICAL);
		iconfriend_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		imageview49.setLayoutParams(iconfriend_params);
		imageview49.setImageResource(R.drawable.mine_myfriend);
		mine_myfriend.addView(imageview49);

		textview50 = new TextView(context);
		textview50.setId(50);
		RelativeLayout.LayoutParams labelfriend_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		labelfriend_params.addRule(RelativeLayout.CENTER_VERTICAL);
		labelfriend_params.setMargins((int) (DensityUtil.dip2px(context, 80) * pro), 0, 0, 0);
		textview50.setLayoutParams(labelfriend_params);
		textview50.setTextSize((int) (17 * pro));
		textview50.setTextColor(context.getResources().getColor(R.color.black));
		textview50.setText("我的好友");
		mine_myfriend.addView(textview50);

		imageview51 = new ImageView(context);
		imageview51.setId(51);
		RelativeLayout.LayoutParams arrowfriend_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 20) * pro));
		arrowfriend_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowfriend_params.addRule(RelativeLayout.CENTER_VERTICAL);
		arrowfriend_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview51.setLayoutParams(arrowfriend_params);
		imageview51.setImageResource(R.drawable.mine_arrow);
		mine_myfriend.addView(imageview51);

		// 第八条分割线
		imageview52 = new ImageView(context);
		imageview52.setId(52);
		divider_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 2) * pro), 0);
		imageview52.setLayoutParams(divider_params);
		imageview52.setImageResource(R.drawable.mine_line2);
		linearlayout6.addView(imageview52);

		// 我的消息
		mine_mymessage = new RelativeLayout(context);
		// The message row breaks the five-id pattern with a sixth view, the red dot. Ids 53 to 57
		// go to this row, which is why the following divider gets 58.
		mine_mymessage.setId(53);
		LinearLayout.LayoutParams mine_mymessage_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 50) * pro), 0);
		mine_mymessage_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mine_mymessage.setBackgroundResource(R.drawable.mine_onlin_back);
		mine_mymessage.setLayoutParams(mine_mymessage_params);
		linearlayout6.addView(mine_mymessage);

		imageview54 = new ImageView(context);
		imageview54.setId(54);
		RelativeLayout.LayoutParams iconmessage_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 30) * pro),
				(int) (DensityUtil.dip2px(context, 30) * pro));
		iconmessage_params.addRule(RelativeLayout.CENTER_VERTICAL);
		iconmessage_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		imageview54.setLayoutParams(iconmessage_params);
		imageview54.setImageResource(R.drawable.mine_mymessage);
		mine_mymessage.addView(imageview54);

		mine_mymessage_tv = new TextView(context);
		mine_mymessage_tv.setId(55);
		RelativeLayout.LayoutParams mine_mymessage_tv_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		mine_mymessage_tv_params.addRule(RelativeLayout.CENTER_VERTICAL);
		mine_mymessage_tv_params.setMargins((int) (DensityUtil.dip2px(context, 80) * pro), 0, 0, 0);
		mine_mymessage_tv.setLayoutParams(mine_mymessage_tv_params);
		mine_mymessage_tv.setTextSize((int) (17 * pro));
		mine_mymessage_tv.setTextColor(context.getResources().getColor(R.color.black));
		mine_mymessage_tv.setText("我的消息");
		mine_mymessage.addView(mine_mymessage_tv);

		mine_mymessage_new = new ImageView(context);
		mine_mymessage_new.setId(56);
		RelativeLayout.LayoutParams mine_mymessage_new_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context, 13) * pro), (int) (DensityUtil.dip2px(context, 13) * pro));
		// The dot is RIGHT_OF the label (id 55), which is itself placed by margin. The dot
		// therefore tracks the label's right edge and moves when the label text changes width. It
		// is 13 dp square and vertically centred.
		mine_mymessage_new_params.addRule(RelativeLayout.RIGHT_OF, mine_mymessage_tv.getId());
		mine_mymessage_new_params.addRule(RelativeLayout.CENTER_VERTICAL);
		mine_mymessage_new.setLayoutParams(mine_mymessage_new_params);
		mine_mymessage_new.setImageResource(R.drawable.red_point);
		mine_mymessage.addView(mine_mymessage_new);

		imageview57 = new ImageView(context);
		imageview57.setId(57);
		RelativeLayout.LayoutParams arrowmessage_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 20) * pro));
		arrowmessage_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowmessage_params.addRule(RelativeLayout.CENTER_VERTICAL);
		arrowmessage_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview57.setLayoutParams(arrowmessage_params);
		imageview57.setImageResource(R.drawable.mine_arrow);
		mine_mymessage.addView(imageview57);

		// 第9条分割线
		imageview58 = new ImageView(context);
		imageview58.setId(58);
		divider_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 2) * pro), 0);
		imageview58.setLayoutParams(divider_params);
		imageview58.setImageResource(R.drawable.mine_line2);
		linearlayout6.addView(imageview58);

		// 退出登录
		mine_mylogonout = new RelativeLayout(context);
		// Last row, using ids 59 to 62. It has the same shape as the others.
		mine_mylogonout.setId(59);
		LinearLayout.LayoutParams mine_mylogonout_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (DensityUtil.dip2px(context, 50) * pro), 0);
		mine_mylogonout_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0,
				(int) (DensityUtil.dip2px(context, 10) * pro), 0);
		mine_mylogonout.setBackgroundResource(R.drawable.mine_onlin_back);
		mine_mylogonout.setLayoutParams(mine_mylogonout_params);
		linearlayout6.addView(mine_mylogonout);

		imageview60 = new ImageView(context);
		imageview60.setId(60);
		RelativeLayout.LayoutParams iconlogout_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 30) * pro),
				(int) (DensityUtil.dip2px(context, 30) * pro));
		iconlogout_params.addRule(RelativeLayout.CENTER_VERTICAL);
		iconlogout_params.setMargins((int) (DensityUtil.dip2px(context, 12) * pro), 0, 0, 0);
		imageview60.setLayoutParams(iconlogout_params);
		imageview60.setImageResource(R.drawable.mine_mylogonout);
		mine_mylogonout.addView(imageview60);

		textview61 = new TextView(context);
		textview61.setId(61);
		RelativeLayout.LayoutParams labellogout_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		labellogout_params.addRule(RelativeLayout.CENTER_VERTICAL);
		labellogout_params.setMargins((int) (DensityUtil.dip2px(context, 80) * pro), 0, 0, 0);
		textview61.setLayoutParams(labellogout_params);
		textview61.setTextSize((int) (17 * pro));
		textview61.setTextColor(context.getResources().getColor(R.color.black));
		textview61.setText("退出登录");
		mine_mylogonout.addView(textview61);

		imageview62 = new ImageView(context);
		imageview62.setId(62);
		RelativeLayout.LayoutParams arrowlogout_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 10) * pro),
				(int) (DensityUtil.dip2px(context, 20) * pro));
		arrowlogout_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowlogout_params.addRule(RelativeLayout.CENTER_VERTICAL);
		arrowlogout_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15) * pro), 0);
		imageview62.setLayoutParams(arrowlogout_params);
		imageview62.setImageResource(R.drawable.mine_arrow);
		mine_mylogonout.addView(imageview62);

		// 第10条分割线
		imageview63 = new ImageView(context);
		imageview63.setId(63);
		divider_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 2) * pro), 0);
		// Only this final divider has a bottom margin. Its 20 dp leaves empty space below the list
		// at the end of the scrolled content.
		divider_params.setMargins(0, 0, 0, (int) (DensityUtil.dip2px(context, 20) * pro));
		imageview63.setLayoutParams(divider_params);
		imageview63.setImageResource(R.drawable.mine_line2);
		linearlayout6.addView(imageview63);

		imageview64 = new ImageView(context);
		imageview64.setId(64);
		// The shadow strip is 3 dp high and full width. It gets a new RelativeLayout params object
		// because its parent is the root, not the column.
		params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 3) * pro));
		// The top margin repeats the title bar's 45 dp expression, so the strip starts exactly at
		// the bar's bottom edge, over the top of the scroll view.
		params.setMargins(0, (int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);
		imageview64.setLayoutParams(params);
		imageview64.setImageResource(R.drawable.title_shadow);
		// Added last to the root, so it draws above the scroll view's top 3 dp and stays put while
		// the content scrolls.
		this.addView(imageview64);
	}
}
