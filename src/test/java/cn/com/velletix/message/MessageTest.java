/*
 * Covers private messages: the conversation list reached from the Mine tab and the chat screen
 * with one correspondent. Messages come in by running GetMessage_Service once through poll, which
 * waits until the app's local FinalDb store holds an exact total. Other users' messages are sent
 * through the server API with send before polling, and replies are checked on the server with
 * pm_list. Order matters: log in, send, poll, then open the screen.
 */
package cn.com.velletix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.tsz.afinal.FinalDb;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.AppTestBase;
import cn.com.velletix.service.GetMessage_Service;
import cn.com.velletix.tianjintong.MainActivity_VC;
import cn.com.velletix.view.Message;
import cn.com.velletix.view.Message_adapter;
import cn.com.velletix.view.Message_list;
import cn.com.velletix.view.Message_list_adapter;
import cn.com.velletix.view.Mine;

public class MessageTest extends AppTestBase {

	/**
	 * This is built once in a static initializer, so the server must already be running when the
	 * class loads. Messages carry this URL as otherhead.
	 */
	private static final String AVATAR = server.getBaseUrl() + "/img/avatar.png";

	/** One poll of the message service, until the app holds that many messages. */
	private static void poll(int held) {
		// Each call builds a fresh service and starts it once, with flags 0 and startId 1.
		Robolectric.buildService(GetMessage_Service.class).create().startCommand(0, 1);
		// held is the total number of stored Message_Model rows, not the number of new ones.
		// poll(4) after poll(1) waits for four in all.
		waitFor(() -> FinalDb.create(RuntimeEnvironment.getApplication()).findAll(Message_Model.class).size() == held);
	}

	private static Message_list_adapter row(ListView rows, int i) {
		// Builds the row fresh, with no recycled view, and casts it to the custom row view to read
		// its fields.
		return (Message_list_adapter) rows.getAdapter().getView(i, null, rows);
	}

	private static void send(String uid, String to, String message) {
		String token = server.tokenFor(uid);
		// Sends as uid, using that user's token, a plain message with an empty subject and no
		// reply target.
		api("/user/index.php", "Pmpm_sendappkeytest" + token + to + message, "m", "Pm", "a", "pm_send", "appid", "test", "token",
				token, "msgto", to, "subject", "", "message", message, "replypid", "0");
	}

