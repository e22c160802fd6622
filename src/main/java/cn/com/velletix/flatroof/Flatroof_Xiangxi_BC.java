/*
 * An abstract base activity for the thread detail screen. onCreate creates the detail, comment and
 * user-info models, registers itself as their response listener, and reads the thread id from the
 * intent. Each request method computes key as the MD5 of a fixed action prefix plus an id, then
 * calls a model. Responses go to the subclass's listener callback. The fields key, uid and pid are
 * shared and overwritten by each request. onDestroy unregisters the three listeners.
 */
package cn.com.velletix.flatroof;

import android.content.Context;
import android.os.Bundle;

import cn.com.velletix.logon.User_Info_Model;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.logon.User_Score;
import cn.com.velletix.tianjintong.Base_Controller;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.tools.XinLang_Operation;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public abstract class Flatroof_Xiangxi_BC extends Base_Controller {

	protected XinLang_Operation xinLang_Operation;
	protected Flatroof_Xiangxi_Model flatroof_xiangxi_model;
	protected Flatroof_Xiangxi_ModelFlatroof flatroof_xiangxi_modelflaroof;
	protected String tid;
	protected List<Flatroof_Xiangxi_Model> model;
	protected List<Flatroof_Xiangxi_Model> model_more;
	protected FinalBitmap finalBitmap;
	protected String pid;
	protected Flatroof_Xiangxi_ModelFlatroof flatroof_model;
	protected User_Info_Model user_Info_Model;
	protected User_Score user_Score;
	protected String uid;
	/**
	 * If MD5 throws, key keeps its previous value, or "" on the first call, and the request is
	 * still sent with it.
	 */
	protected String key = "";
	protected Flatroof_Xiangxi_Adapter adapter;
	protected String pic;
	protected User_Model user_Model;
	protected boolean isLanding;
	protected User_Info_Model user_info_model;
	protected Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		flatroof_xiangxi_model = new Flatroof_Xiangxi_Model();
		flatroof_xiangxi_model.addResponseListener(this);
		flatroof_xiangxi_modelflaroof = new Flatroof_Xiangxi_ModelFlatroof();
		flatroof_xiangxi_modelflaroof.addResponseListener(this);
		user_info_model = new User_Info_Model();
		user_info_model.addResponseListener(this);
		finalBitmap = FinalBitmap.create(this);
		// The activity must be started with a "tid" extra, as the list screen does; without extras
		// getExtras returns null and this line throws.
		tid = getIntent().getExtras().getString("tid");
		xinLang_Operation = new XinLang_Operation(this);
		// No listener is registered on user_Score; each getScore call receives the activity
		// directly.
		user_Score=new User_Score();
	}

	/**
	 * The points go to the logged-in user. The key is the MD5 of the fixed prefix + uid + action
	 * name.
	 */
	public void getShareScore() {
		// The uid comes from the serialized user object saved under the user file, so a user must
		// be logged in before this is called.
		uid = ((User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj")).getUid();
		try {
			key = MD5.getEncoderByMd5("Userpoint_modappkey" + uid +"thread_share");
		} catch (Exception e) {
			e.printStackTrace();
		}
		user_Score.getScore(this,"thread_share",uid,key);
	}

	/**
	 * Follows the same steps as getShareScore, with the action name "thread_reply".
	 */
	public void getCommentScore() {
		uid = ((User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj")).getUid();
		try {
			key = MD5.getEncoderByMd5("Userpoint_modappkey" + uid + "thread_reply");
		} catch (Exception e) {
			e.printStackTrace();
		}
		user_Score.getScore(this, "thread_reply", uid, key);
	}

	public void dowmLoadUserInfo() {
		// 请求用户信息
		uid = flatroof_model.getUid();
		try {
			key = MD5.getEncoderByMd5("Userget_userappkey"+uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		user_info_model.getUserInfo(context,uid, key);
	}

	/**
	 * The detail request and the comment request both key on tid and differ only in the action
	 * prefix.
	 */
	public void downLoadFlatroofXiangxi() {
		try {
			key = MD5.getEncoderByMd5("Threadget_threadappkey" + tid);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		flatroof_xiangxi_modelflaroof.loadFlatroofXiangxi(tid, key);
	}

	public void downLoadComment() {
		try {
			key = MD5.getEncoderByMd5("Threadreply_listappkey" + tid);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		flatroof_xiangxi_model.loadComment(tid, key);
	}

	public void downLoadMoreComment() {
		// The pid of the last loaded comment is the paging cursor, so model must be non-empty
		// here.
		pid = model.get(model.size() - 1).getPid();
		try {
			key = MD5.getEncoderByMd5("Threadreply_listappkey" + tid);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		flatroof_xiangxi_model.addResponseListener(this);
		flatroof_xiangxi_model.loadMoreComment(tid, pid, key);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		flatroof_xiangxi_model.removeResponseListener(this);
		flatroof_xiangxi_modelflaroof.removeResponseListener(this);
		user_info_model.removeResponseListener(this);
	}
}
