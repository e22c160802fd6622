/*
 * Base activity for a club detail screen that tracks whether the user has joined or followed the
 * club whose id is in clubId. It reads the joined and followed id lists from the saved user info,
 * checks clubId against them, and sends data and follow requests through a Club_Detail_Model that
 * reports back to this activity as a registered listener. Changed lists are written back to
 * user_info.obj. Subclasses must set clubId before any check or request, and must call
 * getInfo_Model before isJoin or isInterest so the lists are loaded.
 */
package cn.com.velletix.club;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.velletix.logon.User_Info_Model;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.tianjintong.Base_Controller;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.IsLanding;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class Club_Detail_BC extends Base_Controller {
	private List<String> join_clubs;
	private List<String> interest_clubs;
	protected String clubId;
	protected boolean isJoin, isInterest, isLanding;
	private User_Info_Model user_Info_Model;
	private User_Model user_Model;
	private String token;
	private Context context;
	private Club_Detail_Model club_Detail_Model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The model is created and this activity registered as its listener before super.onCreate
		// runs, so both already exist while the base controller's creation runs.
		club_Detail_Model = new Club_Detail_Model();
		club_Detail_Model.addResponseListener(this);
		context = this;
		super.onCreate(savedInstanceState);

	}
	
	
	protected void getEvents(){
		club_Detail_Model.downEvents(this, clubId);
	}
	
	protected void getInformations(){
		club_Detail_Model.downInformations(this, clubId);
	}
	/**
	 * 读取本地保存的用户信息，得到参加和感兴趣的俱乐部id列表
	 */
	protected void getInfo_Model() {
		user_Info_Model = club_Detail_Model.getUser_Info_Model();
		if (user_Info_Model != null) {
			join_clubs = user_Info_Model.getJoin_clubs();
			interest_clubs = user_Info_Model.getInterest_clubs();
		}
	}

	/**
	 * 清空参加和感兴趣的俱乐部id列表
	 */
	protected void getNo_Info_Model() {

		join_clubs = null;
		interest_clubs = null;
	}

	/**
	 * 判断用户是否已登录
	 */
	protected void isLanding() {
		isLanding = IsLanding.Landing(this);
	}

	/**
	 * 判断当前俱乐部是否已被关注
	 */
	protected void isInterest() {
		isInterest = false;
		if (interest_clubs != null && interest_clubs.size() > 0) {
			for (int i = 0; i < interest_clubs.size(); i++) {
				// The loop checks every entry instead of stopping at the first match, so duplicate
				// ids still give true; clubId must not be null here.
				if (clubId.equals(interest_clubs.get(i))) {
					isInterest = true;
				}
			}
		}
	}

	/**
	 * 关注与取消关注
	 */
	protected void setInterest() {
		// Reads the saved login record on each call and signs the request with its token; the
		// current isInterest flag picks unfollow when the club is already followed and follow
		// otherwise.
		user_Model = (User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
		token = user_Model.getUtoken();
		if (isInterest) {
			club_Detail_Model.uInterent(context, token, clubId);
		} else {
			club_Detail_Model.interent(context, token, clubId);
		}
	}

	/**
	 * 关注后的内存操作
	 */
	protected void addInterest() {
		isInterest = true;
		if (interest_clubs == null) {
			interest_clubs = new ArrayList<String>();
		}
		interest_clubs.add(clubId);
		saveModel();
	}

	/**
	 * 取消关注后的内存操作
	 */
	protected void deleteInterest() {
		isInterest = false;
		// Removes only the first matching id; interest_clubs must be non-null here, as it is after
		// getInfo_Model finds saved lists or after addInterest creates one.
		interest_clubs.remove(clubId);
		saveModel();
	}

	/**
	 * 判断当前俱乐部是否加入为会员
	 */
	protected void isJoin() {
		isJoin = false;
		if (join_clubs != null && join_clubs.size() > 0) {
			for (int i = 0; i < join_clubs.size(); i++) {
				if (clubId.equals(join_clubs.get(i))) {
					isJoin = true;
				}
			}
		}

	}

	/**
	 * 加入会员
	 */
	protected void setJoin() {
		user_Model = (User_Model) Object_Operation.open(Const.USERFILE + File.separator + "user.obj");
		token = user_Model.getUtoken();
		if (!isJoin) {
			Intent intent = new Intent(this, Club_Detail_Join.class);
			intent.putExtra("token", token);
			intent.putExtra("clubid", clubId);
			// Opens the join page with request code 100; that page sets result code 100 when it
			// reaches its success address.
			this.startActivityForResult(intent, 100);
		}
	}

	/**
	 * 加入会员后的内存操作
	 */
	protected void addJoin() {
		isJoin = true;
		if (join_clubs == null) {
			join_clubs = new ArrayList<String>();
		}
		join_clubs.add(clubId);
		saveModel();
	}

	/**
	 * 保存到本地model
	 */
	protected void saveModel() {
		if (user_Info_Model == null) {
			// With no saved user info yet, a new record is built from the uid in user.obj and the
			// current lists; otherwise only the lists of the existing record are replaced. In both
			// cases the whole record overwrites user_info.obj.
			user_Info_Model = new User_Info_Model(club_Detail_Model.getUser_Model().getUid(), "1",
					"0", "0",join_clubs,interest_clubs);
		}else{
			user_Info_Model.setInterest_clubs(interest_clubs);
			user_Info_Model.setJoin_clubs(join_clubs);
		}
		Object_Operation.save(Const.USERFILE + File.separator
				+ "user_info.obj", user_Info_Model);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters this activity from the model it was registered with in onCreate.
		club_Detail_Model.removeResponseListener(this);
	}

}
