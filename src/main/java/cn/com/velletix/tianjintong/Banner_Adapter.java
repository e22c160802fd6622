/*
 * Pages over a fixed list of ready-made views. Each page is added to the pager when instantiated
 * and removed when destroyed. The view itself serves as the page key, which is why
 * isViewFromObject compares by identity.
 */
package cn.com.velletix.tianjintong;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 功能：滚动活动的页面适配器，每页是列表中的一个视图
 */
public class Banner_Adapter extends PagerAdapter {

	private List<View> list;

	public Banner_Adapter(List<View> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(list.get(position));
		return list.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
