/*
 * Screen for composing a post: up to 140 characters of text, a picture, a located address, an
 * optional linked activity and an optional share through xinLang_Operation. onCreate builds the
 * Flatroof_show view, copies its widgets, starts a location lookup and sets the share toggle from
 * the saved user. In onClick, send checks the address and picture, shows the progress view and
 * calls shareToFlatroof, while the activity button calls LoadEvent. Replies reach
 * OnMessageResponse as Flatroof_Show_RM, where type ERROR is a post result and EVENT is the
 * joined-activity list, and shared fields such as user_Model, isShare, tid and bmp link these
 * steps.
 */
package cn.com.velletix.flatroof;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.mine.Change_Binding;
import cn.com.velletix.tools.CameraTool;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.tools.XinLang_Operation;
import cn.com.velletix.view.Flatroof_show;
import cn.com.velletix.view.Flatroof_show_dialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.picpopupwindow.SelectPicPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class Flatroof_Show_VC extends Flatroof_Show_BC implements CameraTool.CameraToolProtocol {
	
	/**
	 * Kept in a field so the listener can stop it after the first result and onDestroy can stop it
	 * if it is still running.
	 */
	private LocationClient mLocationClient = null;
	private Flatroof_show flatroof_show;
	
	//findViewById
	private ImageView flatroof_show_back;
	private ImageView flatroof_show_send;
	private ImageView flatroof_show_camera;
	private EditText flatroof_show_comment_tv;
	private TextView flatroof_show_comment_num;   //140 字头
	private LinearLayout flatroof_show_address;   
	private TextView flatroof_show_address_tv;   //地址
	private LinearLayout flatroof_show_act;       //参加活动
	private ImageView flatroof_show_share;        //分享
	private TextView flatroof_show_act_tv;		  //关联活动名
	private Dialog_View flatroof_show_progressbar;
	private InputMethodManager inputManager;       //软键盘
	private MyApplication myApplication;
	
	//list
	private ListView listview;   //选择活动ListView
	private Flatroof_show_dialog flatroof_show_dialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication=(MyApplication) getApplication();
		// The layout comes from the Flatroof_show view object, and initContentView copies its
		// public widget fields instead of looking widgets up by id.
		flatroof_show=new Flatroof_show(this, MyApplication.pro);
		setContentView(flatroof_show);
		
		initContentView();
	}
	
	/**
	 * findViewbyId并设置监听
	 */
	private void initContentView(){
		
		flatroof_show_back=flatroof_show.flatroof_show_back;
		flatroof_show_send=flatroof_show.flatroof_show_send;
		flatroof_show_camera=flatroof_show.flatroof_show_camera;
		flatroof_show_comment_tv=flatroof_show.flatroof_show_comment_tv;
		flatroof_show_comment_num=flatroof_show.flatroof_show_comment_num;
		flatroof_show_address=flatroof_show.flatroof_show_address;
		flatroof_show_address_tv=flatroof_show.flatroof_show_address_tv;
		flatroof_show_act=flatroof_show.flatroof_show_act;
		flatroof_show_share=flatroof_show.flatroof_show_share;
		flatroof_show_progressbar=flatroof_show.flatroof_show_progressbar;
		flatroof_show_act_tv=flatroof_show.flatroof_show_act_tv;
		inputManager = (InputMethodManager) flatroof_show_comment_tv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// The address field is filled asynchronously when the first location result arrives, not
		// during this call.
		get_Location();
		
		flatroof_show_back.setOnClickListener(this);
		flatroof_show_send.setOnClickListener(this);
		flatroof_show_camera.setOnClickListener(this);
		flatroof_show_address.setOnClickListener(this);
		flatroof_show_share.setOnClickListener(this);
		flatroof_show_act.setOnClickListener(this);
		
		/**
		 * 登录后回调
		 */
		xinLang_Operation.setOnLoginListener(new XinLang_Operation.OnLoginListener() {
			
			@Override
			public void Login(boolean isLogin) {
				// A successful login reloads the saved user from user.obj so later sends use the
				// new tokens, and turns sharing on; a failed login turns it off.
				if(isLogin){
					user_Model=(User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
					flatroof_show_share.setImageResource(R.drawable.binding_xinlang);
					isShare=true;
				}else{
					flatroof_show_share.setImageResource(R.drawable.flatroof_weibo_down);
					isShare=false;
				}
			}
		});
		
		/**
		 * 分享后回调
		 */
		xinLang_Operation.setOnShareListener(new XinLang_Operation.OnShareListener() {
			
			@Override
			public void Share(boolean isShare) {
				// Only a successful share leads to getShareScore; a failed share does nothing
				// here.
				if(isShare){
					getShareScore();
				}
			}
		});
		
		// The activity is passed both as host and as the CameraToolProtocol that receives the
		// picture back.
		cameraTool=new CameraTool(this, this);
		
		flatroof_show_comment_tv.addTextChangedListener(new TextWatcher() {
			// temp is set in beforeTextChanged and read in afterTextChanged to decide whether the
			// text went over the limit.
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;
			private boolean isEdit=true;

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp=s;
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			public void afterTextChanged(Editable s) {
				// The counter is 140 minus the current length, for example 135 characters shows 5
				// and 141 shows -1 until the text is trimmed.
				int number=140-s.length();
				flatroof_show_comment_num.setText(""+number);
				selectionStart = flatroof_show_comment_tv.getSelectionStart();  
				selectionEnd = flatroof_show_comment_tv.getSelectionEnd();  
	            // Over the limit, it removes from one before the selection start to the selection
	            // end (the last typed character when nothing is selected), then writes the text
	            // back.
	            if (temp.length() > 140) {  
	                Toast.makeText(Flatroof_Show_VC.this, "最多140字哦！",Toast.LENGTH_SHORT).show();  
	                s.delete(selectionStart - 1, selectionEnd);  
	                int tempSelection = selectionStart;  
	                flatroof_show_comment_tv.setText(s);  
	                flatroof_show_comment_tv.setSelection(tempSelection);  
	            }  
			}
		});
		
		// Needs user_Model already loaded, because its sid decides whether sharing starts on.
		get_Share();
	}
	
	/**
	 * 定位
	 */
	protected void get_Location(){
		mLocationClient = new LocationClient(this);      //声明LocationClient类
		mLocationClient.registerLocationListener(new BDLocationListener() {

			@Override
			public void onReceivePoi(BDLocation location) {
				flatroof_show_address_tv.setText(location.getAddrStr());
				// Stopping after the first result turns the 3000 ms periodic scan into a single
				// lookup.
				mLocationClient.stop();
			}

			@Override
			public void onReceiveLocation(BDLocation location) {
				flatroof_show_address_tv.setText(location.getAddrStr());
				mLocationClient.stop();
			}

		});    //注册监听函数
		
		LocationClientOption option = new LocationClientOption();

		option.setOpenGps(false);// 是否打开GPS
		option.setCoorType("bd09ll");// 设置返回值的坐标类型。
		option.setServiceName("com.baidu.location.service_v2.9");// 设置定位服务的core包名
		option.setPoiExtraInfo(true);// 设置是否需要POI结果，可以在BDLocation
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setScanSpan(3000);// 设置定时定位的时间间隔。单位ms
		option.setPriority(1);// 设置定位优先级
		option.setPoiNumber(10); // 最多返回POI个数
		option.disableCache(true); // 禁止启用缓存定位
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}
	
	@Override
	protected void onResume() {
		// Runs on every resume, so a binding made in Change_Binding is picked up, and any manual
		// share toggle is reset to match the stored sid.
		get_Share();
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	public void onClick(View v) {
		if(v==flatroof_show_back){
			finish();
		}else if(v==flatroof_show_send){
			// Reloads the saved user before each send so that tokens changed elsewhere are used.
			user_Model=(User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
			
			content=flatroof_show_comment_tv.getText().toString().trim();
			address=flatroof_show_address_tv.getText().toString().trim();
			
			// The address is checked before the picture, and empty text is allowed; the progress
			// view shows only when both checks pass.
			if(address.equals("")){
				Toast.makeText(Flatroof_Show_VC.this,"定位地址不能为空！"	,Toast.LENGTH_SHORT).show();
			}else if(bmp==null){
				Toast.makeText(Flatroof_Show_VC.this,"请选择图片！",Toast.LENGTH_SHORT).show();
			}else{
				flatroof_show_progressbar.setVisible();
				shareToFlatroof();
			}
		}else if(v==flatroof_show_camera){
			// Closes the keyboard before the picture menu opens at the bottom of the screen.
			inputManager.hideSoftInputFromWindow(flatroof_show_comment_tv.getWindowToken(), 0);
			menuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
				
				@Override
				public void onClick(View item) {
					// 0: 拍照, 1: 相册, 2: 取消
					switch ((Integer) item.getTag()) {
					case 0:
						menuWindow.dismiss();
						cameraTool.getPhotoFromCamera();
						break;
					case 1:
						menuWindow.dismiss();
						cameraTool.getPhotoFromGallery();
						break;
					case 2:
						menuWindow.dismiss();
						break;
					}
				}
			},list);
			menuWindow.showAtLocation(flatroof_show,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
		}else if(v==flatroof_show_share){
			// Without a binding the button opens Change_Binding instead of toggling, and onResume
			// re-reads the binding on return.
			if(isBinding){
				if(isShare){
					isShare=false;
					flatroof_show_share.setImageResource(R.drawable.flatroof_weibo_down);
				}else{
					isShare=true;
					flatroof_show_share.setImageResource(R.drawable.binding_xinlang);
				}
			}else{
				Intent intent=new Intent(this,Change_Binding.class);
				startActivity(intent);
			}
		}else if(v==flatroof_show_act){
			LoadEvent();
		}
	}
	
	/**
	 * Lists event_Model in a titleless dialog; picking a row shows its title, stores the event and
	 * its tid, and closes the dialog.
	 */
	private void ShowLoginDialog(){
		final AlertDialog.Builder builder=new AlertDialog.Builder(this);
		LayoutInflater inflater=LayoutInflater.from(this);
		flatroof_show_dialog=new Flatroof_show_dialog(this, MyApplication.pro);
		View view=flatroof_show_dialog;
		listview=flatroof_show_dialog.flatroof_show_listview;
		
		adapter = new Flatroof_Show_EventAdapter(this, event_Model);
		listview.setAdapter(adapter);
		
		builder.setView(view);
		final AlertDialog dialog=builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter shows event_Model itself, so position indexes it directly.
				event=event_Model.get(position);
				flatroof_show_act_tv.setText(event.getTitle());
				tid=event.getTid();
				dialog.dismiss();
			}
		});
	}
	
	public void OnMessageResponse(RALVAZOBaseResponseMessage responseMessage) {
		Flatroof_Show_RM rm=(Flatroof_Show_RM) responseMessage;
		if(rm.load==Flatroof_Show_RM.SUCCESS){
			// SUCCESS with type ERROR means the server returned code "0" for the post.
			if(rm.type==Flatroof_Show_RM.ERROR){
				error=rm.error;
				// The extra share sends the content captured at send time, with the saved user's
				// sexpires and stoken.
				if(isShare){
					xinLang_Operation.Share(content,user_Model.getSexpires(), user_Model.getStoken());
				}
				flatroof_show_progressbar.setGone();
				getUserScore();
				Toast.makeText(Flatroof_Show_VC.this,"发表成功！",Toast.LENGTH_LONG).show();
				// The screen closes after every accepted post.
				finish();
			}
			else if(rm.type==Flatroof_Show_RM.EVENT){
				event_Model=rm.model;
				// A null list and an empty list both lead to the no-activity toast rather than an
				// empty dialog.
				if(event_Model!=null&&event_Model.size()>0){
					//创建对话框
					ShowLoginDialog();
				}else{
					Toast.makeText(Flatroof_Show_VC.this, "您目前没有参加任何活动！", Toast.LENGTH_SHORT).show();
				}
			}
		}else if(rm.load==Flatroof_Show_RM.FAILED){
			flatroof_show_progressbar.setGone();
			// Only failures with no code show this toast, and a failed activity-list fetch also
			// lands here; a server code was already given to Error_Information by the post model.
			if(rm.error==null)
			Toast.makeText(Flatroof_Show_VC.this,"上传数据失败！",Toast.LENGTH_SHORT).show();
		}
	}

	private void get_Share(){
		// A non-empty sid counts as a binding, so isBinding and isShare both become true;
		// otherwise both become false.
		if(user_Model.getSid()!=null&&!user_Model.getSid().equals("")){
			flatroof_show_share.setImageResource(R.drawable.binding_xinlang);
			isShare=true;
			isBinding=true;
		}else{
			flatroof_show_share.setImageResource(R.drawable.flatroof_weibo_down);
			isShare=false;
			isBinding=false;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Stops the client only if it is still running, since the listener normally stops it after
		// the first result.
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.stop();
			mLocationClient = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards camera and gallery results to cameraTool, which reports the picture through
		// OnCameraResponse.
		cameraTool.ActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Status 1 carries a picture, and 2 and 3 report failures with a toast. A size s of 800 is
	 * accepted and stored as bmp and bmpPath, while 1024 or more is refused with the under-1MB
	 * toast and any earlier picture is kept.
	 */
	public void OnCameraResponse(double s, Bitmap bitmap, String path,int status) {
		switch (status) {
		case 1:
			if(bitmap!=null){
				if(s < 1024){
					bmpPath=path;
					flatroof_show_camera.setImageBitmap(bitmap);
					bmp = bitmap;
				}else{
					Toast.makeText(Flatroof_Show_VC.this, "请上传小于1MB大小照片！", Toast.LENGTH_LONG).show();
				}
			}else{
				Log.e("jdfjsoljflosdjflksdjf", "djfkdsjfjsk");
			}
			break;
		case 2:	
			Toast.makeText(this, "装载sd卡失败",Toast.LENGTH_LONG ).show();
			break;
		case 3:	
			Toast.makeText(this, "获取图片失败",Toast.LENGTH_LONG ).show();
			break;
		}
	}
}
