// Stands in for the pull-to-refresh library's LoadMoreListView: the same list as
// cn.com.velletix.tools.LoadMoreListView, under the name some screens import.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

public class LoadMoreListView extends cn.com.velletix.tools.LoadMoreListView {

	public LoadMoreListView(Context context) {
		super(context, null);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
