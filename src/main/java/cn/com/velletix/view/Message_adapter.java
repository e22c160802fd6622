/*
 * Builds one message row for a list, holding two mirrored variants: a right-side variant with the
 * avatar at the right edge and the bubble to its left, and a left-side variant with the avatar at
 * the left edge and the bubble to its right. Each variant is a vertical LinearLayout that holds a
 * centred date line and, below it, a RelativeLayout with a 40x40 avatar frame and a text bubble.
 * Both variants start as GONE and are added to the root with the same margins and no positioning
 * rule, so they occupy the same spot, and the caller has to make one of them VISIBLE and fill in
 * its date, content and avatar. All sizes are dip2px results multiplied by pro and truncated to
 * int.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.RoundImageView;

/**
 * The fields ending in _r belong to the right-side variant and those ending in _l to the left-side
 * variant; each variant also has its own avatar frame, round image and overlay image.
 */
public class Message_adapter extends RelativeLayout{

	private Context context;
	
	
	public LinearLayout message_adapter_r;
	public TextView message_adapter_r_date;
	public RelativeLayout relativelayout4;	
	public RelativeLayout relativelayout5;
	public RoundImageView message_adapter_r_head;
	public ImageView imageview7;
	public TextView message_adapter_r_content;
	public LinearLayout message_adapter_l;
	public TextView message_adapter_l_date;
	public RelativeLayout relativelayout11;
	public RelativeLayout relativelayout12;
	public RoundImageView message_adapter_l_head;
	public ImageView imageview14;
	public TextView message_adapter_l_content;
	
		
	/**
	 * Scale factor for all dimensions and text sizes. The default of 1 is always replaced by the
	 * constructor argument.
	 */
	float pro = 1;
	public Message_adapter(Context context,float pro) {
		super(context);
		this.context = context;
		this.pro = pro;
		
		this.setId(1);
		
		message_adapter_r = new LinearLayout(context);
		message_adapter_r.setId(2);
		// Full width with height wrapping its content, so the row grows with the bubble text. The
		// top margin of 15 spaces consecutive rows apart.
		LayoutParams message_adapter_r_par=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		message_adapter_r_par.setMargins(0, (int)(DensityUtil.dip2px(context, 15)*pro), 0, 0);
		// Starts hidden, and GONE also removes it from measurement, so a row whose variants are
		// both still GONE takes up no space.
		message_adapter_r.setVisibility(View.GONE);
		message_adapter_r.setLayoutParams(message_adapter_r_par);
		message_adapter_r.setOrientation(LinearLayout.VERTICAL);
		this.addView(message_adapter_r);
		
		message_adapter_r_date = new TextView(context);
		message_adapter_r_date.setId(3);
		// The weight of 0f means the date takes only its natural height inside the vertical
		// layout, and the gravity centres it across the row.
		LinearLayout.LayoutParams message_adapter_r_date_par =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,0f);
		message_adapter_r_date_par.gravity = Gravity.CENTER_HORIZONTAL;
		message_adapter_r_date.setLayoutParams(message_adapter_r_date_par);
		// Truncated before scaling takes effect as a float: with pro 1.2, 14*1.2 = 16.8 gives a
		// 16sp date.
		message_adapter_r_date.setTextSize((int)(14*pro));
		message_adapter_r_date.setTextColor(context.getResources().getColor(R.color.text_gray));
		message_adapter_r.addView(message_adapter_r_date);
		
