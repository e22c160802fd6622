/*
 * Runs an event search screen. The title passed in the launching intent fills the search box and
 * starts the first query, and later queries come from the Enter key, pull-to-refresh or a speech
 * recognition dialog. Each full search posts lastid 0 and replaces events_list and its adapter.
 * Load-more posts the tid of the last loaded event and appends the returned page to that same
 * list. searchSeq ties the two together, so a load-more reply that arrives after a newer full
 * search is dropped, and tapping a row opens the detail screen for that event's tid.
 */
package cn.com.velletix.broadcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.view.Bro_act_search;

import com.handmark.pulltorefresh.library.LoadMoreListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SpeechListener;
import com.iflytek.speech.SpeechUser;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * @Class 活动查找类
 */
public class Events_Search extends Activity implements PullToRefreshBase.OnRefreshListener<ListView>, LoadMoreListView.IOnLoadMoreListener, RecognizerDialogListener{
	private Events_Adapter events_adapter;
	private List<Events_Model> events_list;
	private List<Events_Model> events_list_more;
	/**
	 * Counts full searches: downEvents increments it, and downEvents_More captures it before
	 * sending so a late page from an older search is not appended. Example: a load-more starts
	 * while it is 3, the user searches again so it becomes 4, and the page that arrives afterwards
	 * is discarded.
	 */
	private int searchSeq;
	private LoadMoreListView bro_act_search_listview;
	private MyApplication myApplication;
	private String title;
	private InputMethodManager inputManager;
	private EditText bro_act_search_et_search;
	private ImageView bro_act_search_back;
	/**
	 * Set when the speech dialog opens and cleared by the first recognition result that onResults
	 * uses, so later results from the same dialog session are ignored.
	 */
	protected boolean isShow;
	private Bro_act_search bro_act_search;
	private ImageView bro_act_search_btn_record;
	private FinalHttp finalHttp;
	private Dialog_View bro_act_search_progress;
	private RecognizerDialog iatDialog;
	protected String mInitParams;
	protected Object mSynObj=new Object();
	
