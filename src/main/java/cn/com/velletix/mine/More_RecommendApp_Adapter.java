/*
 * Adapts a list of RecommendApp_Model entries to Recommendapp_item rows, each showing an icon, a
 * name and an intro. A null list counts as empty. Rows are recycled through a ViewHolder stored as
 * the view's tag, so the child views are looked up only once per created row. Icons are loaded
 * through FinalBitmap, which fetches the image from the model's pic value.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Recommendapp_item;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class More_RecommendApp_Adapter extends BaseAdapter {
	private MyApplication myApplication;
	private Context context;
	private List<RecommendApp_Model> list;
	private FinalBitmap finalBitmap;
	/**
	 * Holds only the most recently created row view. Each row keeps its own children through its
	 * ViewHolder tag.
	 */
	private Recommendapp_item recommendapp_item;

	public More_RecommendApp_Adapter(Context context,
			List<RecommendApp_Model> data) {
		this.context = context;
		this.list = data;
		finalBitmap = FinalBitmap.create(context);
		// The cast requires the context to be an Activity; More_RecommendApp passes itself.
		myApplication = (MyApplication) ((Activity) context).getApplication();

	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is built only when there is no view to recycle. Otherwise the holder saved in
		// the tag is reused, and only the data below is rebound.
		if (convertView == null) {
			holder = new ViewHolder();
			recommendapp_item = new Recommendapp_item(context,
					MyApplication.pro);
			convertView = recommendapp_item;
			holder.iconiv = recommendapp_item.recommendapp_item_icon;
			holder.nametv = recommendapp_item.recommendapp_item_name;
			holder.descriptiontv = recommendapp_item.recommendapp_item_intro;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		finalBitmap.display(holder.iconiv, list.get(position).getPic());
		holder.nametv.setText(list.get(position).getAppname());
		holder.descriptiontv.setText(list.get(position).getIntro());
		return convertView;
	}

	// list组件
	private class ViewHolder {
		ImageView iconiv = null;
		TextView nametv = null;
		TextView descriptiontv = null;
	}
}
