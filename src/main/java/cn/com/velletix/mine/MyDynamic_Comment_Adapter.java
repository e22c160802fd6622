/*
 * Shows MyCarbag_Comment_Model entries as Mydynamic_mycomment_listitem rows, each with avatar,
 * name, time, text and the related post's title. getView creates a row only when no recycled view
 * is given and stores its child views in a ViewHolder tag. It then fills the holder for the
 * position in both cases. Tapping the avatar opens UserInfo_VC for the comment's author.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.tools.RoundImageView;
import cn.com.velletix.view.Mydynamic_mycomment_listitem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MyDynamic_Comment_Adapter extends BaseAdapter {
	private Mydynamic_mycomment_listitem mydynamic_mycomment_listitem;
	private List<MyCarbag_Comment_Model> list;
	private Context context;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;

	public MyDynamic_Comment_Adapter(Context context, List<MyCarbag_Comment_Model> list) {
		this.context = context;
		this.list = list;
		finalBitmap = FinalBitmap.create(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		myApplication = (MyApplication) ((Activity) context).getApplication();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are drawn.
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
		if (convertView == null) {
			holder = new ViewHolder();
			mydynamic_mycomment_listitem = new Mydynamic_mycomment_listitem(
					context,MyApplication.pro);
			convertView = mydynamic_mycomment_listitem;
			holder.mydynamic_mycomment_listitem_head = mydynamic_mycomment_listitem.mydynamic_mycomment_listitem_head;
			holder.mydynamic_mycomment_listitem_username = mydynamic_mycomment_listitem.mydynamic_mycomment_listitem_username;
			holder.mydynamic_mycomment_listitem_time = mydynamic_mycomment_listitem.mydynamic_mycomment_listitem_time;
			holder.mydynamic_mycomment_listitem_content = mydynamic_mycomment_listitem.mydynamic_mycomment_listitem_content;
			holder.mydynamic_mycomment_listitem_shai = mydynamic_mycomment_listitem.mydynamic_mycomment_listitem_shai;

			convertView.setTag(holder);
		}
		// Read from the tag in both cases; for a new row this is the holder just stored.
		holder = (ViewHolder) convertView.getTag();
		finalBitmap.display(holder.mydynamic_mycomment_listitem_head, list
				.get(position).getAvatar_middle());
		// A new listener is set on each bind, so a recycled row's avatar opens the author at its
		// current position, sent as the username, head and uid extras.
		holder.mydynamic_mycomment_listitem_head
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(context,
								UserInfo_VC.class);
						intent.putExtra("username", list.get(
								position).getUsername());
						intent.putExtra("head", list.get(
								position).getAvatar_middle());
						intent.putExtra("uid", list.get(
								position).getUid());
						context.startActivity(intent);
					}
				});
		holder.mydynamic_mycomment_listitem_username.setText(list
				.get(position).getUsername());

		String time = list.get(position).getDateline();
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd   HH:mm");
		// dateline is whole seconds as decimal text; multiplying by 1000 gives the milliseconds
		// Date needs, e.g. "3600" becomes 3600000 ms, one hour after the epoch; Long.parseLong
		// throws NumberFormatException on non-numeric text.
		long lcc = Long.parseLong(time);
		Date date = new Date(lcc * 1000);
		String da = sdf.format(date);
		holder.mydynamic_mycomment_listitem_time.setText(da);

		holder.mydynamic_mycomment_listitem_content.setText(list.get(
				position).getMessage());
		// A fixed prefix goes before the post title and "!" after it.
		holder.mydynamic_mycomment_listitem_shai.setText("评论你的晒台："
				+ list.get(position).getTitle() + "!");
		return convertView;
	}

	private class ViewHolder {
		private RoundImageView mydynamic_mycomment_listitem_head;
		private TextView mydynamic_mycomment_listitem_username;
		private TextView mydynamic_mycomment_listitem_time;
		private TextView mydynamic_mycomment_listitem_content;
		private TextView mydynamic_mycomment_listitem_shai;
	}
}
