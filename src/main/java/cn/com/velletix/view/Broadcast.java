/*
 * Builds a search-and-grid screen entirely in code as a RelativeLayout subclass, so the full view
 * tree exists as soon as the constructor returns and nothing is inflated from XML. The constructor
 * creates each child, gives it a fixed numeric id, sizes it from dp values passed through
 * DensityUtil.dip2px and then scaled, and attaches it to its parent in a fixed order. Widths and
 * horizontal margins are mostly scaled by the pro factor passed in, and heights by
 * MyApplication.pro_height. The grid cells and search controls get no images, text or listeners
 * here, and are public fields so whatever holds the view can reach them.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.DensityUtil;

/**
 * Root layout with three direct children: a 45dp top bar holding the search field and record
 * button, a shadow strip under the bar, and a scroll view whose content is two rows of three
 * image-and-label cells followed by an 80dp text block.
 */
public class Broadcast extends RelativeLayout{

	private Context context;
	/**
	 * Horizontal scale factor; the default of 1 is overwritten by the constructor before any size
	 * is computed, so every child sized in the constructor uses the caller's value.
	 */
	float pro = 1;
	
	public RelativeLayout relativeLayout1;//顶栏
		public RelativeLayout relativelayout3;//搜索背景
			public RelativeLayout relativelayout4;// 搜索输入栏
				public ImageView imageview5;//搜索小图标
			public EditText broadcast_et_search;// 搜索输入框
			public ImageView broadcast_btn_record;//搜索历史记录
	/**
	 * Its only child is brocadcast_banner_rl, since a ScrollView accepts one direct child; further
	 * scrolling content has to go inside that layout.
	 */
	public ScrollView scrollview8;
		public RelativeLayout brocadcast_banner_rl;
		/**
		 * Fixed-height column holding the two button rows; its id is the anchor for the BELOW rule
		 * on textview31.
		 */
		public LinearLayout broadcast_btn_ll;
			public LinearLayout linearlayout11;
				/**
				 * Each of the six cells is a RelativeLayout with a full-size image and a label
				 * laid over its bottom centre.
				 */
				public RelativeLayout broadcast_btn_1;
					public ImageView broadcast_btn_1_iv;
					public TextView broadcast_btn_1_tv;
				public RelativeLayout broadcast_btn_2;
					public ImageView broadcast_btn_2_iv;
					public TextView broadcast_btn_2_tv;
				public RelativeLayout broadcast_btn_3;
					public ImageView broadcast_btn_3_iv;
					public TextView broadcast_btn_3_tv;
			public LinearLayout linearlayout21;
				public RelativeLayout broadcast_btn_4;
					public ImageView broadcast_btn_4_iv;
					public TextView broadcast_btn_4_tv;
				public RelativeLayout broadcast_btn_5;
					public ImageView broadcast_btn_5_iv;
					public TextView broadcast_btn_5_tv;
				public RelativeLayout broadcast_btn_6;
					public ImageView broadcast_btn_6_iv;
					public TextView broadcast_btn_6_tv;
			/**
			 * 80dp block under the grid, positioned by a BELOW rule rather than by the order it is
			 * added.
			 */
			public TextView textview31;
	/**
	 * Shadow strip along the lower edge of the top bar.
	 */
	public ImageView imageview31;		
	
	/**
	 * cxt supplies resources and density, and p becomes pro. Each parent is created before its
	 * children are added, and the shadow image is added before the scroll view, so in this
	 * RelativeLayout the scroll view draws above it where they overlap.
	 */
	public Broadcast(Context cxt,float p){
		super(cxt);
		this.context = cxt;
		this.pro = p;
		// Ids 1 to 32 are set by hand and differ across this tree; a RelativeLayout rule that
		// names a sibling, like the BELOW rule on textview31, needs that sibling's id to be set.
		this.setId(1);
		this.setBackgroundResource(R.drawable.back);
		
		this.relativeLayout1 = new RelativeLayout(cxt);
			this.relativeLayout1.setId(2);
			// Bar height is 45dp scaled by MyApplication.pro, while the scroll view margin and
			// shadow offset use 45dp times MyApplication.pro_height, so content starts exactly
			// under the bar only while those two factors agree.
			RelativeLayout.LayoutParams relativeLayout1_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT , (int)(DensityUtil.dip2px(cxt, 45)*MyApplication.pro));
			this.relativeLayout1.setLayoutParams(relativeLayout1_params);
		this.addView(this.relativeLayout1);
		
