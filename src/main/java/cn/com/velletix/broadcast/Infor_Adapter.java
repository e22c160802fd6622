/*
 * Feeds a list of Infor_Model items into rows built by Bro_activityinfo_listitem, showing each
 * item's title, intro, formatted time and image. Rows are reused through a ViewHolder kept in the
 * view's tag, so only new rows build a layout. A null list shows as zero rows.
 */
package cn.com.velletix.broadcast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Bro_activityinfo_listitem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * @Class 活动资讯信息适配器
 */
public class Infor_Adapter extends BaseAdapter {
	private Context context;
	private List<Infor_Model> list;
	private SimpleDateFormat dateFormat_TimeAndDate;
	private FinalBitmap finalBitmap;
	private Bro_activityinfo_listitem bro_activityinfo_listitem;
	private MyApplication myApplication;

	public Infor_Adapter(Context context, List<Infor_Model> list) {
		super();
		this.context = context;
		this.list = list;
		this.dateFormat_TimeAndDate = new SimpleDateFormat("MM月dd日  HH:mm");
		this.finalBitmap=FinalBitmap.create(context);
		// The context must be an Activity, since it is cast to reach MyApplication, whose pro
		// value is used to build each row.
		myApplication = (MyApplication) ((Activity)context).getApplication();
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

	/**
	 * A recycled view already carries its ViewHolder in its tag, so a new row is built only when
	 * view is null; the bro_activityinfo_listitem field keeps just the most recently built row.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			bro_activityinfo_listitem=new Bro_activityinfo_listitem(context, myApplication.pro);
			view = bro_activityinfo_listitem;
			holder.bro_activityinfo_listitem_titile=bro_activityinfo_listitem.bro_activityinfo_listitem_titile;
			holder.bro_activityinfo_listitem_content=bro_activityinfo_listitem.bro_activityinfo_listitem_content;
			holder.bro_activityinfo_listitem_time=bro_activityinfo_listitem.bro_activityinfo_listitem_time;
			holder.bro_activityinfo_listitem_iv=bro_activityinfo_listitem.bro_activityinfo_listitem_iv;
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.bro_activityinfo_listitem_titile.setText(list.get(position).getTitle());
		holder.bro_activityinfo_listitem_content.setText(list.get(position).getIntro());
		// getDateline is read as seconds and multiplied by 1000 for Date, so "60" becomes 60000
		// ms; a non-numeric value makes Long.parseLong throw NumberFormatException.
		String time=dateFormat_TimeAndDate.format(new Date(Long.parseLong(list.get(position).getDateline())*1000));
		holder.bro_activityinfo_listitem_time.setText(time);
		// The image goes to FinalBitmap with getImglist as its source on every call, so a recycled
		// row's image is set again for its new position.
		finalBitmap.display(holder.bro_activityinfo_listitem_iv, list.get(position).getImglist());
		return view;
	}

	private class ViewHolder {
		TextView bro_activityinfo_listitem_titile=null;
		TextView bro_activityinfo_listitem_content=null;
		TextView bro_activityinfo_listitem_time=null;
		ImageView bro_activityinfo_listitem_iv=null;
	}
}
