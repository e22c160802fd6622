/*
 * Builds, entirely in code, a list-row view with a timestamp, a framed card holding text, a
 * fixed-size image button and a picture, a 30-unit footer bar, and a 40-unit icon pinned to the
 * top-right corner. The constructor does all the work: it creates each child, sets its size,
 * margins, colors and static drawables, and attaches it to its parent in a fixed order. Every size
 * and margin comes from DensityUtil.dip2px multiplied by pro and truncated to int, and every text
 * size is a base size times pro, so pro scales the whole row. Public fields keep each child
 * reachable so the code that holds a row can fill in its text and pictures afterwards.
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
 * The constructor only sets layout, colors and built-in drawables; the content, time, address,
 * counter TextViews and the pic ImageView are left empty, so the code holding an instance must set
 * their text and images through these public fields.
 */
public class Mydynamic_listitem extends LinearLayout {
    public ImageView mydynamic_listitem_pic;
    public TextView mydynamic_listitem_content;
    public ImageView mydynamic_listitem_imageView1;
    public TextView mydynamic_listitem_time;
    public TextView mydynamic_listitem_address_tv;
    public LinearLayout mydynamic_listitem_address;
    public ImageView imageview11;
    public LinearLayout mydynamic_listitem_actcontent;
    public ImageView imageview14;
    public TextView mydynamic_listitem_actcontent_tv;
    public LinearLayout mydynamic_listitem_actmessage;
    public ImageView imageview17;
    public TextView mydynamic_listitem_actmessage_tv;
    public ImageView mydynamic_listitem_lianjie;
    public RelativeLayout mydynamic_listitem_relativeLayout1;
    public ImageView mydynamic_listitem_flatrooficon;
    public RelativeLayout relativelayout9;
    public RelativeLayout relativelayout2;
    /**
     * Scale factor applied to every dimension and text size; the default of 1 is always replaced
     * by the constructor argument before any view is built.
     */
    float pro=1;
    private Context context;
    /**
     * The child views are built top-down, and each RelativeLayout rule uses the id of a sibling
     * already set with setId, so a sibling must get its id before any rule that names it is
     * created.
     */
    public Mydynamic_listitem(Context context, float pro) {
        super(context);
        this.context=context;
        this.pro=pro;
        // The ids run from 1 to 19 with no repeats; RelativeLayout resolves BELOW rules by id
        // within one parent, so reusing an id among relativelayout2's or relativeLayout1's
        // children would attach a rule to the wrong view.
        this.setId(1) ;
        this.setOrientation(LinearLayout.VERTICAL) ;

        relativelayout2=new RelativeLayout(context) ;
        relativelayout2.setId(2);
        // Weight 0 means this container takes only its wrapped height and gets no share of extra
        // vertical space in the outer vertical LinearLayout.
        LinearLayout.LayoutParams relativelayout2_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,0);
        relativelayout2.setLayoutParams(relativelayout2_params);
        this.addView(relativelayout2);

