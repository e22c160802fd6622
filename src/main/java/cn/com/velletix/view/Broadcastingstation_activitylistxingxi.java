/*
 * Builds in code a detail screen for a single activity entry, with no XML layout behind it. The
 * top is a bar with back, title, comment and share icons. Below it a scrolling body holds a title,
 * a picture, start and end times with two counts, an address row, a fee row, a description block
 * and a comment preview that starts hidden. A bottom bar holds two icon cells, and a progress view
 * that starts hidden sits over the centre. The constructor is the only method: it creates each
 * view, gives it a fixed id from 1 to 54, sets RelativeLayout rules that name earlier ids, and
 * adds it to its parent. Every size is scaled by pro, and no text content or click listener is set
 * here.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.RoundImageView;

/**
 * The root is a RelativeLayout so that the header, the scroll body, the bottom bar, the shadow
 * strip and the progress view can be placed by parent-edge rules and margins rather than stacked.
 * Inside this class, the bare name LayoutParams means RelativeLayout.LayoutParams, which Java
 * inherits from the superclass. That type only suits children of a RelativeLayout parent.
 */
public class Broadcastingstation_activitylistxingxi extends RelativeLayout{
/**
 * The views are public fields so that code outside this class can set their text and images and
 * attach listeners. This constructor sets none of these.
 */
public RelativeLayout relativeLayout1;
public ImageView activtylistxingxi_back;
public TextView textview4;
public ImageView actlistxiangxi_btn_share;
public ImageView actlistxiangxi_btn_comment;
public ScrollView scrollview7;
public LinearLayout linearlayout8;
public LinearLayout actxiangxi_rela1;
public TextView actlistxiangxi_title;
public LinearLayout linearlayout11;
public ImageView actlistxiangxi_pictures;
public RelativeLayout relativelayout13;
public ImageView imageview14;
/**
 * The start time and end time sit in the same RelativeLayout with no rule between them. Only their
 * top margins of 10 and 25 put the end time below the start time.
 */
public TextView actlistxiangxi_starttime;
public TextView actlistxiangxi_endtime;
/**
 * These two fixed labels sit to the right of the start and end times. The two counts that follow
 * line up under each other in a single right-aligned column.
 */
public TextView text_Have_to_sign_up;
public TextView	the_remaining_places;
public	TextView actlistxingxi_num_com;
public TextView	actlistxingxi_num_other;
public LinearLayout linearlayout21;
public RelativeLayout relativelayout22;
public ImageView imageview23;
/**
 * This is the rounded address box, drawn with a background. It holds the address text and an arrow
 * icon.
 */
public RelativeLayout actvitylistxiangxi_address;
public TextView actlistxiangxi_address_tv;
public ImageView imageview26;
public TextView textview27;
public LinearLayout linearlayout28;
public RelativeLayout relativelayout29;
public ImageView imageview30;
public TextView actlistxiangxi_money_tv;
public TextView textview32;
public LinearLayout linearlayout33;
public TextView textview34;
public TextView actcxiangxi_xiangxi;
public RelativeLayout relativelayout36;
public ImageView imageview37;
public TextView actxiangxi_comments;
/**
 * This is the container for the comment preview. It starts GONE and stays hidden until some other
 * code makes it visible.
 */
public RelativeLayout actlistxiangxi_comment_rela;
public RelativeLayout actxiangxi_comment_rl1;
public RoundImageView actxiangxi_comment_userhead;
public ImageView imageview42;
public TextView actxiangxi_commeent_time;
public TextView actxiangxi_comment_username;
public TextView actlistxiangxi_comment;
public ImageView imageview46;
public ImageView imageview47;
public LinearLayout linearlayout48;
public RelativeLayout actxiangxi_intested;
public ImageView actxiangxi_intested_iv;
public RelativeLayout actxiangxi_join;
public ImageView actxiangxi_join_iv;
public ImageView imageview53;
/**
 * This progress overlay is added last and starts GONE.
 */
public Dialog_View actxiangxi_progress;

private Context context;
float screenW;
float screenH;
/**
 * pro is a scale factor. It multiplies every dip2px result and every text size below. The
 * constructor always overwrites the 1.0f default.
 */
float pro=1.0f;

