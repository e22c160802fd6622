// Stands in for the pull-to-refresh library (com.handmark.pulltorefresh): a small working
// replacement written from the app's calls. A vertical layout holds the refreshable view; pulling
// it down while it is at its top grows a small header view (placed by the subclass), and letting
// go past the header's height starts a refresh and calls the OnRefreshListener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	protected final T mRefreshableView;
	// Zero high until pulled; the subclass puts it where it shows above the content.
	protected final TextView mHeaderView;
	private final int mHeaderHeight;
	private final int mTouchSlop;
	private OnRefreshListener<T> mOnRefreshListener;
	private boolean mRefreshing;
	private boolean mPulling;
	private float mDownY;

	public PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mHeaderHeight = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeaderView = new TextView(context);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderView.setHeight(0);
		mRefreshableView = refreshableView;
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	// True when the refreshable view shows its very top, so a downward pull means refresh.
	protected abstract boolean isReadyForPull();

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	protected boolean isRefreshing() {
		return mRefreshing;
	}

	// Shows the refreshing state; the listener is not called (the caller loads by itself).
	public void setRefreshing() {
		mRefreshing = true;
		mPulling = false;
		showHeader(mHeaderHeight, "正在刷新...");
	}

	public void onRefreshComplete() {
		mRefreshing = false;
		showHeader(0, "");
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mRefreshing && ev.getY() - mDownY > mTouchSlop && isReadyForPull()) {
				mPulling = true;
			}
			break;
		default:
			break;
		}
		return mPulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!mPulling && !mRefreshing && ev.getY() - mDownY > mTouchSlop && isReadyForPull()) {
				mPulling = true;
			}
			if (mPulling) {
				int distance = pullDistance(ev);
				showHeader(distance, distance >= mHeaderHeight ? "松开刷新" : "下拉刷新");
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPulling) {
				mPulling = false;
				if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullDistance(ev) >= mHeaderHeight) {
					setRefreshing();
					if (mOnRefreshListener != null) {
						mOnRefreshListener.onRefresh(this);
					}
				} else {
					showHeader(0, "");
				}
			}
			return true;
		default:
			return true;
		}
	}

	// Half of the finger's travel, so the header follows the pull with some resistance.
	private int pullDistance(MotionEvent ev) {
		return (int) Math.max(0, (ev.getY() - mDownY) / 2);
	}

	private void showHeader(int height, String text) {
		mHeaderView.setText(text);
		mHeaderView.setHeight(height);
	}
}