		relativelayout4 = new RelativeLayout(context);
		relativelayout4.setId(4);
		LinearLayout.LayoutParams relativelayout4_par =new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0f);
		// The gap of 5 separates the avatar and bubble line from the date above it.
		relativelayout4_par.setMargins(0, (int)(DensityUtil.dip2px(context, 5)*pro), 0, 0);
		relativelayout4.setLayoutParams(relativelayout4_par);
		message_adapter_r.addView(relativelayout4);
		
		relativelayout5 = new RelativeLayout(context);
		relativelayout5.setId(5);
		// A square avatar frame, 40 on each side, pinned to the right with a margin of 15.
		RelativeLayout.LayoutParams relativelayout5_par=new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 40)*pro), (int)(DensityUtil.dip2px(context, 40)*pro));
		relativelayout5_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativelayout5_par.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 15)*pro), 0);
		relativelayout5.setLayoutParams(relativelayout5_par);
		relativelayout4.addView(relativelayout5);
		
		// Passing null as the attribute set creates the view with no XML attributes, since
		// everything else is set in code.
		message_adapter_r_head = new RoundImageView(context,null);
		message_adapter_r_head.setId(6);
		RelativeLayout.LayoutParams message_adapter_r_head_par=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// An inset of 1 on every side leaves a thin band of the frame around the round image.
		message_adapter_r_head_par.setMargins((int)(DensityUtil.dip2px(context, 1)*pro), (int)(DensityUtil.dip2px(context, 1)*pro), 
				(int)(DensityUtil.dip2px(context, 1)*pro), (int)(DensityUtil.dip2px(context, 1)*pro));
		message_adapter_r_head.setLayoutParams(message_adapter_r_head_par);
		relativelayout5.addView(message_adapter_r_head);
		
		imageview7 = new ImageView(context);
		imageview7.setId(7);
		RelativeLayout.LayoutParams imageview7_par=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		imageview7.setLayoutParams(imageview7_par);
		imageview7.setImageResource(R.drawable.head_back);
		// Added after the round image, so head_back is drawn over it and fills the whole frame.
		relativelayout5.addView(imageview7);
		
		message_adapter_r_content = new TextView(context);
		message_adapter_r_content.setId(8);
		RelativeLayout.LayoutParams message_adapter_r_content_par=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		message_adapter_r_content_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Right margin 60 = 15 (avatar margin) + 40 (avatar) + 5, which leaves a gap of 5 between
		// the bubble and the avatar. The left margin of 50 caps the bubble's width, so long text
		// wraps instead of running to the left edge.
		message_adapter_r_content_par.setMargins((int)(DensityUtil.dip2px(context, 50)*pro), 0, (int)(DensityUtil.dip2px(context, 60)*pro), 0);
		message_adapter_r_content.setBackgroundResource(R.drawable.myletter_back_me);
		// Centres the text vertically when the bubble background is taller than one line of text.
		message_adapter_r_content.setGravity(Gravity.CENTER_VERTICAL);
		message_adapter_r_content.setLayoutParams(message_adapter_r_content_par);
		message_adapter_r_content.setTextSize((int)(15*pro));
		message_adapter_r_content.setTextColor(context.getResources().getColor(R.color.black));
		relativelayout4.addView(message_adapter_r_content);
		
		message_adapter_l = new LinearLayout(context);
		message_adapter_l.setId(9);
		LayoutParams message_adapter_l_par=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Same margins as the right-side variant and no positioning rule, so both variants sit at
		// the same place; if both were visible, this one, added later, would be drawn over the
		// other.
		message_adapter_l_par.setMargins(0, (int)(DensityUtil.dip2px(context, 15)*pro), 0, 0);
		message_adapter_l.setVisibility(View.GONE);
		message_adapter_l.setLayoutParams(message_adapter_l_par);
		message_adapter_l.setOrientation(LinearLayout.VERTICAL);
		this.addView(message_adapter_l);
		
		message_adapter_l_date = new TextView(context);
		message_adapter_l_date.setId(10);
		LinearLayout.LayoutParams message_adapter_l_date_par =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,0f);
		message_adapter_l_date_par.gravity = Gravity.CENTER_HORIZONTAL;
		message_adapter_l_date.setLayoutParams(message_adapter_l_date_par);
		message_adapter_l_date.setTextSize((int)(14*pro));
		message_adapter_l_date.setTextColor(context.getResources().getColor(R.color.text_gray));
		message_adapter_l.addView(message_adapter_l_date);
		
		relativelayout11 = new RelativeLayout(context);
		relativelayout11.setId(11);
		LinearLayout.LayoutParams relativelayout11_par =new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0f);
		relativelayout11_par.setMargins(0, (int)(DensityUtil.dip2px(context, 5)*pro), 0, 0);
		relativelayout11.setLayoutParams(relativelayout11_par);
		message_adapter_l.addView(relativelayout11);
		
		relativelayout12 = new RelativeLayout(context);
		relativelayout12.setId(12);
		RelativeLayout.LayoutParams relativelayout12_par=new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 40)*pro), (int)(DensityUtil.dip2px(context, 40)*pro));
		relativelayout12_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// The mirror of the right-side frame: aligned left with a left margin of 15 instead of a
		// right margin.
		relativelayout12_par.setMargins((int)(DensityUtil.dip2px(context, 15)*pro), 0, 0, 0);
		relativelayout12.setLayoutParams(relativelayout12_par);
		relativelayout11.addView(relativelayout12);
		
		message_adapter_l_head = new RoundImageView(context,null);
		message_adapter_l_head.setId(13);
		RelativeLayout.LayoutParams message_adapter_l_head_par=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		message_adapter_l_head_par.setMargins((int)(DensityUtil.dip2px(context, 1)*pro), (int)(DensityUtil.dip2px(context, 1)*pro), 
				(int)(DensityUtil.dip2px(context, 1)*pro), (int)(DensityUtil.dip2px(context, 1)*pro));
		message_adapter_l_head.setLayoutParams(message_adapter_l_head_par);
		relativelayout12.addView(message_adapter_l_head);
		
		imageview14 = new ImageView(context);
		imageview14.setId(14);
		RelativeLayout.LayoutParams imageview14_par=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		imageview14.setLayoutParams(imageview14_par);
		imageview14.setImageResource(R.drawable.head_back);
		// Drawn over the round image for the same reason as in the right-side variant.
		relativelayout12.addView(imageview14);
		
		message_adapter_l_content = new TextView(context);
		message_adapter_l_content.setId(15);
		RelativeLayout.LayoutParams message_adapter_l_content_par=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		message_adapter_l_content_par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// The mirror of the right-side bubble margins: the left margin of 60 clears the avatar (15
		// + 40 + 5), and the right margin of 50 limits the width.
		message_adapter_l_content_par.setMargins((int)(DensityUtil.dip2px(context, 60)*pro), 0, (int)(DensityUtil.dip2px(context, 50)*pro), 0);
		// A different background from the right-side bubble is the only styling difference between
		// the two bubbles.
		message_adapter_l_content.setBackgroundResource(R.drawable.myletter_back_others);
		message_adapter_l_content.setGravity(Gravity.CENTER_VERTICAL);
		message_adapter_l_content.setLayoutParams(message_adapter_l_content_par);
		message_adapter_l_content.setTextSize((int)(15*pro));
		message_adapter_l_content.setTextColor(context.getResources().getColor(R.color.black));
		relativelayout11.addView(message_adapter_l_content);
			
	}

	
}
