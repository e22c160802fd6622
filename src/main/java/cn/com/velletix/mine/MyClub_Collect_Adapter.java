/*
 * Adapter that turns a list of Club_Medol into grid cells built in code from Myclub_item, each
 * showing the club's icon loaded through FinalBitmap, its name and its count. Cells are recycled
 * through a ViewHolder stored in the view's tag.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.club.Club_Medol;
import cn.com.velletix.view.Myclub_item;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MyClub_Collect_Adapter extends BaseAdapter{

	private Context context;
	private List<Club_Medol> list;
	private Myclub_item myclub_item;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;
	

	public MyClub_Collect_Adapter(Context context, List<Club_Medol> list) {
		super();
		this.context = context;
		this.list = list;
		finalBitmap=FinalBitmap.create(context);
		// The cast requires the context to be an Activity; any other Context fails here.
		myApplication=(MyApplication) ((Activity) context).getApplication();
	}

	@Override
	public int getCount() {
		// A null list shows as an empty grid rather than failing.
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		return list==null?null:list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new cell is built only when none is offered for reuse; a reused cell already carries
		// its holder in the tag.
		if (convertView==null) {
			holder=new ViewHolder();
			myclub_item=new Myclub_item(context, MyApplication.pro);
			convertView=myclub_item;
			holder.myclub_item_iv=myclub_item.myclub_item_iv;
			holder.myclub_item_clubname=myclub_item.myclub_item_clubname;
			holder.myclub_item_clunum=myclub_item.myclub_item_clunum;
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
		}
		// Every bind sets all three fields, so a recycled cell never keeps data from a previous
		// club.
		finalBitmap.display(holder.myclub_item_iv, list.get(position).getIcon_list());
		holder.myclub_item_clubname.setText(list.get(position).getName());
		holder.myclub_item_clunum.setText(list.get(position).getCount());
		return convertView;
	}

	/**
	 * Caches the three child views so binding avoids looking them up on each getView call.
	 */
	private class ViewHolder {
		private ImageView myclub_item_iv;
		private TextView myclub_item_clubname;
		private TextView myclub_item_clunum;

	}
}
