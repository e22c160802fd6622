/*
 * Builds a scrolling detail screen entirely in code. A 45 dp bar at the top holds a back image on
 * the left and a second image on the right. Below it, a scroll view holds a header (a framed
 * image, a title with a join image, a member-count row and a three-line description), then two
 * sections, each a fixed Chinese caption over a list, both starting hidden. Every size is the
 * value from DensityUtil.dip2px multiplied by pro and truncated to int, and every text size is its
 * sp value times pro, so one factor scales the whole screen. The constructor only creates and
 * arranges views and sets no data; the children are public fields, so whoever creates this view
 * fills in text, images and adapters and shows the sections.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.MyListView;

/**
 * The root is itself a RelativeLayout, so the bar, the scroll view and the shadow are placed by
 * rules and margins rather than stacked, and children added later are drawn over earlier ones.
 */
public class Club_xiangxi extends RelativeLayout {
    /**
     * Scale factor for every dp-derived size and every text size; the default 1.0f is replaced by
     * the constructor argument before any view is built.
     */
    float pro = 1.0f;
    private Context context;
    public RelativeLayout relativeLayout1;
    public ImageView club_xiangxi_back;
    public ImageView club_xiangxi_interest;
    public ScrollView scrollview5;
    public LinearLayout linearlayout6;
    public RelativeLayout relativelayout7;
    public RelativeLayout relativelayout8;
    public ImageView club_xiangxi_iv;
    public LinearLayout linearlayout10;
    public RelativeLayout relativelayout11;
    public TextView club_xiangxi_title;
    public ImageView club_xiangxi_join;
    public LinearLayout linearlayout14;
    public ImageView imageview15;
    public TextView club_xiangxi_num;
    public TextView club_xiangxi_content;
    public LinearLayout club_xiangxi_events_ll;
    public TextView textview19;
    public MyListView club_xaingxi_events_list;
    public LinearLayout club_xiangxi_informations_ll;
    public TextView textview22;
    public MyListView club_xaingxi_informations_list;
    public ImageView imageview24;

