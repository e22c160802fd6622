/*
 * Post detail screen. Loading runs as a chain of asynchronous messages. onCreate starts the detail
 * request. When the detail arrives, OnMessageResponse fills the header and starts the comment
 * request. When the comments arrive, it starts the user-info request, and that reply fills the
 * joined-club icon grid. Clicks open the author profile, the comment writer, the share screen, the
 * big picture or a linked activity. The comment writer and share screen report back through
 * onActivityResult, which awards points and reloads the comments. The state the handlers share is
 * flatroof_model, the comment list model and pic, which stay null or empty until their messages
 * arrive.
 */
package cn.com.velletix.flatroof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.broadcast.Events_Detail_VC;
import cn.com.velletix.club.Club_Medol;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.mine.JoinClub_Icon_Adapter;
import cn.com.velletix.mine.XinLang_Share;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.MyListView;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.tools.RoundImageView;
import cn.com.velletix.view.Flatroof_xiangxi;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 爱城东·广场  描述：   详情页
 */
public class Flatroof_Xiangxi_VC extends Flatroof_Xiangxi_BC {
	
	private ImageView flatroof_xiangxi_back;				//返回按钮
	private RoundImageView flatroof_xiangxi_head;			//头像
	private TextView flatroof_xiangxi_name;					//用户名
	private TextView flatroof_xiangxi_time;					//时间
	private RelativeLayout flatroof_xiangxi_icon;			//参加俱乐部
	private GridView flatroof_xiangxi_gridview;				//参加俱乐部的图标
	private TextView flatroof_xiangxi_icon_tv;				//参加俱乐部的图标 提示
	private TextView flatroof_xiangxi_content;				//文字内容
	private ImageView flatroof_xiangxi_pic;					//图片内容
	private ImageView flatroof_xiangxi_lianjie;				//连接
	private LinearLayout flatroof_xiangxi_address;			//地址
	private ImageView flatroof_xiangxi_address_iv;			//地址图标
	private TextView flatroof_xiangxi_address_tv;			//地址内容
	private LinearLayout flatroof_xiangxi_actcontent;		//活动
	private TextView flatroof_xiangxi_actcontent_tv;		//活动的内容
	private TextView flatroof_xiangxi_actmessage_tv;		//评论的数量
	private MyListView flatroof_xiangxi_listview;			//评论部分
	private LinearLayout flatroof_xiangxi_reset;			//刷新按钮
	private LinearLayout flatroof_xiangxi_writecomment;		//写评论
	private LinearLayout flatroof_xiangxi_share;			//分享
	private RelativeLayout flatroof_xiangxi_more;			//查看更多评论
	private TextView flatroof_xiangxi_more_tv;				//查看更多评论的提示文字
	private RelativeLayout flatroof_xiangxi_bigimage;		//大图片
	private ImageView flatroof_xiangxi_bigimage_iv;			//大图片图标
	private Flatroof_xiangxi flatroof_xiangxi;				//view
	private JoinClub_Icon_Adapter joinClub_Icon_Adapter;	//参加俱乐部图标的适配器
	private MyApplication myApplication;					//全局分辨率变量
	/**
	 * Scale factor from MyApplication, applied to the view layout and to the computed grid height.
	 */
	private float pro;
	/**
	 * Local database handle, used to look up stored clubs when matching joined-club ids to icons.
	 */
	private FinalDb finalDb;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);	
		myApplication = (MyApplication) getApplication();
		pro = MyApplication.pro;
		// The whole layout is built in code from pro, so the widgets are taken from this view
		// object rather than found by id.
		flatroof_xiangxi = new Flatroof_xiangxi(this, pro);
		setContentView(flatroof_xiangxi);
		initContentView();
	}
	
	/** 
	 * 描述：控件初始化
	 */
	private void initContentView(){
		flatroof_xiangxi_back = flatroof_xiangxi.flatroof_xiangxi_back;
		flatroof_xiangxi_head = flatroof_xiangxi.flatroof_xiangxi_head;
		flatroof_xiangxi_name = flatroof_xiangxi.flatroof_xiangxi_name;
		flatroof_xiangxi_time = flatroof_xiangxi.flatroof_xiangxi_time;
		flatroof_xiangxi_icon = flatroof_xiangxi.flatroof_xiangxi_icon;
		flatroof_xiangxi_gridview = flatroof_xiangxi.flatroof_xiangxi_gridview;
		flatroof_xiangxi_icon_tv = flatroof_xiangxi.flatroof_xiangxi_icon_tv;
		flatroof_xiangxi_content = flatroof_xiangxi.flatroof_xiangxi_content;
		flatroof_xiangxi_pic = flatroof_xiangxi.flatroof_xiangxi_pic;
		flatroof_xiangxi_address = flatroof_xiangxi.flatroof_xiangxi_address;
		flatroof_xiangxi_address_tv = flatroof_xiangxi.flatroof_xiangxi_address_tv;
		flatroof_xiangxi_address_iv = flatroof_xiangxi.flatroof_xiangxi_address_iv;
		flatroof_xiangxi_actcontent = flatroof_xiangxi.flatroof_xiangxi_actcontent;
		flatroof_xiangxi_actcontent_tv = flatroof_xiangxi.flatroof_xiangxi_actcontent_tv;
		flatroof_xiangxi_actmessage_tv = flatroof_xiangxi.flatroof_xiangxi_actmessage_tv;
		flatroof_xiangxi_listview = flatroof_xiangxi.flatroof_xiangxi_listview;
		flatroof_xiangxi_reset = flatroof_xiangxi.flatroof_xiangxi_reset;
		flatroof_xiangxi_writecomment = flatroof_xiangxi.flatroof_xiangxi_writecomment;
		flatroof_xiangxi_share = flatroof_xiangxi.flatroof_xiangxi_share;
		flatroof_xiangxi_more = flatroof_xiangxi.flatroof_xiangxi__more;
		flatroof_xiangxi_more_tv = flatroof_xiangxi.flatroof_xiangxi_more_tv;
		flatroof_xiangxi_bigimage = flatroof_xiangxi.flatroof_xiangxi_bigimage;
		flatroof_xiangxi_bigimage_iv = flatroof_xiangxi.flatroof_xiangxi_bigimage_iv;
		flatroof_xiangxi_lianjie = flatroof_xiangxi.flatroof_xiangxi_lianjie;
	
		// Every widget is registered with this activity, so all of their clicks arrive in onClick.
		flatroof_xiangxi_back.setOnClickListener(this);
		flatroof_xiangxi_head.setOnClickListener(this);
		flatroof_xiangxi_reset.setOnClickListener(this);
		flatroof_xiangxi_writecomment.setOnClickListener(this);
		flatroof_xiangxi_share.setOnClickListener(this);
		flatroof_xiangxi_more.setOnClickListener(this);
		flatroof_xiangxi_pic.setOnClickListener(this);
		flatroof_xiangxi_bigimage.setOnClickListener(this);
		flatroof_xiangxi_lianjie.setOnClickListener(this);
		
		finalDb = FinalDb.create(this);
		
		flatroof_xiangxi_more_tv.setText("查看更多评论");
		// The first step of the loading chain; the comment and user-info requests are started only
		// after this one succeeds.
		downLoadFlatroofXiangxi();
	}
	
	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message){
		// Every message sent to this screen is assumed to be a Flatroof_Xiangxi_RM; any other type
		// would throw ClassCastException.
		Flatroof_Xiangxi_RM rm = (Flatroof_Xiangxi_RM) message;
		if(rm.load == Flatroof_Xiangxi_RM.SUCCESS){
			if(rm.type == Flatroof_Xiangxi_RM.XINAGXI_COMMENT){
				switch (rm.more) {
				// A further page: an empty or null result only changes the label, otherwise each
				// item is appended to the existing list and the adapter is told to redraw.
				case Flatroof_Xiangxi_RM.MORE:
					model_more = rm.model;
					if(model_more == null || model_more.size()<=0){
						flatroof_xiangxi_more_tv.setText("已加载全部");
						
					}else{
						for (int i = 0; i < model_more.size(); i++) {
							model.add(model_more.get(i));
						}
						adapter.notifyDataSetChanged();
					}
					
					break;

				// A first page: the list is replaced and a new adapter is built. The cast needs
				// the parsed list to be an ArrayList.
				case Flatroof_Xiangxi_RM.NOMORE:
					model = rm.model;
					adapter = new Flatroof_Xiangxi_Adapter(this, (ArrayList<Flatroof_Xiangxi_Model>) model);
					flatroof_xiangxi_listview.setAdapter(adapter);
					break;
				}
				// User info is fetched after every comment reply, whether it was a first page or a
				// further page.
				dowmLoadUserInfo();
			}else if(rm.type == Flatroof_Xiangxi_RM.XIANGXI_FLATROOF){
				flatroof_model = rm.model_flatroof;
				finalBitmap.display(flatroof_xiangxi_head, flatroof_model.getAvatar_middle());
				flatroof_xiangxi_name.setText(flatroof_model.getUsername());
				String time = flatroof_model.getDateline();
				SimpleDateFormat format = new SimpleDateFormat("MM-dd   HH:mm");
				// dateline is in seconds and Date takes milliseconds, so 1500 becomes 1500000. A
				// null or non-numeric dateline makes parseLong throw.
				flatroof_xiangxi_time.setText(format.format(new Date(Long.parseLong(time)*1000)));
				flatroof_xiangxi_content.setText(flatroof_model.getMessage());
				String isactivity = flatroof_model.getIsactivity();
				// "0" hides both the link icon and the activity box, "1" shows the activity title,
				// and "2" shows the link icon and hides the address. Any other value leaves the
				// visibility as set in the layout.
				if(isactivity.equals("0")){
					flatroof_xiangxi_lianjie.setVisibility(View.GONE);
					flatroof_xiangxi_actcontent.setVisibility(View.GONE);
				}else if(isactivity.equals("1")){
					flatroof_xiangxi_lianjie.setVisibility(View.GONE);
					flatroof_xiangxi_actcontent.setVisibility(View.VISIBLE);
					String act_title = flatroof_model.getActivity_title();
					flatroof_xiangxi_actcontent_tv.setText(act_title);
				}else if(isactivity.equals("2")){				
					flatroof_xiangxi_lianjie.setVisibility(View.VISIBLE);
					flatroof_xiangxi_actcontent.setVisibility(View.GONE);
					flatroof_xiangxi_address.setVisibility(View.GONE);
				}
				// pic is kept in a field so that the picture click and the share action can pass
				// the same URL on.
				pic = flatroof_model.getImg();
				if(pic.equals("")){
					flatroof_xiangxi_pic.setVisibility(View.GONE);
				}else{
					finalBitmap.display(flatroof_xiangxi_pic,pic);
				}
				flatroof_xiangxi_bigimage.setVisibility(View.GONE);
				flatroof_xiangxi_address_tv.setText(flatroof_model.getPlace());
				String activity_title = flatroof_model.getActivity_title();
				// An empty activity title hides the activity box even when isactivity is "1", so
				// the later check overrides the earlier one.
				if(activity_title.equals("")){
					flatroof_xiangxi_actcontent.setVisibility(View.GONE);
				}else{
					flatroof_xiangxi_actcontent_tv.setText(activity_title);
				}		
				flatroof_xiangxi_actmessage_tv.setText(flatroof_model.getReplies());
				// The second step of the chain: comments are requested only after the post itself
				// has been shown.
				downLoadComment();
			}else if(rm.type == Flatroof_Xiangxi_RM.XIANGXI_CLUBICON){
				user_Info_Model = rm.user_info_model;
				List<String> list = user_Info_Model.getJoin_clubs();
				// A null club list shows the hint text instead of the grid.
				if(list== null){
					flatroof_xiangxi_icon_tv.setVisibility(View.VISIBLE);
					flatroof_xiangxi_gridview.setVisibility(View.GONE);
				}else{
					List<Club_Medol> list_club = finalDb.findAll(Club_Medol.class);
					List<String> list_icon = new ArrayList<String>();
					// Each joined club id is matched against every stored club, and each match
					// adds that club's icon. A repeated id therefore adds the icon again, and ids
					// with no stored club are skipped.
					if(list !=null && list_club !=null &&(list.size()>0) && (list_club.size()>0 )){
						for (int i = 0; i < list.size(); i++) {
							for(int j =0;j<list_club.size();j++){
								if(list.get(i).equals(list_club.get(j).getClubid())){
									list_icon.add(list_club.get(j).getIcon_user());
								}
							}
						}
						if(list_icon !=null && list_icon.size()>0 ){
							flatroof_xiangxi_icon.setVisibility(View.VISIBLE);
							joinClub_Icon_Adapter = new JoinClub_Icon_Adapter(this, list_icon);
							flatroof_xiangxi_gridview.setAdapter(joinClub_Icon_Adapter);
							// 每行5个图标，计算所需行数
							int line = list_icon.size()/5;
							// Rounds up. For 12 icons, 12/5 gives 2, and the remainder 2 adds one
							// more row, so there are 3 rows. The height is then dip2px(35*3 = 105)
							// scaled by pro.
							line +=list_icon.size()%5>0? 1 : 0;
							RelativeLayout.LayoutParams gridview_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(DensityUtil.dip2px(this, 35*line)*pro));
							flatroof_xiangxi_gridview.setLayoutParams(gridview_params);
						}
					}
					
				}
			}
		}else if(rm.load == Flatroof_Xiangxi_RM.FAILED){
			Toast.makeText(this, "获取信息失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onClick(View arg0) {
		// Views are compared by reference against the cached fields. Actions that need the post
		// also check flatroof_model, so they do nothing until the detail has loaded.
		if(arg0 == flatroof_xiangxi_back){
			finish();
		}else if(arg0 == flatroof_xiangxi_head && flatroof_model != null){
			Intent intent = new Intent(this,UserInfo_VC.class);
			intent.putExtra("username", flatroof_model.getUsername());
			intent.putExtra("head", flatroof_model.getAvatar_middle());
			intent.putExtra("uid", flatroof_model.getUid());
			startActivity(intent);
		}else if(arg0 == flatroof_xiangxi_reset){//刷新按钮
			downLoadComment();
		}else if(arg0 == flatroof_xiangxi_writecomment && flatroof_model != null){//写评论
			// Writing needs a logged-in user; otherwise the login screen opens, and the writer is
			// not reopened afterwards.
			isLanding = IsLanding.Landing(this);
			if(isLanding){
				Intent intent = new Intent(this,WriteComment_VC.class);
				intent.putExtra("type", 2);
				intent.putExtra("tid",flatroof_model.getTid());
				// The writer's resultCode of 100 is what onActivityResult checks to award points
				// and reload comments.
				startActivityForResult(intent, 100);
			}else{
				Intent intent = new Intent(this,Landing_Activity.class);
				startActivity(intent);
			}
		}else if(arg0 == flatroof_xiangxi_share){//分享
			isLanding = IsLanding.Landing(this);
			if(isLanding){
				// Reads the saved user object from disk. With no sid, the WebView cookies are
				// cleared before the third-party login starts.
				user_Model = (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
				String sid = user_Model.getSid();
				if(sid == null || sid.equals("")){//判断没有授权的情况
					CookieSyncManager.createInstance(this);
					CookieManager cookieManager = CookieManager.getInstance();
					cookieManager.removeAllCookie();
					xinLang_Operation.login();
				}else if(flatroof_model != null){
					Intent intent = new Intent(this,XinLang_Share.class);
					intent.putExtra("img_url", pic);
					intent.putExtra("content", flatroof_model.getMessage());
					intent.putExtra("flatroof", "1");
					// A resultCode of 10 from the share screen triggers getShareScore.
					startActivityForResult(intent, 10);
				}
			
			}else{
				Intent intent = new Intent(this,Landing_Activity.class);
				startActivity(intent);
			}
		}else if(arg0 == flatroof_xiangxi_more){//查看更多评论
			// If comments are already loaded, the next page is fetched; otherwise the label is
			// reset and the first page is requested again.
			if(model != null && model.size() >0){
				downLoadMoreComment();
			}else{
				flatroof_xiangxi_more_tv.setText("查看更多评论");
				downLoadComment();
			}
		}else if(arg0 == flatroof_xiangxi_pic){
			Intent intent = new Intent(this,Flatroof_Bigpic.class);
			intent.putExtra("pic", pic);
			startActivity(intent);
		}else if(arg0 == flatroof_xiangxi_lianjie && flatroof_model != null){
			Intent intent = new Intent(this,Events_Detail_VC.class);
			intent.putExtra("tId", flatroof_model.getActivity_tid());
			startActivity(intent);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The branch depends on resultCode, not requestCode, so the value each child screen
		// returns decides whether comment points or share points are awarded.
		if(resultCode == 100){
			getCommentScore();
			downLoadComment();
		}else if(resultCode ==10){
			getShareScore();
		}
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Pairs with onPause so the analytics library can time how long this screen is shown.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
