/*
 * Credit screen activity built on MyIntegral_BC; it builds its layout in code, shows the user's
 * money once the profile arrives, and lists the credit log with pull-to-refresh and load-more. Two
 * title buttons switch between the log panel and a panel with the coin rules, which are fetched
 * the first time that panel opens. Every model reply arrives in OnMessageResponse, which routes on
 * load, type and more. A first page replaces the list and its adapter, and a following page is
 * appended. A coin reply fills its text view, and a failure ends the list's refresh and load-more
 * states.
 */
package cn.com.velletix.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Myintegral;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyIntegral_VC extends MyIntegral_BC implements
		LoadMoreListView.IOnLoadMoreListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private ImageView myintegral_back;
	private Button myintegral_title_leftbtn;
	private Button myintegral_title_rightbtn;
	private RelativeLayout myintegral_account_book;
	private RelativeLayout myintegral_getcount;
	private TextView myintegral_account_getcoin_tv;
	private TextView myintegral_total_tv;
	private LoadMoreListView myintegral_listview;
	private MyIntergral_Adapter myIntergral_Apapter;
	private String myintegral_account_getcoin_content;
	private Dialog_View myintegral_progress;
	private MyApplication myApplication;
	private Myintegral myintegral;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs first, so the model listener is registered and the profile request started; the
		// handler that receives the profile is set afterwards in init.
		super.onCreate(savedInstanceState);

		myApplication = (MyApplication) getApplication();

		myintegral = new Myintegral(this, MyApplication.pro);
		setContentView(myintegral);

		init();
		// Loads page 1 of the credit log; its reply creates the list adapter.
		getLoadMyIntegral();

	}

	private void init() {
		// The base controller sends message 0 once user_Info_Model is filled, and its money value
		// is shown as the total.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					money = user_Info_Model.getMoney();
					myintegral_total_tv.setText(money);
				}
			}
		};

		myintegral_back = myintegral.myintegral_back;
		myintegral_title_leftbtn = myintegral.myintegral_title_leftbtn;
		myintegral_title_rightbtn = myintegral.myintegral_title_rightbtn;
		myintegral_account_book = myintegral.myintegral_account_book;
		myintegral_getcount = myintegral.myintegral_getcount;
		myintegral_account_getcoin_tv = myintegral.myintegral_account_getcoin_tv;
		myintegral_total_tv = myintegral.myintegral_total_tv;
		myintegral_listview = myintegral.myintegral_listview;
		myintegral_progress = myintegral.myintegral_progress;

		myintegral_back.setOnClickListener(this);
		myintegral_title_leftbtn.setOnClickListener(this);
		myintegral_title_rightbtn.setOnClickListener(this);
		myintegral_listview.setOnLoadMoreListener(this);
		myintegral_listview.setOnRefreshListener(this);
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		myintegral_listview.setRefreshing();
		// Pulling down reloads from page 1, and the reply replaces the whole list.
		getLoadMyIntegral();

	}
	@Override
	public void OnLoadMore() {
		myintegral_listview.onLoadMoreStart();
		getLoadMyIntegralMore();

	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {
		MyIntegral_RM myIntegral_RM = (MyIntegral_RM) message;
		if (myIntegral_RM.load == MyIntegral_RM.SUCCESS) {
			if (myIntegral_RM.type == MyIntegral_RM.MYINTEGRAL) {
				switch (myIntegral_RM.more) {
				case MyIntegral_RM.MORE:
					// Appending needs myIntegral_Models and the adapter that an earlier first-page
					// success created.
					myIntegral_Models_More = myIntegral_RM.model;
					if (myIntegral_Models_More != null
							&& myIntegral_Models_More.size() > 0) {
						for (int j = 0; j < myIntegral_Models_More.size(); j++) {
							myIntegral_Models
									.add(myIntegral_Models_More.get(j));
						}
						myIntergral_Apapter.notifyDataSetChanged();
						myintegral_listview.onLoadMoreComplete(false);
					} else {
						// A page that is empty or missing passes true here, while a page with rows
						// passes false.
						myintegral_listview.onLoadMoreComplete(true);
					}

					break;
				case MyIntegral_RM.NOMORE:
					myIntegral_Models = myIntegral_RM.model;
					// The cast holds because the parser always builds an ArrayList.
					myIntergral_Apapter = new MyIntergral_Adapter(this,
							(ArrayList<MyIntegral_Model>) myIntegral_Models);
					myintegral_listview.setAdapter(myIntergral_Apapter);
					myintegral_listview.onRefreshComplete();
					break;
				}
			} else if (myIntegral_RM.type == MyIntegral_RM.COIN) {
				result = myIntegral_RM.result;
				// Cached so that reopening the coin panel does not request the rules again.
				myintegral_account_getcoin_content = result;
				myintegral_account_getcoin_tv.setText(result);
				myintegral_progress.setGone();
			}
		} else if (myIntegral_RM.load == MyIntegral_RM.FAILED) {
			// This branch does not look at type or more. Whatever request failed, it ends both
			// list states and hides the progress view.
			Toast.makeText(this, "获取数据失败！", Toast.LENGTH_SHORT).show();
			myintegral_listview.onRefreshComplete();
			myintegral_listview.onLoadMoreComplete(false);
			myintegral_progress.setGone();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == myintegral_back) {
			MyIntegral_VC.this.finish();
		} else if (v == myintegral_title_leftbtn) {
			myintegral_title_leftbtn.setTextColor(Color.WHITE);
			myintegral_title_leftbtn
					.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			myintegral_title_rightbtn.setTextColor(Color.RED);
			myintegral_title_rightbtn
					.setBackgroundResource(R.drawable.null_back);
			myintegral_account_book.setVisibility(View.VISIBLE);
			myintegral_getcount.setVisibility(View.GONE);
		} else if (v == myintegral_title_rightbtn) {
			myintegral_title_rightbtn.setTextColor(Color.WHITE);
			myintegral_title_rightbtn
					.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			myintegral_title_leftbtn.setTextColor(Color.RED);
			myintegral_title_leftbtn
					.setBackgroundResource(R.drawable.null_back);
			myintegral_account_book.setVisibility(View.GONE);
			myintegral_getcount.setVisibility(View.VISIBLE);
			// Fetches only while no rule text is cached, so after a failed fetch the next tap
			// tries again.
			if (myintegral_account_getcoin_content == null
					|| myintegral_account_getcoin_content.equals("")) {
				getLoadCoin();
				myintegral_progress.setVisible();
			}
		}

	}
	@Override
	public void onResume() {
		super.onResume();
		// Reports resume and pause to the Umeng analytics agent for session tracking.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
	}
}
