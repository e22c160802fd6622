// Stand-in for the Sina Weibo SDK's Weibo (OAuth sign-in). There is no Sina service here: authorize
// shows a small dialog where the user types a Weibo account id (e.g. "sina_2002") and a nickname.
// Views: android.R.id.text1 (account), android.R.id.text2 (nickname, defaults to the account),
// android.R.id.button1 (OK), android.R.id.button2 (cancel). OK with an account hands back a Bundle
// "uid", "access_token" (random), "expires" (now + 30 days, epoch seconds) and "nickname";
// cancel or Back reports onCancel. The app key and redirect address are accepted and not used.
package com.weibo.sdk.android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.UUID;

public class Weibo {

	public static Weibo getInstance(String appKey, String redirectUrl) {
		return new Weibo();
	}

	public void authorize(Context context, final WeiboAuthListener listener) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("新浪微博登录");
		final EditText account = new EditText(context);
		account.setId(android.R.id.text1);
		account.setHint("微博帐号");
		final EditText nickname = new EditText(context);
		nickname.setId(android.R.id.text2);
		nickname.setHint("昵称");
		Button ok = new Button(context);
		ok.setId(android.R.id.button1);
		ok.setText("授权");
		Button cancel = new Button(context);
		cancel.setId(android.R.id.button2);
		cancel.setText("取消");
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String uid = account.getText().toString().trim();
				if (uid.length() == 0) {
					account.setError("请输入微博帐号");
					return;
				}
				String nick = nickname.getText().toString().trim();
				Bundle values = new Bundle();
				values.putString("uid", uid);
				values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
				values.putString("expires", String.valueOf(System.currentTimeMillis() / 1000 + 30L * 24 * 3600));
				values.putString("nickname", nick.length() > 0 ? nick : uid);
				dialog.dismiss();
				listener.onComplete(values);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				listener.onCancel();
			}
		});
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(account);
		layout.addView(nickname);
		layout.addView(ok);
		layout.addView(cancel);
		dialog.setContentView(layout);
		dialog.show();
	}
}
