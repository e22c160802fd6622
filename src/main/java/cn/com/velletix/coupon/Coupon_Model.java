/*
 * Serves both as the coupon data record, filled by Coupon_JsonAnalysis through the long
 * constructor, and as the request model that fetches coupon lists. downLoad asks for the first
 * page and downLoadMore adds lastid. Both post m, a, free, ruid and key to Const.URL_, and on
 * success they parse the body. They then send a Coupon_RM to listeners through OnMessageResponse:
 * type 1 is tagged FREE and type 2 EXCHANGE, each with DOWNlOAD or DOWNlOADMORE. On failure the
 * Coupon_RM has a null list and FAILED in its type slot.
 */
package cn.com.velletix.coupon;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class Coupon_Model extends RALVAZOBaseModel implements Serializable {
	// 当前页面所代表的请求+json解析+数据对象+响应消息
    private String error;
    private String tid;
    private String title;
    private String imglist;
    private String imginfo;
    private String free;
    private String intro;
    private String isnew;
    private String address;
    private String telephone;
    private String score;
    private String endtime;
    private String overtime;
    private String isgain;
    
    // 下载第一页数据
 	public void downLoad(String uid, String free, String key, final int type) {
 		// A new FinalHttp is made for each call; the reply comes back asynchronously through the
 		// callback below.
 		FinalHttp finalHttp = new FinalHttp();
 		AjaxParams params = new AjaxParams();
 		params.put("m", "Discount");//模块名,必须是Discount
 		params.put("a", "get_list");//方法名
 		params.put("free", free);// 如果free=0，代表返回优惠券列表，free=1代表代金券列表
 		params.put("ruid", uid);//如果为登录用户则为用户id
 		// 安全码 ---m参数+a参数
 		params.put("key", key);
 		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
 			@Override
 			public void onSuccess(Object t) {
 				super.onSuccess(t);
 				// The success body is cast to String before parsing.
 				String back = (String) t;
 				// A type other than 1 or 2 produces no message on success, so listeners never hear
 				// back.
 				if (type == 1) {
 					ArrayList<Coupon_Model> model_free = Coupon_JsonAnalysis
 							.Coupon_JsonAnalysis(back);
 					OnMessageResponse(new Coupon_RM(model_free, Coupon_RM.FREE,
 							Coupon_RM.DOWNlOAD));
 				} else if (type == 2) {
 					ArrayList<Coupon_Model> model_exchange = Coupon_JsonAnalysis
 							.Coupon_JsonAnalysis(back);
 					OnMessageResponse(new Coupon_RM(model_exchange,
 							Coupon_RM.EXCHANGE, Coupon_RM.DOWNlOAD));
 				}

 			}

 			@Override
 			public void onFailure(Throwable t, String strMsg) {
 				super.onFailure(t, strMsg);
 				// FAILED goes into the type slot of Coupon_RM, so listeners detect failure by
 				// checking type, not by a separate status field.
 				OnMessageResponse(new Coupon_RM(null,
 						Coupon_RM.FAILED, Coupon_RM.DOWNlOAD));
 			}
 		});

 	}
 	
 	//下拉加载更多
 	public void downLoadMore(String uid, String free, String key,String lastid, final int type){
 		try {
			// The key parameter is overwritten here; the caller's key is sent only if hashing
			// throws, in which case the caller's value stays in place.
			key = MD5.getEncoderByMd5("Discountget_listappkey");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
 		FinalHttp finalHttp = new FinalHttp();
 		AjaxParams params = new AjaxParams();
 		params.put("m", "Discount");//模块名,必须是Discount
 		params.put("a", "get_list");//方法名
 		params.put("free", free);// 如果free=0，代表返回优惠券列表，free=1代表代金券列表
 		params.put("ruid", uid);//如果为登录用户则为用户id
 		//获取lastid 上一页底部的最后一个内容的id
 		params.put("lastid", lastid);
 		// 安全码 ---m参数+a参数
 		params.put("key", key);
 		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
 			@Override
 			public void onSuccess(Object t) {
 				super.onSuccess(t);
 				String back = (String) t;
 				if (type == 1) {
 					ArrayList<Coupon_Model> model_free_more = Coupon_JsonAnalysis
 							.Coupon_JsonAnalysis(back);
 					OnMessageResponse(new Coupon_RM(model_free_more, Coupon_RM.FREE,
 							Coupon_RM.DOWNlOADMORE));
 				} else if (type == 2) {
 					ArrayList<Coupon_Model> model_exchange_more = Coupon_JsonAnalysis
 							.Coupon_JsonAnalysis(back);
 					OnMessageResponse(new Coupon_RM(model_exchange_more,
 							Coupon_RM.EXCHANGE, Coupon_RM.DOWNlOADMORE));
 				}

 			}

 			@Override
 			public void onFailure(Throwable t, String strMsg) {
 				super.onFailure(t, strMsg);
 				// Failure is tagged DOWNlOADMORE, so listeners can tell a failed page load from a
 				// failed first load.
 				OnMessageResponse(new Coupon_RM(null,
 						Coupon_RM.FAILED, Coupon_RM.DOWNlOADMORE));
 			}
 		});
 	}

	/**
	 * Used as the request model, for example by Coupon_BC, with every data field left null.
	 */
	public Coupon_Model() {
	}

 	/**
 	 * The argument order matches the call in Coupon_JsonAnalysis, where every value is a String
 	 * and "" stands for a missing key.
 	 */
 	public Coupon_Model(String error, String tid, String title,
 			String imglist, String imginfo, String free, String intro, String isnew, String address,
 			String telephone, String score, String endtime, String overtime, String isgain) {
 		this.error = error;
 		this.tid = tid;
 		this.title = title;
 		this.imglist = imglist;
 		this.imginfo = imginfo;
 		this.free = free;
 		this.intro = intro;
 		this.isnew = isnew;
 		this.address = address;
 		this.telephone = telephone;
 		this.score = score;
 		this.endtime = endtime;
 		this.overtime = overtime;
 		this.isgain = isgain;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Coupon_BC sends the tid of the last loaded item as lastid when paging.
	 */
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

	/**
	 * Coupon_Adapter passes this value to FinalBitmap.display as the image address.
	 */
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

	public String getIsnew() {
		return isnew;
	}

	public void setIsnew(String isnew) {
		this.isnew = isnew;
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

	/**
	 * Shown as the integral text on type 2 rows.
	 */
	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	/**
	 * Coupon_Adapter reads this as a whole count of seconds since the epoch; anything other than
	 * digits counts as having no end date.
	 */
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

	public String getIsgain() {
		return isgain;
	}

	public void setIsgain(String isgain) {
		this.isgain = isgain;
	}
	
}
