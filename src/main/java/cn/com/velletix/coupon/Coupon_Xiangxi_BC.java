/*
 * A base activity for coupon detail screens. `onCreate` reads `type` from the intent and creates
 * the image loader, HTTP client and Weibo helper. `downLoadExchange` posts a `Discount`/`gain`
 * request signed by a key hashed from a fixed prefix plus `utoken` and `tid`, so both must be set
 * before it is called. On success it reads `error` from the first object of the reply's JSON
 * array. It shows a confirmation dialog only when `error` is "0" and otherwise passes the code to
 * `Error_Information`.
 */
package cn.com.velletix.coupon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tianjintong.Base_Controller;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.XinLang_Operation;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

//-------详细页的m控制器
public abstract class Coupon_Xiangxi_BC extends Base_Controller {
	//优惠券Model
	protected Coupon_Model model_free;
	protected Coupon_Model model_exchange;
	// 网络请求
	protected FinalHttp finalHttp;
	// 当前登陆用户Model
	protected User_Model user_Model;
	//新浪微博操作
	protected XinLang_Operation xinLang_Operation;
	// 判断登录与否
	protected boolean isLanding;
	// 加载图片
	protected FinalBitmap finalBitmap;

	protected String utoken;
	protected String tid;
	protected String key;
	protected String sid;
	// 1：免费领取，2：积分兑换
	protected int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws a NullPointerException if the activity was started without extras; a missing
		// `type` key yields 0, which gives the dialog no title.
		type = getIntent().getExtras().getInt("type");
		finalBitmap = FinalBitmap.create(this);
		finalHttp = new FinalHttp();
		xinLang_Operation = new XinLang_Operation(this);
	}
	protected void downLoadExchange(){
		
		try {
			// If hashing throws, `key` keeps its earlier value (null on the first call) and the
			// request is still sent.
			key = MD5.getEncoderByMd5("Discountgainappkeytest"+utoken+tid);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("m", "Discount");
		ajaxParams.put("a", "gain");
		ajaxParams.put("appid", "test");
		ajaxParams.put("token", utoken);
		ajaxParams.put("tid", tid);
		ajaxParams.put("key", key);
		finalHttp.post(Const.URL_, ajaxParams,new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				String back = (String) t;
				JSONArray array = null;
				JSONObject jsonObject = null;
				try {
					// Parse failures are only logged. A non-JSON reply leaves `array` null, the
					// `opt` call then fails and is caught, and `error` stays "", so the reply goes
					// to `Error_Information`.
					array = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					jsonObject = (JSONObject) array.opt(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String error = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(error != null && error.equals("0")){
					showAlert();
				}else{
					Error_Information.Error(Coupon_Xiangxi_BC.this, error);
				}
			}
		});
	}
	private void showAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("可到我的卡包查看、出示使用");
		// Type 1 gets the "received" title and type 2 the "exchanged" one; other values show only
		// the message.
		if(type == 1){
			builder.setTitle("领取成功");
		}else if(type == 2){
			builder.setTitle("兑换成功");
		}
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
}