	/**
	 * The constructor builds the whole view tree at once. Order matters in two ways. A view's id
	 * must be set before a later rule passes it to getId(). Among siblings, a view added later
	 * draws on top of one added earlier. Each pixel size is written as
	 * (int)(DensityUtil.dip2px(context, n) * pro). For example, if dip2px returns 90 for 45 and
	 * pro is 0.8, the result is 72 pixels, and any fraction is cut off rather than rounded.
	 */
	public Broadcastingstation_activitylistxingxi(Context context,float pro) {
super(context);
this.context=context;
this.pro=pro;
this.screenW=  this.screenW;
this.screenH=  this.screenH;
// The ids 1 to 54 are assigned by hand. Rules such as LEFT_OF, RIGHT_OF, ALIGN_BASELINE and BELOW
// find their sibling by these numbers. A duplicate id among children of the same parent would make
// a rule point at the wrong view.
this.setId(1);
this.setBackgroundResource(R.drawable.back);
 relativeLayout1=new RelativeLayout(context);
relativeLayout1.setId(2);
// The header height of 45 is repeated in three other places: the scroll view's top and bottom
// margins, the bottom bar's height, and the shadow strip's top margin. All four must change
// together, or the body will overlap the bars or leave a gap.
LayoutParams relativeLayout1_params=new LayoutParams((int)(LayoutParams.MATCH_PARENT),(int)(DensityUtil.dip2px(context, 45)*pro));
relativeLayout1.setLayoutParams(relativeLayout1_params);
this.addView(relativeLayout1);
 activtylistxingxi_back=new ImageView(context);
activtylistxingxi_back.setId(3);
// The back icon is 60 by 45, the full height of the bar. It is centred vertically, with a left
// margin of 5.
LayoutParams activtylistxingxi_back_params=new LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro),(int)(DensityUtil.dip2px(context, 45)*pro));
activtylistxingxi_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
activtylistxingxi_back_params.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0, 0);
activtylistxingxi_back.setLayoutParams(activtylistxingxi_back_params);
activtylistxingxi_back.setImageResource(R.drawable.btn_title_back);
relativeLayout1.addView(activtylistxingxi_back);
 textview4=new TextView(context);
textview4.setId(4);
LayoutParams textview4_params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
// The title is centred in the bar, and then its top margin of 12 moves the text down.
textview4_params.setMargins(0,(int)(DensityUtil.dip2px(context, 12)*pro), 0, 0);
textview4.setLayoutParams(textview4_params);
// setTextSize with a plain number uses sp units. The float is cast to int first, so 22 with pro
// 0.75 gives 16.5, which becomes 16 sp. The same truncation applies to every text size in this
// constructor.
textview4.setTextSize((int)(22*pro));
textview4.setTextColor(context.getResources().getColor(R.color.text_red));
// The header text is a fixed Chinese word for "details". It is never changed here.
textview4.setText("详细");
relativeLayout1.addView(textview4);
 actlistxiangxi_btn_share=new ImageView(context);
actlistxiangxi_btn_share.setId(5);
LayoutParams actlistxiangxi_btn_share_params=new LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro),(int)(DensityUtil.dip2px(context, 45)*pro));
actlistxiangxi_btn_share_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
actlistxiangxi_btn_share_params.addRule(RelativeLayout.CENTER_VERTICAL);
actlistxiangxi_btn_share_params.setMargins(0, 0,(int)(DensityUtil.dip2px(context, 5)*pro), 0);
actlistxiangxi_btn_share.setLayoutParams(actlistxiangxi_btn_share_params);
actlistxiangxi_btn_share.setImageResource(R.drawable.actxiangxi_btn_share);
relativeLayout1.addView(actlistxiangxi_btn_share);
 actlistxiangxi_btn_comment=new ImageView(context);
actlistxiangxi_btn_comment.setId(6);
LayoutParams actlistxiangxi_btn_comment_params=new LayoutParams((int)(DensityUtil.dip2px(context, 60)*pro),(int)(DensityUtil.dip2px(context, 45)*pro));
// The comment icon sits just left of the share icon. This rule works only because the share icon
// got id 5 a few lines earlier.
actlistxiangxi_btn_comment_params.addRule(RelativeLayout.LEFT_OF,actlistxiangxi_btn_share.getId());
// ALIGN_PARENT_TOP, combined with a height of 45 in a bar that is 45 high, makes the icon fill the
// bar vertically. That lines it up with the share icon, which is centred instead.
actlistxiangxi_btn_comment_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
actlistxiangxi_btn_comment.setLayoutParams(actlistxiangxi_btn_comment_params);
actlistxiangxi_btn_comment.setImageResource(R.drawable.actxiangxi_btn_comments);
relativeLayout1.addView(actlistxiangxi_btn_comment);
 scrollview7=new ScrollView(context);
scrollview7.setId(7);
LayoutParams scrollview7_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
// The scroll view fills the root. Its top and bottom margins of 45 keep it between the header and
// the bottom bar. The bars are solid rows, so without these margins the body would scroll
// underneath them.
scrollview7_params.setMargins(0, (int)(DensityUtil.dip2px(context, 45)*pro),0, (int)(DensityUtil.dip2px(context, 45)*pro));
scrollview7.setLayoutParams(scrollview7_params);
this.addView(scrollview7);
	 linearlayout8=new LinearLayout(context);
linearlayout8.setId(8);
// A ScrollView is a FrameLayout, so its single child takes FrameLayout parameters. The height is
// WRAP_CONTENT so the content can grow taller than the screen and scroll.
FrameLayout.LayoutParams linearlayout8_params=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
linearlayout8.setLayoutParams(linearlayout8_params);
linearlayout8.setOrientation(LinearLayout.VERTICAL);
scrollview7.addView(linearlayout8);
 actxiangxi_rela1=new LinearLayout(context);
