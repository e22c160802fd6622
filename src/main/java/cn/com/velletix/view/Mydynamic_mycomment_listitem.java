/*
 * Builds, entirely in code, a list-row view for a comment: a 50-unit avatar box on the left, and
 * on the right a name-and-time line, the comment text, and a framed box holding another TextView
 * over an arrow strip. An empty LinearLayout follows the row at the bottom. The constructor builds
 * every child in a fixed parent-before-child order, scaling each size and margin as
 * (int)(DensityUtil.dip2px(context, n) * pro) and each text size as (int)(base * pro). The public
 * fields give the code that holds a row direct access to the views whose text and image it must
 * fill in, because the constructor sets none of them.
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

/**
 * Only the outer structure is created here; the username, time, content and shai TextViews and the
 * head image are left without content, so callers must fill them in through these fields after
 * construction.
 */
public class Mydynamic_mycomment_listitem extends LinearLayout {
    public TextView mydynamic_mycomment_listitem_time;
    public RoundImageView mydynamic_mycomment_listitem_head;
    public TextView mydynamic_mycomment_listitem_content;
    public TextView mydynamic_mycomment_listitem_shai;
    public LinearLayout linearlayout6;
    public ImageView imageview12;
    public LinearLayout linearlayout13;
    public LinearLayout linearlayout15;
    public ImageView imageview5;
    public RelativeLayout relativelayout7;
    public RelativeLayout relativelayout11;
    public TextView mydynamic_mycomment_listitem_username;
    public LinearLayout linearlayout2;
    public RelativeLayout relativelayout3;
    float pro=1;
    private Context context;
    public Mydynamic_mycomment_listitem(Context context, float pro) {
        super(context);
        this.context=context;
        this.pro=pro;
        this.setId(1) ;
        this.setOrientation(LinearLayout.VERTICAL) ;

        linearlayout2=new LinearLayout(context) ;
        linearlayout2.setId(2);
        LinearLayout.LayoutParams linearlayout2_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,0);
        // 10-unit margins on all four sides inset the whole row from the item's edges; weight 0
        // keeps the row at its wrapped height.
        linearlayout2_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,10)*pro));
        linearlayout2.setLayoutParams(linearlayout2_params);
        linearlayout2.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(linearlayout2);
        {{
            relativelayout3=new RelativeLayout(context) ;
            relativelayout3.setId(3);
            // Fixed square avatar box, 50 units per side, with weight 0, so it keeps its size
            // however wide the text column beside it gets.
            LinearLayout.LayoutParams relativelayout3_params=new LinearLayout.LayoutParams((int)(DensityUtil.dip2px(context,50)*pro),(int)(DensityUtil.dip2px(context,50)*pro),0);
            relativelayout3.setLayoutParams(relativelayout3_params);
            linearlayout2.addView(relativelayout3);
            {{
                // RoundImageView is built through its two-argument constructor with a null
                // attribute set; its size and margins come only from the layout params set below.
                mydynamic_mycomment_listitem_head=new RoundImageView(context,null) ;
                mydynamic_mycomment_listitem_head.setId(4);
                RelativeLayout.LayoutParams mydynamic_mycomment_listitem_head_params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                // A 2-unit margin on each side leaves the head 50 − 2·2 = 46 units per side in dp
                // terms, slightly smaller than the 48-unit overlay centered over it.
                mydynamic_mycomment_listitem_head_params.setMargins((int)(DensityUtil.dip2px(context,2)*pro),(int)(DensityUtil.dip2px(context,2)*pro),(int)(DensityUtil.dip2px(context,2)*pro),(int)(DensityUtil.dip2px(context,2)*pro));
                mydynamic_mycomment_listitem_head.setLayoutParams(mydynamic_mycomment_listitem_head_params);
                relativelayout3.addView(mydynamic_mycomment_listitem_head);

                imageview5=new ImageView(context) ;
                imageview5.setId(5);
                // The 48×48 overlay is centered in the box and added after the head, so the
                // RelativeLayout draws the head_back drawable over the avatar image.
                RelativeLayout.LayoutParams imageview5_params=new RelativeLayout.LayoutParams((int)(DensityUtil.dip2px(context,48)*pro),(int)(DensityUtil.dip2px(context,48)*pro));
                imageview5_params.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageview5.setLayoutParams(imageview5_params);
                imageview5.setImageResource(R.drawable.head_back);
                relativelayout3.addView(imageview5);

            }}
            linearlayout6=new LinearLayout(context) ;
            linearlayout6.setId(6);
            // MATCH_PARENT inside the horizontal row lets this column fill the width left after
            // the 50-unit avatar box and its own 10-unit left margin.
            LinearLayout.LayoutParams linearlayout6_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,0);
            linearlayout6_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro),0,0,0);
            linearlayout6.setLayoutParams(linearlayout6_params);
            linearlayout6.setOrientation(LinearLayout.VERTICAL);
            linearlayout2.addView(linearlayout6);
            {{
                relativelayout7=new RelativeLayout(context) ;
                relativelayout7.setId(7);
                LinearLayout.LayoutParams relativelayout7_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,0);
                // The 10-unit top margin moves the name line down from the top of the avatar box.
                relativelayout7_params.setMargins(0,(int)(DensityUtil.dip2px(context,10)*pro),0,0);
                relativelayout7.setLayoutParams(relativelayout7_params);
                linearlayout6.addView(relativelayout7);
                {{
                    mydynamic_mycomment_listitem_username=new TextView(context) ;
                    mydynamic_mycomment_listitem_username.setId(8);
                    RelativeLayout.LayoutParams mydynamic_mycomment_listitem_username_params=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Username on the left and time on the right (ALIGN_PARENT_RIGHT with a
                    // 10-unit right margin) are both CENTER_VERTICAL, so they share one baseline
                    // band, and each is as tall as the taller of the two.
                    mydynamic_mycomment_listitem_username_params.addRule(RelativeLayout.CENTER_VERTICAL);
                    mydynamic_mycomment_listitem_username.setLayoutParams(mydynamic_mycomment_listitem_username_params);
                    mydynamic_mycomment_listitem_username.setTextSize((int)(13*pro));
                    mydynamic_mycomment_listitem_username.setTextColor(context.getResources().getColor(R.color.black)) ;
                    relativelayout7.addView(mydynamic_mycomment_listitem_username);

                    mydynamic_mycomment_listitem_time=new TextView(context) ;
                    mydynamic_mycomment_listitem_time.setId(9);
                    RelativeLayout.LayoutParams mydynamic_mycomment_listitem_time_params=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    mydynamic_mycomment_listitem_time_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mydynamic_mycomment_listitem_time_params.addRule(RelativeLayout.CENTER_VERTICAL);
                    mydynamic_mycomment_listitem_time_params.setMargins(0,0,(int)(DensityUtil.dip2px(context,10)*pro),0);
                    mydynamic_mycomment_listitem_time.setLayoutParams(mydynamic_mycomment_listitem_time_params);
                    mydynamic_mycomment_listitem_time.setTextSize((int)(10*pro));
                    mydynamic_mycomment_listitem_time.setTextColor(context.getResources().getColor(R.color.text_film)) ;
                    relativelayout7.addView(mydynamic_mycomment_listitem_time);

                }}
                // The comment text uses the largest size in this item (14 × pro) and fills the
                // column width, so long comments wrap and push the box below further down.
                mydynamic_mycomment_listitem_content=new TextView(context) ;
                mydynamic_mycomment_listitem_content.setId(10);
                LinearLayout.LayoutParams mydynamic_mycomment_listitem_content_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,0);
                mydynamic_mycomment_listitem_content_params.setMargins(0,(int)(DensityUtil.dip2px(context,5)*pro),0,0);
                mydynamic_mycomment_listitem_content.setLayoutParams(mydynamic_mycomment_listitem_content_params);
                mydynamic_mycomment_listitem_content.setTextSize((int)(14*pro));
                mydynamic_mycomment_listitem_content.setTextColor(context.getResources().getColor(R.color.text_film)) ;
                linearlayout6.addView(mydynamic_mycomment_listitem_content);

                relativelayout11=new RelativeLayout(context) ;
                relativelayout11.setId(11);
                LinearLayout.LayoutParams relativelayout11_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,0);
                relativelayout11.setLayoutParams(relativelayout11_params);
                linearlayout6.addView(relativelayout11);
                {{
                    imageview12=new ImageView(context) ;
                    imageview12.setId(12);
                    // The arrow strip is 15 units tall and stretched with FIT_XY; it and the box
                    // below have no position rules, so both are anchored to the top-left of
                    // relativelayout11.
                    RelativeLayout.LayoutParams imageview12_params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context,15)*pro));
                    imageview12.setLayoutParams(imageview12_params);
                    imageview12.setImageResource(R.drawable.back_flatroof_arrow) ;
                    imageview12.setScaleType(ImageView.ScaleType.FIT_XY);
                    relativelayout11.addView(imageview12);

                    linearlayout13=new LinearLayout(context) ;
                    linearlayout13.setId(13);
                    RelativeLayout.LayoutParams linearlayout13_params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // A 14-unit top margin against the 15-unit strip height makes the box start
                    // one unit above the strip's bottom edge; since the box is added later, it is
                    // drawn over that one-unit overlap.
                    linearlayout13_params.setMargins(0,(int)(DensityUtil.dip2px(context,14)*pro),0,0);
                    linearlayout13.setBackgroundResource(R.drawable.back_flatroof_act);
                    linearlayout13.setLayoutParams(linearlayout13_params);
                    relativelayout11.addView(linearlayout13);
                    {{
                        mydynamic_mycomment_listitem_shai=new TextView(context) ;
                        mydynamic_mycomment_listitem_shai.setId(14);
                        // 5-unit margins on all sides keep this text inset from the edges of the
                        // box background; the box's wrapped height follows the text.
                        LinearLayout.LayoutParams mydynamic_mycomment_listitem_shai_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,0);
                        mydynamic_mycomment_listitem_shai_params.setMargins((int)(DensityUtil.dip2px(context,5)*pro),(int)(DensityUtil.dip2px(context,5)*pro),(int)(DensityUtil.dip2px(context,5)*pro),(int)(DensityUtil.dip2px(context,5)*pro));
                        mydynamic_mycomment_listitem_shai.setLayoutParams(mydynamic_mycomment_listitem_shai_params);
                        mydynamic_mycomment_listitem_shai.setTextSize((int)(13*pro));
                        mydynamic_mycomment_listitem_shai.setTextColor(context.getResources().getColor(R.color.black)) ;
                        linearlayout13.addView(mydynamic_mycomment_listitem_shai);

                    }}
                }}
            }}
        }}
        linearlayout15=new LinearLayout(context) ;
        linearlayout15.setId(15);
        // An empty, childless LinearLayout added after the row; its height is whatever dip2px
        // returns for 0, multiplied by pro and truncated, and weight 0 gives it no share of extra
        // space.
        LinearLayout.LayoutParams linearlayout15_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context,0)*pro),0);
        linearlayout15.setLayoutParams(linearlayout15_params);
        this.addView(linearlayout15);
    }
}
