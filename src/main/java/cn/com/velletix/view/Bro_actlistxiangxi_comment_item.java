/*
 * Builds one comment row in code, with no layout XML. On the left is a round user picture with a
 * second image drawn over it. To its right is a column with a header line (name and time) above
 * the comment text, and under the whole row is a thin spacer. The constructor does all the work in
 * one pass: it creates each view, gives it a small integer id, sizes it with DensityUtil.dip2px
 * results multiplied by pro, and adds it to its parent. Child views are public fields, so outside
 * code can fill in the name, time, comment and picture after construction.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.RoundImageView;

public class Bro_actlistxiangxi_comment_item extends RelativeLayout{
	private  Context	 context;
	/**
	 * Scale factor multiplied into every size, margin and text size; the default of 1 is always
	 * replaced by the constructor argument.
	 */
	float pro=1; 
	public  RelativeLayout actlistxiangxi_comment_item_linear1;
	public  RoundImageView actlistxiangxi_comment_item_userhead;
	public  ImageView imageview4;
	public LinearLayout linearlayout5;
	public  RelativeLayout relativelayout6;
	public  TextView actlistxiangxi_comment_item_time;
	public  TextView actlistxiangxi_comment_item_username;
	public  TextView actlistxiangxi_comment_item_comment;
	
	public  TextView textview10;

		
	/**
	 * pro should be positive: with pro = 0 every scaled dimension and text size truncates to 0 and
	 * the row collapses.
	 */
	public Bro_actlistxiangxi_comment_item(Context context,float pro) {
	        super(context); 
	        this.context = context; 
	        this.pro =pro; 

		RelativeLayout layout = this; 
		// Ids are set because later RelativeLayout rules look siblings up by id: the username is
		// LEFT_OF id 7 and the spacer is BELOW id 2.
		layout.setId(1); 
	

	  actlistxiangxi_comment_item_linear1=new RelativeLayout(context);
		actlistxiangxi_comment_item_linear1.setId(2);
		LayoutParams actlistxiangxi_comment_item_linear1_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// Each margin is the dip2px result times pro, truncated by the int cast; e.g. if dip2px
		// returns 20 and pro is 1.5, the margin is (int)30.0 = 30.
		actlistxiangxi_comment_item_linear1_params.setMargins(
		 (int)(DensityUtil.dip2px(context,10)*pro),
		 (int)(DensityUtil.dip2px(context,5)*pro),
		 (int)(DensityUtil.dip2px(context,10)*pro),
		 (int)(DensityUtil.dip2px(context,5)*pro));
		actlistxiangxi_comment_item_linear1.setLayoutParams(actlistxiangxi_comment_item_linear1_params);
		layout.addView(actlistxiangxi_comment_item_linear1);
	
		 actlistxiangxi_comment_item_userhead=new RoundImageView(context, null);
		actlistxiangxi_comment_item_userhead.setId(3);
		// Neither this picture nor the next image has placement rules, so both sit at the block's
		// top-left; a 38-unit size with 1-unit left and top margins places it inside the 40-unit
		// image (1 + 38 + 1 = 40).
		LayoutParams actlistxiangxi_comment_item_userhead_params=new LayoutParams((int)(DensityUtil.dip2px(context,38)*pro),(int)(DensityUtil.dip2px(context,38)*pro));
		actlistxiangxi_comment_item_userhead_params.setMargins((int)(DensityUtil.dip2px(context,1)*pro),
		(int)(DensityUtil.dip2px(context,1)*pro), 0, 0);
		actlistxiangxi_comment_item_userhead.setLayoutParams(actlistxiangxi_comment_item_userhead_params);
		actlistxiangxi_comment_item_linear1.addView(actlistxiangxi_comment_item_userhead);
	
		 imageview4=new ImageView(context);
		imageview4.setId(4);
		RelativeLayout.LayoutParams imageview4_params=new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context,40)*pro),(int)(DensityUtil.dip2px(context,40)*pro));
		imageview4.setLayoutParams(imageview4_params);
		imageview4.setImageResource(R.drawable.head_back);
		// Added after the user picture at the same position, so it is drawn on top of it.
		actlistxiangxi_comment_item_linear1.addView(imageview4);
	
		
		 linearlayout5=new LinearLayout(context);
		linearlayout5.setId(5);
		RelativeLayout.LayoutParams linearlayout5_params=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// The 50-unit left margin clears the 40-unit image plus a 10-unit gap; without it the
		// column would start at the left edge over the picture.
		linearlayout5_params.setMargins((int)(DensityUtil.dip2px(context,50)*pro), 0, 0, 0);
		linearlayout5.setLayoutParams(linearlayout5_params);
		linearlayout5.setOrientation(LinearLayout.VERTICAL);
		actlistxiangxi_comment_item_linear1.addView(linearlayout5);
		
		
		 relativelayout6=new RelativeLayout(context);
		relativelayout6.setId(6);
		LinearLayout.LayoutParams relativelayout6_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0f);
		relativelayout6.setLayoutParams(relativelayout6_params);
		linearlayout5.addView(relativelayout6);
		
		
		 actlistxiangxi_comment_item_time=new TextView(context);
		actlistxiangxi_comment_item_time.setId(7);
		RelativeLayout.LayoutParams actlistxiangxi_comment_item_time_params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		actlistxiangxi_comment_item_time_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		actlistxiangxi_comment_item_time_params.addRule(RelativeLayout.CENTER_VERTICAL);
		actlistxiangxi_comment_item_time_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context,5)*pro), 0);
		actlistxiangxi_comment_item_time.setLayoutParams(actlistxiangxi_comment_item_time_params);
		// setTextSize treats the value as scaled pixels, and the int cast truncates; e.g. pro =
		// 0.75 gives (int)7.5 = 7.
		actlistxiangxi_comment_item_time.setTextSize((int)(10*pro));
		actlistxiangxi_comment_item_time.setTextColor(context.getResources().getColor(R.color.text_film));
		relativelayout6.addView(actlistxiangxi_comment_item_time);
		
		 actlistxiangxi_comment_item_username=new TextView(context);
		actlistxiangxi_comment_item_username.setId(8);
		RelativeLayout.LayoutParams actlistxiangxi_comment_item_username_params=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// getId() must already return 7 here, so the time view's setId has to stay before this
		// line; without the rule the MATCH_PARENT name would span the row underneath the time.
		actlistxiangxi_comment_item_username_params.addRule(RelativeLayout.LEFT_OF,actlistxiangxi_comment_item_time.getId());
		actlistxiangxi_comment_item_username.setLayoutParams(actlistxiangxi_comment_item_username_params);
		actlistxiangxi_comment_item_username.setTextSize((int)(13*pro));
		actlistxiangxi_comment_item_username.setTextColor(context.getResources().getColor(R.color.black));
		// Single line with an end ellipsis keeps the header one line tall however long the name
		// is.
		actlistxiangxi_comment_item_username.setSingleLine(true);
		actlistxiangxi_comment_item_username.setEllipsize(TextUtils.TruncateAt.END);
		relativelayout6.addView(actlistxiangxi_comment_item_username);
		
		 actlistxiangxi_comment_item_comment=new TextView(context);
		actlistxiangxi_comment_item_comment.setId(9);
		LinearLayout.LayoutParams actlistxiangxi_comment_item_comment_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,0f);
		actlistxiangxi_comment_item_comment_params.setMargins(0,(int)(DensityUtil.dip2px(context,5)*pro), 0, 0);
		actlistxiangxi_comment_item_comment.setLayoutParams(actlistxiangxi_comment_item_comment_params);
		actlistxiangxi_comment_item_comment.setTextSize((int)(12*pro));
		actlistxiangxi_comment_item_comment.setTextColor(context.getResources().getColor(R.color.text_film));
		linearlayout5.addView(actlistxiangxi_comment_item_comment);
		
		
		 textview10=new TextView(context);
		textview10.setId(10);
		RelativeLayout.LayoutParams textview10_params=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context,5)*pro));
		// Spacer 5 units tall, placed BELOW the inner block (id 2), adding a gap under the row
		// beyond the block's own 5-unit bottom margin.
		textview10_params.addRule(RelativeLayout.BELOW,actlistxiangxi_comment_item_linear1.getId());
		textview10.setLayoutParams(textview10_params);
		layout.addView(textview10);
	

	    }


}
