/*
 * Builds one list row that is a vertical LinearLayout holding a single card, which is 140 high
 * with an 8 margin all round. Inside the card, a picture fills the space above a 30-high bottom
 * strip, and a 40-square stamp image sits in the top-right corner. The strip carries a content
 * text on the left and, on the right, a number followed by a fixed label. No text is set for the
 * content or the number here; the public fields give code holding the row access to them.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Mycardbag_listitem extends LinearLayout {

	public Mycardbag_listitem(Context c, float pro) {
		super(c);
		context = c;
		// The parameter shadows the field, hence this.pro. The initializer value 1 has already run
		// and is overwritten here, before any size is computed.
		this.pro = pro;
		// this
		this.setId(1);
		this.setOrientation(LinearLayout.VERTICAL);

		// relativelayout2
		relativelayout2 = new RelativeLayout(context);
		relativelayout2.setId(2);
		LinearLayout.LayoutParams relativelayout2_params = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 140)*pro),0);
		relativelayout2_params.setMargins((int) (DensityUtil.dip2px(context, 8)*pro), (int) (DensityUtil.dip2px(context, 8)*pro), (int) (DensityUtil.dip2px(context, 8)*pro), (int) (DensityUtil.dip2px(context, 8)*pro));
		relativelayout2.setBackgroundResource(R.drawable.mycardbag_back);
		relativelayout2.setLayoutParams(relativelayout2_params);
		this.addView(relativelayout2);

		// mycardbag_listitem_pic
		mycardbag_listitem_pic = new ImageView(context);
		mycardbag_listitem_pic.setId(3);
		RelativeLayout.LayoutParams mycardbag_listitem_pic_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		// The bottom margin of 30 equals the strip's height, so the picture stops where the strip
		// begins instead of running under the text. FIT_XY stretches any image to fill that box,
		// whatever its aspect ratio.
		mycardbag_listitem_pic_params.setMargins((int)(DensityUtil.dip2px(context, 8)*pro), (int)(DensityUtil.dip2px(context, 8)*pro),(int)( DensityUtil.dip2px(context, 8)*pro), (int)(DensityUtil.dip2px(context, 30)*pro));
		mycardbag_listitem_pic.setLayoutParams(mycardbag_listitem_pic_params);
		mycardbag_listitem_pic.setScaleType(ImageView.ScaleType.FIT_XY);
		relativelayout2.addView(mycardbag_listitem_pic);

		// mycardbag_listitem_stamp
		mycardbag_listitem_stamp = new ImageView(context);
		mycardbag_listitem_stamp.setId(4);
		RelativeLayout.LayoutParams mycardbag_listitem_stamp_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context, 40)*pro), (int)(DensityUtil.dip2px(context, 40)*pro));
		mycardbag_listitem_stamp_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mycardbag_listitem_stamp_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mycardbag_listitem_stamp.setLayoutParams(mycardbag_listitem_stamp_params);
		// Because it is added after the picture, the stamp draws over the picture's top-right
		// corner. It shows stamp_overdue from the start, and only a later image change or
		// visibility change alters that.
		mycardbag_listitem_stamp.setImageResource(R.drawable.stamp_overdue);
		relativelayout2.addView(mycardbag_listitem_stamp);

		// relativelayout5
		relativelayout5 = new RelativeLayout(context);
		relativelayout5.setId(5);
		RelativeLayout.LayoutParams relativelayout5_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context, 30)*pro));
		// ALIGN_PARENT_BOTTOM pins the strip to the card's bottom edge, which is the gap the
		// picture's 30 bottom margin leaves open.
		relativelayout5_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		relativelayout5.setLayoutParams(relativelayout5_params);
		relativelayout2.addView(relativelayout5);

		// mycardbag_listitem_content
		mycardbag_listitem_content = new TextView(context);
		mycardbag_listitem_content.setId(6);
		RelativeLayout.LayoutParams mycardbag_listitem_content_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mycardbag_listitem_content_params.addRule(RelativeLayout.CENTER_VERTICAL);
		mycardbag_listitem_content_params.setMargins((int)(DensityUtil.dip2px(context, 8)*pro), 0, 0, 0);
		mycardbag_listitem_content.setLayoutParams(mycardbag_listitem_content_params);
		mycardbag_listitem_content.setTextSize((int)(15*pro));
		mycardbag_listitem_content.setTextColor(context.getResources().getColor(R.color.text_film));
		relativelayout5.addView(mycardbag_listitem_content);
		
		// mycardbag_listview_integral_tv
		mycardbag_listview_integral_tv = new TextView(context);
		mycardbag_listview_integral_tv.setId(7);
		RelativeLayout.LayoutParams mycardbag_listview_integral_tv_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mycardbag_listview_integral_tv_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mycardbag_listview_integral_tv_params.addRule(RelativeLayout.CENTER_VERTICAL);
		mycardbag_listview_integral_tv_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 10)*pro), 0);
		mycardbag_listview_integral_tv.setLayoutParams(mycardbag_listview_integral_tv_params);
		// Text sizes are truncated after scaling, so at pro 1.2 this 12 becomes 14.4 and then 14
		// sp. Likewise the content's 15 becomes 18 and the number's 17 becomes 20.
		mycardbag_listview_integral_tv.setTextSize((int)(12*pro));
		mycardbag_listview_integral_tv.setTextColor(context.getResources().getColor(R.color.text_film));
		mycardbag_listview_integral_tv.setText("积分");
		relativelayout5.addView(mycardbag_listview_integral_tv);

		// mycardbag_listitem_integral
		mycardbag_listitem_integral = new TextView(context);
		mycardbag_listitem_integral.setId(8);
		RelativeLayout.LayoutParams mycardbag_listitem_integral_params = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// LEFT_OF reads the label's id, so the label's setId has to run before this rule is built;
		// an unset id would give the rule nothing to point at. RelativeLayout resolves the rule at
		// layout time, so the number ending 5 to the left of the label works even though the
		// number is added after the label.
		mycardbag_listitem_integral_params.addRule(RelativeLayout.LEFT_OF,mycardbag_listview_integral_tv.getId());
		mycardbag_listitem_integral_params.addRule(RelativeLayout.CENTER_VERTICAL);
		mycardbag_listitem_integral_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 5)*pro), 0);
		mycardbag_listitem_integral.setLayoutParams(mycardbag_listitem_integral_params);
		mycardbag_listitem_integral.setTextSize((int)(17*pro));
		mycardbag_listitem_integral.setTextColor(context.getResources().getColor(R.color.text_red));
		relativelayout5.addView(mycardbag_listitem_integral);
				
	}

	private Context context;
	float pro = 1;
	// 最外层
	public RelativeLayout relativelayout2;
	public ImageView mycardbag_listitem_pic;
	public ImageView mycardbag_listitem_stamp;
	public RelativeLayout relativelayout5;
	public TextView mycardbag_listitem_content;
	public TextView mycardbag_listview_integral_tv;
	public TextView mycardbag_listitem_integral;

}