        {{
            // With no RelativeLayout rule, the time text sits at the top-left of relativelayout2;
            // only its 5-unit top margin separates it from the edge.
            mydynamic_listitem_time=new TextView(context) ;
            mydynamic_listitem_time.setId(3);
            RelativeLayout.LayoutParams mydynamic_listitem_time_params=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each scaled value is computed as (int)(dip2px(context, n) * pro); for example, if
            // dip2px returns 10 for 5 and pro is 1.5, the top margin is 15, and with pro 1.25 it
            // is 12 because the cast truncates.
            mydynamic_listitem_time_params.setMargins(0,(int)(DensityUtil.dip2px(context,5)*pro),0,0);
            mydynamic_listitem_time.setLayoutParams(mydynamic_listitem_time_params);
            // Text sizes are truncated before use: with pro 1.25 the size is (int)12.5 = 12, and
            // with pro 0.5 it is 5, so small scale changes can round away.
            mydynamic_listitem_time.setTextSize((int)(10*pro));
            mydynamic_listitem_time.setTextColor(context.getResources().getColor(R.color.text_film)) ;
            relativelayout2.addView(mydynamic_listitem_time);

            mydynamic_listitem_imageView1=new ImageView(context) ;
            mydynamic_listitem_imageView1.setId(4);
            // Full-width strip 13 units tall with FIT_XY, so the arrow drawable is stretched to
            // the row width regardless of its aspect ratio.
            RelativeLayout.LayoutParams mydynamic_listitem_imageView1_params=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context,13)*pro));
            mydynamic_listitem_imageView1_params.setMargins(0,(int)(DensityUtil.dip2px(context,18)*pro),0,0);
            mydynamic_listitem_imageView1.setLayoutParams(mydynamic_listitem_imageView1_params);
            mydynamic_listitem_imageView1.setImageResource(R.drawable.back_flatroof_arrow) ;
            mydynamic_listitem_imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
            relativelayout2.addView(mydynamic_listitem_imageView1);

            mydynamic_listitem_relativeLayout1=new RelativeLayout(context) ;
            mydynamic_listitem_relativeLayout1.setId(5);
            RelativeLayout.LayoutParams mydynamic_listitem_relativeLayout1_params=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Placing the card BELOW the strip puts its top at 18 + 13 = 31 units from the top of
            // relativelayout2, because the strip's 18-unit top margin counts toward its position.
            mydynamic_listitem_relativeLayout1_params.addRule(RelativeLayout.BELOW, mydynamic_listitem_imageView1.getId());
            mydynamic_listitem_relativeLayout1_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mydynamic_listitem_relativeLayout1.setBackgroundResource(R.drawable.back_flatroof_act);
            mydynamic_listitem_relativeLayout1.setLayoutParams(mydynamic_listitem_relativeLayout1_params);
            relativelayout2.addView(mydynamic_listitem_relativeLayout1);

            mydynamic_listitem_content=new TextView(context) ;
            mydynamic_listitem_content.setId(6);
            RelativeLayout.LayoutParams mydynamic_listitem_content_params=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Equal 10-unit side margins and 5-unit top and bottom margins inset the text inside
            // the card background; MATCH_PARENT width lets long text wrap over several lines and
            // grow the card.
            mydynamic_listitem_content_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,5)*pro),(int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,5)*pro));
            mydynamic_listitem_content.setLayoutParams(mydynamic_listitem_content_params);
            mydynamic_listitem_content.setTextSize((int)(13*pro));
            mydynamic_listitem_content.setTextColor(context.getResources().getColor(R.color.black)) ;
            mydynamic_listitem_relativeLayout1.addView(mydynamic_listitem_content);

            mydynamic_listitem_lianjie=new ImageView(context) ;
            mydynamic_listitem_lianjie.setId(7);
            // Fixed 80×25-unit image placed BELOW the content text, with a 10-unit left margin
            // that lines it up with the text's left edge.
            RelativeLayout.LayoutParams mydynamic_listitem_lianjie_params=new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context,80)*pro),(int)(DensityUtil.dip2px(context,25)*pro));
            mydynamic_listitem_lianjie_params.addRule(RelativeLayout.BELOW, mydynamic_listitem_content.getId());
            mydynamic_listitem_lianjie_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro),0,0,0);
            mydynamic_listitem_lianjie.setLayoutParams(mydynamic_listitem_lianjie_params);
            mydynamic_listitem_lianjie.setImageResource(R.drawable.act_btn_actxiangxi);
            mydynamic_listitem_relativeLayout1.addView(mydynamic_listitem_lianjie);

            mydynamic_listitem_pic=new ImageView(context) ;
            mydynamic_listitem_pic.setId(8);
            // Fixed 90-unit height with wrapped width and FIT_START: the picture is scaled to fit
            // the box and drawn from its top-left, and it sits BELOW the image button inside the
            // card.
            RelativeLayout.LayoutParams mydynamic_listitem_pic_params=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)(DensityUtil.dip2px(context,90)*pro));
            mydynamic_listitem_pic_params.addRule(RelativeLayout.BELOW, mydynamic_listitem_lianjie.getId());
            mydynamic_listitem_pic_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro),0,(int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,5)*pro));
            mydynamic_listitem_pic.setLayoutParams(mydynamic_listitem_pic_params);
            mydynamic_listitem_pic.setScaleType(ImageView.ScaleType.FIT_START);
            mydynamic_listitem_relativeLayout1.addView(mydynamic_listitem_pic);

            relativelayout9=new RelativeLayout(context) ;
            relativelayout9.setId(9);
            // Footer bar with a fixed 30-unit height, placed BELOW the card (id 5), so it moves
            // down as the content text grows.
            RelativeLayout.LayoutParams relativelayout9_params=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context,30)*pro));
            relativelayout9_params.addRule(RelativeLayout.BELOW, mydynamic_listitem_relativeLayout1.getId());
            relativelayout9_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relativelayout9.setBackgroundResource(R.drawable.back_flatroof_act_bottom);
            relativelayout9.setLayoutParams(relativelayout9_params);
            relativelayout2.addView(relativelayout9);

            mydynamic_listitem_address=new LinearLayout(context) ;
            mydynamic_listitem_address.setId(10);
            RelativeLayout.LayoutParams mydynamic_listitem_address_params=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // CENTER_VERTICAL inside the 30-unit bar, with no horizontal rule, so the address
            // group sits at the bar's left edge behind a 10-unit margin.
            mydynamic_listitem_address_params.addRule(RelativeLayout.CENTER_VERTICAL);
            mydynamic_listitem_address_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro),0,0,0);
            mydynamic_listitem_address.setLayoutParams(mydynamic_listitem_address_params);
            mydynamic_listitem_address.setOrientation(LinearLayout.HORIZONTAL);
            relativelayout9.addView(mydynamic_listitem_address);
            {{
                imageview11=new ImageView(context) ;
                imageview11.setId(11);
                // Every footer icon in this file is a 10×10-unit square with CENTER_VERTICAL
                // gravity, so it stays aligned with the middle of the text beside it.
                LinearLayout.LayoutParams imageview11_params=new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,10)*pro),0);
                imageview11_params.gravity= Gravity.CENTER_VERTICAL;
                imageview11.setLayoutParams(imageview11_params);
                imageview11.setImageResource(R.drawable.activityxiangxi_iv_address);
                mydynamic_listitem_address.addView(imageview11);

                mydynamic_listitem_address_tv=new TextView(context) ;
                mydynamic_listitem_address_tv.setId(12);
                // The address text has a fixed 90-unit width and is single-line with END
                // ellipsizing, so a longer address is cut off with an ellipsis instead of widening
                // the group or wrapping.
                LinearLayout.LayoutParams mydynamic_listitem_address_tv_params=new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context,90)*pro),LinearLayout.LayoutParams.WRAP_CONTENT,0);
                mydynamic_listitem_address_tv_params.setMargins((int)(DensityUtil.dip2px(context,5)*pro),0,0,0);
                mydynamic_listitem_address_tv.setLayoutParams(mydynamic_listitem_address_tv_params);
                mydynamic_listitem_address_tv.setTextSize((int)(10*pro));
                mydynamic_listitem_address_tv.setTextColor(context.getResources().getColor(R.color.text_film)) ;
                mydynamic_listitem_address_tv.setSingleLine(true);
                mydynamic_listitem_address_tv.setEllipsize(TextUtils.TruncateAt.END);
                mydynamic_listitem_address.addView(mydynamic_listitem_address_tv);

            }}
            mydynamic_listitem_actcontent=new LinearLayout(context) ;
            mydynamic_listitem_actcontent.setId(13);
            RelativeLayout.LayoutParams mydynamic_listitem_actcontent_params=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // CENTER_IN_PARENT puts this counter group in the middle of the bar, horizontally and
            // vertically, whatever the widths of the groups to its left and right.
            mydynamic_listitem_actcontent_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mydynamic_listitem_actcontent.setLayoutParams(mydynamic_listitem_actcontent_params);
            mydynamic_listitem_actcontent.setOrientation(LinearLayout.HORIZONTAL);
            relativelayout9.addView(mydynamic_listitem_actcontent);
            {{
                imageview14=new ImageView(context) ;
                imageview14.setId(14);
                LinearLayout.LayoutParams imageview14_params=new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,10)*pro),0);
                imageview14_params.gravity= Gravity.CENTER_VERTICAL;
                imageview14.setLayoutParams(imageview14_params);
                imageview14.setImageResource(R.drawable.tv_flatroof_eye);
                mydynamic_listitem_actcontent.addView(imageview14);

                mydynamic_listitem_actcontent_tv=new TextView(context) ;
                mydynamic_listitem_actcontent_tv.setId(15);
                LinearLayout.LayoutParams mydynamic_listitem_actcontent_tv_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,0);
                mydynamic_listitem_actcontent_tv_params.setMargins((int)(DensityUtil.dip2px(context,5)*pro),0,0,0);
                mydynamic_listitem_actcontent_tv.setLayoutParams(mydynamic_listitem_actcontent_tv_params);
                mydynamic_listitem_actcontent_tv.setTextSize((int)(10*pro));
                mydynamic_listitem_actcontent_tv.setTextColor(context.getResources().getColor(R.color.text_film)) ;
                mydynamic_listitem_actcontent.addView(mydynamic_listitem_actcontent_tv);

            }}
            mydynamic_listitem_actmessage=new LinearLayout(context) ;
            mydynamic_listitem_actmessage.setId(16);
            RelativeLayout.LayoutParams mydynamic_listitem_actmessage_params=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // ALIGN_PARENT_RIGHT with a 10-unit right margin mirrors the address group's 10-unit
            // left margin, so the two outer groups are inset equally from the bar's edges.
            mydynamic_listitem_actmessage_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mydynamic_listitem_actmessage_params.addRule(RelativeLayout.CENTER_VERTICAL);
            mydynamic_listitem_actmessage_params.setMargins(0,0,(int)(DensityUtil.dip2px(context,10)*pro),0);
            mydynamic_listitem_actmessage.setLayoutParams(mydynamic_listitem_actmessage_params);
            mydynamic_listitem_actmessage.setOrientation(LinearLayout.HORIZONTAL);
            relativelayout9.addView(mydynamic_listitem_actmessage);
            {{
                imageview17=new ImageView(context) ;
                imageview17.setId(17);
                LinearLayout.LayoutParams imageview17_params=new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,10)*pro),0);
                imageview17_params.gravity= Gravity.CENTER_VERTICAL;
                imageview17.setLayoutParams(imageview17_params);
                imageview17.setImageResource(R.drawable.tv_flatroof_message);
                mydynamic_listitem_actmessage.addView(imageview17);

                mydynamic_listitem_actmessage_tv=new TextView(context) ;
                mydynamic_listitem_actmessage_tv.setId(18);
                LinearLayout.LayoutParams mydynamic_listitem_actmessage_tv_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,0);
                // The gap between icon and text here is 10 units, while the other two footer
                // groups use 5.
                mydynamic_listitem_actmessage_tv_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro),0,0,0);
                mydynamic_listitem_actmessage_tv.setLayoutParams(mydynamic_listitem_actmessage_tv_params);
                mydynamic_listitem_actmessage_tv.setTextSize((int)(10*pro));
                mydynamic_listitem_actmessage_tv.setTextColor(context.getResources().getColor(R.color.text_film)) ;
                mydynamic_listitem_actmessage.addView(mydynamic_listitem_actmessage_tv);

            }}
            mydynamic_listitem_flatrooficon=new ImageView(context) ;
            mydynamic_listitem_flatrooficon.setId(19);
            // The 40×40 icon is pinned to the top-right of relativelayout2 and added last; a
            // RelativeLayout draws later children over earlier ones, so it appears above the strip
            // and card wherever they overlap.
            RelativeLayout.LayoutParams mydynamic_listitem_flatrooficon_params=new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context,40)*pro),(int)(DensityUtil.dip2px(context,40)*pro));
            mydynamic_listitem_flatrooficon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mydynamic_listitem_flatrooficon_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mydynamic_listitem_flatrooficon.setLayoutParams(mydynamic_listitem_flatrooficon_params);
            mydynamic_listitem_flatrooficon.setImageResource(R.drawable.tv_flatroof_icon);
            relativelayout2.addView(mydynamic_listitem_flatrooficon);

        }}
    }
}
