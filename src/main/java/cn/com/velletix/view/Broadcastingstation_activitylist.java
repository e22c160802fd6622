/*
 * Builds, entirely in code, a screen with a 45 dip header and two stacked pull-to-load lists below
 * it. The header holds a back image and a centred two-button switcher, whose buttons start with
 * different backgrounds and text colours. Both LoadMoreListViews fill the same region, and neither
 * is hidden here, so the one added second covers the first. A shadow strip and a hidden
 * Dialog_View are added last so they draw over the lists. Every size is a dip2px result scaled by
 * the factor passed in.
 */
package cn.com.velletix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;

import com.handmark.pulltorefresh.library.LoadMoreListView;

public class Broadcastingstation_activitylist extends RelativeLayout{
    float pro = 1.0f;
    private Context context;
    public RelativeLayout relativeLayout1;
    public ImageView activitylist_back;
    public RelativeLayout relativelayout4;
    public ImageView imageview5;
    public Button activitylist_title_leftbtn; 
    public Button activitylist_title_rightbtn;
    public LoadMoreListView activitylist_info_listview;
    public LoadMoreListView activitylist_act_listview;
    public ImageView imageview10;
    public Dialog_View activitylist_progressbar;
    /**
     * All children are created and attached here; their add order sets what is drawn over what.
     */
    @SuppressLint("NewApi")
	public Broadcastingstation_activitylist(Context _context, float _pro)
   {
       super(_context);
       this.context = _context;
       this.pro = _pro;
       this.setId(1);
       this.setBackgroundResource(R.drawable.back);
       LayoutParams _param;
		this.relativeLayout1 = new RelativeLayout(this.context);
		this.relativeLayout1.setId(2);
		_param = new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(_context, 45)*_pro));
		this.relativeLayout1.setLayoutParams(_param);
		this.addView((View)this.relativeLayout1);
		this.activitylist_back = new ImageView(this.context);
    	this.activitylist_back.setId(3);
    	_param = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(_context, 60)*_pro), (int)(DensityUtil.dip2px(_context, 45)*_pro));
    	_param.addRule(RelativeLayout.CENTER_VERTICAL);
        _param.setMargins((int)(DensityUtil.dip2px(_context, 5)*_pro), 0, 0, 0);
    	this.activitylist_back.setLayoutParams(_param);
    	this.activitylist_back.setImageResource(R.drawable.btn_title_back);
        this.relativeLayout1.addView((View)this.activitylist_back); 
        this.relativelayout4 = new RelativeLayout(this.context);
    	this.relativelayout4.setId(4);
    	// The switcher is 160 dip wide. The left button uses 5 + 75 dip and the right button 75 +
    	// 5 dip, which adds up to exactly 160, so they meet in the middle without overlapping.
    	_param = new LayoutParams((int)(DensityUtil.dip2px(_context, 160)*_pro), LayoutParams.FILL_PARENT);
		_param.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.relativelayout4.setBackgroundResource(R.drawable.activityxiangxi_btn_back);
		this.relativelayout4.setLayoutParams(_param);
		this.relativeLayout1.addView((View)this.relativelayout4);
		this.imageview5 = new ImageView(this.context);
		this.imageview5.setId(5);
    	// At 150 dip and centred, this image leaves a 5 dip margin on each side inside the 160 dip
    	// container.
    	_param = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(_context, 150)*_pro), (int)(DensityUtil.dip2px(_context, 45)*_pro));
		_param.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.imageview5.setLayoutParams(_param);
		this.imageview5.setImageResource(R.drawable.activityxiangxi_btn_back1);
		this.relativelayout4.addView((View)this.imageview5);
    	this.activitylist_title_leftbtn = new Button(this.context);
		this.activitylist_title_leftbtn.setId(6);
    	_param = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(_context, 75)*_pro), (int)(DensityUtil.dip2px(_context, 45)*_pro));
    	_param.addRule(RelativeLayout.CENTER_VERTICAL);
        _param.setMargins((int)(DensityUtil.dip2px(_context, 5)*_pro), 0, 0, 0);
		// The left button gets its own background and white text, while the right one gets
		// null_back and red text, so the two start in different visual states.
		this.activitylist_title_leftbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
	    this.activitylist_title_leftbtn.setLayoutParams(_param);
		this.activitylist_title_leftbtn.setTextSize((int)(13.0f * _pro));
		this.activitylist_title_leftbtn.setTextColor(_context.getResources().getColor(R.color.white));
		this.activitylist_title_leftbtn.setText("美食活动");
		this.relativelayout4.addView((View)this.activitylist_title_leftbtn);
		this.activitylist_title_rightbtn = new Button(this.context);
		this.activitylist_title_rightbtn.setId(7);
    	_param = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(_context, 75)*_pro), (int)(DensityUtil.dip2px(_context, 45)*_pro));
    	_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		_param.addRule(RelativeLayout.CENTER_VERTICAL);
        _param.setMargins(0, 0, (int)(DensityUtil.dip2px(_context, 5)*_pro), 0);
		this.activitylist_title_rightbtn.setBackgroundResource(R.drawable.null_back);
	    this.activitylist_title_rightbtn.setLayoutParams(_param);
		this.activitylist_title_rightbtn.setTextSize((int)(13.0f * _pro));
		this.activitylist_title_rightbtn.setTextColor(_context.getResources().getColor(R.color.text_red));
		this.activitylist_title_rightbtn.setText("美食资讯");
		this.relativelayout4.addView((View)this.activitylist_title_rightbtn);
		// The second argument is null; the inner ListView is reached through getListView() for
		// styling.
		this.activitylist_info_listview = new LoadMoreListView(_context, null);
		this.activitylist_info_listview.setId(8);
		_param = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		_param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The 45 dip top margin places the list directly under the header.
		_param.setMargins(0, (int)(DensityUtil.dip2px(_context, 45)*_pro), 0, 0);
		this.activitylist_info_listview.setLayoutParams(_param);
		this.activitylist_info_listview.getListView().setDivider(new ColorDrawable(Color.parseColor("#FFCC00")));
		// The divider height is in raw pixels and is not scaled by _pro, so it stays 1 px on every
		// screen.
		this.activitylist_info_listview.getListView().setDividerHeight(1);
		// A transparent cache colour hint and selector keep the background visible while scrolling
		// and hide the tap highlight.
		this.activitylist_info_listview.getListView().setCacheColorHint(Color.parseColor("#00000000"));
		this.activitylist_info_listview.getListView().setSelector(android.R.color.transparent);
		this.addView((View)this.activitylist_info_listview);
		// Same bounds and styling as the info list; because it is added afterwards, it is drawn
		// over the info list while both are visible.
		this.activitylist_act_listview = new LoadMoreListView(_context, null);
		this.activitylist_act_listview.setId(9);
		_param = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		_param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		_param.setMargins(0, (int)(DensityUtil.dip2px(_context, 45)*_pro), 0, 0);
		this.activitylist_act_listview.setLayoutParams(_param);
		this.activitylist_act_listview.getListView().setDivider(new ColorDrawable(Color.parseColor("#FFCC00")));
		this.activitylist_act_listview.getListView().setDividerHeight(1);
		this.activitylist_act_listview.getListView().setCacheColorHint(Color.parseColor("#00000000"));
		this.activitylist_act_listview.getListView().setSelector(android.R.color.transparent);
		this.addView((View)this.activitylist_act_listview);
		this.imageview10 = new ImageView(this.context);
    	this.imageview10.setId(10);
    	_param = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(_context, 3)*_pro));
        // The shadow is added after both lists, so it overlaps their top 3 dip just below the
        // header.
        _param.setMargins(0, (int)(DensityUtil.dip2px(_context, 45)*_pro), 0, 0);
		this.imageview10.setLayoutParams(_param);
		this.imageview10.setImageResource(R.drawable.title_shadow);
		this.addView((View)this.imageview10);
    	// Hidden with GONE and centred; because it is added last, it appears above the lists
    	// whenever it is made visible.
    	this.activitylist_progressbar = new Dialog_View(this.context, null);
    	this.activitylist_progressbar.setId(11);
    	_param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	_param.addRule(RelativeLayout.CENTER_IN_PARENT);
    	this.activitylist_progressbar.setVisibility(View.GONE);
		this.activitylist_progressbar.setLayoutParams(_param);
		this.addView((View)this.activitylist_progressbar);
   }
}
