/*
 * Shows the comment list for one activity, chosen by the tId extra, and lets the user page through
 * it and add comments. init wires the back, write-comment and list listeners, then
 * downEvent_Comment posts the first-page request. Pull-to-refresh repeats that request, and
 * load-more calls downEvent_Comment_More, which appends the next page to the same list the adapter
 * holds. Both requests go through FinalHttp callbacks and parse the reply with
 * Events_Comment_JsonAnalysis, so list and the adapter are shared state: replaced on refresh and
 * extended on load-more. Writing a comment needs login, and coming back from the write screen
 * reloads the list.
 */
package cn.com.velletix.broadcast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.view.Bro_actlistxiangxi_comment;

import com.handmark.pulltorefresh.library.LoadMoreListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class Events_Comment extends Activity implements PullToRefreshBase.OnRefreshListener<ListView>,LoadMoreListView.IOnLoadMoreListener{

	private String tId ;
	/**
	 * Shared with the adapter: load-more appends to this same instance, and notifyDataSetChanged
	 * then redraws it.
	 */
	private List<Events_Comment_Model> list;
	//广播列表 获取判断 是否登陆
    private boolean isLanding ;
    
    //布局文件
  	private Bro_actlistxiangxi_comment bro_actlistxiangxi_comment  ;
    
  	//活动评论 返回
	private ImageView actlistxiangxi_comment_back;
  	//活动评论 按钮
	private ImageView actlistxiangxi_comment;
  	//活动评论 列表
	private LoadMoreListView actlistxiangxi_comment_listview;
  	//活动评论 适配器
	private Events_Comment_Adapter events_Comment_Adapter;
	
	// 获取更多 数据
	private List<Events_Comment_Model> list_more;
	
	private MyApplication myApplication;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		bro_actlistxiangxi_comment =  new  Bro_actlistxiangxi_comment(this, MyApplication.pro);
		setContentView(bro_actlistxiangxi_comment);
		init();
	}

	private void init() {
		// The launching intent must carry extras with tId; with no extras getExtras returns null
		// and this line throws.
		tId = getIntent().getExtras().getString("tId");
		actlistxiangxi_comment_back = bro_actlistxiangxi_comment.actlistxiangxi_comment_back ;
		actlistxiangxi_comment = bro_actlistxiangxi_comment.actlistxiangxi_comment ;
		actlistxiangxi_comment_listview = bro_actlistxiangxi_comment.actlistxiangxi_comment_listview ;
		actlistxiangxi_comment_listview.setOnLoadMoreListener(this);
		actlistxiangxi_comment_listview.setOnRefreshListener(this);
		actlistxiangxi_comment_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		actlistxiangxi_comment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Login state is read again on every tap rather than once at creation, so logging
				// in from this screen takes effect on the next tap.
				isLanding = IsLanding.Landing(Events_Comment.this);
				if ( isLanding ) {
					Intent intent = new Intent(Events_Comment.this, Events_WriteComment.class );
					intent.putExtra("tId", tId);
					// Request code 100 marks the write-comment screen, and onActivityResult
					// reloads only for this code.
					startActivityForResult(intent, 100);
				}else {
					Intent intent = new Intent(Events_Comment.this,Landing_Activity.class);
					// The login screen's result (102) is not acted on; the user taps again to
					// write.
					startActivityForResult(intent, 102);
				}
			}
		});
		
		//获取评论列表
		downEvent_Comment();
	}
	
	/*
	 * 
	 * 获取数据
	 */
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads whenever the write screen returns, whatever its resultCode, so a cancelled write
		// also refetches the first page.
		if ( requestCode == 100 ) {
			downEvent_Comment();
		}
	}
	public void downEvent_Comment(){
    	FinalHttp finalHttp = new FinalHttp();
    	String key = "";
    	try {
			// The request key is the MD5 of a fixed prefix followed by tId; if hashing throws, an
			// empty key is sent.
			key = MD5.getEncoderByMd5("Activityreply_listappkey"+tId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
    	AjaxParams params = new AjaxParams();
    	params.put("m", "Activity");
    	params.put("a", "reply_list");
    	params.put("tid", tId);
    	// pid 0 is sent for the first page of 10; downEvent_Comment_More sends a real pid instead.
    	params.put("pid", "0");
    	params.put("pagesize", "10");
    	params.put("key", key);
    	finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
    	
    		public void onSuccess(Object t) {
    			String back = (String)t;
    			// The parser returns an empty list rather than null on a bad reply, so a failed
    			// parse still installs an adapter that shows no comments.
    			list = Events_Comment_JsonAnalysis.getEvents_Comment(back);
    			if ( list != null ) {
    				events_Comment_Adapter = new Events_Comment_Adapter(Events_Comment.this, list);
    				actlistxiangxi_comment_listview.setAdapter(events_Comment_Adapter);
    			}
    			// Called on both success and failure so the pull-to-refresh header does not stay
    			// open.
    			actlistxiangxi_comment_listview.onRefreshComplete();
    			super.onSuccess(t);
    		}
    		@Override
    		public void onFailure(Throwable t, String strMsg) {
    			actlistxiangxi_comment_listview.onRefreshComplete();
    			super.onFailure(t, strMsg);
    		}
		});
    }
	  
	
	//更多数据
	public void downEvent_Comment_More(){
		String pid = "";
		if ( list != null && list.size() > 0 )
			pid = list.get(list.size()-1).getPid();
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Activityreply_listappkey"+tId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "reply_list");
		params.put("tid", tId);
		params.put("pid", pid);
		params.put("pagesize", "10");
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			
			public void onSuccess(Object t) {
				String back = (String)t;
				list_more = Events_Comment_JsonAnalysis.getEvents_Comment(back);
				if ( list_more != null && list_more.size() > 0){
					// Covers load-more finishing before any first page arrived: the new page
					// becomes the list and gets its own adapter.
					if ( list == null ) {
						list = list_more;
						events_Comment_Adapter = new Events_Comment_Adapter(Events_Comment.this, list);
						actlistxiangxi_comment_listview.setAdapter(events_Comment_Adapter);
					} else {
						for ( int i=0;i<list_more.size();i++){
							list.add(list_more.get(i));
						}
						events_Comment_Adapter.notifyDataSetChanged();
					}
					// false after appending items; true when the page was empty or the request
					// failed.
					actlistxiangxi_comment_listview.onLoadMoreComplete(false);
				}else{
					actlistxiangxi_comment_listview.onLoadMoreComplete(true);
				}
				super.onSuccess(t);
			}
			
			@Override
			public void onFailure(Throwable t, String strMsg) {
				actlistxiangxi_comment_listview.onLoadMoreComplete(true);
				super.onFailure(t, strMsg);
			}
		});
	}

	

	@Override
	public void OnLoadMore() {
		// Marks loading before the request starts, so the footer shows while it runs.
		actlistxiangxi_comment_listview.onLoadMoreStart() ;
		downEvent_Comment_More() ;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		actlistxiangxi_comment_listview.setRefreshing();
		downEvent_Comment() ;
	}
    @Override
    public void onResume() {
    	super.onResume();
    	// Umeng analytics session tracking, paired with the onPause call below.
    	MobclickAgent.onResume(this) ;
    }
    @Override
    public void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this) ;
    }

}
