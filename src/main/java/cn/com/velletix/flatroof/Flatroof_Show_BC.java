/*
 * Abstract base for a screen that posts content with an optional picture, loads activities and
 * requests score for posting or sharing. onCreate registers this controller as response listener
 * on a Flatroof_Show_Model and a Flatroof_Show_EventModel, and loads the saved user from user.obj
 * under Const.USERFILE. Each request method builds an MD5 key from a fixed prefix plus request
 * values, then calls a model with the user's uid or utoken. Subclasses set content, address,
 * bmpPath and tid before calling shareToFlatroof.
 */
package cn.com.velletix.flatroof;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.com.velletix.logon.User_Model;
import cn.com.velletix.logon.User_Score;
import cn.com.velletix.tianjintong.Base_Controller;
import cn.com.velletix.tools.CameraTool;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.tools.XinLang_Operation;

import com.example.picpopupwindow.SelectPicPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class Flatroof_Show_BC extends Base_Controller {
	protected Flatroof_Show_EventAdapter adapter;
	protected Flatroof_Show_EventModel event;
	protected Flatroof_Show_EventModel flatroof_show_eventModel;
	protected List<Flatroof_Show_EventModel> event_Model1;
	protected List<Flatroof_Show_EventModel> event_Model;
	protected boolean isShare = true;
	protected User_Model user_Model;
	protected boolean isLanding;
	protected User_Score user_Score;
	protected Bitmap bmp=null;
	protected boolean isBinding;
	protected String key;
	protected String error;
	protected String uid;
	protected String content;
	protected String address;
	protected SelectPicPopupWindow menuWindow; // 弹出框
	protected String bmpPath=null;
	protected List<String> list;
	protected Context context;
	protected XinLang_Operation xinLang_Operation;
	protected CameraTool cameraTool;
	protected String utoken;
	protected int page;
	protected String tid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		// The request methods below use these models and user_Model, so they must not run before
		// onCreate.
		flatroof_Show_Model=new Flatroof_Show_Model();
		flatroof_Show_Model.addResponseListener(this);
		flatroof_show_eventModel=new Flatroof_Show_EventModel();
		flatroof_show_eventModel.addResponseListener(this);
		// Labels for taking a photo and for choosing from the album, in that order.
		list=new ArrayList<String>();
		list.add("拍照");
		list.add("从相册选择");
		xinLang_Operation=new XinLang_Operation(Flatroof_Show_BC.this);
		user_Model=(User_Model) Object_Operation.open(Const.USERFILE
				+ File.separator + "user.obj");
		user_Score=new User_Score();
	}
	//获取分享成功的积分
	public void getShareScore(){
		uid=user_Model.getUid();
		try {
			// If hashing throws, key keeps its previous value and the request is still sent.
			key=MD5.getEncoderByMd5("Userpoint_modappkey"+uid+"thread_share");
		} catch (Exception e) {
			e.printStackTrace();
		}
		user_Score.getScore(Flatroof_Show_BC.this, 
				"thread_share", uid,key);
	}
	//获取TID发成功的积分
	public void getUserScore(){
		uid=user_Model.getUid();
		try {
			key=MD5.getEncoderByMd5("Userpoint_modappkey"+uid+"thread_post");
		} catch (Exception e) {
			e.printStackTrace();
		}
		user_Score.getScore(Flatroof_Show_BC.this, 
				"thread_post", uid,key);
	}
	//分享到平顶山界面
	public void shareToFlatroof(){
		try {
			// The key covers utoken, content and address, so these must be set before this call.
			// bmpPath and tid are sent but not hashed.
			key=MD5.getEncoderByMd5("Threadpostappkeytest"
						+user_Model.getUtoken()+content+address);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		utoken=user_Model.getUtoken();
			// The field itself is changed, so later calls also send "0".
			if (tid==null||tid.equals("")) {
				tid = "0";
			}
			flatroof_Show_Model.Share(context, utoken, 
					content, address, key, bmpPath, tid);
		}

	//加载活动
	public void LoadEvent(){
		uid=user_Model.getUid();
		try {
			key=MD5.getEncoderByMd5("Activityjoin_list_startappkey"
					+uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		flatroof_show_eventModel.getEvent(context, uid,key);
	}
	Flatroof_Show_Model flatroof_Show_Model;
	@Override
	protected void onDestroy() {
		super.onDestroy();
	// Undoes both registrations made in onCreate.
	flatroof_Show_Model.removeResponseListener(this);
	flatroof_show_eventModel.removeResponseListener(this);
	}

}
