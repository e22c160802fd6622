/*
 * Holds one post from the list response and also fetches pages of posts. Both loaders send a GET
 * to Const.URL_ with fixed m, a and ruid parameters plus the caller's key. They parse the body
 * with Flatroof_JsonAnalysis and pass a Flatroof_RM to OnMessageResponse, inherited from
 * RALVAZOBaseModel. In that message, type tells success from failure, and more tells a first page
 * (NOMORE) from a next one (MORE). The calls return at once; the message follows later from the
 * callback.
 */
package cn.com.velletix.flatroof;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.tools.Const;

import java.io.Serializable;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class Flatroof_Model extends RALVAZOBaseModel implements Serializable {
	private String error;
	private String tid;
	private String uid;
	private String username;
	private String avatar_small;
	private String avatar_middle;
	private String avatar_big;
	private String isactivity;
	private String activity_tid;
	private String activity_title;
	/**
	 * The only int field; the parser stores 0 when isnew is absent.
	 */
	private int isnew;
	private String place;
	private String dateline;
	private String message;
	private String img;
	private String replies;

	/**
	 * First page: no lastid is sent, and the reply is flagged NOMORE.
	 */
	public void getLoadFlatroof(final String key) {
		
		final FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Thread");
		params.put("a", "get_list");
		params.put("ruid", "0");
		params.put("key", key);
		finalHttp.get(Const.URL_, params, new AjaxCallBack<Object>() {
					@Override
					public void onSuccess(Object t) {
						super.onSuccess(t);
						// The body is expected as a String. A body that fails to parse still
						// reports SUCCESS, with an empty list.
						String back = (String) t;
						List<Flatroof_Model> flatroof_Model = Flatroof_JsonAnalysis
								.Flatroof_JsonAnalysis(back);
						OnMessageResponse(new Flatroof_RM(flatroof_Model,
								Flatroof_RM.SUCCESS, Flatroof_RM.NOMORE));
					}

					@Override
					public void onFailure(Throwable t, String strMsg) {
						super.onFailure(t, strMsg);
						// On failure the list is null, so a receiver must check type before
						// reading model.
						OnMessageResponse(new Flatroof_RM(null,
								Flatroof_RM.FAILED, Flatroof_RM.NOMORE));
					}
				});

	}

	/**
	 * Next page: lastid is sent alongside key, and results are flagged MORE so the receiver can
	 * tell them from a first page.
	 */
	public void getLoadMoreFlatroof(final String lastid, String key) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Thread");
		params.put("a", "get_list");
		params.put("ruid", "0");
		params.put("lastid",lastid);
		params.put("key", key);
		finalHttp.get(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String back = (String) t;
				List<Flatroof_Model> flatroof_model_more = Flatroof_JsonAnalysis
						.Flatroof_JsonAnalysis(back);
				OnMessageResponse(new Flatroof_RM(flatroof_model_more,
						Flatroof_RM.SUCCESS, Flatroof_RM.MORE));
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				OnMessageResponse(new Flatroof_RM(null, Flatroof_RM.FAILED,
						Flatroof_RM.MORE));

			}
		});

	}

	/**
	 * Leaves every field null, unlike parsed instances, whose strings default to "".
	 */
	public Flatroof_Model() {

	}

	/**
	 * Parameter order is the one Flatroof_JsonAnalysis passes. error is the response-level code,
	 * shared by every post of one page.
	 */
	public Flatroof_Model(String error, String tid, String uid,
			String username, String avatar_small, String avatar_middle,
			String avatar_big, String isactivity, String activity_tid,
			String activity_title,int isnew, String place, String dateline,
			String message, String img, String replies) {
		this.error = error;
		this.tid = tid;
		this.uid = uid;
		this.username = username;
		this.avatar_small = avatar_small;
		this.avatar_middle = avatar_middle;
		this.avatar_big = avatar_big;
		this.isactivity = isactivity;
		this.activity_tid = activity_tid;
		this.activity_title=activity_title;
		this.isnew = isnew;
		this.place = place;
		this.dateline = dateline;
		this.message = message;
		this.img = img;
		this.replies = replies;
	}

	public String getActivity_title() {
		return activity_title;
	}

	public void setActivity_title(String activity_title) {
		this.activity_title = activity_title;
	}

	public String getIsactivity() {
		return isactivity;
	}

	public void setIsactivity(String isactivity) {
		this.isactivity = isactivity;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAvatar_small() {
		return avatar_small;
	}

	public void setAvatar_small(String avatar_small) {
		this.avatar_small = avatar_small;
	}

	public String getAvatar_middle() {
		return avatar_middle;
	}

	public void setAvatar_middle(String avatar_middle) {
		this.avatar_middle = avatar_middle;
	}

	public String getAvatar_big() {
		return avatar_big;
	}

	public void setAvatar_big(String avatar_big) {
		this.avatar_big = avatar_big;
	}

	public String getActivity_tid() {
		return activity_tid;
	}

	public void setActivity_tid(String activity_tid) {
		this.activity_tid = activity_tid;
	}

	public int getIsnew() {
		return isnew;
	}

	public void setIsnew(int isnew) {
		this.isnew = isnew;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getDateline() {
		return dateline;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getReplies() {
		return replies;
	}

	public void setReplies(String replies) {
		this.replies = replies;
	}

}
