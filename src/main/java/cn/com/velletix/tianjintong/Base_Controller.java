/*
 * Abstract base for screens on RALVAZOBaseController; loginOutTime opens Landing_Activity when the
 * login session has expired.
 */
package cn.com.velletix.tianjintong;

import android.content.Intent;

import cn.com.ralvazo.mbframe.controller.RALVAZOBaseController;
import cn.com.velletix.logon.Landing_Activity;

/**
 * 基础继承类
 */
public abstract class Base_Controller extends RALVAZOBaseController {

	/**
	 * 登录过期，需要进入登录界面
	 */
	public void loginOutTime() {
		Intent intent = new Intent(this, Landing_Activity.class);
		startActivity(intent);
	}
}
