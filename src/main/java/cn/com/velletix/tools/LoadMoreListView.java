/*
 * Wraps a ListView inside the pull-to-refresh base. The constructor adds the base's header view
 * and a footer inflated from loadmore, and registers itself as the scroll listener. isLoading and
 * isNoMore are the only state: onScroll, the public load callbacks and onRefreshComplete change
 * them, and showFooter turns them into the footer's text and spinner.
 */
package cn.com.velletix.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新, 上拉加载更多的列表. 列表第一行是下拉刷新的头部 (点击位置要减 1), 最后一行是 loadmore 布局的加载更多.
 * 滚到最后一行时 (有数据, 不在加载中, 没有加载完) 调用一次 OnLoadMore; onLoadMoreComplete(true) 后不再加载,
 * onRefreshComplete() 后又可以加载. onLoadMoreStart() 和 setRefreshing() 只改显示, 不调用监听.
 */
public class LoadMoreListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

	public interface IOnLoadMoreListener {
		void OnLoadMore();
	}

	private IOnLoadMoreListener onLoadMoreListener;
	private TextView load_more_tv;
	private View loading_layout;
	private boolean isLoading;
	private boolean isNoMore;

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs, new ListView(context));
		mRefreshableView.addHeaderView(mHeaderView, null, false);
		View footer = LayoutInflater.from(context).inflate(R.layout.loadmore, mRefreshableView, false);
		load_more_tv = (TextView) footer.findViewById(R.id.load_more_tv);
		loading_layout = footer.findViewById(R.id.loading_layout);
		mRefreshableView.addFooterView(footer, null, false);
		mRefreshableView.setOnScrollListener(this);
		showFooter();
	}

	public ListView getListView() {
		return mRefreshableView;
	}

	public void setAdapter(ListAdapter adapter) {
		mRefreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mRefreshableView.setOnItemClickListener(listener);
	}

	/**
	 * 长按列表中的一行时调用, 参数是这一行的 View
	 */
	@Override
	public void setOnLongClickListener(final OnLongClickListener listener) {
		// The long-click listener is attached to the rows of the inner list, not to this view, and
		// its return value decides whether the long press is consumed.
		mRefreshableView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return listener.onLongClick(view);
			}
		});
	}

	public void setOnLoadMoreListener(IOnLoadMoreListener listener) {
		onLoadMoreListener = listener;
	}

	// 显示正在加载
	public void onLoadMoreStart() {
		isLoading = true;
		showFooter();
	}

	// noMore 为 true 时显示已全部加载, 不再加载更多
	public void onLoadMoreComplete(boolean noMore) {
		isLoading = false;
		isNoMore = noMore;
		showFooter();
	}

	@Override
	public void onRefreshComplete() {
		super.onRefreshComplete();
		isLoading = false;
		// A refresh starts over, so a list that had reached its end can load more again.
		isNoMore = false;
		showFooter();
	}

	@Override
	protected boolean isReadyForPull() {
		ListAdapter adapter = mRefreshableView.getAdapter();
		// With no rows there is nothing to scroll, so a pull is always allowed.
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		// The empty header may be laid out away when a divider of height -1 (a ColorDrawable) pulls
		// the first row up over it: the first row at its top counts as the top too.
		View first = mRefreshableView.getChildAt(0);
		// The first adapter row sits at position getHeaderViewsCount(), so any position up to it
		// counts as the top. With paddingTop 0 and divider -1, a first row at top -1 still passes.
		return mRefreshableView.getFirstVisiblePosition() <= mRefreshableView.getHeaderViewsCount()
				&& (first == null || first.getTop() >= mRefreshableView.getPaddingTop() + Math.min(0, mRefreshableView.getDividerHeight()));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount > fixedRows means there is at least one real row, and the last test means
		// the footer is showing. For example, 1 header + 10 rows + 1 footer = 12, and first 5 with
		// 7 visible reaches 12.
		int fixedRows = mRefreshableView.getHeaderViewsCount() + mRefreshableView.getFooterViewsCount();
		if (onLoadMoreListener != null && !isLoading && !isNoMore && !isRefreshing()
				&& totalItemCount > fixedRows && firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Set at once so further scroll events before the posted run can't queue a second
			// load.
			isLoading = true;
			// 不在布局过程中改变加载更多行
			post(new Runnable() {
				@Override
				public void run() {
					// Checked again because onLoadMoreComplete or onRefreshComplete may have
					// cleared it before this runs; in that case the load is dropped.
					if (isLoading) {
						showFooter();
						onLoadMoreListener.OnLoadMore();
					}
				}
			});
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private void showFooter() {
		loading_layout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
		if (isLoading) {
			load_more_tv.setText("正在加载...");
		} else if (isNoMore) {
			load_more_tv.setText("已全部加载");
		} else {
			load_more_tv.setText("加载更多");
		}
	}
}
