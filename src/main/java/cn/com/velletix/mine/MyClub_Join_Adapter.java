/*
 * Binds a list of Club_Medol entries to Myclub_item rows, showing each club's icon, name and
 * count. getView builds a row only when the list widget passes no recycled view, and caches the
 * row's three child views in a ViewHolder stored as the view's tag. Recycled rows reuse that
 * holder, and the icon is loaded through FinalBitmap.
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

public class MyClub_Join_Adapter extends BaseAdapter{
	private Myclub_item myclub_item;
	private  List<Club_Medol> list;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;
	private Context context;
	public MyClub_Join_Adapter(Context context ,List<Club_Medol> list){
		this.context=context;
		this.list=list;
		finalBitmap=FinalBitmap.create(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		myApplication=(MyApplication) ((Activity) context).getApplication();
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are drawn instead of failing.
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
		if(convertView==null){
			holder=new ViewHolder();
			myclub_item =new Myclub_item(context,MyApplication.pro);
			convertView=myclub_item;
			holder.myclub_item_iv=myclub_item.myclub_item_iv;
			holder.myclub_item_clubname=myclub_item.myclub_item_clubname;
			holder.myclub_item_clunum=myclub_item.myclub_item_clunum;
			convertView.setTag(holder);

		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		finalBitmap.display(holder.myclub_item_iv,list.get(position).getIcon_list());
		holder.myclub_item_clubname.setText(list.get(position).getName());
		holder.myclub_item_clunum.setText(list.get(position).getCount());
		return convertView;
	}
	private class ViewHolder {
		private  ImageView myclub_item_iv;
		private  TextView myclub_item_clubname;
		private  TextView myclub_item_clunum;
	}

}
