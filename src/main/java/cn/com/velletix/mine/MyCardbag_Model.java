/*
 * Plays two roles. It is a Serializable record for one coupon, built by MyCardbag_JsonAnalysis. It
 * is also a network model whose LoadCoupon and LoadMoreCoupon post a Discount/get_mylist request
 * and report back through OnMessageResponse. Both loaders take the page size from the cached
 * config file, send uid, type, page, pagesize and key, and on success wrap the parsed list in a
 * MyCardbag_RM. They differ only in the more flag: NOMORE for a first load and MORE for a next
 * page, so the flag marks which call produced the reply rather than whether the server has further
 * pages.
 */
package cn.com.velletix.mine;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.loading.Config_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class MyCardbag_Model extends RALVAZOBaseModel implements Serializable{
	private String tid;//id 号码
	private String title;//标题
	/**
	 * Passed to FinalBitmap.display as the row image.
	 */
	private String imglist;//图片地址
	private String imginfo;
	/**
	 * "1" means free and "0" means the coupon costs points; the adapter shows the score only for
	 * "0".
	 */
	private String free;//免费
	private String intro;
	private String address;
	private String telephone;
	/**
	 * Points the adapter displays only when free is "0".
	 */
	private String score;
	/**
	 * Seconds since the epoch as decimal text; the adapter multiplies it by 1000 and compares it
	 * with the clock to mark expiry.
	 */
	private String endtime;
	private String overtime;
	private String inumber;
	
	/**
	 * 
	 * @Title: 下载数据
	 * @Description:
	 * @param @param context
	 * @param @param uid
	 * @param @param type
	 * @param @param page
	 * @param @param key
	 * @return void
	 * @throws
	 */
	public void LoadCoupon(final Context context,final String uid,final int type,int page,String key){

		// The config is read from disk on every call. A null config, or a page size of null, "",
		// "null" or "0", falls back to 20, while "15" gives 15. Any other non-numeric text makes
		// parseInt throw.
		Config_Model config_model = (Config_Model) Object_Operation
				.open(Const.FILE + File.separator + "config.obj");
		int pageSize;
		if(config_model == null){
			pageSize = 20;
		}else{
			String s = config_model.getPagesize_android();
			if(s == null || s.equals("") || s.equals("null") || s.equals("0")){
				pageSize = 20;
			}else{
				pageSize = Integer.parseInt(s);
			}
		}				
		FinalHttp finalhttp = new FinalHttp();
		AjaxParams ajaxparams = new AjaxParams();
		ajaxparams.put("m", "Discount");
		ajaxparams.put("a", "get_mylist");
		ajaxparams.put("uid", uid);
		ajaxparams.put("type", type+"");
		ajaxparams.put("page", page+"");
		ajaxparams.put("pagesize", pageSize+"");
		ajaxparams.put("key", key);
		// The post runs asynchronously; uid, type and context are final so the callback can still
		// read them, and type decides which list the reply is reported as.
		finalhttp.post(Const.URL_, ajaxparams, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String back = (String) t;
				if(back!=null){
					// Only types 1 and 2 produce a message, so another type, or a null reply,
					// sends nothing to listeners.
					if (type==1) {
						List<MyCardbag_Model> use_Not=MyCardbag_JsonAnalysis.MyCardbag_JsonAnalysis(context, back);
						OnMessageResponse(new MyCardbag_RM(use_Not, MyCardbag_RM.SUCCESS, MyCardbag_RM.NOMORE, type));
					}else if (type==2) {
						List<MyCardbag_Model> use_Already=MyCardbag_JsonAnalysis.MyCardbag_JsonAnalysis(context, back);
						OnMessageResponse(new MyCardbag_RM(use_Already, MyCardbag_RM.SUCCESS, MyCardbag_RM.NOMORE, type));
					}
				}
			}
			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				// On failure listeners get a null list with FAILED, so they must check load before
				// reading model.
				OnMessageResponse(new MyCardbag_RM(null, MyCardbag_RM.FAILED, MyCardbag_RM.NOMORE, type));
			}
		});
	}
	
	/**
	 * Sends the same request as LoadCoupon for the page the caller passes in; the only difference
	 * is that replies are tagged MORE.
	 */
	public void LoadMoreCoupon(final Context context,final String uid,final int type,int page,String key){
		Config_Model config_Model = (Config_Model) Object_Operation
				.open(Const.FILE + File.separator + "config.obj");
		int pageSize;
		if (config_Model==null) {
			pageSize=20;
		}else {
			String s=config_Model.getPagesize_android();
			if (s==null||s.equals("")||s.equals("null")||s.equals("0")) {
				pageSize=20;
			}else {
				pageSize=Integer.parseInt(s);
			}
		}
				
		FinalHttp finalhttp = new FinalHttp();
		AjaxParams ajaxparams = new AjaxParams();
		ajaxparams.put("m", "Discount");
		ajaxparams.put("a", "get_mylist");
		ajaxparams.put("uid", uid);
		ajaxparams.put("type", type+"");
		ajaxparams.put("page", page+"");
		ajaxparams.put("pagesize", pageSize+"");
		ajaxparams.put("key", key);
		finalhttp.post(Const.URL_, ajaxparams, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String back = (String) t;
				if(back!=null){
					if (type==1) {
						List<MyCardbag_Model> use_Not_more=MyCardbag_JsonAnalysis.MyCardbag_JsonAnalysis(context, back);
						OnMessageResponse(new MyCardbag_RM(use_Not_more, MyCardbag_RM.SUCCESS, MyCardbag_RM.MORE, type));
					}else if (type==2) {
						List<MyCardbag_Model> use_Already_more=MyCardbag_JsonAnalysis.MyCardbag_JsonAnalysis(context, back);
						OnMessageResponse(new MyCardbag_RM(use_Already_more, MyCardbag_RM.SUCCESS, MyCardbag_RM.MORE, type));
					}
				}
			}
			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				OnMessageResponse(new MyCardbag_RM(null, MyCardbag_RM.FAILED, MyCardbag_RM.MORE, type));
			}
		});
	}
	/**
	 * Used by the parser for one coupon; every value is stored exactly as given.
	 */
	public MyCardbag_Model(String tid, String title, String imglist,
			String imginfo, String free, String intro, String address,
			String telephone, String score, String endtime, String overtime,
			String inumber) {
		super();
		this.tid = tid;
		this.title = title;
		this.imglist = imglist;
		this.imginfo = imginfo;
		this.free = free;
		this.intro = intro;
		this.address = address;
		this.telephone = telephone;
		this.score = score;
		this.endtime = endtime;
		this.overtime = overtime;
		this.inumber = inumber;
	}
	/**
	 * Used by the screen controller for the network role, where the coupon fields stay null.
	 */
	public MyCardbag_Model() {
		super();
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImglist() {
		return imglist;
	}
	public void setImglist(String imglist) {
		this.imglist = imglist;
	}
	public String getImginfo() {
		return imginfo;
	}
	public void setImginfo(String imginfo) {
		this.imginfo = imginfo;
	}
	public String getFree() {
		return free;
	}
	public void setFree(String free) {
		this.free = free;
	}
	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}

	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getOvertime() {
		return overtime;
	}
	public void setOvertime(String overtime) {
		this.overtime = overtime;
	}
	public String getInumber() {
		return inumber;
	}
	public void setInumber(String inumber) {
		this.inumber = inumber;
	}


}
