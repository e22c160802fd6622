/*
 * Shows the messages of one conversation as chat bubbles, putting each row on the right or left
 * according to its box value. Each row view holds both layouts, and getView shows one and hides
 * the other, filling the avatar, a formatted time and the text. Rows reuse recycled views through
 * a ViewHolder in the tag, and the list is the one the activity passed in, so additions appear
 * after notifyDataSetChanged.
 */
package cn.com.velletix.message;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Message_adapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class Message_Adapter extends BaseAdapter {
	private List<Message_Model> list;
	private Context context;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;
	private SimpleDateFormat dateFormat;
	/**
	 * Replaced each time a new row view is built, so it refers only to the latest one.
	 */
	private Message_adapter message_adapter;

	/**
	 * The context must be an Activity, because it is cast to one to reach the application object.
	 */
	public Message_Adapter(Context context, List<Message_Model> list) {
		super();
		this.context = context;
		this.list = list;
		finalBitmap = FinalBitmap.create(context);
		// The two spaces are part of the pattern; a time of March 5 at 14:07 prints as "03-05
		// 14:07", in the device's default time zone.
		dateFormat = new SimpleDateFormat("MM-dd  HH:mm");
		myApplication = (MyApplication) ((Activity) context).getApplication();
	};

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
		ViewHolder holder;
		// A new row view is built only when none is recycled, and its eight child views are cached
		// in the holder kept as the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			message_adapter = new Message_adapter(context, MyApplication.pro);
			convertView = message_adapter;
			holder.message_adapter_r = message_adapter.message_adapter_r;
			holder.message_adapter_r_head = message_adapter.message_adapter_r_head;
			holder.message_adapter_r_date = message_adapter.message_adapter_r_date;
			holder.message_adapter_r_content = message_adapter.message_adapter_r_content;
			holder.message_adapter_l = message_adapter.message_adapter_l;
			holder.message_adapter_l_head = message_adapter.message_adapter_l_head;
			holder.message_adapter_l_date = message_adapter.message_adapter_l_date;
			holder.message_adapter_l_content = message_adapter.message_adapter_l_content;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Box "0" shows the right bubble and hides the left; "1" does the reverse. Any other value
		// runs neither branch, so a recycled view keeps whatever it last showed.
		if (list.get(position).getBox().equals("0")) {
			holder.message_adapter_r.setVisibility(View.VISIBLE);
			holder.message_adapter_l.setVisibility(View.GONE);
			finalBitmap.display(holder.message_adapter_r_head, list
					.get(position).getMsgto_avatar_middle());
			// Dateline must be decimal epoch milliseconds, as Message_Activity stores; a
			// non-numeric value makes Long.parseLong throw NumberFormatException.
			holder.message_adapter_r_date.setText(dateFormat
					.format(new Date(Long.parseLong(list.get(position)
							.getDateline()))));
			holder.message_adapter_r_content.setText(list.get(position)
					.getMessage());
		} else if (list.get(position).getBox().equals("1")) {
			holder.message_adapter_l.setVisibility(View.VISIBLE);
			holder.message_adapter_r.setVisibility(View.GONE);
			// Both sides show the msgto_avatar_middle value of the row, whichever side is visible.
			finalBitmap.display(holder.message_adapter_l_head, list
					.get(position).getMsgto_avatar_middle());
			holder.message_adapter_l_date.setText(dateFormat
					.format(new Date(Long.parseLong(list.get(position)
							.getDateline()))));
			holder.message_adapter_l_content.setText(list.get(position)
					.getMessage());
		}
		return convertView;
	}

	/**
	 * Holds both bubble layouts and their children, because each row decides per bind which side
	 * to show.
	 */
	private class ViewHolder {
		private LinearLayout message_adapter_r;
		private ImageView message_adapter_r_head;
		private TextView message_adapter_r_date;
		private TextView message_adapter_r_content;
		private LinearLayout message_adapter_l;
		private ImageView message_adapter_l_head;
		private TextView message_adapter_l_date;
		private TextView message_adapter_l_content;
	}
}
