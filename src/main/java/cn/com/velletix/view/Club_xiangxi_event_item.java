/*
 * Builds one list row in code: a vertical LinearLayout holding a 45 dp RelativeLayout with a
 * background, a 15 dp arrow image at its right edge and a single line of text at its left. Sizes
 * are dip2px values times pro, the text size is 15 sp times pro, and the text is left empty for
 * the caller to set through the public field.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;

public class Club_xiangxi_event_item extends LinearLayout {
    float pro = 1.0f;
    private Context context;
    public RelativeLayout club_xiangxi_events_back;
    public ImageView imageview3;
    public TextView club_xiangxi_events_tv;

    /**
     * Ids 1 to 4 only need to be unique inside this row, since no rule here refers to them.
     */
    public Club_xiangxi_event_item(Context context, float pro) {
        super(context);
        this.context = context;
        this.pro = pro;
        setId(1);
        setOrientation(LinearLayout.VERTICAL);
        this.club_xiangxi_events_back = new RelativeLayout(context);
        this.club_xiangxi_events_back.setId(2);
        // Inside this LinearLayout subclass, LayoutParams means LinearLayout.LayoutParams; weight
        // 0 keeps the row at its fixed 45 dp.
        LayoutParams club_xiangxi_events_back_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtil.dip2px(context, 45) * pro), 0.0f);
        this.club_xiangxi_events_back.setBackgroundResource(R.drawable.more_rela_back);
        this.club_xiangxi_events_back.setLayoutParams(club_xiangxi_events_back_params);
        addView(this.club_xiangxi_events_back);
        this.imageview3 = new ImageView(context);
        this.imageview3.setId(3);
        RelativeLayout.LayoutParams imageview3_params = new RelativeLayout.LayoutParams((int) (DensityUtil.dip2px(context, 15) * pro), (int) (DensityUtil.dip2px(context, 15) * pro));
        // The arrow sits at the right edge, vertically centred.
        imageview3_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageview3_params.addRule(RelativeLayout.CENTER_VERTICAL);
        imageview3_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 10) * pro), 0);
        this.imageview3.setLayoutParams(imageview3_params);
        this.imageview3.setImageResource(R.drawable.actxiangxi_iv_arrow);
        this.club_xiangxi_events_back.addView(this.imageview3);
        this.club_xiangxi_events_tv = new TextView(context);
        this.club_xiangxi_events_tv.setId(4);
        RelativeLayout.LayoutParams club_xiangxi_events_tv_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        club_xiangxi_events_tv_params.addRule(RelativeLayout.CENTER_VERTICAL);
        // The 30 dp right margin keeps the text off the arrow, which takes 10 + 15 = 25 dp from
        // the right, leaving a 5 dp gap. The single-line END ellipsize cuts longer text at that
        // limit.
        club_xiangxi_events_tv_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0, (int) (DensityUtil.dip2px(context, 30) * pro), 0);
        this.club_xiangxi_events_tv.setLayoutParams(club_xiangxi_events_tv_params);
        this.club_xiangxi_events_tv.setTextSize((int) (15.0f * pro));
        this.club_xiangxi_events_tv.setTextColor(context.getResources().getColor(R.color.black));
        this.club_xiangxi_events_tv.setSingleLine(true);
        this.club_xiangxi_events_tv.setEllipsize(TextUtils.TruncateAt.END);
        this.club_xiangxi_events_back.addView(this.club_xiangxi_events_tv);
    }
}
