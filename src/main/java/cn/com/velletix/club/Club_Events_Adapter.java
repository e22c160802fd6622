/*
 * Adapter that shows club items as rows with a single title, using Club_xiangxi_event_item views.
 * Club_Detail_VC builds it from the events list of a successful EVENT reply. Each row's background
 * is chosen by its position, so the rows render as one grouped block with a top, a center and a
 * bottom piece.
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

public class Club_Events_Adapter extends BaseAdapter {
	private Club_xiangxi_event_item club_xiangxi_event_item;
	private MyApplication myApplication;
	private Context context;
	private List<Club_Events_Medol> list;

	/**
	 * The row count is captured once, when the adapter is built. getView uses it to choose
	 * backgrounds, while getCount reads the list each time.
	 */
	private int size;

	public Club_Events_Adapter(Context context, List<Club_Events_Medol> list) {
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
		// New rows are built in code with MyApplication.pro instead of being inflated. The holder
		// in the tag keeps the title and background views, so a recycled row needs no lookup.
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
		// Example: with 4 items, position 0 gets item_back_top, position 3 gets item_back_bottom,
		// and positions 1 and 2 get item_back_center. With 2 items the rows are top, then bottom.
		// With 0 or 1 item no background is set here.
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
		// The list is non-null whenever getCount is above zero, so the rows the ListView asks for
		// always index into it.
		viewHolder.club_xiangxi_events_tv.setText(list.get(position).getTitle());
		return convertView;

	}

	private class ViewHolder {
		TextView club_xiangxi_events_tv;
		RelativeLayout club_xiangxi_events_back;
	}
}
