/*
 * Shows the user's coupons in two tabs, an unused list and a used list, each on its own
 * LoadMoreListView. The title buttons switch tabs by setting the shared `type` field (1 or 2) and
 * reloading with downLoadCoupon, and pull-to-refresh does the same; scrolling to the end calls
 * downLoadMore. Replies reach OnMessageResponse as a MyCardbag_RM whose own type and more fields
 * pick the tab and decide between appending and replacing, then stop that list's indicator.
 * Tapping a row opens MyCardbag_Xiangxi_VC with the coupon and its tab number as extras.
 */
package cn.com.velletix.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Mycardbag;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * One instance is the click, load-more and refresh listener for both lists, so callbacks cannot
 * tell which list fired and rely on `type` instead.
 */
public class MyCardbag_VC extends MyCardbag_BC implements View.OnClickListener,
		LoadMoreListView.IOnLoadMoreListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private Mycardbag mycardbag;
	private MyApplication myApplication;
	private ImageView mycardbag_back;
	private Button myintegral_title_leftbtn;
	private Button myintegral_title_rightbtn;
	private LoadMoreListView mycardbag_noused_listview;
	private LoadMoreListView mycardbag_used_listview;
	private RelativeLayout mycardbag_noused;
	private RelativeLayout mycardbag_used;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		// The screen is built in code from Mycardbag rather than inflated, and the widget fields
		// below are copied out of this object, so it must exist before initContentView and
		// setListViewListener run.
		mycardbag = new Mycardbag(this, MyApplication.pro);
		setContentView(mycardbag);
		initContentView();
		setListViewListener();
	}

	private void initContentView() {
		mycardbag_back = mycardbag.mycardbag_back;
		myintegral_title_leftbtn = mycardbag.myintegral_title_leftbtn;
		myintegral_title_rightbtn = mycardbag.myintegral_title_rightbtn;
		mycardbag_noused_listview = mycardbag.mycardbag_noused_listview;
		mycardbag_used_listview = mycardbag.mycardbag_used_listview;
		mycardbag_noused=mycardbag.mycardbag_noused;
		mycardbag_used=mycardbag.mycardbag_used;
		mycardbag_back.setOnClickListener(this);
		myintegral_title_leftbtn.setOnClickListener(this);
		myintegral_title_rightbtn.setOnClickListener(this);
		
		// The first load starts before the list listeners are attached, using whatever tab `type`
		// holds at this point.
		downLoadCoupon();
		
		mycardbag_noused_listview.setOnLoadMoreListener(this);
		mycardbag_noused_listview.setOnRefreshListener(this);
		mycardbag_used_listview.setOnLoadMoreListener(this);
		mycardbag_used_listview.setOnRefreshListener(this);

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Only the visible tab's list shows the refresh indicator; for a `type` other than 1 or 2
		// no indicator is shown but the reload still runs.
		if (type==1) {
			mycardbag_noused_listview.setRefreshing();
		}else if (type==2) {
			mycardbag_used_listview.setRefreshing();
		}
		downLoadCoupon();
	}

	@Override
	public void OnLoadMore() {
		// Same tab choice as onRefresh, here starting the load-more footer before the next page is
		// requested.
		if (type==1) {
			mycardbag_noused_listview.onLoadMoreStart();
		}else if (type==2) {
			mycardbag_used_listview.onLoadMoreStart();
		}
		downLoadMore();
	}

	@Override
	public void onClick(View v) {
		if (v==mycardbag_back) {
			finish();
		}else if (v==myintegral_title_leftbtn) {
				// `type` is set before downLoadCoupon so the reload targets the tab just made
				// visible; the pressed button turns white on the highlight background and the
				// other reverts to red text.
				type=1;
				myintegral_title_leftbtn.setTextColor(Color.WHITE);
				myintegral_title_leftbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
				myintegral_title_rightbtn.setTextColor(Color.RED);
				myintegral_title_rightbtn.setBackgroundResource(R.drawable.null_back);
				mycardbag_used.setVisibility(View.GONE);
				mycardbag_noused.setVisibility(View.VISIBLE);
				downLoadCoupon();

		}else if (v==myintegral_title_rightbtn) {
				type=2;
				myintegral_title_rightbtn.setTextColor(Color.WHITE);
				myintegral_title_rightbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
				myintegral_title_leftbtn.setTextColor(Color.RED);
				myintegral_title_leftbtn.setBackgroundResource(R.drawable.null_back);
				mycardbag_used.setVisibility(View.VISIBLE);
				mycardbag_noused.setVisibility(View.GONE);
				downLoadCoupon();
			}
	}

	/**
	 * load SUCCESS means success, FAILED shows a failure toast, and any other code is ignored. On
	 * success, more MORE appends a page to the list of the reply's tab and NOMORE replaces that
	 * list with a new adapter.
	 */
	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {
		// The cast assumes every response delivered to this screen is a MyCardbag_RM.
		MyCardbag_RM myCardbag_RM=(MyCardbag_RM) message;
		if (myCardbag_RM.load==MyCardbag_RM.SUCCESS) {
			if (myCardbag_RM.type==1) {
				switch (myCardbag_RM.more) {
				case MyCardbag_RM.MORE:
					use_Not_more=myCardbag_RM.model;
					// The flag passed to onLoadMoreComplete is true when the page is null or empty
					// and false after rows were appended.
					if (use_Not_more!=null&&use_Not_more.size()>0) {
						// Rows are appended in reply order to the list the adapter already wraps,
						// e.g. 10 shown plus a page of 5 gives 15, so a NOMORE reply must have
						// built use_Not and adapter first.
						for (int i = 0; i < use_Not_more.size(); i++) {
							use_Not.add(use_Not_more.get(i));
						}
						adapter.notifyDataSetChanged();
						mycardbag_noused_listview.onLoadMoreComplete(false);
					}else {
						mycardbag_noused_listview.onLoadMoreComplete(true);
					}
					break;
				case MyCardbag_RM.NOMORE:
					// The adapter wraps the reply's list itself, and the cast requires model to be
					// an ArrayList.
					use_Not=myCardbag_RM.model;
					// Each tab has its own adapter, rebuilt on every refresh.
					adapter=new MyCardbag_Adapter(MyCardbag_VC.this, myCardbag_RM.type, (ArrayList<MyCardbag_Model>) use_Not);
					mycardbag_noused_listview.setAdapter(adapter);
					mycardbag_noused_listview.onRefreshComplete();
					break;
				}
			}else if (myCardbag_RM.type==2) {
				switch (myCardbag_RM.more) {
				case MyCardbag_RM.MORE:
					use_Already_more=myCardbag_RM.model;
					if (use_Already_more!=null&&use_Already_more.size()>0) {
						for (int i = 0; i < use_Already_more.size(); i++) {
							use_Already.add(use_Already_more.get(i));
						}
						adapter_used.notifyDataSetChanged();
						mycardbag_used_listview.onLoadMoreComplete(false);
					}else {
						mycardbag_used_listview.onLoadMoreComplete(true);
					}
					break;
				case MyCardbag_RM.NOMORE:
					use_Already=myCardbag_RM.model;
					adapter_used=new MyCardbag_Adapter(MyCardbag_VC.this, myCardbag_RM.type, (ArrayList<MyCardbag_Model>) use_Already);
					mycardbag_used_listview.setAdapter(adapter_used);
					mycardbag_used_listview.onRefreshComplete();
					break;
				}
			}
		}else if (myCardbag_RM.load==MyCardbag_RM.FAILED) {
			Toast.makeText(this, "获取数据失败！", Toast.LENGTH_SHORT).show();
			// On failure the indicator matching the request kind is stopped so the list does not
			// stay busy; type 1 picks the unused list and any other value the used list.
			if (myCardbag_RM.more==MyCardbag_RM.MORE) {
				(myCardbag_RM.type == 1 ? mycardbag_noused_listview : mycardbag_used_listview).onLoadMoreComplete(false);
			}else {
				(myCardbag_RM.type == 1 ? mycardbag_noused_listview : mycardbag_used_listview).onRefreshComplete();
			}
		}	
	}

	private void setListViewListener(){
		mycardbag_noused_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent=new Intent(MyCardbag_VC.this,MyCardbag_Xiangxi_VC.class);
				// The clicked position is one higher than the data index, so row position 1 opens
				// use_Not.get(0); the string "1" tells the detail screen which extra key to read.
				intent.putExtra("Coupon_model_not", use_Not.get(arg2-1));
				intent.putExtra("type", "1");
				startActivity(intent);
			}
		});
		mycardbag_used_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent(MyCardbag_VC.this,MyCardbag_Xiangxi_VC.class);
				intent.putExtra("Coupon_model_already", use_Already.get(position-1));
				intent.putExtra("type", "2");
				startActivity(intent);
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Analytics session tracking needs onResume and onPause to be called in pairs.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
