/*
 * Lets the user edit the text from the "content" extra and share it to QQ through QQ_Operation,
 * while a counter shows how many of 140 characters are left. Send only starts a login. The login
 * listener then shares whatever the edit box holds at that moment. The share listener shows a
 * toast and closes the screen on success. onActivityResult hands every result to QQ_Operation
 * before the superclass sees it.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.QQ_Operation;
import cn.com.velletix.view.Qq_share;

import com.umeng.analytics.MobclickAgent;

public class QQ_Share extends Activity
{
	//应用全局变量类
	private MyApplication myApplication;
	//键盘上面的标题布局
	private Qq_share qq_share;
	//返回案例退出界面
	private ImageView qq_share_back;
	//分享文字数目提示
	private TextView qq_share_comment_num;
	//输入框
	private EditText qq_share_edittext;
	//发送按钮
	private ImageView qq_share_send;
	//QQ分享提供接口
	private QQ_Operation qq_Operation;
	
	//分享文字
	private String content;
	
	
	@Override 
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		myApplication=(MyApplication) getApplication();
		qq_share=new Qq_share(this,MyApplication.pro);
		setContentView(qq_share);
		// getExtras() is null when the intent has no extras. A missing "content" string leaves
		// content null, and the counter line below then throws NullPointerException.
		content = getIntent().getExtras().getString("content");
		qq_Operation=new QQ_Operation(QQ_Share.this);
						//回调监听
						qq_Operation.setOnqLoginListener(new QQ_Operation.OnqLoginListener()
						{
							
							@Override
							public void Login(boolean isLogin)
							{

								if(isLogin)
								{
									//分享信息（字符串）
									qq_Operation.Share(qq_share_edittext.getText().toString());
								}
								else
								{
									Toast.makeText(QQ_Share.this, "分享失败", Toast.LENGTH_SHORT).show();
								}
							}
						});
						qq_Operation.setOnqShareListener(new QQ_Operation.OnqShareListener()
						{
							
							@Override
							public void Share(boolean isShare)
							{
								if(isShare)
								{
									Toast.makeText(QQ_Share.this, "分享成功", Toast.LENGTH_SHORT).show();
									QQ_Share.this.finish();
								}
								else
								{
							       Toast.makeText(QQ_Share.this, "分享失败", Toast.LENGTH_SHORT).show();
								}
							}
						});
				qq_share_back=qq_share.qq_share_back;
				qq_share_send=qq_share.qq_share_send;
				qq_share_edittext=qq_share.qq_share_edittext;
				qq_share_edittext.setText(content);
				qq_share_comment_num=qq_share.qq_share_comment_num;
				// The remaining count is 140 minus the length. For example, 30 characters show
				// "110", and text longer than 140 shows a negative number. The watcher is added
				// later, so this first setText is not checked against the limit.
				qq_share_comment_num.setText(140-content.length() +"");
				qq_share_back.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						QQ_Share.this.finish();
						
					}
				});
				qq_share_send.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						// Sharing does not happen here; it happens in the login callback once
						// login succeeds.
						qq_Operation.login();
						
					}
				});
				qq_share_edittext.addTextChangedListener(new TextWatcher()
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
						// The counter is recomputed after every edit, so it stays in step with
						// typing and pasting.
						int number=140-s.length();
						qq_share_comment_num.setText(number+"");
						selectionStart = qq_share_edittext.getSelectionStart();
				        selectionEnd = qq_share_edittext.getSelectionEnd();
				        // When over the limit, the text is deleted from one character before the
				        // cursor up to the selection end. For example, typing a 141st character
				        // with the cursor at 141 runs delete(140, 141). setText then fires this
				        // watcher again with 140 characters.
				        if (temp.length() > 140) 
				        {
				            Toast.makeText(QQ_Share.this, "最多140字哦！",Toast.LENGTH_SHORT).show();
				            s.delete(selectionStart-1, selectionEnd);
				            int tempSelection = selectionStart;
				            qq_share_edittext.setText(s);
				            // 光标放在被删除字符的位置
				            qq_share_edittext.setSelection(Math.max(tempSelection - 1, 0));
				        } 
					}
				});
	}
	  @Override 
		protected void onActivityResult(int requestCode, int resultCode, Intent data)
		{
		  // QQ_Operation gets the result first, so its login and share listeners can run from
		  // here.
		  qq_Operation.onQQResult(requestCode, resultCode, data);
			super.onActivityResult(requestCode, resultCode, data);
		}
		@Override
		public void onResume()
		{
			super.onResume(); 
			// The Umeng session opened here is closed by the matching onPause call.
			MobclickAgent.onResume(this);
		}
		@Override
		public void onPause()
		{
			super.onPause();
			MobclickAgent.onPause(this);
		}
	
}
