/*
 * A list fragment that shows threads in a pull-to-refresh list with load-more paging, built on a
 * Flatroof view. onCreateView builds that view once, wires the click, refresh and load-more
 * listeners, and starts the first download through the inherited downLoadFlatroof, but only when a
 * network is available. Responses arrive in OnMessageResponse. A NOMORE result replaces the model
 * list and the adapter; a MORE result appends to that same list. The item click handler reads the
 * model list, and the mine icon opens either the user's own screen or the login screen.
 */
package cn.com.velletix.flatroof;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.IsOrNoNet;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Flatroof;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class Flatroof_VC extends Flatroof_BC implements LoadMoreListView.IOnLoadMoreListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	private View view;
	private ImageView flatroof_mine;
	private LoadMoreListView flatroof_listview;
	private Flatroof flatroof;
	private Dialog_View flatroof_progressbar;
	private Flatroof_Adapter adapter;
	private boolean isLanding;
	private User_Model user_Model;
	private Context context;
	private MyApplication myApplication;
	private boolean isNet;

	/**
	 * Falls back to the host activity when no context came through the constructor, and caches it
	 * in the field.
	 */
	public Context getContext() {
		if (context == null) {
			context = getActivity();
		}
		return context;
	}

	public Flatroof_VC() {
	}

	/**
	 * This non-default constructor is why the ValidFragment lint check is suppressed. When the
	 * system recreates the fragment it uses the no-argument constructor, and getContext then falls
	 * back to getActivity.
	 */
	public Flatroof_VC(Context context) {
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The Flatroof view is built only once and reused on later calls. Listener wiring and the
		// first download still run on every call.
		if (view == null) {
			myApplication = (MyApplication) getActivity().getApplication();
			flatroof = new Flatroof(getContext(), MyApplication.pro);
			view = flatroof;
		}
		initContentView();
		setListViewListener();
		// The network check gates only this first load. Refresh and load-more request data without
		// checking.
		isNet=IsOrNoNet.isNetworkAvailable(getContext());
		if(isNet){
		downLoadFlatroof();
		}else {
			Toast.makeText(getContext(), "请检查网络状态！", Toast.LENGTH_SHORT).show();
		}
		return view;
	}

	private void initContentView() {
		flatroof_mine = flatroof.flatroof_mine;
		flatroof_listview = flatroof.flatroof_listview;
		flatroof_progressbar = flatroof.flatroof_progressbar;
		// The progress bar stays visible until a NOMORE success or any failure hides it.
		flatroof_progressbar.setVisible();
		flatroof_mine.setOnClickListener(this);
		flatroof_listview.setOnLoadMoreListener(this);
		flatroof_listview.setOnRefreshListener(this);
	}

	@Override
	public void OnLoadMore() {
		flatroof_listview.onLoadMoreStart();
		dowmLoadMoreFlatroof();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		flatroof_listview.setRefreshing();
		downLoadFlatroof();
	}

	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {
		Flatroof_RM flatroof_RM = (Flatroof_RM) message;
		// Type SUCCESS is a successful response and type FAILED is a failure. Any other type is
		// ignored.
		if (flatroof_RM.type == Flatroof_RM.SUCCESS) {
			// MORE needs an earlier NOMORE to have set model and adapter, because it appends to
			// that list and notifies that adapter.
			switch (flatroof_RM.more) {
			case Flatroof_RM.NOMORE:
				model = flatroof_RM.model;
				adapter = new Flatroof_Adapter(getContext(),
						(ArrayList) model);
				flatroof_listview.setAdapter(adapter);
				flatroof_listview.onRefreshComplete();
				flatroof_progressbar.setGone();
				break;
			case Flatroof_RM.MORE:
				more = flatroof_RM.model;
				// A page of 10 items grows model by 10 and passes false. A null or empty page adds
				// nothing and passes true.
				if (more != null && more.size() > 0) {
					for (int i = 0; i < more.size(); i++) {
						model.add(more.get(i));
					}
					adapter.notifyDataSetChanged();
					flatroof_listview.onLoadMoreComplete(false);
				} else {
					flatroof_listview.onLoadMoreComplete(true);
				}
				break;
			default:
				break;
			}
		} else if (flatroof_RM.type == Flatroof_RM.FAILED) {
			Toast.makeText(getContext(), "加载数据失败！", Toast.LENGTH_SHORT).show();
			flatroof_progressbar.setGone();
			flatroof_listview.onRefreshComplete();
			// A failure always ends the refresh state, but it ends the load-more state only for a
			// MORE request.
			if (flatroof_RM.more == Flatroof_RM.MORE) {
				flatroof_listview.onLoadMoreComplete(false);
			}
		}

	}

	private void setListViewListener() {
		flatroof_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getContext(),
						Flatroof_Xiangxi_VC.class);
				// Row positions are one ahead of model indexes, so tapping position 1 opens
				// model.get(0) with its tid.
				intent.putExtra("tid", model.get(position - 1).getTid());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the mine icon is handled. Login state decides whether the user's own screen or the
		// login screen opens.
		if (v == flatroof_mine) {
			isLanding = IsLanding.Landing(getContext());
			if (isLanding) {
				Intent intent = new Intent(getContext(), Flatroof_Show_VC.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(getContext(), Landing_Activity.class);
				startActivity(intent);
			}
		}
	}
}
