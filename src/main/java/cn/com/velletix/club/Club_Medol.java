/*
 * Club record that serves three roles: a row of the FinalDb "clubs" table, a Serializable value
 * passed between screens, and the loader for the club list. GetClubs_URL fetches the list over
 * HTTP and has Club_JsonAnalysis parse it and store it. It then hands the outcome to
 * OnMessageResponse as a Club_RM. GetClubs_DB reads the stored rows back. Both loaders use the
 * context, which only the Context constructor sets.
 */
package cn.com.velletix.club;

import android.content.Context;

import cn.com.ralvazo.mbframe.model.RALVAZOBaseModel;
import cn.com.velletix.tools.Const;
import cn.com.velletix.tools.MD5;

import java.io.Serializable;
import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 俱乐部模块信息模型
 */
@Table(name = "clubs")
public class Club_Medol extends RALVAZOBaseModel implements Serializable {

	// 俱乐部ID
	private String clubid;
	// 标题
	private String name;
	// 列表LOGO
	private String icon_list;
	// 用户LOGO
	private String icon_user;
	// 描述
	private String intro;
	// 参加俱乐部数量
	private String count;

	/**
	 * Row key, used in the delete condition in Club_JsonAnalysis.
	 */
	private int _id;

	/**
	 * Used by both loaders to open the database. Only the Context constructor sets it.
	 */
	private Context context;

	public Club_Medol() {
		super();
	}

	public Club_Medol(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Club_JsonAnalysis uses this constructor for each parsed club, so those objects have no
	 * context.
	 */
	public Club_Medol(String clubid, String name, String icon_list,
			String icon_user, String intro, String count) {
		super();
		this.clubid = clubid;
		this.name = name;
		this.icon_list = icon_list;
		this.icon_user = icon_user;
		this.intro = intro;
		this.count = count;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getClubid() {
		return clubid;
	}

	public void setClubid(String clubid) {
		this.clubid = clubid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon_list() {
		return icon_list;
	}

	public void setIcon_list(String icon_list) {
		this.icon_list = icon_list;
	}

	public String getIcon_user() {
		return icon_user;
	}

	public void setIcon_user(String icon_user) {
		this.icon_user = icon_user;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	/**
	 * 获取俱乐部列表（网络请求）
	 */
	public void GetClubs_URL() {

		// 初使化ajax类
		FinalHttp finalHttp = new FinalHttp();
		// If hashing throws, key stays empty and the request is still sent.
		String key = "";
		try {
			key = MD5.getEncoderByMd5("Clubsget_clubsappkey");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 添加请求参数
		AjaxParams params = new AjaxParams();
		params.put("m", "Clubs");
		params.put("a", "get_clubs");
		params.put("key", key);
		// Sends m, a and key as request parameters to Const.URL_. The result comes back
		// asynchronously through the callback below.
		finalHttp.get(Const.URL_, params, new AjaxCallBack<Object>() {

			// 响应成功
			@Override
			public void onSuccess(Object t) {
				// The body is expected to arrive as a String. Parsing also replaces the stored
				// club table as a side effect.
				String json = (String) t;
				List<Club_Medol> list = Club_JsonAnalysis.getClubs(
						Club_Medol.this.context, json);
				// A reply that parses to nothing still arrives as SUCCESS, with an empty list.
				Club_Medol.this.OnMessageResponse(new Club_RM(list,
						Club_RM.SUCCESS));
				super.onSuccess(t);
			}

			// 响应失败
			@Override
			public void onFailure(Throwable t, String strMsg) {
				// On a network failure, FAILED is sent with null content, so receivers must check
				// messageNum before reading the list.
				Club_Medol.this.OnMessageResponse(new Club_RM(null,
						Club_RM.FAILED));
				super.onFailure(t, strMsg);
			}
		});
	}

	/**
	 * 获取俱乐部列表（本地请求）
	 */
	public List<Club_Medol> GetClubs_DB() {
		// Returns every stored club row, opening the database from this object's context.
		return FinalDb.create(context).findAll(Club_Medol.class);
	}

}
