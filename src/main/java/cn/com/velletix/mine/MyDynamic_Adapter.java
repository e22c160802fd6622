/*
 * Feeds MyDynamic_Model posts into Mydynamic_listitem rows through the RALVAZOBaseAdapter hooks
 * createCellView, createCellHolder and bindData. createCellView builds a row and keeps it in a
 * field, createCellHolder copies that row's child views into a MyDynamic_Holder, and bindData
 * fills the holder for one position. bindData formats the post time and shows or hides the
 * picture. It switches the activity-title box, link icon and address row on the isactivity value;
 * the link icon opens Events_Detail_VC for the linked activity.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvazo.mbframe.adapter.RALVAZOBaseAdapter;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.broadcast.Events_Detail_VC;
import cn.com.velletix.view.Mydynamic_listitem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.tsz.afinal.FinalBitmap;

public class MyDynamic_Adapter extends RALVAZOBaseAdapter {
	private Mydynamic_listitem mydynamic_listitem;
	private ArrayList<MyDynamic_Model> list  = new ArrayList<MyDynamic_Model>();
	private Context context;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;
	public MyDynamic_Adapter(Context context, ArrayList dataList){
		super(context, dataList);
		// The caller's dataList replaces the empty list created above and is also passed to the
		// base class.
		this.list=dataList;
		this.context=context;
		finalBitmap=FinalBitmap.create(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		myApplication=(MyApplication) ((Activity) context).getApplication();
	}
	@Override
	protected IUCDCellHolder createCellHolder(View cellView) {
		MyDynamic_Holder option_Holder = new MyDynamic_Holder();
		option_Holder.mydynamic_listitem_time=mydynamic_listitem.mydynamic_listitem_time;
		option_Holder.mydynamic_listitem_content=mydynamic_listitem.mydynamic_listitem_content;
		option_Holder.mydynamic_listitem_lianjie=mydynamic_listitem.mydynamic_listitem_lianjie;
		option_Holder.mydynamic_listitem_pic=mydynamic_listitem.mydynamic_listitem_pic;
		option_Holder.mydynamic_listitem_address=mydynamic_listitem.mydynamic_listitem_address;
		option_Holder.mydynamic_listitem_address_tv=mydynamic_listitem.mydynamic_listitem_address_tv;
		option_Holder.mydynamic_listitem_actcontent=mydynamic_listitem.mydynamic_listitem_actcontent;
		option_Holder.mydynamic_listitem_actcontent_tv=mydynamic_listitem.mydynamic_listitem_actcontent_tv;
		option_Holder.mydynamic_listitem_actmessage=mydynamic_listitem.mydynamic_listitem_actmessage;
		option_Holder.mydynamic_listitem_actmessage_tv=mydynamic_listitem.mydynamic_listitem_actmessage_tv;
		option_Holder.mydynamic_listitem_flatrooficon=mydynamic_listitem.mydynamic_listitem_flatrooficon;
		return option_Holder;
	}

	@Override
	protected View bindData(final int position, View cellView, ViewGroup parent,
			IUCDCellHolder h) {
		MyDynamic_Holder flatroof_Holder = (MyDynamic_Holder) h;
		flatroof_Holder.mydynamic_listitem_lianjie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		//时间戳转化为日期
		String time = list.get(position).getDateline();
		// dateline holds whole seconds as decimal text and is multiplied by 1000 because Date
		// takes milliseconds, e.g. "90" gives 90000 ms, 1 min 30 s after the epoch, formatted in
		// the device's default time zone; Long.parseLong throws NumberFormatException on
		// non-numeric text.
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd   HH:mm");
		long lcc = Long.parseLong(time);
		Date date = new Date(lcc*1000);   
		String da=sdf.format(date);
		flatroof_Holder.mydynamic_listitem_time.setText(da);
		String content = list.get(position).getMessage();
		flatroof_Holder.mydynamic_listitem_content.setText(content);
		String pic = list.get(position).getImg();
		// A null or empty img hides the picture with GONE, so the row keeps no space for it.
		if(pic!=null && !pic.equals("")){
			flatroof_Holder.mydynamic_listitem_pic.setVisibility(View.VISIBLE);
			finalBitmap.display(flatroof_Holder.mydynamic_listitem_pic, pic);
		}else{
			flatroof_Holder.mydynamic_listitem_pic.setVisibility(View.GONE);
		}
		String type = list.get(position).getIsactivity();
		// isactivity "0" shows no icon, link or title box; "1" shows the title box with its icon
		// and the activity title; any other value, null included, shows the link icon and hides
		// the address and title box.
		if(type!=null && type.equals("0")){
			flatroof_Holder.mydynamic_listitem_flatrooficon.setVisibility(View.GONE);
			flatroof_Holder.mydynamic_listitem_lianjie.setVisibility(View.GONE);
			flatroof_Holder.mydynamic_listitem_actcontent.setVisibility(View.GONE);
		}else if(type!=null && type.equals("1")){
			flatroof_Holder.mydynamic_listitem_flatrooficon.setVisibility(View.VISIBLE);
			flatroof_Holder.mydynamic_listitem_lianjie.setVisibility(View.GONE);
			flatroof_Holder.mydynamic_listitem_actcontent.setVisibility(View.VISIBLE);
			String act_title = list.get(position).getActivity_title();
			flatroof_Holder.mydynamic_listitem_actcontent_tv.setText(act_title);
		}else{
			flatroof_Holder.mydynamic_listitem_flatrooficon.setVisibility(View.GONE);
			flatroof_Holder.mydynamic_listitem_lianjie.setVisibility(View.VISIBLE);
			flatroof_Holder.mydynamic_listitem_address.setVisibility(View.GONE);
			flatroof_Holder.mydynamic_listitem_actcontent.setVisibility(View.GONE);
		}
		// position is final, so the click opens the detail screen for this row's activity_tid,
		// sent as the "tId" extra; this listener replaces the one set at the start of bindData.
		flatroof_Holder.mydynamic_listitem_lianjie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Events_Detail_VC.class);
				intent.putExtra("tId", list.get(position).getActivity_tid());
				context.startActivity(intent);
			}
		});
		// For every non-null type except "2" the address row is made visible with the place text;
		// "2" keeps the GONE set above.
		if(type!=null && !type.equals("2")){
			flatroof_Holder.mydynamic_listitem_address.setVisibility(View.VISIBLE);
			String address = list.get(position).getPlace();
			flatroof_Holder.mydynamic_listitem_address_tv.setText(address);
		}
		String replies = list.get(position).getReplies();
		flatroof_Holder.mydynamic_listitem_actmessage_tv.setText(replies);

		return cellView;
	}
	/**
	 * Caches one row's child views so bindData can fill them without looking them up again; the
	 * fields stay null until createCellHolder assigns them.
	 */
	public class MyDynamic_Holder extends IUCDCellHolder{
		TextView mydynamic_listitem_time= null; //时间
		TextView mydynamic_listitem_content = null; //内容
		ImageView mydynamic_listitem_lianjie = null; //内容左边的链接图标
		ImageView mydynamic_listitem_pic = null;//图片
		LinearLayout mydynamic_listitem_address = null;
		TextView mydynamic_listitem_address_tv = null; //显示地点
		LinearLayout mydynamic_listitem_actcontent = null; //有活动标题时的盒子布局
		TextView mydynamic_listitem_actcontent_tv = null; //活动标题布局里的文字
		LinearLayout mydynamic_listitem_actmessage = null;  //评论和回帖的布局
		TextView mydynamic_listitem_actmessage_tv = null; //评论和回帖布局里的文字
		ImageView mydynamic_listitem_flatrooficon = null; //活动标题布局上的图标

		public MyDynamic_Holder() {
			super();
		}
	}
	@Override
	public View createCellView() {
		// Kept in a field because createCellHolder reads the new row's child views from there.
		mydynamic_listitem = new Mydynamic_listitem(context,MyApplication.pro );
		return mydynamic_listitem;
	}

}
