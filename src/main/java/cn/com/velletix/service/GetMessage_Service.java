/*
 * Polls a message server in the background. Each start reads the saved user's token, asks the
 * server how many new messages there are when the network is up, and schedules the next start 20
 * seconds later through AlarmManager. When the count is positive, getMessageList fetches that many
 * new messages and stores each one in the local FinalDb. It then sends their ids back to be marked
 * read and refreshes one conversation row per sender from the newest stored message. After that it
 * records an unread flag in shared preferences and notifies visible message screens. The requests
 * run asynchronously, and each later step starts only inside the previous request's success
 * callback; all of them sign with utoken, which onStartCommand sets first.
 */
package cn.com.velletix.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.com.ralvazo.enorthframe.manager.RALVAZOActivityManager;
import cn.com.ralvazo.enorthframe.manager.RALVAZOFragmentManager;
import cn.com.ralvazo.mbframe.controller.RALVAZOActivity;
import cn.com.ralvazo.mbframe.controller.RALVAZOFragment;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.base.activity.BaseActivity_Message;
import cn.com.velletix.base.activity.BaseFragment_Message;
import cn.com.velletix.logon.User_Model;
import cn.com.velletix.message.MessageList_Model;
import cn.com.velletix.message.Message_Model;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.IsOrNoNet;
import cn.com.velletix.tools.MD5;
import cn.com.velletix.tools.MySharedPreferences;
import cn.com.velletix.tools.Object_Operation;

