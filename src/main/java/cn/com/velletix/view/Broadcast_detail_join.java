/*
 * Builds a full-screen form, entirely in code, where the user enters a name and a phone number,
 * ticks an option and taps a submit image. The constructor creates every view, sets its size,
 * margins and resources, and adds it to its parent in a fixed order. That order decides the
 * drawing order, so views added later are painted over earlier ones. Sizes come from
 * DensityUtil.dip2px multiplied by the scale factor passed in. The public fields give callers
 * direct access to the inputs, the back and submit images and a hidden Dialog_View overlay.
 */
package cn.com.velletix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;

public class Broadcast_detail_join extends RelativeLayout{
    /**
     * Scale factor that multiplies every dip-derived size and every text size; the 1.0 default is
     * always replaced by the constructor argument.
     */
    float pro = 1.0f;
    private Context context;
    public RelativeLayout relativelayout2;
    public ImageView broadcast_detail_join_back;
    public TextView textview4;
    public RelativeLayout relativelayout5;
    public LinearLayout linearlayout6;
    public ImageView imageview7;
    public LinearLayout linearlayout8;
    public RelativeLayout relativelayout9;
    public ImageView imageview10;
    public EditText broadcast_detail_join_name;
    public RelativeLayout relativelayout12;
    public ImageView imageview13;
    public EditText broadcast_detail_join_telenum;
    public CheckBox broadcast_detail_join_checkbox;
    public ImageView broadcast_detail_join_submit;
    public ImageView imageview17;
    public ImageView imageview18;
    public Dialog_View broadcast_detail_join_progress;
    /**
     * Builds the whole view tree in one pass, so every public field is assigned before the
     * constructor returns; an ancestor must be added before its children are given layout params
     * that match that ancestor's type.
     */
    @SuppressLint("NewApi")
	public Broadcast_detail_join(Context _context, float _pro)
    {
        super(_context);
        this.context = _context;
        this.pro = _pro;
        // Ids 1 to 19 are unique within this tree; no RelativeLayout rule here refers to them.
        this.setId(1);
        this.setBackgroundResource(R.drawable.back);
        LayoutParams _param;
		this.relativelayout2 = new RelativeLayout(this.context);
		this.relativelayout2.setId(2);
		// Header bar that is 45 dip tall after scaling; for example, if dip2px gives 90 px and
		// _pro is 0.8, the height is (int)(72.0) = 72 px.
		_param = new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(_context, 45)*_pro));
		this.relativelayout2.setLayoutParams(_param);
		this.addView((View)this.relativelayout2);
    	this.broadcast_detail_join_back = new ImageView(this.context);
    	this.broadcast_detail_join_back.setId(3);
    	_param = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(_context, 60)*_pro), (int)(DensityUtil.dip2px(_context, 45)*_pro));
    	_param.addRule(RelativeLayout.CENTER_VERTICAL);
        _param.setMargins((int)(DensityUtil.dip2px(_context, 5)*_pro), 0, 0, 0);
    	this.broadcast_detail_join_back.setLayoutParams(_param);
    	this.broadcast_detail_join_back.setImageResource(R.drawable.btn_title_back);
        this.relativelayout2.addView((View)this.broadcast_detail_join_back);
    	this.textview4 = new TextView(this.context);
    	this.textview4.setId(4);
    	// _param is reassigned to a new object each time, so views that were already configured
    	// keep their own params.
    	_param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		_param.addRule(RelativeLayout.CENTER_IN_PARENT);
    	_param.setMargins(0, (int)(DensityUtil.dip2px(_context, 12)*_pro), 0, 0);
    	this.textview4.setLayoutParams(_param);
    	// The int cast truncates before the value is used as sp; with _pro 0.9 the size is
    	// (int)19.8 = 19, not 19.8.
    	this.textview4.setTextSize((int)(22.0f * _pro));
    	this.textview4.setTextColor(_context.getResources().getColor(R.color.text_red));
    	this.textview4.setText("我要参加");
        this.relativelayout2.addView((View)this.textview4);
    	this.relativelayout5 = new RelativeLayout(this.context);
    	this.relativelayout5.setId(5);
    	_param = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    	 // The 45 dip top margin equals the header height, so the content area starts just below
    	 // the header instead of under it.
    	 _param.setMargins(0, (int)(DensityUtil.dip2px(_context, 45)*_pro), 0, 0);
		this.relativelayout5.setBackgroundColor(_context.getResources().getColor(R.color.back));
		this.relativelayout5.setLayoutParams(_param);
		this.addView((View)this.relativelayout5);
		this.linearlayout6 = new LinearLayout(this.context);
		this.linearlayout6.setId(6);
		_param = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    _param.setMargins((int)(DensityUtil.dip2px(_context, 20)*_pro), (int)(DensityUtil.dip2px(_context, 30)*_pro), (int)(DensityUtil.dip2px(_context, 20)*_pro), 0);
		this.linearlayout6.setLayoutParams(_param);
		this.linearlayout6.setOrientation(LinearLayout.VERTICAL);
		this.relativelayout5.addView((View)this.linearlayout6);
    	this.imageview7 = new ImageView(this.context);
    	this.imageview7.setId(7);
    	// Children of a LinearLayout need LinearLayout.LayoutParams for gravity and margins to
    	// take effect, so a second variable of that type is used for them.
    	LinearLayout.LayoutParams _param1;
    	_param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.imageview7.setLayoutParams(_param1);
		this.imageview7.setImageResource(R.drawable.broadcast_detailjoin_backtop);
		// FIT_XY stretches the image to the full width, and adjustViewBounds lets the height
		// follow the drawable's aspect ratio.
		this.imageview7.setScaleType(ImageView.ScaleType.FIT_XY);
		this.imageview7.setAdjustViewBounds(true);
		this.linearlayout6.addView((View)this.imageview7);
		this.linearlayout8 = new LinearLayout(this.context);
		this.linearlayout8.setId(8);
		_param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.linearlayout8.setBackgroundResource(R.drawable.broadcast_detailjoin_backcenter);
		// Being focusable in touch mode and earlier in the tree than the two EditTexts, this
		// container can take the initial focus instead of them.
		this.linearlayout8.setFocusable(true);
		this.linearlayout8.setFocusableInTouchMode(true);
		this.linearlayout8.setLayoutParams(_param1);	       
		this.linearlayout8.setOrientation(LinearLayout.VERTICAL);
		this.linearlayout6.addView((View)this.linearlayout8);
		this.relativelayout9 = new RelativeLayout(this.context);
		this.relativelayout9.setId(9);
		// The FILL_PARENT and WRAP_CONTENT constants from RelativeLayout's params have the same
		// values as LinearLayout's, so mixing them here changes nothing.
		_param1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		_param1.setMargins((int)(DensityUtil.dip2px(_context, 20)*_pro),(int)(DensityUtil.dip2px(_context, 10)*_pro), (int)(DensityUtil.dip2px(_context, 20)*_pro), 0);
		this.relativelayout9.setLayoutParams(_param1);
		this.linearlayout8.addView((View)this.relativelayout9);	
    	this.imageview10 = new ImageView(this.context);
    	this.imageview10.setId(10);
    	// The background image is added before the EditText in the same RelativeLayout, so the
    	// field is drawn on top of it.
    	_param = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		this.imageview10.setLayoutParams(_param);
		this.imageview10.setImageResource(R.drawable.broadcast_detailjoin_nameback);
		this.imageview10.setScaleType(ImageView.ScaleType.FIT_XY);
		this.relativelayout9.addView((View)this.imageview10);
		this.broadcast_detail_join_name = new EditText(this.context);
		this.broadcast_detail_join_name.setId(11);
		_param = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		_param.addRule(RelativeLayout.CENTER_VERTICAL);
		// The 40 dip left inset keeps the typed text clear of the left part of the background
		// image; the field is also centred vertically over it.
		_param.setMargins((int)(DensityUtil.dip2px(_context, 40)*_pro), 0, (int)(DensityUtil.dip2px(_context, 10)*_pro), 0);
		// A fully transparent background lets the image beneath show through the field.
		this.broadcast_detail_join_name.setBackgroundColor(Color.parseColor("#00000000"));
		this.broadcast_detail_join_name.setLayoutParams(_param);
		this.broadcast_detail_join_name.setTextSize((int)(14.0f * _pro));
		this.broadcast_detail_join_name.setTextColor(_context.getResources().getColor(R.color.black));
		// Holds the input to one line and ends overflowing text with an ellipsis instead of
		// wrapping.
		this.broadcast_detail_join_name.setSingleLine(true);
		this.broadcast_detail_join_name.setEllipsize(TextUtils.TruncateAt.END);
		this.relativelayout9.addView((View)this.broadcast_detail_join_name);
		this.relativelayout12 = new RelativeLayout(this.context);
		this.relativelayout12.setId(12);
		// The phone row repeats the name row, with a 15 dip top gap instead of 10 to separate the
		// two rows.
		_param1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		_param1.setMargins((int)(DensityUtil.dip2px(_context, 20)*_pro), (int)(DensityUtil.dip2px(_context, 15)*_pro), (int)(DensityUtil.dip2px(_context, 20)*_pro), 0);
		this.relativelayout12.setLayoutParams(_param1);
		this.linearlayout8.addView((View)this.relativelayout12);		
	    this.imageview13 = new ImageView(this.context);
		this.imageview13.setId(13);
		_param = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		this.imageview13.setLayoutParams(_param);
		this.imageview13.setImageResource(R.drawable.broadcast_detailjoin_teleback);
		this.imageview13.setScaleType(ImageView.ScaleType.FIT_XY);
		this.relativelayout12.addView((View)this.imageview13);
		this.broadcast_detail_join_telenum = new EditText(this.context);
		this.broadcast_detail_join_telenum.setId(14);
		_param = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		_param.addRule(RelativeLayout.CENTER_VERTICAL);
		_param.setMargins((int)(DensityUtil.dip2px(_context, 40)*_pro), 0, (int)(DensityUtil.dip2px(_context, 10)*_pro), 0);
		this.broadcast_detail_join_telenum.setBackgroundColor(Color.parseColor("#00000000"));
		this.broadcast_detail_join_telenum.setLayoutParams(_param);
		this.broadcast_detail_join_telenum.setTextSize((int)(14.0f * _pro));
		this.broadcast_detail_join_telenum.setTextColor(_context.getResources().getColor(R.color.black));
		this.broadcast_detail_join_telenum.setSingleLine(true);
		this.broadcast_detail_join_telenum.setEllipsize(TextUtils.TruncateAt.END);
		this.relativelayout12.addView((View)this.broadcast_detail_join_telenum);
    	this.broadcast_detail_join_checkbox = new CheckBox(this.context);
    	this.broadcast_detail_join_checkbox.setId(15);
	    _param1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// In a vertical LinearLayout, the gravity of a child's layout params aligns it
		// horizontally, so the checkbox sits at the right edge, 20 dip in from it.
		_param1.gravity = Gravity.RIGHT;
	    _param1.setMargins(0, 0, (int)(DensityUtil.dip2px(_context, 20)*_pro), 0);
		this.broadcast_detail_join_checkbox.setLayoutParams(_param1);
		this.broadcast_detail_join_checkbox.setTextSize((int)(12.0f * _pro));
		this.broadcast_detail_join_checkbox.setTextColor(_context.getResources().getColor(R.color.black));
		this.broadcast_detail_join_checkbox.setText("同步到晒台");
		// The checkbox starts ticked, so a form submitted untouched has it checked.
		this.broadcast_detail_join_checkbox.setChecked(true);
		this.linearlayout8.addView((View)this.broadcast_detail_join_checkbox);		
		this.broadcast_detail_join_submit = new ImageView(this.context);
    	this.broadcast_detail_join_submit.setId(16);
    	// Fixed 100 dip width centred horizontally; the height follows the image.
    	_param1 = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(_context, 100)*_pro), LayoutParams.WRAP_CONTENT);
    	_param1.gravity = Gravity.CENTER_HORIZONTAL;
    	_param1.setMargins(0, (int)(DensityUtil.dip2px(_context, 10)*_pro), 0, 0);
		this.broadcast_detail_join_submit.setLayoutParams(_param1);
		this.broadcast_detail_join_submit.setImageResource(R.drawable.btn_submit);
		this.linearlayout8.addView((View)this.broadcast_detail_join_submit);
	    // Bottom cap image, added to linearlayout6 after linearlayout8 so it closes the card below
	    // the fields.
	    this.imageview17 = new ImageView(this.context);
    	this.imageview17.setId(17);
    	_param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.imageview17.setLayoutParams(_param1);
		this.imageview17.setImageResource(R.drawable.broadcast_detailjoin_backbottom);
		this.imageview17.setScaleType(ImageView.ScaleType.FIT_XY);
		this.imageview17.setAdjustViewBounds(true);
		this.linearlayout6.addView((View)this.imageview17);
		this.imageview18 = new ImageView(this.context);
    	this.imageview18.setId(18);
    	_param = new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(_context, 3)*_pro));
        // A 3 dip strip at the 45 dip line, added after the content area so it is painted over
        // that area's top edge.
        _param.setMargins(0, (int)(DensityUtil.dip2px(_context, 45)*_pro), 0, 0);
		this.imageview18.setLayoutParams(_param);
		this.imageview18.setImageResource(R.drawable.title_shadow);
		this.addView((View)this.imageview18);
    	// Created with a null second argument and GONE, so it takes no space until made visible;
    	// it is added last, so it is drawn above everything once shown.
    	this.broadcast_detail_join_progress = new Dialog_View(this.context, null);
    	this.broadcast_detail_join_progress.setId(19);
    	_param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	_param.addRule(RelativeLayout.CENTER_IN_PARENT);
    	this.broadcast_detail_join_progress.setVisibility(View.GONE);
		this.broadcast_detail_join_progress.setLayoutParams(_param);
		this.addView((View)this.broadcast_detail_join_progress);
    }
}
