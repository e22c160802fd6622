/*
 * Runs the comment-writing screen. It builds its layout from a Bro_actlistxiangxi_write_comment
 * view, takes the buttons, text box and counter from it, and keeps the counter showing how many of
 * 140 characters remain. Pressing send reads the text into the inherited myConnent field and, if
 * that text is not empty, calls the inherited IsOrNoLanding. The reply later arrives in
 * OnMessageResponse, which on success clears the box and closes the screen with result code 100.
 */
package cn.com.velletix.flatroof;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Bro_actlistxiangxi_write_comment;

import com.umeng.analytics.MobclickAgent;

public class WriteComment_VC extends WriteComment_BC {
	private MyApplication myApplication;
	private Bro_actlistxiangxi_write_comment bro_actlistxiangxi_write_comment;

	private ImageView actlistxiangxi_write_comment_back, actlistxiangxi_write_comment_btn;
	private EditText actlistxiangxi_write_comment_tv;
	private TextView actlistxiangxi_write_comment_num;
	private int textCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		// The view has to exist before initContentView reads its widgets from it.
		bro_actlistxiangxi_write_comment = new Bro_actlistxiangxi_write_comment(this, MyApplication.pro);

		setContentView(bro_actlistxiangxi_write_comment);
		initContentView();

	}

	private void initContentView() {
		actlistxiangxi_write_comment_back = bro_actlistxiangxi_write_comment.actlistxiangxi_write_comment_back;
		actlistxiangxi_write_comment_btn = bro_actlistxiangxi_write_comment.actlistxiangxi_write_comment_btn;
		actlistxiangxi_write_comment_tv = bro_actlistxiangxi_write_comment.actlistxiangxi_write_comment_tv;
		actlistxiangxi_write_comment_num = bro_actlistxiangxi_write_comment.actlistxiangxi_write_comment_num;

		// Both buttons use this activity as their listener, and onClick tells them apart by
		// reference.
		actlistxiangxi_write_comment_back.setOnClickListener(this);
		actlistxiangxi_write_comment_btn.setOnClickListener(this);

		actlistxiangxi_write_comment_tv.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;
			private boolean isEdit = true;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				temp = s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The remaining count can go negative for a moment: typing a 141st character shows
				// -1 until the trim below deletes a character and the watcher runs again.
				int number = 140 - s.length();

				actlistxiangxi_write_comment_num.setText("" + number);
				selectionStart = actlistxiangxi_write_comment_tv.getSelectionStart();
				selectionEnd = actlistxiangxi_write_comment_tv.getSelectionEnd();
				if (temp.length() > 140) {
					Toast.makeText(WriteComment_VC.this, "最多140字哦！", Toast.LENGTH_SHORT).show();
					// Removes the one character just before the cursor, for example the 141st
					// typed at the end, so the text drops back to 140. setText then resets the
					// cursor, which is why the start position was saved first.
					s.delete(selectionStart - 1, selectionEnd);
					int tempSelection = selectionStart;
					actlistxiangxi_write_comment_tv.setText(s);
					actlistxiangxi_write_comment_tv.setSelection(tempSelection);
				}

			}
		});
	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {
		WriteComment_RM rm = (WriteComment_RM) message;
		// WriterComment_Model sets load to SUCCESS on success and FAILED on a failure.
		if (rm.load == WriteComment_RM.SUCCESS) {
			error = rm.error;
			Toast.makeText(this, "评论成功！", Toast.LENGTH_LONG).show();
			actlistxiangxi_write_comment_tv.setText("");
			actlistxiangxi_write_comment_num.setText("140");
			Intent intent = new Intent();

			setResult(100, intent);
			finish();
		} else if (rm.load == WriteComment_RM.FAILED) {
			Toast.makeText(this, "获取信息失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == actlistxiangxi_write_comment_back) {
			finish();
		} else if (v == actlistxiangxi_write_comment_btn) {
			myConnent = actlistxiangxi_write_comment_tv.getText().toString();
			// Only the exact empty string is rejected, so text made only of spaces still goes on
			// to IsOrNoLanding.
			if ((myConnent != null && myConnent.equals(""))) {
				Toast.makeText(WriteComment_VC.this, "内容不能为空！", Toast.LENGTH_SHORT).show();
			} else {
				IsOrNoLanding();
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
