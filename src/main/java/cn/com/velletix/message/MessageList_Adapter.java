/*
 * Shows one row per conversation partner, with avatar, name and last message, taken from a list of
 * MessageList_Model. Rows reuse recycled views through a ViewHolder kept in each view's tag, and
 * the adapter reads the list it was given, so callers see changes after notifyDataSetChanged.
 */
package cn.com.velletix.message;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Message_list_adapter;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MessageList_Adapter extends BaseAdapter {
	private List<MessageList_Model> list;
	private Context context;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;
	/**
	 * Overwritten every time a new row view is built, so it refers only to the most recently
	 * created row.
	 */
	private Message_list_adapter message_list_adapter;

	/**
	 * The context must be an Activity, because it is cast to one to reach the application object.
	 */
	public MessageList_Adapter(Context context, List<MessageList_Model> list) {
		super();
		this.context = context;
		this.list = list;
		finalBitmap = FinalBitmap.create(context);
		myApplication = (MyApplication) ((Activity) context).getApplication();
	};

	@Override
	public int getCount() {
		// A null list shows as zero rows instead of throwing.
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
		// A new row view is built only when no recycled one is offered; its child views are cached
		// in a ViewHolder stored as the tag, so recycled rows skip the lookup.
		if (convertView == null) {
			holder = new ViewHolder();
			message_list_adapter = new Message_list_adapter(
					context, MyApplication.pro);
			convertView = message_list_adapter;
			holder.message_list_adp_head = message_list_adapter.message_list_adp_head;
			holder.message_list_adp_name = message_list_adapter.message_list_adp_name;
			holder.message_list_adp_content = message_list_adapter.message_list_adp_content;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Bound again for every call, since a recycled view still shows the previous row's avatar,
		// name and text.
		finalBitmap.display(holder.message_list_adp_head, list.get(position)
				.getMsgto_avatar_middle());
		holder.message_list_adp_name.setText(list.get(position).getMsgto());
		holder.message_list_adp_content
				.setText(list.get(position).getMessage());
		return convertView;
	}

	/**
	 * Caches the three child views of one row so getView can rebind them without looking them up
	 * again.
	 */
	private class ViewHolder {
		private ImageView message_list_adp_head;
		private TextView message_list_adp_name;
		private TextView message_list_adp_content;
	}
}
