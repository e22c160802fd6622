/*
 * Base controller for editing the signed-in user's profile. On create it loads the saved user
 * object and copies its nickname, gender, real name and mobile into fields. It can then post
 * either those fields or the saved avatar file to Const.URL. A subclass must assign handler before
 * either upload runs, because results are reported only through handler message codes: 0 and 1 for
 * avatar success and failure, 2 and 3 for profile success and failure. cropPhoto sends a picked
 * image to the crop screen with request code 2, and the subclass's onActivityResult uses that code
 * to start the avatar upload.
 */
package cn.com.velletix.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.com.ralvazo.mbframe.controller.RALVAZOBaseController;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.CameraPhoto;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.CropImage;
import cn.com.velletix.tools.CropUtil;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;

import com.example.picpopupwindow.SelectPicPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ChangePersonalInfo_BC extends RALVAZOBaseController {

	protected FinalHttp finalHttp;
	protected CameraPhoto cameraPhoto;
	protected SelectPicPopupWindow menuWindow;
	protected Handler handler;
	protected Context context;
	protected Bitmap head_bitmap;
	/**
	 * Holds the MD5 signature of the current request; each upload method recomputes it before
	 * building its parameters.
	 */
	protected String key = "";
	protected List<String> list;
	protected String username;
	protected String gender;
	protected String relaname;
	protected String phonenum;
	protected User_Model user_model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The editable fields start from the saved user object. The subclass later overwrites some
		// of them with edited values before the profile upload sends them.
		user_model = (User_Model) Object_Operation.open(Const.USERFILE
				+ File.separator + "user.obj");
		finalHttp = new FinalHttp();
		list = new ArrayList<String>();
		// Labels for the photo source popup: the first entry takes a photo, the second picks from
		// the album.
		list.add("拍照");
		list.add("从相册选择");
		cameraPhoto = new CameraPhoto(this);
		username = user_model.getUnickname();
		gender = user_model.getUgender();
		relaname = user_model.getUrealname();
		phonenum = user_model.getUmobile();
	}

	protected void cropPhoto(Bitmap bitmap) {
		// The bitmap is written to a temp file so the crop screen receives it as a file Uri.
		// circleCrop and the equal 200 by 200 aspect values request a round, square avatar.
		// Request code 2 brings the cropped bitmap back in the "data" extra, which the subclass
		// handles.
		File f = CropUtil.makeTempFile(bitmap, "TEMPIMG.png");
		Intent intent = new Intent(this, CropImage.class);
		Bundle extras = new Bundle();
		extras.putString("circleCrop", "true");
		extras.putInt("aspectX", 200);
		extras.putInt("aspectY", 200);
		intent.setDataAndType(Uri.fromFile(f), "image/jpeg");
		intent.putExtras(extras);
		startActivityForResult(intent, 2);
	}

	// 更改用户信息
	protected void upLoad_Infomation() {
		// 下面这段是验证用
		try {
			// The signature is the MD5 of a fixed method-specific prefix followed by the current
			// token. If hashing throws, failure code 3 is posted, but the request below is still
			// sent with whatever key was last computed.
			key = MD5.getEncoderByMd5("Useruser_editappkeytest"
					+ user_model.getUtoken());
		} catch (Exception e) {
			handler.sendEmptyMessage(3);
			e.printStackTrace();
		}
		// 下面这段是更改用户信息用
		AjaxParams params = new AjaxParams();
		params.put("m", "User");
		params.put("a", "user_edit");
		params.put("appid", "test");
		params.put("token", user_model.getUtoken());
		params.put("key", key);
		params.put("mobile", phonenum);
		params.put("realname", relaname);
		params.put("gender", gender);
		finalHttp.post(Const.URL, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				// Each parse step catches its own exception. A body that is not a JSON array
				// therefore leaves jsonback1 null and error unset, and the check below takes the
				// failure branch.
				String back = (String) t;
				JSONArray jsonback = null;
				JSONObject jsonback1 = null;
				try {
					jsonback = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					jsonback1 = jsonback.getJSONObject(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String error = "";
				try {
					error = jsonback1.getString("error");// 0成功 1失败
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					jsonback1.getString("result");// 返回的信息
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only an "error" value of exactly "0" counts as success. Any other value,
				// including a missing one, goes to Error_Information and then posts code 3.
				if (error.equals("0")) {
					handler.sendEmptyMessage(2);
				} else {
					Error_Information.Error(context, error);
					handler.sendEmptyMessage(3);
				}
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				handler.sendEmptyMessage(3);
				super.onFailure(t, strMsg);
			}
		});
	}

	// 上传头像
	protected void upLoad_HeadImage() {

		// 下面这段是验证用
		try {
			// Same signing scheme as the profile upload, with its own prefix; a hashing failure
			// here posts code 1.
			key = MD5.getEncoderByMd5("Useruser_edit_avatarappkeytest"
					+ user_model.getUtoken());
		} catch (Exception e) {
			handler.sendEmptyMessage(1);
			e.printStackTrace();
		}
		// 下面这段是用来传递头像照片用
		AjaxParams params = new AjaxParams();
		params.put("m", "User");
		params.put("a", "user_edit_avatar");
		params.put("appid", "test");
		params.put("token", user_model.getUtoken());

		try {
			// Sends the avatar stored as USERFILE/head.png. The subclass writes the cropped bitmap
			// to this path just before calling this method, so the newest crop is what gets
			// uploaded.
			File file = new File(Const.USERFILE + File.separator + "head.png");
			params.put("pic", file);
		} catch (Exception e1) {
			handler.sendEmptyMessage(1);
			e1.printStackTrace();
		}

		params.put("key", key);
		
		
		finalHttp.post(Const.URL, params, new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				JSONArray jsonback = null;
				JSONObject jsonback1 = null;
				try {
					jsonback = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					jsonback1 = jsonback.getJSONObject(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String error = "";
				try {
					error = jsonback1.getString("error");// 0成功 1失败
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					jsonback1.getString("result");// 返回的信息
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Success posts 0 and any failure posts 1. On code 1 the subclass deletes the
				// local head.png and downloads the server's copy again.
				if (error.equals("0")) {
					handler.sendEmptyMessage(0);
				} else {
					Error_Information.Error(context, error);
					handler.sendEmptyMessage(1);
				}
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				handler.sendEmptyMessage(1);
				super.onFailure(t, strMsg);
			}

		});
	}

}
