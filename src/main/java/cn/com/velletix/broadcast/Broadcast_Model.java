/*
 * Fetches the home banner list with a GET to Const.URL_ carrying module, action, a home flag and
 * an MD5 key. It parses the text body with Banner_JsonAnalysis and passes the list to
 * OnMessageResponse, wrapped in a Broadcast_RM marked SUCCESS. Only the success callback is
 * handled here.
 */
package cn.com.velletix.broadcast;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.tianjintong.Banner_JsonAnalysis;
import cn.com.velletix.tianjintong.Banner_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.MD5;

import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class Broadcast_Model extends RALVAZOBaseModel{

	public void getBannerList(final Context context){
    	
    	FinalHttp fh = new FinalHttp();
    	fh.configTimeout(20000);
    	
    	String md5 = "";
    	try {
			// The key is the MD5 of a fixed string; if hashing throws, an empty key is sent.
			md5 = MD5.getEncoderByMd5("Activityget_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
    	AjaxParams ap = new AjaxParams();
    	ap.put("m", "Activity");
    	ap.put("a", "get_list");
    	ap.put("ishome", "1");
    	ap.put("key",md5);
    	fh.get(Const.URL_, ap, new AjaxCallBack<Object>(){

			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				List<Banner_Model> list = Banner_JsonAnalysis.getBanner_List(context, back);
				OnMessageResponse(new Broadcast_RM(list,Broadcast_RM.SUCCESS));
				super.onSuccess(t);
			}
    		
    	});
    }
	
}
