/*
 * Wraps the WeChat SDK to share a web link with a thumbnail. regToWx must be called first, because
 * both share methods use the api field it creates. shareToWinXi sends to a chat and shareToFriend
 * to the timeline. Both check that WeChat is installed, shrink the bitmap so its longer side is
 * 150 pixels, and send the request.
 */
package cn.com.velletix.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

public class IWXin {

	private Context context;
	private IWXAPI api;
	/**
	 * Lowest WeChat API level that accepts timeline posts; shareToFriend compares
	 * getWXAppSupportAPI against it.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	
	public IWXin(Context context){
		this.context = context;
	}
	
	public void regToWx(){
		api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
		api.registerApp("YOUR_WX_APP_ID");
	}
	
	/**
	 * The caller's bitmap is released whichever thumbnail branch runs, so it must be non-null and
	 * must not be drawn after this call.
	 */
	public void shareToWinXi(final String url,final Bitmap bmp,final String title){
		
		if(api.isWXAppInstalled()){
			WXWebpageObject localWXWebpageObject = new WXWebpageObject();
			localWXWebpageObject.webpageUrl = url;
			WXImageObject localWXImageObject = new WXImageObject(bmp);
			WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
			localWXMediaMessage.title = title;
			localWXMediaMessage.description = "“天津通”这款资讯服务软件非常不错，特有生活资讯、活动信息和各类免费优惠券，一起在这里嘚瑟一下吧！";
			Matrix matrix = new Matrix();
			double w = bmp.getWidth();
			double h = bmp.getHeight();
			Bitmap thumbBmp = null;
			// Keeps the aspect ratio with the longer side at 150 pixels. A 600x400 image gives
			// scale 1.5 and a 150x100 thumbnail, a 400x600 image gives 100x150, and a square gives
			// 150x150.
			if(w > h){
				double scale = w/h;
				thumbBmp = Bitmap.createScaledBitmap(bmp, 150, (int)(150/scale), true);
			}else if(w < h){
				double scale = h/w;
				thumbBmp = Bitmap.createScaledBitmap(bmp, (int)(150/scale), 150, true);
			}else{
				matrix.postScale(150, 150);
				thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
			}
			// Recycled here only when the thumbnail is a separate scaled bitmap; otherwise bmpToByteArray releases it.
			if(thumbBmp != bmp) bmp.recycle();
			localWXMediaMessage.thumbData = Util.bmpToByteArray(thumbBmp, true);
			SendMessageToWX.Req localReq = new SendMessageToWX.Req();
			// The current time in milliseconds is the transaction id, which lets WeChat's reply be
			// matched to this request.
			localReq.transaction = new StringBuilder(String.valueOf(System.currentTimeMillis())).toString();
			localReq.message = localWXMediaMessage;
			localReq.scene = SendMessageToWX.Req.WXSceneSession;
			api.sendReq(localReq);
		}else{
			Toast.makeText(context, "未安装微信！", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void shareToFriend(String url,Bitmap bmp,String title){
		
		// The supported API level is read before the install check, and the toast below reports it
		// in hex together with whether timeline sharing is available.
		int wxSdkVersion = api.getWXAppSupportAPI();
		if(api.isWXAppInstalled()){
			if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
            	Toast.makeText(context, "wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline supported", Toast.LENGTH_LONG).show();
    			WXWebpageObject localWXWebpageObject = new WXWebpageObject();
    			localWXWebpageObject.webpageUrl = url;
    			WXImageObject localWXImageObject = new WXImageObject(bmp);
    			WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
    			localWXMediaMessage.title = title;
    			localWXMediaMessage.description = "我加入了天津通客户端上。咦，不错哦...";
    			Matrix matrix = new Matrix();
    			double w = bmp.getWidth();
    			double h = bmp.getHeight();
    			Bitmap thumbBmp = null;
    			// Same sizing as in shareToWinXi: for example, 300x200 gives a 150x100 thumbnail.
    			if(w > h){
    				double scale = w/h;
    				thumbBmp = Bitmap.createScaledBitmap(bmp, 150, (int)(150/scale), true);
    			}else if(w < h){
    				double scale = h/w;
    				thumbBmp = Bitmap.createScaledBitmap(bmp, (int)(150/scale), 150, true);
    			}else{
    				matrix.postScale(150, 150);
    				thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
    			}
    			if(thumbBmp != bmp) bmp.recycle();
    			localWXMediaMessage.thumbData = Util.bmpToByteArray(thumbBmp, true);
    			SendMessageToWX.Req localReq = new SendMessageToWX.Req();
    			localReq.transaction = new StringBuilder(String.valueOf(System.currentTimeMillis())).toString();
    			localReq.message = localWXMediaMessage;
    			// The timeline scene posts to the user's moments instead of to a single chat.
    			localReq.scene = SendMessageToWX.Req.WXSceneTimeline;
    			api.sendReq(localReq);
            } else {
            	Toast.makeText(context, "wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline not supported", Toast.LENGTH_LONG).show();
            }
		}else{
			Toast.makeText(context, "未安装微信！", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Appends the time stamp to the given type, or returns the stamp alone when type is null.
	 */
	private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
