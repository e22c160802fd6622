/*
 * Abstract base for fragments on RALVAZOBaseFragmentController; getLoginOutTime starts
 * Landing_Activity from the host activity, so the fragment must be attached.
 */
package cn.com.velletix.tianjintong;

import android.content.Intent;

import cn.com.ralvazo.mbframe.controller.RALVAZOBaseFragmentController;
import cn.com.velletix.logon.Landing_Activity;

/**
 * 基础继承类
 */
public abstract class Base_Fragment extends RALVAZOBaseFragmentController {


	/**
	 * 登录过期，需要进入登录界面
	 */
	public void getLoginOutTime() {
		Intent intent = new Intent(this.getActivity(), Landing_Activity.class);
		this.getActivity().startActivity(intent);
	}
}
