/*
 * Builds coupon rows for a list, with type 1 and type 2 rows differing only in that type 2 shows
 * the integral views and fills in the score. createCellView makes a Coupon_listitem and stores it
 * in a field, and createCellHolder copies that item's child views into a holder, so each new row
 * needs createCellView called before createCellHolder. bindData marks expired coupons, loads the
 * picture and writes the validity date from the item's endtime.
 */
package cn.com.velletix.coupon;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.ralvazo.mbframe.adapter.RALVAZOBaseAdapter;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Coupon_listitem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class Coupon_Adapter extends RALVAZOBaseAdapter {
	private Coupon_listitem coupon_listitem;
	private List<Coupon_Model> list = new ArrayList<Coupon_Model>();
	private Context context;
	private MyApplication myApplication;
	private FinalBitmap finalBitmap;
	private int type;

	// 设置type 1是代金券 2是优惠券
	public Coupon_Adapter(Context context, int type, ArrayList dataList) {
		// The base class and the list field get the same list object, so rows are read from the
		// very list that was handed in.
		super(context, dataList);
		this.list = dataList;
		this.type = type;
		this.context = context;
		// load_coupon is shown in each image view until the real picture from getImglist has
		// loaded.
		finalBitmap = FinalBitmap.create(context);
		finalBitmap.configLoadingImage(R.drawable.load_coupon);
		// Requires the context to be an Activity; any other Context fails the cast here.
		myApplication = (MyApplication) ((Activity) context).getApplication();
	}

	public class Coupon_Holder extends IUCDCellHolder {
		private ImageView coupon_listitem_pic;
		private TextView coupon_listitem_content;
		private TextView coupon_listitem_integral;
		private TextView coupon_listview_integral_tv;
		private ImageView coupon_listitem_expireicon;
	}

	@Override
	protected IUCDCellHolder createCellHolder(View arg0) {
		Coupon_Holder holder = new Coupon_Holder();
		// Reads from the coupon_listitem field, the view most recently made by createCellView, and
		// not from arg0.
		holder.coupon_listitem_pic = coupon_listitem.coupon_listitem_pic;
		holder.coupon_listitem_content = coupon_listitem.coupon_listitem_content;
		holder.coupon_listitem_integral = coupon_listitem.coupon_listitem_integral;
		holder.coupon_listview_integral_tv = coupon_listitem.coupon_listview_integral_tv;
		holder.coupon_listitem_expireicon = coupon_listitem.coupon_listitem_expireicon;
		// Only type 2 makes these views visible; for other types they keep their layout's
		// visibility.
		if (type == 2) {
			holder.coupon_listitem_integral.setVisibility(View.VISIBLE);
			holder.coupon_listview_integral_tv.setVisibility(View.VISIBLE);
		}
		return holder;
	}

	@Override
	protected View bindData(int position, View view, ViewGroup parent,
			IUCDCellHolder h) {
		Coupon_Holder content_Holder = (Coupon_Holder) h;
		// 判断是否过期 如果过期显示过期小图标
		Long systemTime = System.currentTimeMillis();
		// endtime is a numeric string in seconds; times 1000 gives milliseconds, e.g. "1500"
		// becomes 1500000. An empty or non-numeric value counts as no end: no stamp, no date.
		String endtime = list.get(position).getEndtime();
		boolean dated = endtime != null && endtime.matches("\\d+");
		Long currentTime = dated ? Long.parseLong(endtime)*1000 : Long.MAX_VALUE;
		// Both sides are Long objects, and the > comparison unboxes them and compares by value; an
		// undated item uses Long.MAX_VALUE, which the current time never exceeds, so it never gets
		// the expired icon.
		if (systemTime>currentTime) {
			content_Holder.coupon_listitem_expireicon
					.setVisibility(View.VISIBLE);
		} else {
			// Hiding the icon explicitly matters because a recycled row may still show it from an
			// earlier expired item.
			content_Holder.coupon_listitem_expireicon
					.setVisibility(View.GONE);
		}

		if (type == 1) {
			finalBitmap.display(content_Holder.coupon_listitem_pic, list.get(
					position).getImglist());
			// SimpleDateFormat uses the device's default time zone, so the same endtime can show
			// as a different day on devices in different zones.
			String time = !dated ? "" : new SimpleDateFormat("yyyy年MM月dd日").format(new Date(
					currentTime));
			content_Holder.coupon_listitem_content.setText("有效期至" + time);
		} else if (type == 2) {
			finalBitmap.display(content_Holder.coupon_listitem_pic, list.get(
					position).getImglist());
			String time = !dated ? "" : new SimpleDateFormat("yyyy年MM月dd日").format(new Date(
					currentTime));
			content_Holder.coupon_listitem_content.setText("有效期至" + time);
			// The score text is set only for type 2, the type whose integral views are made
			// visible in createCellHolder.
			content_Holder.coupon_listitem_integral.setText(list.get(position)
					.getScore());
		}

		return view;
	}

	@Override
	public View createCellView() {
		// Every call replaces the field, so createCellHolder always sees the newest item.
		coupon_listitem = new Coupon_listitem(context, MyApplication.pro);
		return coupon_listitem;
	}
}
