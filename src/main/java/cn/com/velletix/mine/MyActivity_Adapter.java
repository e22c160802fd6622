/*
 * Binds Events_Model entries to rows of a list. createCellView builds a fresh row view and keeps
 * it in a field. createCellHolder then copies that row's child views into a holder, so it relies
 * on createCellView having run just before it for the same row. bindData fills the holder for one
 * position with the title, an online/offline label, a formatted time range, the place, two counts
 * and an image loaded through FinalBitmap.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralvazo.mbframe.adapter.RALVAZOBaseAdapter;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.broadcast.Events_Model;
import cn.com.velletix.view.Broadcastingstation_activitylist_item;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MyActivity_Adapter extends RALVAZOBaseAdapter {
	private Context context;
	/**
	 * Same list reference the caller passed in, so items the caller appends to it show up after
	 * notifyDataSetChanged.
	 */
	private List<Events_Model> list;
	private int type;
	private SimpleDateFormat dateFormat_TimeAndDate;
	private SimpleDateFormat dateFormat_Time;
	private SimpleDateFormat dateFormat_Date;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;
	private Broadcastingstation_activitylist_item broadcastingstation_activitylist_item;
	
	public MyActivity_Adapter(Context context,ArrayList dataList,int type) {
		super(context, dataList);
		this.context = context;
		this.list = dataList;
		this.type = type;
		// Three formatters: month/day with hour:minute, hour:minute alone, and month/day alone;
		// bindData picks between them by how long the event lasts.
		dateFormat_TimeAndDate = new SimpleDateFormat("MM月dd日 HH:mm");
		dateFormat_Time = new SimpleDateFormat("HH:mm");
		dateFormat_Date = new SimpleDateFormat("MM月dd日");
		finalBitmap = FinalBitmap.create(context);
		// The context must be an Activity, otherwise this cast throws ClassCastException.
		myApplication = (MyApplication) ((Activity) context).getApplication();
	}

	@Override
	protected IUCDCellHolder createCellHolder(View cellView) {
		MyActivity_Holder holder = new MyActivity_Holder();
		// Reads from the row view stored by createCellView, not from the cellView argument.
		holder.actitylist_tv_title = broadcastingstation_activitylist_item.actitylist_tv_title;
		holder.activitylist_tv_type = broadcastingstation_activitylist_item.activitylist_tv_type;
		holder.activitylist_tv_time = broadcastingstation_activitylist_item.activitylist_tv_time;
		holder.activitylist_tv_address = broadcastingstation_activitylist_item.activitylist_tv_address;
		holder.activitylist_iv = broadcastingstation_activitylist_item.activitylist_iv;
		holder.activitylist_tv_interestenum = broadcastingstation_activitylist_item.activitylist_tv_interestenum;
		holder.activitylist_tv_joinnum = broadcastingstation_activitylist_item.activitylist_tv_joinnum;
		return holder;
	}

	@Override
	protected View bindData(int position, View cellView, ViewGroup parent, IUCDCellHolder h) {
		MyActivity_Holder holder = (MyActivity_Holder) h;
		holder.actitylist_tv_title.setText(list.get(position).getTitle());
		String type = list.get(position).getOffline();
		// "1" gives the offline label and "0" the online label; any other value leaves the text as
		// it was, and a null value throws.
		if (type.equals("1")){
			holder.activitylist_tv_type.setText("线下活动");
		}else if(type.equals("0")){
			holder.activitylist_tv_type.setText("线上活动");
		}
		// Start and finish are numeric strings counted in seconds; non-numeric text throws
		// NumberFormatException.
		long starttime = Long.parseLong(list.get(position).getStarttime());
		long finishtime = Long.parseLong(list.get(position).getFinishtime());
		String date;
		// Spans under 86400 seconds show one date with start and end times. For example, start
		// 1000 and finish 8200 differ by 7200, giving date and start time, a dash, then the end
		// time. Longer spans show two dates. Seconds are multiplied by 1000 because Date takes
		// milliseconds.
		if (finishtime - starttime < 24 * 60 * 60) {
			date = dateFormat_TimeAndDate.format(new Date(starttime * 1000)) + "-" + dateFormat_Time.format(new Date(finishtime * 1000));
		} else {
			date = dateFormat_Date.format(new Date(starttime * 1000)) + "-" + dateFormat_Date.format(new Date(finishtime * 1000));
		}
		holder.activitylist_tv_time.setText(date);
		holder.activitylist_tv_address.setText(list.get(position).getPlace());
		holder.activitylist_tv_interestenum.setText(list.get(position).getFavorite());
		holder.activitylist_tv_joinnum.setText(list.get(position).getApplynumber());
		finalBitmap.display(holder.activitylist_iv, list.get(position).getImglist());
		return cellView;
	}

	@Override
	public View createCellView() {
		broadcastingstation_activitylist_item = new Broadcastingstation_activitylist_item(context, MyApplication.pro);
		return broadcastingstation_activitylist_item;
	}

	public class MyActivity_Holder extends IUCDCellHolder {
		private TextView actitylist_tv_title;
		private TextView activitylist_tv_type;
		private TextView activitylist_tv_time;
		private TextView activitylist_tv_address;
		private ImageView activitylist_iv;
		private TextView activitylist_tv_interestenum;
		private TextView activitylist_tv_joinnum;
	}
}
