/*
 * Runs the message poll end to end for a logged-in user. It checks that GetMessage_Service is
 * started both when the main screen opens and on a boot broadcast. It then runs the service by
 * hand, waits for the Message_Model and MessageList_Model rows in FinalDb, and checks the unread
 * dots. Finally it takes the service intent held by the alarm, has another user send a message
 * through the server API, and starts the service again with that intent. The steps share one
 * database and one ServiceController, so they must run in this order.
 */
package cn.com.velletix.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.message.MessageList_Model;
import cn.com.velletix.message.Message_Model;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.view.Bro_actlist_userinfo;
import cn.com.velletix.view.Mine;

public class MessagePollTest extends AppTestBase {

	/**
	 * zhangsan has lisi's new message 603: the poll (while a user's page is open over the mine tab) saves it, and back on
	 * the tab the dots show; the server counts it read, and the next poll, from the alarm, brings only what lisi sent
	 * since.
	 */
	@Test
	public void pollsNewMessagesOnce() {
		Application app = RuntimeEnvironment.getApplication();
		login("zhangsan", "123456");
		// The saved login's token is read back from the serialized user object, to ask the server
		// about this user's unread messages later.
		String token = ((User_Model) Object_Operation.open(Const.USERFILE + "/user.obj")).getUtoken();
		MainActivity_VC main = startApp();
		splash.finish();
		closeTop();
		// Robolectric's getNextStartedService takes the start off its queue, so the check after
		// the boot broadcast sees only the start that broadcast caused.
		assertEquals(GetMessage_Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idleFor(10);
		assertEquals(GetMessage_Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		main.findViewById(R.id.menu_checkview_five).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null);
		Mine mine = find(main.getWindow().getDecorView(), Mine.class);
		UserInfo_VC page = open(new Intent(app, UserInfo_VC.class).putExtra("uid", "3").putExtra("username", "wangwu")
				.putExtra("head", ""));

		// The controller calls onStartCommand directly, and the same instance is reused for the
		// second poll.
		ServiceController<GetMessage_Service> service = Robolectric.buildService(GetMessage_Service.class).create();
		service.startCommand(0, 1);
		FinalDb db = FinalDb.create(app);
		// The message is saved after the call returns, so the row count is waited for rather than
		// read once.
		waitFor(() -> db.findAll(Message_Model.class).size() == 1);
		Message_Model m = db.findAll(Message_Model.class).get(0);
		// Id 2 is the sender, the same user whose token sends the later message.
		assertEquals("2", m.getMsgtoid());
		assertEquals("1", m.getBox());
		assertEquals("张三你好，晚上六点大剧院门口见", m.getMessage());
		List<MessageList_Model> rows = db.findAll(MessageList_Model.class);
		assertEquals(1, rows.size());
		assertEquals("lisi", rows.get(0).getMsgto());
		find(page.getWindow().getDecorView(), Bro_actlist_userinfo.class).actlist_userinfo_back.performClick();
		closeTop();
		// The dot sits inside the fifth menu item, so it is looked up under that item.
		assertEquals(View.VISIBLE, main.findViewById(R.id.menu_checkview_five).findViewById(R.id.menu_item_point).getVisibility());
		assertEquals(View.VISIBLE, mine.mine_mymessage_new.getVisibility());
		// The check is retried until the server reports 0 unread for this token, after the poll
		// fetched the message.
		waitFor(() -> "0".equals(api("/user/index.php", "Pmpm_checknewappkeytest" + token, "m", "Pm", "a", "pm_checknew",
				"appid", "test", "token", token).optString("result")));

		AlarmManager alarm = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// The alarm's PendingIntent is unwrapped to the service intent it would start, and the
		// second poll reuses it.
		Intent next = shadowOf(shadowOf(alarm).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(GetMessage_Service.class.getName(), next.getComponent().getClassName());
		String lisi = server.tokenFor("2");
		// User 2 sends to user 1 after the first poll, so this is the only new message.
		api("/user/index.php", "Pmpm_sendappkeytest" + lisi + "1" + "到了吗", "m", "Pm", "a", "pm_send", "appid", "test", "token",
				lisi, "msgto", "1", "subject", "", "message", "到了吗", "replypid", "0");
		service.withIntent(next).startCommand(0, 2);
		waitFor(() -> db.findAll(Message_Model.class).size() >= 2);
		// The wait stops at two rows; idling afterwards shows that no third row appears, so the
		// earlier message was not stored twice.
		idleFor(100);
		assertEquals(2, db.findAll(Message_Model.class).size());
		// The first conversation row now carries the latest text.
		assertEquals("到了吗", db.findAll(MessageList_Model.class).get(0).getMessage());
	}
}
