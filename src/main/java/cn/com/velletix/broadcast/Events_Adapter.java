/*
 * Adapts a list of Events_Model activities to list rows, each a
 * Broadcastingstation_activitylist_item view. A row shows the title, online or offline type, a
 * time span, the place, interest and sign-up counts, and an image. getView builds a row view only
 * when the list passes no recycled one and caches its child views in a ViewHolder tag, then fills
 * every field from the item at that position. Start and finish times are epoch seconds, shown as a
 * date-only or a date-and-time span depending on the event's length.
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
import cn.com.velletix.view.Broadcastingstation_activitylist_item;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class Events_Adapter extends BaseAdapter{
	
	
	private Context context;
    private List<Events_Model> list;
    /**
     * Month and day with time, time only, and month and day only; getView picks a pair of them
     * according to the event's length.
     */
    private SimpleDateFormat dateFormat_TimeAndDate,dateFormat_Time ,dateFormat_Date;
    private FinalBitmap finalBitmap;
	
	private MyApplication myApplication;
	
	/**
	 * Holds only the most recently created row view; each new row overwrites it.
	 */
	private Broadcastingstation_activitylist_item broadcastingstation_activitylist_item;
	
    public Events_Adapter(Context context, List<Events_Model> list){
        this.context = context;
        this.list = list;       
        
        dateFormat_TimeAndDate = new SimpleDateFormat("MM月dd日   HH:mm");
        dateFormat_Time = new SimpleDateFormat("HH:mm");
        dateFormat_Date = new SimpleDateFormat("MM月dd日");
        
        finalBitmap=FinalBitmap.create(context);
        // The context must be an Activity, or this cast throws.
        myApplication=(MyApplication)((Activity)context).getApplication();
        
    }

    @Override   
    public int getCount() {    
        // A null list shows as empty, and getItem likewise returns null for it.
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
    	
    	 TextView actitylist_tv_title = null;//活动标题
         TextView activitylist_tv_type = null;//活动类型
         TextView activitylist_tv_time = null;//活动时间
         TextView activitylist_tv_address = null;//活动地点
         TextView activitylist_tv_interestenum = null;//感兴趣人数
         TextView activitylist_tv_joinnum = null;//报名人数
         ImageView activitylist_iv = null;//图片
    }
    @Override    
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder holder; 
        // Rows are built in code rather than inflated, and a recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
        	holder = new ViewHolder();
        	broadcastingstation_activitylist_item = new Broadcastingstation_activitylist_item(context,MyApplication.pro);
        	convertView = broadcastingstation_activitylist_item;
        	
        	holder.actitylist_tv_title = broadcastingstation_activitylist_item.actitylist_tv_title;//活动标题
        	holder.activitylist_tv_type = broadcastingstation_activitylist_item.activitylist_tv_type;//活动类型
        	holder.activitylist_tv_time = broadcastingstation_activitylist_item.activitylist_tv_time;//活动时间
        	holder.activitylist_tv_address = broadcastingstation_activitylist_item.activitylist_tv_address;//活动地点
        	holder.activitylist_tv_interestenum = broadcastingstation_activitylist_item.activitylist_tv_interestenum;//感兴趣人数
        	holder.activitylist_tv_joinnum = broadcastingstation_activitylist_item.activitylist_tv_joinnum;//报名人数
        	holder.activitylist_iv = broadcastingstation_activitylist_item.activitylist_iv;//图片
        	
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();    
        }
        
        holder.actitylist_tv_title.setText(list.get(position).getTitle());//活动标题
        
        String type=list.get(position).getOffline();
        // A value other than "1" or "0" leaves the type label with whatever a recycled row last
        // showed.
        if (type.equals("1")) {
        	holder.activitylist_tv_type.setText("线下活动");//活动类型
		}else if (type.equals("0")) {
			holder.activitylist_tv_type.setText("线上活动");//活动类型
		}
        
        
        String time_in="";
        // Times are seconds since the epoch, hence the multiplication by 1000 below; a non-numeric
        // value makes parseLong throw.
        long starttime=Long.parseLong(list.get(position).getStarttime());
        long finishtime=Long.parseLong(list.get(position).getFinishtime());
		// 86400 seconds is 24 hours. For start 0 and finish 86400, both ends show only the date;
		// for a finish 3600 seconds after the start, the start shows date and time and the end
		// shows only its time.
		if (finishtime-starttime >=86400) {
			//如果结束时间距离开始时间超过24小时，只显示日
			time_in=""+dateFormat_Date.format(new Date(starttime*1000))+"-"+dateFormat_Date.format(new Date(finishtime*1000));
		}else {
			//如果结束时间距离开始时间没有超过24小时，显示具体时间
			time_in=""+dateFormat_TimeAndDate.format(new Date(starttime*1000))+"-"+dateFormat_Time.format(new Date(finishtime*1000));
		}
		
		holder.activitylist_tv_time.setText(time_in);//活动时间
		holder.activitylist_tv_address.setText(list.get(position).getPlace());//活动地点
		holder.activitylist_tv_interestenum.setText(list.get(position).getFavorite());//感兴趣人数
		holder.activitylist_tv_joinnum.setText(list.get(position).getApplynumber());//报名人数
        
        // FinalBitmap loads the item's picture into the reused ImageView, replacing what a
        // recycled row last showed.
        finalBitmap.display(holder.activitylist_iv, list.get(position).getImglist());//图片
        
        
        return convertView;   
    }   
    
    
}
