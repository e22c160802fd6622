/*
 * Puts the view-holder pattern into a BaseAdapter. getView builds and tags a row only when no
 * recycled view is given, and the view returned by the subclass's bindData is the one the list
 * shows. Row count, items and ids come straight from the shared list.
 */
package cn.com.ralvazo.mbframe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 列表适配器基类: 新行由 createCellView 建出, 随即由 createCellHolder 取出控件存入 tag; 复用的行取回 tag; 再由 bindData 填数据。
 * 行数跟随传入的列表 (调用者之后追加的项也算在内)。
 */
public abstract class RALVAZOBaseAdapter extends BaseAdapter {

    private ArrayList<?> dataList;

    /**
     * context is not stored; only the list reference is kept.
     */
    public RALVAZOBaseAdapter(Context context, ArrayList<?> dataList) {
        this.dataList = dataList;
    }

    public abstract View createCellView();

    protected abstract IUCDCellHolder createCellHolder(View cellView);

    protected abstract View bindData(int position, View cellView, ViewGroup parent, IUCDCellHolder holder);

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IUCDCellHolder holder;
        if (convertView == null) {
            convertView = createCellView();
            holder = createCellHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view must carry the holder tag set above, or this cast fails.
            holder = (IUCDCellHolder) convertView.getTag();
        }
        // The list shows whatever view bindData returns, which need not be cellView.
        return bindData(position, convertView, parent, holder);
    }

    // 行控件的容器, 子类继承后存放各控件
    public static class IUCDCellHolder {
    }
}
