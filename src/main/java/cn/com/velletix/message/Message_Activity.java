/*
 * Runs one chat screen with a single partner whose id, name and avatar arrive as intent extras.
 * init loads the signed-in user from user.obj, fills the list from stored messages sent by the
 * partner, and wires the buttons. sendMessage posts the text with an MD5 key; on success it saves
 * a local copy, updates the summary row and calls getNew_Message, which appends newer stored rows.
 * onResume and OnNewMessageResponse also call getNew_Message, gated on a shared-preferences status
 * value.
 */
package cn.com.velletix.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.base.activity.BaseActivity_Message;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.MySharedPreferences;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.view.Message;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class Message_Activity extends BaseActivity_Message implements
		View.OnClickListener {
	private MyApplication myApplication;
	/**
	 * Taken from the saved user object in init and reused for every send and local copy.
	 */
	private String myToken, myName, myHead;
	/**
	 * Read from the intent extras "otherid", "othername" and "otherhead"; they fix which
	 * conversation this screen shows.
	 */
	private String otherId, otherName, otherHead;
	private FinalDb finalDb;
	private FinalHttp finalHttp;
	/**
	 * The same list object is handed to Message_Adapter, so appending to it and calling
	 * notifyDataSetChanged updates the screen.
	 */
	private List<Message_Model> list;
	private Message_Adapter message_Adapter;
	private User_Model user_Model;
	private ImageView message_btn_back;
	private TextView message_tv_title;
	private ListView message_listview;
	private EditText message_et_send;
	private Button message_btn_send;
	/**
	 * Holds the last trimmed input set by onClick; sendMessage reads it while building the
	 * request.
	 */
	private String message;
	private Message message2;

	/**
	 * Reloads only when the stored status is below 4 and sets it to 4 first; for example, status 2
	 * triggers a reload, and the next resume sees 4 and skips it.
	 */
	@Override
	public void onResume() {
		int msgstatus = new MySharedPreferences(Message_Activity.this)
				.getSharedPreferencesContent_messageStatus();
		if (msgstatus < 4) {
			// 获取新消息
			new MySharedPreferences(Message_Activity.this)
					.setSharedPreferencesContent_messageStatus(4);
			getNew_Message();
		}
		// 友盟
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		// The layout is built in code from MyApplication.pro instead of inflated, and init reads
		// its child views from this object.
		message2 = new Message(this, MyApplication.pro);
		setContentView(message2);
		init();
	}

	@SuppressWarnings("unchecked")
	private void init() {
		myApplication = (MyApplication) getApplication();
		finalHttp = new FinalHttp();
		finalDb = FinalDb.create(Message_Activity.this);
		// The user must be loaded before the views are wired, because its token, nickname and
		// avatar are used by every later send.
		user_Model = (User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
		myToken = user_Model.getUtoken();
		myName = user_Model.getUnickname();
		myHead = user_Model.getUavatar_middle();
		// 返回
		message_btn_back = message2.message_btn_back;
		// 标题
		message_tv_title = message2.message_tv_title;
		// 内容
		message_listview = message2.message_listview;
		// 输入框
		message_et_send = message2.message_et_send;
		// 发送
		message_btn_send = message2.message_btn_send;
		// The intent must carry extras, since getExtras() is dereferenced straight away.
		otherId = getIntent().getExtras().getString("otherid");
		otherName = getIntent().getExtras().getString("othername");
		otherHead = getIntent().getExtras().getString("otherhead");
		// 标题
		message_tv_title.setText(otherName);
		// 显示内容
		list = finalDb.findAllByWhere(Message_Model.class, "msgfromid='"
				+ String.valueOf(otherId).replace("'", "''") + "'");
		message_Adapter = new Message_Adapter(Message_Activity.this, list);
		message_listview.setAdapter(message_Adapter);
		// 设置显示
		message_listview.setSelection(message_listview.getCount() - 1);
		// 事件
		message_btn_back.setOnClickListener(this);
		message_btn_send.setOnClickListener(this);
	}

	// 获取新消息
	@SuppressWarnings("unchecked")
	private void getNew_Message() {
		// Appends this conversation's stored rows whose _id is above the last shown one, for example
		// "_id>41" when the last row has _id 41. This relies on list ending with its highest _id.
		if (list != null && list.size() > 0) {
			List<Message_Model> list_new = finalDb.findAllByWhere(
					Message_Model.class, "_id>"
							+ (list.get(list.size() - 1).get_id()));
			// The _id query spans every conversation, so only rows whose msgfromid equals the
			// partner id are appended.
			if (list_new != null && list_new.size() > 0) {
				for (int i = 0; i < list_new.size(); i++) {
					if (String.valueOf(otherId).equals(list_new.get(i).getMsgfromid())) {
						list.add(list_new.get(i));
					}
				}
			}
			message_Adapter.notifyDataSetChanged();
			// 设置显示
			message_listview.setSelection(message_listview.getCount() - 1);
		} else {
			// 显示内容
			list = finalDb.findAllByWhere(Message_Model.class, "msgfromid='"
					+ String.valueOf(otherId).replace("'", "''") + "'");
			message_Adapter = new Message_Adapter(Message_Activity.this, list);
			message_listview.setAdapter(message_Adapter);
			message_listview.setSelection(message_listview.getCount() - 1);
		}
	}

	// 发送信息
	private void sendMessage() {
		// Captured into a final local because the callback runs later, by which point the message
		// field may hold newer input.
		final String sentMessage = message;
		String string = "";
		try {
			// The digest sent as key covers the prefix, app key, app id, token, recipient and text in this order.
			// Changing any part or the order changes the key.
			string = "Pmpm_sendappkeytest" + myToken + otherId + message;
			string = MD5.getEncoderByMd5(string);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The request carries an empty subject and a replypid of "0".
		AjaxParams params = new AjaxParams();
		params.put("m", "Pm");
		params.put("a", "pm_send");
		params.put("appid", "test");
		params.put("token", myToken);
		params.put("msgto", otherId);
		params.put("subject", "");
		params.put("message", message);
		params.put("replypid", "0");
		params.put("key", string);
		finalHttp.post(Const.URL, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(Message_Activity.this, "发送失败", Toast.LENGTH_SHORT).show();
					return;
				}
				JSONObject jsonObject = (JSONObject) jsonArray.opt(0);
				String error = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					jsonObject.getString("result");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// On success, a local copy stamped with the current time in milliseconds is saved,
				// and that time is later parsed back by Message_Adapter.
				if (error.equals("0")) {
					Message_Model message_Model = new Message_Model("", "", "0",
							otherId, otherName, "", myName, "", myHead, "",
							"0", sentMessage, System.currentTimeMillis() + "", "0",
							"0");
					// The input is cleared only on success, so text from a failed send stays in
					// the box for another attempt.
					message_et_send.setText("");
					finalDb.save(message_Model);
					// 最新消息
					finalDb.replaceBindId(new MessageList_Model(otherId,
							otherName, otherHead, sentMessage));
					getNew_Message();
				} else {
					// Code 100002 gets its own notice, and every other non-zero code goes to the
					// shared error display.
					if (error.equals("100002")) {
						Toast.makeText(Message_Activity.this,"用户暂时不可以使用此功能", Toast.LENGTH_SHORT).show();
					} else {
						Error_Information.Error(Message_Activity.this, error);
					}
				}
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				Toast.makeText(Message_Activity.this, "发送失败", Toast.LENGTH_SHORT).show();
				super.onFailure(t, strMsg);
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == message_btn_back) {
			finish();
		} else if (v == message_btn_send) {
			// 获取输入的信息
			message = message_et_send.getText().toString().trim();
			if (message != null && !message.equals("")) {
				// 发送信息
				sendMessage();
			} else {
				Toast.makeText(Message_Activity.this, "请输入内容", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void OnNewMessageResponse(int MessageNumber) {
		new MySharedPreferences(Message_Activity.this)
				.setSharedPreferencesContent_messageStatus(4);
		getNew_Message();
	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
