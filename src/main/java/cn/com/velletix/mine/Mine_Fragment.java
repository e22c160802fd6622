/*
 * Builds the "mine" tab: a logged-in user sees nickname, avatar and joined-club icons, while a
 * guest sees a placeholder name and image and most entries redirect to the login screen. Login
 * state comes from IsLanding, user data from user.obj and user_info.obj under Const.USERFILE,
 * clubs and messages from FinalDb, and the new-message badge from shared preferences. init
 * rebuilds the display on every resume and after logout. Logging out runs on a worker thread;
 * handler code 0 then deletes the user files and message tables, resets the content type
 * preference and calls init again.
 */
package cn.com.velletix.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.android.entwsuserman.RalvazoUser;
import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.base.activity.BaseFragment_Message;
import cn.com.velletix.club.Club_Medol;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.User_Info_Model;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.message.MessageList_Model;
import cn.com.velletix.message.Message_List_Activity;
import cn.com.velletix.message.Message_Model;
import cn.com.velletix.tools.BitmapTool;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.DensityUtil;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.MySharedPreferences;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.tools.RoundImageView;
import cn.com.velletix.view.Mine;

import com.zijunlin.Zxing.Demo.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalDb;

// 我的模块主页面
@SuppressLint("ValidFragment")
public class Mine_Fragment extends BaseFragment_Message implements View.OnClickListener
{
	/**
	 * Set only by the one-argument constructor; otherwise getContext fills it lazily from
	 * getActivity, so it stays null until the fragment is attached.
	 */
	@SuppressLint("ValidFragment")
	private Context context;

	public Context getContext()
	{
		if (context == null)
		{
			context = getActivity();
		}
		return context;
	}

	/**
	 * The no-argument constructor is the one the framework uses when it recreates the fragment,
	 * leaving context to come from getActivity.
	 */
	public Mine_Fragment()
	{

	}

	public Mine_Fragment(Context context)
	{
		this.context = context;
	}

