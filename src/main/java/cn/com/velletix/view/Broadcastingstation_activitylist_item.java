/*
 * Builds one activity-list row entirely in code. The row is a card background holding a title,
 * three icon-and-text lines (type, time, address) beside a right-aligned picture, and a bottom
 * strip of interested and joined counts. Every size, margin and text size is a dp value converted
 * by DensityUtil.dip2px and then multiplied by the constructor's pro factor, so the whole row
 * scales together. The children are public fields so the caller can fill text and images after
 * construction. Views get fixed small integer ids, which the RelativeLayout RIGHT_OF rules in the
 * bottom strip refer to.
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
 * 这是活动列表item
 */
public class Broadcastingstation_activitylist_item extends LinearLayout{

/**
 * Thin vertical divider centered in the counts strip; the join label is positioned to its right.
 */
public  ImageView imageView1;
public RelativeLayout relativelayout2;
public LinearLayout linearlayout3;
public TextView actitylist_tv_title;
public RelativeLayout relativelayout5;
public LinearLayout linearLayout1;
public LinearLayout linearlayout7;
public ImageView imageview8;
public TextView activitylist_tv_type;
public LinearLayout linearlayout10;
public ImageView imageview11;
public TextView activitylist_tv_time;
public LinearLayout linearlayout13;
public ImageView imageview14;
public TextView activitylist_tv_address;
/**
 * Picture slot on the right of the info block; no image is set on it here.
 */
public ImageView activitylist_iv;
public RelativeLayout relativelayout17;
/**
 * Static label; the number shown beside it lives in activitylist_tv_interestenum.
 */
public TextView activitylist_tv1_interested;
public TextView activitylist_tv_interestenum;
public TextView activitylist_tv1_join;
public TextView activitylist_tv_joinnum;

private Context context;
/**
 * Scale factor applied on top of the dp conversion; the default of 1 is replaced by the
 * constructor argument.
 */
float pro=1;
    /**
     * pro multiplies every converted pixel size, and the int cast truncates the product. For
     * example, if dip2px gives 250 for 125 dp and pro is 0.9, the card is 225 px high.
     */
    public Broadcastingstation_activitylist_item(Context context,float pro) {
        super(context);
        this.context=context;
        this.pro=pro;
        // Reused for each child added to a LinearLayout. The third constructor argument is a
        // weight of 0, so those children take only their given or wrapped size.
        LinearLayout.LayoutParams LLparams;
        //最外层线性布局
        setId(1);
        setOrientation(VERTICAL);

        relativelayout2=new RelativeLayout(context);
        relativelayout2.setId(2);
        // Card height is fixed at 125 dp scaled; both the top info block and the bottom counts
        // strip must fit inside it.
        LLparams=new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context,125)*pro),0);
        LLparams.setMargins((int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,10)*pro),0);
        relativelayout2.setBackgroundResource(R.drawable.activityxiangxi_iv_back);
        relativelayout2.setLayoutParams(LLparams);
        addView(relativelayout2);

        linearlayout3=new LinearLayout(context);
        linearlayout3.setId(3);
        // Reused for children of a RelativeLayout, where alignment rules take the place of
        // weights.
        RelativeLayout.LayoutParams RLparam;
        RLparam=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        RLparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RLparam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        linearlayout3.setLayoutParams(RLparam);
        linearlayout3.setOrientation(VERTICAL);
        relativelayout2.addView(linearlayout3);

        actitylist_tv_title=new TextView(context);
        actitylist_tv_title.setId(4);
        LLparams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0);
        LLparams.setMargins((int)(DensityUtil.dip2px(context,5)*pro),(int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,10)*pro),0);
        actitylist_tv_title.setLayoutParams(LLparams);
        // setTextSize takes scaled pixels, and the int cast drops the fraction first. For example,
        // pro 0.9 gives size 13 rather than 13.5.
        actitylist_tv_title.setTextSize((int)(15*pro));
        actitylist_tv_title.setTextColor(context.getResources().getColor(R.color.black));
        // A single line with an end ellipsis stops long titles from growing past the fixed card
        // height; the type, time and address lines use the same pattern.
        actitylist_tv_title.setSingleLine(true);
        actitylist_tv_title.setEllipsize(TextUtils.TruncateAt.END);
        linearlayout3.addView(actitylist_tv_title);

        relativelayout5=new RelativeLayout(context);
        relativelayout5.setId(5);
        LLparams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0);
        LLparams.setMargins((int)(DensityUtil.dip2px(context,5)*pro),0,(int)(DensityUtil.dip2px(context,5)*pro),0);
        relativelayout5.setLayoutParams(LLparams);
        linearlayout3.addView(relativelayout5);



        linearLayout1=new LinearLayout(context);
        linearLayout1.setId(6);
        RLparam=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The 90 dp right margin exceeds the 80 dp width of activitylist_iv, which is pinned right
        // in the same parent. This leaves a 10 dp gap, so the text lines never run under the
        // picture.
        RLparam.setMargins(0,(int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,90)*pro),(int)(DensityUtil.dip2px(context,5)*pro));
        linearLayout1.setLayoutParams(RLparam);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        relativelayout5.addView(linearLayout1);

        linearlayout7=new LinearLayout(context);
        linearlayout7.setId(7);
        LLparams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0);
        linearlayout7.setLayoutParams(LLparams);
        linearlayout7.setOrientation(HORIZONTAL);
        linearLayout1.addView(linearlayout7);

        imageview8=new ImageView(context);
        imageview8.setId(8);
        // Icons are fixed 12 dp squares, centered vertically against their text line.
        LLparams=new LayoutParams((int)(DensityUtil.dip2px(context,12)*pro),(int)(DensityUtil.dip2px(context,12)*pro),0);
        LLparams.gravity=Gravity.CENTER_VERTICAL;
        imageview8.setLayoutParams(LLparams);
        imageview8.setImageResource(R.drawable.activityxiangxi_iv_activity);
        linearlayout7.addView(imageview8);

        activitylist_tv_type=new TextView(context);
        activitylist_tv_type.setId(9);
        LLparams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0);
        LLparams.setMargins((int)(DensityUtil.dip2px(context,10)*pro),0,0,0);
        activitylist_tv_type.setLayoutParams(LLparams);
        activitylist_tv_type.setTextSize((int)(11*pro));
        activitylist_tv_type.setTextColor(context.getResources().getColor(R.color.text_gray));
        activitylist_tv_type.setSingleLine(true);
        activitylist_tv_type.setEllipsize(TextUtils.TruncateAt.END);
        linearlayout7.addView(activitylist_tv_type);

        linearlayout10=new LinearLayout(context);
        linearlayout10.setId(10);
        LLparams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0);
        LLparams.setMargins(0,(int)(DensityUtil.dip2px(context,3)*pro),0,0);
        linearlayout10.setLayoutParams(LLparams);
        linearlayout10.setOrientation(HORIZONTAL);
        linearLayout1.addView(linearlayout10);

        imageview11=new ImageView(context);
        imageview11.setId(11);
        LLparams=new LayoutParams((int)(DensityUtil.dip2px(context,12)*pro),(int)(DensityUtil.dip2px(context,12)*pro),0);
        LLparams.gravity=Gravity.CENTER_VERTICAL;
        imageview11.setLayoutParams(LLparams);
        imageview11.setImageResource(R.drawable.activityxiangxi_iv_clock);
        linearlayout10.addView(imageview11);

        activitylist_tv_time=new TextView(context);
        activitylist_tv_time.setId(12);
        LLparams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0);
        LLparams.setMargins((int)(DensityUtil.dip2px(context,10)*pro),0,0,0);
        activitylist_tv_time.setLayoutParams(LLparams);
        activitylist_tv_time.setTextSize((int)(11*pro));
        activitylist_tv_time.setTextColor(context.getResources().getColor(R.color.text_gray));
        activitylist_tv_time.setSingleLine(true);
        activitylist_tv_time.setEllipsize(TextUtils.TruncateAt.END);
        linearlayout10.addView(activitylist_tv_time);

        linearlayout13=new LinearLayout(context);
        linearlayout13.setId(13);
        LLparams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0);
        LLparams.setMargins(0,(int)(DensityUtil.dip2px(context,3)*pro),0,0);
        linearlayout13.setLayoutParams(LLparams);
        linearlayout13.setOrientation(HORIZONTAL);
        linearLayout1.addView(linearlayout13);

        imageview14=new ImageView(context);
        imageview14.setId(14);
        LLparams=new LayoutParams((int)(DensityUtil.dip2px(context,12)*pro),(int)(DensityUtil.dip2px(context,12)*pro),0);
        LLparams.gravity=Gravity.CENTER_VERTICAL;
        imageview14.setLayoutParams(LLparams);
        imageview14.setImageResource(R.drawable.activityxiangxi_iv_address);
        linearlayout13.addView(imageview14);

        activitylist_tv_address=new TextView(context);
        activitylist_tv_address.setId(15);
        LLparams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0);
        LLparams.setMargins((int)(DensityUtil.dip2px(context,10)*pro),0,0,0);
        activitylist_tv_address.setLayoutParams(LLparams);
        activitylist_tv_address.setTextSize((int)(10*pro));
        activitylist_tv_address.setTextColor(context.getResources().getColor(R.color.text_gray));
        activitylist_tv_address.setSingleLine(true);
        activitylist_tv_address.setEllipsize(TextUtils.TruncateAt.END);
        linearlayout13.addView(activitylist_tv_address);

        activitylist_iv=new ImageView(context);
        activitylist_iv.setId(16);
        // An 80 x 50 dp picture pinned to the right edge and centered vertically within
        // relativelayout5.
        RLparam=new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context,80)*pro),(int)(DensityUtil.dip2px(context,50)*pro));
        RLparam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RLparam.addRule(RelativeLayout.CENTER_VERTICAL);
        activitylist_iv.setLayoutParams(RLparam);
        relativelayout5.addView(activitylist_iv);

        relativelayout17=new RelativeLayout(context);
        relativelayout17.setId(17);
        // A 30 dp strip pinned to the bottom of the card, under the info block.
        RLparam=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ((int) (DensityUtil.dip2px(context,30)*pro)));
        RLparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RLparam.setMargins(0,((int) (DensityUtil.dip2px(context,80)*pro)),0,0);
        relativelayout17.setLayoutParams(RLparam);
        relativelayout2.addView(relativelayout17);

        activitylist_tv1_interested = new TextView(context);
        activitylist_tv1_interested.setId(18);
        RLparam=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RLparam.addRule(RelativeLayout.CENTER_VERTICAL);
        // Sets a 40 dp gap from the strip's left edge. The count's RIGHT_OF rule refers to this
        // label by its id 18, so changing that id breaks the placement.
        RLparam.setMargins((int)(DensityUtil.dip2px(context,40)*pro),0,0,0);
        activitylist_tv1_interested.setLayoutParams(RLparam);
        activitylist_tv1_interested.setTextSize((int) (12*pro));
        activitylist_tv1_interested.setTextColor(context.getResources().getColor(R.color.black));
        activitylist_tv1_interested.setText("感兴趣");
        relativelayout17.addView(activitylist_tv1_interested);

        activitylist_tv_interestenum = new TextView(context);
        activitylist_tv_interestenum.setId(19);
        RLparam=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RLparam.addRule(RelativeLayout.RIGHT_OF,activitylist_tv1_interested.getId());
        RLparam.addRule(RelativeLayout.CENTER_VERTICAL);
        RLparam.setMargins((int)(DensityUtil.dip2px(context,18)*pro),0,0,0);
        activitylist_tv_interestenum.setLayoutParams(RLparam);
        activitylist_tv_interestenum.setTextSize((int) (15*pro));
        activitylist_tv_interestenum.setTextColor(context.getResources().getColor(R.color.text_red));
        // Initial count text, which can be replaced through the public field.
        activitylist_tv_interestenum.setText("56");
        relativelayout17.addView(activitylist_tv_interestenum);

        imageView1=new ImageView(context);
        imageView1.setId(20);
        // A 2 x 20 dp divider centered in the strip, splitting it into the interested half and the
        // joined half.
        RLparam=new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context,2)*pro), ((int) (DensityUtil.dip2px(context,20)*pro)));
        RLparam.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView1.setLayoutParams(RLparam);
        imageView1.setImageResource(R.drawable.activitylist_ver);
        relativelayout17.addView(imageView1);

        activitylist_tv1_join = new TextView(context);
        activitylist_tv1_join.setId(21);
        RLparam=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Anchored to the divider rather than to the interested count. This way the join group
        // starts at the same place however long the interested number is.
        RLparam.addRule(RelativeLayout.RIGHT_OF,imageView1.getId());
        RLparam.addRule(RelativeLayout.CENTER_VERTICAL);
        RLparam.setMargins((int)(DensityUtil.dip2px(context,45)*pro),0,0,0);
        activitylist_tv1_join.setLayoutParams(RLparam);
        activitylist_tv1_join.setTextSize((int) (12*pro));
        activitylist_tv1_join.setTextColor(context.getResources().getColor(R.color.black));
        activitylist_tv1_join.setText("参加");
        relativelayout17.addView(activitylist_tv1_join);

        activitylist_tv_joinnum = new TextView(context);
        activitylist_tv_joinnum.setId(22);
        RLparam=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RLparam.addRule(RelativeLayout.RIGHT_OF,activitylist_tv1_join.getId());
        RLparam.addRule(RelativeLayout.CENTER_VERTICAL);
        RLparam.setMargins((int)(DensityUtil.dip2px(context,20)*pro),0,0,0);
        activitylist_tv_joinnum.setLayoutParams(RLparam);
        activitylist_tv_joinnum.setTextSize((int) (15*pro));
        activitylist_tv_joinnum.setTextColor(context.getResources().getColor(R.color.text_red));
        activitylist_tv_joinnum.setText("56");
        relativelayout17.addView(activitylist_tv_joinnum);



    }
}
