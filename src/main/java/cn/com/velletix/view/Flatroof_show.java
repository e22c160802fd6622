/*
 * Builds a compose screen entirely in code: a 45-dip title bar with a back image, a red title and
 * a send image. Below the bar is a column holding a framed box and a second row. The box has a
 * camera image, a borderless text entry, a counter label and an address strip. The second row has
 * an activity chip and a share image. A hidden centered Dialog_View and a thin shadow strip under
 * the title bar sit on top. Every size is a dip value passed through DensityUtil.dip2px and then
 * multiplied by pro, and text sizes are multiplied by pro too; the child views sit in public
 * fields so outside code can set text and attach behavior.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;

public class Flatroof_show extends RelativeLayout {

    /**
     * Scale factor applied to every pixel size and text size below; the default of 1 is always
     * replaced by the constructor argument before any view is built.
     */
    float pro = 1;
    private Context context = null;
    public RelativeLayout relativeLayout1;
    	public ImageView flatroof_show_back;
    	public TextView textview4;
    	public ImageView flatroof_show_send;
    public LinearLayout linearlayout6;
	public RelativeLayout relativelayout7;
		public ImageView flatroof_show_camera;
		public EditText flatroof_show_comment_tv;
		public TextView flatroof_show_comment_num;
		public LinearLayout flatroof_show_address;
			public ImageView imageview12;
			public TextView flatroof_show_address_tv;
	public RelativeLayout relativelayout14;
		public LinearLayout flatroof_show_act;
			public ImageView imageview16;
			public TextView flatroof_show_act_tv;
			public ImageView imageview18;
		public ImageView flatroof_show_share;
	/**
	 * Starts GONE, so it takes no space and draws nothing until someone changes its visibility.
	 */
	public Dialog_View flatroof_show_progressbar;
	public ImageView imageview21;

	/**
	 * The whole tree is built in this one pass, so the view is complete when the constructor
	 * returns. The ids 1 to 21 are unique only inside this tree, and no rule below refers to them,
	 * so every placement rests on margins and parent-alignment rules alone.
	 */
	public Flatroof_show(Context context, float pro) {
        super(context);
     
        this.context = context;
        this.pro = pro;
     
        this.setId(1);
        this.setBackgroundResource(R.drawable.back);
        
        relativeLayout1 = new RelativeLayout(context);
        relativeLayout1.setId(2);
        // Worked example: if dip2px returns 90 for 45 dip and pro is 1.5, the bar is (int)(90*1.5)
        // = 135 px. The same 45-dip value is reused as the top margin of linearlayout6 and
        // imageview21, so changing the bar height means changing those two margins as well.
        LayoutParams relativeLayout1_params = new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 45)*pro));
        relativeLayout1.setLayoutParams(relativeLayout1_params);
        this.addView(relativeLayout1);
        
	        flatroof_show_back = new ImageView(context);
	        flatroof_show_back.setId(3);		
	        LayoutParams flatroof_show_back_params = new LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro), (int)(DensityUtil.dip2px(context, 45)*pro));
	        // No ALIGN_PARENT_LEFT is needed because RelativeLayout places a child at the left
	        // edge by default; the 5-dip left margin mirrors the 5-dip right margin of the send
	        // image.
	        flatroof_show_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
	        flatroof_show_back_params.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
	        flatroof_show_back.setLayoutParams(flatroof_show_back_params);
	        flatroof_show_back.setImageResource(R.drawable.btn_title_back);
	        relativeLayout1.addView(flatroof_show_back);
	        
	        textview4 = new TextView(context);
	        textview4.setId(4);			
	        LayoutParams textview4_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
	        textview4_params.setMargins(0, (int)(DensityUtil.dip2px(context, 12)*pro), 0, 0);
	        textview4.setLayoutParams(textview4_params);
	        // setTextSize takes sp here, and the cast truncates after scaling: pro 1.5 gives 33,
	        // but pro 0.9 gives (int)19.8 = 19, so scaled sizes always round down.
	        textview4.setTextSize((int)((20+2)*pro));
	        textview4.setTextColor(context.getResources().getColor(R.color.text_red));
	        textview4.setText("得瑟一下");
	        relativeLayout1.addView(textview4);
	        
	        flatroof_show_send = new ImageView(context);
	        flatroof_show_send.setId(5);		
	        LayoutParams flatroof_show_send_params = new LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro), (int)(DensityUtil.dip2px(context, 45)*pro));
	        // Pinned to the right edge and centered vertically, the mirror image of the back
	        // button.
	        flatroof_show_send_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	        flatroof_show_send_params.addRule(RelativeLayout.CENTER_VERTICAL);
	        flatroof_show_send_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 5)*pro), 0);
	        flatroof_show_send.setLayoutParams(flatroof_show_send_params);
	        flatroof_show_send.setImageResource(R.drawable.btn_writecomment);
	        relativeLayout1.addView(flatroof_show_send);
	        
        linearlayout6 = new LinearLayout(context);
        linearlayout6.setId(6);
        LayoutParams linearlayout6_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // The column has no BELOW rule; only this 45-dip top margin, equal to the title bar
        // height, keeps it from starting under the bar.
        linearlayout6_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);	    	    
        linearlayout6.setLayoutParams(linearlayout6_params);
        linearlayout6.setOrientation(LinearLayout.VERTICAL);
        this.addView(linearlayout6);
        
	        relativelayout7 = new RelativeLayout(context);
	        relativelayout7.setId(7);
	        // Weight 0 means the LinearLayout gives no spare space to this box, so it stays at its
	        // fixed 220 dip height.
	        LinearLayout.LayoutParams relativelayout7_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context,220)*pro), 0);	    	    
	        relativelayout7_params.setMargins((int) (DensityUtil.dip2px(context,10)*pro), (int) (DensityUtil.dip2px(context,10)*pro), (int) (DensityUtil.dip2px(context,10)*pro), 0);
	        relativelayout7.setBackgroundResource(R.drawable.back_actlistxiangxi_comment);
	        // With a ViewGroup's default FOCUS_BEFORE_DESCENDANTS, this box can take focus ahead
	        // of the EditText inside it, so the edit field need not hold focus when the screen
	        // first appears.
	        relativelayout7.setFocusable(true);
	        relativelayout7.setFocusableInTouchMode(true);
	        relativelayout7.setLayoutParams(relativelayout7_params);
	        linearlayout6.addView(relativelayout7);		        
        
	        flatroof_show_camera = new ImageView(context);
	        flatroof_show_camera.setId(8);		
	        LayoutParams flatroof_show_camera_params = new LayoutParams((int)(DensityUtil.dip2px(context, 50)*pro), (int)(DensityUtil.dip2px(context, 50)*pro));
	        flatroof_show_camera_params.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), (int)(DensityUtil.dip2px(context, 5)*pro), 0, 0);
	        flatroof_show_camera.setLayoutParams(flatroof_show_camera_params);
	        flatroof_show_camera.setImageResource(R.drawable.flatroof_back_camera);
	        relativelayout7.addView(flatroof_show_camera);
	        
	        flatroof_show_comment_tv = new EditText(context);
	        flatroof_show_comment_tv.setId(9);		
	        LayoutParams flatroof_show_comment_tv_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	        // These margins carve out the typing area. The 60-dip left margin clears the camera (5
	        // dip margin + 50 dip width = 55). The 40-dip bottom margin leaves a band for the
	        // counter and the address strip, whose top edge sits 10 + 20 = 30 dip above the box
	        // bottom.
	        flatroof_show_comment_tv_params.setMargins((int)(DensityUtil.dip2px(context, 60)*pro), (int)(DensityUtil.dip2px(context, 5)*pro), (int)(DensityUtil.dip2px(context, 5)*pro), (int)(DensityUtil.dip2px(context, 40)*pro));
	        // Fully transparent color (alpha 0), which replaces the default EditText background so
	        // the box drawable shows through behind the text.
	        flatroof_show_comment_tv.setBackgroundColor(Color.parseColor("#00000000"));
	        flatroof_show_comment_tv.setPadding((int)(DensityUtil.dip2px(context, 5)*pro), (int)(DensityUtil.dip2px(context, 5)*pro), (int)(DensityUtil.dip2px(context, 5)*pro), (int)(DensityUtil.dip2px(context, 5)*pro));
	        // Top gravity starts the text at the top of the tall area rather than centering it
	        // vertically.
	        flatroof_show_comment_tv.setGravity(Gravity.TOP);
	        flatroof_show_comment_tv.setLayoutParams(flatroof_show_comment_tv_params);
	        flatroof_show_comment_tv.setTextSize((int)((14+1)*pro));
	        flatroof_show_comment_tv.setHint("今天得瑟点什么捏。。。");
	        relativelayout7.addView(flatroof_show_comment_tv);
	        
	        flatroof_show_comment_num = new TextView(context);
	        flatroof_show_comment_num.setId(10);			
	        LayoutParams flatroof_show_comment_num_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        flatroof_show_comment_num_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	        flatroof_show_comment_num_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        flatroof_show_comment_num_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro));
	        flatroof_show_comment_num.setLayoutParams(flatroof_show_comment_num_params);
	        flatroof_show_comment_num.setTextSize((int)((14+1)*pro));
	        flatroof_show_comment_num.setTextColor(context.getResources().getColor(R.color.black));
	        // Anchored to the bottom-right corner of the box with 10-dip insets, and given the
	        // text "140" at construction.
	        flatroof_show_comment_num.setText("140");
	        relativelayout7.addView(flatroof_show_comment_num);
	        
	        flatroof_show_address = new LinearLayout(context);
	        flatroof_show_address.setId(11);		
	        // Width wraps its content, so the strip grows with the address text up to the 150-dip
	        // cap set on flatroof_show_address_tv, plus the icon and margins.
	        LayoutParams flatroof_show_address_params = new LayoutParams(LayoutParams.WRAP_CONTENT,(int)(DensityUtil.dip2px(context, 20)*pro));
	        flatroof_show_address_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        flatroof_show_address_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, 0, (int)(DensityUtil.dip2px(context, 10)*pro));
	        flatroof_show_address.setBackgroundResource(R.drawable.flatroof_back_address);
	        flatroof_show_address.setLayoutParams(flatroof_show_address_params);
	        flatroof_show_address.setOrientation(LinearLayout.HORIZONTAL);
	        relativelayout7.addView(flatroof_show_address);
	        
		        imageview12 = new ImageView(context);
		        imageview12.setId(12);		
		        LinearLayout.LayoutParams imageview12_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context, 15)*pro), (int)(DensityUtil.dip2px(context, 15)*pro),0);
		        imageview12_params.gravity = Gravity.CENTER_VERTICAL;
		        imageview12_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, 0, 0);
		        imageview12.setLayoutParams(imageview12_params);
		        imageview12.setImageResource(R.drawable.activityxiangxi_iv_address);
		        flatroof_show_address.addView(imageview12);
		        
		        flatroof_show_address_tv = new TextView(context);
		        flatroof_show_address_tv.setId(13);			
		        LinearLayout.LayoutParams flatroof_show_address_tv_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0);
		        flatroof_show_address_tv_params.gravity = Gravity.CENTER_VERTICAL;
		        flatroof_show_address_tv_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 10)*pro), 0);
		        flatroof_show_address_tv.setLayoutParams(flatroof_show_address_tv_params);
		        flatroof_show_address_tv.setTextSize((int)((8+4)*pro));
		        flatroof_show_address_tv.setTextColor(context.getResources().getColor(R.color.text_film));
		        flatroof_show_address_tv.setSingleLine(true);
		        // Together with the single-line setting and the max width below, a long address is
		        // cut off with a trailing ellipsis instead of wrapping or widening the strip.
		        flatroof_show_address_tv.setEllipsize(TextUtils.TruncateAt.END);
		        flatroof_show_address_tv.setMaxWidth((int)(DensityUtil.dip2px(context, 150)*pro));
		        flatroof_show_address.addView(flatroof_show_address_tv);
	        
	        relativelayout14 = new RelativeLayout(context);
	        relativelayout14.setId(14);		
	        // Height wraps content, so the row ends up as tall as its tallest child: the share
	        // image needs 5 + 40 = 45 dip, and the chip needs 10 + 30 = 40 dip.
	        LinearLayout.LayoutParams relativelayout14_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0);
	        relativelayout14.setLayoutParams(relativelayout14_params);
	        linearlayout6.addView(relativelayout14);
	        
		        flatroof_show_act = new LinearLayout(context);
		        flatroof_show_act.setId(15);		
		        // The chip has a fixed 150x30 dip size. Its content is 17-dip eye, label and
		        // 10-dip arrow, each with a 10-dip left margin. A longer label therefore leaves
		        // less room for the arrow rather than widening the chip.
		        LayoutParams flatroof_show_act_params = new LayoutParams((int)(DensityUtil.dip2px(context, 150)*pro), (int)(DensityUtil.dip2px(context, 30)*pro));
		        flatroof_show_act_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
		        flatroof_show_act.setBackgroundResource(R.drawable.actxingxi_address_back);
		        flatroof_show_act.setLayoutParams(flatroof_show_act_params);
		        flatroof_show_act.setOrientation(LinearLayout.HORIZONTAL);
		        relativelayout14.addView(flatroof_show_act);
		        
			        imageview16 = new ImageView(context);
			        imageview16.setId(16);		
			        LinearLayout.LayoutParams imageview16_params = new LinearLayout.LayoutParams((int)((int)(DensityUtil.dip2px(context, 17)*pro)), (int)((int)(DensityUtil.dip2px(context, 17)*pro)),0);
			        imageview16_params.gravity = Gravity.CENTER_VERTICAL;
			        imageview16_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, 0, 0);
			        imageview16.setLayoutParams(imageview16_params);
			        imageview16.setImageResource(R.drawable.flatroof_iv_eye);
			        flatroof_show_act.addView(imageview16);
			        
			        flatroof_show_act_tv = new TextView(context);
			        flatroof_show_act_tv.setId(17);			
			        LinearLayout.LayoutParams flatroof_show_act_tv_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0);
			        flatroof_show_act_tv_params.gravity = Gravity.CENTER_VERTICAL;
			        flatroof_show_act_tv_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, 0, 0);
			        flatroof_show_act_tv.setLayoutParams(flatroof_show_act_tv_params);
			        flatroof_show_act_tv.setTextSize((int)((8+4)*pro));
			        flatroof_show_act_tv.setTextColor(context.getResources().getColor(R.color.black));
			        flatroof_show_act_tv.setText("我在活动现场...");
			        flatroof_show_act.addView(flatroof_show_act_tv);
			        
			        imageview18 = new ImageView(context);
			        imageview18.setId(18);		
			        LinearLayout.LayoutParams imageview18_params = new LinearLayout.LayoutParams((int)((int)(DensityUtil.dip2px(context, 10)*pro)), (int)((int)(DensityUtil.dip2px(context, 10)*pro)),0);
			        imageview18_params.gravity = Gravity.CENTER_VERTICAL;
			        imageview18_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), 0, 0, 0);
			        imageview18.setLayoutParams(imageview18_params);
			        imageview18.setImageResource(R.drawable.flatroof_iv_arrow);
			        flatroof_show_act.addView(imageview18);
		        
		        flatroof_show_share = new ImageView(context);
		        flatroof_show_share.setId(19);		
		        LayoutParams flatroof_show_share_params = new LayoutParams((int)(DensityUtil.dip2px(context, 40)*pro), (int)(DensityUtil.dip2px(context, 40)*pro));
		        flatroof_show_share_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		        // Pinned to the right of the row with a 20-dip right inset, sitting 5 dip below
		        // the row's top.
		        flatroof_show_share_params.setMargins(0, (int)(DensityUtil.dip2px(context, 5)*pro), (int)(DensityUtil.dip2px(context, 20)*pro), 0);
		        flatroof_show_share.setLayoutParams(flatroof_show_share_params);
		        flatroof_show_share.setImageResource(R.drawable.binding_xinlang);
		        relativelayout14.addView(flatroof_show_share);
	        
        // Added to the root and centered over the whole screen, so it appears above the form once
        // it is made visible.
        flatroof_show_progressbar = new Dialog_View(context, null);
        flatroof_show_progressbar.setId(20);		
        LayoutParams flatroof_show_progressbar_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    flatroof_show_progressbar_params.addRule(RelativeLayout.CENTER_IN_PARENT);
	    flatroof_show_progressbar.setVisibility(View.GONE);
	    flatroof_show_progressbar.setLayoutParams(flatroof_show_progressbar_params);
        this.addView(flatroof_show_progressbar);
        
	    // Added last because RelativeLayout draws children in the order they were added, so this
	    // strip draws over the content. It is 3 dip tall and starts at the 45-dip mark, right at
	    // the bottom edge of the title bar.
	    imageview21 = new ImageView(context);
	    imageview21.setId(21);		
	    LayoutParams imageview21_params = new LayoutParams(LayoutParams.FILL_PARENT, (int)((int)(DensityUtil.dip2px(context, 3)*pro)));
        imageview21_params.setMargins(0, (int)((int)(DensityUtil.dip2px(context, 45)*pro)), 0, 0);
        imageview21.setLayoutParams(imageview21_params);
	    imageview21.setImageResource(R.drawable.title_shadow);
	    this.addView(imageview21);
    }
}