actxiangxi_rela1.setId(9);
// In a vertical LinearLayout, a weight of 0 means this card gets only its own height. It gets no
// share of spare space. Its margins are 10 on the left, top and right, and there is no bottom
// margin.
LinearLayout.LayoutParams actxiangxi_rela1_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 0.0);
actxiangxi_rela1_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro),(int)(DensityUtil.dip2px(context, 10)*pro),0);
actxiangxi_rela1.setBackgroundResource(R.drawable.actxiangxi_back);
actxiangxi_rela1.setLayoutParams(actxiangxi_rela1_params);
actxiangxi_rela1.setOrientation(LinearLayout.VERTICAL);
linearlayout8.addView(actxiangxi_rela1);
actlistxiangxi_title=new TextView(context);
actlistxiangxi_title.setId(10);
LinearLayout.LayoutParams actlistxiangxi_title_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 0.0);
actlistxiangxi_title_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro),(int)(DensityUtil.dip2px(context, 10)*pro),(int)(DensityUtil.dip2px(context, 10)*pro));
// The title is centred horizontally inside its full-width box. It has a margin of 10 on every
// side, and its text is left empty for later.
actlistxiangxi_title.setGravity(Gravity.CENTER_HORIZONTAL);
actlistxiangxi_title.setLayoutParams(actlistxiangxi_title_params);
actlistxiangxi_title.setTextSize((int)(16*pro));
actlistxiangxi_title.setTextColor(context.getResources().getColor(R.color.black));
actxiangxi_rela1.addView(actlistxiangxi_title);
 linearlayout11=new LinearLayout(context);
linearlayout11.setId(11);
LinearLayout.LayoutParams linearlayout11_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 0.0);
linearlayout11_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro),0, (int)(DensityUtil.dip2px(context, 10)*pro),(int)(DensityUtil.dip2px(context, 10)*pro));
linearlayout11.setLayoutParams(linearlayout11_params);
linearlayout11.setOrientation(LinearLayout.VERTICAL);
actxiangxi_rela1.addView(linearlayout11);
 actlistxiangxi_pictures=new ImageView(context);
actlistxiangxi_pictures.setId(12);
// The picture is full width and a fixed 100 high. FIT_XY stretches whatever image is set to
// exactly that box without keeping its aspect ratio. ceshi1 is shown until another image is set.
LinearLayout.LayoutParams actlistxiangxi_pictures_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context, 100)*pro),(float) 0.0);
actlistxiangxi_pictures.setLayoutParams(actlistxiangxi_pictures_params);
actlistxiangxi_pictures.setImageResource(R.drawable.ceshi1);
actlistxiangxi_pictures.setScaleType(ScaleType.FIT_XY);
linearlayout11.addView(actlistxiangxi_pictures);
 relativelayout13=new RelativeLayout(context);
relativelayout13.setId(13);
LinearLayout.LayoutParams relativelayout13_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 0.0);
relativelayout13.setLayoutParams(relativelayout13_params);
linearlayout11.addView(relativelayout13);
 imageview14=new ImageView(context);
imageview14.setId(14);
LayoutParams imageview14_params=new LayoutParams((int)(DensityUtil.dip2px(context, 10)*pro),(int)(DensityUtil.dip2px(context, 10)*pro));
// The clock icon is 10 by 10 at the top left of the time block. Its top margin of 12 puts it near
// the first line of the start time, which has a top margin of 10.
imageview14_params.setMargins(0, (int)(DensityUtil.dip2px(context, 12)*pro), 0, 0);
imageview14.setLayoutParams(imageview14_params);
imageview14.setImageResource(R.drawable.activityxiangxi_iv_clock);
relativelayout13.addView(imageview14);
 actlistxiangxi_starttime=new TextView(context);
actlistxiangxi_starttime.setId(15);
// The start time is 175 wide and single-line, with an end ellipsis. It cannot wrap to a second
// line and run into the end time, which begins only 15 further down.
LayoutParams actlistxiangxi_starttime_params=new LayoutParams((int)( DensityUtil.dip2px(context, 175)*pro),LayoutParams.WRAP_CONTENT);
actlistxiangxi_starttime_params.setMargins((int)(DensityUtil.dip2px(context, 15)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 5)*pro),0);
actlistxiangxi_starttime.setLayoutParams(actlistxiangxi_starttime_params);
actlistxiangxi_starttime.setTextSize((int)(10*pro));
actlistxiangxi_starttime.setTextColor(context.getResources().getColor(R.color.text_film));
actlistxiangxi_starttime.setSingleLine(true);
actlistxiangxi_starttime.setEllipsize(TextUtils.TruncateAt.END);
relativelayout13.addView(actlistxiangxi_starttime);
 actlistxiangxi_endtime=new TextView(context);
