/*
 * Displays one coupon's details, using the `model` set by the base class's onCreate, in a screen
 * built in code from Mycardbag_xiangxi. The address row opens Coupon_Xiangxi_Map with the address
 * as the "map" extra. The phone row reveals an overlay showing the number, whose call button opens
 * the dialer and whose cancel button hides it again. The back key closes that overlay first and
 * only finishes the screen when no overlay is showing; responses are ignored.
 */
package cn.com.velletix.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.coupon.Coupon_Xiangxi_Map;
import cn.com.velletix.view.Mycardbag_xiangxi;

import com.umeng.analytics.MobclickAgent;

public class MyCardbag_Xiangxi_VC extends MyCardbag_Xiangxi_BC {

	private Mycardbag_xiangxi mycardbag_xiangxi;
	private MyApplication myApplication;
	private ImageView mycardbag_xiangxi_back;
	private TextView mycardbag_xiangxi_title;
	private ImageView mycardbag_xiangxi_pic;
	private TextView mycardbag_xiangxi_content;
	private TextView mycardbag_xiangxi_num;
	private RelativeLayout mycardbag_xiangxi_address;
	private TextView mycardbag_xiangxi_address_tv;
	private RelativeLayout mycardbag_xiangxi_phone;
	private TextView mycardbag_xiangxi_phone_tv;
	private RelativeLayout myCardbag_Xiangxi_telephone_allback;
	private TextView myCardbag_Xiangxi_telephone_num;
	private Button myCardbag_Xiangxi_telephone_call;
	private Button myCardbag_Xiangxi_telephone_cancle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base onCreate runs first, so `model` is already filled when init reads it.
		super.onCreate(savedInstanceState);
		myApplication=(MyApplication) getApplication();
		mycardbag_xiangxi=new Mycardbag_xiangxi(this, MyApplication.pro);
		setContentView(mycardbag_xiangxi);
		init();
	}
	private void init(){
		mycardbag_xiangxi_back=mycardbag_xiangxi.mycardbag_xiangxi_back;
		mycardbag_xiangxi_title=mycardbag_xiangxi.mycardbag_xiangxi_title;
		mycardbag_xiangxi_pic=mycardbag_xiangxi.mycardbag_xiangxi_pic;
		mycardbag_xiangxi_content=mycardbag_xiangxi.mycardbag_xiangxi_content;
		mycardbag_xiangxi_num=mycardbag_xiangxi.mycardbag_xiangxi_num;
		mycardbag_xiangxi_address=mycardbag_xiangxi.mycardbag_xiangxi_address;
		mycardbag_xiangxi_address_tv=mycardbag_xiangxi.mycardbag_xiangxi_address_tv;
		mycardbag_xiangxi_phone=mycardbag_xiangxi.mycardbag_xiangxi_phone;
		mycardbag_xiangxi_phone_tv=mycardbag_xiangxi.mycardbag_xiangxi_phone_tv;
		myCardbag_Xiangxi_telephone_allback=mycardbag_xiangxi.myCardbag_Xiangxi_telephone_allback;
		myCardbag_Xiangxi_telephone_num=mycardbag_xiangxi.myCardbag_Xiangxi_telephone_num;
		myCardbag_Xiangxi_telephone_call=mycardbag_xiangxi.myCardbag_Xiangxi_telephone_call;
		myCardbag_Xiangxi_telephone_cancle=mycardbag_xiangxi.myCardbag_Xiangxi_telephone_cancle;
		//填充界面
		//标题
		mycardbag_xiangxi_title.setText(model.getTitle());
		//图片
		finalBitmap.display(mycardbag_xiangxi_pic, model.getImginfo());
		//介绍
		mycardbag_xiangxi_content.setText(model.getIntro());
		// The coupon's number goes into its own text field alongside the intro.
		mycardbag_xiangxi_num.setText(model.getInumber());
		//地址
		mycardbag_xiangxi_address_tv.setText(model.getAddress());
		//电话
		mycardbag_xiangxi_phone_tv.setText(model.getTelephone());
		//事件
		mycardbag_xiangxi_back.setOnClickListener(this);
		mycardbag_xiangxi_address.setOnClickListener(this);
		mycardbag_xiangxi_phone.setOnClickListener(this);
		myCardbag_Xiangxi_telephone_call.setOnClickListener(this);
		myCardbag_Xiangxi_telephone_cancle.setOnClickListener(this);
	}
	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {
	}
	@Override
	public void onClick(View v) {
		if (v==mycardbag_xiangxi_back) {
			finish();
		}else if (v==mycardbag_xiangxi_address) {
			String map = model.getAddress();
			Intent intent=new Intent(MyCardbag_Xiangxi_VC.this, Coupon_Xiangxi_Map.class);
			intent.putExtra("map", map);
			startActivity(intent);
		}else if (v==mycardbag_xiangxi_phone) {
			// The number is copied into the overlay each time it opens, so it always matches the
			// current coupon.
			myCardbag_Xiangxi_telephone_allback.setVisibility(View.VISIBLE);
			myCardbag_Xiangxi_telephone_num.setText(model.getTelephone());
		}else if (v==myCardbag_Xiangxi_telephone_call) {
			// ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			// place the call.
			Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+model.getTelephone()));  
		    startActivity(intentCall); 
		}else if (v==myCardbag_Xiangxi_telephone_cancle) {
			myCardbag_Xiangxi_telephone_allback.setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag=false;
		// Checking getRepeatCount() == 0 reacts only to the first press and ignores auto-repeats
		// from holding the key.
		if (keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0) {
			if (myCardbag_Xiangxi_telephone_allback.getVisibility()==View.VISIBLE) {
				myCardbag_Xiangxi_telephone_allback.setVisibility(View.GONE);
			}else {
				finish();
			}
			// Returning true consumes the back press in both branches, so the default back
			// handling never runs for it.
			flag=true;
		}else {
			// Every other key falls through to the default handling.
			flag=super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Analytics session tracking needs onResume and onPause to be called in pairs.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