	/** After a poll, the mine tab's messages row opens the list: one row per correspondent; a tap opens that chat. */
	@Test
	public void listsConversations() {
		login("zhangsan", "123456");
		// wangwu (uid 3) writes to zhangsan (uid 1). After polling, the store holds 2 messages,
		// one of them from lisi, giving two correspondents.
		send("3", "1", "周六去看展吗");
		poll(2);
		MainActivity_VC main = startApp();
		splash.finish();
		closeTop();
		main.findViewById(R.id.menu_checkview_five).performClick();
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null);
		find(main.getWindow().getDecorView(), Mine.class).mine_mymessage.performClick();
		Message_List_Activity list = openNext();
		ListView rows = find(list.getWindow().getDecorView(), Message_list.class).message_list_list;
		assertEquals(2, rows.getAdapter().getCount());
		// Row order is not fixed, so the test finds lisi's row first. With exactly two rows, the
		// other one is 1 - lisi.
		int lisi = "lisi".equals(row(rows, 0).message_list_adp_name.getText().toString()) ? 0 : 1;
		assertEquals("lisi", row(rows, lisi).message_list_adp_name.getText().toString());
		// A row shows the latest text from that correspondent.
		assertEquals("张三你好，晚上六点大剧院门口见", row(rows, lisi).message_list_adp_content.getText().toString());
		assertEquals("wangwu", row(rows, 1 - lisi).message_list_adp_name.getText().toString());
		rows.performItemClick(null, lisi, lisi);
		Intent chat = shadowOf(list).getNextStartedActivity();
		assertEquals(Message_Activity.class.getName(), chat.getComponent().getClassName());
		assertEquals("2", chat.getStringExtra("otherid"));
		assertEquals("lisi", chat.getStringExtra("othername"));
		assertEquals(AVATAR, chat.getStringExtra("otherhead"));
	}

	/**
	 * The chat with lisi: hers left, mine right, with times; an empty input is refused; a sent message reaches lisi; one
	 * she sends while it is open is appended, one from wangwu is not.
	 */
	@Test
	public void chats() throws Exception {
		login("zhangsan", "123456");
		// One message is stored, lisi's, so the chat opens with a single row.
		poll(1);
		Message_Activity chat = open(new Intent(RuntimeEnvironment.getApplication(), Message_Activity.class)
				.putExtra("otherid", "2").putExtra("othername", "lisi").putExtra("otherhead", AVATAR));
		Message v = find(chat.getWindow().getDecorView(), Message.class);
		ListView list = v.message_listview;
		assertEquals("lisi", v.message_tv_title.getText().toString());
		assertEquals(1, list.getAdapter().getCount());
		Message_adapter theirs = (Message_adapter) list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, theirs.message_adapter_l.getVisibility());
		assertEquals(View.GONE, theirs.message_adapter_r.getVisibility());
		// The time must match two digits, a dash and two digits, two spaces, then hours and
		// minutes, such as "03-14  18:05".
		assertTrue(theirs.message_adapter_l_date.getText().toString().matches("\\d\\d-\\d\\d  \\d\\d:\\d\\d"));

		// Input that is only spaces counts as empty and is refused with the "请输入内容" toast, so
		// nothing is sent.
		v.message_et_send.setText("  ");
		v.message_btn_send.performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		v.message_et_send.setText("好的，不见不散");
		v.message_btn_send.performClick();
		waitFor(() -> list.getAdapter().getCount() == 2);
		Message_adapter mine = (Message_adapter) list.getAdapter().getView(1, null, list);
		assertEquals(View.VISIBLE, mine.message_adapter_r.getVisibility());
		assertEquals("好的，不见不散", mine.message_adapter_r_content.getText().toString());
		// A successful send clears the input box.
		assertEquals("", v.message_et_send.getText().toString());
		String lisi = server.tokenFor("2");
		// The message is read from lisi's own unread inbox, which shows it really reached the
		// server from uid 1.
		JSONArray inbox = api("/user/index.php", "Pmpm_listappkeytest" + lisi, "m", "Pm", "a", "pm_list", "appid", "test", "token", lisi,
				"page", "1", "pagesize", "5", "folder", "inbox", "filter", "newpm", "msglen", "0").getJSONObject("result").getJSONArray("data");
		assertEquals("好的，不见不散", inbox.getJSONObject(0).getString("message"));
		assertEquals("1", inbox.getJSONObject(0).getString("msgfromid"));

		send("2", "1", "我快到了");
		send("3", "1", "周六去看展吗");
		poll(4);
		// Only lisi's new message joins this chat, making 3 rows. wangwu's message is stored but
		// belongs to another conversation.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("我快到了", ((Message_adapter) list.getAdapter().getView(2, null, list)).message_adapter_l_content.getText().toString());

		// two sent before either reply: each is kept with its own text
		v.message_et_send.setText("六点见");
		v.message_btn_send.performClick();
		v.message_et_send.setText("带上票");
		v.message_btn_send.performClick();
		// Both sends finish in either order, so their texts are compared as a set rather than by
		// position.
		waitFor(() -> list.getAdapter().getCount() == 5);
		Set<String> sent = new HashSet<>();
		for (int i = 3; i < 5; i++) {
			sent.add(((Message_adapter) list.getAdapter().getView(i, null, list)).message_adapter_r_content.getText().toString());
		}
		assertEquals(new HashSet<>(Arrays.asList("六点见", "带上票")), sent);
	}
}
