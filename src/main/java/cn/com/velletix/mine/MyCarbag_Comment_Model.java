/*
 * Carries one comment another user left on my posts, and also loads pages of such comments.
 * LoadMyComment and LoadMoreComment both call Load, which reads the page size from the cached
 * config and posts the User/reply_tome request with FinalHttp. On reply, Load parses the body into
 * a list and passes it to OnMessageResponse inside a MyCardbag_Comment_RM. The MORE or NOMORE flag
 * chosen by the caller rides along unchanged, so the receiver can tell a fresh page from an
 * appended one. A failed request yields a null list with status FAILD.
 */
package cn.com.velletix.mine;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.loading.Config_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * One comment another user left on my posts, and the loader of that list (m=User, a=reply_tome).
 */
public class MyCarbag_Comment_Model extends RALVAZOBaseModel {
	private String error;
	private String pid;
	private String type;
	private String tid;
	private String uid;
	private String username;
	private String avatar_small;
	private String avatar_middle;
	private String avatar_big;
	private String title;
	private String message;
	private String dateline;

	/**
	 * Takes page before uid, while LoadMoreComment takes uid before page; both reach Load in the
	 * same order.
	 */
	public void LoadMyComment(Context context, int page, String uid, String key) {
		Load(context, uid, page, key, MyCardbag_Comment_RM.NOMORE);
	}

	public void LoadMoreComment(Context context, String uid, int page, String key) {
		Load(context, uid, page, key, MyCardbag_Comment_RM.MORE);
	}

	private void Load(final Context context, String uid, int page, String key, final int more) {
		Config_Model config_model = (Config_Model) Object_Operation
				.open(Const.FILE + File.separator + "config.obj");
		// Page size falls back to 20 when config.obj can't be opened or holds null, empty, "null"
		// or "0"; for example "15" gives 15 and "0" gives 20.
		int pageSize;
		if (config_model == null) {
			pageSize = 20;
		} else {
			String s = config_model.getPagesize_android();
			if (s == null || s.equals("") || s.equals("null") || s.equals("0")) {
				pageSize = 20;
			} else {
				pageSize = Integer.parseInt(s);
			}
		}
		FinalHttp finalhttp = new FinalHttp();
		AjaxParams ajaxparams = new AjaxParams();
		ajaxparams.put("m", "User");
		ajaxparams.put("a", "reply_tome");
		ajaxparams.put("uid", uid);
		ajaxparams.put("page", page + "");
		ajaxparams.put("pagesize", pageSize + "");
		ajaxparams.put("key", key);
		// The reply arrives later through this callback, and Load itself returns at once.
		finalhttp.post(Const.URL_, ajaxparams, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String back = (String) t;
				List<MyCarbag_Comment_Model> list = MyCarbag_Comment_JsonAnalysis.MyCarbag_Comment_JsonAnalysis(context, back);
				OnMessageResponse(new MyCardbag_Comment_RM(list, MyCardbag_Comment_RM.SUCCESS, more));
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				// Failure still answers with a response object, so the receiver hears back in both
				// cases.
				OnMessageResponse(new MyCardbag_Comment_RM(null, MyCardbag_Comment_RM.FAILD, more));
			}
		});
	}

	public MyCarbag_Comment_Model() {
		super();
	}

	public MyCarbag_Comment_Model(String error, String pid, String type,
			String tid, String uid, String username, String avatar_small,
			String avatar_middle, String avatar_big, String title,
			String message, String dateline) {
		this.error = error;
		this.pid = pid;
		this.type = type;
		this.tid = tid;
		this.uid = uid;
		this.username = username;
		this.avatar_small = avatar_small;
		this.avatar_middle = avatar_middle;
		this.avatar_big = avatar_big;
		this.title = title;
		this.message = message;
		this.dateline = dateline;
	}

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getAvatar_middle() {
		return avatar_middle;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getDateline() {
		return dateline;
	}
}
