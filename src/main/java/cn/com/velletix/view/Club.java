/*
 * Builds, entirely in code, a page with a 45 dp header showing a fixed red title, a two-column
 * grid below it and a centred progress spinner that starts hidden. Every size and the title text
 * size are multiplied by the pro factor given to the constructor. The children are kept in public
 * fields so outside code can reach them. Nothing in this class sets an adapter on the grid or
 * changes the spinner's visibility after construction.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Club extends RelativeLayout {
	private Context context;
	/**
	 * Scale factor applied on top of the DensityUtil.dip2px result for every dimension and text
	 * size. The initial value of 1 is always overwritten by the constructor.
	 */
	float pro=1;
	public RelativeLayout relativeLayout1;
	public TextView textview3;
	public RelativeLayout club_rela;
	public GridView club_gridview;
	public ProgressBar club_progress;
	public ImageView imageview7;

	public Club(Context context,float pro) {
		super(context);
		this.context = context;
		this.pro=pro;
		this.setId(0x1);
		this.setBackgroundResource(R.drawable.back);
		{
			// Header strip whose height, 45 dp scaled by pro, is reused below as the grid's top
			// margin and the shadow's top margin, so those three values must change together.
			relativeLayout1 = new RelativeLayout(context);
			relativeLayout1.setId(0x2);
			RelativeLayout.LayoutParams relativeLayout1_params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (DensityUtil.dip2px(context, 45)*pro));
			relativeLayout1.setLayoutParams(relativeLayout1_params);
			this.addView(relativeLayout1);
			{
				textview3 = new TextView(context);
				textview3.setId(0x3);
				RelativeLayout.LayoutParams textview3_params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				textview3_params.addRule(RelativeLayout.CENTER_IN_PARENT);
				textview3_params.setMargins(0, (int) (DensityUtil.dip2px(context, 12)*pro), 0, 0);
				textview3.setLayoutParams(textview3_params);
				// The cast truncates before setTextSize, which TextView reads as sp. For example,
				// pro 1.5 gives 33, and pro 0.9 gives 19 rather than 19.8.
				textview3.setTextSize((int) (22*pro));
				textview3.setTextColor(context.getResources().getColor(R.color.text_red));
				textview3.setText("俱乐部");
				relativeLayout1.addView(textview3);
			}
		}
		{
			club_rela = new RelativeLayout(context);
			club_rela.setId(0x4);
			RelativeLayout.LayoutParams club_rela_params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// The top margin equals the header height, so the grid area starts just under the
			// header. The bottom margin leaves a strip of 50 dp times pro empty at the bottom of
			// this view.
			club_rela_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45)*pro), 0, (int) (DensityUtil.dip2px(context, 50)*pro));
			club_rela.setLayoutParams(club_rela_params);
			this.addView(club_rela);
			{
				club_gridview = new GridView(context);
				club_gridview.setId(0x5);
				RelativeLayout.LayoutParams club_gridview_params = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				club_gridview.setPadding((int) (DensityUtil.dip2px(context, 5)*pro), (int) (DensityUtil.dip2px(context, 5)*pro), (int) (DensityUtil.dip2px(context, 5)*pro), (int) (DensityUtil.dip2px(context, 5)*pro));
				club_gridview.setGravity(Gravity.CENTER);
				club_gridview.setLayoutParams(club_gridview_params);
				// Two equal columns inside 5 dp by pro padding on each side. No adapter is
				// attached here, so as built the grid shows no items.
				club_gridview.setNumColumns(2);
				club_gridview.setSelector(R.drawable.back);
				club_rela.addView(club_gridview);
			}
		}
		{
			club_progress = new ProgressBar(context);
			club_progress.setId(0x6);
			RelativeLayout.LayoutParams club_progress_params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			club_progress_params.addRule(RelativeLayout.CENTER_IN_PARENT);
			// GONE takes no space and is not drawn. Because it is added after club_rela, once it
			// is made visible it appears centred on top of the grid.
			club_progress.setVisibility(View.GONE);
			club_progress.setLayoutParams(club_progress_params);
			this.addView(club_progress);
		}
		{
			imageview7 = new ImageView(context);
			imageview7.setId(0x7);
			RelativeLayout.LayoutParams imageview7_params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (DensityUtil.dip2px(context, 3)*pro));
			// A 3 dp by pro shadow strip sits on the header's bottom edge. It is added last, so it
			// draws over the top of the grid area.
			imageview7_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45)*pro), 0, 0);
			imageview7.setLayoutParams(imageview7_params);
			imageview7.setImageResource(R.drawable.title_shadow);
			this.addView(imageview7);
		}
	}

}
