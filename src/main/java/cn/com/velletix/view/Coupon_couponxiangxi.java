/*
 * Builds a coupon detail screen entirely in code, with no layout XML, as a RelativeLayout holding
 * five stacked children: a title bar, a scrolling content area, a bottom action bar, a hidden dial
 * overlay and a thin shadow strip. Every size and margin is a DensityUtil.dip2px result multiplied
 * by pro and cut to an int, and every text size is a constant times pro, so one factor rescales
 * the whole screen. Views get fixed numeric ids so RelativeLayout rules can point at siblings. All
 * views are public fields and no listeners, data or visibility changes are set after construction,
 * so another class fills them in and reacts to taps.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.MyScrollView;

/**
 * 优惠券详情布局
 */
public class Coupon_couponxiangxi extends RelativeLayout {

    /**
     * Kept from the constructor argument; each resource lookup below uses the local parameter of
     * the same name, not this field.
     */
    private Context context;

    /**
     * Scale factor applied to every pixel size and text size; the default of 1 is replaced by the
     * constructor argument before any view is built.
     */
    float pro = 1f;

    /**
     * Title bar row, the first child added to this layout, so it sits at the top by default and is
     * drawn under all later siblings.
     */
    public RelativeLayout relativelayout2;


    /**
     * title
     */
    public ImageView coupon_couponxiangxi_back;
    /**
     * Centered title label whose text is set to a fixed string in the constructor.
     */
    public TextView textview4;
    /**
     * Share icon pinned to the right end of the title bar.
     */
    public ImageView coupon_couponxiangxi_share;

    /**
     * content
     */
    public MyScrollView scrollview6;
    /**
     * Single child of the scroll view; all scrolling content is laid out inside it.
     */
    public RelativeLayout relativelayout7;



    /**
     * Coupon name shown centered above the card; its text is left empty here for outside code to
     * fill.
     */
    public TextView coupon_couponxiangxi_title;

    /**
     * Card box that holds the picture, description and price; the row container below is placed
     * under it by id.
     */
    public RelativeLayout coupon_couponxiangxi_rela;

    /**
     * Coupon picture stretched to a fixed height with FIT_XY.
     */
    public ImageView coupon_couponxiangxi_pic;

    /**
     * Description text placed under the picture.
     */
    public TextView coupon_couponxiangxi_content;

    /**
     * Fixed label that sits at the bottom right corner of the card.
     */
    public TextView coupon_couponxiangxi_integral;

    /**
     * Amount text placed to the left of the label on the same bottom edge; empty until set from
     * outside.
     */
    public TextView coupon_couponxiangxi_num;


    /**
     * Vertical container for the address and phone rows, with a fixed scaled height shared equally
     * between them.
     */
    public LinearLayout linearlayout14;

    /**
     * Address row, clickable area built as a RelativeLayout with icon, text and arrow.
     */
    public RelativeLayout coupon_couponxiangxi_address;
    public ImageView imageview16;

    /**
     * Address text clipped to one line of fixed width.
     */
    public TextView coupon_couponxiangxi_tv_address;
    public ImageView imageview18;

    /**
     * Phone row, built the same way as the address row.
     */
    public RelativeLayout coupon_couponxiangxi_phone;
    public ImageView imageview20;

    /**
     * Phone text; unlike the address it wraps to its content width and is not clipped.
     */
    public TextView coupon_couponxiangxi_tv_phone;
    public ImageView imageview22;



    /**
     * bottom
     */

    public RelativeLayout relativelayout23;

    /**
     * Green-lit action button in the bottom bar; it occupies the same spot as the exchange button.
     */
    public RelativeLayout coupon_couponxiangxi_free;

    public LinearLayout linearlayout25;
    public ImageView imageview26;
    public TextView textview27;


    /**
     * Second action button placed on exactly the same spot as the free button and hidden at start.
     */
    public RelativeLayout coupon_couponxiangxi_exchange;

    public LinearLayout linearlayout29;
    public ImageView imageview30;
    public TextView textview31;

