/*
 * Serves two roles: the five-argument constructor makes rows of the credit log, and an instance
 * made with the empty constructor issues the screen's network requests. getCoin asks the Config
 * module for the point rules; getMyIntegral and getMyIntegralMore ask the User module for one page
 * of the credit log. Each success or failure callback turns the reply into a MyIntegral_RM and
 * pushes it to the registered listeners through OnMessageResponse. In that message, type tells
 * coin replies from log replies and the more flag tells a first page from a following one.
 * Requests run on FinalHttp, so results arrive later through its callbacks.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class MyIntegral_Model extends RALVAZOBaseModel {
	private String error;
	private String id;
	private String uid;
	private String note;
	private String dateline;

	/**
	 * key must already be the hashed request key, because this method does not build it.
	 */
	protected void getCoin(String key) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("m", "Config");
		ajaxParams.put("a", "point_rule");
		ajaxParams.put("key", key);
		finalHttp.get(Const.URL_, ajaxParams, new AjaxCallBack<Object>() {
			String back;

			@Override
			public void onSuccess(Object t) {

				back = (String) t;
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only a body that cannot be parsed is treated as a failure here.
				if (jsonArray == null) {
					OnMessageResponse(new MyIntegral_RM(null, null,
							MyIntegral_RM.FAILED, MyIntegral_RM.NOMORE,
							MyIntegral_RM.COIN));
					return;
				}
				JSONObject jsonObject = (JSONObject) jsonArray.opt(0);
				String error = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				String result = "";
				try {
					result = jsonObject.getString("result");
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Reported as success with the raw "result" text, which is empty when that field
				// is missing; the controller shows it as it is.
				OnMessageResponse(new MyIntegral_RM(null, result,
						MyIntegral_RM.SUCCESS, MyIntegral_RM.NOMORE,
						MyIntegral_RM.COIN));
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				OnMessageResponse(new MyIntegral_RM(null, null,
						MyIntegral_RM.FAILED, MyIntegral_RM.NOMORE,
						MyIntegral_RM.COIN));
			}
		});

	}

	public MyIntegral_Model() {

	}

	public MyIntegral_Model(String error, String id, String uid, String note,
			String dateline) {
		super();
		this.error = error;
		this.id = id;
		this.uid = uid;
		this.note = note;
		this.dateline = dateline;
	}

	public void getMyIntegral(final Context context, String uid, int page,
			String key) {
		// The page size comes from the config object cached on disk. It falls back to 20 when
		// there is no cached config or when its value is null, empty, the text "null" or "0"; a
		// stored "15" gives 15.
		Config_Model config_Model = (Config_Model) Object_Operation
				.open(Const.FILE + File.separator + "config.obj");
		int pagesize;
		if (config_Model == null) {
			pagesize = 20;
		} else {
			String pagesizeString = config_Model.getPagesize_android();
			if (pagesizeString == null || pagesizeString.equals("")
					|| pagesizeString.equals("null") || pagesizeString.equals("0")) {
				pagesize = 20;
			} else {
				pagesize = Integer.parseInt(pagesizeString);
			}
		}

		FinalHttp finalHttp = new FinalHttp();
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("m", "User");
		ajaxParams.put("a", "get_extcredits_log");
		ajaxParams.put("uid", uid);
		// Page and size are sent as decimal strings, so page 3 becomes "3".
		ajaxParams.put("page", new StringBuilder(String.valueOf(page)).toString());
		ajaxParams.put("pagesize", new StringBuilder(String.valueOf(pagesize)).toString());
		ajaxParams.put("key", key);
		finalHttp.get(Const.URL_, ajaxParams, new AjaxCallBack<Object>() {
			List<MyIntegral_Model> model;
			String back;

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				back = (String) t;
				// The parser reports any server error itself and returns an empty list, so this
				// still sends SUCCESS, with an empty list.
				model = MyIntegral_JsonAnalysis.MyIntegral_JsonAnalysis(
						context, back);
				// NOMORE marks a first page, which makes the controller replace its list rather
				// than append to it.
				OnMessageResponse(new MyIntegral_RM(model, null,
						MyIntegral_RM.SUCCESS, MyIntegral_RM.NOMORE,
						MyIntegral_RM.MYINTEGRAL));
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				OnMessageResponse(new MyIntegral_RM(null, null,
						MyIntegral_RM.FAILED, MyIntegral_RM.NOMORE,
						MyIntegral_RM.MYINTEGRAL));
			}
		});

	}

	/**
	 * Sends the same request as getMyIntegral. The only difference is the MORE flag on both
	 * success and failure, which makes the controller append the rows and update the load-more
	 * footer.
	 */
	public void getMyIntegralMore(final Context context, String uid, int page,
			String key) {
		Config_Model config_Model = (Config_Model) Object_Operation
				.open(Const.FILE + File.separator + "config.obj");
		int pagesize;
		if (config_Model == null) {
			pagesize = 20;
		} else {
			String pagesizeString = config_Model.getPagesize_android();
			if (pagesizeString == null || pagesizeString.equals("")
					|| pagesizeString.equals("null") || pagesizeString.equals("0")) {
				pagesize = 20;
			} else {
				pagesize = Integer.parseInt(pagesizeString);
			}
		}

		FinalHttp finalHttp = new FinalHttp();
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("m", "User");
		ajaxParams.put("a", "get_extcredits_log");
		ajaxParams.put("uid", uid);
		ajaxParams.put("page", new StringBuilder(String.valueOf(page)).toString());
		ajaxParams.put("pagesize", new StringBuilder(String.valueOf(pagesize)).toString());
		ajaxParams.put("key", key);
		finalHttp.get(Const.URL_, ajaxParams, new AjaxCallBack<Object>() {
			List<MyIntegral_Model> more;
			String back;

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				back = (String) t;
				more = MyIntegral_JsonAnalysis.MyIntegral_JsonAnalysis(context,
						back);

				OnMessageResponse(new MyIntegral_RM(more, null,
						MyIntegral_RM.SUCCESS, MyIntegral_RM.MORE,
						MyIntegral_RM.MYINTEGRAL));
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				OnMessageResponse(new MyIntegral_RM(null, null,
						MyIntegral_RM.FAILED, MyIntegral_RM.MORE,
						MyIntegral_RM.MYINTEGRAL));
			}
		});

	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getDateline() {
		return dateline;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

}