	private MyApplication myApplication;
	private View view;
	private Mine mine;
	private float pro;
	// 基础控件
	private Button btn_title_install;
	private TextView mine_username;
	private RoundImageView mine_head_iv;
	private RelativeLayout mine_club_back;
	private GridView mine_clubicon_gridview;
	private RelativeLayout mine_scan;
	private RelativeLayout mine_mydynamic;
	private RelativeLayout mine_myactivity;
	private RelativeLayout mine_myintegral;
	private RelativeLayout mine_mycardbag;
	private RelativeLayout mine_myclub;
	private RelativeLayout mine_myfriend;
	private RelativeLayout mine_mymessage;
	private ImageView mine_mymessage_new;
	private RelativeLayout mine_mylogonout;
	// 判断是否登陆
	private boolean isLanding;
	// 用户数据
	private User_Model user_Model;
	// 用户扩展数据
	private User_Info_Model user_Info_Model;
	private FinalBitmap finalBitmap;
	private JoinClub_Icon_Adapter joinClub_Icon_Adapter;
	private List<String> join_clubs, join_clubs_icon;
	private List<Club_Medol> club_list;
	private FinalDb finalDb;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		// Recreated on every onCreateView; only code 0, sent after logout, is handled.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				if (msg.what == 0)
				{
					// Removes the whole user directory, including the user.obj, user_info.obj and
					// head.png files that init reads.
					File file = new File(Const.USERFILE);
					deleteFile(file);
					// These conditions select every message row with a non-zero id and every list
					// row whose msgtoid is not '0'.
					finalDb.deleteByWhere(Message_Model.class, "_id!=0");
					finalDb.deleteByWhere(MessageList_Model.class, "msgtoid!='0'");
					new MySharedPreferences(getContext()).setSharedPreferencesContent_type("0");
					Toast.makeText(getContext(), "退出登陆", Toast.LENGTH_SHORT).show();
					init();
				}
				super.handleMessage(msg);
			}
		};
		// The Mine view is built once and kept in view, so returning to the tab reuses it; the
		// widget fields below are rebound and their listeners reattached each time.
		if (view == null)
		{
			// 获取全局对象
			myApplication = (MyApplication) getActivity().getApplication();
			// 获取全局的屏幕分辨率比例
			pro = MyApplication.pro;
			
			mine = new Mine(getContext(), pro);
			view = mine;
		}
		
		btn_title_install = mine.btn_title_install;
		mine_username = mine.mine_username;
		mine_head_iv = mine.mine_head_iv;
		mine_club_back = mine.mine_club_back;
		mine_clubicon_gridview = mine.mine_clubicon_gridview;
		mine_scan = mine.mine_scan;
		mine_mydynamic = mine.mine_mydynamic;
		mine_myactivity = mine.mine_myactivity;
		mine_myintegral = mine.mine_myintegral;
		mine_mycardbag = mine.mine_mycardbag;
		mine_myclub = mine.mine_myclub;
		mine_myfriend = mine.mine_myfriend;
		mine_mymessage = mine.mine_mymessage;
		mine_mymessage_new = mine.mine_mymessage_new;
		mine_mylogonout = mine.mine_mylogonout;
		
		// FinalDb supplies the club list read by getJoinClub_Icon and the message tables cleared
		// by the logout handler.
		finalDb = FinalDb.create(getContext());
		finalBitmap = FinalBitmap.create(getContext());
		
		// 监听
		btn_title_install.setOnClickListener(this);
		mine_head_iv.setOnClickListener(this);
		mine_scan.setOnClickListener(this);
		mine_mydynamic.setOnClickListener(this);
		mine_myactivity.setOnClickListener(this);
		mine_myintegral.setOnClickListener(this);
		mine_mycardbag.setOnClickListener(this);
		mine_myclub.setOnClickListener(this);
		mine_myfriend.setOnClickListener(this);
		mine_mymessage.setOnClickListener(this);
		mine_mylogonout.setOnClickListener(this);
		
		return view;
	}
	
	@Override
	public void onResume()
	{
		// A status below 2 is raised to 2 and the badge is shown, so the badge appears on the
		// first resume after the status drops and hides on later ones. For example, status 0 shows
		// the badge and is stored as 2, and the next resume hides it.
		int messageStatus = new MySharedPreferences(getContext()).getSharedPreferencesContent_messageStatus();
		if (messageStatus >= 2)
		{
			mine_mymessage_new.setVisibility(View.GONE);
		}else
		{
			new MySharedPreferences(getContext()).setSharedPreferencesContent_messageStatus(2);
			mine_mymessage_new.setVisibility(View.VISIBLE);
		}
		// Re-running init here refreshes the page after the user returns from the login, profile
		// or logout screens.
		init();
		
		super.onResume();
	}
	
	// 初始化
	private void init()
	{
		// 判断是否登录
		isLanding = IsLanding.Landing(getContext());
		
		if (isLanding)
		{
			mine_mylogonout.setVisibility(View.VISIBLE);
			// 获取用户数据
			user_Model = (User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
			// 获取用户扩展数据
			user_Info_Model = (User_Info_Model) Object_Operation.open(Const.USERFILE + File.separator
					+ "user_info.obj");
			mine_username.setText(user_Model.getUnickname());
			// 查询本地是否有图像
			File file = new File(Const.USERFILE + File.separator + "head.png");
			
			// A decodable local head.png wins. If the file is missing or fails to decode,
			// FinalBitmap loads the middle-size avatar URL from the record instead.
			if (file.exists())
			{
				Bitmap head_bitmap = BitmapTool.getBitmapFromPath(Const.USERFILE + File.separator
						+ "head.png");
				if (head_bitmap != null)
				{
					mine_head_iv.setImageBitmap(head_bitmap);
				}else
				{
					finalBitmap.display(mine_head_iv, user_Model.getUavatar_middle());
				}
			}else
			{
				finalBitmap.display(mine_head_iv, user_Model.getUavatar_middle());
			}
			
			// 获取已加入俱乐部的图标
			getJoinClub_Icon();
			
		}else
		{
			// 未登陆赋值未登陆状态
			mine_mylogonout.setVisibility(View.GONE);
			mine_username.setText("游客");
			mine_head_iv.setImageResource(R.drawable.null_back);
			mine_club_back.setVisibility(View.GONE);
			mine_clubicon_gridview.setVisibility(View.GONE);
		}
	}
	
	// 查询用户加入的俱乐部的头像链接
	private void getJoinClub_Icon()
	{
		// A fresh list on each call keeps icons from earlier resumes from piling up.
		join_clubs_icon = null;
		join_clubs_icon = new ArrayList<String>();
		
		club_list = finalDb.findAll(Club_Medol.class);
		if (club_list != null && club_list.size() > 0)
		{
			if (user_Info_Model != null)
			{
				join_clubs = user_Info_Model.getJoin_clubs();
				if (join_clubs != null && join_clubs.size() > 0)
				{
					// Icons follow club_list order, one per matching join_clubs entry, so a club
					// id listed twice in join_clubs adds its icon twice; joined ids missing from
					// the local club table add nothing.
					for (int i = 0; i < club_list.size(); i++)
					{
						for (int j = 0; j < join_clubs.size(); j++)
						{
							if (club_list.get(i).getClubid().equals(join_clubs.get(j)))
							{
								join_clubs_icon.add(club_list.get(i).getIcon_user());
							}
						}
					}
				}
			}
		}
		
		if (join_clubs_icon != null && join_clubs_icon.size() > 0)
		{
			mine_club_back.setVisibility(View.GONE);
			mine_clubicon_gridview.setVisibility(View.VISIBLE);
			joinClub_Icon_Adapter = new JoinClub_Icon_Adapter(getContext(), join_clubs_icon);
			mine_clubicon_gridview.setAdapter(joinClub_Icon_Adapter);
			
			/* 动态设置gridview的高度 */
			// 判断需要几行显示
			int line = join_clubs_icon.size() / 5;
			// Rows are the icon count divided by 5, rounded up. For example, 7 icons give 7/5 = 1
			// plus 1 for the remainder 2, so 2 rows and a height of dip2px(70) scaled by pro. The
			// 25 dip top margin is scaled the same way.
			line = (join_clubs_icon.size() % 5) > 0 ? line + 1 : line;
			RelativeLayout.LayoutParams gridview_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					(int) (DensityUtil.dip2px(getContext(), line * 35) * pro));
			gridview_params.setMargins(0, (int) (DensityUtil.dip2px(getContext(), 25) * pro), 0, 0);
			mine_clubicon_gridview.setLayoutParams(gridview_params);
		}else
		{
			// With no matched icons, the placeholder is shown and the grid hidden.
			mine_club_back.setVisibility(View.VISIBLE);
			mine_clubicon_gridview.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	public void onClick(View arg0)
	{
		if (arg0 == btn_title_install)
		{
			Intent intent = new Intent(getContext(), Mine_more.class);
			startActivity(intent);
			
		}else if (arg0 == mine_head_iv)
		{
			// This branch and the ones below share one rule: a logged-in user opens the screen and
			// a guest is sent to Landing_Activity, with isLanding taken from the last init.
			if (isLanding)
			{
				// 跳转到个人信息
				Intent intent = new Intent(getContext(), ChangePersonalInfo_VC.class);
				startActivity(intent);
			}else
			{
				// 跳转到登录页面
				Intent intent = new Intent(getContext(), Landing_Activity.class);
				startActivity(intent);
			}
			
		}else if (arg0 == mine_scan)
		{
			// 跳转到扫一扫界面
			Intent intent = new Intent(getContext(), CaptureActivity.class);
			startActivity(intent);
			
		}else if (arg0 == mine_mydynamic)
		{
			if (isLanding)
			{
				// 跳转到我的动态
				Intent intent = new Intent(getContext(), MyDynamic_VC.class);
				startActivity(intent);
			}else
			{
				// 跳转到登录页面
				Intent intent = new Intent(getContext(), Landing_Activity.class);
				startActivity(intent);
			}
			
		}else if (arg0 == mine_myactivity)
		{
			if (isLanding)
			{
				// 跳转到我的活动
				Intent intent = new Intent(getContext(), MyActivity_VC.class);
				startActivity(intent);
			}else
			{
				// 跳转到登录页面
				Intent intent = new Intent(getContext(), Landing_Activity.class);
				startActivity(intent);
			}
			
		}else if (arg0 == mine_myintegral)
		{
			if (isLanding)
			{
				// 跳转到我的积分
				Intent intent = new Intent(getContext(), MyIntegral_VC.class);
				startActivity(intent);
			}else
			{
				// 跳转到登录页面
				Intent intent = new Intent(getContext(), Landing_Activity.class);
				startActivity(intent);
			}
			
		}else if (arg0 == mine_mycardbag)
		{
			if (isLanding)
			{
				// 跳转到我的卡包
				Intent intent = new Intent(getContext(), MyCardbag_VC.class);
				startActivity(intent);
			}else
			{
				// 跳转到登录页面
				Intent intent = new Intent(getContext(), Landing_Activity.class);
				startActivity(intent);
			}
			
		}else if (arg0 == mine_myclub)
		{
			if (isLanding)
			{
				// 跳转到我的俱乐部
				Intent intent = new Intent(getContext(), MyClub.class);
				startActivity(intent);
			}else
			{
				// 跳转到登录页面
				Intent intent = new Intent(getContext(), Landing_Activity.class);
				startActivity(intent);
			}
			
		}else if (arg0 == mine_myfriend)
		{
			if (isLanding)
			{
				// 跳转到我的好友
				Intent intent = new Intent(getContext(), MyFriends.class);
				startActivity(intent);
			}else
			{
				// 跳转到登录页面
				Intent intent = new Intent(getContext(), Landing_Activity.class);
				startActivity(intent);
			}
			
		}else if (arg0 == mine_mymessage)
		{
			if (isLanding)
			{
				// Opening the message list clears the badge at once without changing the stored
				// status.
				mine_mymessage_new.setVisibility(View.GONE);
				// 跳转到我的消息
				Intent intent = new Intent(getContext(), Message_List_Activity.class);
				startActivity(intent);
			}else
			{
				// 跳转到登录页面
				Intent intent = new Intent(getContext(), Landing_Activity.class);
				startActivity(intent);
			}
			
		}else if (arg0 == mine_mylogonout)
		{
			// 退出账号
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setTitle("是否确定退出此账号？").setPositiveButton("确定", new DialogInterface.OnClickListener()
			{
				
				@Override
				public void onClick(DialogInterface arg0, int arg1)
				{
					// The result of logout is not checked: code 0 is sent once it returns, so
					// local data is removed either way.
					Thread t = new Thread()
					{
						@Override
						public void run()
						{
							RalvazoUser ralvazoUser = new RalvazoUser("test", "appkey");
							ralvazoUser.logout(user_Model.getUtoken());
							handler.sendEmptyMessage(0);
						}
					};
					
					t.start();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.cancel();
				}
			}).create().show();
		}
	}
	
	private Handler handler;

	/**
	 * Deletes depth first: a directory is emptied child by child before its own delete, and a
	 * plain file is deleted directly. The final delete on a file that is already gone just returns
	 * false.
	 */
	public void deleteFile(File file)
	{
		if (file.exists())
		{
			if (file.isFile())
			{

				file.delete();
			}else if (file.isDirectory())
			{
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++)
				{
					deleteFile(files[i]);
				}
			}
			file.delete();
		}
	}

	@Override
	public void OnNewMessageResponse(int MessageNumber)
	{
		// Stores status 2 and shows the badge immediately; the next onResume then sees 2 and hides
		// it.
		new MySharedPreferences(getContext()).setSharedPreferencesContent_messageStatus(2);
		mine_mymessage_new.setVisibility(View.VISIBLE);
	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message)
	{

	}
}
