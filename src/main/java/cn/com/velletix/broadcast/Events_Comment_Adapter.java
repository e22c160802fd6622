/*
 * Binds parsed comments to rows of the comment list, each row showing the author's avatar, name,
 * message and formatted post time. Rows are built in code as Bro_actlistxiangxi_comment_item views
 * and reused through a ViewHolder stored as the view tag. Tapping an avatar opens UserInfo_VC for
 * that comment's author. The list passed in is held by reference, so the owning screen can append
 * to it and call notifyDataSetChanged.
 */
package cn.com.velletix.broadcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.view.Bro_actlistxiangxi_comment_item;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class Events_Comment_Adapter extends BaseAdapter {

	private Context context;
	private List<Events_Comment_Model> list;
	private FinalBitmap finalBitmap;
	private SimpleDateFormat dateFormat_TimeAndDate;
	
	private MyApplication myApplication;
	private Bro_actlistxiangxi_comment_item bro_actlistxiangxi_comment_item;
	public Events_Comment_Adapter(Context context, List<Events_Comment_Model> list) {
		this.context = context;
		this.list = list;
		finalBitmap = FinalBitmap.create(context);
		dateFormat_TimeAndDate = new SimpleDateFormat("MM-dd HH:mm");
		// The context must be an Activity, or this cast throws ClassCastException.
		myApplication = (MyApplication) ((Activity) context).getApplication();
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so getView is not asked for rows in that case.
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
   private class ViewHolder {
	   ImageView actlistxiangxi_comment_item_userhead = null ;
       TextView actlistxiangxi_comment_item_username = null ;
       TextView actlistxiangxi_comment_item_comment = null ;
       TextView actlistxiangxi_comment_item_time = null ;
   }
   
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder  ;
		if (convertView==null){
			holder = new ViewHolder() ;
			bro_actlistxiangxi_comment_item = new Bro_actlistxiangxi_comment_item(context, MyApplication.pro);
			convertView = bro_actlistxiangxi_comment_item;
			holder.actlistxiangxi_comment_item_userhead = bro_actlistxiangxi_comment_item.actlistxiangxi_comment_item_userhead ;
			holder.actlistxiangxi_comment_item_username = bro_actlistxiangxi_comment_item.actlistxiangxi_comment_item_username ;
			holder.actlistxiangxi_comment_item_comment = bro_actlistxiangxi_comment_item.actlistxiangxi_comment_item_comment ;
			holder.actlistxiangxi_comment_item_time = bro_actlistxiangxi_comment_item.actlistxiangxi_comment_item_time ;
			// The holder is stored only when the row is first created; recycled views skip this
			// block and reuse it.
			convertView.setTag(holder);
		}
		holder=(ViewHolder)convertView.getTag();
		finalBitmap.display(holder.actlistxiangxi_comment_item_userhead, list.get(position).getAvatar_middle());
		holder.actlistxiangxi_comment_item_username.setText(list.get(position).getAuthor());
		holder.actlistxiangxi_comment_item_comment.setText(list.get(position).getMessage());
		// dateline holds seconds, and appending 000 turns it into milliseconds, so 1400000000
		// becomes 1400000000000. An empty dateline parses as 000, which is instant 0; a
		// non-numeric one throws.
		String time = dateFormat_TimeAndDate.format(new Date(Long.parseLong(list.get(position).getDateline()+"000")));
		holder.actlistxiangxi_comment_item_time.setText(time);
		// A new listener is set on each bind, replacing the one left from the row's previous
		// position.
		holder.actlistxiangxi_comment_item_userhead.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,UserInfo_VC.class);
				// position is captured per bind but the list is read at tap time, so the extras
				// reflect the list's contents at that moment.
				intent.putExtra("username", list.get(position).getAuthor());
				intent.putExtra("head", list.get(position).getAvatar_middle());
				intent.putExtra("uid", list.get(position).getAuthorid());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

}