actlistxiangxi_endtime.setId(16);
LayoutParams actlistxiangxi_endtime_params=new LayoutParams((int)( DensityUtil.dip2px(context, 175)*pro),LayoutParams.WRAP_CONTENT);
// The end time uses the same left margin of 15 as the start time, which clears the 10-wide clock
// icon. Its top margin of 25 stands in for a BELOW rule.
actlistxiangxi_endtime_params.setMargins((int)(DensityUtil.dip2px(context, 15)*pro), (int)(DensityUtil.dip2px(context, 25)*pro), (int)(DensityUtil.dip2px(context, 5)*pro),0);
actlistxiangxi_endtime.setLayoutParams(actlistxiangxi_endtime_params);
actlistxiangxi_endtime.setTextSize((int)(10*pro));
actlistxiangxi_endtime.setTextColor(context.getResources().getColor(R.color.text_film));
actlistxiangxi_endtime.setSingleLine(true);
actlistxiangxi_endtime.setEllipsize(TextUtils.TruncateAt.END);
relativelayout13.addView(actlistxiangxi_endtime);
 text_Have_to_sign_up=new TextView(context);
text_Have_to_sign_up.setId(17);
LayoutParams text_Have_to_sign_up_params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
// This label sits right of the start time and baseline-aligned with it. Its text is fixed: "number
// signed up".
text_Have_to_sign_up_params.addRule(RelativeLayout.RIGHT_OF,actlistxiangxi_starttime.getId());
text_Have_to_sign_up_params.addRule(RelativeLayout.ALIGN_BASELINE,actlistxiangxi_starttime.getId());
text_Have_to_sign_up.setLayoutParams(text_Have_to_sign_up_params);
text_Have_to_sign_up.setTextSize((int)(11*pro));
text_Have_to_sign_up.setTextColor(context.getResources().getColor(R.color.text_film));
text_Have_to_sign_up.setText("已报名人数");
relativelayout13.addView(text_Have_to_sign_up);
 the_remaining_places=new TextView(context);
the_remaining_places.setId(18);
LayoutParams the_remaining_places_params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
// This second label is placed against the end time in the same way. Its fixed text reads "number
// needed".
the_remaining_places_params.addRule(RelativeLayout.RIGHT_OF,actlistxiangxi_endtime.getId());
the_remaining_places_params.addRule(RelativeLayout.ALIGN_BASELINE,actlistxiangxi_endtime.getId());
the_remaining_places.setLayoutParams(the_remaining_places_params);
the_remaining_places.setTextSize((int)(11*pro));
the_remaining_places.setTextColor(context.getResources().getColor(R.color.text_film));
the_remaining_places.setText("所需人数");
relativelayout13.addView(the_remaining_places);
 actlistxingxi_num_com=new TextView(context);
actlistxingxi_num_com.setId(19);
LayoutParams actlistxingxi_num_com_params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
// The first count has both RIGHT_OF the label and ALIGN_PARENT_RIGHT, so its box stretches from
// the label's right edge to the block's right edge. Gravity RIGHT then pushes the digits to the
// far right. It starts as "0".
actlistxingxi_num_com_params.addRule(RelativeLayout.RIGHT_OF,text_Have_to_sign_up.getId());
actlistxingxi_num_com_params.addRule(RelativeLayout.ALIGN_BASELINE,text_Have_to_sign_up.getId());
actlistxingxi_num_com_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
actlistxingxi_num_com_params.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0,0, 0);
actlistxingxi_num_com.setLayoutParams(actlistxingxi_num_com_params);
actlistxingxi_num_com.setTextSize((int)(13*pro));
actlistxingxi_num_com.setTextColor(context.getResources().getColor(R.color.text_red));
actlistxingxi_num_com.setText("0");
actlistxingxi_num_com.setGravity(Gravity.RIGHT);
relativelayout13.addView(actlistxingxi_num_com);
 actlistxingxi_num_other=new TextView(context);
actlistxingxi_num_other.setId(20);
LayoutParams actlistxingxi_num_other_params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
// The second count takes its left edge from the first count and its right edge from the parent.
// Both numbers therefore share one column and line up on the right. Its baseline follows the
// "number needed" label.
actlistxingxi_num_other_params.addRule(RelativeLayout.ALIGN_LEFT,actlistxingxi_num_com.getId());
actlistxingxi_num_other_params.addRule(RelativeLayout.ALIGN_BASELINE,the_remaining_places.getId());
actlistxingxi_num_other_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
actlistxingxi_num_other.setLayoutParams(actlistxingxi_num_other_params);
actlistxingxi_num_other.setTextSize((int)(13*pro));
actlistxingxi_num_other.setTextColor(context.getResources().getColor(R.color.text_red));
actlistxingxi_num_other.setText("0");
actlistxingxi_num_other.setGravity(Gravity.RIGHT);
relativelayout13.addView(actlistxingxi_num_other);
 linearlayout21=new LinearLayout(context);
linearlayout21.setId(21);
LinearLayout.LayoutParams linearlayout21_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 0.0);
linearlayout21.setLayoutParams(linearlayout21_params);
linearlayout21.setOrientation(LinearLayout.HORIZONTAL);
linearlayout11.addView(linearlayout21);
 relativelayout22=new RelativeLayout(context);
relativelayout22.setId(22);
// In this horizontal row, both children are MATCH_PARENT with weights of 1 and 3. LinearLayout
// first gives each child the full row width W, which leaves a shortfall of W. It then takes that
// shortfall back in proportion to weight. The address part ends at W minus W/4, which is three
// quarters of W. The empty text view ends at W minus 3W/4, which is one quarter. For W = 400, that
// is 300 and 100.
LinearLayout.LayoutParams relativelayout22_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 1);
relativelayout22_params.setMargins(0, (int)(DensityUtil.dip2px(context, 5)*pro), 0, 0);
relativelayout22.setLayoutParams(relativelayout22_params);
linearlayout21.addView(relativelayout22);
 imageview23=new ImageView(context);
