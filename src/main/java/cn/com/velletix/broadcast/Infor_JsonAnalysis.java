/*
 * Turns a news-list reply into Infor_Model objects and stores each one through FinalDb. The reply
 * is a JSON array whose first object carries a "result" string holding the item array. Every parse
 * step catches its exception, so bad input yields an empty list rather than an error. The delete
 * argument chooses whether the stored items are replaced or added to.
 */
package cn.com.velletix.broadcast;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.json.JSONArray;
import org.json.JSONObject;

public class Infor_JsonAnalysis {
	/**
	 * 获取Infor_List
	 * 
	 * @param delete 为1时先清空本地缓存的资讯
	 */
	public static List<Infor_Model> getInfor_List(Context context,
			String _JSONString, int delete) {
		// The database is opened on each call from the given context.
		FinalDb db = FinalDb.create(context);
		// 主体
		JSONArray _JSONArray = null;
		try {
			_JSONArray = new JSONArray(_JSONString);
		} catch (Exception e) {
			e.printStackTrace();
		}

		JSONObject _JSONObject = null;
		if (null != _JSONArray && _JSONArray.length() > 0) {
			_JSONObject = (JSONObject) _JSONArray.opt(0);
		}

		try {
			// The error value is read and discarded; a null object throws here and is caught.
			_JSONObject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}

		String infoString = "";
		try {
			infoString = _JSONObject.getString("result");
		} catch (Exception e) {
			e.printStackTrace();
		}

		JSONArray _JSONArray2 = null;
		try {
			// If result is missing or not an array, this stays null, so neither the cache clear
			// nor the loop runs and an empty list is returned.
			_JSONArray2 = new JSONArray(infoString);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<Infor_Model> infor_List = new ArrayList<Infor_Model>();

		// This runs after parsing but before any save. With delete 1 the cache is cleared once the
		// result has parsed, even when it holds no items.
		if (delete == 1 && _JSONArray2 != null) {
			// The condition holds for every row whose _id isn't -1, so it removes all stored
			// items.
			db.deleteByWhere(Infor_Model.class, "_id!=-1");
		}

		if (null != _JSONArray2 && _JSONArray2.length() > 0) {
			// These are declared outside the loop and reset for each item, so a field missing
			// from one item is left empty.
			String newsid = "";
			String tid = "";
			String typeid = "";
			String title = "";
			String isnew = "";
			String imglist = "";
			String intro = "";
			String dateline = "";
			// Items are saved and appended in reply order, so the list keeps the server's order;
			// when delete isn't 1 they are stored alongside rows already there.
			for (int i = 0; i < _JSONArray2.length(); i++) {
				JSONObject _JSONObject2 = (JSONObject) _JSONArray2.opt(i);
				newsid = tid = typeid = title = isnew = imglist = intro = dateline = "";

				try {
					newsid = _JSONObject2.getString("newsid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					tid = _JSONObject2.getString("tid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					typeid = _JSONObject2.getString("typeid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					title = _JSONObject2.getString("title");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					isnew = _JSONObject2.getString("isnew");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					imglist = _JSONObject2.getString("imglist");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					intro = _JSONObject2.getString("intro");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					dateline = _JSONObject2.getString("dateline");
				} catch (Exception e) {
					e.printStackTrace();
				}

				Infor_Model infor_Model = new Infor_Model(newsid, tid, typeid,
						title, isnew, imglist, intro, dateline);
				db.save(infor_Model);
				infor_List.add(infor_Model);
			}
			// Both branches return the same list, possibly empty; it is never null.
			return infor_List;
		} else {
			return infor_List;
		}
	}
}
