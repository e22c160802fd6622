/*
 * Binds a list of friend records to rows of a list view; each row is built in code as a
 * Myfriends_listitem with an avatar, a name and a message icon. Rows are reused: when a row is
 * first built, a holder with its three child views is stored as the row's tag and read back on
 * later binds. Tapping a row's message icon opens Message_Activity for that friend, with its id,
 * name and avatar address as extras.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.classify.Friends_Medol;
import cn.com.velletix.message.Message_Activity;
import cn.com.velletix.tools.RoundImageView;
import cn.com.velletix.view.Myfriends_listitem;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MyFriends_Adapter extends BaseAdapter {

	private List<Friends_Medol> list;
	private Context context;
	private FinalBitmap finalBitmap;
	private Myfriends_listitem myfriends_listitem;
	private MyApplication myApplication;

	public MyFriends_Adapter(Context context, List<Friends_Medol> list) {
		super();
		this.context = context;
		this.list = list;
		finalBitmap = FinalBitmap.create(context);
		// The context must be an Activity, because its application object is read through that
		// cast.
		myApplication = (MyApplication) ((Activity) context).getApplication();
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list rather than failing.
		return (list == null) ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return (list == null) ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			// Only reached when no recycled row is offered; the new row is also kept in a field,
			// which each newly built row overwrites.
			myfriends_listitem = new Myfriends_listitem(context,
					MyApplication.pro);
			v = myfriends_listitem;

			holder.myfriends_head_iv = myfriends_listitem.myfriends_head_iv;
			holder.myfriends_name_tv = myfriends_listitem.myfriends_name_tv;
			holder.myfriends_message_iv = myfriends_listitem.myfriends_message_iv;
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// Loads the avatar asynchronously into the round image view, replacing whatever image a
		// recycled row still showed.
		finalBitmap.display(holder.myfriends_head_iv, list.get(position)
				.getFriend_avatar_middle());
		holder.myfriends_name_tv.setText(list.get(position).getUsername());
		// The listener is reset on every bind, so a recycled row always opens the chat for the
		// friend now at this position, not the one it first showed.
		holder.myfriends_message_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(context, Message_Activity.class);
				intent.putExtra("otherid",list.get(position).getFriendid());
				intent.putExtra("othername",list.get(position).getUsername());
				intent.putExtra("otherhead",list.get(position).getFriend_avatar_middle());
				context.startActivity(intent);
			}
		});
		return v;
	}

	private class ViewHolder {
		RoundImageView myfriends_head_iv = null;
		TextView myfriends_name_tv = null;
		ImageView myfriends_message_iv = null;
	}
}