			this.relativelayout3 = new RelativeLayout(cxt);
				this.relativelayout3.setId(3);
				// 34dp tall and centred in the 45dp bar, leaving about 5.5dp above and below at
				// equal scale; inset 20dp from each side.
				RelativeLayout.LayoutParams relativelayout3_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT , (int)(DensityUtil.dip2px(cxt, 34)*MyApplication.pro_height));
				relativelayout3_params.addRule(RelativeLayout.CENTER_VERTICAL);
				relativelayout3_params.setMargins((int)(DensityUtil.dip2px(cxt, 20)*pro),0, (int)(DensityUtil.dip2px(cxt, 20)*pro), 0);
				this.relativelayout3.setBackgroundResource(R.drawable.search_back);
				this.relativelayout3.setLayoutParams(relativelayout3_params);
		this.relativeLayout1.addView(this.relativelayout3);
		
				this.relativelayout4 = new RelativeLayout(cxt);
					this.relativelayout4.setId(4);
					RelativeLayout.LayoutParams relativelayout4_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT , RelativeLayout.LayoutParams.FILL_PARENT );
					// The 57dp right margin reserves room for broadcast_btn_record: its 47dp width
					// plus its 5dp right margin is 52dp, leaving a 5dp gap. All three values are
					// scaled by pro, so the gap keeps its proportion at any scale.
					relativelayout4_params.setMargins((int)(DensityUtil.dip2px(cxt, 5)*pro),(int)(DensityUtil.dip2px(cxt, 3)*pro), (int)(DensityUtil.dip2px(cxt, 57)*pro), (int)(DensityUtil.dip2px(cxt, 3)*pro));
					this.relativelayout4.setBackgroundResource(R.drawable.et_srarch_back);
					this.relativelayout4.setLayoutParams(relativelayout4_params);
		this.relativelayout3.addView(this.relativelayout4);
		
					this.imageview5 = new ImageView(cxt);
						this.imageview5.setId(5);
						// Width uses pro and height uses pro_height, so the 16dp icon is not
						// square when the two factors differ.
						RelativeLayout.LayoutParams imageview5_params = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(cxt, 16)*pro) , (int)(DensityUtil.dip2px(cxt, 16)*MyApplication.pro_height));
						imageview5_params.addRule(RelativeLayout.CENTER_VERTICAL);
						imageview5_params.setMargins((int)(DensityUtil.dip2px(cxt, 8)*pro), 0, 0, 0);
						this.imageview5.setLayoutParams(imageview5_params);
						this.imageview5.setImageResource(R.drawable.search_icon);
			this.relativelayout4.addView(imageview5);
			
					this.broadcast_et_search = new EditText(cxt);
						this.broadcast_et_search.setId(6);
						RelativeLayout.LayoutParams broadcast_et_search_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
						// The 30dp left margin clears the icon: its 8dp margin plus its 16dp width
						// ends at 24dp, leaving 6dp before the text starts.
						broadcast_et_search_params.setMargins((int)(DensityUtil.dip2px(cxt, 30)*pro), 0, (int)(DensityUtil.dip2px(cxt, 8)*pro), 0);
						broadcast_et_search_params.addRule(RelativeLayout.CENTER_VERTICAL);
						// A fully transparent background replaces the EditText's default one, so
						// only the drawable of relativelayout4 shows behind the text.
						this.broadcast_et_search.setBackgroundColor(Color.parseColor("#00000000"));
						this.broadcast_et_search.setLayoutParams(broadcast_et_search_params);
						// setTextSize takes sp, and the int cast truncates: with pro_height 1.25
						// the size is 12.5 cut to 12, and with 0.9 it is 9.
						this.broadcast_et_search.setTextSize((int)(10*MyApplication.pro_height));
						this.broadcast_et_search.setTextColor(cxt.getResources().getColor(R.color.black));
						
						// Keeps the text on one line so the field never grows taller than the
						// fixed-height bar.
						this.broadcast_et_search.setSingleLine(true);
						this.broadcast_et_search.setHint("输入活动名称搜索...");
			this.relativelayout4.addView(broadcast_et_search);
		
				this.broadcast_btn_record = new ImageView(cxt);
					this.broadcast_btn_record.setId(7);
					// Full height of relativelayout3 minus 3dp top and bottom margins; these
					// margins use pro_height, whereas the matching margins of relativelayout4 use
					// pro.
					RelativeLayout.LayoutParams broadcast_btn_record_params = new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(cxt, 47)*pro), RelativeLayout.LayoutParams.FILL_PARENT );
					// Pinned to the right, it sits in the 57dp strip that relativelayout4 leaves
					// free, and because it is added later it draws above relativelayout4 wherever
					// they overlap.
					broadcast_btn_record_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					broadcast_btn_record_params.setMargins(0, (int)(DensityUtil.dip2px(cxt, 3)*MyApplication.pro_height),(int)(DensityUtil.dip2px(cxt, 5)*pro),(int)(DensityUtil.dip2px(cxt, 3)*MyApplication.pro_height));
					this.broadcast_btn_record.setLayoutParams(broadcast_btn_record_params);
					this.broadcast_btn_record.setImageResource(R.drawable.btn_title_record);
		this.relativelayout3.addView(broadcast_btn_record);
		
		this.scrollview8 = new ScrollView(cxt);
			this.scrollview8.setId(8);
			RelativeLayout.LayoutParams scrollview8_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT , RelativeLayout.LayoutParams.FILL_PARENT);
			// The top margin pushes the scrolling area below the 45dp bar; the scroll view is the
			// root's last child, so without this margin it would cover the bar.
			scrollview8_params.setMargins(0, (int)(DensityUtil.dip2px(cxt, 45)*MyApplication.pro_height), 0, 0);
			this.scrollview8.setLayoutParams(scrollview8_params);
		
				this.brocadcast_banner_rl = new RelativeLayout(cxt);
					this.brocadcast_banner_rl.setId(9);
					// ScrollView extends FrameLayout, so its child takes FrameLayout params;
					// WRAP_CONTENT height lets the content grow taller than the visible area,
					// which is what gives it a scroll range.
					FrameLayout.LayoutParams brocadcast_banner_rl_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					this.brocadcast_banner_rl.setLayoutParams(brocadcast_banner_rl_params);
		this.scrollview8.addView(brocadcast_banner_rl);
		
					this.broadcast_btn_ll = new LinearLayout(cxt);
						this.broadcast_btn_ll.setId(10);
						// Height is fixed at 200dp times pro_height. The first row needs 15 + 80
						// and the second 15 + 80 + 5, 195dp in total, leaving 5dp spare at the
						// same scale.
						RelativeLayout.LayoutParams broadcast_btn_ll_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(cxt, 200)*MyApplication.pro_height));
						broadcast_btn_ll_params.setMargins((int)(DensityUtil.dip2px(cxt, 10)*pro), 0, (int)(DensityUtil.dip2px(cxt, 10)*pro), 0);
						this.broadcast_btn_ll.setLayoutParams(broadcast_btn_ll_params);
						this.broadcast_btn_ll.setOrientation(LinearLayout.VERTICAL);
			this.brocadcast_banner_rl.addView(broadcast_btn_ll);
			
						this.linearlayout11 = new LinearLayout(cxt);
							this.linearlayout11.setId(11);
							// Weight 0 with a fixed 80dp height keeps the row from taking a share
							// of any leftover height in the column.
							LinearLayout.LayoutParams  linearlayout11_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(cxt, 80)*MyApplication.pro_height),0);
							linearlayout11_params.setMargins(0, (int)(DensityUtil.dip2px(cxt, 15)*MyApplication.pro_height), 0, 0);
							this.linearlayout11.setLayoutParams(linearlayout11_params);
							this.linearlayout11.setOrientation(LinearLayout.HORIZONTAL);
				this.broadcast_btn_ll.addView(linearlayout11);
				
							this.broadcast_btn_1 = new RelativeLayout(cxt);
								this.broadcast_btn_1.setId(12);
								// Base width is 26dp with weight 1, so the row splits its leftover
								// width equally among the three cells, and since the base widths
								// match, each ends up a third of the row. For a 360dp row: 360 -
								// 78 = 282 left over, 94 added to each cell, 120dp each.
								LinearLayout.LayoutParams  broadcast_btn_1_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(cxt, 26)*pro), LinearLayout.LayoutParams.FILL_PARENT,1);
								this.broadcast_btn_1.setLayoutParams(broadcast_btn_1_params);
					this.linearlayout11.addView(broadcast_btn_1);
					
								this.broadcast_btn_1_iv = new ImageView(cxt);
									this.broadcast_btn_1_iv.setId(13);
									// The image fills the whole cell; the label added next is
									// drawn over it.
									RelativeLayout.LayoutParams broadcast_btn_1_iv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
									this.broadcast_btn_1_iv.setLayoutParams(broadcast_btn_1_iv_params);
						this.broadcast_btn_1.addView(broadcast_btn_1_iv);
						
								this.broadcast_btn_1_tv = new TextView(cxt);
									this.broadcast_btn_1_tv.setId(14);
									RelativeLayout.LayoutParams broadcast_btn_1_tv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
									// Bottom-aligned and centred horizontally, the label overlays
									// the lower part of the image.
									broadcast_btn_1_tv_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
									broadcast_btn_1_tv_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
									this.broadcast_btn_1_tv.setLayoutParams(broadcast_btn_1_tv_params);
									// 15sp scaled by pro_height and truncated; for example, 1.1
									// gives 16.5, cut to 16.
									this.broadcast_btn_1_tv.setTextSize((int)(15*MyApplication.pro_height));
									this.broadcast_btn_1_tv.setTextColor(cxt.getResources().getColor(R.color.text_gray));
						this.broadcast_btn_1.addView(broadcast_btn_1_tv);
						
							// The second and third cells of the first row repeat the first cell's
							// setup with the next ids in sequence.
							this.broadcast_btn_2 = new RelativeLayout(cxt);
									this.broadcast_btn_2.setId(15);
									LinearLayout.LayoutParams  broadcast_btn_2_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(cxt, 26)*pro), LinearLayout.LayoutParams.FILL_PARENT,1);
									this.broadcast_btn_2.setLayoutParams(broadcast_btn_2_params);
						this.linearlayout11.addView(broadcast_btn_2);
						
								this.broadcast_btn_2_iv = new ImageView(cxt);
									this.broadcast_btn_2_iv.setId(16);
									RelativeLayout.LayoutParams broadcast_btn_2_iv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
									this.broadcast_btn_2_iv.setLayoutParams(broadcast_btn_2_iv_params);
						this.broadcast_btn_2.addView(broadcast_btn_2_iv);
						
								this.broadcast_btn_2_tv = new TextView(cxt);
									this.broadcast_btn_2_tv.setId(17);
									RelativeLayout.LayoutParams broadcast_btn_2_tv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
									broadcast_btn_2_tv_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
									broadcast_btn_2_tv_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
									this.broadcast_btn_2_tv.setLayoutParams(broadcast_btn_2_tv_params);
									this.broadcast_btn_2_tv.setTextSize((int)(15*MyApplication.pro_height));
									this.broadcast_btn_2_tv.setTextColor(cxt.getResources().getColor(R.color.text_gray));
						this.broadcast_btn_2.addView(broadcast_btn_2_tv);
						
							this.broadcast_btn_3 = new RelativeLayout(cxt);
								this.broadcast_btn_3.setId(18);
								LinearLayout.LayoutParams  broadcast_btn_3_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(cxt, 26)*pro), LinearLayout.LayoutParams.FILL_PARENT,1);
								this.broadcast_btn_3.setLayoutParams(broadcast_btn_3_params);
					this.linearlayout11.addView(broadcast_btn_3);
					
								this.broadcast_btn_3_iv = new ImageView(cxt);
									this.broadcast_btn_3_iv.setId(19);
									RelativeLayout.LayoutParams broadcast_btn_3_iv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
									this.broadcast_btn_3_iv.setLayoutParams(broadcast_btn_3_iv_params);
						this.broadcast_btn_3.addView(broadcast_btn_3_iv);
						
								this.broadcast_btn_3_tv = new TextView(cxt);
									this.broadcast_btn_3_tv.setId(20);
									RelativeLayout.LayoutParams broadcast_btn_3_tv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
									broadcast_btn_3_tv_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
									broadcast_btn_3_tv_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
									this.broadcast_btn_3_tv.setLayoutParams(broadcast_btn_3_tv_params);
									this.broadcast_btn_3_tv.setTextSize((int)(15*MyApplication.pro_height));
									this.broadcast_btn_3_tv.setTextColor(cxt.getResources().getColor(R.color.text_gray));
						this.broadcast_btn_3.addView(broadcast_btn_3_tv);
						
						this.linearlayout21 = new LinearLayout(cxt);
							this.linearlayout21.setId(21);
							LinearLayout.LayoutParams  linearlayout21_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(cxt, 80)*MyApplication.pro_height),0);
							// Only the second row has a 5dp bottom margin; it is counted in the
							// 195dp that fits inside the 200dp column.
							linearlayout21_params.setMargins(0, (int)(DensityUtil.dip2px(cxt, 15)*MyApplication.pro_height), 0, (int)(DensityUtil.dip2px(cxt, 5)*MyApplication.pro_height));
							this.linearlayout21.setLayoutParams(linearlayout21_params);
							this.linearlayout21.setOrientation(LinearLayout.HORIZONTAL);
				this.broadcast_btn_ll.addView(linearlayout21);
				
							// The second row's three cells follow the same pattern, so all six
							// cells have equal width and the same overlay of label on image.
							this.broadcast_btn_4 = new RelativeLayout(cxt);
								this.broadcast_btn_4.setId(22);
								LinearLayout.LayoutParams  broadcast_btn_4_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(cxt, 26)*pro), LinearLayout.LayoutParams.FILL_PARENT,1);
								this.broadcast_btn_4.setLayoutParams(broadcast_btn_4_params);
					this.linearlayout21.addView(broadcast_btn_4);
					
								this.broadcast_btn_4_iv = new ImageView(cxt);
									this.broadcast_btn_4_iv.setId(23);
									RelativeLayout.LayoutParams broadcast_btn_4_iv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
									this.broadcast_btn_4_iv.setLayoutParams(broadcast_btn_4_iv_params);
						this.broadcast_btn_4.addView(broadcast_btn_4_iv);
						
								this.broadcast_btn_4_tv = new TextView(cxt);
									this.broadcast_btn_4_tv.setId(24);
									RelativeLayout.LayoutParams broadcast_btn_4_tv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
									broadcast_btn_4_tv_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
									broadcast_btn_4_tv_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
									this.broadcast_btn_4_tv.setLayoutParams(broadcast_btn_4_tv_params);
									this.broadcast_btn_4_tv.setTextSize((int)(15*MyApplication.pro_height));
									this.broadcast_btn_4_tv.setTextColor(cxt.getResources().getColor(R.color.text_gray));
						this.broadcast_btn_4.addView(broadcast_btn_4_tv);
						
							this.broadcast_btn_5 = new RelativeLayout(cxt);
								this.broadcast_btn_5.setId(25);
								LinearLayout.LayoutParams  broadcast_btn_5_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(cxt, 26)*pro), LinearLayout.LayoutParams.FILL_PARENT,1);
								this.broadcast_btn_5.setLayoutParams(broadcast_btn_5_params);
					this.linearlayout21.addView(broadcast_btn_5);
					
								this.broadcast_btn_5_iv = new ImageView(cxt);
									this.broadcast_btn_5_iv.setId(26);
									RelativeLayout.LayoutParams broadcast_btn_5_iv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
									this.broadcast_btn_5_iv.setLayoutParams(broadcast_btn_5_iv_params);
						this.broadcast_btn_5.addView(broadcast_btn_5_iv);
						
								this.broadcast_btn_5_tv = new TextView(cxt);
									this.broadcast_btn_5_tv.setId(27);
									RelativeLayout.LayoutParams broadcast_btn_5_tv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
									broadcast_btn_5_tv_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
									broadcast_btn_5_tv_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
									this.broadcast_btn_5_tv.setLayoutParams(broadcast_btn_5_tv_params);
									this.broadcast_btn_5_tv.setTextSize((int)(15*MyApplication.pro_height));
									this.broadcast_btn_5_tv.setTextColor(cxt.getResources().getColor(R.color.text_gray));
						this.broadcast_btn_5.addView(broadcast_btn_5_tv);
						
							this.broadcast_btn_6 = new RelativeLayout(cxt);
								this.broadcast_btn_6.setId(28);
								LinearLayout.LayoutParams  broadcast_btn_6_params = new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(cxt, 26)*pro), LinearLayout.LayoutParams.FILL_PARENT,1);
								this.broadcast_btn_6.setLayoutParams(broadcast_btn_6_params);
					this.linearlayout21.addView(broadcast_btn_6);
					
								this.broadcast_btn_6_iv = new ImageView(cxt);
									this.broadcast_btn_6_iv.setId(29);
									RelativeLayout.LayoutParams broadcast_btn_6_iv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
									this.broadcast_btn_6_iv.setLayoutParams(broadcast_btn_6_iv_params);
						this.broadcast_btn_6.addView(broadcast_btn_6_iv);
						
								this.broadcast_btn_6_tv = new TextView(cxt);
									this.broadcast_btn_6_tv.setId(30);
									RelativeLayout.LayoutParams broadcast_btn_6_tv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
									broadcast_btn_6_tv_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
									broadcast_btn_6_tv_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
									this.broadcast_btn_6_tv.setLayoutParams(broadcast_btn_6_tv_params);
									this.broadcast_btn_6_tv.setTextSize((int)(15*MyApplication.pro_height));
									this.broadcast_btn_6_tv.setTextColor(cxt.getResources().getColor(R.color.text_gray));
						this.broadcast_btn_6.addView(broadcast_btn_6_tv);
					
					this.textview31 = new TextView(cxt);
						this.textview31.setId(31);
						// Its height scales by pro rather than pro_height, unlike the heights of
						// the grid above it.
						RelativeLayout.LayoutParams textview31_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT , (int)(DensityUtil.dip2px(cxt, 80)*pro));
						// Placed under the column, so its top sits 200dp times pro_height down;
						// the rule resolves through id 10, which was set on broadcast_btn_ll.
						textview31_params.addRule(RelativeLayout.BELOW , this.broadcast_btn_ll.getId());
						this.textview31.setLayoutParams(textview31_params);
		this.brocadcast_banner_rl.addView(textview31);
		
		this.imageview31 = new ImageView(cxt);
			this.imageview31.setId(32);
			RelativeLayout.LayoutParams imageview31_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT , (int)(DensityUtil.dip2px(cxt, 3)*MyApplication.pro_height));
			// Uses the same 45dp offset as the scroll view's top margin, so the 3dp strip starts
			// at the lower edge of the bar.
			imageview31_params.setMargins(0, (int)(DensityUtil.dip2px(cxt, 45)*MyApplication.pro_height), 0, 0);
			this.imageview31.setLayoutParams(imageview31_params);
			this.imageview31.setImageResource(R.drawable.title_shadow);
		this.addView(imageview31);
		
		// Added last, so the scroll view is on top in drawing order; the shadow added before it
		// stays visible only where nothing in the scroll view draws over it.
		this.addView(this.scrollview8);		
	}
}
