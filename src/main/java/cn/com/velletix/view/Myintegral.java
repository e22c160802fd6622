/*
 * Builds a points screen entirely in code as a RelativeLayout tree. A title bar runs across the
 * top, and two full-size panels both start below it and share the same area. The ledger panel
 * holds a header row with the total, a separator and a load-more list. The second panel starts
 * hidden and holds a scrolling text view. A centered progress view, also hidden, and a shadow
 * strip under the title bar are added last, so they draw above both panels. Every size and margin
 * is the dip2px result multiplied by pro and truncated to int, and each child is a public field
 * that outside code can reach.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.LoadMoreListView;

public class Myintegral extends RelativeLayout{

	//实例屏幕密度压缩系数
	float pro = 1;
	private Context context;
	
	/**
	 * Title bar strip; its 45-unit height matches the 45-unit top margin given to both panels and
	 * the shadow, so each of them starts exactly where the bar ends.
	 */
	public RelativeLayout relativeLayout1;

	public ImageView myintegral_back;

	public RelativeLayout relativelayout4;

	public ImageView imageview5;

	public Button myintegral_title_leftbtn;

	public Button myintegral_title_rightbtn;

	/**
	 * Ledger panel; it shares its area with myintegral_getcount and stays visible while that panel
	 * starts GONE.
	 */
	public RelativeLayout myintegral_account_book;

	public ImageView imageView1;

	public LinearLayout myintegral_line01;

	public ImageView imageview11;

	public RelativeLayout relativelayout12;

	public TextView textview13;

	public TextView myintegral_total_tv;

	public ImageView imageview15;

	public LinearLayout linearlayout16;

	public LoadMoreListView myintegral_listview;

	/**
	 * Second panel in the same area as the ledger; it is added later, so once made visible it
	 * draws over the ledger.
	 */
	public RelativeLayout myintegral_getcount;

	public ScrollView scrollview19;

	public TextView myintegral_account_getcoin_tv;
	
	/**
	 * Progress view centered over the whole screen; it starts GONE.
	 */
	public Dialog_View myintegral_progress;

	public ImageView imageview22;

	public Myintegral(Context context, float pro) {
		super(context);
		this.context = context;
		this.pro = pro;
		int intwidth;
		int intheight; 
		RelativeLayout.LayoutParams pl;
		// Each child gets a small constant ID, but none of the layout rules in this class refers
		// to an ID, so they matter only for lookups such as findViewById.
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		
		relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(2);
		// Each size is dip2px(context, n) times pro, cast to int, which truncates: if dip2px gave
		// 90 and pro were 0.33, the height would be 29 (29.7 truncated).
		intheight = (int)(DensityUtil.dip2px(context, 45)*pro);
		pl = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, intheight);
		relativeLayout1.setLayoutParams(pl);
		addView(relativeLayout1);
		
		myintegral_back = new ImageView(context);
		myintegral_back.setId(3);
		intwidth = (int)(DensityUtil.dip2px(context, 60)*pro);
		intheight = (int)(DensityUtil.dip2px(context, 45)*pro);
		pl = new RelativeLayout.LayoutParams(intwidth,intheight);
		pl.addRule(RelativeLayout.CENTER_VERTICAL);
		pl.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
		myintegral_back.setLayoutParams(pl);
		myintegral_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(myintegral_back);
		
		relativelayout4 = new RelativeLayout(context);
		relativelayout4.setId(4);
		// A 160-wide container for the two title buttons. The left button spans 5 to 80, and the
		// right button, aligned right with a 5 margin, spans 80 to 155, so they meet in the
		// middle. The 150-wide image centered behind them also covers 5 to 155.
		intwidth = (int)(DensityUtil.dip2px(context, 160)*pro);
		pl = new RelativeLayout.LayoutParams(intwidth, LayoutParams.FILL_PARENT);
		pl.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativelayout4.setBackgroundResource(R.drawable.activityxiangxi_btn_back);
		relativelayout4.setLayoutParams(pl);
		relativeLayout1.addView(relativelayout4);
		
		imageview5 = new ImageView(context);
		imageview5.setId(5);
		intwidth = (int)(DensityUtil.dip2px(context, 150)*pro);
		intheight = (int)(DensityUtil.dip2px(context, 45)*pro);
		pl = new RelativeLayout.LayoutParams(intwidth, intheight);
		pl.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageview5.setLayoutParams(pl);
		imageview5.setImageResource(R.drawable.activityxiangxi_btn_back1);
		relativelayout4.addView(imageview5);
		
		myintegral_title_leftbtn = new Button(context);
		myintegral_title_leftbtn.setId(6);
		intwidth = (int)(DensityUtil.dip2px(context, 75)*pro);
		intheight = (int)(DensityUtil.dip2px(context, 45)*pro);
		pl = new RelativeLayout.LayoutParams(intwidth, intheight);
		pl.addRule(RelativeLayout.CENTER_VERTICAL);
		pl.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
		myintegral_title_leftbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
		myintegral_title_leftbtn.setLayoutParams(pl);
		// setTextSize takes sp; 13*pro is truncated before the call, so pro 0.75 gives 9.75 and
		// then 9, not 10.
		myintegral_title_leftbtn.setTextSize((int)(13*pro));
		myintegral_title_leftbtn.setTextColor(context.getResources().getColor(R.color.white));
		myintegral_title_leftbtn.setText("积分账本");
		relativelayout4.addView(myintegral_title_leftbtn);
		
		myintegral_title_rightbtn = new Button(context);
		myintegral_title_rightbtn.setId(7);
		intwidth = (int)(DensityUtil.dip2px(context, 75)*pro);
		intheight = (int)(DensityUtil.dip2px(context, 45)*pro);
		pl = new RelativeLayout.LayoutParams(intwidth, intheight);
		pl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		pl.addRule(RelativeLayout.CENTER_VERTICAL);
		pl.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 5)*pro), 0);
		myintegral_title_rightbtn.setBackgroundResource(R.drawable.null_back);
		myintegral_title_rightbtn.setLayoutParams(pl);
		myintegral_title_rightbtn.setTextSize((int)(13*pro));
		myintegral_title_rightbtn.setTextColor(context.getResources().getColor(R.color.text_red));
		myintegral_title_rightbtn.setText("赚积分");
		relativelayout4.addView(myintegral_title_rightbtn);
		
		myintegral_account_book = new RelativeLayout(context);
		myintegral_account_book.setId(8);
		pl = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Offset by a 45 top margin rather than a rule placing it below the bar, so this must stay
		// equal to the title bar height.
		pl.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		myintegral_account_book.setLayoutParams(pl);
		addView(myintegral_account_book);
		
		imageView1 = new ImageView(context);
		imageView1.setId(9);
		// Vertical dotted line down the left side. It is 5 wide with a left margin of 28, so its
		// center is at 30.5. Its top margin of 40 is where the red dot in the header row ends (20
		// top margin plus 20 height). FIT_XY stretches the drawable to the full remaining height.
		intwidth = (int)(DensityUtil.dip2px(context, 5)*pro);
		pl = new RelativeLayout.LayoutParams(intwidth, LayoutParams.FILL_PARENT);
		pl.setMargins((int)(DensityUtil.dip2px(context, 28)*pro), (int)(DensityUtil.dip2px(context, 40)*pro), 0, 0);
		imageView1.setLayoutParams(pl);
		imageView1.setImageResource(R.drawable.point_line);
		imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
		myintegral_account_book.addView(imageView1);
		
		myintegral_line01 = new LinearLayout(context);
		myintegral_line01.setId(10);
		// Header row, 60 high. The separator below uses a 60 top margin and the list a 65 one (60
		// plus the separator's 5), so changing this height means changing both.
		intheight = (int)(DensityUtil.dip2px(context, 60)*pro);
		pl = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, intheight);
		myintegral_line01.setLayoutParams(pl);
		myintegral_line01.setOrientation(LinearLayout.HORIZONTAL);
		myintegral_account_book.addView(myintegral_line01);
		
		imageview11 = new ImageView(context);
		imageview11.setId(11);
		intwidth = (int)(DensityUtil.dip2px(context, 20)*pro);
		intheight = (int)(DensityUtil.dip2px(context, 20)*pro);
		// Red dot, 20 by 20 with a 20 left margin, centered at 30 so it sits on the dotted line;
		// list rows use the same size and margin.
		LinearLayout.LayoutParams paramll = new LinearLayout.LayoutParams(intwidth, intheight, 0);
		paramll.setMargins((int)(DensityUtil.dip2px(context, 20)*pro), (int)(DensityUtil.dip2px(context, 20)*pro), 0, 0);
		imageview11.setLayoutParams(paramll);
		imageview11.setImageResource(R.drawable.point_red);
		myintegral_line01.addView(imageview11);
		
		relativelayout12 = new RelativeLayout(context);
		relativelayout12.setId(12);
		intheight = (int)(DensityUtil.dip2px(context, 46)*pro);
		// FILL_PARENT with weight 0 in the horizontal row takes the width left after the dot and
		// its margins; 7 top margin plus 46 height keeps it inside the 60-high row.
		paramll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, intheight, 0);
		paramll.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 7)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), 0);
		relativelayout12.setBackgroundResource(R.drawable.integral_total_back);
		relativelayout12.setLayoutParams(paramll);  
		myintegral_line01.addView(relativelayout12);
		
		textview13 = new TextView(context);
		textview13.setId(13);
		pl = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pl.addRule(RelativeLayout.CENTER_VERTICAL);
		pl.setMargins((int)(DensityUtil.dip2px(context, 20)*pro), 0, 0, 0);
		textview13.setLayoutParams(pl);
		textview13.setTextSize((int)(17*pro));
		textview13.setTextColor(context.getResources().getColor(R.color.black));
		textview13.setText("总积分：");
		relativelayout12.addView(textview13);
		
		// Right-aligned value across from the label; no text is set here, so it shows nothing
		// until outside code fills it.
		myintegral_total_tv = new TextView(context);
		myintegral_total_tv.setId(14);
		pl = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		pl.addRule(RelativeLayout.CENTER_VERTICAL);
		pl.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 20)*pro), 0);
		myintegral_total_tv.setLayoutParams(pl);
		myintegral_total_tv.setTextSize((int)(25*pro));
		myintegral_total_tv.setTextColor(context.getResources().getColor(R.color.text_red));
		relativelayout12.addView(myintegral_total_tv);
		
		imageview15 = new ImageView(context);
		imageview15.setId(15);
		intheight = (int)(DensityUtil.dip2px(context, 5)*pro);
		pl = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, intheight);
		pl.setMargins(0, (int)(DensityUtil.dip2px(context, 60)*pro), 0, 0);
		imageview15.setLayoutParams(pl);
		imageview15.setImageResource(R.drawable.myletter_detail_line);
		myintegral_account_book.addView(imageview15);
		
		linearlayout16 = new LinearLayout(context);
		linearlayout16.setId(16);
		pl = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		pl.setMargins(0, (int)(DensityUtil.dip2px(context, 65)*pro), 0, 0);
		linearlayout16.setLayoutParams(pl);
		myintegral_account_book.addView(linearlayout16);
		
		myintegral_listview = new LoadMoreListView(context, null);
		myintegral_listview.setId(17);
		// The list fills linearlayout16, whose 65 top margin places it under the separator.
		LinearLayout.LayoutParams myintegral_listview_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 0);
		myintegral_listview.setLayoutParams(myintegral_listview_params);
		ListView listView = myintegral_listview.getListView();
		// Solid color divider, one pixel high, since setDividerHeight takes pixels and the value
		// is not scaled by pro.
		int listView_date = Color.parseColor("#FFCC00");
		Drawable listview_divider = new ColorDrawable(listView_date);
		listView.setDivider(listview_divider);
		listView.setDividerHeight(1);
		listView = myintegral_listview.getListView();
		// A zero-alpha cache hint and a transparent selector mean scrolling draws no solid fill
		// behind rows and pressing a row shows no highlight.
		int listview_cacheColorHint = Color.parseColor("#00000000");
		listView.setCacheColorHint(listview_cacheColorHint);
		myintegral_listview.getListView().setSelector(android.R.color.transparent);
		linearlayout16.addView(myintegral_listview);
		
		myintegral_getcount = new RelativeLayout(context);
		myintegral_getcount.setId(18);
		pl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		pl.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		// Starts GONE, so the ledger panel is what shows first.
		myintegral_getcount.setVisibility(View.GONE);
		myintegral_getcount.setLayoutParams(pl);
		addView(myintegral_getcount);
		
		scrollview19 = new ScrollView(context);
		scrollview19.setId(19);
		pl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		scrollview19.setLayoutParams(pl);
		myintegral_getcount.addView(scrollview19);
		
		myintegral_account_getcoin_tv = new TextView(context);
		myintegral_account_getcoin_tv.setId(20);
		// FrameLayout params because ScrollView lays out its single child as a FrameLayout does.
		// The 10 margins on every side keep the text off the edges, and the ScrollView lets long
		// text scroll.
		FrameLayout.LayoutParams myintegral_account_getcoin_tv_params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		myintegral_account_getcoin_tv_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro));
		myintegral_account_getcoin_tv.setLayoutParams(myintegral_account_getcoin_tv_params);
		myintegral_account_getcoin_tv.setTextSize((int)(18*pro));
		myintegral_account_getcoin_tv.setTextColor(context.getResources().getColor(R.color.black));
		scrollview19.addView(myintegral_account_getcoin_tv);
		
		// Added after both panels and centered in the whole screen, so when shown it draws over
		// whichever panel is visible.
		myintegral_progress = new Dialog_View(context, null);
		myintegral_progress.setId(21);
		pl = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pl.addRule(RelativeLayout.CENTER_IN_PARENT);
		myintegral_progress.setVisibility(View.GONE);
		myintegral_progress.setLayoutParams(pl);
		addView(myintegral_progress);
		
		// Shadow under the title bar, added last so it draws over the top edge of both panels; its
		// 45 top margin again matches the bar height.
		imageview22 = new ImageView(context);
		imageview22.setId(22);
		intheight = (int)(DensityUtil.dip2px(context, 3)*pro);
		pl = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, intheight);
		pl.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
		imageview22.setLayoutParams(pl);
		imageview22.setImageResource(R.drawable.title_shadow);
		addView(imageview22);
		
	}

}
