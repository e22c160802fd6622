package com.example.picpopupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A menu that slides up from the bottom: one button per item, then a cancel button. Each item
 * button carries its index as an Integer tag and cancel carries items.size(); all clicks go to
 * the given listener. A touch above the menu dismisses it.
 */
public class SelectPicPopupWindow extends PopupWindow {

	private View mMenuView;

	public SelectPicPopupWindow(Activity context, final View.OnClickListener itemsOnClick, List<String> items) {
		super(context);
		mMenuView = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
		ListView listview = (ListView) mMenuView.findViewById(R.id.listview);
		listview.setAdapter(new ArrayAdapter<String>(context, R.layout.alert_adp, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				Button btn = (Button) super.getView(position, convertView, parent);
				btn.setTag(position);
				btn.setOnClickListener(itemsOnClick);
				return btn;
			}
		});
		Button btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
		btn_cancel.setTag(items.size());
		btn_cancel.setOnClickListener(itemsOnClick);

		setContentView(mMenuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int top = mMenuView.findViewById(R.id.pop_layout).getTop();
				if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < top) {
					dismiss();
				}
				return true;
			}
		});
	}
}
