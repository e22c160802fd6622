/*
 * Base screen for posting a comment. onCreate reads the entry type and target tid from the Intent
 * and registers this screen on a WriterComment_Model. IsOrNoLanding checks the login and loads the
 * saved user token. It then copies myConnent into content, and only for type 2 does it post.
 * downLoadComment signs the request with an MD5 key and passes the token, tid, content and key to
 * the model. The listener is removed in onDestroy.
 */
package cn.com.velletix.flatroof;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tianjintong.Base_Controller;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;

import net.tsz.afinal.FinalHttp;

/**
 * 爱城东·广场 描述：写评论控制器
 */
public abstract class WriteComment_BC extends Base_Controller{
	
	protected int type;										//不同的地方进入该界面的标识
	protected Context context;		
	protected User_Model user_Model;						//用户信息
	protected FinalHttp finalHttp;		
	protected String utoken;								//用户令牌
	protected String tid;									//评论id（片，活动）
	protected String error;		
	protected String key;
	protected String myConnent;
	protected String content;
	protected boolean isLanding ;							//判断是否登录
	/**
	 * Its replies come back to this screen because onCreate adds the screen as a response
	 * listener.
	 */
	WriterComment_Model writeComment_Model;		
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		writeComment_Model = new WriterComment_Model();
		writeComment_Model.addResponseListener(this);
		// Both extras are required; if the Intent has no extras bundle, getExtras returns null and
		// this line throws.
		type = getIntent().getExtras().getInt("type");
		tid = getIntent().getExtras().getString("tid");
	}

	
	/** 
	 * 描述：判断是否登陆
	 */
	public void IsOrNoLanding(){
		isLanding = IsLanding.Landing(this);
		// When logged in, the token comes from the user object saved on disk; myConnent must be
		// set before this call, because it is copied into the content that is sent.
		if(isLanding == true){
			user_Model = (User_Model) Object_Operation.open(Const.USERFILE+ File.separator + "user.obj");	
			utoken = user_Model.getUtoken();
			content = myConnent;
			// Only entry type 2 posts here; the detail page opens this screen with that value.
			if(type == 2){
				downLoadComment();
			}
		}else{
			Intent intent = new Intent(this,Landing_Activity.class);
			startActivity(intent);
		}
	}
	
	/** 
	 * 描述：发布我头条的评论
	 */
	public void downLoadComment(){
		// If hashing throws, the error is only printed and the request is still sent with the
		// previous key, which is null on the first call.
		try {
			// The key is MD5 of the fixed prefix, app key, app id, token, tid and content,
			// concatenated in that order. The server must build the same string.
			key = MD5.getEncoderByMd5("Threadreplyappkeytest"+utoken+tid+content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		writeComment_Model.downLoadComment(context, utoken, tid, content, key);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the listener stops replies that arrive after the screen is gone from reaching
		// this destroyed activity.
		writeComment_Model.removeResponseListener(this);
	}
	
}
