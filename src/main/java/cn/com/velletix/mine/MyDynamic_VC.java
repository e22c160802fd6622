/*
 * Shows two tabbed lists for the current user, the user's topics and the user's comments, each
 * with pull-to-refresh and load-more. The inherited type field picks the active tab (1 for topics,
 * 2 for comments), and onClick, onRefresh, OnLoadMore and OnMessageResponse all branch on it.
 * Reloads go through the inherited download methods. OnMessageResponse takes MyDynamic_RM or
 * MyCardbag_Comment_RM messages, and their more flag decides whether the tab's list is rebuilt or
 * extended. Tapping a topic row opens its detail screen by tid.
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
import cn.com.velletix.flatroof.Flatroof_Xiangxi_VC;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Mydynamic;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyDynamic_VC extends MyDynamic_BC implements LoadMoreListView.IOnLoadMoreListener,
		PullToRefreshBase.OnRefreshListener<ListView> {
	/**
	 * 我的动态界面
	 */
	private Mydynamic mydynamic;

	/**
	 * 返回键
	 */
	private ImageView mydynamic_back;

	/**
	 * 我的动态按钮
	 */
	private Button mydynamic_title_leftbtn;

	/**
	 * 我的点评
	 */
	private Button mydynamic_title_rightbtn;

	/**
	 * 我的动态列表
	 */
	private LoadMoreListView mydynamic_listview;

	/**
	 * 我的点评列表
	 */
	private LoadMoreListView mydynamic_mycomment_listview;

	/**
	 * 保存应用程序全局性数据
	 */
	private MyApplication myApplication;

	/**
	 * 我的动态布局
	 */
	private RelativeLayout mydynamic_mydynamic;

	/**
	 * 我的点评布局
	 */
	private RelativeLayout mydynamic_mycomment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		// The screen is a view built in code from the shared MyApplication.pro value. Its public
		// widget fields are copied out in initContentView, so the view must exist before that
		// call.
		mydynamic = new Mydynamic(MyDynamic_VC.this, MyApplication.pro);
		setContentView(mydynamic);
		initContentView();
		// Item clicks are wired only on the topic list; comment rows get no click handler.
		setListViewListener();
	}

	private void initContentView() {
		mydynamic_back = mydynamic.mydynamic_back;
		mydynamic_title_leftbtn = mydynamic.mydynamic_title_leftbtn;
		mydynamic_title_rightbtn = mydynamic.mydynamic_title_rightbtn;
		mydynamic_listview = mydynamic.mydynamic_listview;
		mydynamic_mycomment_listview = mydynamic.mydynamic_mycomment_listview;
		mydynamic_mydynamic = mydynamic.mydynamic_mydynamic;
		mydynamic_mycomment = mydynamic.mydynamic_mycomment;
		mydynamic_back.setOnClickListener(this);
		mydynamic_title_leftbtn.setOnClickListener(this);
		mydynamic_title_rightbtn.setOnClickListener(this);
		downLoadMyDynamic();
		mydynamic_listview.setOnLoadMoreListener(this);
		mydynamic_listview.setOnRefreshListener(this);
		mydynamic_mycomment_listview.setOnLoadMoreListener(this);
		mydynamic_mycomment_listview.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Only the visible tab reloads; a type other than 1 or 2 makes pull-to-refresh do nothing.
		if (type == 1) {
			mydynamic_listview.setRefreshing();
			downLoadMyDynamic();
		} else if (type == 2) {
			mydynamic_mycomment_listview.setRefreshing();
			downLoadComment();
		}
	}

	@Override
	public void OnLoadMore() {
		// Load-more follows the same tab rule as refresh and marks the list as loading before the
		// request.
		if (type == 1) {
			mydynamic_listview.onLoadMoreStart();
			downLoadMoreMyDynamic();
		} else if (type == 2) {
			mydynamic_mycomment_listview.onLoadMoreStart();
			downLoadMoreComment();
		}
	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {
		if (type == 1) {
			boolean result = false;
			MyDynamic_RM myDynamic_RM = null;
			// If the cast fails, for example when a comment message arrives while the topic tab is
			// shown, the ClassCastException is caught and leaves result false, so the message is
			// ignored.
			try {
				myDynamic_RM = (MyDynamic_RM) message;
				result = true;
			} catch (Exception e) {
				result = false;
			}
			if (result) {
				if (myDynamic_RM.load == MyDynamic_RM.SUCCESS) {
					switch (myDynamic_RM.more) {
					case MyDynamic_RM.NOMORE:
						// For a first-batch result, the list replaces the inherited model and a
						// new adapter is built; the cast requires the parsed list to be an
						// ArrayList. A null list leaves the old adapter and the refresh state as
						// they were.
						model = myDynamic_RM.model;
						if (model != null) {
							adapter_mydynamic = new MyDynamic_Adapter(
									MyDynamic_VC.this,
									(ArrayList<MyDynamic_Model>) model);
							mydynamic_listview.setAdapter(adapter_mydynamic);
							mydynamic_listview.onRefreshComplete();
						}

						break;
					case MyDynamic_RM.MORE:
						more = myDynamic_RM.model;
						if (more != null && more.size() > 0) {
							for (int i = 0; i < more.size(); i++) {
								// Items are appended to the list from the last first-batch result,
								// which the adapter already wraps, so notifyDataSetChanged shows
								// them. For example, 20 loaded plus a batch of 10 gives 30 rows.
								model.add(more.get(i));
							}
							adapter_mydynamic.notifyDataSetChanged();
							mydynamic_listview.onLoadMoreComplete(false);
						} else {
							// An empty or null batch passes true, which ends load-more for this
							// list.
							mydynamic_listview.onLoadMoreComplete(true);
						}
						break;
					}
				} else if (myDynamic_RM.load == MyDynamic_RM.FAILD) {
					Toast.makeText(MyDynamic_VC.this, "加载数据失败",
							Toast.LENGTH_SHORT).show();
					// On failure both the refresh and load-more indicators are reset, since this
					// branch does not check which one was running.
					mydynamic_listview.onRefreshComplete();
					mydynamic_listview.onLoadMoreComplete(false);
				}
			}
		} else if (type == 2) {
			boolean result = false;
			MyCardbag_Comment_RM myCardbag_Comment_RM = null;
			try {
				myCardbag_Comment_RM = (MyCardbag_Comment_RM) message;
				result = true;
			} catch (Exception e) {
				result = false;
			}
			if (result) {
				if (myCardbag_Comment_RM.load == MyCardbag_Comment_RM.SUCCESS) {
					switch (myCardbag_Comment_RM.more) {
					case MyCardbag_Comment_RM.NOMORE:
						// The comment tab mirrors the topic tab: a first batch replaces
						// comment_model and its adapter, and a later batch is appended to it.
						comment_model = myCardbag_Comment_RM.model;
						if (comment_model != null) {
							adapter_comment = new MyDynamic_Comment_Adapter(
									MyDynamic_VC.this, comment_model);
							mydynamic_mycomment_listview
									.setAdapter(adapter_comment);
							mydynamic_mycomment_listview.onRefreshComplete();
						}

						break;
					case MyCardbag_Comment_RM.MORE:
						comment_more = myCardbag_Comment_RM.model;
						if (comment_more != null && comment_more.size() > 0) {
							for (int i = 0; i < comment_more.size(); i++) {
								comment_model.add(comment_more.get(i));
							}
							adapter_comment.notifyDataSetChanged();
							mydynamic_mycomment_listview
									.onLoadMoreComplete(false);
						} else {
							mydynamic_mycomment_listview.onLoadMoreComplete(true);
						}
						break;
					}
				} else if (myCardbag_Comment_RM.load == MyCardbag_Comment_RM.FAILD) {
					Toast.makeText(MyDynamic_VC.this, "加载数据失败",
							Toast.LENGTH_SHORT).show();
					mydynamic_mycomment_listview.onRefreshComplete();
					mydynamic_mycomment_listview.onLoadMoreComplete(false);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab press sets type, swaps which layout is visible, swaps the white/red text and
		// background drawables of the two buttons, and reloads that tab from its first batch.
		if (v == mydynamic_back) {
			finish();
		} else if (v == mydynamic_title_leftbtn) {
			type = 1;
			mydynamic_mydynamic.setVisibility(View.VISIBLE);
			mydynamic_mycomment.setVisibility(View.GONE);
			mydynamic_title_leftbtn.setTextColor(Color.WHITE);
			mydynamic_title_leftbtn
					.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			mydynamic_title_rightbtn.setTextColor(Color.RED);
			mydynamic_title_rightbtn
					.setBackgroundResource(R.drawable.null_back);
			downLoadMyDynamic();
		} else if (v == mydynamic_title_rightbtn) {
			type = 2;
			mydynamic_mydynamic.setVisibility(View.GONE);
			mydynamic_mycomment.setVisibility(View.VISIBLE);
			mydynamic_title_rightbtn.setTextColor(Color.WHITE);
			mydynamic_title_rightbtn
					.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			mydynamic_title_leftbtn.setTextColor(Color.RED);
			mydynamic_title_leftbtn.setBackgroundResource(R.drawable.null_back);
			downLoadComment();
		}
	}

	/**
	 * 适配器点击监听
	 */
	private void setListViewListener() {
		mydynamic_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent;
				intent = new Intent(MyDynamic_VC.this,
						Flatroof_Xiangxi_VC.class);
				// List positions are offset by one from model indexes, so position 1 opens model
				// item 0. That topic's tid goes to the detail screen as an extra.
				intent.putExtra("tid", model.get(position - 1).getTid());
				startActivity(intent);
			}

		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng analytics session tracking; this call must stay paired with the one in onPause.
		MobclickAgent.onResume(MyDynamic_VC.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(MyDynamic_VC.this);
	}

}
