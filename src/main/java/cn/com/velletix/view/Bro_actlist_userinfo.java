/*
 * Builds a user profile screen entirely in code: the constructor creates, sizes and nests every
 * child view, and the class has no other methods. A fixed title bar sits at the top and a
 * ScrollView fills the space below it. A shadow strip and a hidden progress view are added to the
 * root last, so they draw above both. Inside the scroll view, a header block (avatar, name row and
 * club area) is followed by an activity section with a list and a footer text. Every size and
 * margin is a dip2px result multiplied by pro and truncated to int. The child views are public
 * fields, so whoever holds the instance can fill them in after construction.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.MyListView;
import cn.com.velletix.tools.RoundImageView;

public class Bro_actlist_userinfo extends RelativeLayout {

	/**
	 * Title bar container. Its scaled 45 height is repeated as the scroll view's top margin and
	 * the shadow strip's top margin, so changing one means changing all three.
	 */
	public RelativeLayout relativelayout2;
	public ImageView	 actlist_userinfo_back;
	public TextView	 textview4;
	public ScrollView	 actlist_userinfo_scrollview;
	public RelativeLayout relativelayout6;
	public RelativeLayout actlist_userinfo_rela03;
	public RelativeLayout actlist_userinfo_rela01;
	public RoundImageView	 actlist_ueserinfo_head;
	public ImageView	 imageview10;
	public ImageView	 actlist_userinfo_sex;
	public RelativeLayout actlist_userinfo_rela02;
	public ImageView	 actlist_userinfo_joinfriend;
	public TextView	 btn_actlist_userinfo_username;
	public RelativeLayout btn_actlist_userinfo_icon;
	/**
	 * Five-column grid placed inside btn_actlist_userinfo_icon, so it cannot be seen while that
	 * container stays GONE.
	 */
	public GridView	 btn_actlist_userinfo__gridview;
	public TextView	 btn_actlist_userinfo_clubtv;
	public RelativeLayout actlist_userinfo_mydynamic;
	public ImageView	 imageview19;
	public ImageView	 imageview20;
	public TextView	 textview21;
	public MyListView actlist_userinfo_mydynamic_listview;
	public RelativeLayout actlist_userinfo_more;
	public TextView	 actlist_userinfo_more_tv;
	public ImageView	 imageview25;
	
	/**
	 * Progress view centered over the whole screen. It is created GONE, so it appears only after
	 * something sets it visible.
	 */
	public Dialog_View  actlist_userinfo_progress;
	   
	/**
	 * Scale factor applied to every pixel size and text size in the constructor. The default of 1
	 * is replaced by the constructor argument before any use.
	 */
	float pro=1;
	
	private Context context;
	public Bro_actlist_userinfo(Context context,float pro){
		super(context);
		this.context=context;
		this.pro=pro;
		// The small fixed ids 1 to 26 let the RelativeLayout rules below (RIGHT_OF, BELOW) find
		// siblings through getId(). Each id must differ from its siblings' ids, or those rules
		// attach to the wrong view.
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		
		//标题栏
		relativelayout2 =new RelativeLayout(context);
		relativelayout2.setId(2);
		// The height is the dip2px result for 45 times pro, truncated. For example, a dip2px
		// result of 90 with pro 0.75 gives (int)67.5 = 67.
		Integer relativelayout2int=(int) (DensityUtil.dip2px(context, 45)*pro);
		LayoutParams relativelayout2_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,relativelayout2int);
		relativelayout2.setLayoutParams(relativelayout2_params);
		this.addView(relativelayout2);
		
		 //标题栏返回键
		actlist_userinfo_back=new ImageView(context);
		actlist_userinfo_back.setId(3);
		Integer actlist_userinfo_backint0=(int) (DensityUtil.dip2px(context, 60)*pro);
		Integer actlist_userinfo_backint1=(int) (DensityUtil.dip2px(context, 45)*pro);
		LayoutParams actlist_userinfo_back_params =new android.widget.RelativeLayout.LayoutParams(actlist_userinfo_backint0,actlist_userinfo_backint1);
		// The button is exactly as tall as the bar, so vertical centering only has an effect if
		// the two heights are changed separately.
		actlist_userinfo_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		int actlist_userinfo_backint2=(int) (DensityUtil.dip2px(context, 5)*pro);
		actlist_userinfo_back_params.setMargins(actlist_userinfo_backint2, 0, 0, 0);
		actlist_userinfo_back.setLayoutParams(actlist_userinfo_back_params);
		actlist_userinfo_back.setImageResource(R.drawable.btn_title_back);
		relativelayout2.addView(actlist_userinfo_back);
		
		//标题栏文字
		textview4=new TextView(context);
		textview4.setId(4);
		LayoutParams textview4_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);

		// A scaled top margin of 12 is set on the title alongside the CENTER_IN_PARENT rule.
		int Textview4top=(int) (DensityUtil.dip2px(context, 12)*pro);
		textview4_params.setMargins(0, Textview4top, 0, 0);
		textview4.setLayoutParams(textview4_params);
		// The text size truncates 22*pro to an int before setTextSize, so pro 0.9 gives 19 rather
		// than 19.8. Every text size below is truncated the same way.
		textview4.setTextSize((int)(22*pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("主页");
		relativelayout2.addView(textview4);
		
		//上部布局版式
		actlist_userinfo_scrollview=new ScrollView(context);
		actlist_userinfo_scrollview.setId(5);
		LayoutParams actlist_userinfo_scrollview_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// The top margin equals the title bar height, so the scrollable area starts just under the
		// bar instead of behind it.
		int actlist_userinfo_scrollviewint0=(int) (DensityUtil.dip2px(context, 45)*pro);
		actlist_userinfo_scrollview_params.setMargins(0, actlist_userinfo_scrollviewint0, 0, 0);
		actlist_userinfo_scrollview.setLayoutParams(actlist_userinfo_scrollview_params);
		this.addView(actlist_userinfo_scrollview);
		
		relativelayout6=new RelativeLayout(context);
		relativelayout6.setId(6);
		// FrameLayout.LayoutParams is used because ScrollView extends FrameLayout. relativelayout6
		// is the ScrollView's single direct child, so all scrolling content is nested inside it.
		FrameLayout.LayoutParams relativelayout6_params =new android.widget.FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		relativelayout6.setLayoutParams(relativelayout6_params);
		actlist_userinfo_scrollview.addView(relativelayout6);
		
		actlist_userinfo_rela03=new RelativeLayout(context);
		actlist_userinfo_rela03.setId(7);
		// The header block has a wrap-content height, so the activity section placed BELOW it
		// moves with the header's measured size.
		LayoutParams actlist_userinfo_rela03_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		actlist_userinfo_rela03.setLayoutParams(actlist_userinfo_rela03_params);
		relativelayout6.addView(actlist_userinfo_rela03);
		
		actlist_userinfo_rela01=new RelativeLayout(context);
		actlist_userinfo_rela01.setId(8);
		int actlist_userinfo_rela01int0=(int) (DensityUtil.dip2px(context, 70)*pro);
		int actlist_userinfo_rela01int1=(int) (DensityUtil.dip2px(context, 70)*pro);
		// The avatar frame is a fixed square of the scaled 70, with scaled 20 left and top
		// margins.
		LayoutParams actlist_userinfo_rela01_params =new android.widget.RelativeLayout.LayoutParams(actlist_userinfo_rela01int0,actlist_userinfo_rela01int1);
		int actlist_userinfo_rela01int2=(int) (DensityUtil.dip2px(context, 20)*pro);
		int actlist_userinfo_rela01int3=(int) (DensityUtil.dip2px(context, 20)*pro);
		actlist_userinfo_rela01_params.setMargins(actlist_userinfo_rela01int2, actlist_userinfo_rela01int3, 0, 0);
		actlist_userinfo_rela01.setLayoutParams(actlist_userinfo_rela01_params);
		actlist_userinfo_rela03.addView(actlist_userinfo_rela01);
		
		actlist_ueserinfo_head=new RoundImageView(context);
		actlist_ueserinfo_head.setId(9);
		LayoutParams actlist_ueserinfo_head_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		int actlist_ueserinfo_headint0=(int) (DensityUtil.dip2px(context, 2)*pro);
		int actlist_ueserinfo_headint1=(int) (DensityUtil.dip2px(context, 2)*pro);
		int actlist_ueserinfo_headint2=(int) (DensityUtil.dip2px(context, 2)*pro);
		int actlist_ueserinfo_headint3=(int) (DensityUtil.dip2px(context, 2)*pro);
		// A scaled 2 margin on every side leaves a thin border of the frame showing around the
		// round avatar.
		actlist_ueserinfo_head_params.setMargins(actlist_ueserinfo_headint0, actlist_ueserinfo_headint1, actlist_ueserinfo_headint2, actlist_ueserinfo_headint3);
		actlist_ueserinfo_head.setLayoutParams(actlist_ueserinfo_head_params);
		actlist_userinfo_rela01.addView(actlist_ueserinfo_head);
		
		imageview10=new ImageView(context);
		imageview10.setId(10);
		LayoutParams imageview10_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		imageview10.setLayoutParams(imageview10_params);
		imageview10.setImageResource(R.drawable.head_back);
		// This full-size image is added after the avatar, so it draws on top of it.
		actlist_userinfo_rela01.addView(imageview10);
		
		actlist_userinfo_sex=new ImageView(context);
		actlist_userinfo_sex.setId(11);
		int actlist_userinfo_sexint0=(int) (DensityUtil.dip2px(context, 20)*pro);
		int actlist_userinfo_sexint1=(int) (DensityUtil.dip2px(context, 20)*pro);
		LayoutParams actlist_userinfo_sex_params =new android.widget.RelativeLayout.LayoutParams(actlist_userinfo_sexint0,actlist_userinfo_sexint1);
		actlist_userinfo_sex_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		actlist_userinfo_sex_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		actlist_userinfo_sex.setLayoutParams(actlist_userinfo_sex_params);
		// Starts with the female icon in the frame's top-right corner; showing a different icon
		// means setting it on this public field later.
		actlist_userinfo_sex.setImageResource(R.drawable.mine_setuser_female);
		actlist_userinfo_rela01.addView(actlist_userinfo_sex);
		
		actlist_userinfo_rela02=new RelativeLayout(context);
		actlist_userinfo_rela02.setId(12);
		int actlist_userinfo_rela02int0=(int) (DensityUtil.dip2px(context, 50)*pro);
		LayoutParams actlist_userinfo_rela02_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,actlist_userinfo_rela02int0);
		// getId() is read here, so rela01's setId call must run first. Moving it after this line
		// would pass View.NO_ID and leave the rule without a target.
		actlist_userinfo_rela02_params.addRule(RelativeLayout.RIGHT_OF, actlist_userinfo_rela01.getId());
		int actlist_userinfo_rela02int1=(int) (DensityUtil.dip2px(context, 10)*pro);
		actlist_userinfo_rela02_params.setMargins(actlist_userinfo_rela02int1, 0, 0, 0);
		actlist_userinfo_rela02.setLayoutParams(actlist_userinfo_rela02_params);
		actlist_userinfo_rela03.addView(actlist_userinfo_rela02);
		
		actlist_userinfo_joinfriend=new ImageView(context);
		actlist_userinfo_joinfriend.setId(13);
		int actlist_userinfo_joinfriendint0=(int) (DensityUtil.dip2px(context, 65)*pro);
		int actlist_userinfo_joinfriendint1=(int) (DensityUtil.dip2px(context, 25)*pro);
		LayoutParams actlist_userinfo_joinfriend_params =new android.widget.RelativeLayout.LayoutParams(actlist_userinfo_joinfriendint0,actlist_userinfo_joinfriendint1);
		// Right-aligned inside the name row, with scaled 10 top and right margins.
		actlist_userinfo_joinfriend_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		int actlist_userinfo_joinfriendint2=(int) (DensityUtil.dip2px(context, 10)*pro);
		int actlist_userinfo_joinfriendint3=(int) (DensityUtil.dip2px(context, 10)*pro);
		actlist_userinfo_joinfriend_params.setMargins(0, actlist_userinfo_joinfriendint2, actlist_userinfo_joinfriendint3, 0);
		actlist_userinfo_joinfriend.setLayoutParams(actlist_userinfo_joinfriend_params);
		actlist_userinfo_joinfriend.setImageResource(R.drawable.btn_actlist_userinfo_friend);
		actlist_userinfo_rela02.addView(actlist_userinfo_joinfriend);
		
		
		btn_actlist_userinfo_username=new TextView(context);
		btn_actlist_userinfo_username.setId(14);
		LayoutParams btn_actlist_userinfo_username_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	
		// The username is pinned to the bottom of the 50-tall name row and starts with no text.
		btn_actlist_userinfo_username_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		btn_actlist_userinfo_username.setLayoutParams(btn_actlist_userinfo_username_params);
		btn_actlist_userinfo_username.setTextSize((int)(15*pro));
		btn_actlist_userinfo_username.setTextColor(context.getResources().getColor(R.color.black));
	
		actlist_userinfo_rela02.addView(btn_actlist_userinfo_username);
		
		btn_actlist_userinfo_icon=new RelativeLayout(context);
		btn_actlist_userinfo_icon.setId(15);
		LayoutParams btn_actlist_userinfo_icon_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// The icon container and the club text both sit BELOW rela02 with the same scaled 110 left
		// and 10 top margins, so they take the same spot. The container starts GONE, so by default
		// the text is what shows.
		btn_actlist_userinfo_icon_params.addRule(RelativeLayout.BELOW, actlist_userinfo_rela02.getId());
		int btn_actlist_userinfo_iconint0=(int) (DensityUtil.dip2px(context, 110)*pro);
		int btn_actlist_userinfo_iconint1=(int) (DensityUtil.dip2px(context, 10)*pro);
		btn_actlist_userinfo_icon_params.setMargins(btn_actlist_userinfo_iconint0, btn_actlist_userinfo_iconint1, 0, 0);
		btn_actlist_userinfo_icon.setVisibility(View.GONE);
		btn_actlist_userinfo_icon.setLayoutParams(btn_actlist_userinfo_icon_params);
		actlist_userinfo_rela03.addView(btn_actlist_userinfo_icon);
				
		btn_actlist_userinfo__gridview=new GridView(context);
		btn_actlist_userinfo__gridview.setId(16);
		LayoutParams  btn_actlist_userinfo__gridview_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		btn_actlist_userinfo__gridview.setGravity(Gravity.CENTER);
		btn_actlist_userinfo__gridview.setLayoutParams(btn_actlist_userinfo__gridview_params);		
		// The column count is fixed at five, and the grid's width comes from matching its parent.
		btn_actlist_userinfo__gridview.setNumColumns(5);
		btn_actlist_userinfo__gridview.setSelector(R.drawable.back);
		
		btn_actlist_userinfo_icon.addView(btn_actlist_userinfo__gridview);
		
				
		
		btn_actlist_userinfo_clubtv=new TextView(context);
		btn_actlist_userinfo_clubtv.setId(17);
		LayoutParams btn_actlist_userinfo_clubtv_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		btn_actlist_userinfo_clubtv_params.addRule(RelativeLayout.BELOW, actlist_userinfo_rela02.getId());
		int btn_actlist_userinfo_clubtvint0=(int) (DensityUtil.dip2px(context, 110)*pro);
		int btn_actlist_userinfo_clubtvint1=(int) (DensityUtil.dip2px(context, 10)*pro);
		btn_actlist_userinfo_clubtv_params.setMargins(btn_actlist_userinfo_clubtvint0, btn_actlist_userinfo_clubtvint1, 0, 0);
		
		btn_actlist_userinfo_clubtv.setLayoutParams(btn_actlist_userinfo_clubtv_params);
		btn_actlist_userinfo_clubtv.setTextSize((int)(13*pro));
		btn_actlist_userinfo_clubtv.setTextColor(context.getResources().getColor(R.color.text_film));
		// Default club message, shown until something replaces it through this public field.
		btn_actlist_userinfo_clubtv.setText("您还没加入俱乐部！");

		actlist_userinfo_rela03.addView(btn_actlist_userinfo_clubtv);
		
		actlist_userinfo_mydynamic=new RelativeLayout(context);
		actlist_userinfo_mydynamic.setId(18);
		LayoutParams actlist_userinfo_mydynamic_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// Places the activity section under the header. This depends on rela03's id having been
		// set above.
		actlist_userinfo_mydynamic_params.addRule(RelativeLayout.BELOW, actlist_userinfo_rela03.getId());
		actlist_userinfo_mydynamic.setLayoutParams(actlist_userinfo_mydynamic_params);
		relativelayout6.addView(actlist_userinfo_mydynamic);
		
		imageview19=new ImageView(context);
		imageview19.setId(19);
		int imageview19int0=(int) (DensityUtil.dip2px(context, 5)*pro);
		// Separator strip, scaled 5 tall, pushed down by a scaled 20 top margin. This child and
		// the next two use only margins, with no rules, so each is offset from the section's
		// top-left corner.
		LayoutParams imageview19_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,imageview19int0);
		int imageview19int1=(int) (DensityUtil.dip2px(context, 20)*pro);
		imageview19_params.setMargins(0, imageview19int1, 0, 0);
		imageview19.setLayoutParams(imageview19_params);
		imageview19.setImageResource(R.drawable.actxiangxi_comment_hor);
		actlist_userinfo_mydynamic.addView(imageview19);
		
		
		imageview20=new ImageView(context);
		imageview20.setId(20);
		int imageview20int0=(int) (DensityUtil.dip2px(context, 40)*pro);
		int imageview20int1=(int) (DensityUtil.dip2px(context, 20)*pro);
		LayoutParams imageview20_params =new android.widget.RelativeLayout.LayoutParams(imageview20int0,imageview20int1);
		int imageview20int2=(int) (DensityUtil.dip2px(context, 10)*pro);
		int imageview20int3=(int) (DensityUtil.dip2px(context, 13)*pro);
		imageview20_params.setMargins(imageview20int2, imageview20int3, 0, 0);
		imageview20.setLayoutParams(imageview20_params);
		imageview20.setImageResource(R.drawable.iv_dynamic_actback);
		actlist_userinfo_mydynamic.addView(imageview20);
		
		
		
		// textview21 is added after imageview20 and their margins overlap, so the label draws over
		// that image.
		textview21=new TextView(context);
		textview21.setId(21);
		LayoutParams textview21_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		int textview21int0=(int) (DensityUtil.dip2px(context, 18)*pro);
		int textview21int1=(int) (DensityUtil.dip2px(context, 16)*pro);
		textview21_params.setMargins(textview21int0, textview21int1, 0, 0);
		textview21.setLayoutParams(textview21_params);
		textview21.setTextSize((int)(12*pro));
		textview21.setTextColor(context.getResources().getColor(R.color.text_red));
		textview21.setText("动态");
		actlist_userinfo_mydynamic.addView(textview21);
		
		
		actlist_userinfo_mydynamic_listview=new MyListView(context);
		actlist_userinfo_mydynamic_listview.setId(22);
		LayoutParams actlist_userinfo_mydynamic_listview_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		int actlist_userinfo_mydynamic_listviewint0=(int) (DensityUtil.dip2px(context, 10)*pro);
		// The scaled 35 top margin places the list below the separator and the label row.
		int actlist_userinfo_mydynamic_listviewint1=(int) (DensityUtil.dip2px(context, 35)*pro);
		int actlist_userinfo_mydynamic_listviewint2=(int) (DensityUtil.dip2px(context, 10)*pro);
		actlist_userinfo_mydynamic_listview_params.setMargins(actlist_userinfo_mydynamic_listviewint0, actlist_userinfo_mydynamic_listviewint1, actlist_userinfo_mydynamic_listviewint2, 0);
		actlist_userinfo_mydynamic_listview.setLayoutParams(actlist_userinfo_mydynamic_listview_params);
		// The divider, cache color hint and selector are all transparent, which hides row
		// separators and press highlights. The 00 alpha in the color string is what makes them
		// invisible.
		actlist_userinfo_mydynamic_listview.setDivider(new ColorDrawable(Color.parseColor("#00000000")));
		actlist_userinfo_mydynamic_listview.setCacheColorHint(Color.parseColor("#00000000"));
		actlist_userinfo_mydynamic_listview.setSelector(android.R.color.transparent);
		
		actlist_userinfo_mydynamic.addView(actlist_userinfo_mydynamic_listview);
		
		actlist_userinfo_more=new RelativeLayout(context);
		actlist_userinfo_more.setId(23);
		int actlist_userinfo_mor=(int) (DensityUtil.dip2px(context, 50)*pro);
		LayoutParams actlist_userinfo_more_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,actlist_userinfo_mor);
		// The footer sits BELOW the list, so it follows the list's wrap-content height. It holds a
		// default message until that text is replaced.
		actlist_userinfo_more_params.addRule(RelativeLayout.BELOW, actlist_userinfo_mydynamic_listview.getId());
		actlist_userinfo_more_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		int actlist_userinfo_more_paramsint0=(int) (DensityUtil.dip2px(context, 20)*pro);
		// The scaled 20 bottom margin keeps empty space after the footer at the end of the
		// scrolled content.
		actlist_userinfo_more_params.setMargins(0, 0, 0, actlist_userinfo_more_paramsint0);
		actlist_userinfo_more.setLayoutParams(actlist_userinfo_more_params);
		
		actlist_userinfo_mydynamic.addView(actlist_userinfo_more);		
		
		actlist_userinfo_more_tv=new TextView(context);
		actlist_userinfo_more_tv.setId(24);
		LayoutParams actlist_userinfo_more_tv_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		actlist_userinfo_more_tv_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		actlist_userinfo_more_tv.setLayoutParams(actlist_userinfo_more_tv_params);
		actlist_userinfo_more_tv.setTextSize((int)(16*pro));
		actlist_userinfo_more_tv.setTextColor(context.getResources().getColor(R.color.text_blue));
		actlist_userinfo_more_tv.setText("没有动态");
		
		actlist_userinfo_more.addView(actlist_userinfo_more_tv);
		
		imageview25=new ImageView(context);
		imageview25.setId(25);
		int imageview25int0=(int) (DensityUtil.dip2px(context, 3)*pro);
		LayoutParams imageview25_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,imageview25int0);
		// The shadow strip is scaled 3 tall and sits at the title bar's height.
		int imageview25int1=(int) (DensityUtil.dip2px(context, 45)*pro);
		imageview25_params.setMargins(0, imageview25int1, 0, 0);
		imageview25.setLayoutParams(imageview25_params);
	
		imageview25.setImageResource(R.drawable.title_shadow);
		
		// Added to the root after the scroll view, so the shadow draws over the top edge of the
		// scrolling content.
		this.addView(imageview25);
		
		
		actlist_userinfo_progress=new Dialog_View(context, null);
		actlist_userinfo_progress.setId(26);
		LayoutParams actlist_userinfo_progress_params =new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		actlist_userinfo_progress_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		actlist_userinfo_progress.setVisibility(View.GONE);
		actlist_userinfo_progress.setLayoutParams(actlist_userinfo_progress_params);
		
		// Added last, so the progress view draws above every other child once it is made visible.
		this.addView(actlist_userinfo_progress);
		
	}

}
