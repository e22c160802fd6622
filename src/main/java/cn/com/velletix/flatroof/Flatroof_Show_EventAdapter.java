/*
 * Feeds a list of Flatroof_Show_EventModel to a list widget. Rows are Flatroof_show_listitem views
 * built with the width scale MyApplication.pro, and each row's text view is set to its item's
 * title.
 */
package cn.com.velletix.flatroof;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Flatroof_show_listitem;

import java.util.List;

/**
 * Rows of the joined-event picker: each shows the event's title.
 */
public class Flatroof_Show_EventAdapter extends BaseAdapter {
	private Context context;
	private List<Flatroof_Show_EventModel> list;

	public Flatroof_Show_EventAdapter(Context context,
			List<Flatroof_Show_EventModel> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are cast back to Flatroof_show_listitem, so every convertView here must
		// come from this adapter.
		if (convertView == null) {
			// pro is read only when a row is first built, so a reused row keeps the scale it was
			// created with.
			convertView = new Flatroof_show_listitem(context, MyApplication.pro);
		}
		((Flatroof_show_listitem) convertView).flatroof_show_spinneritem_tv.setText(list.get(position).getTitle());
		return convertView;
	}
}
