/*
 * Shows a list of MyIntegral_Model records in rows built by Myintegral_listitem. Each row gets the
 * record's date as month-day and its note split into a text part and a points part.
 * createCellHolder takes its text views from the row that createCellView stored last in the
 * myintegral_listitem field, so it only works when called after createCellView for the same row.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralvazo.mbframe.adapter.RALVAZOBaseAdapter;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Myintegral_listitem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyIntergral_Adapter extends RALVAZOBaseAdapter
{
	private MyApplication myApplication;
	private List<MyIntegral_Model> list;
	private Context context;
	private Myintegral_listitem myintegral_listitem;

	public MyIntergral_Adapter(Context context, ArrayList data)
	{
		super(context, data);
		this.context = context;
		list = new ArrayList<MyIntegral_Model>();
		// list now refers to the caller's data object, which bindData indexes by position.
		list = data;
		// context must be an Activity, or this cast throws ClassCastException.
		myApplication = (MyApplication) ((Activity) context).getApplication();

	}

	@Override
	protected IUCDCellHolder createCellHolder(View convertView)
	{
		MyIntegral_Holder holder = new MyIntegral_Holder();
		holder.myintegral_listitem_time = myintegral_listitem.myintegral_listitem_time;
		holder.myintegral_listitem_content = myintegral_listitem.myintegral_listitem_content;
		holder.myintegral_listitem_symbol = myintegral_listitem.myintegral_listitem_symbol;
		
		return holder;
	}

	@Override
	protected View bindData(int position, View convertView, ViewGroup parent, IUCDCellHolder holder_)
	{
		MyIntegral_Holder holder = (MyIntegral_Holder) holder_;
		//转换时间
		String time=new SimpleDateFormat("MM-dd").format(new Date(Long.parseLong(list.get(position).getDateline())*1000L));
		holder.myintegral_listitem_time.setText(time);
		
		//提取数字 ,创建一个以指定分隔符指定次数截取字符串的新数组
		String[] notearray=list.get(position).getNote().split(" ",2);
		for (int i = 0; i < notearray.length; i++)
		{
			//获取奖励或扣除的信息
			String connect=notearray[0];
			holder.myintegral_listitem_content.setText(connect);
			//获取积分
			String number=notearray.length>1?notearray[1]:"";
			holder.myintegral_listitem_symbol.setText(number);
		}
		return convertView;
	}

	@Override
	public View createCellView()
	{
		// The new row is kept in the field because createCellHolder reads its views from there.
		myintegral_listitem = new Myintegral_listitem(context,MyApplication.pro);
		return myintegral_listitem;
	}

	public class MyIntegral_Holder extends IUCDCellHolder
	{
		private TextView myintegral_listitem_time;
		private TextView myintegral_listitem_symbol;
		private TextView myintegral_listitem_content;
	}
}
