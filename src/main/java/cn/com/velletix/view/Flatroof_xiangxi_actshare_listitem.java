/*
 * Builds one list row in code. On the left is a round user picture inside a 45dp framed box, with
 * a thin vertical image behind it. To its right is a text column holding a name, a time and a
 * comment. The constructor creates every view, sizes it from dip2px times pro, and adds it to its
 * parent in a fixed order. The views stay reachable through public fields. Inside relativelayout2
 * none of the three children has a layout rule, so each sits at the top-left corner and only its
 * margins place it.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.RoundImageView;

/**
 * Root row. Its orientation is horizontal, but it holds a single child, relativelayout2, which
 * spans its full width.
 */
public class Flatroof_xiangxi_actshare_listitem extends LinearLayout {
/**
 * Scale factor for every size. It keeps 1 only until the constructor overwrites it.
 */
float pro=1;
private Context context;
public RelativeLayout relativelayout2;
public ImageView imageview3;
public RelativeLayout relativelayout4;
public ImageView imageview5;
public RoundImageView flatroof_xiangxi_listitem_userhead;
public ImageView imageview7;
public LinearLayout linearlayout8;
public RelativeLayout relativelayout9;
public TextView flatroof_xiangxi_listitem_time;
public TextView flatroof_xiangxi_listitem_username;
public TextView flatroof_xiangxi_listitem_comment;
/**
 * pro scales every dimension and text size, and each int cast truncates. If dip2px returns 67 and
 * pro is 1.5, the size is 100 px, not 100.5. The ids 1 to 12 are fixed numbers; the only layout rule
 * in this row that refers to one is the name's LEFT_OF rule on the time.
 */
public  Flatroof_xiangxi_actshare_listitem(Context context,float pro) {
       super(context);   
       this.context=context;
       this.pro=pro;
       this.setId(1);       
       this.setOrientation(LinearLayout.HORIZONTAL);  
// The labels only name the nested blocks and nothing breaks out of them. Every block runs once,
// top to bottom, and the nesting mirrors the view tree.
successful_relativelayout2:
{
relativelayout2=new RelativeLayout(context);
relativelayout2.setId(2);
// Width fills the row and height wraps. The row is as tall as the taller of two children: the 45dp
// head box plus its 10dp top margin, or the text column plus its margins.
LinearLayout.LayoutParams relativelayout2_param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,0);
relativelayout2.setLayoutParams(relativelayout2_param);
this.addView(relativelayout2);
successful_imageview3:
{
imageview3=new ImageView(context);
imageview3.setId(3);
// MATCH_PARENT height makes this 3dp image run the whole row height. Its 23dp left margin puts its
// centre at 24.5dp, the same as the head box centre (2dp margin plus half of 45dp). The line
// therefore passes behind the picture, and since it is added first it is drawn under it.
RelativeLayout.LayoutParams imageview3_param= new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 3)*pro), LayoutParams.MATCH_PARENT);
imageview3_param.setMargins((int)(DensityUtil.dip2px(context, 23)*pro), 0,0, 0);
imageview3.setLayoutParams(imageview3_param);
imageview3.setImageResource(R.drawable.flatroof_back_comment2);
imageview3.setScaleType(ImageView.ScaleType.FIT_XY);
relativelayout2.addView(imageview3);
}
successful_relativelayout4:
{
relativelayout4=new RelativeLayout(context);
relativelayout4.setId(4);
// Fixed 45dp square that frames the picture. It spans 2dp to 47dp from the left, which the text
// column's 50dp left margin clears by 3dp.
RelativeLayout.LayoutParams relativelayout4_param= new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 45)*pro), (int)(DensityUtil.dip2px(context, 45)*pro));
relativelayout4_param.setMargins((int)(DensityUtil.dip2px(context, 2)*pro), (int)(DensityUtil.dip2px(context, 10)*pro),0, 0);
relativelayout4.setLayoutParams(relativelayout4_param);
relativelayout2.addView(relativelayout4);
successful_imageview5:
{
imageview5=new ImageView(context);
imageview5.setId(5);
RelativeLayout.LayoutParams imageview5_param= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
imageview5.setBackgroundResource(R.drawable.head_back);
imageview5.setLayoutParams(imageview5_param);
relativelayout4.addView(imageview5);
}
successful_flatroof_xiangxi_listitem_userhead:
{
// Passing null supplies no XML attributes, so every setting comes from the code below.
flatroof_xiangxi_listitem_userhead =new RoundImageView(context,null);
flatroof_xiangxi_listitem_userhead.setId(6);
// A 40dp picture with 2dp margins and no rules occupies 2dp to 42dp inside the 45dp box.
RelativeLayout.LayoutParams flatroof_xiangxi_listitem_userhead_param= new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 40)*pro), (int)(DensityUtil.dip2px(context, 40)*pro));
flatroof_xiangxi_listitem_userhead_param.setMargins((int)(DensityUtil.dip2px(context, 2)*pro), (int)(DensityUtil.dip2px(context, 2)*pro), (int)(DensityUtil.dip2px(context, 2)*pro), (int)(DensityUtil.dip2px(context, 2)*pro));
flatroof_xiangxi_listitem_userhead.setLayoutParams(flatroof_xiangxi_listitem_userhead_param);
relativelayout4.addView(flatroof_xiangxi_listitem_userhead);
}
successful_imageview7:
{
imageview7=new ImageView(context);
imageview7.setId(7);
// Added after the picture, this 42dp image (1dp to 43dp) is drawn over it. It uses the same
// drawable as the background image behind.
RelativeLayout.LayoutParams imageview7_param= new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context, 42)*pro), (int)(DensityUtil.dip2px(context, 42)*pro));
imageview7_param.setMargins((int)(DensityUtil.dip2px(context, 1)*pro), (int)(DensityUtil.dip2px(context, 1)*pro),(int)(DensityUtil.dip2px(context, 1)*pro), (int)(DensityUtil.dip2px(context, 1)*pro));
imageview7.setLayoutParams(imageview7_param);
imageview7.setImageResource(R.drawable.head_back);
relativelayout4.addView(imageview7);}}
{
linearlayout8=new LinearLayout(context);
linearlayout8.setId(8);
RelativeLayout.LayoutParams linearlayout8_param= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
// No rule orders the text column against the head box, so the 50dp left margin alone keeps it to
// the right. The 10dp top and bottom margins set the gap to the row edges.
linearlayout8_param.setMargins((int)(DensityUtil.dip2px(context, 50)*pro), (int)(DensityUtil.dip2px(context, 10)*pro), 0, (int)(DensityUtil.dip2px(context, 10)*pro));
linearlayout8.setLayoutParams(linearlayout8_param);
linearlayout8.setOrientation(LinearLayout.VERTICAL);
relativelayout2.addView(linearlayout8);
{
successful_relativelayout9:
{
relativelayout9=new RelativeLayout(context);
relativelayout9.setId(9);
// Weight 0 gives the name-and-time line its wrapped height at the top of the column.
LinearLayout.LayoutParams relativelayout9_param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,0);
relativelayout9.setLayoutParams(relativelayout9_param);
linearlayout8.addView(relativelayout9);
{
successful_flatroof_xiangxi_listitem_time:
{
flatroof_xiangxi_listitem_time = new TextView(context);  
flatroof_xiangxi_listitem_time.setId(10);
RelativeLayout.LayoutParams flatroof_xiangxi_listitem_time_param = new RelativeLayout.LayoutParams(
		ViewGroup.LayoutParams. WRAP_CONTENT,
		ViewGroup.LayoutParams. WRAP_CONTENT);
// Pinned to the right edge and centred vertically in its line, with a 5dp gap on the right.
flatroof_xiangxi_listitem_time_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
flatroof_xiangxi_listitem_time_param.addRule(RelativeLayout.CENTER_VERTICAL);
flatroof_xiangxi_listitem_time_param.setMargins(0, 0, (int)(DensityUtil.dip2px(context, 5)*pro), 0);
flatroof_xiangxi_listitem_time.setLayoutParams(flatroof_xiangxi_listitem_time_param);
// setTextSize takes scaled pixels, and the cast happens before that. With pro 1.25 the time is
// 12sp and the name 16sp.
flatroof_xiangxi_listitem_time.setTextSize((int)(10*pro)); 
flatroof_xiangxi_listitem_time.setTextColor(context.getResources().getColor(R.color.text_film));
relativelayout9.addView(flatroof_xiangxi_listitem_time);}
successful_flatroof_xiangxi_listitem_username:
{
flatroof_xiangxi_listitem_username = new TextView(context);  
flatroof_xiangxi_listitem_username.setId(11);
// The name fills the width left of the time; a single line with END ellipsis cuts long names instead of
// wrapping.
RelativeLayout.LayoutParams flatroof_xiangxi_listitem_username_param = new RelativeLayout.LayoutParams(
		ViewGroup.LayoutParams. FILL_PARENT,
		ViewGroup.LayoutParams. WRAP_CONTENT);
// This reads the time view's id, so the time block must run first. If the order were swapped, the
// field would still be null here and the call would throw.
flatroof_xiangxi_listitem_username_param.addRule(RelativeLayout.LEFT_OF, flatroof_xiangxi_listitem_time.getId());
flatroof_xiangxi_listitem_username.setLayoutParams(flatroof_xiangxi_listitem_username_param);
flatroof_xiangxi_listitem_username.setTextSize((int)(13*pro)); 
flatroof_xiangxi_listitem_username.setTextColor(context.getResources().getColor(R.color.black));
flatroof_xiangxi_listitem_username.setSingleLine(true);
flatroof_xiangxi_listitem_username.setEllipsize(TextUtils.TruncateAt.END); 
relativelayout9.addView(flatroof_xiangxi_listitem_username);}}}
successful_flatroof_xiangxi_listitem_comment:
{
// Created last, the comment sits below the name line in the vertical column, 5dp under it. No
// colour is set on it, unlike the name and time.
flatroof_xiangxi_listitem_comment = new TextView(context);  
flatroof_xiangxi_listitem_comment.setId(12);
LinearLayout.LayoutParams flatroof_xiangxi_listitem_comment_param = new LinearLayout.LayoutParams(
LinearLayout.LayoutParams. FILL_PARENT,
LinearLayout.LayoutParams. FILL_PARENT,
0);
flatroof_xiangxi_listitem_comment_param.setMargins(0, (int)(DensityUtil.dip2px(context, 5)*pro), 0, 0);
flatroof_xiangxi_listitem_comment.setLayoutParams(flatroof_xiangxi_listitem_comment_param);
flatroof_xiangxi_listitem_comment.setTextSize((int)(11*pro)); 
linearlayout8.addView(flatroof_xiangxi_listitem_comment);}}
}}
}
}
