/*
 * Lets a logged-in user post a comment on an event. The event tid comes from the launching intent
 * and the user token from a saved user object. The text field is capped at 140 characters and
 * shows a live count of what remains. Send trims the text and, if it is not empty, posts it with a
 * signed request. A reply with error "0" shows a toast, asks User_Score to award comment points
 * and closes the screen, while any other code goes to Error_Information.
 */
package cn.com.velletix.broadcast;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.logon.User_Score;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.view.Bro_actlistxiangxi_write_comment;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Class 评论界面
 */
public class Events_WriteComment extends Activity implements View.OnClickListener{
	private Bro_actlistxiangxi_write_comment bro_actlistxiangxi_write_comment;
	private MyApplication myApplication;
	private ImageView actlistxiangxi_write_comment_back;
	private ImageView actlistxiangxi_write_comment_btn;
	private EditText actlistxiangxi_write_comment_tv;
	private TextView actlistxiangxi_write_comment_num;
	private String tId;
	private User_Model user_Model;
	private String utoken;
	private String content;
	private FinalHttp finalHttp;
	/**
	 * Holds the points signature built by getCommentScore; downLoadComment builds its own local
	 * key instead.
	 */
	public String key;
	public User_Score user_Score;
	private Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		context = this;
		bro_actlistxiangxi_write_comment=new Bro_actlistxiangxi_write_comment(this, myApplication.pro);
		setContentView(bro_actlistxiangxi_write_comment);
		init();
	}
	// 初始化
	private void init() {
		actlistxiangxi_write_comment_back = bro_actlistxiangxi_write_comment.actlistxiangxi_write_comment_back;
		actlistxiangxi_write_comment_btn = bro_actlistxiangxi_write_comment.actlistxiangxi_write_comment_btn;
		actlistxiangxi_write_comment_tv = bro_actlistxiangxi_write_comment.actlistxiangxi_write_comment_tv;
		actlistxiangxi_write_comment_num = bro_actlistxiangxi_write_comment.actlistxiangxi_write_comment_num;
		actlistxiangxi_write_comment_back.setOnClickListener(this);
		actlistxiangxi_write_comment_btn.setOnClickListener(this);
		actlistxiangxi_write_comment_tv.setHint("活动怎么样，快来说两句吧......");
		user_Score = new User_Score();
		// The launching intent must carry extras with "tId", and a user object must already be
		// saved under Const.USERFILE, because its token is read straight away.
		tId = this.getIntent().getExtras().getString("tId");
		user_Model = (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
		utoken = user_Model.getUtoken();
		finalHttp = new FinalHttp();
		actlistxiangxi_write_comment_tv.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				temp = s;
			}
			@Override
			public void afterTextChanged(Editable s) {
			    // The remaining count is 140 minus the current length and can briefly read -1.
			    // When the extra character is removed, setText fires this method again and the
			    // count is recomputed.
			    int number = 140 - s.length();
			    actlistxiangxi_write_comment_num.setText("" + number);
			    selectionStart = actlistxiangxi_write_comment_tv.getSelectionStart();
			    selectionEnd = actlistxiangxi_write_comment_tv.getSelectionEnd();
			    // Over the limit, the character just before the cursor is deleted and the
			    // shortened text is written back to the field.
			    if (temp.length() > 140) {
			    	Toast.makeText(Events_WriteComment.this, "最多140字哦！", Toast.LENGTH_SHORT).show();
			    	s.delete(selectionStart-1, selectionEnd);
			        int tempSelection = selectionStart;
			        actlistxiangxi_write_comment_tv.setText(s);
			        actlistxiangxi_write_comment_tv.setSelection(tempSelection);
			    }
			}
		});
	}
	
	private void downLoadComment() {
		String key = "";
		try {
			// The key is an MD5 over a constant prefix followed by token, tid and message in that
			// order, so it must be rebuilt whenever any of these three values changes.
			key = MD5.getEncoderByMd5("Activityreplyappkeytest"+utoken+tId+content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");	
		params.put("a", "reply");
		params.put("appid", "test");
		params.put("token", utoken);
		params.put("tid", tId);
		params.put("message", content);
		params.put("device", "android");
		params.put("key", key);
		
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String back = (String) t;
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// An unparsable reply leaves jsonObject null. The read below then fails and is
				// caught, so error stays "" and goes to Error_Information.
				JSONObject jsonObject = jsonArray == null ? null : jsonArray.optJSONObject(0);
				String error = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (error != null && error.equals("0")) {
					Toast.makeText(Events_WriteComment.this, "评论成功！", Toast.LENGTH_LONG).show();
					// Points are requested only after the server accepts the comment, and the
					// screen closes after that.
					getCommentScore();
					finish();
				} else {
					Error_Information.Error(Events_WriteComment.this, error);
				}
			}
			@Override
			public void onFailure(Throwable t, String strMsg) {
				// Reached when the request itself fails; replies with a non-zero error code are
				// handled in onSuccess.
				Toast.makeText(Events_WriteComment.this, "评论失败！", Toast.LENGTH_LONG).show();
				super.onFailure(t, strMsg);
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == actlistxiangxi_write_comment_back) {
			finish();
		} else if (v == actlistxiangxi_write_comment_btn) {
			content = actlistxiangxi_write_comment_tv.getText().toString().trim();
			// A blank or whitespace-only comment is rejected here, and no request is made.
			if (content.equals("")) {
				Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
			} else {
				downLoadComment();
			}
		}
	}
	
	/**
	 * 调用增加积分接口
	 */

	public void getCommentScore() {
		// Signs the points request with an MD5 over a constant prefix, the user id and the action
		// name, which must match the "activity_reply" action passed to getScore.
		String uid = user_Model.getUid();
		try {
			key = MD5.getEncoderByMd5("Userpoint_modappkey"+uid+"activity_reply");
		} catch (Exception e) {
			e.printStackTrace();
		}
		user_Score.getScore(context, "activity_reply", uid, key);
	}	
	

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
