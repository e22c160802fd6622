/*
 * Builds the friends-list screen entirely in code, with no XML layout. A 45 dp title bar with a
 * back image and a title sits at the top. A vertical column below it holds a search box, a thin
 * rule and a load-more list. A shadow strip is added last. Every size is the pixel value
 * DensityUtil.dip2px gives for a dp amount, multiplied by pro and truncated to int, so the whole
 * screen scales with that one factor.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.LoadMoreListView;

public class Myfriends extends RelativeLayout
{
	/**
	 * Scale factor applied to every dp size and text size. The constructor always overwrites this
	 * default of 1.0.
	 */
	float pro = 1.0f;
	private Context context;

	/**
	 * Public, so that code outside this class can reach the child views directly and bind data or
	 * listeners to them.
	 */
	public RelativeLayout			relativeLayout1;
	public ImageView				myfriends_back;
	public TextView                 textview4;
	public LinearLayout             linearlayout5;
	public RelativeLayout           relativelayout6;
	public ImageView                imageview7;
	public EditText                 search_edittext;
	public ImageView               imageview9;
	public LoadMoreListView        myfriends_listview;
	public ImageView                 imageview11;

	public Myfriends(Context context, float pro)
	{
		super(context);
		this.context = context;
		this.pro = pro;
		// These are fixed ids, 1 through 11, so each child is unique within this view. No
		// RelativeLayout rule here refers to them.
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(2);
		// Sizes truncate after scaling. For example, if dip2px returns 90 for 45 dp and pro is
		// 1.5, the bar is (int)(135.0) = 135 px tall.
		RelativeLayout.LayoutParams relativeLayout1_params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 45) * pro));
		relativeLayout1.setLayoutParams(relativeLayout1_params);
		this.addView(relativeLayout1);
		myfriends_back = new ImageView(context);
		myfriends_back.setId(3);
		RelativeLayout.LayoutParams myfriends_back_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context, 60) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
		myfriends_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		myfriends_back_params.setMargins((int)(DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
		myfriends_back.setLayoutParams(myfriends_back_params);
		myfriends_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(myfriends_back);
		textview4= new TextView(context);
		textview4.setId(4);
		RelativeLayout.LayoutParams textview4_params= new RelativeLayout.LayoutParams(
	                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview4_params.setMargins(0, (int)(DensityUtil.dip2px(context, 12) * pro), 0, 0);
		textview4.setLayoutParams(textview4_params);
		// setTextSize takes sp units here, and the cast drops the fraction before scaling applies.
		// A pro of 0.9 gives (int)(19.8) = 19, not 20.
		textview4.setTextSize((int)(22 * pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("我的好友");
		relativeLayout1.addView(textview4);
		linearlayout5 = new LinearLayout(context);
		linearlayout5.setId(5);
		RelativeLayout.LayoutParams  linearlayout5_params=new RelativeLayout.LayoutParams(
	             LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		// This top margin equals the title bar height, so the column starts just below the bar
		// instead of under it. Both values must change together.
		linearlayout5_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45) * pro), 0, 0);
		linearlayout5.setLayoutParams(linearlayout5_params);
		linearlayout5.setOrientation(LinearLayout.VERTICAL);
		this.addView(linearlayout5);
		relativelayout6= new RelativeLayout(context);
		relativelayout6.setId(6);
		LinearLayout.LayoutParams relativelayout6_params= new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 30) * pro),0);
		relativelayout6_params.setMargins((int)(DensityUtil.dip2px(context, 20) * pro), 
				(int)(DensityUtil.dip2px(context, 10) * pro),
				(int)(DensityUtil.dip2px(context, 20) * pro), 0);
		relativelayout6.setBackgroundResource(R.drawable.myfrends_serach_back);
		// Making the container focusable in touch mode gives focus a holder other than the search
		// EditText inside it.
		relativelayout6.setFocusable(true);
		relativelayout6.setFocusableInTouchMode(true);
		relativelayout6.setLayoutParams(relativelayout6_params);
		linearlayout5.addView(relativelayout6);
		imageview7 = new ImageView(context);
		imageview7.setId(7);
		RelativeLayout.LayoutParams imageview7_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context, 20) * pro), (int)(DensityUtil.dip2px(context, 20) * pro));
		imageview7_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview7_params.setMargins((int)(DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
		imageview7.setLayoutParams(imageview7_params);
		imageview7.setImageResource(R.drawable.myfrends_serach_btn);
		relativelayout6.addView(imageview7);
		search_edittext = new EditText(context);
		search_edittext.setId(8);
		RelativeLayout.LayoutParams search_edittext_params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		search_edittext_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// The 35 dp left margin clears the search icon, which has a 10 dp margin and is 20 dp wide
		// (10 + 20 = 30), leaving a 5 dp gap.
		search_edittext_params.setMargins((int)(DensityUtil.dip2px(context, 35) * pro), 
				0, (int)(DensityUtil.dip2px(context, 10) * pro), 0);
		search_edittext.setLayoutParams(search_edittext_params);
		search_edittext.setTextSize((int)(10 * pro));
		search_edittext.setSingleLine(true);
		// A transparent background lets the container's search-box drawable show through behind
		// the typed text.
		search_edittext.setBackgroundColor(Color.TRANSPARENT);
		search_edittext.setHint("输入好友名字搜索...");
		relativelayout6.addView(search_edittext);
		imageview9 = new ImageView(context);
		imageview9.setId(9);
		LinearLayout.LayoutParams imageview9_params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 2) * pro),0);
		imageview9_params.setMargins(0, (int)(DensityUtil.dip2px(context, 8) * pro), 0, 0);
		imageview9.setLayoutParams(imageview9_params);
		imageview9.setImageResource(R.drawable.myfriends_line1);
		linearlayout5.addView(imageview9);
		// The second constructor argument is the attribute set, passed as null because no XML
		// attributes are used.
		myfriends_listview=new LoadMoreListView(context,null);
		myfriends_listview.setId(10);
		LinearLayout.LayoutParams myfriends_listview_params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,0);
		myfriends_listview.setLayoutParams(myfriends_listview_params);

		myfriends_listview.getListView().setDivider(
				this.getResources().getDrawable(R.drawable.mine_line2));
		// 将cacheColor设置为透明
		myfriends_listview.getListView().setCacheColorHint(Color.parseColor("#00000000"));
		// A transparent selector shows no highlight when an item is pressed.
		myfriends_listview.getListView().setSelector(android.R.color.transparent);
		linearlayout5.addView(myfriends_listview);
		imageview11=new ImageView(context);
		imageview11.setId(11);
		RelativeLayout.LayoutParams imageview11_params = new RelativeLayout.LayoutParams(
	                LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 3) * pro));
		// This margin matches the title bar height. Added last to the root, the 3 dp shadow is
		// drawn over the top edge of the column, just below the bar.
		imageview11_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45) * pro),0, 0);
		imageview11.setLayoutParams(imageview11_params);
		imageview11.setImageResource(R.drawable.title_shadow);
		this.addView(imageview11);
	}
}
