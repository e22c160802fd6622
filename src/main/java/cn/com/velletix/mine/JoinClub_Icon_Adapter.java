/*
 * Shows one cell per URL in the list. getView reuses a recycled cell or builds a new
 * Joinclub_icon_item, then hands that URL to the adapter's single FinalBitmap, which puts the
 * image in the cell's image view. getCount reports 0 for a null list.
 */
package cn.com.velletix.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Joinclub_icon_item;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Grid of the icons of the clubs a user has joined; each cell shows the icon at one URL.
 */
public class JoinClub_Icon_Adapter extends BaseAdapter {
	private Context context;
	private List<String> list;
	private FinalBitmap finalBitmap;

	public JoinClub_Icon_Adapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
		finalBitmap = FinalBitmap.create(context);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only this view type is ever created here, so the cast below holds for every recycled
			// view this adapter handed out.
			convertView = new Joinclub_icon_item(context, MyApplication.pro);
		}
		finalBitmap.display(((Joinclub_icon_item) convertView).joinclub_icon_item_iv, list.get(position));
		return convertView;
	}
}
