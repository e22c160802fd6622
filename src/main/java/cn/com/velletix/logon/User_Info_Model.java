/*
 * Holds a user's id, push setting, experience, money and club lists, and can also fetch them.
 * getUserInfo sends a GET to Const.URL_ with m=User, a=get_user, uid and key. It expects a JSON
 * array whose first element carries error and result, and passes result to
 * User_Info_JsonAnanlysis.getUser_Info. Every outcome is reported through OnMessageResponse,
 * wrapped in Flatroof_Xiangxi_RM with NOMORE and XIANGXI_CLUBICON and the parsed model in the
 * third argument.
 */
package cn.com.velletix.logon;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.flatroof.Flatroof_Xiangxi_RM;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.Error_Information;

import java.io.Serializable;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户信息Model
 * @Description:用户信息Model
 */
public class User_Info_Model extends RALVAZOBaseModel implements Serializable {
	String uid;//用户id
	 String push;// 是否打开系统推送
	 String exp;// 经验值
	 String money;// 金币 
	 List<String> join_clubs;// 加入的会所
	 List<String> interest_clubs;// 感兴趣的会所
	 /**
	  * The request runs asynchronously, so this returns before any message is sent; cookie travels
	  * as the key parameter.
	  */
	 public void getUserInfo(final Context context,String uid,String cookie){
			//请求用户信息
	         FinalHttp finalHttp=new FinalHttp(); 
			 /**请求参数*/
	         AjaxParams params=new AjaxParams();  
			 /**模块*/     
	         params.put("m", "User");    
	         /**函数*/     
			 params.put("a", "get_user");        
			 /**用户id*/
			 params.put("uid", uid);        
			 params.put("key", cookie);     
		     finalHttp.get(Const.URL_, params, new AjaxCallBack<Object>() {
		    	 @Override
			     public void onSuccess(Object t) {
		    		 String back=(String) t;
		    		 if (back!=null) {
		    			 // Strips a leading byte order mark, which the JSON parser would otherwise
		    			 // reject.
		    			 if (back.startsWith("\uFEFF")) {
		    				 back=back.substring(1);
		    			}
		    		}
		    		 JSONArray jsonArray=null;
		    		  try {
		    			  // An unparsable body sends a FAILED message and returns before any
		    			  // element is read.
		    			  jsonArray=new JSONArray(back);
		     		} catch (Exception e) {
		     			e.printStackTrace();
		     			OnMessageResponse(new Flatroof_Xiangxi_RM(null, null,null,Flatroof_Xiangxi_RM.FAILED, Flatroof_Xiangxi_RM.NOMORE, Flatroof_Xiangxi_RM.XIANGXI_CLUBICON));
		     			return;
		     		}
		    		  // Only the first array element is read.
		    		  JSONObject jsonObject=(JSONObject) jsonArray.opt(0);
		    		  String error = "";
		    		  String result = "";
		    		  // A missing key leaves error or result at its initial value.
		    		  try {
			     		   error=jsonObject.getString("error");
			     		} catch (Exception e) {
			     			e.printStackTrace();
			     		}
			     	  try {
			     		  result=jsonObject.getString("result");
			     		} catch (Exception e) {
			     			e.printStackTrace();
			     		}
			     	 // error "0" means success and sends a message with load SUCCESS. Any other code
			     	 // goes to Error_Information and sends no message.
			     	 if (error.equals("0")) {
			     		    // The result is parsed into a new model that is sent on; this
			     		    // instance's own fields are not updated.
			     		    User_Info_Model user_Info_Model=User_Info_JsonAnanlysis.getUser_Info(result);
							OnMessageResponse(new Flatroof_Xiangxi_RM(null, null, user_Info_Model, Flatroof_Xiangxi_RM.SUCCESS, Flatroof_Xiangxi_RM.NOMORE, Flatroof_Xiangxi_RM.XIANGXI_CLUBICON));			     		    
			     		}
			     		else {
			     			Error_Information.Error(context, error);
			     		}
			     }
		    	 @Override
			     public void onFailure(Throwable t, String strMsg) {
			    	 super.onFailure(t, strMsg);
			    	
					// Network failure sends the same message shape with load FAILED and no model.
					OnMessageResponse(new Flatroof_Xiangxi_RM(null, null,null,Flatroof_Xiangxi_RM.FAILED, Flatroof_Xiangxi_RM.NOMORE, Flatroof_Xiangxi_RM.XIANGXI_CLUBICON));
				}
		   });
		}
	 /**
	  * Leaves every field null.
	  */
	 public User_Info_Model() {
	}
	public User_Info_Model(String uid, String push, String exp, String money,
			List<String> join_clubs, List<String> interest_clubs) {
		super();
		this.uid = uid;
		this.push = push;
		this.exp = exp;
		this.money = money;
		this.join_clubs = join_clubs;
		this.interest_clubs = interest_clubs;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getPush() {
		return push;
	}
	public void setPush(String push) {
		this.push = push;
	}
	public String getExp() {
		return exp;
	}
	public void setExp(String exp) {
		this.exp = exp;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public List<String> getJoin_clubs() {
		return join_clubs;
	}
	public void setJoin_clubs(List<String> join_clubs) {
		this.join_clubs = join_clubs;
	}
	public List<String> getInterest_clubs() {
		return interest_clubs;
	}
	public void setInterest_clubs(List<String> interest_clubs) {
		this.interest_clubs = interest_clubs;
	}
}
