/*
 * Shows the detail screen for one coupon, either a free coupon (type 1) or one exchanged for
 * points (type 2), on a view built in code by Coupon_couponxiangxi. onCreate builds that view,
 * then init copies its widget references and reads the matching Coupon_Model from the starting
 * intent into the inherited model_free or model_exchange field. onClick uses the inherited type
 * field to pick which model to read. For share, claim and exchange it first checks login through
 * IsLanding and loads the saved User_Model from user.obj under Const.USERFILE. The claim and
 * exchange buttons then call the inherited downLoadExchange after setting utoken and tid. Server
 * responses are not handled here.
 */
package cn.com.velletix.coupon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.mine.XinLang_Share;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.view.Coupon_couponxiangxi;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class Coupon_Xiangxi_VC extends Coupon_Xiangxi_BC {

	private Coupon_couponxiangxi coupon_couponxiangxi;
	private ImageView coupon_couponxiangxi_back, coupon_couponxiangxi_share,
			coupon_couponxiangxi_pic;
	
	private TextView coupon_couponxiangxi_title, coupon_couponxiangxi_content,
			coupon_couponxiangxi_num, coupon_couponxiangxi_integral,
			coupon_couponxiangxi_tv_address, coupon_couponxiangxi_tv_phone;
	private RelativeLayout coupon_couponxiangxi_address,
			coupon_couponxiangxi_phone, coupon_couponxiangxi_exchange,
			coupon_couponxiangxi_free, coupon_couponxiangxi_telephone_allback;

	// 电话
	private TextView coupon_couponxiangxi_telephone_num;
	private Button coupon_couponxiangxi_telephone_call,
			coupon_couponxiangxi_telephone_cancle;
	private boolean isLanding;

	private MyApplication myApplication;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		// The view is built before setContentView, and init must run after this line because it
		// reads widget fields from this instance.
		coupon_couponxiangxi = new Coupon_couponxiangxi(
				Coupon_Xiangxi_VC.this,myApplication.pro);
		setContentView(coupon_couponxiangxi);
		init();
	}

	/**
	 * 初始化数据
	 */
	private void init() {
		coupon_couponxiangxi_back = coupon_couponxiangxi.coupon_couponxiangxi_back;
		coupon_couponxiangxi_share = coupon_couponxiangxi.coupon_couponxiangxi_share;
		coupon_couponxiangxi_title = coupon_couponxiangxi.coupon_couponxiangxi_title;
		coupon_couponxiangxi_pic = coupon_couponxiangxi.coupon_couponxiangxi_pic;
		coupon_couponxiangxi_content = coupon_couponxiangxi.coupon_couponxiangxi_content;
		coupon_couponxiangxi_num = coupon_couponxiangxi.coupon_couponxiangxi_num;
		coupon_couponxiangxi_integral = coupon_couponxiangxi.coupon_couponxiangxi_integral;
		coupon_couponxiangxi_address = coupon_couponxiangxi.coupon_couponxiangxi_address;
		coupon_couponxiangxi_tv_address = coupon_couponxiangxi.coupon_couponxiangxi_tv_address;
		coupon_couponxiangxi_phone = coupon_couponxiangxi.coupon_couponxiangxi_phone;
		coupon_couponxiangxi_tv_phone = coupon_couponxiangxi.coupon_couponxiangxi_tv_phone;
		coupon_couponxiangxi_free = coupon_couponxiangxi.coupon_couponxiangxi_free;
		coupon_couponxiangxi_exchange = coupon_couponxiangxi.coupon_couponxiangxi_exchange;

		coupon_couponxiangxi_telephone_allback = coupon_couponxiangxi.coupon_couponxiangxi_telephone_allback;
		coupon_couponxiangxi_telephone_num = coupon_couponxiangxi.coupon_couponxiangxi_telephone_num;
		coupon_couponxiangxi_telephone_call = coupon_couponxiangxi.coupon_couponxiangxi_telephone_call;
		coupon_couponxiangxi_telephone_cancle = coupon_couponxiangxi.coupon_couponxiangxi_telephone_cancle;

		// For type 0 or any value other than 1 or 2, no model is read and the free and exchange
		// buttons keep their default visibility and get no listener.
		if (type != 0) {
			if (type == 1) {
				coupon_couponxiangxi_integral.setVisibility(View.GONE);
				coupon_couponxiangxi_num.setVisibility(View.GONE);
				coupon_couponxiangxi_free.setVisibility(View.VISIBLE);
				coupon_couponxiangxi_exchange.setVisibility(View.GONE);
				// Precondition: the starting intent must carry extras holding a Coupon_Model under
				// this key, otherwise the cast or the getTitle call below fails.
				model_free = (Coupon_Model) getIntent().getExtras().get(
						"coupon_model_free");

				coupon_couponxiangxi_title.setText(model_free.getTitle());
				finalBitmap.display(coupon_couponxiangxi_pic,
						model_free.getImginfo());
				coupon_couponxiangxi_content.setText(model_free.getIntro());
				coupon_couponxiangxi_tv_address
						.setText(model_free.getAddress());
				coupon_couponxiangxi_tv_phone.setText(model_free
						.getTelephone());

				coupon_couponxiangxi_free.setOnClickListener(this);
			}

			else if (type == 2) {
				coupon_couponxiangxi_integral.setVisibility(View.VISIBLE);
				coupon_couponxiangxi_num.setVisibility(View.VISIBLE);
				coupon_couponxiangxi_free.setVisibility(View.GONE);
				coupon_couponxiangxi_exchange.setVisibility(View.VISIBLE);
				model_exchange = (Coupon_Model) getIntent().getExtras().get(
						"coupon_model_exchange");

				coupon_couponxiangxi_title.setText(model_exchange.getTitle());
				finalBitmap.display(coupon_couponxiangxi_pic,
						model_exchange.getImginfo());
				coupon_couponxiangxi_content.setText(model_exchange.getIntro());
				coupon_couponxiangxi_tv_address.setText(model_exchange
						.getAddress());
				coupon_couponxiangxi_tv_phone.setText(model_exchange
						.getTelephone());
				// Only the exchange layout shows a score, in the num field; the free layout hides
				// num and integral.
				coupon_couponxiangxi_num.setText(model_exchange.getScore());

				coupon_couponxiangxi_exchange.setOnClickListener(this);
			}
		}

		coupon_couponxiangxi_back.setOnClickListener(this);
		coupon_couponxiangxi_share.setOnClickListener(this);
		coupon_couponxiangxi_address.setOnClickListener(this);
		coupon_couponxiangxi_phone.setOnClickListener(this);

		coupon_couponxiangxi_telephone_call.setOnClickListener(this);
		coupon_couponxiangxi_telephone_cancle.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity against the stored widget references, so each branch
		// handles exactly one widget.
		if (v == coupon_couponxiangxi_back) {
			finish();
		} else if (v == coupon_couponxiangxi_share) {
			isLanding = IsLanding.Landing(Coupon_Xiangxi_VC.this);
			if (isLanding) {
				// 新浪分享
				user_Model = (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
				sid = user_Model.getSid();
				if (sid != null && !sid.equals("")) {
					// Example: for a coupon titled X the shared text is the fixed prefix, then
					// 【X】, then Const.SHARE_URL is appended when the extra is put.
					String title = "#天津通#快下载客户端领取优惠券吧！【"
							+ coupon_couponxiangxi_title.getText().toString()
							+ "】";
					Intent intent = new Intent(Coupon_Xiangxi_VC.this,
							XinLang_Share.class);
					intent.putExtra("content", title+Const.SHARE_URL);
					startActivity(intent);
					
				} else {
					// CookieSyncManager.createInstance must run before CookieManager.getInstance
					// on older Android; all WebView cookies are removed before
					// xinLang_Operation.login is called.
					CookieSyncManager.createInstance(Coupon_Xiangxi_VC.this);
					CookieManager cookieManager = CookieManager.getInstance();
					cookieManager.removeAllCookie();
					xinLang_Operation.login();
				}
			} else {
				Intent intent1 = new Intent(Coupon_Xiangxi_VC.this,
						Landing_Activity.class);
				startActivity(intent1);
			}

		}

		else if (v == coupon_couponxiangxi_address) {
			// map starts empty, so for a type other than 1 or 2 the map screen receives an empty
			// address.
			String map = "";
			if(type == 1){
				map = model_free.getAddress();
			}else if(type == 2){
				map = model_exchange.getAddress();
			}
			
			Intent intent = new Intent(Coupon_Xiangxi_VC.this,
					Coupon_Xiangxi_Map.class);
			intent.putExtra("map", map);
			startActivity(intent);
		} 
		else if (v == coupon_couponxiangxi_phone) {
			// Opens the phone panel; its call and cancel buttons are handled further down, and
			// cancel only hides it again.
			coupon_couponxiangxi_telephone_allback.setVisibility(View.VISIBLE);
			if(type == 1){
				coupon_couponxiangxi_telephone_num.setText(model_free.getTelephone());
			}else if(type == 2){
				coupon_couponxiangxi_telephone_num.setText(model_exchange.getTelephone());
			}
		}

		else if (v == coupon_couponxiangxi_free) {
			// The claim path sets the inherited utoken and tid fields and then calls
			// downLoadExchange; the exchange branch below does the same, except that tid comes
			// from model_exchange.
			isLanding = IsLanding.Landing(Coupon_Xiangxi_VC.this);
			if (isLanding) {
				user_Model = (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
				
				utoken = user_Model.getUtoken();
				tid = model_free.getTid();
				
				downLoadExchange();
			} else {
				Intent intent1 = new Intent(Coupon_Xiangxi_VC.this,
						Landing_Activity.class);
				startActivity(intent1);
			}
		} 
		else if (v == coupon_couponxiangxi_exchange) {
			isLanding = IsLanding.Landing(Coupon_Xiangxi_VC.this);
			if (isLanding) {
				user_Model = (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
				
				utoken = user_Model.getUtoken();
				tid = model_exchange.getTid();
				
				downLoadExchange();
			} else {
				Intent intent1 = new Intent(Coupon_Xiangxi_VC.this,
						Landing_Activity.class);
				startActivity(intent1);
			}
		}

		else if (v == coupon_couponxiangxi_telephone_call) {
			if(type == 1){
				// ACTION_DIAL only opens the dialer with the number filled in; the user still has
				// to place the call.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ model_free.getTelephone()));
				startActivity(intent);
			}else if (type == 2) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ model_exchange.getTelephone()));
				startActivity(intent);
			}
			
		} else if (v == coupon_couponxiangxi_telephone_cancle) {
			coupon_couponxiangxi_telephone_allback.setVisibility(View.GONE);
		}
	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage paramRALVAZOBaseResponseMessage) {
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// The Umeng session call here is paired with the onPause call below, so the two must stay
		// together.
		MobclickAgent.onResume(this);//友盟
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// true is returned for every key code, so every key press is reported as handled; only the
		// back key closes the screen.
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			
			this.finish();
		}
		return true;
	}

}