	/**
	 * Callback for the speech user login started in init; only an end with an error is acted on,
	 * by showing a login failure toast.
	 */
	private SpeechListener listener=new SpeechListener() {

		@Override
		public void onData(byte[] arg0) {
		}

		@Override
		public void onEnd(SpeechError error) {
        	if(null!=error){
        		Toast.makeText(Events_Search.this, getString(R.string.text_login_fail), Toast.LENGTH_SHORT).show();
        		return;
        	}
		}

		@Override
		public void onEvent(int arg0, Bundle arg1) {
		}
	};
	private SharedPreferences mSharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		bro_act_search = new Bro_act_search(this, myApplication.pro);
		setContentView(bro_act_search);
		init();
	}

	// 初始化
	private void init() {
		// The launching intent must carry extras; its "title" value becomes both the box text and
		// the query for the first request at the end of init.
		this.title=this.getIntent().getExtras().getString("title");
		mInitParams="appid=YOUR_APP_ID";
		mSharedPreferences=getSharedPreferences(this.getPackageName(),Activity.MODE_PRIVATE);
		iatDialog=new RecognizerDialog(this, mInitParams);
		iatDialog.setListener(this);
		// Logs the speech user in with the same parameters given to the dialog; the outcome
		// arrives in listener.onEnd.
		SpeechUser.getUser().login(Events_Search.this, null, null, mInitParams, listener);
		finalHttp = new FinalHttp();
		bro_act_search_btn_record=bro_act_search.bro_act_search_btn_record;
		bro_act_search_btn_record.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showIatDialog();
			}
		});
		bro_act_search_et_search = bro_act_search.bro_act_search_et_search;
		bro_act_search_et_search.setText(title);
		inputManager = (InputMethodManager) bro_act_search_et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		bro_act_search_et_search.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean flag = false;
				// Only the Enter key is handled. Returning true consumes it so it does not reach
				// the text field, while other keys return false and type normally.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					title = bro_act_search_et_search.getText().toString().trim();
					inputManager.hideSoftInputFromWindow(bro_act_search_et_search.getWindowToken(), 0);
					// An empty or whitespace-only box hides the keyboard but sends no request,
					// leaving the current list as it is.
					if (!title.equals("")) {
						downEvents();
					}
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
					if (imm.isActive()) {  
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0 );
					}
					flag = true;
				}
				return flag;
			}
		});
		bro_act_search_back = bro_act_search.bro_act_search_back;
		bro_act_search_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bro_act_search_listview = bro_act_search.bro_act_search_listview;
		bro_act_search_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(Events_Search.this, Events_Detail_VC.class);
				// The clicked position is shifted down by one before indexing events_list, so
				// position 3 opens events_list.get(2).
				intent.putExtra("tId", events_list.get(arg2-1).getTid());
				startActivity(intent);
			}
		});
		bro_act_search_progress=bro_act_search.bro_act_search_progress;
		bro_act_search_listview.setOnLoadMoreListener(this);
		bro_act_search_listview.setOnRefreshListener(this);
		// The progress view is shown here and hidden by either callback of the first downEvents
		// request.
		bro_act_search_progress.setVisible();
		downEvents();
	}

	/**
	 * Posts a first-page query (lastid 0) for the current title. On success the parsed list
	 * replaces events_list and gets a new adapter, and the refresh indicator stops; a null or
	 * empty result also closes load-more. On failure the old list stays and a toast is shown.
	 */
	public void downEvents() {
		searchSeq++;
		String key = "";
		try {
			// The key is an MD5 of a constant string, so it is the same on every call; if hashing
			// throws, the key stays empty and the request is still sent.
			key = MD5.getEncoderByMd5("Activityget_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");	
		params.put("a", "get_list");
		params.put("ruid", "0");
		params.put("title", title);		
		params.put("lastid", "0");
		params.put("key", key);

		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				events_list= Events_JsonAnalysis.getEvents_List(Events_Search.this, back);
				events_adapter = new Events_Adapter(Events_Search.this, events_list);
				bro_act_search_listview.setAdapter(events_adapter);
				bro_act_search_progress.setGone();
				bro_act_search_listview.onRefreshComplete();	
				// No results means there is nothing to page, so load-more is finished with true.
				if(events_list== null || events_list.size()<=0){
					bro_act_search_listview.onLoadMoreComplete(true);
				}
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				bro_act_search_progress.setGone();
				Toast.makeText(Events_Search.this, "数据加载失败，请重新加载", Toast.LENGTH_SHORT).show();
				bro_act_search_listview.onRefreshComplete();
				super.onFailure(t, strMsg);
			}
		});
	}
	
	/**
	 * Requests the page after the last loaded event and appends it to events_list. The adapter
	 * built by downEvents holds that same list, so notifyDataSetChanged shows the new rows.
	 */
	public void downEvents_More() {
		final int seq = searchSeq;
		FinalHttp finalHttp = new FinalHttp();
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Activityget_listappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Activity");	
		params.put("a", "get_list");
		params.put("ruid", "0");
		params.put("title", title);		
		// The paging key is the tid of the current last item, so events_list must be non-null and
		// non-empty when load-more fires.
		params.put("lastid", events_list.get(events_list.size()-1).getTid());
		params.put("key", key);

		finalHttp.post(Const.URL_, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				// A newer full search ran while this request was out, so this page belongs to an
				// older query and is dropped. Load-more still ends, reporting no more pages only
				// if the current list is empty.
				if (seq != searchSeq) {
					bro_act_search_listview.onLoadMoreComplete(events_list.isEmpty());
					super.onSuccess(t);
					return;
				}
				events_list_more= Events_JsonAnalysis.getEvents_List(Events_Search.this, back);
				
				// Rows are appended in order. A page with rows keeps load-more open (false), while
				// an empty or unparsed page closes it (true).
				if (events_list_more!= null && events_list_more.size()>0) {
					for (int i=0; i<events_list_more.size(); i++) {
						events_list.add(events_list_more.get(i));
					}
					bro_act_search_listview.onLoadMoreComplete(false);
				} else {
					bro_act_search_listview.onLoadMoreComplete(true);
				}
				events_adapter.notifyDataSetChanged();
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// A failed page closes load-more instead of retrying.
				bro_act_search_listview.onLoadMoreComplete(true);
				super.onFailure(t, strMsg);
			}
		});
	}

	@Override
	public void OnLoadMore() {
		// Marks load-more as running before the request; a callback of downEvents_More later ends
		// it through onLoadMoreComplete.
		bro_act_search_listview.onLoadMoreStart();
		downEvents_More();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-to-refresh reruns the first-page query for the current title, which replaces any
		// pages already loaded.
		bro_act_search_listview.setRefreshing();
		downEvents();
	}

	@Override
	public void onEnd(SpeechError error) {
	}

	@Override
	public void onResults(ArrayList<RecognizerResult> arg0, boolean arg1) {
		for (RecognizerResult recognizerResult : arg0) {
			if (isShow) {
				title=recognizerResult.text;
				title=title.replace("。", "");
				inputManager.hideSoftInputFromWindow(bro_act_search_et_search.getWindowToken(), 0);
				if (!title.equals("")) {
					bro_act_search_et_search.setText(title);
					downEvents();
				}
				// Cleared even when the text came out empty, so a blank result ends this dialog
				// session without a search.
				isShow=false;
			}
		}
	}
	
	/**
	 * Reads the engine and sample rate from shared preferences each time before showing the
	 * dialog, so a preference change takes effect on the next press.
	 */
	public void showIatDialog(){
		isShow=true;
		String engine=mSharedPreferences.getString(getString(R.string.preference_key_iat_engine), getString(R.string.preference_default_iat_engine));
		String str=null;
		if("poi".equals(engine)){
			String def_province=getString(R.string.preference_default_poi_province);
			String province=mSharedPreferences.getString(getString(R.string.preference_key_poi_province),def_province);
			String def_city=getString(R.string.preference_default_poi_city);
			String city=mSharedPreferences.getString(getString(R.string.preference_key_poi_city), def_city);
			// An area is added only for the poi engine, and only when the province differs from
			// its default. A non-default city is appended straight after the province with no
			// separator: province P and city C give "search_area=PC", and a trailing comma is
			// added below.
			if(!def_province.equals(province)){
				str="search_area="+province;
				if(!def_city.equals(city))
					str+=city;
			}
		}
		String strTmp=TextUtils.isEmpty(str)?"":str+",";
		iatDialog.setEngine(engine, strTmp, null);
		String rate=mSharedPreferences.getString(getString(R.string.preference_key_iat_rate), getString(R.string.preference_default_iat_rate));
		// A rate string outside these four sets no rate, leaving the dialog's existing setting.
		if(rate.equals("rate8k")){
			iatDialog.setSampleRate(SpeechConfig.RATE.rate8k);
		}else if(rate.equals("rate11k")){
			iatDialog.setSampleRate(SpeechConfig.RATE.rate11k);
		}else if(rate.equals("rate16k")){
			iatDialog.setSampleRate(SpeechConfig.RATE.rate16k);
		}else if(rate.equals("rate22k")){
			iatDialog.setSampleRate(SpeechConfig.RATE.rate22k);
		}
		iatDialog.show();
	}
	
	public void onResume() {
		super.onResume();
		// Paired with the call in onPause for analytics session timing.
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
