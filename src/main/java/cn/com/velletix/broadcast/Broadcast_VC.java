/*
 * Drives the broadcast home screen as a fragment with a banner carousel, six category buttons, a
 * search box and a voice search button. onCreateView builds the Broadcast layout once; init then
 * wires fields, listeners, the database and the image loader, and banners are requested and later
 * arrive in OnMessageResponse. onResume reads the cached category rows from FinalDb and labels the
 * buttons only when there are exactly six, and onClick relies on that same list, so init must run
 * before onResume. Voice search goes through showIatDialog, which configures the recognizer from
 * SharedPreferences and arms isShow so that onResults starts one search.
 */
package cn.com.velletix.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tianjintong.Banner_Model;
import cn.com.velletix.tianjintong.Banner_View;
import cn.com.velletix.view.Broadcast;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SpeechListener;
import com.iflytek.speech.SpeechUser;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalDb;

public class Broadcast_VC extends Broadcast_BC implements RecognizerDialogListener{

	// 缓存，保存当前的引擎参数到下一次启动应用程序使用.
	private SharedPreferences mSharedPreferences;

	private FinalBitmap finalBitmap;
	
	private InputMethodManager inputManager;
	
	protected Object mSynObj = new Object();

	/**
	 * Refreshed from the database on every onResume; onClick maps buttons 1 to 6 onto its
	 * positions 0 to 5.
	 */
	private List<Broadcast_Menu_Model> broadcast_Menu_List;
	/**
	 * Null until the first successful banner response, which the banner tap handler checks for.
	 */
	private List<Banner_Model> banner_List;

	private ImageView broadcast_btn_record;
	private ImageView broadcast_btn_1_iv;
	private ImageView broadcast_btn_2_iv;
	private ImageView broadcast_btn_3_iv;
	private ImageView broadcast_btn_4_iv;
	private ImageView broadcast_btn_5_iv;
	private ImageView broadcast_btn_6_iv;
	
	private RelativeLayout banner_rl;
	private LinearLayout broadcast_btn_ll;
	private RelativeLayout broadcast_btn_1;
	private RelativeLayout broadcast_btn_2;
	private RelativeLayout broadcast_btn_3;
	private RelativeLayout broadcast_btn_4;
	private RelativeLayout broadcast_btn_5;
	private RelativeLayout broadcast_btn_6;

	private EditText broadcast_et_search;

	private TextView broadcast_btn_1_tv;
	private TextView broadcast_btn_2_tv;
	private TextView broadcast_btn_3_tv;
	private TextView broadcast_btn_4_tv;
	private TextView broadcast_btn_5_tv;
	private TextView broadcast_btn_6_tv;

	private FinalDb finalDb;

	private MyApplication myApplication;

	private Broadcast broadcast;

	private View view;

	private Banner_View banner_View;

	private RecognizerDialog iatDialog;

	
	public Broadcast_VC(){
		context = getActivity();
	}
	
	public Broadcast_VC(Context context){
		this.context = context;
	}

	/**
	 * 更新界面信息
	 */
	@Override
	public void onResume() {
		// Rows are used in the order findAll returns them, and position n feeds the image and
		// label of button n+1.
		broadcast_Menu_List = finalDb.findAll(Broadcast_Menu_Model.class);
		// Any count other than six, including an empty table, leaves the buttons as they were.
		if (broadcast_Menu_List != null && broadcast_Menu_List.size() == 6) {
			finalBitmap.display(broadcast_btn_1_iv, broadcast_Menu_List.get(0)
					.getImghome());
			broadcast_btn_1_tv.setText(broadcast_Menu_List.get(0).getTypename());
			finalBitmap.display(broadcast_btn_2_iv, broadcast_Menu_List.get(1)
					.getImghome());
			broadcast_btn_2_tv.setText(broadcast_Menu_List.get(1).getTypename());
			finalBitmap.display(broadcast_btn_3_iv, broadcast_Menu_List.get(2)
					.getImghome());
			broadcast_btn_3_tv.setText(broadcast_Menu_List.get(2).getTypename());
			finalBitmap.display(broadcast_btn_4_iv, broadcast_Menu_List.get(3)
					.getImghome());
			broadcast_btn_4_tv.setText(broadcast_Menu_List.get(3).getTypename());
			finalBitmap.display(broadcast_btn_5_iv, broadcast_Menu_List.get(4)
					.getImghome());
			broadcast_btn_5_tv.setText(broadcast_Menu_List.get(4).getTypename());
			finalBitmap.display(broadcast_btn_6_iv, broadcast_Menu_List.get(5)
					.getImghome());
			broadcast_btn_6_tv.setText(broadcast_Menu_List.get(5).getTypename());
		}
		super.onResume();
	}
	
