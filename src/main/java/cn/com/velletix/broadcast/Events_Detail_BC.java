/*
 * Base class for the activity-detail screen. It reads tId from the launching intent, registers
 * itself as a response listener on an Events_Detail_Content, and forwards detail, comment, member,
 * join and leave requests to it with that tId. getEvent_Information turns raw fields of
 * events_Detail_Model into display strings for the time span, sign-up deadline, point cost and
 * headcount, so that model must be set first. The listener added in onCreate is removed in
 * onDestroy.
 */
package cn.com.velletix.broadcast;

import android.content.Context;
import android.os.Bundle;

import cn.com.velletix.logon.User_Model;
import cn.com.velletix.logon.User_Score;
import cn.com.velletix.tianjintong.Base_Controller;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.MySharedPreferences;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;

import net.tsz.afinal.FinalBitmap;

public abstract class Events_Detail_BC extends Base_Controller {

	public  Context context ;
	//活动详情 model
	public Events_Detail_Model events_Detail_Model ;
	public Events_Users_Model events_Users_Model ;
	public Events_Comment_Model events_Comment_Model ;
	
	public boolean isInterest = false,isJoin = false ;
	
	//user model
	public User_Model user_Model ;
	public String eventTime = "",expirationTime = "",eventExtnum = "",surplusNumber = "";
	public String tId ;
	public SimpleDateFormat dateFormat_TimeAndDate,dateFormat_Time;
	//获取积分
	public User_Score user_Score;
	// 监听广播
	public Events_Detail_Content events_Detail_Content;
	public FinalBitmap finalBitmap;
	//获取登陆信息
	public  boolean isLanding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// As on the comment screen, the intent must carry extras with tId.
		tId = getIntent().getExtras().getString("tId");
		events_Detail_Content = new Events_Detail_Content();
		events_Detail_Content.addResponseListener(this);
		// MM-dd HH:mm is used for full timestamps, HH:mm for the end time of an event shorter than
		// a day.
		dateFormat_TimeAndDate = new SimpleDateFormat("MM-dd HH:mm");
		dateFormat_Time = new SimpleDateFormat("HH:mm");
		finalBitmap = FinalBitmap.create(this);
		user_Score = new User_Score();
	}
	
	public void getEvent_Information(){
		String sStartTime = events_Detail_Model.getStarttime();
		String sFinishTime= events_Detail_Model.getFinishtime();
		long startTime = 0, finishTime = 0;
		
		// Empty, null or the text "null" leave the value at 0; any other non-numeric text makes
		// parseLong throw.
		if (sStartTime != null && !sStartTime.equals("") && !sStartTime.equals("null")) {
			startTime = Long.parseLong(sStartTime);
		}
		if (sFinishTime != null && !sFinishTime.equals("")
				&& !sFinishTime.equals("null")) {
			finishTime = Long.parseLong(sFinishTime);
		}
		// Times are in seconds, so 24*60*60 is one day. For example, start 1000 and finish 4600
		// differ by 3600, less than a day, so the end shows only HH:mm. A span of zero, including
		// both times missing, shows nothing; a missing finish alone gives a negative span and
		// takes the last branch.
		if (finishTime - startTime >= 24*60*60) {
			eventTime = dateFormat_TimeAndDate.format(new Date(1000*startTime))+"-"+dateFormat_TimeAndDate.format(new Date(1000*finishTime));
		} else if (finishTime - startTime == 0){
			eventTime = "";
		}else {
			eventTime = dateFormat_TimeAndDate.format(new Date(1000*startTime))+"-"+dateFormat_Time.format(new Date(1000*finishTime));
		}
		
		String sTime = events_Detail_Model.getExpiration();
		long time = 0 ;
		if (sTime != null && !sTime.equals("") && !sTime.equals("null" )) {
			time = Long.parseLong(sTime);
		}
		// A missing or zero expiration gives an empty string instead of a formatted instant 0.
		if (time == 0){
			expirationTime = "" ;
		}else {
			expirationTime = dateFormat_TimeAndDate.format(new Date(1000*time));
		}
		
		String sExtnum = events_Detail_Model.getExtnum();
		int extnum =0;
		if (sExtnum != null && !sExtnum.equals("") && !sExtnum.equals("null"))
			extnum = Integer.parseInt(sExtnum);
		// A zero, negative or missing cost shows the free label; otherwise, for example, 20
		// becomes 20 followed by the points label.
		if (extnum<=0) {
			eventExtnum = "免费";
		}else {
			eventExtnum = extnum+"积分" ;
		}
		
		String sNumber=events_Detail_Model.getNumber();
		int number = 0;
		if (sNumber != null && !sNumber.equals("") && !sNumber.equals("null") )
			number = Integer.parseInt(sNumber);
		String sApplynumber = events_Detail_Model.getApplynumber();
		int applynumber = 0;
		if (sApplynumber != null && !sApplynumber.equals("") && !sApplynumber.equals("null") )
			applynumber = Integer.parseInt(sApplynumber);
		surplusNumber = number+"" ;
	}
	public void getUser_Model(){
		user_Model = events_Detail_Content.getUser_Model(); 
	}
	
	public void getIsLanding(){
		isLanding = false ;
		File file = new File(Const.USERFILE + File.separator + "user.obj");
    	MySharedPreferences mySharedPreferences =  new MySharedPreferences(this); 
		String type = mySharedPreferences.getSharedPreferencesContent_type();
		// Logged in only when the saved type is present and not "0" and the user.obj file exists
		// under Const.USERFILE.
		if (type != null && !type.equals("0") && file.exists()){
			isLanding = true ;
		}
	}
	// detail model
	public void getEvent_Detail(){
		events_Detail_Content.downEvent_Detail(tId);

	}
	
	// comment model
    public void getEvent_Comment(){
    	events_Detail_Content.downEvent_Comment(tId);
    }
    
    // users model
    public void getEvent_Users(String uid){
    	// Passes the context field, which this class never assigns.
    	events_Detail_Content.downEvent_Users(context, uid, tId);
    }
    
    //加入
    public void getEvent_Interest(String utoken){
    	events_Detail_Content.setInterest(context, utoken , tId);
    }
    
    //退出活动 
    public void getEvent_Uinterest(String utoken){
    	events_Detail_Content.setUinterest(context, utoken, tId);
    }
    
    /*
     * 获取积分
     */
    private String key;
    public void getEventScore(String uid) {
		try {
			// If hashing fails, key keeps its previous value (null before the first success) and
			// is still sent.
			key = MD5.getEncoderByMd5("Userpoint_modappkey"+uid+"activity_join");
		} catch (Exception e) {
			e.printStackTrace();
		}
		user_Score.getScore(this, "activity_join", uid, key);
	}
    
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		events_Detail_Content.removeResponseListener(this);
	}

}
