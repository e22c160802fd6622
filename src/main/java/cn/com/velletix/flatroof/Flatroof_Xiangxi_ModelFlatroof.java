/*
 * Holds one post's detail as sixteen string fields and fetches that detail from the server.
 * loadFlatroofXiangxi sends an asynchronous GET request. On success it parses the response body
 * into a separate new instance, so the fields of the object that made the call are left as they
 * were. It then reports that instance through OnMessageResponse, wrapped in a Flatroof_Xiangxi_RM
 * tagged XIANGXI_FLATROOF. On failure it sends the same kind of message with FAILED and no data.
 * Receivers tell this message apart from comment and club messages by its type field.
 */
package cn.com.velletix.flatroof;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.tools.Const;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 爱城东·广场 描述：详情页数据
 */
public class Flatroof_Xiangxi_ModelFlatroof extends RALVAZOBaseModel {

	/**
	 * Every value is kept as the raw string from the response; the detail page later parses
	 * dateline as a number of seconds and compares isactivity with "0", "1" and "2".
	 */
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
	private String imgthumb;
	private String place;
	private String dateline;
	private String message;
	private String img;
	private String replies;
	
	
	
	
	/**
	 * Returns at once; the result arrives later on the callback, so callers must wait for the
	 * XIANGXI_FLATROOF message rather than read this object's getters.
	 */
	public void loadFlatroofXiangxi(String tid,String key) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Thread");
		params.put("a", "get_thread");
		params.put("tid", tid);
		params.put("key", key);
		finalHttp.get(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				// Assumes the response body is delivered as a String; any other type would throw
				// ClassCastException here, before a message is sent.
				String back = (String) t;
				Flatroof_Xiangxi_ModelFlatroof model = Flatroof_Xiangxi_JsonAnalysisfLatroof.Flatroof_Xiangxi_JsonAnalysisfLatroof(back);
				// The comment list and user info slots are null because this request only carries
				// the post itself; NOMORE has no effect for this message type.
				OnMessageResponse(new Flatroof_Xiangxi_RM(null,model,null,Flatroof_Xiangxi_RM.SUCCESS,Flatroof_Xiangxi_RM.NOMORE,Flatroof_Xiangxi_RM.XIANGXI_FLATROOF));
			}
			
			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				// A failed request carries no model, so the receiver must check load before
				// touching model_flatroof.
				OnMessageResponse(new Flatroof_Xiangxi_RM(null,null,null,Flatroof_Xiangxi_RM.FAILED,Flatroof_Xiangxi_RM.NOMORE,Flatroof_Xiangxi_RM.XIANGXI_FLATROOF));
			}
		});
	}

	/**
	 * Leaves every field null; this form is used as the request object that calls
	 * loadFlatroofXiangxi.
	 */
	public Flatroof_Xiangxi_ModelFlatroof(){
		
	}
	
	/**
	 * Arguments are assigned one-to-one, in the same order as the field declarations.
	 */
	public Flatroof_Xiangxi_ModelFlatroof(String error, String tid,
			String uid, String username, String avatar_small,
			String avatar_middle, String avatar_big, String isactivity,
			String activity_tid, String activity_title, String imgthumb,
			String place, String dateline, String message, String img,
			String replies) {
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
		this.imgthumb = imgthumb;
		this.place = place;
		this.dateline = dateline;
		this.message = message;
		this.img = img;
		this.replies = replies;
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

	public String getIsactivity() {
		return isactivity;
	}

	public void setIsactivity(String isactivity) {
		this.isactivity = isactivity;
	}

	public String getActivity_tid() {
		return activity_tid;
	}

	public void setActivity_tid(String activity_tid) {
		this.activity_tid = activity_tid;
	}

	public String getActivity_title() {
		return activity_title;
	}

	public void setActivity_title(String activity_title) {
		this.activity_title = activity_title;
	}

	public String getImgthumb() {
		return imgthumb;
	}

	public void setImgthumb(String imgthumb) {
		this.imgthumb = imgthumb;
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
