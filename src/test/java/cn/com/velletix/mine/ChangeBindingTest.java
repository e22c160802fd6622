/*
 * Binds and unbinds a Sina account from the account-binding screen, which opens from the personal
 * info screen on the Mine tab. openBinding and leave must be paired, so each test unwinds back to
 * the tab.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import cn.com.ralvazo.android.entwsuserman.activity.RalvazoUserWebActivity;
import cn.com.velletix.view.Changebinding;
import cn.com.velletix.view.Changepersonalinfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ChangeBindingTest extends MineTestBase {

	private ChangePersonalInfo_VC info;
	private Change_Binding binding;
	private Changebinding view;

	private void openBinding(String user) {
		loginFromMine(user, "123456").mine_head_iv.performClick();
		info = openNext();
		// The explicit type argument is needed because the result is used at once for a field and
		// not assigned, so the type cannot be inferred.
		ChangeBindingTest.<Changepersonalinfo>content(info).change_binding.performClick();
		binding = openNext();
		view = content(binding);
	}

	private void leave() {
		// Backs out of binding, closes the top screen, then leaves the info screen through
		// MineTestBase's leaveInfo.
		view.binding_back.performClick();
		closeTop();
		leaveInfo(info);
	}

	@Test
	public void newSinaAccountIsBoundThroughActivation() {
		openBinding("zhangsan");
		assertEquals("未绑定", view.binding_xinlang_tv.getText().toString());
		view.binding_xinlang.performClick();
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick(); // Sina sign-in cancelled
		// Gives any async work from the cancel time to run, so the unchanged label is not checked
		// too early.
		idleFor(500);
		assertEquals("未绑定", view.binding_xinlang_tv.getText().toString());

		view.binding_xinlang.performClick();
		Dialog sina = ShadowDialog.getLatestDialog();
		((EditText) sina.findViewById(android.R.id.text1)).setText("sina_9001");
		sina.findViewById(android.R.id.button1).performClick();
		// the user centre does not know sina_9001: its activation page opens
		waitFor(() -> shadowOf(binding).peekNextStartedActivityForResult().requestCode == 2);
		IntentForResult activation = shadowOf(binding).getNextStartedActivityForResult();
		assertEquals(RalvazoUserWebActivity.class.getName(), activation.intent.getComponent().getClassName());
		Activity page = open(activation.intent);
		submitPage(page, "username", "zhangsan", "password", "123456");
		// Submitting the page with zhangsan's credentials and returning its result to the binding
		// screen completes the bind.
		returnResult(page, binding);
		idleFor(100);
		assertEquals("已绑定", view.binding_xinlang_tv.getText().toString());
		// The server profile of uid 1 now carries the Sina account name.
		assertEquals("sina_9001", profile("1").optString("sina"));
		leave();
	}

	@Test
	public void boundAccountIsUnboundAfterConfirming() {
		openBinding("lisi");
		assertEquals("已绑定", view.binding_xinlang_tv.getText().toString());
		view.binding_xinlang.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// A bound account asks for confirmation before unbinding.
		assertEquals("是否结束对该账号的绑定？", shadowOf(confirm).getTitle().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "未绑定".equals(view.binding_xinlang_tv.getText().toString()));
		// After confirming, lisi's (uid 2) sina field on the server is empty.
		assertEquals("", profile("2").optString("sina"));
		leave();
	}
}
