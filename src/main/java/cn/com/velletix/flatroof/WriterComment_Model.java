/*
 * Posts a reply to a thread through FinalHttp and reports the outcome as a WriteComment_RM through
 * the inherited OnMessageResponse. The server answers with a JSON array whose first object carries
 * an error code. Only the code "0" yields SUCCESS, and a reply that is not a JSON array yields
 * FAILED. Any other code goes to Error_Information, and no response message is sent.
 */
package cn.com.velletix.flatroof;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class WriterComment_Model extends RALVAZOBaseModel {
	public void downLoadComment(final Context context, String utoken, String tid, String content, String key) {
		FinalHttp finalHttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("m", "Thread");
		params.put("a", "reply");
		params.put("appid", "test");
		params.put("token", utoken);
		params.put("tid", tid);
		params.put("message", content);
		params.put("device", "android");
		params.put("key", key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String back = (String) t;

				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
					OnMessageResponse(new WriteComment_RM(null, WriteComment_RM.FAILED));
					return;
				}
				JSONObject jsonObject = (JSONObject) jsonArray.opt(0);
				String error = "";
				try {
					// A missing field or an empty array leaves error as the empty string, which is
					// not "0", so that reply goes to Error_Information.
					error = jsonObject.getString("error");

				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!error.equals("0")) {
					Error_Information.Error(context, error);
				} else {
					OnMessageResponse(new WriteComment_RM(error, WriteComment_RM.SUCCESS));
				}

			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				// On a transport failure, FAILED is reported with no error text.
				OnMessageResponse(new WriteComment_RM(null, WriteComment_RM.FAILED));
			}

		});
	}

}
