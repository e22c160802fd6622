/*
 * Profile editing screen built on ChangePersonalInfo_BC. init creates the handler that turns the
 * base class's result codes into toasts, wires the view's controls, and fills them from the loaded
 * user fields and the cached head.png. Choosing a new avatar goes through the camera or gallery,
 * then the crop screen, then saves and uploads the cropped bitmap. Gender taps change the gender
 * field at once, while real name and phone are read from the edit boxes only in onDestroy, which
 * then posts the profile update.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.android.entwsuserman.RalvazoLogin;
import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.BitmapTool;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.GetBitmap;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.tools.RoundImageView;
import cn.com.velletix.view.Changepersonalinfo;

import com.example.picpopupwindow.SelectPicPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class ChangePersonalInfo_VC extends ChangePersonalInfo_BC {

	private ImageView change_back;
	private ImageView change_male;
	private ImageView change_female;
	private ScrollView change_scrollview;
	private TextView change_username;
	private RoundImageView change_head_imageview;
	private EditText changepersonalinfo_realname_et;
	private EditText changepersonalinfo_phonenum_et;
	private RelativeLayout change_head;
	private RelativeLayout change_password;
	private RelativeLayout change_binding;
	private Changepersonalinfo changepersonalinfo;
	private MyApplication myApplication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		changepersonalinfo = new Changepersonalinfo(this, MyApplication.pro);
		setContentView(changepersonalinfo);
		init();
	}

	private void init() {
		// Created here, before any upload can start, because the base class reports every upload
		// result only through this handler.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				// Codes: 0 and 1 come from the avatar upload, 2 and 3 from the profile upload.
				if (msg.what == 0) {
					Toast.makeText(ChangePersonalInfo_VC.this, "头像上传成功",
							Toast.LENGTH_SHORT).show();
				} else if (msg.what == 1) {
					// After an avatar failure, the local head.png is deleted and the server's
					// middle-size avatar is downloaded again on a background thread. If the
					// download returns null, no file is written, so head.png stays absent and the
					// next init shows the placeholder.
					new Thread(new Runnable() {
						@Override
						public void run() {
							File file = new File(Const.USERFILE + File.separator
									+ "head.png");// 修改头像失败后，取消原有头像，从网络上再次下载过来
							if (file.exists()) {
								file.delete();
							}
							Bitmap bitmap = GetBitmap.getBitmap(user_model.getUavatar_middle());
							if (bitmap != null) {
								BitmapTool.savaBitmap(bitmap, Const.USERFILE
										+ File.separator + "head.png");
							}
						}
					}).start();
					Toast.makeText(ChangePersonalInfo_VC.this, "头像上传失败",
							Toast.LENGTH_SHORT).show();
				} else if (msg.what == 2) {

					Toast.makeText(ChangePersonalInfo_VC.this, "修改信息成功",
							Toast.LENGTH_SHORT).show();
					// The saved user object is reopened, and only gender, mobile and real name are
					// overwritten before saving. Every other stored field keeps its value on disk.
					user_model = (User_Model) Object_Operation
							.open(Const.USERFILE + File.separator
									+ "user.obj");
					user_model.setUgender(gender);
					user_model.setUmobile(phonenum);
					user_model.setUrealname(relaname);
					Object_Operation.save(Const.USERFILE + File.separator
							+ "user.obj", user_model);
				} else if (msg.what == 3) {
					Toast.makeText(ChangePersonalInfo_VC.this, "修改信息失败",
							Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
			}
		};
		change_back = changepersonalinfo.change_back;
		change_scrollview = changepersonalinfo.change_scrollview;
		change_head = changepersonalinfo.change_head;
		change_head_imageview = changepersonalinfo.change_head_imageview;
		change_username = changepersonalinfo.change_username;
		change_male = changepersonalinfo.change_male;
		change_female = changepersonalinfo.change_female;
		change_password = changepersonalinfo.change_password;
		change_binding = changepersonalinfo.change_binding;
		changepersonalinfo_realname_et = changepersonalinfo.changepersonalinfo_realname_et;
		changepersonalinfo_phonenum_et = changepersonalinfo.changepersonalinfo_phonenum_et;
		change_back.setOnClickListener(this);
		change_head.setOnClickListener(this);
		change_male.setOnClickListener(this);
		change_female.setOnClickListener(this);
		change_password.setOnClickListener(this);
		change_binding.setOnClickListener(this);
		changepersonalinfo_realname_et
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Pressing the keyboard action in the real-name box moves focus to the
						// phone box and consumes the event.
						changepersonalinfo_phonenum_et.requestFocus();
						return true;
					}
				});
		File file = new File(Const.USERFILE + File.separator
				+ "head.png");
		// A missing file shows the placeholder. A file that exists but decodes to null leaves the
		// image view unchanged.
		if (file.exists()) {
			head_bitmap = BitmapTool.getBitmapFromPath(Const.USERFILE
			        + File.separator + "head.png");
			if (head_bitmap != null) {
                change_head_imageview.setImageBitmap(head_bitmap);
            }
		} else {
			change_head_imageview.setImageResource(R.drawable.load_null);
		}
		change_username.setText(username);
		// Gender "1" and "2" decide which image gets the selected drawable, matching what onClick
		// sets for the same codes. Any other value leaves both images as laid out.
		if ("1".equals(gender)) {
			change_male.setImageResource(R.drawable.mine_setuser_gender_no);
			change_female
					.setImageResource(R.drawable.mine_setuser_gender_selected);
		} else if ("2".equals(gender)) {
			change_male
					.setImageResource(R.drawable.mine_setuser_gender_selected);
			change_female.setImageResource(R.drawable.mine_setuser_gender_no);
		}
		changepersonalinfo_realname_et.setText(relaname);
		changepersonalinfo_phonenum_et.setText(phonenum);
		// The scroll is posted so it runs after the view is laid out, leaving the screen at its
		// top.
		change_scrollview.post(new Runnable() {
			@Override
			public void run() {
				change_scrollview.scrollTo(0, 0);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results other than RESULT_OK are ignored, including the super call. Code 1 is decoded by
		// CameraPhoto, and its bitmap goes to the crop screen. Code 2 is the crop result: it is
		// shown, written to head.png and only then uploaded, since upLoad_HeadImage reads that
		// file.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				head_bitmap = cameraPhoto.ActivityResult(requestCode,
						resultCode, data);
				if (head_bitmap != null) {
					cropPhoto(head_bitmap);
				}
			} else if (requestCode == 2 && data != null && data.getParcelableExtra("data") != null) {
				head_bitmap = data.getParcelableExtra("data");
				change_head_imageview.setImageBitmap(head_bitmap);
				BitmapTool.savaBitmap(head_bitmap, Const.USERFILE
						+ File.separator + "head.png");

				upLoad_HeadImage();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == change_back) {
			finish();
		} else if (v == change_head) {
			menuWindow = new SelectPicPopupWindow(ChangePersonalInfo_VC.this,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Tag 0 opens the camera, tag 1 opens the gallery, and tag 2 only
							// closes the popup. Each result returns through onActivityResult.
							switch ((Integer) v.getTag()) {
							case 0:
								menuWindow.dismiss();
								cameraPhoto.getPhotoFromCamera();
								break;
							case 1:
								menuWindow.dismiss();
								cameraPhoto.getPhotoFromGallery();
								break;
							case 2:
								menuWindow.dismiss();
								break;
							default:
								break;
							}
						}
					}, list);
			menuWindow.showAtLocation(changepersonalinfo, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else if (v == change_male) {// 男
			// Gender taps only update the images and the field. The value is sent with the profile
			// upload in onDestroy.
			change_male.setImageResource(R.drawable.mine_setuser_gender_no);
			change_female.setImageResource(R.drawable.mine_setuser_gender_selected);
			gender = "1";
		} else if (v == change_female) {// 女
			change_male.setImageResource(R.drawable.mine_setuser_gender_selected);
			change_female.setImageResource(R.drawable.mine_setuser_gender_no);
			gender = "2";
		} else if (v == change_password) {// 修改密码
			// Password changes are handed entirely to RalvazoLogin; this screen stores nothing for
			// them.
			RalvazoLogin ralvazoLogin = new RalvazoLogin("test",
					"appkey", this);
			ralvazoLogin.modPassword();
		} else if (v == change_binding) {// 绑定
			Intent intent = new Intent(ChangePersonalInfo_VC.this,
					Change_Binding.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		// upLoad_Infomation reads the base fields, not the views, so the edited text is copied
		// into them first. This runs on every destroy, even when nothing was edited.
		phonenum = changepersonalinfo_phonenum_et.getText().toString();
		relaname = changepersonalinfo_realname_et.getText().toString();
		upLoad_Infomation();
		super.onDestroy();
	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
