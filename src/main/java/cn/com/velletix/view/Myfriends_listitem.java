/*
 * Builds one row of the friends list in code. A 75 dp tall row holds a 50 dp square avatar area on
 * the left. The friend's name sits after it, and a message icon is aligned to the right. No name
 * text or avatar image is set here. The public fields are left for outside code to fill for each
 * row. Sizes are scaled the same way as elsewhere: dip2px of a dp amount times pro, truncated to
 * int.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.RoundImageView;

public class Myfriends_listitem extends LinearLayout
{
	float pro = 1.0f;
	private Context context;

	public RelativeLayout relativelayout2;
	public RelativeLayout relativelayout3;
	public RoundImageView myfriends_head_iv;
	public ImageView imageview5;
	public TextView myfriends_name_tv;
	public ImageView  myfriends_message_iv;

	public Myfriends_listitem(Context context, float pro)
	{
		super(context);
		this.context = context;
		this.pro = pro;
		this.setId(1);
		this.setOrientation(LinearLayout.VERTICAL);
		relativelayout2 = new RelativeLayout(context);
		relativelayout2.setId(2);
		LinearLayout.LayoutParams relativelayout2_params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 75) * pro), 0);
		relativelayout2.setLayoutParams(relativelayout2_params);
		this.addView(relativelayout2);
		relativelayout3 = new RelativeLayout(context);
		relativelayout3.setId(3);
		RelativeLayout.LayoutParams relativelayout3_params = new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context, 50) * pro), (int)(DensityUtil.dip2px(context, 50) * pro));
		// The avatar container is centred vertically in the 75 dp row, which leaves about 12.5 dp
		// above and below its 50 dp height.
		relativelayout3_params.addRule(RelativeLayout.CENTER_VERTICAL);
		relativelayout3_params.setMargins((int)(DensityUtil.dip2px(context, 15) * pro), 0, 0, 0);
		relativelayout3.setLayoutParams(relativelayout3_params);
		relativelayout2.addView(relativelayout3);
		myfriends_head_iv = new RoundImageView(context,null);
		myfriends_head_iv.setId(4);
		RelativeLayout.LayoutParams myfriends_head_iv_params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// A 1 dp margin on all four sides keeps the round avatar slightly inside the frame image
		// that is layered over it.
		myfriends_head_iv_params.setMargins((int)(DensityUtil.dip2px(context, 1) * pro),
		(int)(DensityUtil.dip2px(context, 1) * pro),
		(int)(DensityUtil.dip2px(context, 1) * pro),
		(int)(DensityUtil.dip2px(context, 1) * pro));
		myfriends_head_iv.setLayoutParams(myfriends_head_iv_params);
		relativelayout3.addView(myfriends_head_iv);
		imageview5= new ImageView(context);
		imageview5.setId(5);
		RelativeLayout.LayoutParams imageview5_params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		imageview5.setLayoutParams(imageview5_params);
		imageview5.setImageResource(R.drawable.head_back);
		// Added after the avatar and sized to fill the same container, so the head_back drawable
		// is drawn on top of the photo.
		relativelayout3.addView(imageview5);
		myfriends_name_tv= new TextView(context);
		myfriends_name_tv.setId(6);
		RelativeLayout.LayoutParams myfriends_name_tv_params= new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		myfriends_name_tv_params.addRule(RelativeLayout.CENTER_VERTICAL);
		// A left margin of 70 dp puts the name just past the avatar area: 15 dp margin + 50 dp
		// width leaves a 5 dp gap.
		myfriends_name_tv_params.setMargins((int)(DensityUtil.dip2px(context, 70) * pro), 0, 0, 0);
		myfriends_name_tv.setLayoutParams(myfriends_name_tv_params);
		myfriends_name_tv.setTextSize((int)(15 * pro));
		myfriends_name_tv.setTextColor(context.getResources().getColor(R.color.black));
		
		relativelayout2.addView(myfriends_name_tv);
		myfriends_message_iv = new ImageView(context);
		myfriends_message_iv.setId(7);
		RelativeLayout.LayoutParams myfriends_message_iv_params= new RelativeLayout.LayoutParams(
				(int)(DensityUtil.dip2px(context, 60) * pro), (int)(DensityUtil.dip2px(context, 45) * pro));
		// ALIGN_PARENT_RIGHT with a 10 dp right margin pins the message icon to the row's right
		// edge, independent of how long the name is.
		myfriends_message_iv_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		myfriends_message_iv_params.addRule(RelativeLayout.CENTER_VERTICAL);
		myfriends_message_iv_params.setMargins(0, 0,(int)(DensityUtil.dip2px(context, 10) * pro), 0);
		myfriends_message_iv.setLayoutParams(myfriends_message_iv_params);
		myfriends_message_iv.setImageResource(R.drawable.email);
		relativelayout2.addView(myfriends_message_iv);
	}
}
