/*
 * Shows the clubs the user has joined and the clubs the user has marked, in two grids switched by
 * the title buttons. All Club_Medol rows are read once from the local FinalDb in init;
 * addInformation then reads the saved user file and matches its joined and interest club id lists
 * against those rows to fill each grid with a fresh adapter. Tapping a club opens Club_Detail_VC
 * with request code 1, and any return with that code reruns addInformation so the grids reflect
 * changes saved to the user file.
 */
package cn.com.velletix.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralvazo.enorthtjt.R;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.club.Club_Detail_VC;
import cn.com.velletix.club.Club_Medol;
import cn.com.velletix.logon.User_Info_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Object_Operation;
import cn.com.velletix.view.Myclub;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class MyClub extends Activity implements View.OnClickListener {
	
	private Myclub myclub;
	private MyApplication myApplication;
	private ImageView myclub_back;
	private Button myclub_title_leftbtn;
	private Button myclub_title_rightbtn;
	private RelativeLayout myclub_myjoin;
	private RelativeLayout myclub_mycollect;
	private GridView myclub_myjoin_gridview;
	private GridView myclub_mycollect_gridview;

	private List<Club_Medol> myclub_myjoin_list;
	private List<Club_Medol> myclub_mycollect_list;
	private User_Info_Model user_Info_Model;
	private FinalDb finalDb;
	private MyClub_Join_Adapter myClub_Join_Adapter;
	private MyClub_Collect_Adapter myClub_Collect_Adapter;
	private List<Club_Medol> club_list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication=(MyApplication) getApplication();
		myclub=new Myclub(this, MyApplication.pro);
		setContentView(myclub);
		init();
	}
	
	private void init() {
		myclub_back=myclub.myclub_back;
		myclub_title_leftbtn=myclub.myclub_title_leftbtn;
		myclub_title_rightbtn=myclub.myclub_title_rightbtn;
		myclub_myjoin=myclub.myclub_myjoin;
		myclub_mycollect=myclub.myclub_mycollect;
		myclub_myjoin_gridview=myclub.myclub_myjoin_gridview;
		myclub_mycollect_gridview=myclub.myclub_mycollect_gridview;
		// The FinalDb must be created before findAll, and club_list must be loaded before
		// addInformation runs at the end of init.
		finalDb=FinalDb.create(this);
		
		myclub_back.setOnClickListener(this);
		myclub_title_leftbtn.setOnClickListener(this);
		myclub_title_rightbtn.setOnClickListener(this);
		//查询所有公益团
		club_list=finalDb.findAll(Club_Medol.class);
		myclub_myjoin_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MyClub.this,Club_Detail_VC.class);
				Bundle bundle = new Bundle();
				// The grid position indexes the list handed to that grid's adapter, so it lines up
				// with the shown cell.
				bundle.putSerializable("information", (Serializable) myclub_myjoin_list.get(position));
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
			}
		});
		myclub_mycollect_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MyClub.this,Club_Detail_VC.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("information", (Serializable) myclub_mycollect_list.get(position));
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
			}
		});
		// The grids are filled last, after both item click listeners and club_list are ready.
		addInformation();
	}
	private void addInformation(){
		myclub_myjoin_list=null;
		myclub_mycollect_list=null;
		// Fresh lists are built on each call, so repeated calls never accumulate duplicates from
		// earlier runs.
		myclub_myjoin_list=new ArrayList<Club_Medol>();
		myclub_mycollect_list=new ArrayList<Club_Medol>();
		user_Info_Model = (User_Info_Model) Object_Operation.open(Const.USERFILE
				+ File.separator + "user_info.obj");
		// When the user file is absent or no clubs are stored, both lists stay empty and the grids
		// show nothing.
		if (user_Info_Model!=null&&club_list!=null) {
			List<String> join_id = user_Info_Model.getJoin_clubs();
			if (join_id!=null) {
				// The outer loop walks the user's ids, so the grid follows the user's id order,
				// not the database order: with ids ["a","b"] and stored clubs [b, a] the result is
				// [a, b]. A repeated id or a duplicated stored club adds that club more than once.
				for (int i = 0; i < join_id.size(); i++) {
					for (int j = 0; j < club_list.size(); j++) {
						if (join_id.get(i).equals(club_list.get(j).getClubid())) {
							myclub_myjoin_list.add(club_list.get(j));
						}
					}
				}
			}
			List<String> collect_id = user_Info_Model.getInterest_clubs();
			if (collect_id!=null) {
				for (int i = 0; i < collect_id.size(); i++) {
					for (int j = 0; j < club_list.size(); j++) {
						if (collect_id.get(i).equals(club_list.get(j).getClubid())) {
							myclub_mycollect_list.add(club_list.get(j));
						}
					}
				}
			}
		}
		// New adapters are set on every call rather than notifying the old ones, since the lists
		// themselves are replaced.
		myClub_Join_Adapter=new MyClub_Join_Adapter(MyClub.this, myclub_myjoin_list);
		myclub_myjoin_gridview.setAdapter(myClub_Join_Adapter);
		myClub_Collect_Adapter=new MyClub_Collect_Adapter(MyClub.this, myclub_mycollect_list);
		myclub_mycollect_gridview.setAdapter(myClub_Collect_Adapter);
	}
	
	@Override   
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {   
		// The result code is not checked, so any return from the detail screen reloads the user
		// file; club_list is not queried again here.
		if (requestCode==1) {
			addInformation();
		}
		super.onActivityResult(requestCode, resultCode, data);
    } 
	
	@Override
	public void onClick(View v) {
		if (v==myclub_back) {
			finish();
		}else if (v==myclub_title_leftbtn) {
			// Switching tabs only toggles visibility and button styling; nothing is reloaded.
			myclub_myjoin.setVisibility(View.VISIBLE);
			myclub_mycollect.setVisibility(View.GONE);
			myclub_title_leftbtn.setTextColor(Color.WHITE);
			myclub_title_leftbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			myclub_title_rightbtn.setTextColor(Color.RED);
			myclub_title_rightbtn.setBackgroundResource(R.drawable.null_back);
		}else if (v==myclub_title_rightbtn) {
			myclub_myjoin.setVisibility(View.GONE);
			myclub_mycollect.setVisibility(View.VISIBLE);
			myclub_title_rightbtn.setTextColor(Color.WHITE);
			myclub_title_rightbtn.setBackgroundResource(R.drawable.activityxiangxi_btn_back3);
			myclub_title_leftbtn.setTextColor(Color.RED);
			myclub_title_leftbtn.setBackgroundResource(R.drawable.null_back);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Analytics session tracking needs onResume and onPause to be called in pairs.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