import java.io.File;
import java.util.ArrayList;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMessage_Service extends Service{
	private MyApplication myApplication;
	private FinalDb finalDb;
	private FinalHttp finalHttp;
	/**
	 * Delay before the next alarm-driven start, in milliseconds; onCreate sets it to 20000.
	 */
	private long time;
	private AlarmManager alarm;
	/**
	 * Sender ids of the batch being processed, recreated at each getMessageList call and filled in
	 * its success callback.
	 */
	private ArrayList<String> id_list;
	private User_Model user_Model;
	/**
	 * Token sent with every request and mixed into each request's key; it is empty when no saved
	 * user file is found.
	 */
	private String utoken;
	/**
	 * The service is started only, never bound; returning null refuses binding.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		myApplication = (MyApplication) getApplication();
		finalDb = FinalDb.create(this);
		finalHttp = new FinalHttp();
		time = 1000*20;
		// This can be null if the user file is missing; onStartCommand retries the load.
		user_Model = (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
	}
	
	
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Once a user model has loaded it stays cached, so later starts take the token from it
		// without reading the file again.
		if(user_Model == null){
			user_Model = (User_Model) Object_Operation.open(Const.USERFILE+File.separator+"user.obj");
			if(user_Model==null){
				utoken = "";
			}else{
				utoken = user_Model.getUtoken();
			}
		}else{
			utoken = user_Model.getUtoken();
		}
		// Without a network the check is skipped, but the alarm below is still set, so polling
		// resumes on a later start.
		boolean isNet = IsOrNoNet.isNetworkAvailable(myApplication);
		if(isNet){
			getMessageNum();
		}
		// Each start arms one one-shot RTC_WAKEUP alarm for the next start, 20 s ahead, which
		// keeps the polling chain going. An equal PendingIntent is reused, and setting an alarm
		// for it replaces the pending one, so repeated starts do not stack alarms.
		Intent i = new Intent(this, GetMessage_Service.class);
		i.setAction("cn.com.velletix.tianjintong.getmessage");
		PendingIntent pIntent = PendingIntent.getService(this, 0, i, 0);
		alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);  
		alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+time, pIntent);
		// Returns the base class's default restart mode.
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * 判断是否有新消息
	 */
	private void getMessageNum(){
		// Each request's key is the MD5 of an action-specific prefix followed by utoken; if
		// hashing throws, the key is sent empty.
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Pmpm_checknewappkeytest"+utoken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Pm");
		params.put("a", "pm_checknew");
		params.put("appid", "test");
		params.put("token", utoken);
		params.put("key", key);
		finalHttp.post(Const.URL, params, new AjaxCallBack<Object>(){
			@Override
			public void onSuccess(Object t) {
				String back = (String)t;
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only the first array element is read; an unparseable or empty response leaves
				// nothing to do.
				if(jsonArray!=null){
					if(jsonArray.length()>0){
						JSONObject jsonObject = (JSONObject)jsonArray.opt(0);
						String error = "";
						String result = "";
						try {
							error = jsonObject.getString("error");
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							result = jsonObject.getString("result");
						} catch (Exception e) {
							e.printStackTrace();
						}
						// An error value of "0" means success, and result then holds the
						// new-message count as text, for example "3", which is passed on
						// unchanged.
						if(error.equals("0")){
							int messageNum = Integer.parseInt(result);
							if(messageNum>0){
								getMessageList(result);
							}
						}
					}
				}
				
				
				super.onSuccess(t);
			}
		});
	}
	/**
	 * 获取最新消息
	 */
	private void getMessageList(String num){
		id_list = new ArrayList<String>();

		String key = "";
		try {
			key = MD5.getEncoderByMd5("Pmpm_listappkeytest"+utoken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Pm");
		params.put("a", "pm_list");
		params.put("appid", "test");
		params.put("token", utoken);
		// Page 1 with a page size equal to the announced count asks for all new messages in one
		// page; for example, a count of "3" gives page 1 of size 3.
		params.put("page", "1");
		params.put("pagesize", num);
		params.put("folder", "inbox");
		params.put("filter", "newpm");
		params.put("msglen", "0");
		params.put("key", key);
		finalHttp.post(Const.URL, params, new AjaxCallBack<Object>(){
			@Override
			public void onSuccess(Object t) {
				String back = (String)t;
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A missing or empty array yields a null object, so getString throws; the catch
				// leaves error empty and the success branch is skipped.
				JSONObject jsonObject = jsonArray == null ? null : (JSONObject) jsonArray.opt(0);
				String error = "";
				String result = "";
				try {
					error = jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					result = jsonObject.getString("result");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(error.equals("0")){
					JSONObject jsonObject2 = null;
					JSONArray jsonArray2 = null;
					try {
						// The result is itself JSON text whose data field holds the message array
						// as a string, so the payload is parsed in two steps.
						jsonObject2 = new JSONObject(result);
					} catch (Exception e) {
						e.printStackTrace();
					}
					String data = "";
					try {
						data = jsonObject2.getString("data");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						jsonArray2 = new JSONArray(data);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(jsonArray2!=null){
						if(jsonArray2.length()>0){
							String pmids = "";
							for(int i = 0;i<jsonArray2.length();i++){
								JSONObject jsonObject3 = (JSONObject) jsonArray2.opt(i);
								String plid = "";
								String pmid = "";
								String isnew = "";
								String msgfromid = "";
								String msgfrom = "";
								String msgtoid = "";
								String msgto = "";
								
								String msgto_avatar_small = "";
								String msgto_avatar_middle = "";
								String msgto_avatar_big = "";
								
								String news = "";
								String message = "";
								String dateline = "";
								// Each field is read in its own try, so one missing key only
								// leaves that field empty instead of dropping the whole message.
								try {
									plid = jsonObject3.getString("plid");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									pmid = jsonObject3.getString("pmid");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									isnew = jsonObject3.getString("isnew");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									msgfromid = jsonObject3.getString("msgfromid");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									msgfrom = jsonObject3.getString("msgfrom");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									msgtoid = jsonObject3.getString("msgtoid");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									msgto = jsonObject3.getString("msgto");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									msgto_avatar_small = jsonObject3.getString("msgto_avatar_small");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									msgto_avatar_middle = jsonObject3.getString("msgto_avatar_middle");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									msgto_avatar_big = jsonObject3.getString("msgto_avatar_big");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									news = jsonObject3.getString("new");//new是关键字
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									message = jsonObject3.getString("message");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									// Appending three zeros scales the value by 1000 as text, so
									// "5" becomes "5000"; a missing dateline leaves the field
									// empty.
									dateline = jsonObject3.getString("dateline")+"000";
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								// Senders are collected with duplicates here; RemoveSame reduces
								// them after the loop.
								id_list.add(msgfromid);
								
								Message_Model message_Model = new Message_Model(plid, pmid, isnew, msgfromid, msgfrom, msgtoid, msgto,
										msgto_avatar_small, msgto_avatar_middle, msgto_avatar_big, news, message, dateline,"1","0");
								// Every message in the batch is stored locally before the
								// read-status request is sent.
								finalDb.save(message_Model);
								// This builds a comma-separated id list; for example, pmids 7 then
								// 9 give "7,9".
								pmids += (i == 0 ? "" : ",") + pmid;
							}
							// 标为已读, 下次轮询不再取到这些消息
							setMessageRead(pmids);
							id_list = RemoveSame(id_list);
							// For each distinct sender, the newest stored message from that
							// sender, ordered by dateline descending, supplies the recipient id,
							// name, middle avatar and text for its conversation row, which is
							// passed to replaceBindId.
							for(int i = 0;i<id_list.size();i++){
								// 单引号转义，防止拼接进查询条件时被注入
								Message_Model message_Model = finalDb.findAllByWhere(Message_Model.class, "msgfromid='"+id_list.get(i).replace("'", "''")+"'", "dateline desc").get(0);
								MessageList_Model messageList_Model = new MessageList_Model(message_Model.getMsgtoid(),
										message_Model.getMsgto(), message_Model.getMsgto_avatar_middle(), message_Model.getMessage());
								finalDb.replaceBindId(messageList_Model);
							}
							//保存未读消息的
							MySharedPreferences mySharedPreferences = new MySharedPreferences(GetMessage_Service.this);
							mySharedPreferences.setSharedPreferencesContent_messageStatus(0);//0表示未读
							//发送消息
							sendNewMessagesNumber(1);
						}
					}
				}
				
				// The base callback runs after processing, whatever the parsing outcome.
				super.onSuccess(t);
			}
		});
	}
	
	/**
	 * 
	 * description:收到新消息
	 */
	private void sendNewMessagesNumber(int num){
		// Only visible screens that extend BaseActivity_Message or BaseFragment_Message are told;
		// the others (other tabs, a user's page) are skipped.
		for (RALVAZOActivity activity : RALVAZOActivityManager.visibleActivityList) {
			// This walks the manager's static list of visible activities; num is passed through
			// unchanged, and the only caller passes 1.
			if (activity instanceof BaseActivity_Message) {
				BaseActivity_Message tmpActivity = (BaseActivity_Message) activity;
				tmpActivity.OnNewMessageResponse(num);
			}
		}
		
		
		// Fragments are checked the same way, so a visible message activity and a visible message
		// fragment each get their own call.
		for (RALVAZOFragment fragment : RALVAZOFragmentManager.visibleFragmentList) {
			if (fragment instanceof BaseFragment_Message) {
				BaseFragment_Message tmpFragment = (BaseFragment_Message) fragment;
				tmpFragment.OnNewMessageResponse(num);
			}
		}
	}
	
	/**
	 * Removes later duplicates in place, keeping each first occurrence in order, and returns the
	 * same list object. Trace with [a, b, a, a]: at i=0, j=2 removes an a, and j-- makes the loop
	 * re-check index 2, where the last a has slid; it is removed too, leaving [a, b]. Without j--,
	 * adjacent duplicates would be skipped. Work grows with the square of the size.
	 */
	private ArrayList<String> RemoveSame(ArrayList<String> testList){
        for(int i=0;i<testList.size()-1;i++){
            for(int j=i+1;j<testList.size();j++){
                if(testList.get(i).equals(testList.get(j))){
                    testList.remove(j);
                    j--;
                }
            }
        }
        return testList;
    }
	
	/**
	 * Marks the given comma-separated message ids with status 1 on the server, with uids left
	 * empty. The response is parsed, but no local state depends on it.
	 */
	private void setMessageRead(String pmids){
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Pmpm_readstatusappkeytest"+utoken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AjaxParams params = new AjaxParams();
		params.put("m", "Pm");
		params.put("a", "pm_readstatus");
		params.put("appid", "test");
		params.put("token", utoken);
		params.put("uids", "");
		params.put("pmids", pmids);
		params.put("status", "1");
		params.put("key", key);
		finalHttp.post(Const.URL, params, new AjaxCallBack<Object>(){
			@Override
			public void onSuccess(Object t) {
				String back = (String) t;
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
				JSONObject jsonObject = jsonArray == null ? null : (JSONObject) jsonArray.opt(0);
				try {
					jsonObject.getString("error");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					jsonObject.getString("result");
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onSuccess(t);
			}
			
		});
	}
}
