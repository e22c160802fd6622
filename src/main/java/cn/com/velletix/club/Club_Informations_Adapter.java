/*
 * Adapter for the club news list, shown with the same Club_xiangxi_event_item rows as the events
 * list. Club_Detail_VC builds it from a successful INFORMATION reply, and each row shows one
 * item's title. Backgrounds are chosen by row position, so the rows render as one grouped block.
 */
package cn.com.velletix.club;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Club_xiangxi_event_item;

import java.util.List;

public class Club_Informations_Adapter extends BaseAdapter {
	private Club_xiangxi_event_item club_xiangxi_event_item;
	private MyApplication myApplication;
	private Context context;
	private List<Club_Events_Medol> list;

	/**
	 * Captured in the constructor. getView chooses backgrounds from this value, not from the live
	 * list size.
	 */
	private int size;

	public Club_Informations_Adapter(Context context,
			List<Club_Events_Medol> list) {
		super();
		this.context = context;
		this.list = list;
		// The context must be an Activity, or this cast throws ClassCastException.
		myApplication = (MyApplication) ((Activity) context).getApplication();

		if (list != null) {
			size = list.size();
		} else {
			size = 0;
		}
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Rows are created in code and reused through the holder stored in the view's tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			club_xiangxi_event_item = new Club_xiangxi_event_item(context,
					MyApplication.pro);
			convertView = club_xiangxi_event_item;
			viewHolder.club_xiangxi_events_tv = club_xiangxi_event_item.club_xiangxi_events_tv;
			viewHolder.club_xiangxi_events_back = club_xiangxi_event_item.club_xiangxi_events_back;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Example: with 3 items, positions 0, 1 and 2 get the top, center and bottom backgrounds.
		// With 2 items they get top and bottom. A single row keeps whatever background it already
		// had.
		if (size == 2) {
			if (position == 0) {
				viewHolder.club_xiangxi_events_back
						.setBackgroundResource(R.drawable.item_back_top);
			} else {
				viewHolder.club_xiangxi_events_back
						.setBackgroundResource(R.drawable.item_back_bottom);
			}
		} else if (size >= 3) {
			if (position == 0) {
				viewHolder.club_xiangxi_events_back
						.setBackgroundResource(R.drawable.item_back_top);
			} else if (position == size - 1) {
				viewHolder.club_xiangxi_events_back
						.setBackgroundResource(R.drawable.item_back_bottom);
			} else {
				viewHolder.club_xiangxi_events_back
						.setBackgroundResource(R.drawable.item_back_center);
			}
		}
		viewHolder.club_xiangxi_events_tv.setText(list.get(position).getTitle());
		return convertView;

	}

	private class ViewHolder {
		TextView club_xiangxi_events_tv;
		RelativeLayout club_xiangxi_events_back;
	}
}