imageview23.setId(23);
LayoutParams imageview23_params=new LayoutParams((int)(DensityUtil.dip2px(context, 10)*pro),(int)(DensityUtil.dip2px(context, 12)*pro));
imageview23_params.addRule(RelativeLayout.CENTER_VERTICAL);
imageview23.setLayoutParams(imageview23_params);
imageview23.setImageResource(R.drawable.activityxiangxi_iv_address);
relativelayout22.addView(imageview23);
 actvitylistxiangxi_address=new RelativeLayout(context);
actvitylistxiangxi_address.setId(24);
// The address box is 28 high. Its left margin of 15 clears the 10-wide location pin that is drawn
// at its left. Its right margin is 5.
LayoutParams actvitylistxiangxi_address_params=new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context, 28)*pro));
actvitylistxiangxi_address_params.setMargins((int)(DensityUtil.dip2px(context, 15)*pro), 0, (int)(DensityUtil.dip2px(context, 5)*pro),0);
actvitylistxiangxi_address.setBackgroundResource(R.drawable.actxingxi_address_back);
actvitylistxiangxi_address.setLayoutParams(actvitylistxiangxi_address_params);
relativelayout22.addView(actvitylistxiangxi_address);
 actlistxiangxi_address_tv=new TextView(context);
actlistxiangxi_address_tv.setId(25);
// The address text is a fixed 140 wide, single-line and ellipsized. A long address is cut off with
// an ellipsis and does not push the arrow icon.
LayoutParams actlistxiangxi_address_tv_params=new LayoutParams((int)(DensityUtil.dip2px(context, 140)*pro),LayoutParams.WRAP_CONTENT);
actlistxiangxi_address_tv_params.addRule(RelativeLayout.CENTER_VERTICAL);
actlistxiangxi_address_tv_params.setMargins((int)(DensityUtil.dip2px(context, 5)*pro), 0, 0,0);
actlistxiangxi_address_tv.setLayoutParams(actlistxiangxi_address_tv_params);
actlistxiangxi_address_tv.setTextSize((int)(10*pro));
actlistxiangxi_address_tv.setTextColor(context.getResources().getColor(R.color.text_film));
actlistxiangxi_address_tv.setSingleLine(true);
actlistxiangxi_address_tv.setEllipsize(TextUtils.TruncateAt.END);
actvitylistxiangxi_address.addView(actlistxiangxi_address_tv);
 imageview26=new ImageView(context);
imageview26.setId(26);
LayoutParams imageview26_params=new LayoutParams((int)(DensityUtil.dip2px(context, 10)*pro),(int)(DensityUtil.dip2px(context, 10)*pro));
// The arrow is fixed to the right edge of the address box, 5 in from that edge, and centred
// vertically.
imageview26_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
imageview26_params.addRule(RelativeLayout.CENTER_VERTICAL);
imageview26_params.setMargins((int)(DensityUtil.dip2px(context, 100)*pro), 0, (int)(DensityUtil.dip2px(context, 5)*pro), 0);
imageview26.setLayoutParams(imageview26_params);
imageview26.setImageResource(R.drawable.actxiangxi_iv_arrow);
actvitylistxiangxi_address.addView(imageview26);
 textview27=new TextView(context);
textview27.setId(27);
// This TextView has no text. Its only job is to take the weight-3 part of the row, so the address
// part keeps three quarters of the width.
LinearLayout.LayoutParams textview27_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 3.0);
textview27.setLayoutParams(textview27_params);
linearlayout21.addView(textview27);
 linearlayout28=new LinearLayout(context);
linearlayout28.setId(28);
LinearLayout.LayoutParams linearlayout28_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 0.0);
linearlayout28.setLayoutParams(linearlayout28_params);
linearlayout28.setOrientation(LinearLayout.HORIZONTAL);
linearlayout11.addView(linearlayout28);
 relativelayout29=new RelativeLayout(context);
relativelayout29.setId(29);
// This row uses the same weight 1 and weight 3 split as the address row. The money icon and text
// get three quarters of the width, and the empty text view gets the rest.
LinearLayout.LayoutParams relativelayout29_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 1.0);
relativelayout29_params.setMargins(0,(int)(DensityUtil.dip2px(context, 5)*pro), 0, 0);
relativelayout29.setLayoutParams(relativelayout29_params);
linearlayout28.addView(relativelayout29);
 imageview30=new ImageView(context);
imageview30.setId(30);
LayoutParams imageview30_params=new LayoutParams((int)(DensityUtil.dip2px(context, 10)*pro),(int)(DensityUtil.dip2px(context, 10)*pro));
imageview30_params.addRule(RelativeLayout.CENTER_VERTICAL);
imageview30.setLayoutParams(imageview30_params);
imageview30.setImageResource(R.drawable.actxiangxi_iv_money);
relativelayout29.addView(imageview30);
 actlistxiangxi_money_tv=new TextView(context);
