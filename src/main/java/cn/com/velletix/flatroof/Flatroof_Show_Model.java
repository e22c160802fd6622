/*
 * Posts a new thread to Const.URL_ as a multipart POST carrying text, place, a picture and a
 * linked thread id, then turns the reply into a Flatroof_Show_RM tagged ERROR. The reply is read
 * as a JSON array whose first object holds an error code. "0" yields SUCCESS, any other code
 * yields FAILED with that code, and an HTTP failure yields FAILED with a null code.
 */
package cn.com.velletix.flatroof;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class Flatroof_Show_Model extends RALVAZOBaseModel {
	public void Share(final Context context,String utoken,String content,String address,String key,String bmpPath,String tid){
		FinalHttp finalHttp=new FinalHttp();
		// The timeout is configured on this FinalHttp instance only, so it applies just to this
		// post.
		finalHttp.configTimeout(20000);
		AjaxParams params=new AjaxParams();
		params.put("m","Thread");
		params.put("a","post");
		params.put("appid","test");
		params.put("token",utoken);
		params.put("message", content);
		params.put("place", address);
		// If the file cannot be attached, only the exception is logged, and the request is still
		// sent without the pic part.
		try {
			params.put("pic", new File(bmpPath));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		params.put("tid", tid);
		params.put("device", "android");
		params.put("key", key);
		
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String json=(String) t;
				if(json!=null){
					JSONArray ja=null;
					JSONObject jobj=null;
					try {
						ja=new JSONArray(json);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						jobj=(JSONObject) ja.opt(0);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Stays "" when any parse step above failed, and the check below then treats
					// it like any nonzero code.
					String error="";
						try {
								error=jobj.getString("error");
							} catch (Exception e) {
								e.printStackTrace();
							}
						// Any code other than "0", including "", goes to Error_Information and
						// is then reported as FAILED with that code.
						if(!error.equals("0")){
							Error_Information.Error(context, error);
							OnMessageResponse(new Flatroof_Show_RM(null,error,Flatroof_Show_RM.FAILED,Flatroof_Show_RM.ERROR));
						}else{
							OnMessageResponse(new Flatroof_Show_RM(null,error,Flatroof_Show_RM.SUCCESS,Flatroof_Show_RM.ERROR));
						}
					}
				}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
				// A network failure sends a null error, so the screen can tell it apart from a
				// code reported by the server.
				OnMessageResponse(new Flatroof_Show_RM(null, null,Flatroof_Show_RM.FAILED,Flatroof_Show_RM.ERROR));
			}
		});
	}
}
