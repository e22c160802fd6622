/*
 * Shows the current user's friends as a paged list with pull-to-refresh, load-more, search,
 * open-on-tap and delete-on-long-press. All server work goes through Friends_Classify, built from
 * the uid and utoken saved in user.obj. Its list listener receives each result and drives the list
 * through numbered messages to a Handler made in init. page, type and searching are set before
 * each request, because the listener reads type to decide between replacing friends_list and
 * appending to it. The page size comes from the saved config and decides when paging stops.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.classify.Friends_Classify;
import cn.com.velletix.classify.Friends_Medol;
import cn.com.velletix.loading.Config_Model;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.view.Myfriends;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

/**
 * 我的好友
 */
public class MyFriends extends Activity implements PullToRefreshBase.OnRefreshListener<ListView>,
		LoadMoreListView.IOnLoadMoreListener{
	/**
	 * 我的好友
	 */
	private Myfriends myfriends;

	/**
	 * 返回
	 */
	private ImageView myfriends_back;

	/**
	 * 搜索框
	 */
	private EditText search_edittext;

	/**
	 * 搜索内容
	 */
	private String search = "";

	/**
	 * 列表是否为搜索结果
	 */
	private boolean searching;

	/**
	 * 我的好友列表
	 */
	private LoadMoreListView myfriends_listview;

	/**
	 * 我的好友适配器
	 */
	private MyFriends_Adapter adapter;

	/**
	 * 我的好友分类
	 */
	private Friends_Classify friends_Classify;

	/**
	 * 当前用户信息
	 */
	private User_Model user_Model;

	/**
	 * 更新界面的消息处理
	 */
	private Handler handler;

	/**
	 * 当前页数
	 */
	private int page;

	/**
	 * 每页数据条数
	 */
	private int pageSize;

	/**
	 * 当前用户id
	 */
	private String uid;

	/**
	 * 当前用户标识
	 */
	private String utoken;

	/**
	 * 我的好友数据集
	 */
	private List<Friends_Medol> friends_list;

	/**
	 * 是否属于刷新
	 */
	private int type;

	/**
	 * 输入法
	 */
	private InputMethodManager inputManager;

	/**
	 * 保存应用程序全局性数据
	 */
	private MyApplication myApplication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		myfriends = new Myfriends(MyFriends.this, MyApplication.pro);
		setContentView(myfriends);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		// Message codes: 0 installs a new adapter over friends_list and ends the refresh, 1
		// redraws after an append, 2 ends load-more with a full page, and 3 ends load-more as the
		// last page.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					myfriends_listview.onRefreshComplete();
					adapter = new MyFriends_Adapter(MyFriends.this,
							friends_list);
					myfriends_listview.setAdapter(adapter);
				} else if (msg.what == 1) {
					adapter.notifyDataSetChanged();
				} else if (msg.what == 2) {
					myfriends_listview.onLoadMoreComplete(false);
				} else if (msg.what == 3) {
					myfriends_listview.onLoadMoreComplete(true);
				}
				super.handleMessage(msg);
			}

		};
		Config_Model config_Model = (Config_Model) Object_Operation.open(Const.FILE
				+ File.separator + "config.obj");
		// The page size falls back to 20 when config.obj is absent or its pagesize_android is
		// empty, "null" or "0"; a value such as "15" gives 15.
		if (config_Model == null) {
			pageSize = 20;
		} else {
			String size = config_Model.getPagesize_android();
			if (size != null && !size.equals("") && !size.equals("null")
					&& !size.equals("0")) {
				pageSize = Integer.parseInt(size);
			} else {
				pageSize = 20;
			}
		}
		page = 1;
		type = 0;
		user_Model = (User_Model) Object_Operation.open(Const.USERFILE
				+ File.separator + "user.obj");
		// Without a saved user, both ids are empty strings, and get_Friends is still called with
		// them.
		if (user_Model != null) {
			uid = user_Model.getUid();
			utoken = user_Model.getUtoken();
		} else {
			uid = "";
			utoken = "";
		}
		myfriends_back = myfriends.myfriends_back;
		search_edittext = myfriends.search_edittext;
		myfriends_listview = myfriends.myfriends_listview;
		myfriends_listview.setOnLoadMoreListener(this);
		myfriends_listview.setOnRefreshListener(this);
		// The constructor takes the token first, then the uid.
		friends_Classify = new Friends_Classify(MyFriends.this, utoken, uid);
		friends_Classify
				.setFriendsList_Listener(new Friends_Classify.FriendsList_Listener() {

					@Override
					public void SelectorViewCilcked(List<Friends_Medol> list) {
						// type 0 means first page or search, so the result replaces friends_list.
						// A page shorter than pageSize (for example 12 of 20), or none (a failed
						// load), sends 3 to stop further load-more.
						if (type == 0) {
							if (list == null || list.size() < pageSize) {
								handler.sendEmptyMessage(3);
							} else {
								handler.sendEmptyMessage(2);
							}
							friends_list = list;
							handler.sendEmptyMessage(0);
						} else {
							// In append mode, friends_list must already hold the first page. With
							// pageSize 20, a batch of 20 sends 2 and a batch of 7 sends 3.
							if (list != null) {
								for (int i = 0; i < list.size(); i++) {
									friends_list.add(list.get(i));
								}
								handler.sendEmptyMessage(1);
								if (list.size() < pageSize) {
									handler.sendEmptyMessage(3);
								} else {
									handler.sendEmptyMessage(2);
								}
							} else {
								// A null result during load-more ends paging without touching the
								// list.
								handler.sendEmptyMessage(3);
							}
						}
					}

				});
		friends_Classify
				.setDeleteFriend_Listener(new Friends_Classify.DeleteFriend_Listener() {

					@Override
					public void SelectorViewCilcked(boolean is_Delete_Success) {
						// After a successful delete, the screen leaves search mode and reloads
						// from page 1; a failed delete changes nothing.
						if (is_Delete_Success) {
							searching = false;
							type = 0;
							page = 1;
							friends_Classify.get_Friends(page);
						}
					}

				});
		friends_Classify.get_Friends(page);
		myfriends_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		inputManager = (InputMethodManager) search_edittext.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		search_edittext.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_ENTER:
					// Empty text skips the search but still hides the keyboard. type 0 and page 1
					// are set first so the next result replaces the list rather than appending to
					// it.
					search = search_edittext.getText().toString();
					if (!search.equals("")) {
						searching = true;
						type = 0;
						page = 1;
						friends_Classify.search_Friends(search);
					}
					//隐藏键盘
					inputManager.hideSoftInputFromWindow(search_edittext.getWindowToken(), 0);
					InputMethodManager imm = (InputMethodManager) v
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
						// 隐藏软键盘
					}
					// Returning true consumes Enter so the field does not handle it further; other
					// keys pass through.
					return true;
				default:
					return false;
				}
			}
		});
		myfriends_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = null;
				intent = new Intent(MyFriends.this, UserInfo_VC.class);
				// Positions are offset by one from friends_list indexes, so position 1 opens
				// friend 0. Its name, middle avatar and friend id go to the user info screen.
				intent.putExtra("username", friends_list.get(position - 1)
						.getUsername());
				intent.putExtra("head", friends_list.get(position - 1)
						.getFriend_avatar_middle());
				intent.putExtra("uid", friends_list.get(position - 1)
						.getFriendid());
				startActivity(intent);
			}
		});
		myfriends_listview.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// v is the long-pressed row; the list's first row is its header.
				final int position = myfriends_listview.getListView().getPositionForView(v) - 1;
				new AlertDialog.Builder(MyFriends.this)
						.setTitle("是否确定删除？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// The index captured at long-press time picks the friend
										// whose friendid is sent for deletion.
										friends_Classify
												.Delete_Friend(friends_list
														.get(position).getFriendid());// 删除friendid
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.cancel();
									}
								}).create().show();
				// Returning true marks the long press as handled.
				return true;
			}

		});

	}
	
	@Override
	protected void onDestroy() {
		// After the base teardown, the soft keyboard is hidden using the search field's window
		// token.
		super.onDestroy();
		//隐藏键盘
		inputManager.hideSoftInputFromWindow(search_edittext.getWindowToken(), 0);
	}

	@Override
	public void OnLoadMore() {
		// Search results are not paged here: while searching, load-more ends at once and sends no
		// request.
		if (searching) {
			myfriends_listview.onLoadMoreComplete(true);
			return;
		}
		myfriends_listview.onLoadMoreStart();
		// type 1 makes the listener append. page advances before the request, for example from 1
		// to 2 for the second page.
		type = 1;
		page = page + 1;
		friends_Classify.get_Friends(page);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-to-refresh also leaves search mode and restarts from page 1 in replace mode.
		myfriends_listview.setRefreshing();
		searching = false;
		type = 0;
		page = 1;
		friends_Classify.get_Friends(page);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng analytics session tracking, paired with the call in onPause.
		MobclickAgent.onResume(MyFriends.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(MyFriends.this);
	}

}
