/*
 * A fragment that shows two coupon lists and switches between them with two buttons: `type` 1 is
 * the free-coupon list and `type` 2 is the points-exchange list. `onCreateView` builds the
 * `Coupon` view once and checks the network. When the network is up, it wires the list and button
 * listeners and asks for the first page. Pull-to-refresh and button taps call `getData`, and
 * scrolling to the end calls `getListDataMore`. `Coupon_RM` replies reach `OnMessageResponse`,
 * which replaces or extends the list and adapter for the reply's tab. The shared `type` field
 * decides which list the load-more and failure handling act on, and item taps open
 * `Coupon_Xiangxi_VC` with the tapped model.
 */
package cn.com.velletix.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.tools.Dialog_View;
import cn.com.velletix.tools.IsOrNoNet;
import cn.com.velletix.tools.LoadMoreListView;
import cn.com.velletix.view.Coupon;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

//--------优惠券列
@SuppressLint("ValidFragment")
public class Coupon_VC extends Coupon_BC implements LoadMoreListView.IOnLoadMoreListener,
		PullToRefreshBase.OnRefreshListener<ListView> {
	/**
	 * Cached host context, filled lazily by `getContext` rather than in a constructor.
	 */
	private Context context;
	private Coupon coupon;
	private View view;// coupon
	private MyApplication myApplication;// 全局类
	private boolean isNet;// 判断网络状态
	private Button coupon_leftbtn;
	private Button coupon_rightbtn;
	private RelativeLayout coupon_received;
	private RelativeLayout coupon_points;
	private Coupon_Adapter adapter;
	private Coupon_Adapter adapter_exchange;
	private Dialog_View coupon_progressbar;

	/**
	 * Returns the cached context, taking it from `getActivity` on the first call; before the
	 * fragment is attached `getActivity` returns null, so nothing is cached until a later call.
	 */
	public Context getContext() {
		if (context == null) {
			context = getActivity();
		}
		return context;
	}

	public Coupon_VC() {

	}

	/**
	 * The passed Context is not stored, and `context` is only set from the host activity through
	 * `getContext`.
	 */
	public Coupon_VC(Context context) {
		this.getContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The `Coupon` view is built once per fragment instance and reused when the view is
		// recreated, but the network check and data request below run on every call.
		if (view == null) {
			myApplication = (MyApplication) getActivity().getApplication();
			coupon = new Coupon(getContext(), myApplication.pro);
			view = coupon;
		}
		// Without a network, `initContentView` and the listener setup are skipped, so the returned
		// view has no click, refresh or load-more handlers and no request is made.
		isNet = IsOrNoNet.isNetworkAvailable(getContext());
		if (isNet) {
			initContentView();
			setListViewListener();
			// 进行显示
			getData();
		} else {
			Toast.makeText(getContext(), "请检查网络状态！", Toast.LENGTH_SHORT).show();
		}
		return view;
	}

	/**
	 * Copies the subviews out of `Coupon` into fields; it must run before `setListViewListener`
	 * and `getData`, which use the list fields.
	 */
	protected void initContentView() {
		coupon_leftbtn = coupon.coupon_leftbtn;
		coupon_rightbtn = coupon.coupon_rightbtn;
		coupon_received = coupon.coupon_received;
		coupon_points = coupon.coupon_points;
		coupon_received_listview = coupon.coupon_received_listview;
		coupon_points_listview = coupon.coupon_points_listview;
		// The progress bar starts visible and is hidden only when a fresh page (more == DOWNlOAD)
		// arrives, or a response with type FAILED.
		coupon_progressbar = coupon.coupon_progressbar;
		// 设置进度条显示，默认优惠券信息获取
			coupon_progressbar.setVisible();
		// 设置上拉下拉监听事件
		coupon_leftbtn.setOnClickListener(this);
		coupon_rightbtn.setOnClickListener(this);
		// Both lists share this fragment as their load-more and refresh listener, so each callback
		// uses `type` to tell which tab raised it.
		coupon_received_listview.setOnLoadMoreListener(this);
		coupon_received_listview.setOnRefreshListener(this);
		coupon_points_listview.setOnLoadMoreListener(this);
		coupon_points_listview.setOnRefreshListener(this);
	}

	/**
	 * Shows the load-more state on the active list, then requests the next page, whose reply comes
	 * back with `more == DOWNlOADMORE`.
	 */
	@Override
	public void OnLoadMore() {
		// 上拉获取数据总量
		if (type == 1) {
			coupon_received_listview.onLoadMoreStart();
		} else if (type == 2) {
			coupon_points_listview.onLoadMoreStart();
		}
		getListDataMore();
	}

	/**
	 * Only the points list is put into the refreshing state here; both tabs then reload their
	 * first page through `getData`.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (type == 2) {
			coupon_points_listview.setRefreshing();
		}
		// 下拉刷新，默认显示数据
		getData();
	}

	/**
	 * more == DOWNlOAD is a first page: it replaces the model list and builds a new adapter. more
	 * == DOWNlOADMORE appends to the existing list. An empty or null appended page calls
	 * onLoadMoreComplete(true) and returns, skipping the false call below. A failed first page
	 * carries no list; it keeps the shown list and only ends the refresh.
	 */
	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage response) {
		Coupon_RM coupon_RM = (Coupon_RM) response;
		// A first page is accepted only with a non-null model. A FREE first page with a null model
		// drops to the last branch, and because its type is not FAILED, nothing changes there.
		if (coupon_RM.type == Coupon_RM.FREE && (coupon_RM.more != Coupon_RM.DOWNlOAD || coupon_RM.model != null)) {
			if (coupon_RM.more == Coupon_RM.DOWNlOAD) {
				// The adapter wraps `model_free` itself, so later appends into it show after
				// `notifyDataSetChanged`. The cast throws `ClassCastException` if the list is not
				// an `ArrayList` at runtime.
				model_free = coupon_RM.model;
				adapter = new Coupon_Adapter(getContext(), coupon_RM.type,
						(ArrayList<Coupon_Model>) model_free);
				coupon_received_listview.setAdapter(adapter);
				coupon_received_listview.onRefreshComplete();
				coupon_progressbar.setGone();
			} else if (coupon_RM.more == Coupon_RM.DOWNlOADMORE) {
				model_free_more = coupon_RM.model;
				if (model_free_more != null && model_free_more.size() > 0) {
					// Appends each new item to the list the adapter holds; for example, 10 shown
					// rows plus a page of 10 gives 20 rows after the notify.
					for (int i = 0; i < model_free_more.size(); i++) {
						model_free.add(model_free_more.get(i));
					}
					adapter.notifyDataSetChanged();
				} else {
					// The `true` flag is passed only when an appended page came back null or
					// empty.
					coupon_received_listview.onLoadMoreComplete(true);
					return;
				}
				coupon_received_listview.onLoadMoreComplete(false);
			}

		} else if (coupon_RM.type == Coupon_RM.EXCHANGE && (coupon_RM.more != Coupon_RM.DOWNlOAD || coupon_RM.model != null)) {
			if (coupon_RM.more == Coupon_RM.DOWNlOAD) {
				model_exchange = coupon_RM.model;
				adapter_exchange = new Coupon_Adapter(getContext(), coupon_RM.type,
						(ArrayList<Coupon_Model>) model_exchange);
				coupon_points_listview.setAdapter(adapter_exchange);
				coupon_points_listview.onRefreshComplete();
				coupon_progressbar.setGone();
			} else if (coupon_RM.more == Coupon_RM.DOWNlOADMORE) {
				// Same flow as the free branch, but for the points list and its own adapter.
				model_exchange_more = coupon_RM.model;
				if (model_exchange_more != null && model_exchange_more.size() > 0) {
					for (int i = 0; i < model_exchange_more.size(); i++) {
						model_exchange.add(model_exchange_more.get(i));
					}
					adapter_exchange.notifyDataSetChanged();
				} else {
					coupon_points_listview.onLoadMoreComplete(true);
					return;
				}
				coupon_points_listview.onLoadMoreComplete(false);
			}

		} else {
			// Ends the refresh on the list that `type` selects: type 1 picks the received list,
			// and any other value picks the points list.
			if (coupon_RM.type == Coupon_RM.FAILED) {
				coupon_progressbar.setGone();
				(type == 1 ? coupon_received_listview : coupon_points_listview).onRefreshComplete();
			}
		}
	}

	// 设置item的监听事件
	protected void setListViewListener() {
		// 免费能领
		coupon_received_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is lowered by one before indexing, so row 1 opens the first model;
				// the model is passed as an extra, so it must be Serializable or Parcelable for
				// `putExtra` to accept it.
				Intent intent = new Intent(getContext(),
						Coupon_Xiangxi_VC.class);
				// Passes the active tab so the detail screen knows whether the coupon is free or
				// bought with points.
				intent.putExtra("type", type);
				intent.putExtra("coupon_model_free",
						model_free.get(position - 1));
				startActivity(intent);

			}
		});
		// 积分兑换
		coupon_points_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(getContext(),
								Coupon_Xiangxi_VC.class);
						intent.putExtra("type", type);
						intent.putExtra("coupon_model_exchange",
								model_exchange.get(position - 1));
						startActivity(intent);

					}
				});
	}

	/**
	 * A tap sets `type`, swaps the visible container and button styles, and reloads, even when the
	 * tapped tab is already showing.
	 */
	@Override
	public void onClick(View v) {
		if (v == coupon_leftbtn) {
			type = 1;
			coupon_received.setVisibility(View.VISIBLE);
			coupon_points.setVisibility(View.GONE);
			coupon_leftbtn.setTextColor(Color.WHITE);
			coupon_leftbtn
					.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			coupon_rightbtn.setTextColor(Color.RED);
			coupon_rightbtn
					.setBackgroundResource(R.drawable.null_back);
			getData();
		} else if (v == coupon_rightbtn) {
			type = 2;
			coupon_received.setVisibility(View.GONE);
			coupon_points.setVisibility(View.VISIBLE);
			
			coupon_rightbtn.setTextColor(Color.WHITE);
			coupon_rightbtn
					.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			coupon_leftbtn.setTextColor(Color.RED);
			coupon_leftbtn
					.setBackgroundResource(R.drawable.null_back);
			// The progress bar is shown again only when the points tab has never loaded a first
			// page; the free tab does not re-show it on switching.
			if (model_exchange == null) {
				coupon_progressbar.setVisible();
			}
			getData();
		}
	}

}
