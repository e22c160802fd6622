/*
 * Builds one grid cell in code: a vertical LinearLayout holding a single 150-unit card. The card
 * shows a picture on top and a 30-unit bottom strip with a name on the left and a count with an
 * icon to its right. Sizes and text sizes are DensityUtil.dip2px of fixed numbers scaled by pro.
 * The picture, name and count are public fields so an adapter can fill them.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Myclub_item extends LinearLayout{

		/**
		 * Always replaced by the constructor argument, since field initializers run before the
		 * constructor body.
		 */
		float pro = 1;

		private Context context;

		public Myclub_item(Context context, float pro) {
			super(context);
			this.context = context;
			this.pro = pro;
			this.setId(1);
			this.setOrientation(LinearLayout.VERTICAL);
			relativelayout2 = new RelativeLayout(context);
			relativelayout2.setId(2);
			// This class is a LinearLayout, so the bare LayoutParams here are
			// LinearLayout.LayoutParams. The third argument is a weight of 0, so the card keeps
			// its fixed 150-unit height instead of sharing leftover space. Children of the
			// RelativeLayouts below must name RelativeLayout.LayoutParams explicitly to get
			// addRule.
			LayoutParams relativelayout2_params = new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 150) * pro), 0);
			relativelayout2_params.gravity = Gravity.CENTER;
			// A 5-unit margin on every side keeps the cards of neighbouring cells apart.
			relativelayout2_params.setMargins((int)(DensityUtil.dip2px(context, 5) * pro), (int)(DensityUtil.dip2px(context, 5) * pro), (int)(DensityUtil.dip2px(context, 5) * pro), (int)(DensityUtil.dip2px(context, 5) * pro));
			relativelayout2.setBackgroundResource(R.drawable.back_myactivity_item);
			relativelayout2.setLayoutParams(relativelayout2_params);
			this.addView(relativelayout2);
			myclub_item_iv = new ImageView(context);
			myclub_item_iv.setId(3);
			RelativeLayout.LayoutParams myclub_item_iv_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			// The 30-unit bottom margin equals the height of the strip added next, so the picture
			// stops where the strip begins rather than running under the text.
			myclub_item_iv_params.setMargins((int)(DensityUtil.dip2px(context, 5) * pro), (int)(DensityUtil.dip2px(context, 5) * pro), (int)(DensityUtil.dip2px(context, 5) * pro), (int)(DensityUtil.dip2px(context, 30) * pro));
			myclub_item_iv.setLayoutParams(myclub_item_iv_params);
			// FIT_CENTER scales the picture to fit inside while keeping its aspect ratio, so empty
			// bands may remain on two sides.
			myclub_item_iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			relativelayout2.addView(myclub_item_iv);
			relativelayout4 = new RelativeLayout(context);
			relativelayout4.setId(4);
			RelativeLayout.LayoutParams relativelayout4_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 30) * pro));
			relativelayout4_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			// Pins the 30-unit strip to the card's bottom edge, into the space the picture's
			// bottom margin leaves free.
			relativelayout4_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			relativelayout4.setLayoutParams(relativelayout4_params);
			relativelayout2.addView(relativelayout4);
			myclub_item_clunum = new TextView(context);
			// The count must get its id before the icon and name are built. Their rules copy
			// myclub_item_clunum.getId() at addRule time; read before setId it would be View.NO_ID
			// and the rules would not find the count.
			myclub_item_clunum.setId(5);
			RelativeLayout.LayoutParams myclub_item_clunum_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			myclub_item_clunum_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			myclub_item_clunum_params.addRule(RelativeLayout.CENTER_VERTICAL);
			myclub_item_clunum_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 10) * pro), 0);
			myclub_item_clunum.setLayoutParams(myclub_item_clunum_params);
			// Truncated before use: with pro 1.5, 15 * 1.5 = 22.5 becomes 22 sp.
			myclub_item_clunum.setTextSize((int)(15 * pro));
			myclub_item_clunum.setTextColor(context.getResources().getColor(R.color.black));
			myclub_item_clunum.setText("890");
			relativelayout4.addView(myclub_item_clunum);
			imageview6 = new ImageView(context);
			imageview6.setId(6);
			RelativeLayout.LayoutParams imageview6_params = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 17) * pro), (int)(DensityUtil.dip2px(context, 17) * pro));
			// Directly left of the count with a 6-unit gap, so the icon shifts as the count text
			// gets wider or narrower.
			imageview6_params.addRule(RelativeLayout.LEFT_OF, myclub_item_clunum.getId());
			imageview6_params.addRule(RelativeLayout.CENTER_VERTICAL);
			imageview6_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 6) * pro), 0);
			imageview6.setLayoutParams(imageview6_params);
			imageview6.setImageResource(R.drawable.iv1_activity_item);
			relativelayout4.addView(imageview6);
			myclub_item_clubname = new TextView(context);
			myclub_item_clubname.setId(7);
			RelativeLayout.LayoutParams myclub_item_clubname_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The name sits at the left edge, but its bottom is aligned to the count's bottom, so
			// both texts share one line.
			myclub_item_clubname_params.addRule(RelativeLayout.ALIGN_BOTTOM, myclub_item_clunum.getId());
			myclub_item_clubname_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			myclub_item_clubname_params.setMargins((int)(DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
			myclub_item_clubname.setLayoutParams(myclub_item_clubname_params);
			myclub_item_clubname.setTextSize((int)(15 * pro));
			myclub_item_clubname.setTextColor(context.getResources().getColor(R.color.black));
			myclub_item_clubname.setText("影迷会");
			relativelayout4.addView(myclub_item_clubname);
		}
		public RelativeLayout relativelayout2;
		public ImageView myclub_item_iv;
		public RelativeLayout relativelayout4;
		public TextView myclub_item_clunum;
		public ImageView imageview6;
		public TextView myclub_item_clubname;

}