    /**
     * Builds the tree in one pass, each container before its children, since every child is added
     * to a parent that must already exist. Ids 1 to 24 are given in creation order and only need
     * to be unique within this tree for the one RIGHT_OF rule below.
     */
    public Club_xiangxi(Context context, float pro) {
        super(context);
        this.context = context;
        this.pro = pro;
        setId(1);
        setBackgroundResource(R.drawable.back);
        this.relativeLayout1 = new RelativeLayout(context);
        this.relativeLayout1.setId(2);
        // Example: if dip2px gives 90 for 45 and pro is 1.5, the bar is (int) 135.0 = 135 px; with
        // pro 0.95 it is (int) 85.5 = 85, because the cast truncates rather than rounds.
        int relativeLayout1_height = (int) (DensityUtil.dip2px(context, 45) * pro);
        // Inside this class an unqualified LayoutParams means RelativeLayout.LayoutParams, so it
        // only suits children of a RelativeLayout. Here 45 dp is the bar
        // height that the margins at the scroll view and the shadow repeat; all three must stay
        // equal.
        LayoutParams relativeLayout1_params = new LayoutParams(LayoutParams.MATCH_PARENT, relativeLayout1_height);
        this.relativeLayout1.setLayoutParams(relativeLayout1_params);
        addView(this.relativeLayout1);
        this.club_xiangxi_back = new ImageView(context);
        this.club_xiangxi_back.setId(3);
        int club_xiangxi_back_width = (int) (DensityUtil.dip2px(context, 60) * pro);
        int club_xiangxi_back_height = (int) (DensityUtil.dip2px(context, 45) * pro);
        LayoutParams club_xiangxi_back_params = new LayoutParams(club_xiangxi_back_width, club_xiangxi_back_height);
        // Centred vertically inside the title bar.
        club_xiangxi_back_params.addRule(RelativeLayout.CENTER_VERTICAL);
        club_xiangxi_back_params.setMargins((int) (DensityUtil.dip2px(context, 5) * pro), 0, 0, 0);
        this.club_xiangxi_back.setLayoutParams(club_xiangxi_back_params);
        this.club_xiangxi_back.setImageResource(R.drawable.btn_title_back);
        this.relativeLayout1.addView(this.club_xiangxi_back);
        this.club_xiangxi_interest = new ImageView(context);
        this.club_xiangxi_interest.setId(4);
        int club_xiangxi_interest_width = (int) (DensityUtil.dip2px(context, 60) * pro);
        int club_xiangxi_interest_height = (int) (DensityUtil.dip2px(context, 45) * pro);
        LayoutParams club_xiangxi_interest_params = new LayoutParams(club_xiangxi_interest_width, club_xiangxi_interest_height);
        // At the right edge, mirroring the back button, so its margin goes on the right.
        club_xiangxi_interest_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        club_xiangxi_interest_params.addRule(RelativeLayout.CENTER_VERTICAL);
        club_xiangxi_interest_params.setMargins(0, 0, (int) (DensityUtil.dip2px(context, 5) * pro), 0);
        this.club_xiangxi_interest.setLayoutParams(club_xiangxi_interest_params);
        this.club_xiangxi_interest.setImageResource(R.drawable.btn_club_collect);
        this.relativeLayout1.addView(this.club_xiangxi_interest);
        // Placed with a top margin instead of a BELOW rule on id 2, so it does not follow the
        // bar's measured height and fills the whole root under that offset.
        this.scrollview5 = new ScrollView(context);
        this.scrollview5.setId(5);
        LayoutParams scrollview5_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollview5_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);
        this.scrollview5.setLayoutParams(scrollview5_params);
        addView(this.scrollview5);
        this.linearlayout6 = new LinearLayout(context);
        this.linearlayout6.setId(6);
        // A ScrollView is a FrameLayout and takes a single direct child, so this column gets
        // FrameLayout params and every section is added to it rather than to the scroll view. The
        // scroll view measures the column without a height limit, so content taller than the
        // screen scrolls.
        android.widget.FrameLayout.LayoutParams linearlayout6_params = new android.widget.FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.linearlayout6.setLayoutParams(linearlayout6_params);
        this.linearlayout6.setOrientation(LinearLayout.VERTICAL);
        this.scrollview5.addView(this.linearlayout6);
        this.relativelayout7 = new RelativeLayout(context);
        this.relativelayout7.setId(7);
        // Header block in which the image box and the text column overlap; only the text column's
        // left margin keeps them apart. Weight 0 leaves the block at its wrapped height.
        android.widget.LinearLayout.LayoutParams relativelayout7_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.0f);
        relativelayout7_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
                (int) (DensityUtil.dip2px(context, 10) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
        this.relativelayout7.setLayoutParams(relativelayout7_params);
        this.linearlayout6.addView(this.relativelayout7);
        this.relativelayout8 = new RelativeLayout(context);
        this.relativelayout8.setId(8);
        // The box has no horizontal rule, so it sits at the header's left edge, 12 dp below the
        // header top.
        int relativelayout8_width = (int) (DensityUtil.dip2px(context, 110) * pro);
        int relativelayout8_height = (int) (DensityUtil.dip2px(context, 110) * pro);
        LayoutParams relativelayout8_params = new LayoutParams(relativelayout8_width, relativelayout8_height);
        relativelayout8_params.setMargins(0, (int) (DensityUtil.dip2px(context, 12) * pro), 0, 0);
        this.relativelayout8.setBackgroundResource(R.drawable.back_club_write);
        this.relativelayout8.setLayoutParams(relativelayout8_params);
        this.relativelayout7.addView(this.relativelayout8);
        this.club_xiangxi_iv = new ImageView(context);
        this.club_xiangxi_iv.setId(9);
        LayoutParams club_xiangxi_iv_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Margins of 5, 5, 5 and 30 dp leave an image area of 110 − 10 = 100 dp wide by 110 − 35 =
        // 75 dp tall. The box background shows as a 5 dp frame with a 30 dp band at the bottom.
        club_xiangxi_iv_params.setMargins((int) (DensityUtil.dip2px(context, 5) * pro),
                (int) (DensityUtil.dip2px(context, 5) * pro), (int) (DensityUtil.dip2px(context, 5) * pro),
                (int) (DensityUtil.dip2px(context, 30) * pro));
        club_xiangxi_iv_params.addRule(RelativeLayout.CENTER_VERTICAL);
        this.club_xiangxi_iv.setLayoutParams(club_xiangxi_iv_params);
        this.relativelayout8.addView(this.club_xiangxi_iv);
        this.linearlayout10 = new LinearLayout(context);
        this.linearlayout10.setId(10);
        LayoutParams linearlayout10_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 120 dp left margin clears the 110 dp box and leaves a 10 dp gap. No RIGHT_OF rule
        // links the two, so if the box width changes, this margin must change with it.
        linearlayout10_params.setMargins((int) (DensityUtil.dip2px(context, 120) * pro), 0, 0, 0);
        this.linearlayout10.setLayoutParams(linearlayout10_params);
        this.linearlayout10.setOrientation(LinearLayout.VERTICAL);
        this.relativelayout7.addView(this.linearlayout10);
        this.relativelayout11 = new RelativeLayout(context);
        this.relativelayout11.setId(11);
        // A fixed 50 dp row, the same height as the join image, so the title and the image centre
        // on one line.
        int relativelayout11_height = (int) (DensityUtil.dip2px(context, 50) * pro);
        android.widget.LinearLayout.LayoutParams relativelayout11_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, relativelayout11_height, 0.0f);
        this.relativelayout11.setLayoutParams(relativelayout11_params);
        this.linearlayout10.addView(this.relativelayout11);
        this.club_xiangxi_title = new TextView(context);
        this.club_xiangxi_title.setId(12);
        LayoutParams club_xiangxi_title_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        club_xiangxi_title_params.addRule(RelativeLayout.CENTER_VERTICAL);
        this.club_xiangxi_title.setLayoutParams(club_xiangxi_title_params);
        // setTextSize with a float takes sp, so only pro scales it, and the int cast truncates:
        // pro 0.9 gives 18 sp, and pro 0.96 gives (int) 19.2 = 19 sp.
        this.club_xiangxi_title.setTextSize((int) (20.0f * pro));
        this.club_xiangxi_title.setTextColor(context.getResources().getColor(R.color.black));
        // Capping the title at 120 dp keeps the join image, 10 dp after it and 50 dp wide, within
        // 180 dp of the column's left edge. A longer title wraps onto more lines, which the fixed
        // 50 dp row height can clip.
        this.club_xiangxi_title.setMaxWidth((int) (DensityUtil.dip2px(context, 120) * pro));
        this.relativelayout11.addView(this.club_xiangxi_title);
        this.club_xiangxi_join = new ImageView(context);
        this.club_xiangxi_join.setId(13);
        int club_xiangxi_join_width = (int) (DensityUtil.dip2px(context, 50) * pro);
        int club_xiangxi_join_height = (int) (DensityUtil.dip2px(context, 50) * pro);
        LayoutParams club_xiangxi_join_params = new LayoutParams(club_xiangxi_join_width, club_xiangxi_join_height);
        // RIGHT_OF reads the title's id through getId(), so it only needs that id set beforehand.
        club_xiangxi_join_params.addRule(RelativeLayout.RIGHT_OF, this.club_xiangxi_title.getId());
        club_xiangxi_join_params.addRule(RelativeLayout.CENTER_VERTICAL);
        club_xiangxi_join_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
        this.club_xiangxi_join.setLayoutParams(club_xiangxi_join_params);
        this.club_xiangxi_join.setImageResource(R.drawable.btn_club_join);
        this.relativelayout11.addView(this.club_xiangxi_join);
        this.linearlayout14 = new LinearLayout(context);
        this.linearlayout14.setId(14);
        android.widget.LinearLayout.LayoutParams linearlayout14_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.0f);
        this.linearlayout14.setLayoutParams(linearlayout14_params);
        // Icon followed by the member count.
        this.linearlayout14.setOrientation(LinearLayout.HORIZONTAL);
        this.linearlayout10.addView(this.linearlayout14);
        this.imageview15 = new ImageView(context);
        this.imageview15.setId(15);
        int imageview15_width = (int) (DensityUtil.dip2px(context, 15) * pro);
        int imageview15_height = (int) (DensityUtil.dip2px(context, 15) * pro);
        android.widget.LinearLayout.LayoutParams imageview15_params = new android.widget.LinearLayout.LayoutParams(imageview15_width, imageview15_height, 0.0f);
        // Keeps the 15 dp icon level with the count text.
        imageview15_params.gravity = Gravity.CENTER_VERTICAL;
        this.imageview15.setLayoutParams(imageview15_params);
        this.imageview15.setImageResource(R.drawable.iv_club_pople);
        this.linearlayout14.addView(this.imageview15);
        // Starts empty; the caller writes the count, which sits 10 dp after the icon.
        this.club_xiangxi_num = new TextView(context);
        this.club_xiangxi_num.setId(16);
        android.widget.LinearLayout.LayoutParams club_xiangxi_num_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0f);
        club_xiangxi_num_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
        this.club_xiangxi_num.setLayoutParams(club_xiangxi_num_params);
        this.club_xiangxi_num.setTextSize((int) (14.0f * pro));
        this.club_xiangxi_num.setTextColor(context.getResources().getColor(R.color.black));
        this.linearlayout14.addView(this.club_xiangxi_num);
        this.club_xiangxi_content = new TextView(context);
        this.club_xiangxi_content.setId(17);
        android.widget.LinearLayout.LayoutParams club_xiangxi_content_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.0f);
        club_xiangxi_content_params.setMargins(0, (int) (DensityUtil.dip2px(context, 10) * pro), 0, 0);
        this.club_xiangxi_content.setLayoutParams(club_xiangxi_content_params);
        this.club_xiangxi_content.setTextSize((int) (14.0f * pro));
        this.club_xiangxi_content.setTextColor(context.getResources().getColor(R.color.black));
        // Descriptions longer than three lines are cut after the third line with an ellipsis; the
        // full text stays in the view and is only hidden on screen.
        this.club_xiangxi_content.setEllipsize(TextUtils.TruncateAt.END);
        this.club_xiangxi_content.setMaxLines(3);
        this.linearlayout10.addView(this.club_xiangxi_content);
        // A sibling of the header in the scroll column, so its place below the header comes from
        // the order of addView calls.
        this.club_xiangxi_events_ll = new LinearLayout(context);
        this.club_xiangxi_events_ll.setId(18);
        android.widget.LinearLayout.LayoutParams club_xiangxi_events_ll_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.0f);
        club_xiangxi_events_ll_params.setMargins(0, (int) (DensityUtil.dip2px(context, 10) * pro), 0, 0);
        // GONE, so the whole events section takes no space until it is made visible.
        this.club_xiangxi_events_ll.setVisibility(GONE);
        this.club_xiangxi_events_ll.setLayoutParams(club_xiangxi_events_ll_params);
        this.club_xiangxi_events_ll.setOrientation(LinearLayout.VERTICAL);
        this.linearlayout6.addView(this.club_xiangxi_events_ll);
        this.textview19 = new TextView(context);
        this.textview19.setId(19);
        android.widget.LinearLayout.LayoutParams textview19_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0f);
        textview19_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
        this.textview19.setLayoutParams(textview19_params);
        this.textview19.setTextSize((int) (15.0f * pro));
        this.textview19.setTextColor(context.getResources().getColor(R.color.text_film));
        // The caption is fixed here, so callers supply only the list content and the section's
        // visibility.
        this.textview19.setText("俱乐部活动");
        this.club_xiangxi_events_ll.addView(this.textview19);
        // Created with a null attribute set because nothing is inflated from XML; no adapter is
        // set here.
        this.club_xaingxi_events_list = new MyListView(context, null);
        this.club_xaingxi_events_list.setId(20);
        android.widget.LinearLayout.LayoutParams club_xaingxi_events_list_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.0f);
        club_xaingxi_events_list_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
                (int) (DensityUtil.dip2px(context, 5) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
        this.club_xaingxi_events_list.setLayoutParams(club_xaingxi_events_list_params);
        this.club_xaingxi_events_list.setDivider(getResources().getDrawable(R.drawable.mine_line1));
        MyListView myListView = this.club_xaingxi_events_list;
        // A transparent cache colour hint and a transparent selector make the list paint no solid
        // fill behind rows while scrolling and no highlight when pressed, so the screen background
        // shows through.
        myListView.setCacheColorHint(Color.parseColor("#00000000"));
        myListView = this.club_xaingxi_events_list;
        myListView.setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        this.club_xiangxi_events_ll.addView(this.club_xaingxi_events_list);
        // Built the same way as the events section, with the same margins, GONE state, caption
        // style and list setup; a change to one section normally needs the same change in the
        // other.
        this.club_xiangxi_informations_ll = new LinearLayout(context);
        this.club_xiangxi_informations_ll.setId(21);
        android.widget.LinearLayout.LayoutParams club_xiangxi_informations_ll_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.0f);
        club_xiangxi_informations_ll_params.setMargins(0, (int) (DensityUtil.dip2px(context, 10) * pro), 0, 0);
        this.club_xiangxi_informations_ll.setVisibility(GONE);
        this.club_xiangxi_informations_ll.setLayoutParams(club_xiangxi_informations_ll_params);
        this.club_xiangxi_informations_ll.setOrientation(LinearLayout.VERTICAL);
        this.linearlayout6.addView(this.club_xiangxi_informations_ll);
        this.textview22 = new TextView(context);
        this.textview22.setId(22);
        android.widget.LinearLayout.LayoutParams textview22_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0f);
        textview22_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro), 0, 0, 0);
        this.textview22.setLayoutParams(textview22_params);
        this.textview22.setTextSize((int) (15.0f * pro));
        this.textview22.setTextColor(context.getResources().getColor(R.color.text_film));
        this.textview22.setText("俱乐部资讯");
        this.club_xiangxi_informations_ll.addView(this.textview22);
        // Same construction as the events list; it holds the second section's rows once an adapter
        // is set.
        this.club_xaingxi_informations_list = new MyListView(context, null);
        this.club_xaingxi_informations_list.setId(23);
        android.widget.LinearLayout.LayoutParams club_xaingxi_informations_list_params = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.0f);
        club_xaingxi_informations_list_params.setMargins((int) (DensityUtil.dip2px(context, 10) * pro),
                (int) (DensityUtil.dip2px(context, 5) * pro), (int) (DensityUtil.dip2px(context, 10) * pro), 0);
        this.club_xaingxi_informations_list.setLayoutParams(club_xaingxi_informations_list_params);
        this.club_xaingxi_informations_list.setDivider(getResources().getDrawable(R.drawable.mine_line1));
        myListView = this.club_xaingxi_informations_list;
        myListView.setCacheColorHint(Color.parseColor("#00000000"));
        myListView = this.club_xaingxi_informations_list;
        myListView.setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        this.club_xiangxi_informations_ll.addView(this.club_xaingxi_informations_list);
        // Added last, so it is drawn over the top of the scroll view. Its 45 dp top margin puts
        // this 3 dp strip just under the bar, covering the first 3 dp of scrolled content.
        this.imageview24 = new ImageView(context);
        this.imageview24.setId(24);
        int imageview24_height = (int) (DensityUtil.dip2px(context, 3) * pro);
        LayoutParams imageview24_params = new LayoutParams(LayoutParams.MATCH_PARENT, imageview24_height);
        imageview24_params.setMargins(0, (int) (DensityUtil.dip2px(context, 45) * pro), 0, 0);
        this.imageview24.setLayoutParams(imageview24_params);
        this.imageview24.setImageResource(R.drawable.title_shadow);
        addView(this.imageview24);
    }
}
