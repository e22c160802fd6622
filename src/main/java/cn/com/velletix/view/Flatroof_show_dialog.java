/*
 * Builds a view whose only content is a ListView filling the whole vertical layout, separated by
 * the mine_line1 drawable; pro is stored but no size here depends on it.
 */
package cn.com.velletix.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.ralvazo.enorthtjt.R;

public class Flatroof_show_dialog extends LinearLayout {

	float pro = 1;
	private Context context = null;
	public ListView flatroof_show_listview;
	
	public Flatroof_show_dialog(Context context, float pro) {
    	super(context);
		
		this.context = context;
		this.pro = pro;
		this.setId(1);
		this.setOrientation(LinearLayout.VERTICAL);
		

        flatroof_show_listview = new ListView(context);
        flatroof_show_listview.setId(2);		
        // Both dimensions fill the parent and weight is 0, so the list takes exactly the parent's
        // area.
        LinearLayout.LayoutParams flatroof_show_listview_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,0);
        flatroof_show_listview.setLayoutParams(flatroof_show_listview_params);
        flatroof_show_listview.setDivider(getResources().getDrawable(R.drawable.mine_line1));
        this.addView(flatroof_show_listview);
		
	}

}
