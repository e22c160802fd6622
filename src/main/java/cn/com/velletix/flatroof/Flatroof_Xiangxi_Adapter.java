/*
 * An adapter that renders comment rows on the thread detail screen. createCellView builds a fresh
 * item view and keeps it in a field, and createCellHolder copies that view's children into a
 * holder. For this reason createCellHolder relies on running right after createCellView for the
 * same row. bindData loads the avatar through FinalBitmap and fills in the author name, a
 * formatted time and the message text. It also makes the avatar open the author's user info
 * screen.
 */
package cn.com.velletix.flatroof;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralvazo.mbframe.adapter.RALVAZOBaseAdapter;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.tools.RoundImageView;
import cn.com.velletix.view.Flatroof_xiangxi_actshare_listitem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class Flatroof_Xiangxi_Adapter extends RALVAZOBaseAdapter {

	/**
	 * The constructor replaces this list with the list reference passed in. bindData therefore
	 * reads whatever the caller has put into that list, such as comments appended before
	 * notifyDataSetChanged.
	 */
	private List<Flatroof_Xiangxi_Model> list =new ArrayList<Flatroof_Xiangxi_Model>();
	private FinalBitmap finalBitmap;
	private Flatroof_xiangxi_actshare_listitem flatroof_xiangxi_actshare_listitem;
	private MyApplication myApplication;
	private Context context;

	public Flatroof_Xiangxi_Adapter(Context context,ArrayList dataList) {
		super(context,dataList);
		list=dataList;
		this.context = context;
		finalBitmap = FinalBitmap.create(context);
		// The context must be an Activity; any other Context fails this cast with
		// ClassCastException.
		myApplication = (MyApplication) ((Activity)this.context).getApplication();
	}


	@Override
	protected IUCDCellHolder createCellHolder(View cellView) {
		Flatroof_Xiangxi_Holder holder = new Flatroof_Xiangxi_Holder();
		holder.flatroof_xiangxi_listitem_userhead = this.flatroof_xiangxi_actshare_listitem.flatroof_xiangxi_listitem_userhead;
		holder.flatroof_xiangxi_listitem_username = this.flatroof_xiangxi_actshare_listitem.flatroof_xiangxi_listitem_username;
		holder.flatroof_xiangxi_listitem_time = this.flatroof_xiangxi_actshare_listitem.flatroof_xiangxi_listitem_time;
		holder.flatroof_xiangxi_listitem_comment = this.flatroof_xiangxi_actshare_listitem.flatroof_xiangxi_listitem_comment;
		return holder;
	}


	@Override
	protected View bindData(int position, View cellView,
			ViewGroup parent, IUCDCellHolder h) {
		Flatroof_Xiangxi_Holder flatroof_xiangxi_holder = (Flatroof_Xiangxi_Holder) h;
		String head = list.get(position).getAvatar_middle();
		finalBitmap.display(flatroof_xiangxi_holder.flatroof_xiangxi_listitem_userhead, head);
		final Flatroof_Xiangxi_Model flatroof_Xiangxi_Model = list.get(position);
		flatroof_xiangxi_holder.flatroof_xiangxi_listitem_userhead.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener looks up the row by position when tapped, and it passes the author
				// name, avatar and author id as extras.
				Intent intent = new Intent(context,UserInfo_VC.class);
				intent.putExtra("username", list.get(position).getAuthor());
				intent.putExtra("head", list.get(position).getAvatar_middle());
				intent.putExtra("uid", list.get(position).getAuthorid());
				v.getContext().startActivity(intent);
			}
		});
		String name =list.get(position).getAuthor();
		flatroof_xiangxi_holder.flatroof_xiangxi_listitem_username.setText(name);
		String time =list.get(position).getDateline();
		SimpleDateFormat format = new SimpleDateFormat("MM-dd  HH:mm");
		// dateline is Unix time in seconds, so it is multiplied by 1000 for milliseconds. For
		// example, "1400000000" becomes 1400000000000 ms and prints as "MM-dd  HH:mm" in the
		// device time zone. An empty or non-numeric dateline makes parseLong throw
		// NumberFormatException.
		flatroof_xiangxi_holder.flatroof_xiangxi_listitem_time.setText(format.format(new Date(Long.parseLong(time) * 1000)));
		String message =list.get(position).getMessage();
		flatroof_xiangxi_holder.flatroof_xiangxi_listitem_comment.setText(message);
		return cellView;
	}


	@Override
	public View createCellView() {
		this.flatroof_xiangxi_actshare_listitem = new Flatroof_xiangxi_actshare_listitem(this.context,MyApplication.pro);
		return flatroof_xiangxi_actshare_listitem;
	}


	/**
	 * Holds the four child views of one row, which createCellHolder fills and bindData reads.
	 */
	public class Flatroof_Xiangxi_Holder extends IUCDCellHolder {
		private RoundImageView flatroof_xiangxi_listitem_userhead;
		private TextView flatroof_xiangxi_listitem_username;
		private TextView flatroof_xiangxi_listitem_time;
		private TextView flatroof_xiangxi_listitem_comment;

	}

}
