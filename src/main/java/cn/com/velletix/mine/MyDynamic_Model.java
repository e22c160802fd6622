/*
 * Represents one topic posted by a user, and also fetches lists of such topics from the server.
 * LoadMyDynamic requests the first batch for a uid, and LoadMoreDynamic requests a later batch
 * using lastid. Both post the same Thread/get_list query to Const.URL_ and parse the reply through
 * MyDynamic_JsonAnalysis into a list of these models. Each then passes that list to
 * OnMessageResponse inside a MyDynamic_RM whose NOMORE or MORE flag records which call produced
 * it, so a receiver can replace its list on the first and append on the second.
 */
package cn.com.velletix.mine;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.tools.Const;

import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class MyDynamic_Model extends RALVAZOBaseModel {
	/**
	 * No loading step sets this; it is filled only through the full constructor or setError.
	 */
	private String error;
	/**
	 * 话题ID
	 */
	private String tid;

	/**
	 * 发布者ID
	 */
	private String uid;

	/**
	 * 话题发布者用户昵称
	 */
	private String username;

	/**
	 * 发布者小头像
	 */
	private String avatar_small;
	/**
	 * 发布者中等头像
	 */
	private String avatar_middle;

	/**
	 * 发布者大头像
	 */
	private String avatar_big;

	/**
	 * 是否是活动：0否，1是
	 */
	private String isactivity;
	/**
	 * 如果是活动，活动的标题
	 */
	private String activity_title;
	/**
	 * 活动id
	 */
	private String activity_tid;
	/**
	 * 话题小图是否为最新：0否，1是
	 */
	private int isnew;
	/**
	 * 地点
	 */
	private String place;
	/**
	 * 话题发布时间
	 */
	private String dateline;
	/**
	 * 话题内容
	 */
	private String message;

	/**
	 * 话题图片
	 */
	private String img;
	/**
	 * 回复数
	 */
	private String replies;

	/**
	 * Fetches the first batch of topics for uid, with key passed through as a request parameter.
	 * The call returns at once and the result arrives later in a callback, so the caller has no
	 * data on return.
	 */
	public void LoadMyDynamic(final Context context,final String uid,final String key) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Thread");
		params.put("a", "get_list");
		params.put("uid", uid);
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				// The success payload is taken as the raw response text and handed to the parser
				// together with the context.
				String stringinfo = (String) t;
				List<MyDynamic_Model> stringList = MyDynamic_JsonAnalysis
						.MyDynamic_JsonAnalysis(context, stringinfo);
				// NOMORE marks a first-batch result, which the dynamic screen uses to rebuild its
				// list and adapter rather than append.
				OnMessageResponse(new MyDynamic_RM(stringList, MyDynamic_RM.SUCCESS, MyDynamic_RM.NOMORE));
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				// A failed request still produces a message, with a null list and FAILD, so the
				// receiver can stop its indicators and report the error.
				OnMessageResponse(new MyDynamic_RM(null, MyDynamic_RM.FAILD, MyDynamic_RM.NOMORE));
			}
		});
	}
	/**
	 * Sends the same request as LoadMyDynamic plus a lastid parameter for paging. The parameter
	 * order differs from LoadMyDynamic: uid comes last here.
	 */
	public void LoadMoreDynamic(final Context context,final String lastid,final String key,final String uid) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Thread");
		params.put("a", "get_list");
		params.put("uid", uid);
		params.put("lastid", lastid);
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String stringinfo = (String) t;
				List<MyDynamic_Model> stringList = MyDynamic_JsonAnalysis
						.MyDynamic_JsonAnalysis(context, stringinfo);
				// MORE makes the receiver append this batch; an empty or null list there ends
				// load-more.
				OnMessageResponse(new MyDynamic_RM(stringList, MyDynamic_RM.SUCCESS, MyDynamic_RM.MORE));
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				OnMessageResponse(new MyDynamic_RM(null, MyDynamic_RM.FAILD, MyDynamic_RM.MORE));
			}
		});
	}

	/**
	 * Leaves every topic field null and isnew at 0, so the instance serves only as a loader or is
	 * filled via setters.
	 */
	public MyDynamic_Model() {
		super();
	}
	
	/**
	 * Positional constructor for all sixteen fields. activity_tid comes before activity_title, and
	 * both are Strings, so swapped arguments still compile.
	 */
	public MyDynamic_Model(String error, String tid, String uid,
			String username, String avatar_small, String avatar_middle,
			String avatar_big,String isactivity,String activity_tid,
			String activity_title, int isnew, String place, String dateline,
			String message, String img, String replies) {
		super();
		this.error = error;
		this.tid = tid;
		this.uid = uid;
		this.username = username;
		this.avatar_small = avatar_small;
		this.avatar_middle = avatar_middle;
		this.avatar_big = avatar_big;
		this.isactivity = isactivity;
		this.activity_tid = activity_tid;
		this.activity_title = activity_title;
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

	/**
	 * isnew is the one int field; the other flags, such as isactivity, are held as Strings and
	 * compare as text.
	 */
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
