/*
 * Sends the club HTTP GET requests and reports each outcome to registered listeners as a
 * Club_Detail_RM whose type names the request and whose messageNum is SUCCESS or FAILED. Each
 * request carries m=Clubs, an action in a, the club id and a key. The key is the MD5 of the
 * module, the action, the literal appkey and the remaining parameter values, in that order. Event
 * and news replies are parsed into lists of Club_Events_Medol. Follow, unfollow and join replies
 * are read as a JSON array whose first object holds an error code. The class also reads the saved
 * user records from files under Const.USERFILE.
 */
package cn.com.velletix.club;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.logon.User_Info_Model;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class Club_Detail_Model extends RALVAZOBaseModel {

	public User_Info_Model getUser_Info_Model() {
		// Reads the file again on every call, so the result reflects the latest saveModel write;
		// the cast assumes the file holds a User_Info_Model.
		return (User_Info_Model) Object_Operation.open(Const.USERFILE + File.separator + "user_info.obj");
	}

	public User_Model getUser_Model() {
		return (User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
	}

	/**
	 * 得到当前俱乐部的活动列表
	 */
	public void downEvents(final Context context, String clubId) {
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			// For clubId 7 the hashed text is Clubsget_clubs_activityappkey7; if hashing throws,
			// the request is still sent with an empty key.
			key = MD5.getEncoderByMd5("Clubs" + "get_clubs_activity" + "appkey" + clubId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("m", "Clubs");
		ajaxParams.put("a", "get_clubs_activity");
		ajaxParams.put("clubid", clubId);
		ajaxParams.put("key", key);
		finalHttp.get(Const.URL_, ajaxParams, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object o) {
				String back = (String) o;
				// Runs in the HTTP callback, after downEvents has already returned; the response
				// body is cast to a String and the parsed list travels as the message content.
				List<Club_Events_Medol> club_xaingxi_events_list = Club_Events_JsonAnalysis.getEvents(context, back);
				OnMessageResponse(new Club_Detail_RM(club_xaingxi_events_list, Club_Detail_RM.SUCCESS,Club_Detail_RM.EVENT));
				super.onSuccess(o);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				OnMessageResponse(new Club_Detail_RM(null,Club_Detail_RM.FAILED, Club_Detail_RM.EVENT));
				super.onFailure(t, strMsg);
			}
		});
	}

	/**
	 * 得到当前俱乐部的资讯列表
	 */
	public void downInformations(final Context context, String clubId) {
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Clubs" + "get_clubs_news" + "appkey" + clubId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("m", "Clubs");
		ajaxParams.put("a", "get_clubs_news");
		ajaxParams.put("clubid", clubId);
		ajaxParams.put("key", key);
		finalHttp.get(Const.URL_, ajaxParams, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object o) {
				String back = (String) o;
				// News replies go through the same parser as events, so both lists hold
				// Club_Events_Medol items and are told apart only by the INFORMATION type.
				List<Club_Events_Medol> club_xaingxi_informations_list = Club_Events_JsonAnalysis.getEvents(context, back);
				OnMessageResponse(new Club_Detail_RM(club_xaingxi_informations_list, Club_Detail_RM.SUCCESS,Club_Detail_RM.INFORMATION));
				super.onSuccess(o);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				OnMessageResponse(new Club_Detail_RM(null,Club_Detail_RM.FAILED, Club_Detail_RM.INFORMATION));
				super.onFailure(t, strMsg);
			}
		});
	}

	/**
	 * 关注俱乐部
	 */
	public void interent(final Context context, String token, String clubId) {
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			// Follow and unfollow also hash appid test and the token between the appkey literal
			// and the club id, in the same order as the parameters sent.
			key = MD5.getEncoderByMd5("Clubs" + "add_favorite" + "appkey" + "test" + token + clubId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("m", "Clubs");
		ajaxParams.put("a", "add_favorite");
		ajaxParams.put("appid", "test");
		ajaxParams.put("token", token);
		ajaxParams.put("clubid", clubId);
		ajaxParams.put("key", key);
		finalHttp.get(Const.URL_, ajaxParams, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object o) {
				String back = (String) o;
				JSONArray jsonArray = null;
				JSONObject jsonObject = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (jsonArray != null && jsonArray.length() > 0) {
					jsonObject = (JSONObject) jsonArray.opt(0);
				}
				String error = "";
				try {
					// If the body is not a JSON array, if the array is empty, or if its first
					// element has no error field, jsonObject stays null or the lookup fails;
					// either exception is caught, and error stays the empty string.
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Three outcomes: 0 sends SUCCESS, the empty string sends FAILED, and any other
				// code goes to Error_Information.Error with no message sent, so listeners hear
				// nothing about an error the server reports.
				if (error.equals("0")) {
					OnMessageResponse(new Club_Detail_RM(null,Club_Detail_RM.SUCCESS, Club_Detail_RM.INTEREST));
				}  else if (error.equals("")) {
					OnMessageResponse(new Club_Detail_RM(null,Club_Detail_RM.FAILED, Club_Detail_RM.INTEREST));
				}  else {
					Error_Information.Error(context, error);
				}
				super.onSuccess(o);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// A network or HTTP failure always sends FAILED with type INTEREST.
				OnMessageResponse(new Club_Detail_RM(null,Club_Detail_RM.FAILED, Club_Detail_RM.INTEREST));
				super.onFailure(t, strMsg);
			}
		});
	}

	/**
	 * 取消关注俱乐部
	 */
	public void uInterent(final Context context, String token, String clubId) {
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Clubs" + "del_favorite" + "appkey" + "test" + token + clubId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("m", "Clubs");
		ajaxParams.put("a", "del_favorite");
		ajaxParams.put("appid", "test");
		ajaxParams.put("token", token);
		ajaxParams.put("clubid", clubId);
		ajaxParams.put("key", key);
		finalHttp.get(Const.URL_, ajaxParams, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object o) {
				String back = (String) o;
				JSONArray jsonArray = null;
				JSONObject jsonObject = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (jsonArray != null && jsonArray.length() > 0) {
					jsonObject = (JSONObject) jsonArray.opt(0);
				}
				String error = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Same three-way handling as the follow request, tagged U_INTEREST.
				if (error.equals("0")) {
					OnMessageResponse(new Club_Detail_RM(null,Club_Detail_RM.SUCCESS, Club_Detail_RM.U_INTEREST));
				} else if (error.equals("")) {
					OnMessageResponse(new Club_Detail_RM(null,Club_Detail_RM.FAILED, Club_Detail_RM.U_INTEREST));
				} else {
					Error_Information.Error(context, error);
				}
				super.onSuccess(o);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				OnMessageResponse(new Club_Detail_RM(null,Club_Detail_RM.FAILED, Club_Detail_RM.U_INTEREST));
				super.onFailure(t, strMsg);
			}
		});
	}

	/**
	 * 加入俱乐部
	 */
	public void join(final Context context, String token, String clubId) {
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			// Signed the same way as follow, with join as the action.
			key = MD5.getEncoderByMd5("Clubs" + "join" + "appkey" + "test" + token + clubId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("m", "Clubs");
		ajaxParams.put("a", "join");
		ajaxParams.put("appid", "test");
		ajaxParams.put("token", token);
		ajaxParams.put("clubid", clubId);
		ajaxParams.put("key", key);
		finalHttp.get(Const.URL_, ajaxParams, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object o) {
				String back = (String) o;
				JSONArray jsonArray = null;
				JSONObject jsonObject = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (jsonArray != null && jsonArray.length() > 0) {
					jsonObject = (JSONObject) jsonArray.opt(0);
				}
				String error = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Unlike follow and unfollow, an empty or missing error code is not sent as
				// FAILED; every code other than 0, the empty string included, goes to
				// Error_Information.Error.
				if (error.equals("0")) {
					OnMessageResponse(new Club_Detail_RM(null,Club_Detail_RM.SUCCESS, Club_Detail_RM.JOIN));
				} else {
					Error_Information.Error(context, error);
				}
				super.onSuccess(o);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// Only a transport failure produces a FAILED JOIN message.
				OnMessageResponse(new Club_Detail_RM(null,Club_Detail_RM.FAILED, Club_Detail_RM.JOIN));
				super.onFailure(t, strMsg);
			}
		});
	}
}
