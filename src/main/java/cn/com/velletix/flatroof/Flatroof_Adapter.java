/*
 * Binds a list of Flatroof_Model posts to Flatroof_listitem rows built in code. createCellView
 * builds a row and stores it in the flatroof_listitem field. createCellHolder copies that row's
 * widgets into a Flatroof_Holder, so it must come right after createCellView for the same row.
 * bindData fills the holder for one position: avatar, name, time, text, activity flag, picture,
 * place and replies. It also sets click listeners that open UserInfo_VC, Events_Detail_VC or
 * Flatroof_Bigpic.
 */
package cn.com.velletix.flatroof;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvazo.mbframe.adapter.RALVAZOBaseAdapter;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.broadcast.Events_Detail_VC;
import cn.com.velletix.logon.UserInfo_VC;
import cn.com.velletix.tools.RoundImageView;
import cn.com.velletix.view.Flatroof_listitem;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class Flatroof_Adapter extends RALVAZOBaseAdapter {
	private List<Flatroof_Model> list = new ArrayList<Flatroof_Model>();
	private Context context;
	private MyApplication myApplication;
	private Flatroof_listitem flatroof_listitem;
	private FinalBitmap finalBitmap;
	public Flatroof_Adapter(Context paramContext,
			ArrayList dataList) {
		super(paramContext, dataList);
		// list is the same list object passed to super, not a copy, so changes to the caller's
		// list show up here.
		this.list = dataList;
		this.context = paramContext;
		finalBitmap = FinalBitmap.create(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		myApplication = (MyApplication) ((Activity) paramContext).getApplication();
	}

	public class Flatroof_Holder extends RALVAZOBaseAdapter.IUCDCellHolder {
		// 头像
		private RoundImageView flatroof_listitem_head;
		private TextView flatroof_listitem_username;
		private TextView flatroof_listitem_time;
		// 嘉宾或达人登
		private ImageView flatroof_listitem_shaicon;
		private TextView flatroof_listitem_content;
		// 链接
		private ImageView flatroof_listitem_lianjie;
		private ImageView flatroof_listitem_pic;

		// 地址
		private LinearLayout flatroof_listitem_address;
		private TextView flatroof_listitem_address_tv;
		private ImageView flatroof_listitem_address_iv;
		// 活动内容
		private LinearLayout flatroof_listitem_actcontent;
		private TextView flatroof_listitem_actcontent_tv;
		// 活动留言
		private LinearLayout flatroof_listitem_actmessage;
		private TextView flatroof_listitem_actmessage_tv;
		
		public Flatroof_Holder() {
			super();
		}
	}

	/**
	 * 从最近创建的列表项中取出各控件
	 */
	@Override
	protected cn.com.ralvazo.mbframe.adapter.RALVAZOBaseAdapter.IUCDCellHolder createCellHolder(
			View paramView) {
		// paramView is not read; widgets come from the row last created by createCellView.
		Flatroof_Holder holder = new Flatroof_Holder();
		holder.flatroof_listitem_head = flatroof_listitem.flatroof_listitem_head;
		holder.flatroof_listitem_username = flatroof_listitem.flatroof_listitem_username;
		holder.flatroof_listitem_time = flatroof_listitem.flatroof_listitem_time;
		holder.flatroof_listitem_shaicon = flatroof_listitem.flatroof_listitem_shaicon;
		holder.flatroof_listitem_content = flatroof_listitem.flatroof_listitem_content;
		holder.flatroof_listitem_lianjie = flatroof_listitem.flatroof_listitem_lianjie;
		holder.flatroof_listitem_pic = flatroof_listitem.flatroof_listitem_pic;
		holder.flatroof_listitem_address = flatroof_listitem.flatroof_listitem_address;
		holder.flatroof_listitem_address_tv = flatroof_listitem.flatroof_listitem_address_tv;
		holder.flatroof_listitem_address_iv = flatroof_listitem.flatroof_listitem_address_iv;
		holder.flatroof_listitem_actcontent = flatroof_listitem.flatroof_listitem_actcontent;
		holder.flatroof_listitem_actcontent_tv = flatroof_listitem.flatroof_listitem_actcontent_tv;
		holder.flatroof_listitem_actmessage = flatroof_listitem.flatroof_listitem_actmessage;
		holder.flatroof_listitem_actmessage_tv = flatroof_listitem.flatroof_listitem_actmessage_tv;
		return holder;
	}

	@Override
	protected View bindData(final int position, View paramView,
			ViewGroup paramViewGroup,
			cn.com.ralvazo.mbframe.adapter.RALVAZOBaseAdapter.IUCDCellHolder paramIUCDCellHolder) {
		
		// 头像
		final Flatroof_Holder flatroof_Holder = (Flatroof_Holder) paramIUCDCellHolder;

		final String head = list.get(position).getAvatar_middle();

		finalBitmap.display(flatroof_Holder.flatroof_listitem_head, head);
		
		Serializable serializable = list.get(position);
		
		// A new listener is set on every bind and captures position, so a reused row opens the
		// user it was last bound to.
		flatroof_Holder.flatroof_listitem_head.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,UserInfo_VC .class);
				intent.putExtra("username", list.get(position).getUsername());
				intent.putExtra("head", head);
				intent.putExtra("uid", list.get(position).getUid());
				context.startActivity(intent);
			}
		});
		
		// 名称
		String name = list.get(position).getUsername();
		flatroof_Holder.flatroof_listitem_username.setText(name);

		// 发表的时间
		String time = list.get(position).getDateline();
		// dateline is in seconds and is multiplied by 1000 for Date; for example "0" shows as
		// 01-01  00:00 in UTC. A non-numeric value throws NumberFormatException.
		flatroof_Holder.flatroof_listitem_time.setText(new SimpleDateFormat(
				"MM-dd  HH:mm").format(new Date(Long.parseLong(time) * 1000L)));

		// 内容
		String content = list.get(position).getMessage();
		// "&nbsp;" is removed outright, not turned into a space. The message must not be null.
		String content1 = content.toString().replace("&nbsp;", "");
		System.out.println("zhanghznagzzzzzz" + content1);
		flatroof_Holder.flatroof_listitem_content.setText(content1);

		// 活动
		String isactivity = list.get(position).getIsactivity();
		

		// "0" hides the activity marker, link and activity content, "1" shows marker and content
		// with the activity title, and "2" shows only the link and hides the address. For null or
		// any other value no visibility is changed here, so a reused row keeps its earlier states.
		if (isactivity != null && isactivity.equals("0")) {
			flatroof_Holder.flatroof_listitem_shaicon.setVisibility(View.GONE);
			flatroof_Holder.flatroof_listitem_lianjie.setVisibility(View.GONE);
			flatroof_Holder.flatroof_listitem_actcontent.setVisibility(View.GONE);
		} else if (isactivity != null && isactivity.equals("1")) {
			flatroof_Holder.flatroof_listitem_shaicon.setVisibility(View.VISIBLE);
			flatroof_Holder.flatroof_listitem_lianjie.setVisibility(View.GONE);
			flatroof_Holder.flatroof_listitem_actcontent.setVisibility(View.VISIBLE);//活动内容

			// 活动主题
			String act_title = list.get(position).getActivity_title();
			flatroof_Holder.flatroof_listitem_actcontent_tv.setText(act_title);

		} else if (isactivity != null && isactivity.equals("2")) {
			flatroof_Holder.flatroof_listitem_shaicon.setVisibility(View.GONE);
			flatroof_Holder.flatroof_listitem_lianjie.setVisibility(View.VISIBLE);
			flatroof_Holder.flatroof_listitem_address.setVisibility(View.GONE);
			flatroof_Holder.flatroof_listitem_actcontent.setVisibility(View.GONE);
		}
		
		/**
		 * 进入活动
		 */
		flatroof_Holder.flatroof_listitem_lianjie
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								Events_Detail_VC.class);
						intent.putExtra("tId", list.get(position)
								.getActivity_tid());
						context.startActivity(intent);
					}
				});

		String tid = list.get(position).getActivity_tid();

		// 图片
		String img = list.get(position).getImg();

		// An empty image string hides the picture; img must not be null, or equals throws.
		if (img.equals("")) {
			flatroof_Holder.flatroof_listitem_pic.setVisibility(View.GONE);
		} else {
			flatroof_Holder.flatroof_listitem_pic.setVisibility(View.VISIBLE);
			finalBitmap.display(flatroof_Holder.flatroof_listitem_pic,
					img);
		}
		
		/**
		 * 大图事件
		 */
		flatroof_Holder.flatroof_listitem_pic
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String pic = list.get(position).getImg();
						Intent intent = new Intent(context,
								Flatroof_Bigpic.class);
						intent.putExtra("pic", pic);
						context.startActivity(intent);
					}
				});

		// 地址
		if (isactivity != null && !isactivity.equals("2")) {
			flatroof_Holder.flatroof_listitem_address.setVisibility(View.VISIBLE);
			String address = list.get(position).getPlace();
			flatroof_Holder.flatroof_listitem_address_tv
					.setText(address);
		}

		// 留言文字
		String replies = list.get(position).getReplies();
		
		// Replies are set on every bind, but the visibility of the message container is never
		// changed here.
		flatroof_Holder.flatroof_listitem_actmessage_tv.setText(replies);
		

		return paramView;
	}

	@Override
	public View createCellView() {
		// Each call builds a new row and replaces the stored reference that createCellHolder
		// reads.
		this.flatroof_listitem = new Flatroof_listitem(context,myApplication.pro);
		return this.flatroof_listitem;
	}

}
