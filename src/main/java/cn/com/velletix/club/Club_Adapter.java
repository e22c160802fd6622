/*
 * Binds a list of Club_Medol entries to list rows, each row being a Myclub_item view that shows an
 * icon loaded through FinalBitmap, a club name and a count. Rows are recycled: a new item view is
 * built only when convertView is null, and its three child views are cached in a ViewHolder stored
 * in the view's tag so later reuse skips the lookups.
 */
package cn.com.velletix.club;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Myclub_item;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class Club_Adapter extends BaseAdapter{
	private Context context;
	private List<Club_Medol> list;
	private Myclub_item myclub_item;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;
	/**
	 * 构造方法
	 * @param context
	 * @param list
	 */
	public Club_Adapter(Context context,List<Club_Medol> list) {
		this.context = context;
		this.list = list;
		this.finalBitmap = FinalBitmap.create(context);
		// The cast requires the context to be an Activity; any other Context throws
		// ClassCastException here.
		this.myApplication = (MyApplication) ((Activity)context).getApplication();
	}
	
	@Override
	public int getCount() {
		// A null list reports zero rows, so getView, which reads the list without a null check, is
		// not reached with a null list.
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
		ViewHolder mViewHolder;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
            // A new row view is built only when there is no recycled one to reuse;
            // MyApplication.pro is passed to the item view as it stands.
            myclub_item = new Myclub_item(context, MyApplication.pro);
            convertView = myclub_item;
            mViewHolder.myclub_item_iv = myclub_item.myclub_item_iv;
            mViewHolder.myclub_item_clubname = myclub_item.myclub_item_clubname;
            mViewHolder.myclub_item_clunum = myclub_item.myclub_item_clunum;
            convertView.setTag(mViewHolder);
        } else {
        	mViewHolder = (ViewHolder) convertView.getTag();
        }
		// All three fields are rewritten for every position, so a recycled row shows nothing left
		// over from the row it displayed before.
		finalBitmap.display(mViewHolder.myclub_item_iv, list.get(position).getIcon_list());
        mViewHolder.myclub_item_clubname.setText(list.get(position).getName());
        mViewHolder.myclub_item_clunum.setText(list.get(position).getCount());
		return convertView;
	}
	
	private class ViewHolder {		
		private ImageView myclub_item_iv;
		private TextView myclub_item_clubname;
		private TextView myclub_item_clunum;
	}
	
}
