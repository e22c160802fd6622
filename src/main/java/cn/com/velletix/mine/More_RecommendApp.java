/*
 * Shows a list of recommended apps fetched from the server. Tapping an entry opens that app's
 * Android URL with an ACTION_VIEW intent. The list is requested once in onCreate. A progress view
 * is shown until the response or a failure arrives. On success the body is parsed by
 * RecommendApp_JsonAnalysis and handed to a new More_RecommendApp_Adapter.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.view.Recommendapp;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/*******
 * 推荐应用列表
 * 
 * 
 * ***/
public class More_RecommendApp extends Activity {
	private MyApplication myApplication;
	
	// 逻辑控制
	private FinalHttp finalHttp;

	// 布局相关
	private Recommendapp recommendapp;
	private ImageView back;
	private Dialog_View progress;
	private ListView listview;
	private More_RecommendApp_Adapter adapter;
	/**
	 * Stays null until the request succeeds. Item clicks read from it, but clicks only happen once
	 * the adapter is set in the success callback.
	 */
	private List<RecommendApp_Model> list;

	/******** onCreate ***********/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		recommendapp = new Recommendapp(this, MyApplication.pro);
		setContentView(recommendapp);
		back = recommendapp.recommendapp_back;
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listview = recommendapp.recommendapp_listview;
		progress = recommendapp.recommendapp_progress;
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// The position maps straight into list, because the adapter shows list in the same
				// order.
				Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(list.get(position).getAppurlandroid()));
				startActivity(urlIntent);
			}
		});
		finalHttp = new FinalHttp();
		getApp_List();
	}

	/*********** 获取列表**************/
	private void getApp_List() {
		progress.setVisible();
		String key = "";
		try {
			// The key is the MD5 of a fixed string with no user data, so every request sends the
			// same key.
			key = MD5.getEncoderByMd5("Configrecommendappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}

		AjaxParams params = new AjaxParams();
		params.put("m", "Config");
		params.put("a", "recommend");
		params.put("key", key);

		finalHttp.get(Const.URL_, params, new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				// The parsed list is stored in the field as well as passed to the adapter, because
				// the item click listener reads it.
				list = RecommendApp_JsonAnalysis.getRecommendApp(back);
				adapter = new More_RecommendApp_Adapter(More_RecommendApp.this,
						list);
				listview.setAdapter(adapter);
				progress.setGone();
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				// On failure only the progress view is hidden. No adapter is set, so the list
				// stays empty and no message is shown.
				progress.setGone();
				super.onFailure(t, strMsg);
			}

		});

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
