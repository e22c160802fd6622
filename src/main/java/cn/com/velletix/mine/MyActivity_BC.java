/*
 * Base screen controller for the joined and favorited event lists. onCreate registers this
 * controller as a listener on a MyActivity_Content model. If the user is logged in, it reads the
 * uid from the saved user object; otherwise it opens Landing_Activity and finishes. LoadActivity
 * and LoadActivityMore pick the request by type, sign it with an MD5 key of fixed text plus the
 * uid, and pass the page number; results come back through the listener.
 */
package cn.com.velletix.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.ralvazo.mbframe.controller.RALVAZOBaseController;
import cn.com.velletix.broadcast.Events_Model;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.List;

public abstract class MyActivity_BC extends RALVAZOBaseController {
	// 加载类型，1加入的活动，2收藏的活动
	protected int type = 1;
	protected Context context;
	protected MyActivity_Content myActivity_content;
	/**
	 * 1-based page: LoadActivity resets it to 1 and LoadActivityMore increments it before sending,
	 * with no rollback if the request fails.
	 */
	protected int page;
	protected String uid;
	protected String key;
	protected boolean isLanding;
	protected User_Model user_Model;
	protected List<Events_Model> model;
	protected List<Events_Model> model_interest;
	protected List<Events_Model> model_more;
	protected List<Events_Model> model_interest_more;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myActivity_content = new MyActivity_Content();
		myActivity_content.addResponseListener(this);
		// When the user is not logged in, uid stays null.
		isLanding = IsLanding.Landing(this);
		if (isLanding) {
			user_Model=(User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
			uid = user_Model.getUid();
		} else {
			Intent intent = new Intent(this, Landing_Activity.class);
			startActivity(intent);
			finish();
		}
	}

	// 加入的活动和收藏的活动加载
	public void LoadActivity() {
		page = 1;
		if (type == 1) {
			try {
				// If hashing throws, key keeps whatever value it held before.
				key = MD5.getEncoderByMd5("Activity" + "join_list" + "appkey"
						+ uid);
			} catch (Exception e) {
				e.printStackTrace();
			}
			myActivity_content.getMyActivity(context, uid, page, key);
		} else if (type == 2) {
			try {
				key = MD5.getEncoderByMd5("Activity" + "get_favorite" + "appkey"
						+ uid);
			} catch (Exception e) {
				e.printStackTrace();
			}
			myActivity_content.getMyInterest(context, uid, page, key);
		}
	}

	public void LoadActivityMore() {
		page = page + 1;
		if (type == 1) {
			try {
				key = MD5.getEncoderByMd5("Activity" + "join_list" + "appkey"
						+ uid);
			} catch (Exception e) {
				e.printStackTrace();
			}
			myActivity_content.getMyActivityMore(context, uid, page, key);
		} else if (type == 2) {
			try {
				key = MD5.getEncoderByMd5("Activity" + "get_favorite"
						+ "appkey" + uid);
			} catch (Exception e) {
				e.printStackTrace();
			}
			myActivity_content.getMyInterestMore(context, uid, page, key);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so that replies arriving after destroy are not delivered to this controller.
		myActivity_content.removeResponseListener(this);
	}
}
