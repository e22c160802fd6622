/*
 * Builds, entirely in code, a full-screen page with a 45-unit title bar and two content panels
 * stacked in the same area beneath it. The title bar holds a back image on the left and a centred
 * two-button switch drawn over a background image. Each panel wraps a two-column GridView. The
 * first panel starts visible and the second starts GONE, so only one grid shows at a time. The
 * class never changes visibility or button styles after construction; every child is a public
 * field, so the owner can attach adapters and listeners and swap the panels. Every size is
 * DensityUtil.dip2px of a fixed number, multiplied by pro and truncated to int.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Myclub extends RelativeLayout{

		/**
		 * Scale factor for every size and text size. Field initializers run before the constructor
		 * body, so this 1 is always overwritten by the constructor argument.
		 */
		float pro = 1;

		private Context context;

		/**
		 * Builds the whole tree in one pass. Because Myclub is a RelativeLayout, the bare
		 * LayoutParams used here resolve to RelativeLayout.LayoutParams, which is what makes
		 * addRule available on them.
		 */
		public Myclub(Context context, float pro) {
			super(context);
			this.context = context;
			this.pro = pro;
			// RelativeLayout rules refer to siblings by id. Ids need to differ only among children
			// of the same parent; across this tree they run 1 to 12.
			this.setId(1);
			this.setBackgroundResource(R.drawable.back);
			relativelayout2 = new RelativeLayout(context);
			relativelayout2.setId(2);
			// Header height worked through: if dip2px returned 90 for 45 and pro were 0.75, then
			// 67.5 truncates to 67. The same 45 value is reused as the top margin of both panels
			// and the shadow, so they start right under the header.
			LayoutParams relativelayout2_params = new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 45) * pro));
			relativelayout2.setLayoutParams(relativelayout2_params);
			this.addView(relativelayout2);
			myclub_back = new ImageView(context);
			myclub_back.setId(3);
			LayoutParams myclub_back_params = new LayoutParams((int)(DensityUtil.dip2px(context, 60) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
			myclub_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
			myclub_back_params.setMargins((int)(DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
			myclub_back.setLayoutParams(myclub_back_params);
			myclub_back.setImageResource(R.drawable.btn_title_back);
			relativelayout2.addView(myclub_back);
			relativelayout4 = new RelativeLayout(context);
			relativelayout4.setId(4);
			// CENTER_IN_PARENT centres the switch in the header regardless of the back image
			// beside it, and FILL_PARENT gives it the header's full height.
			LayoutParams relativelayout4_params = new LayoutParams((int)(DensityUtil.dip2px(context, 166) * pro), LayoutParams.FILL_PARENT);
			relativelayout4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
			relativelayout4.setBackgroundResource(R.drawable.activityxiangxi_btn_back);
			relativelayout4.setLayoutParams(relativelayout4_params);
			relativelayout2.addView(relativelayout4);
			imageview5 = new ImageView(context);
			imageview5.setId(5);
			// Given 156 against the container's 166 and centred, so the difference is split evenly
			// and the container's own background shows as a strip on each side.
			LayoutParams imageview5_params = new LayoutParams((int)(DensityUtil.dip2px(context, 156) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
			imageview5_params.addRule(RelativeLayout.CENTER_IN_PARENT);
			imageview5.setLayoutParams(imageview5_params);
			imageview5.setImageResource(R.drawable.activityxiangxi_btn_back1);
			relativelayout4.addView(imageview5);
			myclub_title_leftbtn = new Button(context);
			myclub_title_leftbtn.setId(6);
			LayoutParams myclub_title_leftbtn_params = new LayoutParams((int)(DensityUtil.dip2px(context, 80) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
			myclub_title_leftbtn_params.addRule(RelativeLayout.CENTER_VERTICAL);
			myclub_title_leftbtn_params.setMargins((int)(DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
			// The left button gets the styled background and white text, and the right one gets
			// null_back and red text. The styled button is therefore paired with the panel that
			// starts visible.
			myclub_title_leftbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			myclub_title_leftbtn.setLayoutParams(myclub_title_leftbtn_params);
			// The size is truncated before use: with pro 0.75 this gives 7 rather than 7.5.
			// setTextSize reads the value as scaled pixels.
			myclub_title_leftbtn.setTextSize((int)(10 * pro));
			myclub_title_leftbtn.setTextColor(context.getResources().getColor(R.color.white));
			myclub_title_leftbtn.setText("加入的俱乐部");
			relativelayout4.addView(myclub_title_leftbtn);
			myclub_title_rightbtn = new Button(context);
			myclub_title_rightbtn.setId(7);
			LayoutParams myclub_title_rightbtn_params = new LayoutParams((int)(DensityUtil.dip2px(context, 80) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
			myclub_title_rightbtn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			myclub_title_rightbtn_params.addRule(RelativeLayout.CENTER_VERTICAL);
			myclub_title_rightbtn_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 5) * pro), 0);
			myclub_title_rightbtn.setBackgroundResource(R.drawable.null_back);
			myclub_title_rightbtn.setLayoutParams(myclub_title_rightbtn_params);
			myclub_title_rightbtn.setTextSize((int)(10 * pro));
			myclub_title_rightbtn.setTextColor(context.getResources().getColor(R.color.text_red));
			myclub_title_rightbtn.setText("收藏的俱乐部");
			relativelayout4.addView(myclub_title_rightbtn);
			myclub_myjoin = new RelativeLayout(context);
			myclub_myjoin.setId(8);
			LayoutParams myclub_myjoin_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			// A top margin equal to the header height keeps the panel below the title bar. The
			// collect panel uses identical margins, so both occupy exactly the same area.
			myclub_myjoin_params.setMargins((int)(DensityUtil.dip2px(context, 10) * pro), (int)(DensityUtil.dip2px(context, 45) * pro), 0, 0);
			myclub_myjoin.setLayoutParams(myclub_myjoin_params);
			this.addView(myclub_myjoin);

			myclub_myjoin_gridview = new GridView(context);
			myclub_myjoin_gridview.setId(9);
			LayoutParams myclub_myjoin_gridview_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			myclub_myjoin_gridview.setGravity(Gravity.CENTER);
			myclub_myjoin_gridview.setLayoutParams(myclub_myjoin_gridview_params);
			// Two columns. The selector is the page background drawable, so a pressed or selected
			// cell shows that drawable instead of the default highlight.
			myclub_myjoin_gridview.setNumColumns(2);
			myclub_myjoin_gridview.setSelector(R.drawable.back);
			myclub_myjoin.addView(myclub_myjoin_gridview);
			
			myclub_mycollect = new RelativeLayout(context);
			myclub_mycollect.setId(10);
			LayoutParams myclub_mycollect_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			myclub_mycollect_params.setMargins((int)(DensityUtil.dip2px(context, 10) * pro), (int)(DensityUtil.dip2px(context, 45) * pro), 0, 0);
			// Starts GONE, so it takes no space and the join panel is the only one showing.
			myclub_mycollect.setVisibility(View.GONE);
			myclub_mycollect.setLayoutParams(myclub_mycollect_params);
			this.addView(myclub_mycollect);
			

			myclub_mycollect_gridview = new GridView(context);
			myclub_mycollect_gridview.setId(11);
			LayoutParams myclub_mycollect_gridview_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			myclub_mycollect_gridview.setGravity(Gravity.CENTER);
			myclub_mycollect_gridview.setLayoutParams(myclub_mycollect_gridview_params);
			myclub_mycollect_gridview.setNumColumns(2);
			myclub_mycollect_gridview.setSelector(R.drawable.back);
			myclub_mycollect.addView(myclub_mycollect_gridview);
			// Added last because RelativeLayout draws children in the order they were added, which
			// puts this 3-unit shadow over both panels along the header's lower edge.
			imageview12 = new ImageView(context);
			imageview12.setId(12);
			LayoutParams imageview12_params = new LayoutParams(LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 3) * pro));
			imageview12_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45) * pro), 0, 0);
			imageview12.setLayoutParams(imageview12_params);
			imageview12.setImageResource(R.drawable.title_shadow);
			this.addView(imageview12);
		}
		/**
		 * Public references to the children built above, assigned only in the constructor. They
		 * have no initializers, so declaring them after the constructor has no effect on
		 * construction.
		 */
		public RelativeLayout relativelayout2;
		public ImageView myclub_back;
		public RelativeLayout relativelayout4;
		public ImageView imageview5;
		public Button myclub_title_leftbtn;
		public Button myclub_title_rightbtn;
		public RelativeLayout myclub_myjoin;
		public GridView myclub_myjoin_gridview;
		public RelativeLayout myclub_mycollect;
		public GridView myclub_mycollect_gridview;
		public ImageView imageview12;

}
