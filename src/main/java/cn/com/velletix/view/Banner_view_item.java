/*
 * Builds one banner page in code. A padded vertical LinearLayout holds a centre-cropped picture
 * that takes the spare height, with a single-line white title 30 dp high below it. The caller
 * fills banner_view_iv and banner_view_tv, and every size is the density-converted dip value times
 * pro.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

/**
 * 滚动活动的一页：背景上方是活动图片，下方一行白色标题，底部留出页码指示图的位置
 */
public class Banner_view_item extends RelativeLayout {
float pro=1;
private Context context;
public LinearLayout banner_view_back;
public ImageView banner_view_iv;
public TextView banner_view_tv;
	public  Banner_view_item(Context context,float pro) {
		   super(context);
		   this.context=context;
		   this.pro=pro;
		   this.setId(1);

// The picture and title blocks are nested inside this block and close together after the title.
// This changes nothing at run time, because each child is still added to banner_view_back.
successful_banner_view_back:
 {
	banner_view_back=new LinearLayout(context);
	banner_view_back.setId(2);
	LayoutParams banner_view_back_param= new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	banner_view_back.setLayoutParams(banner_view_back_param);
	banner_view_back.setOrientation(LinearLayout.VERTICAL);
	// The bottom padding keeps the title clear of the page indicator.
	banner_view_back.setPadding((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 20)*pro));
	this.addView(banner_view_back);
successful_banner_view_iv:
 {
	banner_view_iv=new ImageView(context);
	banner_view_iv.setId(3);
	// Weight 1 gives the picture all the height the title leaves.
	LinearLayout.LayoutParams banner_view_iv_param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1);
	banner_view_iv.setLayoutParams(banner_view_iv_param);
	// CENTER_CROP fills the whole area and cuts off whatever overflows, so pictures of any aspect
	// ratio keep their proportions and leave no empty bands.
	banner_view_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
	banner_view_back.addView(banner_view_iv);}
successful_banner_view_tv:
 {
	banner_view_tv=new TextView(context);
	banner_view_tv.setId(4);
	LinearLayout.LayoutParams banner_view_tv_param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(context, 30)*pro));
	banner_view_tv.setLayoutParams(banner_view_tv_param);
	banner_view_tv.setGravity(Gravity.CENTER_VERTICAL);
	// The cast truncates the scaled size, so pro 0.9 gives (int) 14.4 = 14 sp.
	banner_view_tv.setTextSize((int)(16*pro));
	banner_view_tv.setTextColor(context.getResources().getColor(R.color.white));
	// Together with the END ellipsis, a long title is cut to fit one row with a trailing ellipsis
	// instead of wrapping past the fixed 30 dp height.
	banner_view_tv.setSingleLine(true);
	banner_view_tv.setEllipsize(TextUtils.TruncateAt.END);
	banner_view_back.addView(banner_view_tv);}}
	}
}
