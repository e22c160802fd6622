/*
 * Shows another user's profile screen, built in code by Bro_actlist_userinfo. Avatar, name and
 * gender are filled at creation. OnMessageResponse then handles UserInfo_RM messages as a chain:
 * after the USER result it calls LoadUserInfo, and after the USER_INFO result (joined clubs) it
 * calls LoadActivity, whose ACTIVITY pages fill the dynamics list. onResume rechecks login each
 * time to decide whether the friend button shows and which icon it takes. onClick uses the
 * resulting isFriend flag either to open a chat or to send a friend request. Fields such as uid,
 * head, username and dynamic_model are not declared here and come from UserInfo_BC.
 */
package cn.com.velletix.logon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.classify.Friends_Classify;
import cn.com.velletix.club.Club_Medol;
import cn.com.velletix.flatroof.Flatroof_Xiangxi_VC;
import cn.com.velletix.message.Message_Activity;
import cn.com.velletix.mine.JoinClub_Icon_Adapter;
import cn.com.velletix.mine.MyDynamic_Adapter;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.MyListView;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.tools.RoundImageView;
import cn.com.velletix.view.Bro_actlist_userinfo;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalDb;

/**
 * 用户信息视图频道
 * @Description:用户信息视图频道
 */
public class UserInfo_VC extends UserInfo_BC {
	/**
	 * The view tree built in code; initContentView copies each widget field below from it.
	 */
	private Bro_actlist_userinfo bro_actlist_userinfo;
	private MyApplication myApplication;
	/**
	 * Copied from MyApplication at creation, passed to the view, and used to scale the club grid
	 * height.
	 */
	private float pro;
	/**返回*/
	private ImageView actlist_userinfo_back;
	/**用户信息*/
	private ScrollView actlist_userinfo_scrollview;
	/**会员信息*/
	private RoundImageView actlist_ueserinfo_head;
	private ImageView actlist_userinfo_sex;
	private TextView btn_actlist_userinfo_username;
	private ImageView actlist_userinfo_joinfriend;
	/**我的动态*/
	private MyListView actlist_userinfo_mydynamic_listview;
	private RelativeLayout actlist_userinfo_more;
	private TextView actlist_userinfo_more_tv;
	/**参加会所*/
	private TextView userinfo_clubtv;
	private RelativeLayout userinfo_icon;
	private GridView userinfo__gridview;
	private Dialog_View actlist_userinfo_progress;
	private FinalBitmap finalBitmap;//加载图片
	private Friends_Classify friends_Classify;
	private boolean isLainding;//是否登录
	/**
	 * Set by the IsFriend listener in onResume and by a successful add; onClick reads it to choose
	 * between messaging and adding.
	 */
	private boolean isFriend;
	private JoinClub_Icon_Adapter joinClub_Icon_Adapter;//用户加入的会所
	private FinalDb finalDb;//数据库
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		pro = myApplication.pro;
		// The view must exist and be set as content before initContentView copies its widgets.
		bro_actlist_userinfo=new Bro_actlist_userinfo(this,pro);
		setContentView(bro_actlist_userinfo);
		initContentView();
		/**加载用户头像*/
		finalBitmap=FinalBitmap.create(this);
		// Loads the image that head refers to into the round avatar view.
		finalBitmap.display(actlist_ueserinfo_head, head);
		/**用户名*/
		btn_actlist_userinfo_username.setText(username);
		/**用户性别*/
		LoadUserGender();	
	}
	/**
	 * Shows the progress indicator and wires clicks; back, friend button and the more row are all
	 * handled by this class's onClick.
	 */
	private void initContentView(){
		actlist_userinfo_back=bro_actlist_userinfo.actlist_userinfo_back;
		actlist_userinfo_scrollview=bro_actlist_userinfo.actlist_userinfo_scrollview;
		actlist_ueserinfo_head=bro_actlist_userinfo.actlist_ueserinfo_head;
		actlist_userinfo_sex=bro_actlist_userinfo.actlist_userinfo_sex;
		actlist_userinfo_joinfriend=bro_actlist_userinfo.actlist_userinfo_joinfriend;
		btn_actlist_userinfo_username=bro_actlist_userinfo.btn_actlist_userinfo_username;
		actlist_userinfo_mydynamic_listview=bro_actlist_userinfo.actlist_userinfo_mydynamic_listview;
		actlist_userinfo_more=bro_actlist_userinfo.actlist_userinfo_more;
		actlist_userinfo_more_tv=bro_actlist_userinfo.actlist_userinfo_more_tv;
		userinfo__gridview=bro_actlist_userinfo.btn_actlist_userinfo__gridview;
		userinfo_clubtv=bro_actlist_userinfo.btn_actlist_userinfo_clubtv;
		userinfo_icon=bro_actlist_userinfo.btn_actlist_userinfo_icon;
		actlist_userinfo_progress=bro_actlist_userinfo.actlist_userinfo_progress;
		// Hidden again only by a non-null NOMORE dynamics page in OnMessageResponse or by the
		// add-friend callback.
		actlist_userinfo_progress.setVisible();	 
		finalBitmap=FinalBitmap.create(this);
		finalDb=FinalDb.create(this);
		actlist_userinfo_back.setOnClickListener(this);
		actlist_userinfo_joinfriend.setOnClickListener(this);
		actlist_userinfo_more.setOnClickListener(this);
		// Position arg2 indexes dynamic_model, so the list behind the adapter must be that same
		// list; MORE pages append to it in place so positions stay aligned.
		actlist_userinfo_mydynamic_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent =new Intent(UserInfo_VC.this, Flatroof_Xiangxi_VC.class);
				intent.putExtra("tid", dynamic_model.get(arg2).getTid());
				startActivity(intent);
			}
		});
		
	}
	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage responseMessage) {
		// Every response is cast to UserInfo_RM. load is SUCCESS or FAILED; model picks the
		// branch: USER (user info), USER_INFO (joined clubs), ACTIVITY (dynamics).
		UserInfo_RM userInfo_RM=(UserInfo_RM) responseMessage;
		if (userInfo_RM.load==UserInfo_RM.SUCCESS) {
			if (userInfo_RM.model==UserInfo_RM.USER) {
				// Gender "1" picks the male icon and "2" the female icon; any other value, or a
				// null userInfo, leaves the icon unchanged.
				userInfo=userInfo_RM.userInfo_model;
				if (userInfo!=null) {
					gender=userInfo.getGender();
					if ("1".equals(gender)) {
						actlist_userinfo_sex.setImageResource(R.drawable.mine_setuser_male);
					} else if ("2".equals(gender)) {
						actlist_userinfo_sex.setImageResource(R.drawable.mine_setuser_female);
					}
				}
				// The next request in the chain runs even when userInfo is null.
				LoadUserInfo();
			}
			else if (userInfo_RM.model==UserInfo_RM.ACTIVITY) {//加载我的动态
				// NOMORE replaces the list and builds a new adapter. MORE appends to the existing
				// list, so it needs a NOMORE page to have set dynamic_model and
				// adapter_userdynamic first.
				switch (userInfo_RM.more) {
				case UserInfo_RM.NOMORE://最新更新
					// A null page keeps the previous list and adapter and only relabels the more
					// row as fully loaded.
					dynamic_model=userInfo_RM.dynamic_model;
					if (dynamic_model!=null) {
						actlist_userinfo_more_tv.setText("查看更多");
						adapter_userdynamic=new MyDynamic_Adapter(UserInfo_VC.this, dynamic_model);
						actlist_userinfo_mydynamic_listview.setAdapter(adapter_userdynamic);
						// Posting delays the scroll until the new list has been laid out, so the
						// screen returns to the top after the list grows.
						actlist_userinfo_scrollview.post(new Runnable() {						
							@Override
							public void run() {
								actlist_userinfo_scrollview.scrollTo(0, 0);
							}
						});
						actlist_userinfo_progress.setGone();
					}
					else {
						actlist_userinfo_more_tv.setText("已加载全部");
					}
					break;
				case UserInfo_RM.MORE://更多
					// Each item is appended to dynamic_model, the list given to the adapter when
					// it was built, then notifyDataSetChanged redraws; a null or empty page marks
					// the end instead.
					dynamic_more=userInfo_RM.dynamic_model;
					if (dynamic_more!=null&&dynamic_more.size()>0) {
						for (int i = 0; i < dynamic_more.size(); i++) {
							dynamic_model.add(dynamic_more.get(i));
						}										
						adapter_userdynamic.notifyDataSetChanged();
					}
					else {
						actlist_userinfo_more_tv.setText("已加载全部");
					}
					break;
				default:
					break;
				}
			}
			else if (userInfo_RM.model==UserInfo_RM.USER_INFO) {//加载我参加的会所
				user_info_model=userInfo_RM.user_info_model;
				// Each joined club id is compared with every locally stored Club_Medol by
				// getClubid, and each match adds that club's getIcon_user; an id with no stored
				// club adds nothing.
				List<String> list=user_info_model.getJoin_clubs();
				List<Club_Medol> list_club=finalDb.findAll(Club_Medol.class);
				List<String> list_icon=new ArrayList<String>();
				if (list!=null&&list_club!=null) {
					if (list.size()>0&&list_club.size()>0) {
						for (int i = 0; i < list.size(); i++) {
							for (int j = 0; j < list_club.size(); j++) {
								if ((list.get(i)).equals(list_club.get(j).getClubid())) {
									list_icon.add(list_club.get(j).getIcon_user());
								}
							}
						}
						if (list_icon!=null&&list_icon.size()>0) {
							// The text is replaced by the icon grid only when at least one icon
							// matched.
							userinfo_clubtv.setVisibility(View.GONE);
							userinfo_icon.setVisibility(View.VISIBLE);
							joinClub_Icon_Adapter=new JoinClub_Icon_Adapter(this, list_icon);
							userinfo__gridview.setAdapter(joinClub_Icon_Adapter);
							// 每行5个图标，计算行数
							int line=list_icon.size()/5;
							if (list_icon.size()%5>0) {
								line=line+1;
							}
							android.widget.RelativeLayout.LayoutParams gridview_params=new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.FILL_PARENT, (int)(DensityUtil.dip2px(this, 35*line)*pro));
							userinfo__gridview.setLayoutParams(gridview_params);
						}
					}
				}
				// Runs whether or not any club matched, so the dynamics list loads after the club
				// section.
				LoadActivity();
			}
		}
		else if (userInfo_RM.load==UserInfo_RM.FAILED) {
			// A failure only shows a toast; the progress indicator stays and the chain makes no
			// further request.
			Toast.makeText(this, "获取信息失败！", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Runs on every return to the screen, so friend state is rechecked after logging in or adding
	 * a friend elsewhere.
	 */
	protected void onResume() {
		super.onResume();
		isLainding=IsLanding.Landing(this);
		if (isLainding) {
			// The logged-in user comes from user.obj under Const.USERFILE; a matching uid means
			// the viewer's own profile, so the friend button is hidden.
			User_Model user_Model=(User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
			if ((user_Model.getUid()).equals(uid)) {
				actlist_userinfo_joinfriend.setVisibility(View.GONE);
			}
			else {
				actlist_userinfo_joinfriend.setVisibility(View.VISIBLE);
			}
			// Built once with the viewer's token and uid and reused by onClick.
			if (friends_Classify==null) {
				friends_Classify=new Friends_Classify(this, user_Model.getUtoken(), user_Model.getUid());
			}
			// The listener is set before Is_Friend so the answer updates the icon: letter icon for
			// friends, friend icon otherwise.
			friends_Classify.setIsFriend_Listener(new Friends_Classify.IsFriend_Listener() {
				@Override
				public void SelectorViewCilcked(boolean isFriends) {
					isFriend=isFriends;
					if (isFriends) {
						actlist_userinfo_joinfriend.setImageResource(R.drawable.btn_actlist_userinfo_letter);
					}
					else {
						actlist_userinfo_joinfriend.setImageResource(R.drawable.btn_actlist_userinfo_friend);
					}
				}
			});
			friends_Classify.Is_Friend(uid);
		}
		MobclickAgent.onResume(this);
	}
	@Override
	public void onClick(View v) {
		if (v==actlist_userinfo_back) {
			finish();
		}
		else if (v==actlist_userinfo_joinfriend) {
			// Login is rechecked at click time; a logged-out user goes to Landing_Activity
			// instead.
			isLainding=IsLanding.Landing(this);
			if (isLainding) {
				User_Model user_Model=(User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
				if (isFriend) {
					// Opens the chat with the shown user's id, name and head.
					Intent intent=new Intent(UserInfo_VC.this, Message_Activity.class);
					intent.putExtra("otherid", uid);
					intent.putExtra("othername", username);
					intent.putExtra("otherhead", head);
					startActivity(intent);				
				}
				else {
					// Shown until the AddFriend callback hides it, on success or failure.
					actlist_userinfo_progress.setVisible();
					// Needed because onResume creates Friends_Classify only when login held at
					// that time.
					if (friends_Classify==null) {
						friends_Classify=new Friends_Classify(this, user_Model.getUtoken(), user_Model.getUid());
					}
					friends_Classify.setAddFriend_Listener(new Friends_Classify.AddFriend_Listener() {
						@Override
						public void SelectorViewCilcked(boolean isAddSuccess) {
							actlist_userinfo_progress.setGone();
							if (isAddSuccess) {
								Toast.makeText(UserInfo_VC.this, "添加成功", Toast.LENGTH_SHORT).show();
								actlist_userinfo_joinfriend.setImageResource(R.drawable.btn_actlist_userinfo_letter);
								// On success the button switches to messaging without a new
								// Is_Friend check.
								isFriend=true;
							}
							else {
								Toast.makeText(UserInfo_VC.this, "添加失败", Toast.LENGTH_SHORT).show();
							}
						}
					});
					friends_Classify.Add_Friend(uid);
				}
				
			}
			else {
				Intent intent=new Intent(this, Landing_Activity.class);
				startActivity(intent);
			}
		}
		else if (v==actlist_userinfo_more) {
			// With no dynamics loaded yet, the more row asks for the first page again, since MORE
			// pages append to an existing list.
			if (dynamic_model!=null&&dynamic_model.size()>0) {
				LoadMoreActivity();
			}
			else {
				LoadActivity();
			}			
		}
	}
	public void onPause() {
		// Pairs with MobclickAgent.onResume in onResume for Umeng statistics.
		super.onPause();
		/**友盟统计*/
		MobclickAgent.onPause(this);
	}
}
