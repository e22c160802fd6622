/*
 * Shares text to Tencent Weibo through TengXun_Operation. It uses the openid and access token of
 * an OAuthV2 passed in the "oAuth" extra. Send shares at once, with no login step, and refuses
 * blank text. On success the share listener shows a toast and closes the screen. A counter shows
 * how many of 140 characters are left.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.TengXun_Operation;
import cn.com.velletix.view.Tengxun_share;

import com.tencent.weibo.oauthv2.OAuthV2;
import com.umeng.analytics.MobclickAgent;

public class TengXun_Share extends Activity
{

	private TengXun_Operation tengxun_Operation;
	private OAuthV2 oAuth;
	private MyApplication myApplication;
	//键盘上面的标题布局
	private Tengxun_share tengXun_Share;
	//返回案例退出界面
	private ImageView tengxun_share_back;
	//分享文字数目提示
	private TextView tengxun_share_comment_num;
	//输入框
	private EditText tengxun_share_edittext;
	//发送按钮
	private ImageView tengxun_share_send;
	
	//分享文字
	private String content;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		myApplication=(MyApplication) getApplication();
		tengXun_Share=new Tengxun_share(this,MyApplication.pro);
		setContentView(tengXun_Share);
		
		//腾讯微博接口初始化
		content = getIntent().getExtras().getString("content");
		tengxun_Operation=new TengXun_Operation(this);
		tengxun_Operation.setShareListener(new TengXun_Operation.ShareListener()
		{
			
			@Override
			public void Share(boolean isShare)
			{
				if(isShare)
				{
					Toast.makeText(TengXun_Share.this, "分享成功", Toast.LENGTH_SHORT).show();
					TengXun_Share.this.finish();
				}
				else
				{
					Toast.makeText(TengXun_Share.this, "分享失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// The intent must carry a Serializable OAuthV2 under "oAuth". Without it oAuth is null,
		// and Send throws NullPointerException when it reads the openid.
		oAuth = (OAuthV2)getIntent().getExtras().getSerializable("oAuth");
		tengxun_share_back=tengXun_Share.tengxun_share_back;
		tengxun_share_send=tengXun_Share.tengxun_share_send;
		tengxun_share_edittext=tengXun_Share.tengxun_share_edittext;
		tengxun_share_edittext.setText(content);
		tengxun_share_comment_num=tengXun_Share.tengxun_share_comment_num;
		// Shows 140 minus the length of the starting text, such as "100" for 40 characters.
		tengxun_share_comment_num.setText(140-content.length() +"");
		tengxun_share_back.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				TengXun_Share.this.finish();
				
			}
		});
		tengxun_share_send.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// This local content hides the field. Trimming makes text of only spaces count as
				// empty, so it gets the prompt instead of being shared.
				String content=tengxun_share_edittext.getText().toString().trim();
				if(content!=null&&!content.equals(""))
				{
					// The openid and token come from the OAuthV2 received at start-up; this screen
					// does not refresh them.
					tengxun_Operation.Share(content, oAuth.getOpenid(), oAuth.getAccessToken());
				}
				else
				{
					Toast.makeText(TengXun_Share.this, "请输入分享内容", Toast.LENGTH_SHORT).show();
				}
			}
		});
		tengxun_share_edittext.addTextChangedListener(new TextWatcher()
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
				tengxun_share_comment_num.setText(number+"");
				selectionStart = tengxun_share_edittext.getSelectionStart();
		        selectionEnd = tengxun_share_edittext.getSelectionEnd();
		        // If one more character is typed at the limit, the cursor is at 141 and
		        // delete(140, 141) removes that character. setText then runs this watcher again on
		        // 140 characters.
		        if (temp.length() > 140) 
		        {
		            Toast.makeText(TengXun_Share.this, "最多140字哦！",Toast.LENGTH_SHORT).show();
		            s.delete(selectionStart-1, selectionEnd);
		            int tempSelection = selectionStart;
		            tengxun_share_edittext.setText(s);
		            // 光标放在被删除字符的位置
		            tengxun_share_edittext.setSelection(Math.max(tempSelection - 1, 0));
		        } 
			}
		});
	}
	@Override
	public void onResume()
	{
		super.onResume(); 
		// Pairs with MobclickAgent.onPause so Umeng can time the visit.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
