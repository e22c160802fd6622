/*
 * Shows the locally stored message conversations from a FinalDb table in a list, and opens a
 * conversation screen for the row the user taps. The list and its adapter are rebuilt from the
 * database in onCreate. They are rebuilt again in onResume when the shared message-status value is
 * below 3, and on each new-message callback. Each of those later rebuilds first sets the status to
 * 3. The item click handler reads the list field, so the list and the adapter must always be
 * replaced together to keep positions in step.
 */
package cn.com.velletix.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.base.activity.BaseActivity_Message;
import cn.com.velletix.tools.MySharedPreferences;
import cn.com.velletix.view.Message_list;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class Message_List_Activity extends BaseActivity_Message {

	private ImageView message_list_btn_back;
	private Message_list message_list;
	private MyApplication myApplication;
	private FinalDb finalDb;
	private List<MessageList_Model> list;
	private MessageList_Adapter messageList_Adapter;
	private ListView message_list_list;

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onResume() {
		// A status below 3 triggers a reload. Writing 3 marks the stored conversations as shown,
		// so a later resume skips the reload unless the status has been set below 3 again.
		int flag = new MySharedPreferences(this)
				.getSharedPreferencesContent_messageStatus();
		if (flag < 3) {
			new MySharedPreferences(this)
					.setSharedPreferencesContent_messageStatus(3);
			list = finalDb.findAll(MessageList_Model.class);
			messageList_Adapter = new MessageList_Adapter(
					Message_List_Activity.this, list);
			message_list_list.setAdapter(messageList_Adapter);
		}

		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		message_list = new Message_list(this, MyApplication.pro);
		setContentView(message_list);
		// finalDb must exist before onResume can query it; this holds because onCreate always runs
		// before the first onResume.
		finalDb = FinalDb.create(this);
		message_list_btn_back = message_list.message_list_btn_back;
		message_list_btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		message_list_list = message_list.message_list_list;
		message_list_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(Message_List_Activity.this,
						Message_Activity.class);
				// The position indexes the same list the current adapter was built from. The three
				// extras give Message_Activity the other party's id, name and avatar.
				intent.putExtra("otherid", list.get(position).getMsgtoid());
				intent.putExtra("othername", list.get(position).getMsgto());
				intent.putExtra("otherhead", list.get(position).getMsgto_avatar_middle());
				startActivity(intent);
			}
		});
		list = finalDb.findAll(MessageList_Model.class);
		messageList_Adapter = new MessageList_Adapter(
				Message_List_Activity.this, list);
		message_list_list.setAdapter(messageList_Adapter);
	}
	
	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {
	}

	@Override
	public void OnNewMessageResponse(int messageNumber) {
		// A new message arriving while this screen is open marks the status as shown and reloads
		// the list, so the change appears at once.
		new MySharedPreferences(this)
				.setSharedPreferencesContent_messageStatus(3);
		list = finalDb.findAll(MessageList_Model.class);
		messageList_Adapter = new MessageList_Adapter(
				Message_List_Activity.this, list);
		message_list_list.setAdapter(messageList_Adapter);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