	@Override
	public void onPause() {
		// The search box loses focusability when the screen pauses; only its click listener makes
		// it focusable again and shows the keyboard.
		broadcast_et_search.setFocusable(false);
		super.onPause();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The layout is kept across calls so it is built only once, but getScreen, init and the
		// banner request still run each time a view is requested.
		if (view == null) {

			myApplication = (MyApplication) getActivity().getApplication();
			broadcast = new Broadcast(context, MyApplication.pro);
			view = broadcast;
		}
		
		// Runs before init, which sizes the banner from screenW.
		getScreen();
		init();
		
		getBanner_List();
		
		return view;
	}

	private void init() {
		
		iatDialog = new RecognizerDialog(context, mInitParams);
		// Recognized speech is delivered to this fragment's onResults and onEnd.
		iatDialog.setListener(this);
		
		//未集成的注册方式
		SpeechUser.getUser().login(context, null, null,
				mInitParams, listener);
		
		mSharedPreferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		// The fields below are taken from the public members of the Broadcast view built in
		// onCreateView.
		broadcast_btn_record = broadcast.broadcast_btn_record;
		broadcast_et_search = broadcast.broadcast_et_search;

		/*
		 * 点击视图获取焦点
		 */
		broadcast_et_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				broadcast_et_search.setFocusable(true);
				broadcast_et_search.setFocusableInTouchMode(true);
				broadcast_et_search.requestFocus();
				inputManager.showSoftInput(broadcast_et_search, 0);
			}
		});
		// Assigned after the click listener that uses it is registered, which is enough because
		// the listener only runs on a later tap.
		inputManager = (InputMethodManager) broadcast_et_search.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		/*
		 * 判断点击键盘上的回车键
		 */
		broadcast_et_search.setOnKeyListener(new View.OnKeyListener() {
			// Enter arrives as both a key-down and a key-up event. The first launches the search
			// and clears the box, so the second finds empty text and only hides the keyboard;
			// returning true consumes both.
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 判断keyCode是否是回车键
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					// 如果是回车键要做的事
					String title = broadcast_et_search.getText().toString()
							.trim();
					inputManager.hideSoftInputFromWindow(
							broadcast_et_search.getWindowToken(), 0);
					// Text that is empty after trimming starts no search, but the keyboard is
					// still hidden.
					if (!title.equals("")) {
						Intent intent = new Intent(context,
								Events_Search.class);
						intent.putExtra("title", title);
						startActivity(intent);
						broadcast_et_search.setText("");
					}
					// 关闭键盘
					InputMethodManager imm = (InputMethodManager) v
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(
								v.getApplicationWindowToken(), 0);
					}

					return true;
				}

				return false;
			}
		});

		
		
		banner_rl = broadcast.brocadcast_banner_rl;
		// When init runs again, the previous banner view is removed before a new one is added, so
		// the container holds a single banner.
		if (banner_View != null) {
			banner_rl.removeView(banner_View);
		}
		banner_View=new Banner_View(context);
    	//广告窗体的布局参数
    	RelativeLayout.LayoutParams banner_params=new RelativeLayout.LayoutParams(screenW,screenW*237/302);
    	//设置广告窗体的布局参数
    	banner_View.setLayoutParams(banner_params);
    	//添加广告视图到内容布局
    	banner_rl.addView(banner_View);
    	
    	broadcast_btn_ll = broadcast.broadcast_btn_ll;
		/*
		 * 设置按钮区域的布局，位于广告下方
		 */
		RelativeLayout.LayoutParams gridview_layout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The button row's top margin equals the banner height, screenW*237/302 with integer
		// division, so the row starts just below the banner; for a screenW of 720 that is
		// 170640/302 = 565 pixels.
		gridview_layout.setMargins(0, screenW * 237 / 302, 0, 0);

		broadcast_btn_ll.setLayoutParams(gridview_layout);

		broadcast_btn_1 = broadcast.broadcast_btn_1;
		broadcast_btn_1_iv = broadcast.broadcast_btn_1_iv;
		broadcast_btn_1_tv = broadcast.broadcast_btn_1_tv;

		broadcast_btn_2 = broadcast.broadcast_btn_2;
		broadcast_btn_2_iv = broadcast.broadcast_btn_2_iv;
		broadcast_btn_2_tv = broadcast.broadcast_btn_2_tv;

		broadcast_btn_3 = broadcast.broadcast_btn_3;
		broadcast_btn_3_iv = broadcast.broadcast_btn_3_iv;
		broadcast_btn_3_tv = broadcast.broadcast_btn_3_tv;

		broadcast_btn_4 = broadcast.broadcast_btn_4;
		broadcast_btn_4_iv = broadcast.broadcast_btn_4_iv;
		broadcast_btn_4_tv = broadcast.broadcast_btn_4_tv;

		broadcast_btn_5 = broadcast.broadcast_btn_5;
		broadcast_btn_5_iv = broadcast.broadcast_btn_5_iv;
		broadcast_btn_5_tv = broadcast.broadcast_btn_5_tv;

		broadcast_btn_6 = broadcast.broadcast_btn_6;
		broadcast_btn_6_iv = broadcast.broadcast_btn_6_iv;
		broadcast_btn_6_tv = broadcast.broadcast_btn_6_tv;

		// onResume reads from this database, so init must run first.
		finalDb = FinalDb.create(context);

		finalBitmap = FinalBitmap.create(context);
		finalBitmap.configCompressFormat(Bitmap.CompressFormat.PNG);
		// Shown in each button image until its imghome picture has loaded.
		finalBitmap.configLoadingImage(R.drawable.load_image_listitem);

		// This fragment handles clicks for the record button and all six category buttons, and
		// onClick tells them apart by identity.
		broadcast_btn_record.setOnClickListener(this);

		broadcast_btn_1.setOnClickListener(this);
		broadcast_btn_2.setOnClickListener(this);
		broadcast_btn_3.setOnClickListener(this);
		broadcast_btn_4.setOnClickListener(this);
		broadcast_btn_5.setOnClickListener(this);
		broadcast_btn_6.setOnClickListener(this);

		banner_View.setOnItemListener(new Banner_View.OnItemListener() {

			@Override
			public void SelectorViewCilcked(int selectorId) {
				// selectorId indexes banner_List directly. Taps before the first successful
				// response are ignored because banner_List is still null.
				if (banner_List != null) {

					String tid = banner_List.get(selectorId)
							.getTid();
					// A banner without a tid opens nothing and shows a download-failed toast
					// instead.
					if (tid != null) {
						Intent intent = new Intent(context,
								Events_Detail_VC.class);
						intent.putExtra("tId", tid);
						startActivity(intent);
					} else {
						Toast.makeText(context, "下载数据失败", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}
	
	
	/**
	 * 未集成的注册方式监听回调.
	 * <ul>
	 * <li>onEnd 登录结束
	 */
	private SpeechListener listener = new SpeechListener() {
		@Override
		public void onData(byte[] arg0) {
		}

		@Override
		public void onEnd(SpeechError arg0) {
			// A non-null error from the recognizer login means the login failed, and a toast
			// reports it; success is silent.
			if (arg0 != null) {
				Toast.makeText(context, getString(R.string.text_login_fail), Toast.LENGTH_SHORT)
						.show();
			}
		}

		@Override
		public void onEvent(int arg0, Bundle arg1) {
		}
	};

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {

		// Button n opens Broadcast_List_VC with row n-1's typename as title and typeid as type.
		// With no six rows cached (as onResume checks) the buttons open nothing.
		if (v == broadcast_btn_record) {
			showIatDialog();
		} else if (broadcast_Menu_List == null || broadcast_Menu_List.size() != 6) {
		} else if (v == broadcast_btn_1) {
			Intent intent = new Intent(context, Broadcast_List_VC.class);
			intent.putExtra("title", broadcast_Menu_List.get(0).getTypename());
			intent.putExtra("type", broadcast_Menu_List.get(0).getTypeid());
			startActivity(intent);
		} else if (v == broadcast_btn_2) {
			Intent intent = new Intent(context, Broadcast_List_VC.class);
			intent.putExtra("title", broadcast_Menu_List.get(1).getTypename());
			intent.putExtra("type", broadcast_Menu_List.get(1).getTypeid());
			startActivity(intent);
		} else if (v == broadcast_btn_3) {
			Intent intent = new Intent(context, Broadcast_List_VC.class);
			intent.putExtra("title", broadcast_Menu_List.get(2).getTypename());
			intent.putExtra("type", broadcast_Menu_List.get(2).getTypeid());
			startActivity(intent);
		} else if (v == broadcast_btn_4) {
			Intent intent = new Intent(context, Broadcast_List_VC.class);
			intent.putExtra("title", broadcast_Menu_List.get(3).getTypename());
			intent.putExtra("type", broadcast_Menu_List.get(3).getTypeid());
			startActivity(intent);
		} else if (v == broadcast_btn_5) {
			Intent intent = new Intent(context, Broadcast_List_VC.class);
			intent.putExtra("title", broadcast_Menu_List.get(4).getTypename());
			intent.putExtra("type", broadcast_Menu_List.get(4).getTypeid());
			startActivity(intent);
		} else if (v == broadcast_btn_6) {
			Intent intent = new Intent(context, Broadcast_List_VC.class);
			intent.putExtra("title", broadcast_Menu_List.get(5).getTypename());
			intent.putExtra("type", broadcast_Menu_List.get(5).getTypeid());
			startActivity(intent);
		}
	}
	
	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {

		// The cast assumes every message reaching this screen is a Broadcast_RM.
		Broadcast_RM rm = (Broadcast_RM) message;

		// Any status other than SUCCESS is ignored, so the banner keeps its previous content.
		if (rm.messageNum == Broadcast_RM.SUCCESS) {
			banner_List = rm.content;
			banner_View.getInformation(banner_List);
		}

	} 


	/**
	 * Nothing is done when the dictation dialog ends; results arrive through onResults.
	 */
	@Override
	public void onEnd(SpeechError arg0) {
		
	}


	@Override
	public void onResults(ArrayList<RecognizerResult> list, boolean islast) {
		// isShow lets only the first result after showIatDialog start a search. It is cleared even
		// when the text turns out empty, so later results and later batches are dropped until the
		// dialog is shown again.
		for(RecognizerResult s:list){
			
			if(isShow){
				
				// Every "。" is stripped, so a result made only of that mark becomes empty and
				// starts no search.
				String title = s.text.replace("。","");
				
				if (!title.equals("")) {
					Intent intent = new Intent(context,
							Events_Search.class);
					intent.putExtra("title", title);
					startActivity(intent);
				}
				
				isShow = false;
			 }
		}
	}
	
	/**
	 * 显示听写对话框.
	 */
	public void showIatDialog() {
		
		// Arms onResults to act on the next recognized result.
		isShow = true;
		
		String engine = mSharedPreferences.getString(
				getString(R.string.preference_key_iat_engine),
				getString(R.string.preference_default_iat_engine));
		String poi = null;

		// A search area is built only for the poi engine; every other engine gets an empty string.
		if ("poi".equals(engine)) {
			String strProvDef = getString(R.string.preference_default_poi_province);
			String strProv = mSharedPreferences.getString(
					getString(R.string.preference_key_poi_province),
					strProvDef);
			String strCityDef = getString(R.string.preference_default_poi_city);
			String strCity = mSharedPreferences.getString(
					getString(R.string.preference_key_poi_city), strCityDef);
			// A province left at its default means no area limit. Otherwise the area is
			// "search_area=" plus the province, plus the city when the city is not the default;
			// for province P and city C this gives "search_area=PC", which then gets a trailing
			// comma.
			if (strProvDef.equals(strProv)) {
				poi = null; // 全国
			} else {
				poi = "search_area=" + strProv;
				if (!strCityDef.equals(strCity)) {
					poi = poi + strCity;
				}
			}
		}

		// 不支持poi传递一个空字符
		if (TextUtils.isEmpty(poi)) {
			poi = "";
		} else {
			poi += ",";
		}

		iatDialog.setEngine(engine, poi, null);

		// 设置听写的采样率
		String lag = mSharedPreferences.getString(
				getString(R.string.preference_key_iat_rate),
				getString(R.string.preference_default_iat_rate));

		// A stored value matching none of these four leaves the dialog's sample rate unchanged.
		if (lag.equals("rate8k")) {
			iatDialog.setSampleRate(SpeechConfig.RATE.rate8k);
		} else if (lag.equals("rate11k")) {
			iatDialog.setSampleRate(SpeechConfig.RATE.rate11k);
		} else if (lag.equals("rate16k")) {
			iatDialog.setSampleRate(SpeechConfig.RATE.rate16k);
		} else if (lag.equals("rate22k")) {
			iatDialog.setSampleRate(SpeechConfig.RATE.rate22k);
		}
		// Shown only after the engine and rate are set, so the session uses them.
		iatDialog.show();

	}
	
}
