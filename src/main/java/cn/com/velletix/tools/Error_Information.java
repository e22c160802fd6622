/*
 * Turns a server result code, passed as a string, into a short toast for the user. Codes 200003,
 * 200004 and 200005 instead end the session: the stored user files and cached message rows are
 * deleted, the saved content type is set to "0", and the first foreground fragment or activity is
 * sent to its logout handler or to the login screen. A code not listed produces nothing.
 */
package cn.com.velletix.tools;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.com.ralvazo.enorthframe.manager.RALVAZOActivityManager;
import cn.com.ralvazo.enorthframe.manager.RALVAZOFragmentManager;
import cn.com.ralvazo.mbframe.controller.RALVAZOActivity;
import cn.com.ralvazo.mbframe.controller.RALVAZOFragment;
import cn.com.velletix.application.MyApplication;
import cn.com.velletix.logon.Landing_Activity;
import cn.com.velletix.message.MessageList_Model;
import cn.com.velletix.message.Message_Model;
import cn.com.velletix.tianjintong.Base_Controller;
import cn.com.velletix.tianjintong.Base_Fragment;

import java.io.File;

import net.tsz.afinal.FinalDb;

public class Error_Information {

	/**
	 * A null context is replaced by the application context, so a toast can still be shown when
	 * the caller has no screen at hand.
	 */
	public static void Error(Context context,String content){
		if(context == null){
			context = MyApplication.context;
		}
		// Matching is exact string equality, so a code with surrounding spaces or extra leading
		// zeros falls through every branch and nothing is shown.
		if(content.equals("-1")){
			Toast.makeText(context, "超过两人会话的最大上限", Toast.LENGTH_SHORT).show();
		}else if(content.equals("-2")){
			Toast.makeText(context, "超过两次发送短消息时间间隔", Toast.LENGTH_SHORT).show();
		}else if(content.equals("-4")){
			Toast.makeText(context, "目前还不能使用发送短消息功能（注册多少日后才可以使用发短消息限制）", Toast.LENGTH_SHORT).show();
		}else if(content.equals("-6")){
			Toast.makeText(context, "在忽略列表中", Toast.LENGTH_SHORT).show();
		}else if(content.equals("-8")){
			Toast.makeText(context, "不能给自己发短消息", Toast.LENGTH_SHORT).show();
		}else if(content.equals("-9")){
			Toast.makeText(context, "收件人为空", Toast.LENGTH_SHORT).show();
		}else if(content.equals("1000")){
			Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
		}else if(content.equals("100000")){
			Toast.makeText(context, "服务器报错", Toast.LENGTH_SHORT).show();
		}else if(content.equals("100001")){
			Toast.makeText(context, "缺少m或a参数", Toast.LENGTH_SHORT).show();
		}else if(content.equals("100002")){
			Toast.makeText(context, "请求参数不全", Toast.LENGTH_SHORT).show();
		}else if(content.equals("100003")){
			Toast.makeText(context, "无效的appid", Toast.LENGTH_SHORT).show();
		}else if(content.equals("100004")){
			Toast.makeText(context, "Md5加密Key值错误", Toast.LENGTH_SHORT).show();
		}else if(content.equals("200003")){
			// All three session codes take the same path through exitLanding.
			exitLanding(context);
		}else if(content.equals("200004")){
			exitLanding(context);
		}else if(content.equals("200005")){
			exitLanding(context);
		}else if(content.equals("300001")){
			Toast.makeText(context, "对象不存在或以删除", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300002")){
			Toast.makeText(context, "未上传晒台图片", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300003")){
			Toast.makeText(context, "图片超过大小或格式不正确", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300004")){
			Toast.makeText(context, "用户无发帖权限", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300005")){
			Toast.makeText(context, "发帖失败", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300006")){
			Toast.makeText(context, "已参加过此活动", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300007")){
			Toast.makeText(context, "积分不足以参加此活动", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300009")){
			Toast.makeText(context, "参加活动失败", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300010")){
			Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300011")){
			Toast.makeText(context, "评论内容不能超过100字符", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300012")){
			Toast.makeText(context, "此用户不存在", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300013")){
			Toast.makeText(context, "用户无发帖权限", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300014")){
			Toast.makeText(context, "此贴正在被审核或以删除", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300015")){
			Toast.makeText(context, "已加入次俱乐部，不能重复加入", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300016")){
			Toast.makeText(context, "优惠券不存在或已过期", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300017")){
			Toast.makeText(context, "已经领取过此优惠券", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300018")){
			Toast.makeText(context, "此优惠券已没有剩余", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300019")){
			Toast.makeText(context, "剩余积分不足以兑换优惠券", Toast.LENGTH_SHORT).show();
		}else if(content.equals("300020")){
			Toast.makeText(context, "优惠券兑换失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Clears local login state before routing the user away: it shows the timeout toast, removes
	 * the user directory, wipes cached messages and marks the content type as "0", which
	 * IsLanding.Landing reads as signed out.
	 */
	private static void exitLanding(Context context) {
		Toast.makeText(context, "登陆超时，请重新登录", Toast.LENGTH_SHORT).show();
		FinalDb finalDb = FinalDb.create(context);
		File file = new File(Const.USERFILE);
		deleteFile(file);
		// Cached messages and conversation rows go with the session, so a later login does not
		// start with the previous account's rows.
		finalDb.deleteByWhere(Message_Model.class, "_id!=0");
		finalDb.deleteByWhere(MessageList_Model.class, "msgtoid!='0'");
		MySharedPreferences mySharedPreferences = new MySharedPreferences(context);
		// "0" is the value IsLanding treats as signed out, whether or not the user file still
		// exists.
		mySharedPreferences.setSharedPreferencesContent_type("0");
		// Stays true only when there is no foreground fragment, and then the foreground activity
		// handles the logout instead.
		boolean isFragment = true;
		// Only the first foreground fragment is notified. One that is not a Base_Fragment (Club_VC)
		// opens the login screen itself.
		if(RALVAZOFragmentManager.foregroundFragmentList != null && RALVAZOFragmentManager.foregroundFragmentList.size() > 0){
			RALVAZOFragment fragment = RALVAZOFragmentManager.foregroundFragmentList.get(0);
			if(fragment instanceof Base_Fragment){
				Base_Fragment base_Fragment = (Base_Fragment)fragment;
				base_Fragment.getLoginOutTime();
			}else{
				fragment.startActivity(new Intent(fragment.getActivity(), Landing_Activity.class));
			}
			isFragment = false;
		}
		if(RALVAZOActivityManager.foregroundActivityList != null && RALVAZOActivityManager.foregroundActivityList.size() > 0){
			// The activity is told only when no fragment was notified, so the logout handler runs
			// once. One that is not a Base_Controller (the mine screens) opens the login screen itself.
			if(isFragment){
				RALVAZOActivity base = RALVAZOActivityManager.foregroundActivityList.get(0);
				if(base instanceof Base_Controller){
					Base_Controller base_Controller = (Base_Controller)base;
					base_Controller.loginOutTime();
				}else{
					base.startActivity(new Intent(base, Landing_Activity.class));
				}
	        }
		}
	}
	
	/**
	 * Removes a file or a whole directory tree depth-first. Children are deleted before their
	 * parent because File.delete fails on a non-empty directory. A path that does not exist is
	 * left alone.
	 */
	private static void deleteFile(File file) {
        if(file.exists()) {
            if(file.isFile()) {
            	file.delete();
            } else if(file.isDirectory()) {
                File files[] = file.listFiles();
                for(int i=0;i<files.length;i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }
}
