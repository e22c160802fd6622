/*
 * Carries one activity's details as strings, and also fetches the current user's list of joined
 * activities. getEvent sends a GET to Const.URL_ with m=Activity, a=join_list_start, uid and key.
 * On success, Flatroof_Show_EventJsonAjalysis parses the response text into a list of new
 * instances of this class; on HTTP failure no list is built. Either way the outcome is wrapped in
 * a Flatroof_Show_RM tagged EVENT and handed to the inherited OnMessageResponse. The instance that
 * calls getEvent only issues the request, and the returned objects hold the data.
 */
package cn.com.velletix.flatroof;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.tools.Const;

import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class Flatroof_Show_EventModel extends RALVAZOBaseModel {
	/**
	 * Local row id that neither constructor sets, so it stays 0 until set_id is called.
	 */
	private int _id;
	
	private String activityid;            //活动id
	private String tid;            	 //帖子id
	private String typeid;         //类型id
	private String title;          //标题
	private String isnew;          //是否最新
	private String imglist;        //列表图片	
	private String imghome;        //首页图片	
	/**
	 * Counts such as favorite, replies and applynumber are kept as strings, so any arithmetic on
	 * them needs parsing first.
	 */
	private String  favorite;        //活动收藏人数
	private String  replies;         //活动回复人数
	private String offline;        //标签
	private String starttime;      //活动开始时间
	private String finishtime;     //活动结束时间
	private String applynumber;    //活动报名人数
	private String place;          //活动地点
	
	/**
	 * Asynchronous: it returns at once, and the list arrives later through OnMessageResponse
	 * rather than as a return value.
	 */
	public void getEvent(final Context context,String uid,String key){
		FinalHttp finalHttp=new FinalHttp();
		AjaxParams params=new AjaxParams();
		params.put("m","Activity");
		params.put("a","join_list_start");
		params.put("uid", uid);
		params.put("key", key);
		finalHttp.get(Const.URL_, params, new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				// The success payload is cast straight to String, so the parser receives the raw
				// response body.
				String json= (String) t;
				// A SUCCESS message carries whatever list the parser returns; the receiving screen
				// still checks it for null and for size 0 before showing it.
				List<Flatroof_Show_EventModel> model=Flatroof_Show_EventJsonAjalysis.getEvents_List(context,json);
				OnMessageResponse(new Flatroof_Show_RM(model,null, Flatroof_Show_RM.SUCCESS,Flatroof_Show_RM.EVENT));
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				// The failure message has both a null list and a null error; the screen uses the
				// null error to show its generic failure toast.
				OnMessageResponse(new Flatroof_Show_RM(null, null,Flatroof_Show_RM.FAILED,Flatroof_Show_RM.EVENT));
			}
		});
	}
	
	/**
	 * Copies all fourteen values in declaration order and leaves _id at 0.
	 */
	public Flatroof_Show_EventModel(String activityid, String tid,
			String typeid, String title, String isnew, String imglist,
			String imghome, String favorite, String replies, String offline,
			String starttime, String finishtime, String applynumber,
			String place) {
		super();
		this.activityid = activityid;
		this.tid = tid;
		this.typeid = typeid;
		this.title = title;
		this.isnew = isnew;
		this.imglist = imglist;
		this.imghome = imghome;
		this.favorite = favorite;
		this.replies = replies;
		this.offline = offline;
		this.starttime = starttime;
		this.finishtime = finishtime;
		this.applynumber = applynumber;
		this.place = place;
	}

	public Flatroof_Show_EventModel() {
		super();
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getActivityid() {
		return activityid;
	}

	public void setActivityid(String activityid) {
		this.activityid = activityid;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIsnew() {
		return isnew;
	}

	public void setIsnew(String isnew) {
		this.isnew = isnew;
	}

	public String getImglist() {
		return imglist;
	}

	public void setImglist(String imglist) {
		this.imglist = imglist;
	}

	public String getImghome() {
		return imghome;
	}

	public void setImghome(String imghome) {
		this.imghome = imghome;
	}

	public String getFavorite() {
		return favorite;
	}

	public void setFavorite(String favorite) {
		this.favorite = favorite;
	}

	public String getReplies() {
		return replies;
	}

	public void setReplies(String replies) {
		this.replies = replies;
	}

	public String getOffline() {
		return offline;
	}

	public void setOffline(String offline) {
		this.offline = offline;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getFinishtime() {
		return finishtime;
	}

	public void setFinishtime(String finishtime) {
		this.finishtime = finishtime;
	}

	public String getApplynumber() {
		return applynumber;
	}

	public void setApplynumber(String applynumber) {
		this.applynumber = applynumber;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

}
