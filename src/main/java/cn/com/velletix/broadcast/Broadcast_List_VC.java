/*
 * Screen with two switchable lists, events and news, for the type and title passed in the Intent.
 * onCreate runs the base class first, so type, title and the model are ready; init then wires the
 * views and loads events. The title buttons switch which list is visible and load a list the first
 * time it is shown. Pull-to-refresh and load-more act on whichever list is visible. Every model
 * reply comes back through OnMessageResponse, which replaces a list on refresh and appends to it
 * on load more.
 */
package cn.com.velletix.broadcast;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.view.Broadcastingstation_activitylist;

import com.handmark.pulltorefresh.library.LoadMoreListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class Broadcast_List_VC extends Broadcast_List_BC implements
		PullToRefreshBase.OnRefreshListener<ListView>, LoadMoreListView.IOnLoadMoreListener {
	private Broadcastingstation_activitylist broadcastingstation_activitylist;
	private ImageView activitylist_back;
	private Button activitylist_title_leftbtn,activitylist_title_rightbtn;
	private LoadMoreListView events_listview,infor_listview;
	private Events_Adapter events_adapter;
	/**
	 * These stay null until a refresh succeeds; onClick uses null to decide whether a tab still
	 * needs its first load.
	 */
	private List<Events_Model> events_list,events_list_more;
	private List<Infor_Model> infor_list,infor_list_more;
	private Infor_Adapter infor_adapter;
	private MyApplication myApplication;
	private Dialog_View activitylist_progressbar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * 实例化application
		 */
		myApplication = (MyApplication) getApplication();
		broadcastingstation_activitylist = new Broadcastingstation_activitylist(this,MyApplication.pro);
		setContentView(broadcastingstation_activitylist);
		init();
	}

	private void init() {
		activitylist_back = broadcastingstation_activitylist.activitylist_back;
		activitylist_title_leftbtn = broadcastingstation_activitylist.activitylist_title_leftbtn;
		activitylist_title_rightbtn = broadcastingstation_activitylist.activitylist_title_rightbtn;
		events_listview = broadcastingstation_activitylist.activitylist_act_listview;
		infor_listview = broadcastingstation_activitylist.activitylist_info_listview;
		activitylist_progressbar = broadcastingstation_activitylist.activitylist_progressbar;

		// 设置文字
		activitylist_title_leftbtn.setText(title + "活动");
		activitylist_title_rightbtn.setText(title + "资讯");

		// 设置监听器
		activitylist_back.setOnClickListener(this);
		activitylist_title_leftbtn.setOnClickListener(this);
		activitylist_title_rightbtn.setOnClickListener(this);
		events_listview.setOnLoadMoreListener(this);
		events_listview.setOnRefreshListener(this);
		
		infor_listview.setOnLoadMoreListener(this);
		infor_listview.setOnRefreshListener(this);

		events_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(Broadcast_List_VC.this,Events_Detail_VC.class);
				// The click position is one ahead of the list index, so position 1 opens
				// events_list.get(0).
				intent.putExtra("tId", events_list.get(arg2-1).getTid());
				startActivity(intent);
			}
		});
		infor_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(Broadcast_List_VC.this,Infor_Detail.class);
				intent.putExtra("tId", infor_list.get(arg2-1).getTid());
				startActivity(intent);
			}
		});
		
		// Events is the starting tab, so only it is fetched now; news waits until the right button
		// is pressed.
		activitylist_progressbar.setVisible();
		getEvent();
	}

	@Override
	public void onClick(View arg0) {
		if (arg0 == activitylist_back) {
			finish();
		} else if (arg0 == activitylist_title_leftbtn) {
			events_listview.setVisibility(View.VISIBLE);
			infor_listview.setVisibility(View.GONE);
			activitylist_title_leftbtn.setTextColor(Color.WHITE);
			activitylist_title_leftbtn
					.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			activitylist_title_rightbtn.setTextColor(Color.RED);
			activitylist_title_rightbtn
					.setBackgroundResource(R.drawable.null_back);
			// Only the first switch to a tab loads it; later switches show the data already held,
			// and pull-to-refresh reloads it.
			if(events_list == null){
				activitylist_progressbar.setVisible();
				getEvent();
			}
			
		} else if (arg0 == activitylist_title_rightbtn) {
			events_listview.setVisibility(View.GONE);
			infor_listview.setVisibility(View.VISIBLE);
			activitylist_title_rightbtn.setTextColor(Color.WHITE);
			activitylist_title_rightbtn
					.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			activitylist_title_leftbtn.setTextColor(Color.RED);
			activitylist_title_leftbtn
					.setBackgroundResource(R.drawable.null_back);
			if(infor_list == null){
				activitylist_progressbar.setVisible();
				getInfor();
			}
		}
	}

	/**
	 * 当响应回来时，在VC中完成相应操作
	 * 
	 *            RALVAZOBaseResponseMessage类型的对象
	 */
	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage msg) {
		// Only Broadcast_List_RM is expected here; its three int fields select one of eight
		// branches. For example, EVENT, LOADMORE, FAILED only calls onLoadMoreComplete(true).
		Broadcast_List_RM noti = (Broadcast_List_RM) msg;
		//判断返回的是event还是infor,event=1,infor=2
		if(noti.EveOrInfo == Broadcast_List_RM.EVENT){
			//判断返回的是刷新结果还是加载更多结果，刷新=1，加载更多=2
			if(noti.RefrOrMore == Broadcast_List_RM.REFRESHING){
				//判断返回是成功(1)还是失败(2)，如果成功则刷新控件
				if(noti.SucOrFail == Broadcast_List_RM.SUCCESS){
					// A refresh replaces the whole list and builds a new adapter, which drops any
					// pages added by load more.
					events_list = noti.event_list;
					events_adapter = new Events_Adapter(this, events_list);
					events_listview.setAdapter(events_adapter);
					activitylist_progressbar.setGone();
					events_listview.onRefreshComplete();
				}else if(noti.SucOrFail == Broadcast_List_RM.FAILED){
					activitylist_progressbar.setGone();
					Toast.makeText(this, "数据加载失败，请重新加载", Toast.LENGTH_SHORT).show();
					events_listview.onRefreshComplete();
				}
			}else if(noti.RefrOrMore == Broadcast_List_RM.LOADMORE){
				//判断返回是成功(1)还是失败(2)，如果成功则刷新控件
				if(noti.SucOrFail == Broadcast_List_RM.SUCCESS){
					events_list_more = noti.event_list;
					// Items are appended to events_list itself, the list the adapter holds, so
					// that list must be mutable; true goes to onLoadMoreComplete whenever nothing
					// was appended.
					if(events_list_more != null
							&&events_list_more.size() > 0){
						for(int i =0;i<events_list_more.size();i++){
							events_list.add( events_list_more.get(i));
						}
						events_listview.onLoadMoreComplete(false);
					}else{
						events_listview.onLoadMoreComplete(true);
					}
					// The adapter exists here because OnLoadMore only requests more when
					// events_list is non-empty, and that list is only set together with a new
					// adapter when a refresh succeeds.
					events_adapter.notifyDataSetChanged();
				}else if(noti.SucOrFail == Broadcast_List_RM.FAILED){
					// A failed load more leaves the list untouched and, unlike a failed refresh,
					// shows no message.
					events_listview.onLoadMoreComplete(true);
				}
			}
		}else if(noti.EveOrInfo == Broadcast_List_RM.INFOR){
			//判断返回的是刷新结果还是加载更多结果，刷新=1，加载更多=2
			if(noti.RefrOrMore == Broadcast_List_RM.REFRESHING){
				//判断返回是成功(1)还是失败(2)，如果成功则刷新控件
				if(noti.SucOrFail == Broadcast_List_RM.SUCCESS){
					// Same handling as for events, applied to the news list and its adapter.
					infor_list = noti.infor_list;
					infor_adapter = new Infor_Adapter(this, infor_list);
					infor_listview.setAdapter(infor_adapter);
					activitylist_progressbar.setGone();
					infor_listview.onRefreshComplete();
				}else if(noti.SucOrFail == Broadcast_List_RM.FAILED){
					activitylist_progressbar.setGone();
					Toast.makeText(this, "数据加载失败，请重新加载", Toast.LENGTH_SHORT).show();
					infor_listview.onRefreshComplete();
				}
			}else if(noti.RefrOrMore == Broadcast_List_RM.LOADMORE){
				//判断返回是成功(1)还是失败(2)，如果成功则刷新控件
				if(noti.SucOrFail == Broadcast_List_RM.SUCCESS){
					infor_list_more = noti.infor_list;
					if(infor_list_more != null
							&&infor_list_more.size() > 0){
						for(int i =0;i<infor_list_more.size();i++){
							infor_list.add( infor_list_more.get(i));
						}
						infor_listview.onLoadMoreComplete(false);
					}else{
						infor_listview.onLoadMoreComplete(true);
					}
					infor_adapter.notifyDataSetChanged();
				}else if(noti.SucOrFail == Broadcast_List_RM.FAILED){
					infor_listview.onLoadMoreComplete(true);
				}
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The visible list decides what is reloaded; when events is hidden, news is refreshed.
		if(events_listview.getVisibility() == View.VISIBLE){
			getEvent();
		}else{
			getInfor();
		}
	}

	@Override
	public void OnLoadMore() {
		if(events_listview.getVisibility() == View.VISIBLE){
			// The tid of the last loaded item is the paging cursor; a list ending in tid 57
			// requests more with lastid 57.
			if(events_list != null
					&&events_list.size()>0){
				//这里需要调用获得更多的接口		
				getEvent_More(events_list.get(events_list.size()-1).getTid());
			}else{
				// With nothing loaded there is no cursor, so load more ends at once without a
				// request.
				events_listview.onLoadMoreComplete(true);
			}
		}else{
			if(infor_list != null
					&&infor_list.size()>0){
				//这里需要调用获得更多的接口		
				getInfor_More(infor_list.get(infor_list.size()-1).getTid());
			}else{
				infor_listview.onLoadMoreComplete(true);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// 在onResume()函数中调用此函数以获取正确的在工作时间 更多本内容参考文档中  友盟数据统计
		MobclickAgent.onResume(this);
	};

	// 在onPause()函数中调用
	@Override
	public void onPause() {
		super.onPause();
		// 在onPause()函数中调用此函数以获取正确的在工作时间 更多本内容参考文档中 友盟数据统计
		MobclickAgent.onPause(this);
	};
}