actlistxiangxi_money_tv.setId(31);
// The fee text is MATCH_PARENT with a left margin of 15 to clear the 10-wide money icon. It starts
// empty.
LayoutParams actlistxiangxi_money_tv_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
actlistxiangxi_money_tv_params.setMargins((int)(DensityUtil.dip2px(context, 15)*pro),0, (int)(DensityUtil.dip2px(context, 5)*pro), 0);
actlistxiangxi_money_tv.setLayoutParams(actlistxiangxi_money_tv_params);
actlistxiangxi_money_tv.setTextSize((int)(11*pro));
actlistxiangxi_money_tv.setTextColor(context.getResources().getColor(R.color.text_film));
relativelayout29.addView(actlistxiangxi_money_tv);
 textview32=new TextView(context);
textview32.setId(32);
LinearLayout.LayoutParams textview32_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 3.0);
textview32.setLayoutParams(textview32_params);
linearlayout28.addView(textview32);
 linearlayout33=new LinearLayout(context);
linearlayout33.setId(33);
LinearLayout.LayoutParams linearlayout33_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 0.0);
// This is the description block, below the rows inside the card. It has margins of 10 on the sides
// and 5 above and below.
linearlayout33_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 5)*pro), (int)(DensityUtil.dip2px(context, 10)*pro),(int)(DensityUtil.dip2px(context, 5)*pro));
linearlayout33.setLayoutParams(linearlayout33_params);
linearlayout33.setOrientation(LinearLayout.VERTICAL);
actxiangxi_rela1.addView(linearlayout33);
 textview34=new TextView(context);
textview34.setId(34);
LinearLayout.LayoutParams textview34_params=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,(float) 0.0);
textview34.setLayoutParams(textview34_params);
textview34.setTextSize((int)(15*pro));
textview34.setTextColor(context.getResources().getColor(R.color.text_red));
// The heading text is fixed and reads "activity details".
textview34.setText("活动详细");
linearlayout33.addView(textview34);
 actcxiangxi_xiangxi=new TextView(context);
actcxiangxi_xiangxi.setId(35);
LinearLayout.LayoutParams actcxiangxi_xiangxi_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 0.0);
actcxiangxi_xiangxi_params.setMargins(0, (int)(DensityUtil.dip2px(context, 8)*pro), 0,0);
actcxiangxi_xiangxi.setLayoutParams(actcxiangxi_xiangxi_params);
actcxiangxi_xiangxi.setTextSize((int)(13*pro));
actcxiangxi_xiangxi.setTextColor(context.getResources().getColor(R.color.text_gray));
// The description body starts empty. It is MATCH_PARENT and wraps to as many lines as its text
// needs, sitting 8 below the heading.
linearlayout33.addView(actcxiangxi_xiangxi);
 relativelayout36=new RelativeLayout(context);
relativelayout36.setId(36);
LinearLayout.LayoutParams relativelayout36_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,(float) 0.0);
// The comment section is a sibling of the card inside the scroll content, so it scrolls with the
// rest, 10 below the card.
relativelayout36_params.setMargins(0, (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
relativelayout36.setLayoutParams(relativelayout36_params);
linearlayout8.addView(relativelayout36);
 imageview37=new ImageView(context);
imageview37.setId(37);
LayoutParams imageview37_params=new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context, 5)*pro));
imageview37_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
// The divider line is full width and 5 high, starting 10 from the top. The comment-count label is
// 23 high from the top and is added after the line, so the label draws over the line's left end.
imageview37_params.setMargins(0, (int)(DensityUtil.dip2px(context, 10)*pro), 0, 0);
imageview37.setLayoutParams(imageview37_params);
imageview37.setImageResource(R.drawable.myletter_detail_line);
relativelayout36.addView(imageview37);
 actxiangxi_comments=new TextView(context);
actxiangxi_comments.setId(38);
// This label is 70 by 23 with centred text. The count "0" is part of its literal text, so showing
// a real count means replacing the whole string.
LayoutParams actxiangxi_comments_params=new LayoutParams((int)(DensityUtil.dip2px(context, 70)*pro),(int)(DensityUtil.dip2px(context, 23)*pro));
actxiangxi_comments_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
actxiangxi_comments_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
actxiangxi_comments_params.setMargins((int)(DensityUtil.dip2px(context, 12)*pro), 0, 0, 0);
actxiangxi_comments.setBackgroundResource(R.drawable.actxiangxi_comment_back);
actxiangxi_comments.setGravity(Gravity.CENTER);
actxiangxi_comments.setLayoutParams(actxiangxi_comments_params);
actxiangxi_comments.setTextSize((int)(12*pro));
actxiangxi_comments.setTextColor(context.getResources().getColor(R.color.text_red));
actxiangxi_comments.setText("评论0条");
relativelayout36.addView(actxiangxi_comments);
 actlistxiangxi_comment_rela=new RelativeLayout(context);
