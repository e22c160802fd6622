/*
 * Drives the login screen: account login and password recovery go through RalvazoLogin, while the
 * Sina and QQ buttons start third-party authorization whose callbacks set type and call
 * Login_WeiBo. Login_WeiBo runs on a worker thread, swaps the saved third-party token for account
 * credentials, saves them to user.obj and posts message 4 to the main-thread handler. Message 4
 * starts a chain of requests on one FinalHttp: downLoadInfo, then getUserInfo, then getMy_Clubs.
 * The last one saves user_info.obj and posts message 6, which stores the content type and closes
 * the screen. onActivityResult feeds the credentials that come back from the account screens into
 * the same chain.
 */
package cn.com.velletix.logon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.ralvazo.android.entwsuserman.RalvazoLogin;
import cn.com.ralvazo.android.entwsuserman.RalvazoUser;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.BitmapTool;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;
import cn.com.velletix.tools.GetBitmap;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.MySharedPreferences;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.tools.QQ_Operation;
import cn.com.velletix.tools.XinLang_Operation;
import cn.com.velletix.view.Landing;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class Landing_Activity extends Activity implements View.OnClickListener {
	private Landing landing;
	private MyApplication myApplication;
	
	private QQ_Operation qq_Operation;
	private XinLang_Operation xinLang_Operation;
	/**
	 * Shared between the worker thread in Login_WeiBo, the HTTP callbacks and onActivityResult;
	 * each step reloads or overwrites it and saves it back to user.obj.
	 */
	private User_Model user_Model;
	
	private User_Info_Model user_Info_Model;
	
	private ImageView landing_back,landing_beifangwang,landing_logon,landing_xinlang,landing_tengxun;
	private RelativeLayout landing_forget;
	/**
	 * Set to "s" for Sina or "q" for QQ before Login_WeiBo runs. Login_WeiBo and message 3 branch
	 * on it, and any other value skips both branches.
	 */
	private String type="";
	/**
	 * id, nickname, token and expires are filled by Login_WeiBo from the saved model, and message
	 * 3 reuses them for activation.
	 */
	private String id;
	private String nickname;
	private String token;
	private String expires;
	
	private Handler handler;
	
	/**
	 * Rebuilt by each getMy_Clubs call, so club ids from an earlier login are never carried over.
	 */
	private List<String> interest_clubs;
	
	private FinalHttp finalHttp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		
		landing = new Landing(this, MyApplication.pro);

		setContentView(landing);
		// Built in onCreate, so it is bound to the main looper; worker threads post here to show
		// toasts and start the next step on the UI thread.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// Message codes: 1 is QQ authorized, 2 is authorization failed, 3 activates the
				// third-party account, 4 downloads the profile, 5 is login failed, and 6 is login
				// complete.
				if(msg.what==1){
					Toast.makeText(Landing_Activity.this, "授权成功", Toast.LENGTH_SHORT).show();
					type = "q";
					Login_WeiBo();
					
				}else if(msg.what==2){
					Toast.makeText(Landing_Activity.this, "授权失败", Toast.LENGTH_SHORT).show();
					
				}else if(msg.what==3){
					// Message 3 is posted when the platform login answers error "1", or when
					// request 2 returns 1000. It needs expires to hold numeric text, because
					// Long.parseLong throws on anything else.
					RalvazoLogin ralvazoLogin = new RalvazoLogin("test","appkey",Landing_Activity.this);
					if(type.equals("s")){
						ralvazoLogin.sinaActive(id, token, Long.parseLong(expires), nickname);
					}else if(type.equals("q")){
						ralvazoLogin.tencentActive(id, token, Long.parseLong(expires), nickname);
					}
				}else if(msg.what==4){
					downLoadInfo();
				}else if(msg.what==5){
					Toast.makeText(Landing_Activity.this, "登录失败", Toast.LENGTH_SHORT).show();
				}else if(msg.what==6){
					
					Toast.makeText(Landing_Activity.this, "登录成功", Toast.LENGTH_SHORT).show();
					// The preference is written before finish() so it is already set when the
					// screen closes.
					new MySharedPreferences(Landing_Activity.this).setSharedPreferencesContent_type("1");
					finish();
				}
				super.handleMessage(msg);
			}
		};
		xinLang_Operation = new XinLang_Operation(this);
		xinLang_Operation.setOnLoginListener(new XinLang_Operation.OnLoginListener() {
			
			@Override
			public void Login(boolean flag) {
				if(flag){
					Toast.makeText(Landing_Activity.this, "授权成功", Toast.LENGTH_SHORT).show();
					// type must be set before Login_WeiBo because its worker thread reads it to
					// choose the Sina fields and call.
					type = "s";
					Login_WeiBo();
				}else{
					Toast.makeText(Landing_Activity.this, "授权失败", Toast.LENGTH_SHORT).show();
					
				}
			}
		});
		qq_Operation = new QQ_Operation(this);
		qq_Operation.setOnqLoginListener(new QQ_Operation.OnqLoginListener() {
			
			@Override
			public void Login(boolean flag) {
				if(flag){
					Toast.makeText(Landing_Activity.this, "授权成功", Toast.LENGTH_SHORT).show();
					type = "q";
					Login_WeiBo();
				}else{
					Toast.makeText(Landing_Activity.this, "授权失败", Toast.LENGTH_SHORT).show();
					
				}
			}
		});
		
		landing_back = landing.landing_back;
		landing_beifangwang = landing.landing_beifangwang;
		landing_logon = landing.landing_logon;
		landing_forget = landing.landing_forget;
		landing_xinlang = landing.landing_xinlang;
		landing_tengxun = landing.landing_tengxun;
		// A single client is reused by all three chained requests.
		finalHttp = new FinalHttp();
		
		landing_back.setOnClickListener(this);
		landing_beifangwang.setOnClickListener(this);
		landing_logon.setOnClickListener(this);
		landing_forget.setOnClickListener(this);
		landing_xinlang.setOnClickListener(this);
		landing_tengxun.setOnClickListener(this);
		
		// Creates the user folder so the later saves of user.obj, head.png and user_info.obj have
		// a parent directory. mkdir creates only the last path level.
		File file = new File(Const.USERFILE);
		if(!file.exists()){
			file.mkdir();
		}
		
		
	}
	
	@Override
	public void onClick(View v) {
		if(v==landing_back){
			finish();
		}else if(v==landing_beifangwang){
			RalvazoLogin user = new RalvazoLogin("test", "appkey", this);
			user.login();
		}else if(v==landing_logon){
			RalvazoLogin user = new RalvazoLogin("test", "appkey", this);
			user.login();
		}else if(v==landing_forget){
			RalvazoLogin user = new RalvazoLogin("test", "appkey", this);
			user.findPassword();
		}else if(v==landing_xinlang){
			/**新浪**/
			xinLang_Operation.login();
			
		}else if(v==landing_tengxun){
			/**腾讯**/
			qq_Operation.login();
		}
	}
	/**
	 * Does nothing when user.obj is missing or cannot be read. The request sends the saved account
	 * token as uid and sets istoken to 1. If hashing throws, key stays empty and the request is
	 * still sent.
	 */
	private void downLoadInfo(){
		user_Model = (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
		if(user_Model!=null){
			String url = Const.URL;
			String key = "";
			try {
				 key = MD5.getEncoderByMd5("Userget_userappkeytest"+user_Model.getUtoken());
			} catch (Exception e) {
				e.printStackTrace();
			}
			AjaxParams params = new AjaxParams();
			params.put("m","User");
			params.put("a","get_user");
			params.put("appid","test");
			params.put("uid",user_Model.getUtoken());
			params.put("istoken","1");
			params.put("key",key);
			finalHttp.get(url, params, new AjaxCallBack<Object>() {
				@Override
				public void onSuccess(Object t) {
					super.onSuccess(t);
					String back = (String) t;
					// Drops a leading U+FEFF byte-order mark, which the JSON parser would
					// otherwise reject.
					if(back!=null&&back.startsWith("\uFEFF")){
						back = back.substring(1);
					}
					JSONArray jsonArray = null;
					try {
						jsonArray = new JSONArray(back);
					} catch (Exception e) {
						Toast.makeText(Landing_Activity.this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
						return;
					}
					// Only the first array element is read. Its error field decides the branch,
					// and "0" means success.
					JSONObject jsonObject = (JSONObject) jsonArray.opt(0);
					// error stays empty when the field cannot be read, which sends the flow to the
					// failure branch.
					String error = "";
					String data = "";
					try {
						error = jsonObject.getString("error");
					} catch (Exception e) {
						Toast.makeText(Landing_Activity.this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
					try {
						data = jsonObject.getString("result");
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(error.equals("0")){
						// The parsed profile replaces the saved user.obj before the avatar step
						// reads getUavatar_middle from it.
						user_Model = User_JsonAnalysis.getUser(data,Landing_Activity.this);
						Object_Operation.save(Const.USERFILE+File.separator+"user.obj", user_Model);
						// The avatar download and the next request run on a new thread, off the
						// main thread.
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								Bitmap bitmap = GetBitmap.getBitmap(user_Model.getUavatar_middle());
								// The avatar is saved only when a bitmap came back, but
								// getUserInfo runs either way.
								if(bitmap!=null){
									BitmapTool.savaBitmap(bitmap, Const.USERFILE+File.separator+"head.png");
								}
								getUserInfo(user_Model.getUid());
							}
						}).start();
						
					}else{
						
						Error_Information.Error(Landing_Activity.this, error);
						
						Toast.makeText(Landing_Activity.this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}
	
	/**
	 * Queries the second endpoint (Const.URL_) with the account uid and no appid. On success it
	 * fills user_Info_Model, which getMy_Clubs then extends and saves. An error code goes to
	 * Error_Information, and the chain stops there.
	 */
	private void getUserInfo(final String uid) {
		String url = Const.URL_;
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Userget_userappkey"+uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m","User");
		params.put("a","get_user");
		params.put("uid",uid);
		params.put("key",key);
		finalHttp.get(url, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				if(back!=null&&back.startsWith("\uFEFF")){
					back = back.substring(1);
				}
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					Toast.makeText(Landing_Activity.this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
					return;
				}
				JSONObject jsonObject = (JSONObject) jsonArray.opt(0);
				String error = "";
				String result = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					Toast.makeText(Landing_Activity.this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				try {
					result = jsonObject.getString("result");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(error.equals("0")){
					user_Info_Model = User_Info_JsonAnanlysis.getUser_Info(result);
					getMy_Clubs(uid);
				}else{
					Error_Information.Error(Landing_Activity.this, error);
				}
				super.onSuccess(t);
			}
			@Override
			public void onFailure(Throwable t, String strMsg) {
				// A network failure shows a toast and ends the chain, so message 6 is never sent.
				Toast.makeText(Landing_Activity.this, "获取个人信息失败", Toast.LENGTH_SHORT).show();
				super.onFailure(t, strMsg);
			}
		});
		
	}
	/**
	 * Sent as a POST. The result field is itself JSON text holding an array of objects, and each
	 * object's clubid is collected in order.
	 */
	private void getMy_Clubs(String uid) {
		interest_clubs = null;
		interest_clubs = new ArrayList<String>();

		String key = "";
		try {
			key =  MD5.getEncoderByMd5("Clubsget_favoriteappkey"+uid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AjaxParams params = new AjaxParams();
		params.put("m","Clubs");
		params.put("a","get_favorite");
		params.put("uid",uid);
		params.put("key",key);
		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				JSONArray jsonArray = null;
				JSONObject jsonObject = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(jsonArray!=null&&jsonArray.length()>0){
					jsonObject = (JSONObject) jsonArray.opt(0);
				}
				String error = "";
				String result = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					result = jsonObject.getString("result");
				} catch (Exception e) {
					e.printStackTrace();
				}
				JSONArray jsonArray2 = null;
				try {
					jsonArray2 = new JSONArray(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(error.equals("0")){
					if(jsonArray2!=null&&jsonArray2.length()>0){
						String clubid="";
						for(int i=0;i<jsonArray2.length();i++){
							JSONObject object = (JSONObject) jsonArray2.opt(i);
							try {
								clubid = object.getString("clubid");
							} catch (Exception e) {
								e.printStackTrace();
							}
							interest_clubs.add(clubid);

						}
					}
					// Relies on getUserInfo having set user_Info_Model first. An empty favorites
					// list is still saved, and success is still posted.
					user_Info_Model.setInterest_clubs(interest_clubs);
					
					Object_Operation.save(Const.USERFILE+File.separator+"user_info.obj", user_Info_Model);
					handler.sendEmptyMessage(6);

				}else{
					Error_Information.Error(Landing_Activity.this, error);
				}
				super.onSuccess(t);
			}
			@Override
			public void onFailure(Throwable t, String strMsg) {
				super.onFailure(t, strMsg);
			}
		});
	}
	/**
	 * sinaLogin and tencentLogin return their result map directly, so the work runs on a worker
	 * thread. Results reach the UI only through the handler or runOnUiThread. user.obj must
	 * already hold the third-party id, token and expiry for the chosen type.
	 */
	private void Login_WeiBo() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				user_Model = (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
				if(type.equals("s")){
					id = user_Model.getSid();
					token = user_Model.getStoken();
					expires = user_Model.getSexpires();
					nickname = user_Model.getSnickname();
				}else if(type.equals("q")){
					id = user_Model.getQid();
					token = user_Model.getQtoken();
					expires = user_Model.getQexpires();
					nickname = user_Model.getQnickname();
				}
				RalvazoUser ralvazoLogin = new RalvazoUser("test", "appkey");
				HashMap<String, String> hashMap = null;
				if(type.equals("s")){
					hashMap = ralvazoLogin.sinaLogin(id, token, Long.parseLong(expires));
					
				}else if(type.equals("q")){
					hashMap = ralvazoLogin.tencentLogin(id, token,Long.parseLong(expires));
					
				}
				// A null map, which also happens when type is neither "s" nor "q", is reported as
				// login failure.
				if (hashMap!=null) {
					final String error = hashMap.get("error");
					// "0" saves the account uid, token, expiry and status, then starts the profile
					// download. "1" posts message 3 to activate the account with the same
					// third-party values.
					if(error.equals("0")){
						user_Model.setUid(hashMap.get("uid"));
						user_Model.setUtoken(hashMap.get("token"));
						user_Model.setUexpires(hashMap.get("expires"));
						user_Model.setUstatus(hashMap.get("status"));
						Object_Operation.save(Const.USERFILE+File.separator+"user.obj", user_Model);
						handler.sendEmptyMessage(4);
					}else if(error.equals("1")){
						handler.sendEmptyMessage(3);
					}else{
						// Error_Information 弹 Toast, 须在主线程
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Error_Information.Error(Landing_Activity.this, error);
							}
						});
					}
					
				}else{
					handler.sendEmptyMessage(5);
					
				}

			}
		}).start();



	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 handles results from the account login. 1000 reports failure and reopens the
		// login, 0 carries credentials in the extras, and 100000 reports failure. Any other result
		// code is ignored.
		if(requestCode==1){
			if(1000 == resultCode){
				handler.sendEmptyMessage(5);
				RalvazoLogin user = new RalvazoLogin("test", "appkey", this);
				user.login();
				
			}else if(resultCode == 0){
				
				
				
				File file = new File(Const.USERFILE+File.separator+"user.obj");
				if(file.exists()){
					user_Model = (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
				}
				// The model is null when the file is absent or unreadable, so a fresh one is
				// created to hold the returned credentials.
				if(user_Model==null){
					user_Model = new User_Model();
				}
				// With result 0, the returned Intent must carry extras with uid, token, expires
				// and status.
				user_Model.setUid(data.getExtras().getString("uid"));
				user_Model.setUtoken(data.getExtras().getString("token"));
				user_Model.setUexpires(data.getExtras().getString("expires"));
				user_Model.setUstatus(data.getExtras().getString("status"));
				Object_Operation.save(Const.USERFILE+File.separator+"user.obj", user_Model);
				
				handler.sendEmptyMessage(4);
			}else if(resultCode == 100000){
				handler.sendEmptyMessage(5);
			}
			
		}else if(requestCode==2){
			if(1000 == resultCode){
				handler.sendEmptyMessage(5);
				handler.sendEmptyMessage(3);
				
			}else if(resultCode == 0){
				
				// Unlike request 1, this path does not reload from the file. It relies on
				// user_Model already loaded by Login_WeiBo.
				user_Model.setUid(data.getExtras().getString("uid"));
				user_Model.setUtoken(data.getExtras().getString("token"));
				user_Model.setUexpires(data.getExtras().getString("expires"));
				user_Model.setUstatus(data.getExtras().getString("status"));
				Object_Operation.save(Const.USERFILE+File.separator+"user.obj", user_Model);
				handler.sendEmptyMessage(4);
				
			}
			
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so the analytics agent can track time spent on this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
