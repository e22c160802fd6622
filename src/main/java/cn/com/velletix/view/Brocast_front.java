/*
 * Builds a program-schedule front view in code as a RelativeLayout of four fixed-height bands
 * stacked with BELOW rules (55, 120, 131 and 90 dp, each times pro), plus a last band that fills
 * the remaining height. The top and fourth bands are split horizontally into images placed with
 * LEFT_OF, RIGHT_OF or margins. The second band is a horizontal LinearLayout shared by weight. One
 * word image is added last so it draws over the bands. All sizes come from DensityUtil.dip2px
 * scaled by the constructor's pro.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

/**
 * 节目单 前端
 */
public class Brocast_front extends RelativeLayout{

    public ImageView imageview4,brocast_front_iv002,imageview10,imageview12,imageview14,imageview001;
    public RelativeLayout brocast_front_lin000,brocast_front_rela002;
    public LinearLayout brocast_front_lin001,brocast_front_line002,linearlayout6,linearlayout13;
    public ImageView imageview7;
private Context context;
/**
 * Scale factor applied to every converted dp size; the default is replaced by the constructor
 * argument.
 */
float pro=1;
    public Brocast_front(Context context,float pro) {
        super(context);
        this.context=context;
        this.pro=pro;
        // Inside this RelativeLayout subclass, LayoutParams means RelativeLayout.LayoutParams, and
        // ALIGN_PARENT_RIGHT, LEFT_OF, BELOW and RIGHT_OF are the inherited rule constants.
        LayoutParams RLparam;
        setId(1);
        //第一层
        brocast_front_lin000=new RelativeLayout(context);
        brocast_front_lin000.setId(2);
        RLparam=new LayoutParams(LayoutParams.MATCH_PARENT,(int)(DensityUtil.dip2px(context,55)*pro));
        brocast_front_lin000.setLayoutParams(RLparam);
        addView(brocast_front_lin000);

        imageview001=new ImageView(context);
        imageview001.setId(3);
        // An 80 dp image pinned right; imageview4 then fills everything to its left through
        // LEFT_OF.
        RLparam=new LayoutParams((int)(DensityUtil.dip2px(context,80)*pro),LayoutParams.MATCH_PARENT);
        RLparam.addRule(ALIGN_PARENT_RIGHT);
        imageview001.setBackgroundResource(R.drawable.brocast_front_right);
        imageview001.setLayoutParams(RLparam);
        brocast_front_lin000.addView(imageview001);

        //第3图像
        imageview4=new ImageView(context);
        imageview4.setId(4);
        RLparam=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        RLparam.addRule(LEFT_OF,imageview001.getId());
        imageview4.setBackgroundResource(R.drawable.ww);
        imageview4.setLayoutParams(RLparam);
        imageview4.setScaleType(ImageView.ScaleType.FIT_XY);
        brocast_front_lin000.addView(imageview4);

        brocast_front_lin001=new LinearLayout(context);
        brocast_front_lin001.setId(5);
        RLparam=new LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context,120)*pro));
        // BELOW chains the bands by id, so each band's top is the previous band's bottom; the ids
        // must stay distinct.
        RLparam.addRule(BELOW,brocast_front_lin000.getId());
        brocast_front_lin001.setBackgroundResource(R.drawable.front);
        brocast_front_lin001.setLayoutParams(RLparam);
        brocast_front_lin001.setOrientation(LinearLayout.HORIZONTAL);
        addView(brocast_front_lin001);

        linearlayout6=new LinearLayout(context);
        linearlayout6.setId(6);
        LinearLayout.LayoutParams LLparam;
        // linearlayout6 and imageview7 both match the parent with weight 1, so they share the row
        // by equal weight and the word image keeps to the right side.
        LLparam=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);
        linearlayout6.setLayoutParams(LLparam);
        brocast_front_lin001.addView(linearlayout6);


        imageview7=new ImageView(context);
        imageview7.setId(7);
        LLparam=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1);
        LLparam.setMargins(0,0,(int)(DensityUtil.dip2px(context,15)*pro),0);
        imageview7.setLayoutParams(LLparam);
        imageview7.setImageResource(R.drawable.brocast_font_rightword);
        brocast_front_lin001.addView(imageview7);

        brocast_front_line002=new LinearLayout(context);
        brocast_front_line002.setId(8);
        RLparam=new LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context,131)*pro));
        RLparam.addRule(BELOW,brocast_front_lin001.getId());
        brocast_front_line002.setBackgroundResource(R.drawable.ww);
        brocast_front_line002.setLayoutParams(RLparam);
        addView(brocast_front_line002);

        brocast_front_rela002=new RelativeLayout(context);
        brocast_front_rela002.setId(9);
        RLparam=new LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context,90)*pro));
        RLparam.addRule(BELOW,brocast_front_line002.getId());
        brocast_front_rela002.setLayoutParams(RLparam);
        addView(brocast_front_rela002);

        //第一张图片
        imageview10=new ImageView(context);
        imageview10.setId(10);
        RLparam=new LayoutParams((int) (DensityUtil.dip2px(context,20)*pro),LayoutParams.MATCH_PARENT);
        imageview10.setLayoutParams(RLparam);
        imageview10.setImageResource(R.drawable.ww);
        imageview10.setScaleType(ImageView.ScaleType.FIT_XY);
        brocast_front_rela002.addView(imageview10);

        //第二张图片
        brocast_front_iv002=new ImageView(context);
        brocast_front_iv002.setId(11);
        RLparam=new LayoutParams((int) (DensityUtil.dip2px(context,90)*pro),LayoutParams.MATCH_PARENT);
        // The 20 dp left margin equals imageview10's 20 dp width. Since neither image has a
        // horizontal rule, this image starts exactly where the first one ends.
        RLparam.setMargins((int) (DensityUtil.dip2px(context,20)*pro),0,0,0);
        brocast_front_iv002.setLayoutParams(RLparam);
        brocast_front_iv002.setImageResource(R.drawable.flatroof_front_head);
        brocast_front_iv002.setScaleType(ImageView.ScaleType.FIT_XY);
        brocast_front_rela002.addView(brocast_front_iv002);

        //第3图像
        imageview12=new ImageView(context);
        imageview12.setId(12);
        RLparam=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Fills the rest of the band to the right of the 90 dp image.
        RLparam.addRule(RIGHT_OF,brocast_front_iv002.getId());
        imageview12.setImageResource(R.drawable.ww);
        imageview12.setLayoutParams(RLparam);
        imageview12.setScaleType(ImageView.ScaleType.FIT_XY);
        brocast_front_rela002.addView(imageview12);

        linearlayout13=new LinearLayout(context);
        linearlayout13.setId(13);
        // With BELOW and a MATCH_PARENT height, this band takes whatever height is left under the
        // 90 dp band.
        RLparam=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        RLparam.addRule(BELOW,brocast_front_rela002.getId());
        linearlayout13.setBackgroundResource(R.drawable.ww);
        linearlayout13.setLayoutParams(RLparam);
        addView(linearlayout13);

        imageview14=new ImageView(context);
        imageview14.setId(14);
        // Added directly to the root with no rule, and added last, so it draws on top of the
        // bands. Its 220 dp top margin lands inside the third band, which spans 175 to 306 dp from
        // the top (55 + 120, then + 131).
        RLparam=new LayoutParams((int) (DensityUtil.dip2px(context,250)*pro), LayoutParams.WRAP_CONTENT);
        RLparam.setMargins((int) (DensityUtil.dip2px(context,80)*pro),(int) (DensityUtil.dip2px(context,220)*pro),0,0);
        imageview14.setLayoutParams(RLparam);
        imageview14.setImageResource(R.drawable.brocast_font_leftword);
        addView(imageview14);


    }
}
