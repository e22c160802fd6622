/*
 * Abstract base screen for the card bag list. onCreate registers the screen as a response listener
 * on a MyCardbag_Model. For a logged-in user it reads the uid from the saved user file; otherwise
 * it opens the login screen and finishes. downLoadCoupon requests the first page and downLoadMore
 * the next page for the current type, and both sign the request with an MD5 key built from a fixed
 * prefix plus the uid. onDestroy removes the listener registration.
 */
package cn.com.velletix.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.ralvazo.mbframe.controller.RALVAZOBaseController;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.List;

  /**
   * 
   * @Title: 我的卡包
   */
 
public abstract class  MyCardbag_BC extends RALVAZOBaseController{
	protected int type = 1;// type 为1:未使用   type 为2是已使用
	protected int page = 1;// 页码
	protected String key;
	protected String uid;
	protected boolean isLanding;
	protected Context context;
	protected List<MyCardbag_Model> use_Not;
	protected List<MyCardbag_Model> use_Already;
	protected List<MyCardbag_Model> use_Not_more;
	protected List<MyCardbag_Model> use_Already_more;
	protected MyCardbag_Adapter adapter;
	protected MyCardbag_Adapter adapter_used;
	MyCardbag_Model myCardbag_Model;
	protected User_Model user_Model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myCardbag_Model=new MyCardbag_Model();
		myCardbag_Model.addResponseListener(this);
		// uid is assigned only on the logged-in branch.
		isLanding=IsLanding.Landing(this);
		if (isLanding==true) {
			user_Model = (User_Model) Object_Operation.open(Const.USERFILE
					+ File.separator + "user.obj");
			uid = user_Model.getUid();
		}else {
			Intent intent = new Intent(MyCardbag_BC.this,Landing_Activity.class);
			startActivity(intent);
			finish();
		}
	}
	/**
	 * 
	 * @Title: 下载信息
	 * @return void
	 */
	public void downLoadCoupon(){
		// Resetting to 1 lets downLoadMore count on from the first page after each fresh load.
		page = 1;
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Discountget_mylistappkey"+uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		myCardbag_Model.LoadCoupon(context, uid, type, page,key);
	}
	/**加载下一页
	 * 
	 * @return void
	 */
	public void downLoadMore(){
		// The page is raised before the request is sent, so the first call after a fresh load asks
		// for page 2.
		page++;
		try {
			key = MD5.getEncoderByMd5("Discountget_mylistappkey"+uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		myCardbag_Model.LoadMoreCoupon(context, uid, type, page,key);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the listener added in onCreate, so no replies are delivered to this screen
		// after it is destroyed.
		myCardbag_Model.removeResponseListener(this);
	}
}
