/*
 * Shows a grid of club entries, filled from the local database when it has rows and from a network
 * request otherwise. onCreateView builds the Club view, registers this controller as a response
 * listener on a Club_Medol, wires the grid and progress bar in init, and then calls loadList.
 * Network replies come back through OnMessageResponse, which hides the progress bar and rebinds
 * the grid. Tapping a cell opens Club_Detail_VC with the tapped club_list element as the
 * Serializable extra "information".
 */
package cn.com.velletix.club;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import cn.com.ralvazo.mbframe.controller.RALVAZOBaseFragmentController;
import cn.com.ralvazo.mbframe.model.RALVAZOBaseResponseMessage;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.view.Club;

import java.io.Serializable;
import java.util.List;

public class Club_VC extends RALVAZOBaseFragmentController{
	private View view;
	private Club_Medol club_Medol;
	private Club club;
	private GridView club_gridview;
	private Context context;
	private Club_Adapter club_adapter;
	private List<Club_Medol> club_list;
	private ProgressBar club_progress;
	private MyApplication myApplication;
	/**
	 * Falls back to the hosting activity the first time it is needed, because the no-argument
	 * constructor leaves context null.
	 */
	public Context getContext() {
		if (context == null) {
			context = this.getActivity();
		}
		return context;
	}
	
	
	public Club_VC() {
	
	}
	
	public Club_VC(Context context) {
		this.context = context;
	}


	@Override
	public void onClick(View arg0) {
		
	}

	/**
	 * The message is cast to Club_RM, so any other message type reaching this listener throws
	 * ClassCastException.
	 */
	@Override
	public void OnMessageResponse(RALVAZOBaseResponseMessage message) {
		//关闭loading页面
		club_progress.setVisibility(View.GONE);
		// club_list is replaced on every reply, but only SUCCESS rebuilds the adapter.
		Club_RM club_RM = (Club_RM) message;
		//获取返回的集合
		club_list = club_RM.content;
		
		//判断如果为下载是
		if(club_RM.messageNum == Club_RM.SUCCESS){
			//显示adapter
			club_adapter = new Club_Adapter(getContext(), club_list);
			club_gridview.setAdapter(club_adapter);
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		myApplication = (MyApplication) this.getActivity().getApplication();
		club = new Club(getContext(), MyApplication.pro);
		view = club;
		club_Medol = new Club_Medol(getContext());
		// Must be registered before loadList, because loadList may start the network request whose
		// reply is delivered to OnMessageResponse.
		club_Medol.addResponseListener(this);
		// init has to run before loadList, because loadList uses club_gridview and club_progress,
		// and init is where both are set.
		init();
		loadList();
		return view;
	}
	

	/**
	 * 初始化
	 */
	private void init() {
		club_gridview = club.club_gridview;
		
		//gridview点击事件
		club_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(getContext(),Club_Detail_VC.class);
				Bundle bundle = new Bundle();
				// arg2 is the tapped position; it indexes club_list, so club_list must hold the
				// same elements, in the same order, as the adapter on screen.
				bundle.putSerializable("information", (Serializable)club_list.get(arg2));
				intent.putExtras(bundle);
				startActivity(intent);
			}
			
		});
		// Taken from the Club view here so that loadList and OnMessageResponse can show and hide
		// it.
		club_progress = club.club_progress;
}

	/**
	 * 加载数据
	 */
	private void loadList() {
		//读取数据库
		club_list = club_Medol.GetClubs_DB();
		//判断数据库是否有数据
		if(club_list!= null && club_list.size()>0){
			//显示
			club_adapter = new Club_Adapter(getContext(), club_list);
			club_gridview.setAdapter(club_adapter);
			
		}else{
			//没数据
			//读取网络
			club_progress.setVisibility(View.VISIBLE);
			// Runs when the database gives null or no rows; the reply arrives later through
			// OnMessageResponse, which hides the progress bar shown just above.
			club_Medol.GetClubs_URL();
			
		}
	}
	
	
	
}