    /**
     * 浅色背景
     */
    public RelativeLayout coupon_couponxiangxi_telephone_allback;
    /**
     * 电话框布局
     */
    public LinearLayout linearlayout33;
    /**
     * Number text shown at the top of the dial panel; it starts with a fixed string.
     */
    public TextView coupon_couponxiangxi_telephone_num;
    /**
     * Call button of the dial panel; no click handling is attached here.
     */
    public Button coupon_couponxiangxi_telephone_call;
    /**
     * Cancel button of the dial panel; no click handling is attached here.
     */
    public Button coupon_couponxiangxi_telephone_cancle;


    /**
     * Thin shadow strip drawn just under the title bar, added last so it paints over every other
     * child.
     */
    public ImageView imageview37;


    /**
     * Builds the whole view tree in one pass; the order of addView calls sets both draw order and
     * which ids exist before rules reference them. With pro = 1.5, a 45 dp height becomes
     * dip2px(45) times 1.5 truncated to an int, and a text size of 15 becomes (int)22.5, which is
     * 22.
     */
    public Coupon_couponxiangxi(Context context,float pro){
        // The superclass constructor must run before setId, setBackgroundResource or addView can
        // be called on this view.
        super(context);
        this.context = context;
        // pro must be set here, before the first size below is computed, or every size would use
        // the default of 1.
        this.pro = pro;

        /**
         * 背景
         */
        this.setId(1);
        // Background for the whole screen, visible wherever no child covers it.
        this.setBackgroundResource(R.drawable.back);
        /**
         * title
         */
        relativelayout2 = new RelativeLayout(context);
        // Ids are small fixed integers 1 to 37, each set before a sibling rule reads it with
        // getId; a BELOW or LEFT_OF rule built from an unset id would not match the intended view.
        relativelayout2.setId(2);
        // The 45 dp bar height is reused as the scroll view top margin and the shadow top margin,
        // so changing it here means changing those two as well.
        LayoutParams relativelayout2_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context,45)*pro));
        relativelayout2.setLayoutParams(relativelayout2_params);
        this.addView(relativelayout2);


        coupon_couponxiangxi_back = new ImageView(context);
        coupon_couponxiangxi_back.setId(3);
        // Back icon is 60 by 45 scaled dp, so it fills the full bar height and gives a wide tap
        // area.
        LayoutParams coupon_couponxiangxi_back_params = new LayoutParams((int)(DensityUtil.dip2px(context,60)*pro), (int)(DensityUtil.dip2px(context,45)*pro));
        coupon_couponxiangxi_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Left margin of 5 scaled dp; the share icon uses the same value on the right so the bar
        // is symmetric.
        coupon_couponxiangxi_back_params.setMargins((int)(DensityUtil.dip2px(context,5)*pro), 0, 0, 0);
        coupon_couponxiangxi_back.setLayoutParams(coupon_couponxiangxi_back_params);
        coupon_couponxiangxi_back.setImageResource(R.drawable.btn_title_back);
        relativelayout2.addView(coupon_couponxiangxi_back);

        textview4 = new TextView(context);
        textview4.setId(4);
        LayoutParams textview4_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textview4_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Top margin of 12 scaled dp applied together with CENTER_IN_PARENT to position the title
        // text in the bar.
        textview4_params.setMargins(0, (int)(DensityUtil.dip2px(context,12)*pro), 0, 0);
        textview4.setLayoutParams(textview4_params);
        // setTextSize with one argument uses scaled pixel units; the product is cut to an int
        // first, so 22 times 0.9 gives 19.8 and then 19, not 19.8.
        textview4.setTextSize((int)(22.0f*pro));
        textview4.setTextColor(context.getResources().getColor(R.color.text_red));
        textview4.setText("详细");
        relativelayout2.addView(textview4);

        coupon_couponxiangxi_share = new ImageView(context);
        coupon_couponxiangxi_share.setId(5);
        // Same 60 by 45 scaled size as the back icon so both ends of the bar match.
        LayoutParams coupon_couponxiangxi_share_params = new LayoutParams((int)(DensityUtil.dip2px(context,60)*pro),(int)(DensityUtil.dip2px(context,45)*pro) );
        coupon_couponxiangxi_share_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        coupon_couponxiangxi_share_params.addRule(RelativeLayout.CENTER_VERTICAL);
        coupon_couponxiangxi_share_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context,5)*pro), 0);
        coupon_couponxiangxi_share.setLayoutParams(coupon_couponxiangxi_share_params);
        coupon_couponxiangxi_share.setImageResource(R.drawable.actxiangxi_btn_share);
        relativelayout2.addView(coupon_couponxiangxi_share);

        /**
         * content
         */
        scrollview6 = new MyScrollView(context,null);
        scrollview6.setId(6);
        LayoutParams scrollview6_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Top margin 45 and bottom margin 55 match the title bar and bottom bar heights, so the
        // scrolling area fits exactly between them and neither bar hides content.
        scrollview6_params.setMargins(0, (int)(DensityUtil.dip2px(context,45)*pro), 0, (int)(DensityUtil.dip2px(context,55)*pro));
        scrollview6.setLayoutParams(scrollview6_params);
        this.addView(scrollview6);

        relativelayout7 = new RelativeLayout(context);
        relativelayout7.setId(7);
        // The child uses FrameLayout.LayoutParams rather than RelativeLayout ones, because the
        // scroll view, not a RelativeLayout, is its parent and reads these params.
        FrameLayout.LayoutParams relativelayout7_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        relativelayout7.setLayoutParams(relativelayout7_params);
        scrollview6.addView(relativelayout7);

        coupon_couponxiangxi_title = new TextView(context);
        coupon_couponxiangxi_title.setId(8);
        LayoutParams coupon_couponxiangxi_title_params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        coupon_couponxiangxi_title_params.setMargins(0, (int)(DensityUtil.dip2px(context,10)*pro), 0, 0);
        // Horizontal centering only; the card below is tied to this view by the BELOW rule.
        coupon_couponxiangxi_title_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        coupon_couponxiangxi_title.setLayoutParams(coupon_couponxiangxi_title_params);
        coupon_couponxiangxi_title.setTextSize((int)(15.0f*pro));
        coupon_couponxiangxi_title.setTextColor(context.getResources().getColor(R.color.black));
        relativelayout7.addView(coupon_couponxiangxi_title);


        coupon_couponxiangxi_rela = new RelativeLayout(context);
        coupon_couponxiangxi_rela.setId(9);
        LayoutParams coupon_couponxiangxi_rela_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Places the card under the title text; this works because the title id 8 was set before
        // getId is called here.
        coupon_couponxiangxi_rela_params.addRule(RelativeLayout.BELOW, coupon_couponxiangxi_title.getId());
        coupon_couponxiangxi_rela_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro),(int)(DensityUtil.dip2px(context,10)*pro), (int)(DensityUtil.dip2px(context,10)*pro), 0);
        coupon_couponxiangxi_rela.setBackgroundResource(R.drawable.back_mycardbag_xiangxi);
        // Bottom padding of 10 scaled dp keeps the bottom aligned price label and amount off the
        // card border.
        coupon_couponxiangxi_rela.setPadding(0,0,0,(int)(DensityUtil.dip2px(context,10)*pro));
        coupon_couponxiangxi_rela.setLayoutParams(coupon_couponxiangxi_rela_params);
        relativelayout7.addView(coupon_couponxiangxi_rela);

        coupon_couponxiangxi_pic = new ImageView(context);
        coupon_couponxiangxi_pic.setId(10);
        // Width follows the card, height is a fixed 150 scaled dp, and FIT_XY below stretches the
        // image to that box, so its aspect ratio is not kept.
        LayoutParams coupon_couponxiangxi_pic_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context,150)*pro));
        coupon_couponxiangxi_pic_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro), (int)(DensityUtil.dip2px(context,10)*pro), (int)(DensityUtil.dip2px(context,10)*pro), 0);
        coupon_couponxiangxi_pic.setLayoutParams(coupon_couponxiangxi_pic_params);
        coupon_couponxiangxi_pic.setScaleType(ImageView.ScaleType.FIT_XY);
        coupon_couponxiangxi_rela.addView(coupon_couponxiangxi_pic);

        coupon_couponxiangxi_content = new TextView(context);
        coupon_couponxiangxi_content.setId(11);
        LayoutParams coupon_couponxiangxi_content_params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Below the picture by id 10, so the description always starts under the image whatever
        // its height.
        coupon_couponxiangxi_content_params.addRule(RelativeLayout.BELOW,coupon_couponxiangxi_pic.getId());
        coupon_couponxiangxi_content_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro), (int)(DensityUtil.dip2px(context,10)*pro), (int)(DensityUtil.dip2px(context,10)*pro), 0);
        coupon_couponxiangxi_content.setLayoutParams(coupon_couponxiangxi_content_params);
        coupon_couponxiangxi_content.setTextSize((int)(12.0f*pro));
        coupon_couponxiangxi_content.setTextColor(context.getResources().getColor(R.color.text_film));
        coupon_couponxiangxi_rela.addView(coupon_couponxiangxi_content);

        coupon_couponxiangxi_integral = new TextView(context);
        coupon_couponxiangxi_integral.setId(12);
        LayoutParams coupon_couponxiangxi_integral_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Three rules at once: below the description, right edge of the card and bottom edge of
        // the card; the bottom alignment pins the label to the card floor.
        coupon_couponxiangxi_integral_params.addRule(RelativeLayout.BELOW,coupon_couponxiangxi_content.getId());
        coupon_couponxiangxi_integral_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        coupon_couponxiangxi_integral_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Right and bottom margins of 10 scaled dp hold the label in from the corner.
        coupon_couponxiangxi_integral_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context,10)*pro), (int)(DensityUtil.dip2px(context,10)*pro));
        coupon_couponxiangxi_integral.setLayoutParams(coupon_couponxiangxi_integral_params);
        coupon_couponxiangxi_integral.setTextSize((int)(20.0f*pro));
        coupon_couponxiangxi_integral.setTextColor(context.getResources().getColor(R.color.black));
        coupon_couponxiangxi_integral.setText("积分");
        coupon_couponxiangxi_rela.addView(coupon_couponxiangxi_integral);

        coupon_couponxiangxi_num = new TextView(context);
        coupon_couponxiangxi_num.setId(13);
        LayoutParams coupon_couponxiangxi_num_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // LEFT_OF id 12 places the amount directly before the label, so a longer amount grows
        // leftwards and the label stays put.
        coupon_couponxiangxi_num_params.addRule(RelativeLayout.LEFT_OF,coupon_couponxiangxi_integral.getId());
        // Sharing the bottom edge with the label puts the larger 25 size amount and the 20 size
        // label on one baseline area.
        coupon_couponxiangxi_num_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Right margin of 10 scaled dp is the gap between the amount and the label.
        coupon_couponxiangxi_num_params.setMargins(0, (int)(DensityUtil.dip2px(context,3)*pro), (int)(DensityUtil.dip2px(context,10)*pro), 0);
        coupon_couponxiangxi_num.setLayoutParams(coupon_couponxiangxi_num_params);
        coupon_couponxiangxi_num.setTextSize((int)(25.0f*pro));
        coupon_couponxiangxi_num.setTextColor(context.getResources().getColor(R.color.text_red));
        coupon_couponxiangxi_rela.addView(coupon_couponxiangxi_num);


        linearlayout14 = new LinearLayout(context);
        linearlayout14.setId(14);
        // Fixed 100 scaled dp height; the two rows below split it.
        LayoutParams linearlayout14_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context,100)*pro));
        // Placed under the card by id 9 with a 15 scaled dp gap.
        linearlayout14_params.addRule(RelativeLayout.BELOW,coupon_couponxiangxi_rela.getId());
        linearlayout14_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro), (int)(DensityUtil.dip2px(context,15)*pro), (int)(DensityUtil.dip2px(context,10)*pro), 0);
        linearlayout14.setBackgroundResource(R.drawable.back_mycardbag_xiangxi_blow);
        linearlayout14.setLayoutParams(linearlayout14_params);
        linearlayout14.setOrientation(LinearLayout.VERTICAL);
        relativelayout7.addView(linearlayout14);





        coupon_couponxiangxi_address = new RelativeLayout(context);
        coupon_couponxiangxi_address.setId(15);
        // Both rows use height MATCH_PARENT with weight 1.0 inside a 100 unit container: the extra
        // space is 100 minus 200, that is minus 100, and each row gets 100 plus half of minus 100,
        // so each ends up 50 units tall.
        LinearLayout.LayoutParams coupon_couponxiangxi_address_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
        coupon_couponxiangxi_address.setBackgroundResource(R.drawable.coupon_xiangxi_address_back);
        coupon_couponxiangxi_address.setLayoutParams(coupon_couponxiangxi_address_params);
        linearlayout14.addView(coupon_couponxiangxi_address);

        imageview16 = new ImageView(context);
        imageview16.setId(16);
        // Square 17 scaled dp icon with a 10 dp left margin, so it ends at 27 dp, before the text
        // starts at 40.
        LayoutParams imageview16_params = new LayoutParams((int)(DensityUtil.dip2px(context,17)*pro), (int)(DensityUtil.dip2px(context,17)*pro));
        imageview16_params.addRule(RelativeLayout.CENTER_VERTICAL);
        imageview16_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro), 0, 0, 0);
        imageview16.setLayoutParams(imageview16_params);
        imageview16.setImageResource(R.drawable.activityxiangxi_iv_address);
        coupon_couponxiangxi_address.addView(imageview16);

        coupon_couponxiangxi_tv_address = new TextView(context);
        coupon_couponxiangxi_tv_address.setId(17);
        // Fixed 230 scaled dp width keeps the text from running under the arrow icon on the right.
        LayoutParams coupon_couponxiangxi_tv_address_params = new LayoutParams((int)(DensityUtil.dip2px(context,230)*pro), LayoutParams.WRAP_CONTENT);
        coupon_couponxiangxi_tv_address_params.addRule(RelativeLayout.CENTER_VERTICAL);
        coupon_couponxiangxi_tv_address_params.setMargins((int)(DensityUtil.dip2px(context,40)*pro), 0, 0, 0);
        coupon_couponxiangxi_tv_address.setLayoutParams(coupon_couponxiangxi_tv_address_params);
        coupon_couponxiangxi_tv_address.setTextSize((int)(13.0f*pro));
        coupon_couponxiangxi_tv_address.setTextColor(context.getResources().getColor(R.color.black));
        // Single line with an end ellipsis, so a long address is shortened with an ellipsis
        // instead of wrapping and breaking the row height.
        coupon_couponxiangxi_tv_address.setSingleLine(true);
        coupon_couponxiangxi_tv_address.setEllipsize(TextUtils.TruncateAt.END);
        coupon_couponxiangxi_address.addView(coupon_couponxiangxi_tv_address);

        imageview18 = new ImageView(context);
        imageview18.setId(18);
        LayoutParams imageview18_params = new LayoutParams((int)(DensityUtil.dip2px(context,15)*pro), (int)(DensityUtil.dip2px(context,15)*pro));
        imageview18_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageview18_params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Arrow sits 20 scaled dp in from the right edge of the row.
        imageview18_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context,20)*pro), 0);
        imageview18.setLayoutParams(imageview18_params);
        imageview18.setImageResource(R.drawable.iv_mycardbag_xiangxi_arrow);
        coupon_couponxiangxi_address.addView(imageview18);



        coupon_couponxiangxi_phone = new RelativeLayout(context);
        coupon_couponxiangxi_phone.setId(19);
        // Same weight of 1.0 as the address row; changing one weight alone changes how the 100
        // unit height is split.
        LinearLayout.LayoutParams coupon_couponxiangxi_phone_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
        coupon_couponxiangxi_phone.setBackgroundResource(R.drawable.coupon_xiangxi_phone_back);
        coupon_couponxiangxi_phone.setLayoutParams(coupon_couponxiangxi_phone_params);
        linearlayout14.addView(coupon_couponxiangxi_phone);

        imageview20 = new ImageView(context);
        imageview20.setId(20);
        LayoutParams imageview20_params = new LayoutParams((int)(DensityUtil.dip2px(context,17)*pro), (int)(DensityUtil.dip2px(context,17)*pro));
        imageview20_params.addRule(RelativeLayout.CENTER_VERTICAL);
        imageview20_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro), 0, 0, 0);
        imageview20.setLayoutParams(imageview20_params);
        imageview20.setImageResource(R.drawable.iv_mycardbag_xiangxi_phone);
        coupon_couponxiangxi_phone.addView(imageview20);

        coupon_couponxiangxi_tv_phone = new TextView(context);
        coupon_couponxiangxi_tv_phone.setId(21);
        LayoutParams coupon_couponxiangxi_tv_phone_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        coupon_couponxiangxi_tv_phone_params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Same 40 scaled dp left offset as the address text so both lines start in one column.
        coupon_couponxiangxi_tv_phone_params.setMargins((int)(DensityUtil.dip2px(context,40)*pro), 0, 0, 0);
        coupon_couponxiangxi_tv_phone.setLayoutParams(coupon_couponxiangxi_tv_phone_params);
        coupon_couponxiangxi_tv_phone.setTextSize((int)(13.0f*pro));
        coupon_couponxiangxi_tv_phone.setTextColor(context.getResources().getColor(R.color.black));
        coupon_couponxiangxi_phone.addView(coupon_couponxiangxi_tv_phone);

        imageview22 = new ImageView(context);
        imageview22.setId(22);
        LayoutParams imageview22_params = new LayoutParams((int)(DensityUtil.dip2px(context,15)*pro), (int)(DensityUtil.dip2px(context,15)*pro));
        imageview22_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageview22_params.addRule(RelativeLayout.CENTER_VERTICAL);
        imageview22_params.setMargins(0, 0, (int)(DensityUtil.dip2px(context,20)*pro), 0);
        imageview22.setLayoutParams(imageview22_params);
        imageview22.setImageResource(R.drawable.iv_mycardbag_xiangxi_arrow);
        coupon_couponxiangxi_phone.addView(imageview22);


        relativelayout23 = new RelativeLayout(context);
        relativelayout23.setId(23);
        // Height 55 scaled dp, matching the bottom margin of the scroll view above.
        LayoutParams relativelayout23_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context,55)*pro));
        // Pinned to the bottom of this layout; it was added after the scroll view, so it is drawn
        // on top of it.
        relativelayout23_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativelayout23.setBackgroundColor(context.getResources().getColor(R.color.black));
        relativelayout23.setLayoutParams(relativelayout23_params);
        this.addView(relativelayout23);


        coupon_couponxiangxi_free = new RelativeLayout(context);
        coupon_couponxiangxi_free.setId(24);
        // 170 by 30 scaled dp button centered in the bar.
        LayoutParams coupon_couponxiangxi_free_params = new LayoutParams((int)(DensityUtil.dip2px(context,170)*pro), (int)(DensityUtil.dip2px(context,30)*pro));
        coupon_couponxiangxi_free_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        coupon_couponxiangxi_free.setBackgroundResource(R.drawable.coupon_back_red);
        coupon_couponxiangxi_free.setLayoutParams(coupon_couponxiangxi_free_params);
        relativelayout23.addView(coupon_couponxiangxi_free);


        linearlayout25 = new LinearLayout(context);
        linearlayout25.setId(25);
        // Wrapping row of icon and text centered inside the button, so the pair stays centered
        // whatever the text width.
        LayoutParams  linearlayout25_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearlayout25_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearlayout25.setLayoutParams(linearlayout25_params);
        linearlayout25.setOrientation(LinearLayout.HORIZONTAL);
        coupon_couponxiangxi_free.addView(linearlayout25);


        imageview26 = new ImageView(context);
        imageview26.setId(26);
        // Weight 0 means the icon keeps its fixed 15 by 15 scaled size in the row.
        LinearLayout.LayoutParams  imageview26_params = new LinearLayout.LayoutParams ((int)(DensityUtil.dip2px(context,15)*pro), (int)(DensityUtil.dip2px(context,15)*pro),0.0f);
        imageview26_params.gravity = Gravity.CENTER_VERTICAL;
        imageview26.setLayoutParams(imageview26_params);
        imageview26.setImageResource(R.drawable.coupon_iv_free);
        linearlayout25.addView(imageview26);

        textview27 = new TextView(context);
        textview27.setId(27);
        LinearLayout.LayoutParams  textview27_params = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0.0f);
        textview27_params.gravity = Gravity.CENTER_VERTICAL;
        // 10 scaled dp gap between icon and text.
        textview27_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro), 0, 0, 0);
        textview27.setLayoutParams(textview27_params);
        textview27.setTextSize((int)(15.0f*pro));
        textview27.setTextColor(context.getResources().getColor(R.color.white));
        textview27.setText("免费领取");
        linearlayout25.addView(textview27);


        coupon_couponxiangxi_exchange = new RelativeLayout(context);
        coupon_couponxiangxi_exchange.setId(28);
        // Same size and CENTER_IN_PARENT as the free button, so the two overlap exactly.
        LayoutParams coupon_couponxiangxi_exchange_params = new LayoutParams((int)(DensityUtil.dip2px(context,170)*pro), (int)(DensityUtil.dip2px(context,30)*pro));
        coupon_couponxiangxi_exchange_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Hidden at start, leaving the free button visible; showing this one means hiding the
        // other, since both draw in one place.
        coupon_couponxiangxi_exchange.setVisibility(View.GONE);
        coupon_couponxiangxi_exchange.setBackgroundResource(R.drawable.coupon_back_red);
        coupon_couponxiangxi_exchange.setLayoutParams(coupon_couponxiangxi_exchange_params);
        relativelayout23.addView(coupon_couponxiangxi_exchange);


        linearlayout29 = new LinearLayout(context);
        linearlayout29.setId(29);
        LayoutParams  linearlayout29_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearlayout29_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearlayout29.setLayoutParams(linearlayout29_params);
        linearlayout29.setOrientation(LinearLayout.HORIZONTAL);
        coupon_couponxiangxi_exchange.addView(linearlayout29);


        imageview30 = new ImageView(context);
        imageview30.setId(30);
        LinearLayout.LayoutParams  imageview30_params = new LinearLayout.LayoutParams ((int)(DensityUtil.dip2px(context,15)*pro), (int)(DensityUtil.dip2px(context,15)*pro),0.0f);
        imageview30_params.gravity = Gravity.CENTER_VERTICAL;
        imageview30.setLayoutParams(imageview30_params);
        // Uses the same icon resource as the free button.
        imageview30.setImageResource(R.drawable.coupon_iv_free);
        linearlayout29.addView(imageview30);

        textview31 = new TextView(context);
        textview31.setId(31);
        LinearLayout.LayoutParams  textview31_params = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0.0f);
        textview31_params.gravity = Gravity.CENTER_VERTICAL;
        textview31_params.setMargins((int)(DensityUtil.dip2px(context,10)*pro), 0, 0, 0);
        textview31.setLayoutParams(textview31_params);
        textview31.setTextSize((int)(15.0f*pro));
        textview31.setTextColor(context.getResources().getColor(R.color.white));
        textview31.setText("立即兑换");
        linearlayout29.addView(textview31);



        /**
         * 浅色背景
         */
        coupon_couponxiangxi_telephone_allback = new RelativeLayout(context);
        coupon_couponxiangxi_telephone_allback.setId(32);
        // Full size overlay over the whole screen, added after the bottom bar so it covers the
        // bars and content when shown.
        LayoutParams coupon_couponxiangxi_telephone_allback_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Hidden at start; making it visible is what shows the dial panel, since the panel is its
        // child.
        coupon_couponxiangxi_telephone_allback.setVisibility(View.GONE);
        coupon_couponxiangxi_telephone_allback.setBackgroundResource(R.drawable.classify_allback);
        coupon_couponxiangxi_telephone_allback.setLayoutParams(coupon_couponxiangxi_telephone_allback_params);
        this.addView(coupon_couponxiangxi_telephone_allback);


        /**
         * 电话框布局
         */
        linearlayout33 = new LinearLayout(context);
        linearlayout33.setId(33);
        // Panel of 190 scaled dp pinned to the bottom of the overlay; it holds the number text
        // plus two 50 dp buttons with 15 dp gaps, which is 145 dp plus the text height.
        LayoutParams linearlayout33_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context,190)*pro));
        linearlayout33_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearlayout33.setBackgroundResource(R.drawable.dial_telephone_back);
        linearlayout33.setLayoutParams(linearlayout33_params);
        linearlayout33.setOrientation(LinearLayout.VERTICAL);
        coupon_couponxiangxi_telephone_allback.addView(linearlayout33);

        coupon_couponxiangxi_telephone_num = new TextView(context);
        coupon_couponxiangxi_telephone_num.setId(34);
        // Weight 0 with horizontal gravity centers the number text in the vertical panel.
        LinearLayout.LayoutParams coupon_couponxiangxi_telephone_num_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0.0f);
        coupon_couponxiangxi_telephone_num_params.gravity = Gravity.CENTER_HORIZONTAL;
        coupon_couponxiangxi_telephone_num_params.setMargins(0, (int)(DensityUtil.dip2px(context,15)*pro), 0, 0);
        coupon_couponxiangxi_telephone_num.setLayoutParams(coupon_couponxiangxi_telephone_num_params);
        coupon_couponxiangxi_telephone_num.setTextSize((int)(17.0f*pro));
        coupon_couponxiangxi_telephone_num.setTextColor(context.getResources().getColor(R.color.white));
        coupon_couponxiangxi_telephone_num.setText("电话：0351-1234567");
        linearlayout33.addView(coupon_couponxiangxi_telephone_num);

        coupon_couponxiangxi_telephone_call = new Button(context);
        coupon_couponxiangxi_telephone_call.setId(35);
        // Full width minus 20 scaled dp margins on each side, 50 dp tall.
        LinearLayout.LayoutParams coupon_couponxiangxi_telephone_call_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context,50)*pro),0.0f);
        coupon_couponxiangxi_telephone_call_params.setMargins((int)(DensityUtil.dip2px(context,20)*pro), (int)(DensityUtil.dip2px(context,15)*pro), (int)(DensityUtil.dip2px(context,20)*pro), 0);
        coupon_couponxiangxi_telephone_call.setBackgroundResource(R.drawable.dial_telephone_call);
        coupon_couponxiangxi_telephone_call.setLayoutParams(coupon_couponxiangxi_telephone_call_params);
        coupon_couponxiangxi_telephone_call.setTextSize((int)(20.0f*pro));
        coupon_couponxiangxi_telephone_call.setTextColor(context.getResources().getColor(R.color.white));
        coupon_couponxiangxi_telephone_call.setText("拨打电话");
        linearlayout33.addView(coupon_couponxiangxi_telephone_call);

        coupon_couponxiangxi_telephone_cancle = new Button(context);
        coupon_couponxiangxi_telephone_cancle.setId(36);
        // Same size and margins as the call button, so the two stack evenly.
        LinearLayout.LayoutParams coupon_couponxiangxi_telephone_cancle_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context,50)*pro),0.0f);
        coupon_couponxiangxi_telephone_cancle_params.setMargins((int)(DensityUtil.dip2px(context,20)*pro), (int)(DensityUtil.dip2px(context,15)*pro), (int)(DensityUtil.dip2px(context,20)*pro), 0);
        coupon_couponxiangxi_telephone_cancle.setBackgroundResource(R.drawable.dial_telephone_cancle);
        coupon_couponxiangxi_telephone_cancle.setLayoutParams(coupon_couponxiangxi_telephone_cancle_params);
        coupon_couponxiangxi_telephone_cancle.setTextSize((int)(20.0f*pro));
        coupon_couponxiangxi_telephone_cancle.setTextColor(context.getResources().getColor(R.color.white));
        coupon_couponxiangxi_telephone_cancle.setText("取消");
        linearlayout33.addView(coupon_couponxiangxi_telephone_cancle);



        imageview37 = new ImageView(context);
        imageview37.setId(37);
        // A 3 scaled dp strip with a top margin of 45, which places it right at the lower edge of
        // the title bar.
        LayoutParams imageview37_params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(context,3)*pro));
        imageview37_params.setMargins(0, (int)(DensityUtil.dip2px(context,45)*pro), 0, 0);
        imageview37.setLayoutParams(imageview37_params);
        imageview37.setImageResource(R.drawable.title_shadow);
        // Added last of all children, so the shadow is drawn over the scroll content and also over
        // the overlay when it is visible.
        this.addView(imageview37);



    }
}
