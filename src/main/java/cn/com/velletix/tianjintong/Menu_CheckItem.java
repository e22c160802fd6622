/*
 * Compound tab item that inflates an icon, a hidden numeric badge button and a hidden dot. setNum
 * animates the badge in, out or in place depending on the new count and its current visibility.
 */
package cn.com.velletix.tianjintong;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;

public class Menu_CheckItem extends RelativeLayout {

	private Button menuitem_Button;
	private ImageView menuitem_imageView;
	private ImageView menuitem_point;
	private Animation myAnimation_Scale;
	private Context context;

	public Menu_CheckItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout's children, which init then looks up
		// by ID.
		mInflater.inflate(R.layout.menu_checkitem, this);
		init();
	}

	private void init() {
		menuitem_Button = (Button) findViewById(R.id.menu_item_btn);
		menuitem_imageView = (ImageView) findViewById(R.id.menu_item_iv);
		menuitem_point = (ImageView)findViewById(R.id.menu_item_point);
		menuitem_Button.setText("0");
		menuitem_Button.setVisibility(View.GONE);
		menuitem_point.setVisibility(View.GONE);
	}

	public void setImage(int imageResource) {
		menuitem_imageView.setImageResource(imageResource);
	}
	
	public void setPointVisible() {
		menuitem_point.setVisibility(View.VISIBLE);
	}
	
	public void setPointGone() {
		menuitem_point.setVisibility(View.GONE);
	}
	
	/**
	 * Picks an animation by case: 0 while shown plays scale_tozero and hides, above 0 while hidden
	 * plays scale_zero and shows, and above 0 while shown plays scale_other. For example, 3 while
	 * hidden shows "3". A 0 while hidden or a negative count matches no case, so visibility stays
	 * as it is.
	 */
	public void setNum(int toNum) {

		if (toNum == 0 && menuitem_Button.getVisibility() == View.VISIBLE) {
			myAnimation_Scale = AnimationUtils.loadAnimation(context, R.anim.scale_tozero);
			menuitem_Button.startAnimation(myAnimation_Scale);
			menuitem_Button.setVisibility(View.GONE);
			menuitem_Button.setText(toNum + "");

		} else if (toNum > 0 && menuitem_Button.getVisibility() == View.GONE) {
			myAnimation_Scale = AnimationUtils.loadAnimation(context, R.anim.scale_zero);
			menuitem_Button.startAnimation(myAnimation_Scale);
			menuitem_Button.setVisibility(View.VISIBLE);
			menuitem_Button.setText(toNum + "");
		} else if (toNum > 0 && menuitem_Button.getVisibility() == View.VISIBLE) {
			myAnimation_Scale = AnimationUtils.loadAnimation(context, R.anim.scale_other);
			menuitem_Button.startAnimation(myAnimation_Scale);
			menuitem_Button.setText(toNum + "");
		}

		// Runs on every call, so the badge text matches toNum even when no animation branch was
		// taken.
		menuitem_Button.setText(toNum + "");

	}
}
