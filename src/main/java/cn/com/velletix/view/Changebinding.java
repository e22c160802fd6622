/*
 * Builds an account-binding screen entirely in code, with no layout XML: a header bar with a back
 * image and a centered title, one tappable-looking row holding an icon, a label, a status text and
 * an arrow, and a thin shadow strip under the header. Every size, margin and text size is
 * multiplied by the constructor's pro factor, so one value rescales the whole screen. Each child
 * is kept in a public field so outside code can reach it after construction.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Changebinding extends RelativeLayout {
	private Context context;
	/**
	 * Scale factor for all dimensions; the default of 1 is always overwritten by the constructor
	 * argument.
	 */
	float pro = 1;
	public RelativeLayout relativeLayout1;
	public ImageView binding_back;
	public TextView textview4;
	public LinearLayout linearlayout5;
	public RelativeLayout binding_xinlang;
	public ImageView imageview7;
	public TextView textview8;
	public ImageView changebangding_iv01;
	public TextView binding_xinlang_tv;
	public ImageView imageview16;


	public Changebinding(Context context,float pro) {
		super(context);
		this.context = context;
		this.pro =pro;
		// Ids are small fixed integers; they only need to be unique among siblings for
		// RelativeLayout rules such as the LEFT_OF rule below.
		setId(1);
		setBackgroundResource(R.drawable.back);
		
		relativeLayout1 = new RelativeLayout(context);
		relativeLayout1.setId(2);
		// Heights come from DensityUtil.dip2px and are then scaled by pro and truncated; for
		// example, if dip2px returns 90 and pro is 1.5, the bar is (int)135.0 = 135 px tall.
		LayoutParams relativeLayout1_params = new LayoutParams(LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 45)*pro));
		relativeLayout1.setLayoutParams(relativeLayout1_params);
		addView(relativeLayout1);
		
		binding_back = new ImageView(context);
		binding_back.setId(3);
		LayoutParams binding_back_params = new LayoutParams((int) (DensityUtil.dip2px(context, 60)*pro), (int) (DensityUtil.dip2px(context, 45)*pro));
		binding_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
		binding_back_params.setMargins((int) (DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
		binding_back.setLayoutParams(binding_back_params);
		binding_back.setImageResource(R.drawable.btn_title_back);
		relativeLayout1.addView(binding_back);
		
		textview4 = new TextView(context);
		textview4.setId(4);
		LayoutParams textview4_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textview4_params.setMargins(0, (int) (DensityUtil.dip2px(context,  12)*pro), 0, 0);
		textview4.setLayoutParams(textview4_params);
		// setTextSize(float) takes scaled pixels, and the cast truncates before that: pro 0.9
		// gives (int)19.8 = 19, not 20.
		textview4.setTextSize((int) (22*pro));
		textview4.setTextColor(context.getResources().getColor(R.color.text_red));
		textview4.setText("账号绑定");
		relativeLayout1.addView(textview4);
		
		// No positioning rule is added, so the list block sits at the top-left of the root, and
		// only its 60-unit top margin moves it below the 45-unit header.
		linearlayout5 = new LinearLayout(context);
		linearlayout5.setId(5);
		LayoutParams linearlayout5_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		linearlayout5_params.setMargins((int) (DensityUtil.dip2px(context,  10)*pro), (int) (DensityUtil.dip2px(context, 60)*pro), (int) (DensityUtil.dip2px(context, 10)*pro), 0);
		linearlayout5.setLayoutParams(linearlayout5_params);
		linearlayout5.setOrientation(LinearLayout.VERTICAL);
		addView(linearlayout5);
		
		binding_xinlang = new RelativeLayout(context);
		binding_xinlang.setId(6);
		// The third argument is a LinearLayout weight of 0, so the row keeps its fixed height and
		// takes no leftover space.
		android.widget.LinearLayout.LayoutParams binding_xinlang_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 50)*pro),0);
		binding_xinlang.setBackgroundResource(R.drawable.more_rela_back);
		binding_xinlang.setLayoutParams(binding_xinlang_params);
		linearlayout5.addView(binding_xinlang);

		imageview7 = new ImageView(context);
		imageview7.setId(7);
		LayoutParams imageview7_params = new LayoutParams((int) (DensityUtil.dip2px(context, 30)*pro), (int) (DensityUtil.dip2px(context, 30)*pro));
		imageview7_params.addRule(RelativeLayout.CENTER_VERTICAL);
		imageview7_params.setMargins((int) (DensityUtil.dip2px(context, 12)*pro), 0, 0, 0);
		imageview7.setLayoutParams(imageview7_params);
		imageview7.setImageResource(R.drawable.binding_xinlang);
		binding_xinlang.addView(imageview7);
		
		textview8 = new TextView(context);
		textview8.setId(8);
		LayoutParams textview8_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textview8_params.addRule(RelativeLayout.CENTER_VERTICAL);
		textview8_params.setMargins((int) (DensityUtil.dip2px(context, 45)*pro), 0, 0, 0);
		textview8.setLayoutParams(textview8_params);
		textview8.setTextSize((int) (15*pro));
		textview8.setTextColor(context.getResources().getColor(R.color.black));
		textview8.setText("新浪微博账号");
		binding_xinlang.addView(textview8);
		
		changebangding_iv01 = new ImageView(context);
		// The id must be set before the LEFT_OF rule below reads getId(); read earlier, it would
		// return View.NO_ID and the status text would not anchor to the arrow.
		changebangding_iv01.setId(9);
		LayoutParams changebangding_iv01_params = new LayoutParams((int) (DensityUtil.dip2px(context, 10)*pro), (int) (DensityUtil.dip2px(context, 20)*pro));
		changebangding_iv01_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		changebangding_iv01_params.addRule(RelativeLayout.CENTER_VERTICAL);
		changebangding_iv01_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15)*pro), 0);
		changebangding_iv01.setLayoutParams(changebangding_iv01_params);
		changebangding_iv01.setImageResource(R.drawable.mine_arrow);
		binding_xinlang.addView(changebangding_iv01);
		
		binding_xinlang_tv = new TextView(context);
		binding_xinlang_tv.setId(10);
		LayoutParams binding_xinlang_tv_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Places the status text just left of the arrow, and the 15-unit right margin keeps a gap
		// between them.
		binding_xinlang_tv_params.addRule(RelativeLayout.LEFT_OF, changebangding_iv01.getId());
		binding_xinlang_tv_params.addRule(RelativeLayout.CENTER_VERTICAL);
		binding_xinlang_tv_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 15)*pro), 0);
		binding_xinlang_tv.setLayoutParams(binding_xinlang_tv_params);
		binding_xinlang_tv.setTextSize((int) (12*pro));
		binding_xinlang_tv.setTextColor(context.getResources().getColor(R.color.text_gray));
		binding_xinlang_tv.setText("已绑定");
		binding_xinlang.addView(binding_xinlang_tv);
		
		// Added last to the root, so it draws over the earlier children; its 45-unit top margin
		// equals the header height, placing the 3-unit strip right at the header's bottom edge.
		imageview16 = new ImageView(context);
		imageview16.setId(16);
		LayoutParams imageview16_params = new LayoutParams(LayoutParams.FILL_PARENT, (int) (DensityUtil.dip2px(context, 3)*pro));
		imageview16_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45)*pro), 0, 0);
		imageview16.setLayoutParams(imageview16_params);
		imageview16.setImageResource(R.drawable.title_shadow);
		addView(imageview16);
	}


}
