package cn.com.velletix.tianjintong;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.ralvazo.enorthtjt.R;

/**
 * The five-item bottom menu. Items are numbered 1 to 5; the current one shows its white icon with
 * the highlight under it, the others their grey icons. It starts at item 1.
 */
public class Menu_CheckView extends FrameLayout {

	private ImageView menu_checkview_iv;
	private Menu_CheckItem[] items = new Menu_CheckItem[5];
	private int[] white = { R.drawable.menu_radio_white, R.drawable.menu_club_white, R.drawable.menu_flat_white,
			R.drawable.menu_discount_white, R.drawable.menu_mine_white };
	private int[] grey = { R.drawable.menu_radio_gray, R.drawable.menu_club_grey, R.drawable.menu_flat_grey,
			R.drawable.menu_discount_grey, R.drawable.menu_mine_grey };
	private int position = 1;
	private Menu_Check_Listener listener;

	public Menu_CheckView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.menu_checkview, this);
		menu_checkview_iv = (ImageView) findViewById(R.id.menu_checkview_iv);
		int[] ids = { R.id.menu_checkview_one, R.id.menu_checkview_two, R.id.menu_checkview_three,
				R.id.menu_checkview_fore, R.id.menu_checkview_five };
		for (int i = 0; i < 5; i++) {
			final int item = i + 1;
			items[i] = (Menu_CheckItem) findViewById(ids[i]);
			items[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener runs first, so getPosition() still gives the previous item there.
					if (listener != null) {
						listener.SelectorViewCilcked(item);
					}
					check(item);
				}
			});
		}
		check(1);
	}

	private void check(int item) {
		position = item;
		for (int i = 0; i < 5; i++) {
			items[i].setImage(i + 1 == item ? white[i] : grey[i]);
		}
		moveBack();
	}

	/**
	 * Centres the highlight under the current item; item widths are known only after layout.
	 */
	private void moveBack() {
		Menu_CheckItem current = items[position - 1];
		menu_checkview_iv.setTranslationX(current.getLeft() + (current.getWidth() - menu_checkview_iv.getWidth()) / 2);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		moveBack();
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Shows or hides the dot of item 1 to 5.
	 */
	public void Menu_CheckPoint(int item, boolean show) {
		if (show) {
			items[item - 1].setPointVisible();
		} else {
			items[item - 1].setPointGone();
		}
	}

	public void setListener(Menu_Check_Listener listener) {
		this.listener = listener;
	}

	public interface Menu_Check_Listener {
		void SelectorViewCilcked(int position);
	}
}
