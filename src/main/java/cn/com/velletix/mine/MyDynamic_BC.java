/*
 * Abstract base controller for screens listing posts and comments: it owns a MyDynamic_Model and a
 * MyCarbag_Comment_Model, registers itself as their response listener in onCreate and unregisters
 * in onDestroy. onCreate also checks login, and a logged-in user's uid is read from the saved user
 * file for later requests. The download methods build an MD5 key and ask a model for the first or
 * the next page, with posts paged by the last tid and comments by a page counter.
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

import net.tsz.afinal.FinalHttp;

public abstract class MyDynamic_BC extends RALVAZOBaseController{
	MyDynamic_Model myDynamic_Model;
	MyCarbag_Comment_Model myComment_Model;

	protected List<MyDynamic_Model> model;
	protected List<MyCarbag_Comment_Model> comment_model;
	protected MyDynamic_Adapter adapter_mydynamic;
	protected MyDynamic_Comment_Adapter adapter_comment;
	protected List<MyCarbag_Comment_Model> comment_more;
	
	protected boolean isLanding;//是否登录过
	protected User_Model user_Model;
	
	protected Context context;
	protected FinalHttp finalHttp ;
	protected List<MyDynamic_Model> more;
	protected String uid;
	protected String lastid;
	protected int type = 1;
	protected String key = "";
	protected int page;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		myDynamic_Model=new MyDynamic_Model();
		myDynamic_Model.addResponseListener(this);
		myComment_Model=new MyCarbag_Comment_Model();
		myComment_Model.addResponseListener(this);
		
		// When not logged in, the login screen is started and this activity closes.
		isLanding= IsLanding.Landing(this);
		if(isLanding){
			// uid is set only here; on the other branch it stays null while the login screen opens
			// and this activity finishes.
			user_Model= (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
			uid = user_Model.getUid();
		}else{
			Intent intent = new Intent(MyDynamic_BC.this, Landing_Activity.class);
			startActivity(intent);
			finish();
		}
		
	}
	/**
	 * 下载我的动态数据
	 */
	public void downLoadMyDynamic(){
		try {
			key = MD5.getEncoderByMd5("Threadget_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		myDynamic_Model.LoadMyDynamic(context,uid,key);
	}
	/**
	 * 取最后一条的tid,调用loadmoredynamic接口
	 */
	public void downLoadMoreMyDynamic(){
		// Paging continues from the tid of the last loaded post; with none loaded, the first page
		// is fetched instead.
		if (model == null || model.isEmpty()) {
			downLoadMyDynamic();
			return;
		}
		int size =model.size();
		// The last loaded post's tid marks where the next page starts, e.g. with 10 posts loaded,
		// model.get(9) supplies lastid.
		lastid=model.get(size-1).getTid();
		try {
			key = MD5.getEncoderByMd5("Threadget_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		myDynamic_Model.LoadMoreDynamic(context,lastid, key,uid);
	}
	/**
	 * 下载评论列表数据
	 */
	public void downLoadComment(){
		page=1;
		// This local key shadows the field, so the field keeps the key from the post requests; if
		// hashing fails the request goes out with "".
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Userreply_tomeappkey" + uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		myComment_Model.LoadMyComment(context,page,uid,key);
	}
	/**
	 * 页码加一，加载更多评论列表
	 */
	public void downLoadMoreComment(){
		// page grows before the request: after downLoadComment sets it to 1, the next call asks
		// for page 2; called first, it goes from 0 to 1.
		page=page+1;
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Userreply_tomeappkey" + uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		myComment_Model.LoadMoreComment(context,uid,page,key);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops the models from calling back into this destroyed controller.
		myDynamic_Model.removeResponseListener(this);
		myComment_Model.removeResponseListener(this);
	}
}
