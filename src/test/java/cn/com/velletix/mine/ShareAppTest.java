/*
 * Checks the share-the-app screen reached from the settings screen, whose three targets are each
 * gated in a different way. openShare stores the share activity and its view in fields for the
 * tests. The tengxun target first opens a sign-in page whose WebView redirect sets result code 50;
 * returnResult hands that back, and a second tap opens the editor. The weixin target only toasts
 * while its package is missing. The xinlang target opens Landing_Activity for a guest. After login
 * and an account name entered in a dialog, it opens an editor capped at 140 characters.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.tools.TengXun_Login;
import cn.com.velletix.view.Mine;
import cn.com.velletix.view.More;
import cn.com.velletix.view.More_shareapp;
import cn.com.velletix.view.Tengxun;
import cn.com.velletix.view.Tengxun_share;
import cn.com.velletix.view.Xinlang_share;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShareAppTest extends MineTestBase {

	private More_ShareApp_Activity share;
	private More_shareapp view;

	private void openShare(Mine mine) {
		mine.btn_title_install.performClick();
		Mine_more more = openNext();
		ShareAppTest.<More>content(more).more_shareapp.performClick();
		share = openNext();
		view = content(share);
	}

	@Test
	public void tencentWeiboSignsInThenShares() {
		openShare(openMine());
		view.more_shareapp_tengxun.performClick();
		Intent signIn = next(share, TengXun_Login.class);
		TengXun_Login page = open(signIn);
		WebView web = (WebView) ShareAppTest.<Tengxun>content(page).tencent_center.getChildAt(0);
		// Calling the client's shouldOverrideUrlLoading with a redirect whose fragment carries
		// access_token and openid stands in for the sign-in page finishing.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"http://www.share-site.example/app/index.shtml#access_token=t0k3n&openid=qq_3003");
		assertEquals(50, shadowOf(page).getResultCode());
		returnResult(page, share);

		view.more_shareapp_tengxun.performClick();
		TengXun_Share editor = open(next(share, TengXun_Share.class));
		Tengxun_share ev = content(editor);
		String text = ev.tengxun_share_edittext.getText().toString();
		assertTrue(text.startsWith("“天津通”"));
		// The counter shows the characters left of 140, e.g. a 30-character text shows "110".
		assertEquals(String.valueOf(140 - text.length()), ev.tengxun_share_comment_num.getText().toString());
		ev.tengxun_share_send.performClick();
		waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		closeTop();
	}

	@Test
	public void weChatNeedsTheAppAndSinaNeedsLogin() {
		openShare(openMine());
		view.more_shareapp_weixin.performClick();
		assertEquals("未安装微信！", ShadowToast.getTextOfLatestToast());
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(share.getPackageManager()).installPackage(wechat);
		// Once the package is installed, the tap must add no toast at all.
		int toasts = ShadowToast.shownToastCount();
		view.more_shareapp_weixin.performClick();
		assertEquals(toasts, ShadowToast.shownToastCount());

		view.more_shareapp_xinlang.performClick();
		// A guest tapping xinlang is sent to Landing_Activity.
		next(share, Landing_Activity.class);
	}

	@Test
	public void sinaWeiboSignsInThenShares() {
		openShare(loginFromMine("zhangsan", "123456"));
		view.more_shareapp_xinlang.performClick();
		Dialog sina = ShadowDialog.getLatestDialog();
		((EditText) sina.findViewById(android.R.id.text1)).setText("sina_9001");
		sina.findViewById(android.R.id.button1).performClick();
		view.more_shareapp_xinlang.performClick();
		XinLang_Share editor = open(next(share, XinLang_Share.class));
		Xinlang_share ev = content(editor);
		String text = ev.xinlang_share_edittext.getText().toString();
		assertTrue(text.startsWith("“天津通”"));
		assertEquals(String.valueOf(140 - text.length()), ev.xinlang_share_comment_num.getText().toString());
		EditText box = ev.xinlang_share_edittext;
		// The box is filled to exactly 140 characters with the cursor at the end. Then 海河 is
		// committed through the input connection as a keyboard would, which must toast the limit
		// and keep the length at 140.
		box.setText(text + new String(new char[140 - text.length()]).replace('\0', '好'));
		box.setSelection(140);
		box.onCreateInputConnection(new EditorInfo()).commitText("海河", 1);
		assertEquals("最多140字哦！", ShadowToast.getTextOfLatestToast());
		assertEquals(140, box.length());
		// The starting text is put back before sending so the share goes out with it.
		box.setText(text);
		ev.xinlang_share_send.performClick();
		waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		closeTop();
	}
}
