/*
 * Shows whether a Sina Weibo account is bound to the locally stored user record, and lets the user
 * bind or unbind it. The record lives in user.obj and is read and rewritten through
 * Object_Operation. Login callbacks and the unbind dialog start worker threads that call
 * RalvazoUser. Those threads report back only an integer code to handler, which makes every label,
 * flag, toast and file change on the main thread. Code 8 hands the stored credentials to
 * RalvazoLogin for activation, and that result comes back through onActivityResult with request
 * code 2.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.android.entwsuserman.RalvazoLogin;
import cn.com.ralvazo.android.entwsuserman.RalvazoUser;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.tools.QQ_Operation;
import cn.com.velletix.tools.XinLang_Operation;
import cn.com.velletix.view.Changebinding;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

// 修改绑定页面
public class Change_Binding extends Activity implements View.OnClickListener
{
	private ImageView binding_back;
	private RelativeLayout binding_xinlang;
	private TextView binding_xinlang_tv;
	
	private RelativeLayout binding_tencent;
	
	private MyApplication myApplication;
	// 修改绑定页面类
	private Changebinding changebinding;
	// 判断是否绑定
	private boolean isXinlang, isTengxun;
	// 新浪微博
	private XinLang_Operation xinLang_Operation;
	// 腾讯微博
	private QQ_Operation qq_Operation;
	// 用户账号相关数据
	private User_Model user_Model;
	// 新浪ID 腾讯ID
	private String sid, qid;
	// 登录类型 s 新浪 q 腾讯
	private String type = "",qnickname;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		myApplication = (MyApplication) getApplication();
		
		changebinding = new Changebinding(this, MyApplication.pro);
		setContentView(changebinding);
		
		// Created in onCreate on the main thread, so its messages are handled there. Codes 0 and 2
		// set the label and isXinlang. Codes 1, 2 and 5 blank one provider's four stored fields
		// and save user.obj. Codes 3 and 7 only show a toast, and code 8 starts activation.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				if (msg.what == 0)
				{
					binding_xinlang_tv.setText("已绑定");
					isXinlang = true;
				}else if (msg.what == 1)
				{
					// Blanking sid here matters because init decides the bound state from sid
					// alone, so a failed bind left in the file would show as bound the next time
					// the page opens.
					user_Model.setSid("");
					user_Model.setStoken("");
					user_Model.setSnickname("");
					user_Model.setSexpires("");
					Object_Operation.save(Const.USERFILE + File.separator + "user.obj", user_Model);
					Toast.makeText(Change_Binding.this, "绑定失败", Toast.LENGTH_SHORT).show();
				}else if (msg.what == 2)
				{
					user_Model.setSid("");
					user_Model.setStoken("");
					user_Model.setSnickname("");
					user_Model.setSexpires("");
					Object_Operation.save(Const.USERFILE + File.separator + "user.obj", user_Model);
					binding_xinlang_tv.setText("未绑定");
					isXinlang = false;
				}else if (msg.what == 3)
				{
					Toast.makeText(Change_Binding.this, "解绑失败", Toast.LENGTH_SHORT).show();
				}else if (msg.what == 5)
				{
					user_Model.setQid("");
					user_Model.setQtoken("");
					user_Model.setQnickname("");
					user_Model.setQexpires("");
					Object_Operation.save(Const.USERFILE + File.separator + "user.obj", user_Model);
					Toast.makeText(Change_Binding.this, "绑定失败", Toast.LENGTH_SHORT).show();
				}else if (msg.what == 7)
				{
					Toast.makeText(Change_Binding.this, "解绑失败", Toast.LENGTH_SHORT).show();
				}else if (msg.what == 8){
					// type was set by the worker thread just before it sent code 8, and it chooses
					// whether the Sina or the Tencent credentials are passed; the stored expiry
					// strings are parsed as long values.
					RalvazoLogin ralvazoLogin=new RalvazoLogin("test", "appkey", Change_Binding.this);
					if (type.equals("s"))
					{
						ralvazoLogin.sinaActive(user_Model.getSid(), user_Model.getStoken(),
								Long.parseLong(user_Model.getSexpires()), user_Model.getSnickname());
					}else if (type.equals("q")) {
						ralvazoLogin.tencentActive(user_Model.getQid(), user_Model.getQtoken(),
								Long.parseLong(user_Model.getQexpires()), user_Model.getQnickname());
					}
				}
				super.handleMessage(msg);
			}
		};
		
		binding_back = changebinding.binding_back;
		binding_xinlang = changebinding.binding_xinlang;
		binding_xinlang_tv = changebinding.binding_xinlang_tv;
		
		xinLang_Operation = new XinLang_Operation(this);
		xinLang_Operation.setOnLoginListener(new XinLang_Operation.OnLoginListener()
		{
			@Override
			public void Login(boolean isLogin)
			{
				// A cancelled Sina login leaves no expiry to parse, so there is nothing to bind.
				if (!isLogin) return;
				Thread t = new Thread()
				{
					@Override
					public void run()
					{
						
						// The record is reopened from user.obj rather than reusing the copy from
						// init, so the Sina id, token and expiry sent below are those stored when
						// the callback fires.
						user_Model = (User_Model) Object_Operation.open(Const.USERFILE + File.separator
								+ "user.obj");
						
						RalvazoUser ralvazoUser = new RalvazoUser("test", "appkey");
						
						HashMap<String, String> hashMap = ralvazoUser.sinaLogin(user_Model.getSid(),
								user_Model.getStoken(), Long.parseLong(user_Model.getSexpires()));
						
						if (hashMap != null)
						{
							// The "error" value picks the code: "0" marks the account bound (code
							// 0), "1" needs activation (type "s", code 8), and anything else, or a
							// null map, is a failed bind (code 1).
							if (hashMap.get("error").equals("0"))
							{
								handler.sendEmptyMessage(0);
							}else if (hashMap.get("error").equals("1"))
							{
								type = "s";
								handler.sendEmptyMessage(8);
							}else {
								handler.sendEmptyMessage(1);
							}
							
						}else
						{
							handler.sendEmptyMessage(1);
						}
					}
				};
				t.start();
			}
		});
		
		qq_Operation = new QQ_Operation(this);
		qq_Operation.setOnqLoginListener(new QQ_Operation.OnqLoginListener()
		{
			
			@Override
			public void Login(boolean isLogin)
			{
				if (!isLogin) return;
				Thread t = new Thread()
				{
					@Override
					public void run()
					{
						user_Model = (User_Model) Object_Operation.open(Const.USERFILE + File.separator
								+ "user.obj");
						
						RalvazoUser ralvazoUser = new RalvazoUser("test", "appkey");
						
						HashMap<String, String> hashMap = ralvazoUser.tencentLogin(user_Model.getQid(),
								user_Model.getQtoken(), Long.parseLong(user_Model.getQexpires()));
						
						if (hashMap != null)
						{
							// Unlike the Sina path, an "error" of "0" sends no message here, so
							// the screen is left unchanged.
							if (hashMap.get("error").equals("1"))
							{
								type = "q";
								handler.sendEmptyMessage(8);
							}else if (!hashMap.get("error").equals("0"))
							{
								handler.sendEmptyMessage(5);
							}
							
						}else
						{
							handler.sendEmptyMessage(5);
						}
					}
				};
				
				t.start();
			}
		});
		
		binding_back.setOnClickListener(this);
		binding_xinlang.setOnClickListener(this);
		
		init();
	}
	
	private void init()
	{
		// An id that is null or empty counts as not bound; any other value shows the bound label.
		user_Model = (User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
		sid = user_Model.getSid();
		qid = user_Model.getQid();
		
		if (sid == null || sid.equals(""))
		{
			binding_xinlang_tv.setText("未绑定");
			isXinlang = false;
		}else
		{
			binding_xinlang_tv.setText("已绑定");
			isXinlang = true;
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Every result is passed to QQ_Operation first, whatever its request code.
		qq_Operation.onQQResult(requestCode, resultCode, data);
		if (requestCode == 2)
		{
			// Result 1000 resends code 8, repeating activation with the last type. Result 0 copies
			// uid, token, expires and status from the returned extras into the record and saves
			// it, and only for a Sina activation marks the label bound.
			if (1000 == resultCode)
			{
				handler.sendEmptyMessage(8);
			}else if (resultCode == 0)
			{
				user_Model.setUid(data.getExtras().getString("uid"));
				user_Model.setUtoken(data.getExtras().getString("token"));
				user_Model.setUexpires(data.getExtras().getString("expires"));
				user_Model.setUstatus(data.getExtras().getString("status"));
				
				Object_Operation.save(Const.USERFILE + File.separator + "user.obj", user_Model);
				if (type.equals("s"))
				{
					handler.sendEmptyMessage(0);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v)
	{
		if (v == binding_back)
		{
			finish();
		}else if (v == binding_xinlang)
		{
			// A bound account asks for confirmation and unbinds on a worker thread; an unbound one
			// starts the Sina login whose callback was registered in onCreate.
			if (isXinlang)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("是否结束对该账号的绑定？").setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						Thread t = new Thread()
						{
							@Override
							public void run()
							{
								RalvazoUser ralvazoUser = new RalvazoUser("test", "appkey");
								// true sends code 2, which clears the stored Sina fields; false
								// sends code 3, which only shows a toast.
								boolean isSuc = ralvazoUser.sinaUnBinding(user_Model.getSid());
								
								if (isSuc)
								{
									handler.sendEmptyMessage(2);
								}else
								{
									handler.sendEmptyMessage(3);
								}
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
				
			}else
			{
				xinLang_Operation.login();
			}
		}
		
	}
	
	/**
	 * Assigned at the start of onCreate, before any listener that posts to it is registered.
	 */
	private Handler handler;
	
	public void onResume()
	{
		super.onResume();
		// Umeng analytics needs onResume and onPause paired for each activity to measure its
		// sessions.
		MobclickAgent.onResume(this);
	}
	
	public void onPause()
	{
		super.onPause();
		
		MobclickAgent.onPause(this);
	}
}