actlistxiangxi_comment_rela.setId(39);
LayoutParams actlistxiangxi_comment_rela_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
actlistxiangxi_comment_rela_params.setMargins(0, (int)(DensityUtil.dip2px(context, 20)*pro), 0, 0);
// Because the preview is GONE, it takes no space and wrap_content on the comment section measures
// only the label and the line. Setting it VISIBLE adds the row 20 below the top.
actlistxiangxi_comment_rela.setVisibility(View.GONE);
actlistxiangxi_comment_rela.setLayoutParams(actlistxiangxi_comment_rela_params);
relativelayout36.addView(actlistxiangxi_comment_rela);
 actxiangxi_comment_rl1=new RelativeLayout(context);
actxiangxi_comment_rl1.setId(40);
LayoutParams actxiangxi_comment_rl1_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
actxiangxi_comment_rl1_params.setMargins((int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro),(int)(DensityUtil.dip2px(context, 10)*pro), (int)(DensityUtil.dip2px(context, 10)*pro));
actxiangxi_comment_rl1.setLayoutParams(actxiangxi_comment_rl1_params);
actlistxiangxi_comment_rela.addView(actxiangxi_comment_rl1);
 actxiangxi_comment_userhead=new RoundImageView(context, null);
actxiangxi_comment_userhead.setId(41);
LayoutParams actxiangxi_comment_userhead_params=new LayoutParams((int)(DensityUtil.dip2px(context, 38)*pro),(int)(DensityUtil.dip2px(context, 38)*pro));
// The 38 by 38 avatar has left and top margins of 1. That centres it inside the 40 by 40 box of
// the frame image that follows, since 1 + 38 + 1 = 40.
actxiangxi_comment_userhead_params.setMargins((int)(DensityUtil.dip2px(context, 1)*pro),(int)(DensityUtil.dip2px(context, 1)*pro), 0, 0);
actxiangxi_comment_userhead.setLayoutParams(actxiangxi_comment_userhead_params);
actxiangxi_comment_rl1.addView(actxiangxi_comment_userhead);
 imageview42=new ImageView(context);
imageview42.setId(42);
LayoutParams imageview42_params=new LayoutParams((int)(DensityUtil.dip2px(context, 40)*pro),(int)(DensityUtil.dip2px(context, 40)*pro));
// The frame is added after the avatar, so its head_back background draws on top of the avatar in
// the same 40 by 40 area at the top left.
imageview42.setBackgroundResource(R.drawable.head_back);
imageview42.setLayoutParams(imageview42_params);
actxiangxi_comment_rl1.addView(imageview42);
 actxiangxi_commeent_time=new TextView(context);
actxiangxi_commeent_time.setId(43);
LayoutParams actxiangxi_commeent_time_params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
actxiangxi_commeent_time_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
// The time is right-aligned with a right margin of 15. That leaves room for the 12-wide arrow that
// sits flush against the right edge.
actxiangxi_commeent_time_params.setMargins(0, (int)(DensityUtil.dip2px(context, 1)*pro), (int)(DensityUtil.dip2px(context, 15)*pro), 0);
actxiangxi_commeent_time.setLayoutParams(actxiangxi_commeent_time_params);
actxiangxi_commeent_time.setTextSize((int)(10*pro));
actxiangxi_commeent_time.setTextColor(context.getResources().getColor(R.color.text_film));
actxiangxi_comment_rl1.addView(actxiangxi_commeent_time);
 actxiangxi_comment_username=new TextView(context);
actxiangxi_comment_username.setId(44);
LayoutParams actxiangxi_comment_username_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
// The user name fills the space between a left margin of 50, which clears the 40-wide avatar, and
// the time on the right. It is single-line with an ellipsis, so a long name shortens instead of
// overlapping the time.
actxiangxi_comment_username_params.addRule(RelativeLayout.LEFT_OF, actxiangxi_commeent_time.getId());
actxiangxi_comment_username_params.setMargins((int)(DensityUtil.dip2px(context, 50)*pro),0, (int)(DensityUtil.dip2px(context, 10)*pro), 0);
actxiangxi_comment_username.setLayoutParams(actxiangxi_comment_username_params);
actxiangxi_comment_username.setTextSize((int)(13*pro));
actxiangxi_comment_username.setTextColor(context.getResources().getColor(R.color.black));
actxiangxi_comment_username.setSingleLine(true);
actxiangxi_comment_username.setEllipsize(TextUtils.TruncateAt.END);
actxiangxi_comment_rl1.addView(actxiangxi_comment_username);
 actlistxiangxi_comment=new TextView(context);
actlistxiangxi_comment.setId(45);
LayoutParams actlistxiangxi_comment_params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
// The comment text starts 25 down, below the name line, and 50 in. Its right margin of 15 keeps it
// clear of the arrow. No colour is set, so it uses the TextView default.
actlistxiangxi_comment_params.setMargins((int)(DensityUtil.dip2px(context, 50)*pro), (int)(DensityUtil.dip2px(context, 25)*pro), (int)(DensityUtil.dip2px(context, 15)*pro), 0);
actlistxiangxi_comment.setLayoutParams(actlistxiangxi_comment_params);
actlistxiangxi_comment.setTextSize((int)(11*pro));
actxiangxi_comment_rl1.addView(actlistxiangxi_comment);
 imageview46=new ImageView(context);
