/*
 * Screen with two tabs, joined events and favorited events, each a LoadMoreListView with
 * pull-to-refresh and load-more. The shared type field picks the active tab. onResume, tab clicks
 * and pull-to-refresh call LoadActivity for that tab, and load-more calls LoadActivityMore.
 * Replies reach OnMessageResponse: a first page replaces the list and gets a new adapter, an extra
 * page is appended to the existing list, and then the refresh or load-more state is ended. Tapping
 * a row opens Events_Detail_VC with that event's tId.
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
import cn.com.velletix.broadcast.Events_Detail_VC;
import cn.com.velletix.view.Myactivity;

import com.handmark.pulltorefresh.library.LoadMoreListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyActivity_VC extends MyActivity_BC implements View.OnClickListener, LoadMoreListView.IOnLoadMoreListener, PullToRefreshBase.OnRefreshListener<ListView> {
	// 控件实例化对象
	private Myactivity myactivity;
	// 标题栏
	private ImageView myactivity_back;
	private Button myactivity_title_leftbtn;
	private Button myactivity_title_rightbtn;
	// 页面切换
	private RelativeLayout myactivity_myjoin;
	private RelativeLayout myactivity_mycollect;
	private LoadMoreListView myactivity_myjoin_listview;
	private LoadMoreListView myactivity_mycollect_listview;
	// 适配器
	private MyActivity_Adapter adapter;
	private MyActivity_Adapter adapter_interest;
	private MyApplication myApplication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		myactivity = new Myactivity(this, MyApplication.pro);
		setContentView(myactivity);
		myactivity_back = myactivity.myactivity_back;
		myactivity_title_leftbtn = myactivity.myactivity_title_leftbtn;
		myactivity_title_rightbtn = myactivity.myactivity_title_rightbtn;
		myactivity_myjoin = myactivity.myactivity_myjoin;
		myactivity_mycollect = myactivity.myactivity_mycollect;
		myactivity_myjoin_listview = myactivity.myactivity_myjoin_listview;
		myactivity_mycollect_listview = myactivity.myactivity_mycollect_listview;
		// 设置监听
		myactivity_back.setOnClickListener(this);
		myactivity_title_leftbtn.setOnClickListener(this);
		myactivity_title_rightbtn.setOnClickListener(this);
		// Both lists share these listeners, so the current type, not the view that fired, decides
		// which list a request serves.
		myactivity_myjoin_listview.setOnLoadMoreListener(this);
		myactivity_myjoin_listview.setOnRefreshListener(this);
		myactivity_mycollect_listview.setOnLoadMoreListener(this);
		myactivity_mycollect_listview.setOnRefreshListener(this);
		myactivity_myjoin_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(MyActivity_VC.this, Events_Detail_VC.class);
				// The list position is reduced by one, so position 1 maps to the first model item.
				intent.putExtra("tId", model.get(arg2 - 1).getTid());
				startActivity(intent);
			}
		});
		myactivity_mycollect_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(MyActivity_VC.this, Events_Detail_VC.class);
				intent.putExtra("tId", model_interest.get(arg2 - 1).getTid());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Shows the refreshing state on the active tab's list before reloading page 1.
		if (type == 1) {
			myactivity_myjoin_listview.setRefreshing();
		} else if (type == 2) {
			myactivity_mycollect_listview.setRefreshing();
		}
		LoadActivity();
	}

	@Override
	public void OnLoadMore() {
		if (type == 1) {
			myactivity_myjoin_listview.onLoadMoreStart();
		} else if (type == 2) {
			myactivity_mycollect_listview.onLoadMoreStart();
		}
		LoadActivityMore();
	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage Msg) {
		MyActivity_RM myActivity_RM = (MyActivity_RM) Msg;
		// Dispatches on load, then type, then more, to update the matching list.
		if (myActivity_RM.load == MyActivity_RM.SUCCESS) {
			if (myActivity_RM.type == MyActivity_RM.JOIN) {
				switch (myActivity_RM.more) {
				case MyActivity_RM.MORE:
					model_more = myActivity_RM.model;
					// A null or empty extra page ends load-more with true. Otherwise items are
					// appended to the list the adapter already holds, so notifyDataSetChanged
					// shows them.
					if (model_more != null && model_more.size() > 0) {
						for (int i = 0; i < model_more.size(); i++) {
							model.add(model_more.get(i));
						}
						// adapter is only created by a first-page reply, so an extra page needs
						// one to have arrived before it.
						adapter.notifyDataSetChanged();
						myactivity_myjoin_listview.onLoadMoreComplete(false);
					} else {
						myactivity_myjoin_listview.onLoadMoreComplete(true);
					}
					break;
				case MyActivity_RM.NOMORE:
					// A first page replaces both the list and the adapter; the cast needs the
					// parser to return an ArrayList.
					model = myActivity_RM.model;
					adapter = new MyActivity_Adapter(this, (ArrayList<?>) model, type);
					myactivity_myjoin_listview.setAdapter(adapter);
					myactivity_myjoin_listview.onRefreshComplete();
					break;
				default:
					break;
				}
			} else if (myActivity_RM.type == MyActivity_RM.INTEREST) {
				switch (myActivity_RM.more) {
				case MyActivity_RM.MORE:
					model_interest_more = myActivity_RM.model;
					if (model_interest_more != null && model_interest_more.size() > 0) {
						for (int i = 0; i < model_interest_more.size(); i++) {
							model_interest.add(model_interest_more.get(i));
						}
						// adapter_interest is only created by a first-page favorites reply, so an
						// extra page needs one to have arrived before it.
						adapter_interest.notifyDataSetChanged();
						myactivity_mycollect_listview.onLoadMoreComplete(false);
					} else {
						myactivity_mycollect_listview.onLoadMoreComplete(true);
					}
					break;
				case MyActivity_RM.NOMORE:
					model_interest = myActivity_RM.model;
					adapter_interest = new MyActivity_Adapter(this, (ArrayList<?>) model_interest, type);
					myactivity_mycollect_listview.setAdapter(adapter_interest);
					myactivity_mycollect_listview.onRefreshComplete();
					break;
				default:
					break;
				}
			}
		} else if (myActivity_RM.load == MyActivity_RM.FAILED) {
			// On failure, the list for the reply's type ends its refresh state, and also its
			// load-more state when the failed request was an extra page.
			Toast.makeText(this, "获取数据失败！", Toast.LENGTH_SHORT).show();
			(myActivity_RM.type == MyActivity_RM.JOIN ? myactivity_myjoin_listview : myactivity_mycollect_listview).onRefreshComplete();
			if (myActivity_RM.more == MyActivity_RM.MORE) {
				(myActivity_RM.type == MyActivity_RM.JOIN ? myactivity_myjoin_listview : myactivity_mycollect_listview).onLoadMoreComplete(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == myactivity_back) {
			finish();
		} else if (v == myactivity_title_leftbtn) {
			// type is set before LoadActivity so the request uses the joined-events action. This
			// tab's list is shown and the two buttons swap colors and backgrounds.
			type = 1;
			myactivity_myjoin.setVisibility(View.VISIBLE);
			myactivity_mycollect.setVisibility(View.GONE);
			myactivity_title_leftbtn.setTextColor(Color.WHITE);
			myactivity_title_leftbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			myactivity_title_rightbtn.setTextColor(Color.RED);
			myactivity_title_rightbtn.setBackgroundResource(R.drawable.null_back);
			LoadActivity();
		} else if (v == myactivity_title_rightbtn) {
			// Mirror of the left button, for favorited events.
			type = 2;
			myactivity_myjoin.setVisibility(View.GONE);
			myactivity_mycollect.setVisibility(View.VISIBLE);
			myactivity_title_rightbtn.setTextColor(Color.WHITE);
			myactivity_title_rightbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			myactivity_title_leftbtn.setTextColor(Color.RED);
			myactivity_title_leftbtn.setBackgroundResource(R.drawable.null_back);
			LoadActivity();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Reloads page 1 of the active tab each time the screen returns to the foreground,
		// including the first show after onCreate.
		LoadActivity();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
