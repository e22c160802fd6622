/*
 * Builds the whole personal-information editing screen in code. It has a fixed title bar with a
 * back button and heading, and a scrolling column below it. The column holds an avatar with a
 * frame and camera badge, rows for username, gender, change password and account binding, a note
 * line, and a two-row box of editable real name and phone number. A thin shadow strip sits under
 * the title bar. Each size, margin and text size is a dp value passed to DensityUtil.dip2px (or a
 * plain sp number), multiplied by the pro factor and truncated to int, so one factor scales the
 * screen. The constructor is the only method: it creates each view, stores it in a public field,
 * sets its layout parameters and attaches it to its parent, and sets no listeners.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.RoundImageView;

/**
 * A RelativeLayout subclass whose entire view tree is built in its constructor. Children are
 * placed only by margins and parent-relative rules (CENTER_VERTICAL, CENTER_IN_PARENT,
 * ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM), never by rules that point at a sibling's id, so moving
 * one view does not shift the others.
 */
public class Changepersonalinfo extends RelativeLayout{
	/**
	 * pro starts at 1, but the constructor always overwrites it with the caller's value before any
	 * view is sized.
	 */
	private Context context;float pro=1;//布局的适应屏幕比例 
	public RelativeLayout relativeLayout1;//标题栏布局
	public ImageView change_back;//返回按钮
	public TextView textview4;//标题
	public ScrollView change_scrollview;//中间的滚动区域
	public LinearLayout linearlayout6;//scrollview的子布局
	public RelativeLayout change_head;//用户头像布局
	public RoundImageView change_head_imageview;//用户修改的头像
	public ImageView imageview9;//头像框
	public ImageView imageview10;//照相机图标
	public TextView textview11;//基本信息标题
	public RelativeLayout relativelayout12;//用户名布局
	public TextView textview13;//用户名标题
	public TextView change_username;//用户名 
	public RelativeLayout change_gender;//性别布局
	public TextView textview16;//性别标题
	public ImageView imageview17;//男图标
	public ImageView change_male;//男选中标记
	public ImageView imageview19;//女图标
	public ImageView change_female;//女选中标记
	public RelativeLayout change_password;//修改密码布局
	public TextView textview22;//修改密码标题
	public ImageView imageview23;//箭头
	public RelativeLayout change_binding;//账号绑定布局
	public TextView textview25;//账号绑定标题
	public ImageView imageview26;//箭头
	public LinearLayout linearlayout27;//说明布局
	public TextView textview28;//标题
	public TextView textview29;//说明
	public LinearLayout linearlayout30;//编辑的输入布局
	public RelativeLayout change_userrealname;//真实姓名布局
	public TextView changepersonalinfo_relaname_tv;//真实姓名标题
	public EditText changepersonalinfo_realname_et;//真实姓名
	public RelativeLayout change_userrealphone;//手机布局
	public TextView textview35;//手机标题
	public EditText changepersonalinfo_phonenum_et;//手机号
	public ImageView imageview37;//阴影
	/**
	 * pro scales every dimension, so with pro 0 each scaled width, height, margin and text size
	 * becomes 0 and the scaled views collapse. A negative pro gives negative sizes, and
	 * LayoutParams reads -1 and -2 as the FILL_PARENT and WRAP_CONTENT flags rather than as pixel
	 * sizes.
	 */
	public Changepersonalinfo(Context context,float pro) {
		super(context);
		this.context=context;
		this.pro=pro;
		//设置自己背景图片
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		//标题栏布局
		relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(2);
		// The bar is 45 dp tall scaled. The same 45 is reused as the scroll view's top margin and
		// the shadow's top margin, so all three must change together or content will overlap or
		// leave a gap. Example: if dip2px returns 90 for 45 and pro is 1.5, the bar height and
		// both offsets are 135 px.
		RelativeLayout.LayoutParams relativeLayout1_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				(int) (DensityUtil.dip2px(context,45)*pro)
		);
		relativeLayout1.setLayoutParams(relativeLayout1_params);
		this.addView(relativeLayout1);
		//返回图标
		change_back = new ImageView(context);
		change_back.setId(3);
		RelativeLayout.LayoutParams change_back_params = new RelativeLayout.LayoutParams(
				(int) (DensityUtil.dip2px(context,60)*pro),
				(int) (DensityUtil.dip2px(context,45)*pro)
		);
		change_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// The 60 by 45 dp back button is as tall as the bar, inset 5 dp from the left, and
		// CENTER_VERTICAL keeps it centred if the bar height changes.
		change_back_params.setMargins((int)(DensityUtil.dip2px(context,5)*pro), 0, 0, 0);
		change_back.setLayoutParams(change_back_params);
		change_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(change_back);
		//标题
		textview4 = new TextView(context);
		textview4.setId(4);
		RelativeLayout.LayoutParams textview4_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview4_params.setMargins(0, (int)(DensityUtil.dip2px(context,12)*pro), 0, 0);
		textview4.setLayoutParams(textview4_params);
		// setTextSize with one argument takes scaled pixels, and the int cast drops the fraction.
		// With pro 1.1 the heading is 24 sp instead of 24.2, and with pro 0.5 it is 11.
		textview4.setTextSize((int)(22*pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("个人信息");
		relativeLayout1.addView(textview4);
		//中间的滚动区域
		change_scrollview = new ScrollView(context);
		change_scrollview.setId(5);
		RelativeLayout.LayoutParams change_scrollview_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT
		);
		// The scroll view is FILL_PARENT, but its 45 dp top margin starts it just below the title
		// bar instead of under it.
		change_scrollview_params.setMargins(0, (int)(DensityUtil.dip2px(context,45)*pro), 0, 0);
		change_scrollview.setLayoutParams(change_scrollview_params);
		this.addView(change_scrollview);
		//scrollview的子布局
		linearlayout6 = new LinearLayout(context);
		linearlayout6.setId(6);
		// The params are FrameLayout.LayoutParams because ScrollView is a FrameLayout. ScrollView
		// accepts only one direct child and throws IllegalStateException on a second, so all
		// scrolling content must go inside this one column.
		FrameLayout.LayoutParams linearlayout6_params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT
		);
		// The 10 dp inset applies on the left, top and right only. Space at the bottom of the
		// column comes from the 15 dp bottom margin of the last input box.
		linearlayout6_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro),
				(int)(DensityUtil.dip2px(context,10)*pro), 
				(int)(DensityUtil.dip2px(context,10)*pro),
				0
		);
		linearlayout6.setLayoutParams(linearlayout6_params);
		linearlayout6.setOrientation(LinearLayout.VERTICAL);
		change_scrollview.addView(linearlayout6);
		//用户头像布局
		change_head = new RelativeLayout(context);
		change_head.setId(7);
		// The third argument is the weight. It is 0 for every child of the column, so each keeps
		// the height it asks for and none stretches to fill leftover space.
		LinearLayout.LayoutParams change_head_params = new LinearLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context,150)*pro),
				(int)(DensityUtil.dip2px(context,160)*pro),
				0
		);
		// Setting gravity on the child's LinearLayout params centres this 150 by 160 dp avatar
		// block horizontally within the vertical column.
		change_head_params.gravity=Gravity.CENTER_HORIZONTAL;
		change_head.setLayoutParams(change_head_params);
		linearlayout6.addView(change_head);
		//用户修改的头像
		change_head_imageview = new RoundImageView(context,null);
		change_head_imageview.setId(8);
		RelativeLayout.LayoutParams change_head_imageview_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context,150)*pro),
				(int)(DensityUtil.dip2px(context,150)*pro)
		);
		change_head_imageview_params.setMargins((int)(DensityUtil.dip2px(context,4)*pro),
				(int)(DensityUtil.dip2px(context,4)*pro),
				(int)(DensityUtil.dip2px(context,4)*pro),
				(int)(DensityUtil.dip2px(context,4)*pro)
		);
		change_head_imageview.setLayoutParams(change_head_imageview_params);
		// The avatar is 150 dp square with 4 dp margins on all sides, which insets it from the
		// container's top-left corner inside the frame drawn next.
		change_head.addView(change_head_imageview);
		//头像框
		imageview9 = new ImageView(context);
		imageview9.setId(9);
		RelativeLayout.LayoutParams imageview9_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context,150)*pro),
				(int)(DensityUtil.dip2px(context,150)*pro)
		);
		imageview9.setLayoutParams(imageview9_params);
		imageview9.setImageResource(R.drawable.head_back);
		// The frame is added after the avatar, and RelativeLayout draws children in the order they
		// were added. So the frame is painted over the photo; adding it first would hide it behind
		// the photo.
		change_head.addView(imageview9);
		//照相机图标
		imageview10 = new ImageView(context);
		imageview10.setId(10);
		RelativeLayout.LayoutParams imageview10_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context,50)*pro),
				(int)(DensityUtil.dip2px(context,50)*pro)
		);
		// The camera badge is pinned to the bottom-right of the 150 by 160 dp container. Its
		// bottom edge lies at 160 dp, below the 150 dp frame, so it overhangs the frame's lower
		// corner.
		imageview10_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview10_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		imageview10.setLayoutParams(imageview10_params);
		imageview10.setImageResource(R.drawable.mine_setuser_camera);
		change_head.addView(imageview10);
		//基本信息标题
		textview11 = new TextView(context);
		textview11.setId(11);
		LinearLayout.LayoutParams textview11_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT,
				0
		);
		textview11_params.setMargins((int)(DensityUtil.dip2px(context,5)*pro), 0, 0, 0);
		textview11.setLayoutParams(textview11_params);
		textview11.setTextSize((int)(15*pro));
		textview11.setTextColor(context.getResources().getColor(R.color.text_gray));
		textview11.setText("基本信息");
		linearlayout6.addView(textview11);
		//用户名布局
		relativelayout12 = new RelativeLayout(context);
		relativelayout12.setId(12);
		// This is the standard list row, repeated for gender, password and binding: full width, 45
		// dp tall, a 10 dp gap above, and the shared more_rela_back background.
		LinearLayout.LayoutParams relativelayout12_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				(int)(DensityUtil.dip2px(context,45)*pro),
				0
		);
		relativelayout12_params.setMargins(0, (int)(DensityUtil.dip2px(context,10)*pro), 0, 0);
		relativelayout12.setBackgroundResource(R.drawable.more_rela_back);
		relativelayout12.setLayoutParams(relativelayout12_params);
		linearlayout6.addView(relativelayout12);
		//用户名标题
		textview13 = new TextView(context);
		textview13.setId(13);
		RelativeLayout.LayoutParams textview13_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		textview13_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// Labels in the list rows sit 12 dp from the left and are vertically centred.
		textview13_params.setMargins((int)(DensityUtil.dip2px(context,12)*pro), 0, 0, 0);
		textview13.setLayoutParams(textview13_params);
		textview13.setTextSize((int)(15*pro));
		textview13.setTextColor(context.getResources().getColor(R.color.black));
		textview13.setText("用户名");
		relativelayout12.addView(textview13);
		//用户名
		change_username = new TextView(context);
		change_username.setId(14);
		RelativeLayout.LayoutParams change_username_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		change_username_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// The value starts at an 80 dp left margin, the same column used by both EditTexts below,
		// so every value lines up after its label.
		change_username_params.setMargins((int)(DensityUtil.dip2px(context,80)*pro), 0, 0, 0);
		change_username.setLayoutParams(change_username_params);
		change_username.setTextSize((int)(14*pro));
		change_username.setTextColor(context.getResources().getColor(R.color.black));
		change_username.setText("sampleuser");
		relativelayout12.addView(change_username);
		//性别布局
		change_gender = new RelativeLayout(context);
		change_gender.setId(15);
		LinearLayout.LayoutParams change_gender_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				(int)(DensityUtil.dip2px(context,45)*pro),
				0
		);
		change_gender_params.setMargins(0, (int)(DensityUtil.dip2px(context,10)*pro), 0, 0);
		change_gender.setBackgroundResource(R.drawable.more_rela_back);
		change_gender.setLayoutParams(change_gender_params);
		linearlayout6.addView(change_gender);
		//性别标题
		textview16 = new TextView(context);
		textview16.setId(16);
		RelativeLayout.LayoutParams textview16_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		textview16_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview16_params.setMargins((int)(DensityUtil.dip2px(context,12)*pro), 0, 0, 0);
		textview16.setLayoutParams(textview16_params);
		textview16.setTextSize((int)(15*pro));
		textview16.setTextColor(context.getResources().getColor(R.color.black));
		textview16.setText("性别");
		change_gender.addView(textview16);
		//男图标
		imageview17 = new ImageView(context);
		imageview17.setId(17);
		RelativeLayout.LayoutParams imageview17_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context,20)*pro),
				(int)(DensityUtil.dip2px(context,30)*pro)
		);
		imageview17_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// Gender parts are placed only by left margins: male icon at 90 dp, its marker at 120,
		// female icon at 170, its marker at 200. Icons are 20 dp wide, so each icon ends at 110 or
		// 190 and its marker starts 10 dp later.
		imageview17_params.setMargins((int)(DensityUtil.dip2px(context,90)*pro), 0, 0, 0);
		imageview17.setLayoutParams(imageview17_params);
		imageview17.setImageResource(R.drawable.mine_setuser_male);
		change_gender.addView(imageview17);
		//男选中标记
		change_male = new ImageView(context);
		change_male.setId(18);
		RelativeLayout.LayoutParams change_male_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context,20)*pro),
				(int)(DensityUtil.dip2px(context,20)*pro)
		);
		change_male_params.addRule(RelativeLayout.CENTER_VERTICAL);
		change_male_params.setMargins((int)(DensityUtil.dip2px(context,120)*pro), 0, 0, 0);
		change_male.setLayoutParams(change_male_params);
		// Both markers get the same selected drawable and start visible. Nothing in this class
		// hides either one, so which gender appears selected depends on code using change_male and
		// change_female.
		change_male.setImageResource(R.drawable.mine_setuser_gender_selected);
		change_gender.addView(change_male);
		//女图标
		imageview19 = new ImageView(context);
		imageview19.setId(19);
		RelativeLayout.LayoutParams imageview19_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context,20)*pro),
				(int)(DensityUtil.dip2px(context,30)*pro)
		);
		imageview19_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview19_params.setMargins((int)(DensityUtil.dip2px(context,170)*pro), 0, 0, 0);
		imageview19.setLayoutParams(imageview19_params);
		imageview19.setImageResource(R.drawable.mine_setuser_female);
		change_gender.addView(imageview19);
		//女选中标记
		change_female = new ImageView(context);
		change_female.setId(20);
		RelativeLayout.LayoutParams change_female_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context,20)*pro),
				(int)(DensityUtil.dip2px(context,20)*pro)
		);
		change_female_params.addRule(RelativeLayout.CENTER_VERTICAL);
		change_female_params.setMargins((int)(DensityUtil.dip2px(context,200)*pro), 0, 0, 0);
		change_female.setLayoutParams(change_female_params);
		change_female.setImageResource(R.drawable.mine_setuser_gender_selected);
		change_gender.addView(change_female);
		//修改密码布局
		change_password = new RelativeLayout(context);
		change_password.setId(21);
		LinearLayout.LayoutParams change_password_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				(int)(DensityUtil.dip2px(context,45)*pro),
				0
		);
		change_password_params.setMargins(0, (int)(DensityUtil.dip2px(context,10)*pro), 0, 0);
		change_password.setBackgroundResource(R.drawable.more_rela_back);
		change_password.setLayoutParams(change_password_params);
		linearlayout6.addView(change_password);
		//修改密码标题
		textview22 = new TextView(context);
		textview22.setId(22);
		RelativeLayout.LayoutParams textview22_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		textview22_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview22_params.setMargins((int)(DensityUtil.dip2px(context,12)*pro), 0, 0, 0);
		textview22.setLayoutParams(textview22_params);
		textview22.setTextSize((int)(15*pro));
		textview22.setTextColor(context.getResources().getColor(R.color.black));
		textview22.setText("修改密码");
		change_password.addView(textview22);
		//箭头
		imageview23 = new ImageView(context);
		imageview23.setId(23);
		RelativeLayout.LayoutParams imageview23_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context,10)*pro),
				(int)(DensityUtil.dip2px(context,20)*pro)
		);
		// The arrow is 10 by 20 dp, pinned to the row's right edge with a 15 dp inset and centred
		// vertically. The account-binding row below uses the same settings.
		imageview23_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview23_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview23_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context,15)*pro), 0);
		imageview23.setLayoutParams(imageview23_params);
		imageview23.setImageResource(R.drawable.mine_arrow);
		change_password.addView(imageview23);
		//账号绑定布局
		change_binding = new RelativeLayout(context);
		change_binding.setId(24);
		LinearLayout.LayoutParams change_binding_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				(int)(DensityUtil.dip2px(context,45)*pro),
				0
		);
		change_binding_params.setMargins(0, (int)(DensityUtil.dip2px(context,10)*pro), 0, 0);
		change_binding.setBackgroundResource(R.drawable.more_rela_back);
		change_binding.setLayoutParams(change_binding_params);
		linearlayout6.addView(change_binding);
		//账号绑定标题
		textview25 = new TextView(context);
		textview25.setId(25);
		RelativeLayout.LayoutParams textview25_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		textview25_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview25_params.setMargins((int)(DensityUtil.dip2px(context,12)*pro), 0, 0, 0);
		textview25.setLayoutParams(textview25_params);
		textview25.setTextSize((int)(15*pro));
		textview25.setTextColor(context.getResources().getColor(R.color.black));
		textview25.setText("账号绑定");
		change_binding.addView(textview25);
		//箭头
		imageview26 = new ImageView(context);
		imageview26.setId(26);
		RelativeLayout.LayoutParams imageview26_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context,10)*pro),
				(int)(DensityUtil.dip2px(context,20)*pro)
		);
		imageview26_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imageview26_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview26_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context,15)*pro), 0);
		imageview26.setLayoutParams(imageview26_params);
		imageview26.setImageResource(R.drawable.mine_arrow);
		change_binding.addView(imageview26);
		//说明布局
		linearlayout27 = new LinearLayout(context);
		linearlayout27.setId(27);
		// This row is horizontal, so the small heading and the note sit side by side, each centred
		// vertically by its own gravity.
		LinearLayout.LayoutParams linearlayout27_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT,
				0
		);
		linearlayout27_params.setMargins((int)(DensityUtil.dip2px(context,5)*pro), (int)(DensityUtil.dip2px(context,10)*pro), (int)(DensityUtil.dip2px(context,5)*pro), 0);
		linearlayout27.setLayoutParams(linearlayout27_params);
		linearlayout27.setOrientation(LinearLayout.HORIZONTAL);
		linearlayout6.addView(linearlayout27);
		//标题
		textview28 = new TextView(context);
		textview28.setId(28);
		LinearLayout.LayoutParams textview28_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT,
				0
		);
		textview28_params.gravity=Gravity.CENTER_VERTICAL;
		textview28.setLayoutParams(textview28_params);
		textview28.setTextSize((int)(15*pro));
		textview28.setTextColor(context.getResources().getColor(R.color.text_gray));
		textview28.setText("个人信息");
		linearlayout27.addView(textview28);
		//说明
		textview29 = new TextView(context);
		textview29.setId(29);
		LinearLayout.LayoutParams textview29_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT,
				0
		);
		textview29_params.gravity=Gravity.CENTER_VERTICAL;
		textview29_params.setMargins((int)(DensityUtil.dip2px(context,5)*pro), 0, 0, 0);
		textview29.setLayoutParams(textview29_params);
		textview29.setTextSize((int)(10*pro));
		textview29.setTextColor(context.getResources().getColor(R.color.text_gray));
		// The note uses the smallest text on the screen, 10 sp scaled, and sits 5 dp to the right
		// of its heading.
		textview29.setText("注:仅为参加活动报名使用,将不会显示在其他用户面前");
		linearlayout27.addView(textview29);
		//编辑的输入布局
		linearlayout30 = new LinearLayout(context);
		linearlayout30.setId(30);
		// The input box is 90 dp tall and holds two weight-1 rows with FILL_PARENT height. The
		// vertical LinearLayout gives each row 90 plus half of the excess 90 − 180 = −90, so each
		// ends up 45 dp, matching the list rows above.
		LinearLayout.LayoutParams linearlayout30_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				(int)(DensityUtil.dip2px(context,90)*pro),
				0
		);
		linearlayout30_params.setMargins(0,
				(int)(DensityUtil.dip2px(context,10)*pro),
				0,
				(int)(DensityUtil.dip2px(context,15)*pro)
		);
		// The box background sits behind both input rows. The transparent EditTexts let it show
		// through.
		linearlayout30.setBackgroundResource(R.drawable.mine_setuser_back);
		linearlayout30.setLayoutParams(linearlayout30_params);
		linearlayout30.setOrientation(LinearLayout.VERTICAL);
		linearlayout6.addView(linearlayout30);
		//真实姓名布局
		change_userrealname = new RelativeLayout(context);
		change_userrealname.setId(31);
		LinearLayout.LayoutParams change_userrealname_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT,
				1
		);
		// The row is focusable even in touch mode. A ViewGroup by default tries to take focus
		// itself before its descendants, so the row can hold focus in place of the EditText inside
		// it.
		change_userrealname.setFocusable(true);		change_userrealname.setFocusableInTouchMode(true);
		change_userrealname.setLayoutParams(change_userrealname_params);
		linearlayout30.addView(change_userrealname);
		//真实姓名标题
		changepersonalinfo_relaname_tv = new TextView(context);
		changepersonalinfo_relaname_tv.setId(32);
		RelativeLayout.LayoutParams changepersonalinfo_relaname_tv_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		changepersonalinfo_relaname_tv_params.addRule(RelativeLayout.CENTER_VERTICAL);
		changepersonalinfo_relaname_tv_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro), 0, 0, 0);
		changepersonalinfo_relaname_tv.setLayoutParams(changepersonalinfo_relaname_tv_params);
		changepersonalinfo_relaname_tv.setTextSize((int)(15*pro));
		changepersonalinfo_relaname_tv.setTextColor(context.getResources().getColor(R.color.black));
		changepersonalinfo_relaname_tv.setText("真实姓名");
		change_userrealname.addView(changepersonalinfo_relaname_tv);
		//真实姓名
		changepersonalinfo_realname_et = new EditText(context);
		changepersonalinfo_realname_et.setId(33);
		// The EditText fills the row except for 80 dp on the left and 10 dp on the right, so its
		// text starts in the same column as the username value.
		RelativeLayout.LayoutParams changepersonalinfo_realname_et_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT
		);
		changepersonalinfo_realname_et_params.setMargins(
				(int)(DensityUtil.dip2px(context,80)*pro),
				0,
				(int)(DensityUtil.dip2px(context,10)*pro),
				0
		);
		// "#00000000" parses to fully transparent ARGB. It replaces the EditText's default
		// background, so the field has no box or underline of its own and looks like the plain
		// labels.
		changepersonalinfo_realname_et.setBackgroundColor(Color.parseColor("#00000000"));
		changepersonalinfo_realname_et.setLayoutParams(changepersonalinfo_realname_et_params);
		changepersonalinfo_realname_et.setTextSize((int)(14*pro));
		changepersonalinfo_realname_et.setTextColor(context.getResources().getColor(R.color.black));
		changepersonalinfo_realname_et.setText("张三");
		// Single-line mode keeps the value on one line, scrolling sideways, so it never grows past
		// its fixed 45 dp share of the box.
		changepersonalinfo_realname_et.setSingleLine(true);
		change_userrealname.addView(changepersonalinfo_realname_et);
		//手机布局
		change_userrealphone = new RelativeLayout(context);
		change_userrealphone.setId(34);
		LinearLayout.LayoutParams change_userrealphone_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT,
				1
		);
		// The phone row is made focusable in the same way as the name row, and it is added second,
		// so it sits below the name row in the box.
		change_userrealphone.setFocusable(true);		change_userrealphone.setFocusableInTouchMode(true);
		change_userrealphone.setLayoutParams(change_userrealphone_params);
		linearlayout30.addView(change_userrealphone);
		//手机标题
		textview35 = new TextView(context);
		textview35.setId(35);
		RelativeLayout.LayoutParams textview35_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		textview35_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview35_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro), 0, 0, 0);
		textview35.setLayoutParams(textview35_params);
		textview35.setTextSize((int)(15*pro));
		textview35.setTextColor(context.getResources().getColor(R.color.black));
		textview35.setText("手机号");
		change_userrealphone.addView(textview35);
		//手机号
		changepersonalinfo_phonenum_et = new EditText(context);
		changepersonalinfo_phonenum_et.setId(36);
		RelativeLayout.LayoutParams changepersonalinfo_phonenum_et_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// The phone field uses the same margins as the name field, 80 dp left and 10 dp right, so
		// both inputs share one column and one right edge.
		changepersonalinfo_phonenum_et_params.setMargins(
				(int)(DensityUtil.dip2px(context,80)*pro),
				0,
				(int)(DensityUtil.dip2px(context,10)*pro),
				0
		);
		changepersonalinfo_phonenum_et.setBackgroundColor(Color.parseColor("#00000000"));
		changepersonalinfo_phonenum_et.setFocusable(true);
		changepersonalinfo_phonenum_et.setLayoutParams(changepersonalinfo_phonenum_et_params);
		changepersonalinfo_phonenum_et.setTextSize((int)(14*pro));
		changepersonalinfo_phonenum_et.setTextColor(context.getResources().getColor(R.color.black));
		changepersonalinfo_phonenum_et.setText("13800000000");
		changepersonalinfo_phonenum_et.setSingleLine(true);
		change_userrealphone.addView(changepersonalinfo_phonenum_et);
		//阴影
		imageview37 = new ImageView(context);
		imageview37.setId(37);
		// The shadow is full width and 3 dp tall, and its 45 dp top margin places it on the title
		// bar's lower edge. It is added last so it is drawn over the top of the scrolling content.
		RelativeLayout.LayoutParams imageview37_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				(int)(DensityUtil.dip2px(context,3)*pro)
		);
		imageview37_params.setMargins(0, (int)(DensityUtil.dip2px(context,45)*pro), 0, 0);
		imageview37.setLayoutParams(imageview37_params);
		imageview37.setImageResource(R.drawable.title_shadow);
		this.addView(imageview37);
	}
	

}
