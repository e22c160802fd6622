/*
 * Shares text to Sina Weibo through XinLang_Operation, and shows a picture when an "img_url" extra
 * is given. Login state comes from a User_Model read from user.obj under Const.USERFILE. Send
 * reads that file again each time. With no sid, Send clears WebView cookies and starts a login
 * instead of sharing. When a share succeeds and the "flatroof" extra is "1", result code 10 is set
 * before the screen closes.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.tools.XinLang_Operation;
import cn.com.velletix.view.Xinlang_share;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

import net.tsz.afinal.FinalBitmap;

public class XinLang_Share extends Activity
{
	//应用全局变量类
	private MyApplication myApplication;
	//键盘上面的标题布局
	private Xinlang_share xinlang_share;
	//返回案例退出界面
	private ImageView xinlang_share_back;
	//分享文字数目提示
	private TextView xinlang_share_comment_num;
	//输入框
	private EditText xinlang_share_edittext;
	//发送按钮
	private ImageView xinlang_share_send;
	//分享图片
	private ImageView xinlang_share_img;
	//图片加载
	FinalBitmap finalBitmap;
	//新浪分享提供接口
	private XinLang_Operation xinLang_Operation;
	
	//分享文字
	private String content;
	private String img_url;
	private User_Model user_Model;
	//为"1"时分享成功后返回结果码10
	private String flatroof;
	
	
	@Override 
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		myApplication=(MyApplication) getApplication();
		xinlang_share=new Xinlang_share(this,MyApplication.pro);
		setContentView(xinlang_share);
		finalBitmap=FinalBitmap.create(this);
		// These extras are read with getExtras(), so the intent must carry a bundle. "content"
		// must be present, or the counter line throws NullPointerException.
		img_url = getIntent().getExtras().getString("img_url");
		content = getIntent().getExtras().getString("content");
		flatroof = getIntent().getExtras().getString("flatroof");
		xinLang_Operation=new XinLang_Operation(XinLang_Share.this);
						//回调监听
		xinLang_Operation.setOnShareListener(new XinLang_Operation.OnShareListener()
		{
							
			@Override
			public void Share(boolean isShare)
			{
				if(isShare)
				{
					Toast.makeText(XinLang_Share.this, "分享成功", Toast.LENGTH_SHORT).show();
					// setResult runs before finish so the caller's onActivityResult receives code
					// 10. Any other flatroof value, including null, leaves the default result.
					if(flatroof!=null && flatroof.equals("1"))
					{
						Intent intent=new Intent();
						setResult(10, intent);
					}
					XinLang_Share.this.finish();
				}
				else
				{
				    Toast.makeText(XinLang_Share.this, "分享失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
		user_Model=(User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
		xinlang_share_back=xinlang_share.xinlang_share_back;
		xinlang_share_send=xinlang_share.xinlang_share_send;
		xinlang_share_img=xinlang_share.xinlang_share_img;
		// The picture view is only made visible when the url is non-empty; otherwise it keeps the
		// visibility the layout gives it.
		if(img_url!=null&&img_url.length()>0)
		{
			xinlang_share_img.setVisibility(View.VISIBLE);
			finalBitmap.display(xinlang_share_img, img_url);
		}
		xinlang_share_edittext=xinlang_share.xinlang_share_edittext;
		xinlang_share_edittext.setText(content);
		xinlang_share_comment_num=xinlang_share.xinlang_share_comment_num;
		// The counter starts at 140 minus the starting text length, for example "120" for 20
		// characters.
		xinlang_share_comment_num.setText((140-content.length())+"");
		xinlang_share_back.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				XinLang_Share.this.finish();
			}
		});
		xinlang_share_send.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Reading the file again here picks up a sid saved by a login that finished after
				// onCreate.
				user_Model=(User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
				String sid=user_Model.getSid();
				if(sid==null || sid.equals("") )
				{
				  // createInstance is called before CookieManager is used, as older Android
				  // versions require the sync manager to exist first.
				  CookieSyncManager.createInstance(XinLang_Share.this);
		          CookieManager cookieManager = CookieManager.getInstance();
		          // 登录前清除Cookie
		          cookieManager.removeAllCookie();
				  xinLang_Operation.login();
				}
				else
				{
					String content=xinlang_share_edittext.getText().toString().trim();
					if(content!=null&&!content.equals(""))
					{
						// The share uses the expiry and token stored in user.obj, not values kept
						// by this screen.
						xinLang_Operation.Share(content,user_Model.getSexpires(),user_Model.getStoken());
					}
					else
					{
						Toast.makeText(XinLang_Share.this, "请输入分享内容", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		xinlang_share_edittext.addTextChangedListener(new TextWatcher()
		{
			
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3)
			{
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3)
			{
				temp=s;
				 
			}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				int number=140-s.length();
				xinlang_share_comment_num.setText(number+"");
				selectionStart = xinlang_share_edittext.getSelectionStart();
		        selectionEnd = xinlang_share_edittext.getSelectionEnd();
		        // Over the limit, the text from one before the cursor to the selection end is
		        // removed. For example, a 141st character typed at position 141 gives delete(140,
		        // 141). setText then fires this watcher again with 140 characters.
		        if (temp.length() > 140) 
		        {
		            Toast.makeText(XinLang_Share.this, "最多140字哦！",Toast.LENGTH_SHORT).show();
		            s.delete(selectionStart-1, selectionEnd);
		            int tempSelection = selectionStart;
		            xinlang_share_edittext.setText(s);
		            // 光标放在被删除字符的位置
		            xinlang_share_edittext.setSelection(Math.max(tempSelection - 1, 0));
		        } 
			}
		});
	}
		@Override
		public void onResume()
		{
			super.onResume(); 
			// Starts the Umeng session that onPause closes.
			MobclickAgent.onResume(this);
		}
		@Override
		public void onPause()
		{
			super.onPause();
			MobclickAgent.onPause(this);
		}
	
}