imageview46.setId(46);
// The 12 by 20 arrow is fixed to the right edge and centred on the row's full height.
LayoutParams imageview46_params=new LayoutParams((int)(DensityUtil.dip2px(context, 12)*pro),(int)(DensityUtil.dip2px(context, 20)*pro));
imageview46_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
imageview46_params.addRule(RelativeLayout.CENTER_VERTICAL);
imageview46.setLayoutParams(imageview46_params);
imageview46.setImageResource(R.drawable.actxiangxi_comment_arrow);
actxiangxi_comment_rl1.addView(imageview46);
 imageview47=new ImageView(context);
imageview47.setId(47);
LayoutParams imageview47_params=new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context, 5)*pro));
// This divider sits below the comment row. The row needs id 40 for BELOW to find it. Without that
// id, the line would move to the top of the preview.
imageview47_params.addRule(RelativeLayout.BELOW,actxiangxi_comment_rl1.getId());
imageview47.setLayoutParams(imageview47_params);
imageview47.setImageResource(R.drawable.myletter_detail_line);
actlistxiangxi_comment_rela.addView(imageview47);
 linearlayout48=new LinearLayout(context);
linearlayout48.setId(48);
// The bottom bar is fixed to the root's bottom edge and is 45 high. That matches the scroll view's
// bottom margin.
LayoutParams linearlayout48_params=new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context, 45)*pro));
linearlayout48_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
linearlayout48.setBackgroundResource(R.drawable.actxiangxi_bottom_back);
linearlayout48.setLayoutParams(linearlayout48_params);
linearlayout48.setOrientation(LinearLayout.HORIZONTAL);
this.addView(linearlayout48);
 actxiangxi_intested=new RelativeLayout(context);
actxiangxi_intested.setId(49);
// Two MATCH_PARENT cells with equal weights of 1 each end at W minus W/2. A bar 400 wide gives two
// cells of 200, with the icons centred in each.
LinearLayout.LayoutParams actxiangxi_intested_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,(float) 1.0);
actxiangxi_intested.setLayoutParams(actxiangxi_intested_params);
linearlayout48.addView(actxiangxi_intested);
 actxiangxi_intested_iv=new ImageView(context);
actxiangxi_intested_iv.setId(50);
LayoutParams actxiangxi_intested_iv_params=new LayoutParams(LayoutParams.WRAP_CONTENT,(int)(DensityUtil.dip2px(context, 35)*pro));
actxiangxi_intested_iv_params.addRule(RelativeLayout.CENTER_IN_PARENT);
actxiangxi_intested_iv.setLayoutParams(actxiangxi_intested_iv_params);
// The left cell's icon is 35 high with its natural width, centred. No click listener is attached
// here.
actxiangxi_intested_iv.setImageResource(R.drawable.actxiangxi_iv_uinterest);
actxiangxi_intested.addView(actxiangxi_intested_iv);
 actxiangxi_join=new RelativeLayout(context);
actxiangxi_join.setId(51);
LinearLayout.LayoutParams actxiangxi_join_params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,(float) 1.0);
actxiangxi_join.setLayoutParams(actxiangxi_join_params);
linearlayout48.addView(actxiangxi_join);
 actxiangxi_join_iv=new ImageView(context);
actxiangxi_join_iv.setId(52);
LayoutParams actxiangxi_join_iv_params=new LayoutParams(LayoutParams.WRAP_CONTENT,(int)(DensityUtil.dip2px(context, 35)*pro));
actxiangxi_join_iv_params.addRule(RelativeLayout.CENTER_IN_PARENT);
actxiangxi_join_iv.setLayoutParams(actxiangxi_join_iv_params);
// The right cell's icon is placed the same way as the left one.
actxiangxi_join_iv.setImageResource(R.drawable.actxiangxi_iv_ujoin);
actxiangxi_join.addView(actxiangxi_join_iv);
 imageview53=new ImageView(context);
imageview53.setId(53);
LayoutParams imageview53_params=new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context, 3)*pro));
// The 3-high shadow strip starts at 45, just under the header. It is added after the scroll view,
// so it draws over the top edge of the scrolling content.
imageview53_params.setMargins(0,(int)(DensityUtil.dip2px(context, 45)*pro), 0, 0);
imageview53.setLayoutParams(imageview53_params);
imageview53.setImageResource(R.drawable.title_shadow);
this.addView(imageview53);
 // The progress view is added last, so it draws above everything else when shown. CENTER_IN_PARENT
 // places it in the middle of the whole root. It stays GONE until some other code shows it.
 actxiangxi_progress=new Dialog_View(context, null);
actxiangxi_progress.setId(54);
LayoutParams actxiangxi_progress_params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
actxiangxi_progress_params.addRule(RelativeLayout.CENTER_IN_PARENT);
actxiangxi_progress.setVisibility(View.GONE);
actxiangxi_progress.setLayoutParams(actxiangxi_progress_params);
this.addView(actxiangxi_progress);
	}

}
