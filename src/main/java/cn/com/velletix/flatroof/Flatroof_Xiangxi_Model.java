/*
 * Plays two roles. Instances made with the field constructor hold one parsed comment, while a
 * no-argument instance sends the reply_list GET asynchronously. Results go to OnMessageResponse as
 * a Flatroof_Xiangxi_RM carrying the parsed list on success or null on failure, together with the
 * more flag and the XINAGXI_COMMENT kind, so one listener can tell the first page from later
 * pages.
 */
package cn.com.velletix.flatroof;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.tools.Const;

import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 爱城东·广场 描述：详情页评论
 */
public class Flatroof_Xiangxi_Model extends RALVAZOBaseModel {
	private String error;
	private String tid;
	private String pid;
	private String author;
	private String authorid;
	private String avatar_small;
	private String avatar_middle;
	private String avatar_big;
	private String message;
	private String dateline;

	public void loadComment(String tid, String key) {
		// First page: no pid, flagged NOMORE.
		loadComment(tid, null, key, Flatroof_Xiangxi_RM.NOMORE);
	}

	public void loadMoreComment(String tid, String pid, String key) {
		// pid marks where the next page starts, and the result is flagged MORE instead of NOMORE.
		loadComment(tid, pid, key, Flatroof_Xiangxi_RM.MORE);
	}

	/**
	 * more is final so the callbacks can capture it; it goes unchanged into both the success and
	 * the failure messages.
	 */
	private void loadComment(String tid, String pid, String key, final int more) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Thread");
		params.put("a", "reply_list");
		params.put("tid", tid);
		params.put("pid", pid);
		params.put("key", key);
		finalHttp.get(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String back = (String) t;
				// No error field is checked here; whatever the parser returns is sent as SUCCESS.
				List<Flatroof_Xiangxi_Model> model = Flatroof_Xiangxi_JsonAnalysis.Flatroof_Xiangxi_JsonAnalysis(back);
				OnMessageResponse(new Flatroof_Xiangxi_RM(model,null,null,Flatroof_Xiangxi_RM.SUCCESS,more,Flatroof_Xiangxi_RM.XINAGXI_COMMENT));
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				// A failure carries no list, only the FAILED state and the caller's more flag.
				OnMessageResponse(new Flatroof_Xiangxi_RM(null,null,null,Flatroof_Xiangxi_RM.FAILED,more,Flatroof_Xiangxi_RM.XINAGXI_COMMENT));
			}
		});
	}

	/**
	 * Used in the loader role; every field stays null.
	 */
	public Flatroof_Xiangxi_Model() {

	}

	/**
	 * error is stored but has no getter.
	 */
	public Flatroof_Xiangxi_Model(String error, String tid, String pid,
			String author, String authorid, String avatar_small,
			String avatar_middle, String avatar_big, String message,
			String dateline) {
		this.error = error;
		this.tid = tid;
		this.pid = pid;
		this.author = author;
		this.authorid = authorid;
		this.avatar_small = avatar_small;
		this.avatar_middle = avatar_middle;
		this.avatar_big = avatar_big;
		this.message = message;
		this.dateline = dateline;
	}

	public String getPid() {
		return pid;
	}

	public String getAuthor() {
		return author;
	}

	public String getAuthorid() {
		return authorid;
	}

	public String getAvatar_middle() {
		return avatar_middle;
	}

	public String getMessage() {
		return message;
	}

	public String getDateline() {
		return dateline;
	}
}
