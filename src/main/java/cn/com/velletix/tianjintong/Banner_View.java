/*
 * A LinearLayout that wraps a Banner_view and turns its ViewPager into a carousel of activity
 * banners that turns its own pages. Callers pass an Activity as the context, call getInformation
 * with parsed models to build the pages and start the timer, and call stop to cancel it. A
 * background Timer sends a message every second to a Handler on the thread that built the view,
 * and after five ticks the handler moves to the next page. Touches are read by hand: a move of
 * more than 20 px changes the page, and anything else is reported to OnItemListener as a click.
 */
package cn.com.velletix.tianjintong;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Banner_view;
import cn.com.velletix.view.Banner_view_item;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalBitmap;

/**
 * 功能：活动界面：滚动活动
 */

public class Banner_View extends LinearLayout {

	private Context context;
	private MyApplication myApplication;
	private Banner_view banner_view;
	private Banner_Adapter adapter;
	private ViewPager gallery_Demo; // 滚动视图
	private ImageView banner_iv; // 图形比例
	private int currentItem = 0; // 当前位置
	private FinalBitmap finalBitmap;
	private List<View> list ;
	private List<Integer> listBack ;
	private List<Integer> listBottom ;
	private Timer timer;
	private TimerTask task;
	private Handler handler;
	/**
	 * Seconds counted since the last page change; a swipe resets it to 0, so the automatic change
	 * waits a full five seconds after any swipe.
	 */
	private int time = 0;
	private int lineW;
	private int xDown;
	private int xUp;

	public Banner_View(Context context) {
		super(context);
		this.context = context;
		// The context must be an Activity, or this cast throws ClassCastException.
		myApplication = (MyApplication) ((Activity) context).getApplication();
		banner_view = new Banner_view(context, MyApplication.pro);
		addView(banner_view);
		init();
	}

	public Banner_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		myApplication = (MyApplication) ((Activity) context).getApplication();
		banner_view = new Banner_view(context, MyApplication.pro);
		addView(banner_view);
		init();
	}

	private void init() {

		// 每秒计数一次，满5秒自动翻到下一页
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {

					time++;
					if (time >= 5) {
						time = 0;
						// Wraps around: with 3 pages, currentItem 2 becomes (2+1)%3 = 0. Messages
						// only come after getInformation has added at least one page, so the size
						// is never 0 here.
						currentItem = (currentItem + 1) % list.size();
						gallery_Demo.setCurrentItem(currentItem);
						
					}

				}
				super.handleMessage(msg);
			}
		};

		finalBitmap = FinalBitmap.create(context);
		finalBitmap.configLoadingImage(R.drawable.load_null);
		
		
		// 添加视图
		list = new ArrayList<View>();
		listBack = new ArrayList<Integer>();
		// Six backgrounds, which also caps the number of pages at six in getInformation.
		listBack.add(R.drawable.broadcast_banner_back_1);
		listBack.add(R.drawable.broadcast_banner_back_2);
		listBack.add(R.drawable.broadcast_banner_back_3);
		listBack.add(R.drawable.broadcast_banner_back_4);
		listBack.add(R.drawable.broadcast_banner_back_5);
		listBack.add(R.drawable.broadcast_banner_back_6);
		
		listBottom = new ArrayList<Integer>();
		// Bottom indicator images indexed by page position. The list has the same length as
		// listBack, so every page has one.
		listBottom.add(R.drawable.broadcast_banner_bottom_1);
		listBottom.add(R.drawable.broadcast_banner_bottom_2);
		listBottom.add(R.drawable.broadcast_banner_bottom_3);
		listBottom.add(R.drawable.broadcast_banner_bottom_4);
		listBottom.add(R.drawable.broadcast_banner_bottom_5);
		listBottom.add(R.drawable.broadcast_banner_bottom_6);

		// 获取控件
		gallery_Demo = banner_view.banner_gellery;

		// 设置滑动监听
		gallery_Demo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// banner_iv is assigned at the end of init. That is early enough because no page
				// can be selected before getInformation sets the adapter.
				banner_iv.setImageResource(listBottom.get(arg0));
				currentItem = arg0;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		
		// 触摸监听：左右滑动翻页，否则视为点击
		gallery_Demo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					xDown = (int) event.getX();
				} else if (MotionEvent.ACTION_UP == event.getAction()) {
					xUp = (int) event.getX();
					// A negative difference means the finger moved left. Down at 300 and up at 250
					// gives -50, so the next page is shown.
					if (xUp - xDown < -20 && list != null && list.size() > 0) {
						time = 0;
						currentItem = (currentItem + 1) % list.size();
						gallery_Demo.setCurrentItem(currentItem);

					} else if (xUp - xDown > 20 && list != null) {
						time = 0;
						// Going back from the first page wraps to the last page. For example, with
						// 4 pages, 0 becomes 3.
						if(currentItem==0){
							currentItem =list.size() - 1;
						}else{
							currentItem = (currentItem - 1) % list.size();
						}
						gallery_Demo.setCurrentItem(currentItem);

					} else {
						// A move of 20 px or less either way counts as a tap on the page now
						// shown.
						if(listener!=null){
							listener.SelectorViewCilcked(currentItem);
						}
						
					}

				}
				// Returning true consumes every event, so the ViewPager's own touch handling does
				// not run and paging happens only through the code above.
				return true;
			}
		});
		
		//底部比例图标
		banner_iv = banner_view.banner_iv;

	}

	/**
	 * 显示数据
	 * @param listGet
	 */
	public void getInformation(List<Banner_Model> listGet) {
		
		if (listGet != null && listGet.size() > 0) {
			// The page count is the smaller of the model count and six. For example, 8 models give
			// 6 pages.
			for (int i = 0; i < Math.min(listGet.size(), listBack.size()); i++) {
				Banner_view_item banner_view_item = new Banner_view_item(
						context, MyApplication.pro);
				LinearLayout item_back = banner_view_item.banner_view_back;
				ImageView item_iv = banner_view_item.banner_view_iv;
				TextView item_tv = banner_view_item.banner_view_tv;
				item_back.setBackgroundResource(listBack.get(i));
				// imghome is loaded as an image source by FinalBitmap, and the load_null
				// placeholder set in init shows until it arrives.
				finalBitmap.display(item_iv, listGet.get(i).getImghome());
				item_tv.setText(listGet.get(i).getTitle());
				list.add(banner_view_item);
			}
			adapter = new Banner_Adapter(list);
			gallery_Demo.setAdapter(adapter);
			// Set here for page 0 because the page-change listener is not relied on for the first
			// page shown.
			banner_iv.setImageResource(listBottom.get(0));
			task = new TimerTask() {
				@Override
				public void run() {
					handler.sendEmptyMessage(0);
				}
			};
			// A daemon timer thread. Ticks start after 1 s and repeat every 1 s, so the first
			// automatic change comes after about 5 s.
			timer = new Timer(true);
			timer.schedule(task, 1000, 1000);
		} 
		

	}

	/**
	 * 停止自动滚动的定时器
	 */
	public void stop() {
		// timer is null until getInformation has built pages, so stop is safe to call before that.
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * 页面点击事件监听器
	 */
	public interface OnItemListener {
		/**
		 * position is the currentItem at the time of the tap, counted from 0 in the order of the
		 * list given to getInformation.
		 */
		void SelectorViewCilcked(int position);
	}
	private OnItemListener listener;

	/**
	 * 设置页面点击事件监听器
	 */
	public void setOnItemListener(OnItemListener listener) {
		this.listener = listener;
	}

}
