/*
 * Binds coupon models to list rows on top of RALVAZOBaseAdapter. createCellView builds a
 * Mycardbag_listitem, createCellHolder copies that item's child views into a MyCardbag_Holder, and
 * bindData fills the holder for one position. Every row shows an expired stamp once its endtime
 * has passed. Rows for type 1 or 2 also get the coupon image, an expiry date line and, depending
 * on the free flag, the score views. The adapter keeps the same list reference it passes to the
 * base class and reads row data from it at bind time.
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
import cn.com.velletix.view.Mycardbag_listitem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MyCardbag_Adapter extends RALVAZOBaseAdapter {
	private Mycardbag_listitem mycardbag_listitem;
	private MyApplication myApplication;
	private List<MyCardbag_Model> list = new ArrayList<MyCardbag_Model>();
	private FinalBitmap finalBitmap;
	private Context context;
	/**
	 * Coupon category: 1 unused, 2 used; any other value makes bindData set only the expired
	 * stamp.
	 */
	private int type = 0;
	public MyCardbag_Adapter(Context context, int type,ArrayList array) {
		super(context, array);
		this.type=type;
		this.list=array;
		this.context =context;
		finalBitmap = FinalBitmap.create(context);
		// The context must be an Activity, otherwise this cast throws ClassCastException.
		myApplication = (MyApplication) ((Activity) context).getApplication();
	}

	@Override
	public View createCellView() {
		// The new item is kept in a field because createCellHolder reads its child views from
		// there, so the two calls must run in that order for the same cell.
		mycardbag_listitem = new Mycardbag_listitem(context, MyApplication.pro);
		return mycardbag_listitem;
	}

	@Override
	protected IUCDCellHolder createCellHolder(View cellView) {

		MyCardbag_Holder myc = new MyCardbag_Holder();
		myc.mycardbag_listitem_pic = mycardbag_listitem.mycardbag_listitem_pic;
		myc.mycardbag_listitem_content = mycardbag_listitem.mycardbag_listitem_content;
		myc.mycardbag_listitem_integral = mycardbag_listitem.mycardbag_listitem_integral;
		myc.mycardbag_listitem_stamp = mycardbag_listitem.mycardbag_listitem_stamp;
		myc.mycardbag_listview_integral_tv = mycardbag_listitem.mycardbag_listview_integral_tv;
		return myc;
	}

	@Override
	protected View bindData(int position, View cellView, ViewGroup parent,
			IUCDCellHolder holder) {
		MyCardbag_Holder myc = (MyCardbag_Holder) holder;
		Long now=System.currentTimeMillis();//手机当前时间
		// endtime is text in seconds, and multiplying by 1000 gives milliseconds to compare with
		// the clock, e.g. "1500000000" becomes 1500000000000; it must be a decimal number or
		// parseLong throws.
		Long l=Long.parseLong(list.get(position).getEndtime())*1000l;//传过来的时间
		if(now>l){
			myc.mycardbag_listitem_stamp.setVisibility(View.VISIBLE);
		}else{
			myc.mycardbag_listitem_stamp.setVisibility(View.GONE);
		}
		if (type==1) {//未使用
			String free=list.get(position).getFree();//优价卷是免费还是收费
			finalBitmap.display(myc.mycardbag_listitem_pic, list
					.get(position).getImglist());
			
			// The pattern has no time zone set, so the device's default zone decides which
			// calendar day the endtime falls on.
			SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
			// endtime单位是秒，换成毫秒需乘1000
			String date = format.format(new Date(Long.parseLong(list.get(
					position).getEndtime()) * 1000));
			myc.mycardbag_listitem_content.setText("有效期至" + date);
			// A value other than "1" or "0" changes neither score view, so a reused row keeps
			// whatever visibility it was last given.
			if(free.equals("1")){//1为免费
				myc.mycardbag_listview_integral_tv.setVisibility(View.GONE);
				myc.mycardbag_listitem_integral.setVisibility(View.GONE);
			}else if(free.equals("0")){
				myc.mycardbag_listview_integral_tv.setVisibility(View.VISIBLE);
				myc.mycardbag_listitem_integral.setVisibility(View.VISIBLE);
				String scord=list.get(position).getScore();//消费积分
				myc.mycardbag_listitem_integral.setText(scord);
			}
		} else if(type==2){//已经使用
			finalBitmap.display(myc.mycardbag_listitem_pic, list
					.get(position).getImglist());
			SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
			// endtime单位是秒，换成毫秒需乘1000
			String date = format.format(new Date(Long.parseLong(list.get(
					position).getEndtime()) * 1000));
			myc.mycardbag_listitem_content.setText("有效期至" + date);
			String free=list.get(position).getFree();//优价卷是免费还是收费
			if(free.equals("1")){
				myc.mycardbag_listview_integral_tv.setVisibility(View.GONE);
				myc.mycardbag_listitem_integral.setVisibility(View.GONE);
			}else if(free.equals("0")){
				myc.mycardbag_listview_integral_tv.setVisibility(View.VISIBLE);
				myc.mycardbag_listitem_integral.setVisibility(View.VISIBLE);
				String scord=list.get(position).getScore();//消费积分
				myc.mycardbag_listitem_integral.setText(scord);
			}
		}
		return cellView;
	}

	public class MyCardbag_Holder extends IUCDCellHolder {

		private ImageView mycardbag_listitem_pic;// 优惠券图片

		private TextView mycardbag_listitem_integral;// 需要的积分

		private TextView mycardbag_listitem_content;// 截止日期

		private ImageView mycardbag_listitem_stamp;//过期图片
		
		/**
		 * Score label, shown and hidden together with the score text.
		 */
		private TextView mycardbag_listview_integral_tv;
	}

}
