/*
 * Provides the sign-up screen for an activity. It takes tId and title from the launching intent
 * and pre-fills name and mobile from the saved User_Model. On submit, it posts a join request with
 * the entered values and the checkbox state. On error code "0" it shows a toast, requests join
 * points through User_Score and closes; any other code goes to Error_Information. onClick sets the
 * name and telenum fields before upJoin runs, and upJoin's key and parameters depend on them.
 * Umeng session tracking is tied to onResume and onPause.
 */
package cn.com.velletix.broadcast;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.logon.User_Score;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.view.Broadcast_detail_join;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class Events_Detail_Join extends Activity implements View.OnClickListener{

	private MyApplication myApplication;
	
	private Context context;
	
	private Broadcast_detail_join broadcast_detail_join;
	private ImageView broadcast_detail_join_back ,broadcast_detail_join_submit;//返回按钮,提交按钮
	private EditText broadcast_detail_join_name;//姓名
	private EditText broadcast_detail_join_telenum;//手机号
	private CheckBox broadcast_detail_join_checkbox;
	private Dialog_View broadcast_detail_join_progress;//提交时显示
	/**
	 * Sent as isthread: "1" or "0", starting at "1" and then following the checkbox.
	 */
	private String isShow;
	
	private FinalHttp finalHttp;//请求对象
	/**
	 * Holds the last key built by getEventScore.
	 */
	public String key;//加密串
	
	private String tId;//对应活动的id
	private String title;//活动标题
	private String name, telenum;
	private User_Model user_Model;//用户信息对象
	public User_Score user_Score;//获取积分
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		myApplication = (MyApplication ) getApplication();
		context = this;
		
		// The view is built in code from MyApplication.pro rather than from an XML layout; init
		// then copies its child widgets into fields.
		broadcast_detail_join = new Broadcast_detail_join(this, MyApplication.pro);
		setContentView(broadcast_detail_join);
		
		init();
	}
	
	
	private void init() {
		broadcast_detail_join_back = broadcast_detail_join.broadcast_detail_join_back;
		broadcast_detail_join_name = broadcast_detail_join.broadcast_detail_join_name;
		broadcast_detail_join_telenum = broadcast_detail_join.broadcast_detail_join_telenum;
		broadcast_detail_join_submit = broadcast_detail_join.broadcast_detail_join_submit;
		broadcast_detail_join_checkbox = broadcast_detail_join.broadcast_detail_join_checkbox;
		broadcast_detail_join_progress = broadcast_detail_join.broadcast_detail_join_progress;
		// The default "1" is assigned after this listener is attached and does not read the box,
		// so "1" is sent until the user toggles it.
		broadcast_detail_join_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					isShow="1";
				}else {
					isShow="0";
				}
			}
		});
		//默认同步晒单
		isShow = "1";
		
		// The launching intent must carry extras; getExtras() returns null when there are none,
		// and this chained call would then throw.
		tId=getIntent().getExtras().getString("tId");
		title=getIntent().getExtras().getString("title");
		// Requires user.obj under Const.USERFILE to hold a User_Model; the real name is trimmed
		// before it pre-fills the name field.
		user_Model = (User_Model) Object_Operation.open(Const.USERFILE
				+ File.separator + "user" + ".obj");
		String name=user_Model.getUrealname().trim();
		String mobile=user_Model.getUmobile();
		broadcast_detail_join_name.setText(name);
		broadcast_detail_join_telenum.setText(mobile);
		broadcast_detail_join_back.setOnClickListener(this);
		broadcast_detail_join_submit.setOnClickListener(this);
		user_Score = new User_Score();
		
	}
	/**
	 * 提交参加活动
	 */
	private void upJoin(){
		// The FinalHttp instance is created on the first submit and reused for later ones.
		if (finalHttp==null) {
			finalHttp = new FinalHttp();
		}
		String key = "";
		try {
			// The key covers token, tId, name and telenum in that order, using the trimmed values
			// captured in onClick.
			key = MD5.getEncoderByMd5("Activityjoinappkeytest" + user_Model.getUtoken() + tId + name + telenum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");
		params.put("a", "join");
		params.put("appid", "test");
		params.put("token", user_Model.getUtoken());
		params.put("tid", tId);
		params.put("realname", name);
		params.put("mobile", telenum);
		params.put("isthread", isShow);
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
		@Override
		public void onSuccess(Object t) {
			String back = (String) t;
			JSONArray jsonArray = null;
			JSONObject jsonObject = null;
			try {
				jsonArray = new JSONArray(back);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(jsonArray != null && jsonArray.length() > 0){
				jsonObject = (JSONObject)jsonArray.opt(0);
			}
			String error = "";
			try {
				error = jsonObject.getString("error");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// On "0", the points request is fired before finish(), using the user's uid; the
			// screen closes without waiting for that request.
			if (error.equals("0")) {
				Toast.makeText(Events_Detail_Join.this, "参加活动成功", Toast.LENGTH_SHORT).show();
				getEventScore(user_Model.getUid());
				finish();
			}else {
				Error_Information.Error(Events_Detail_Join.this, error);
			}
			String result = "";
			try {
				result = jsonObject.getString("result");
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			super.onSuccess(t);
		}
		@Override
		public void onFailure(Throwable t, String strMsg) {
			// Only transport failures show this toast; server error codes are handled by
			// Error_Information above.
			Toast.makeText(Events_Detail_Join.this, "参加活动失败", Toast.LENGTH_SHORT).show();
			super.onFailure(t, strMsg);
		}
	});
	}
	
	/**
	 * 获取积分,用户行为标识,uid(会员uid),key(32位验证串，由应用主动验证)
	 * Userpoint_mod
	 */
	public void getEventScore(String uid){
		try {
			// The hash covers uid and then the behavior tag "activity_join", and the same tag is
			// passed to getScore so the two match.
			key = MD5.getEncoderByMd5("Userpoint_modappkey" + uid + "activity_join");
		} catch (Exception e) {
			e.printStackTrace();
		}
		user_Score.getScore(context, "activity_join", uid, key);
	}
	
	
	@Override
	public void onClick(View v) {
		if (v==broadcast_detail_join_back) {
			finish();
		}else if (v==broadcast_detail_join_submit) {
			// Both inputs are trimmed, so whitespace-only entries count as empty and block
			// submission.
			name=broadcast_detail_join_name.getText().toString().trim();
			telenum=broadcast_detail_join_telenum.getText().toString().trim();
			if (name.equals("")) {
				Toast.makeText(this,"",Toast.LENGTH_SHORT).show();
			}else if (telenum.equals("")) {
				Toast.makeText(this, "",Toast.LENGTH_SHORT).show();
			}else {
				upJoin();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with MobclickAgent.onPause below for Umeng session statistics.
		MobclickAgent.onResume(this);
	}
	

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
