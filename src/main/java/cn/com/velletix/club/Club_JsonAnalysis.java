/*
 * Turns a clubs reply into Club_Medol objects and mirrors them into the local FinalDb table,
 * replacing what was stored there. The reply uses the same shape as the events reply: a JSON array
 * whose first object holds a "result" array of club objects with six string fields. Each club is
 * saved as it is parsed, so GetClubs_DB reads back the set written here.
 */
package cn.com.velletix.club;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 俱乐部模块JSON解析
 */
public class Club_JsonAnalysis {

	public static List<Club_Medol> getClubs(Context context, String json) {
		FinalDb db = FinalDb.create(context);
		JSONArray jsonArray = null;
		JSONObject jsonObject = null;
		try {
			jsonArray = new JSONArray(json);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (jsonArray != null && jsonArray.length() > 0) {
			jsonObject = (JSONObject) jsonArray.opt(0);
		}
		try {
			jsonObject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// result stays "" when the reply has no first object or no "result". The parse below then
		// throws, and the returned list is empty.
		String result = "";
		try {
			result = jsonObject.getString("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONArray jsonArray_clubs = null;
		try {
			jsonArray_clubs = new JSONArray(result);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<Club_Medol> list = new ArrayList<Club_Medol>();

		// Cached clubs are removed only once the club list has parsed. A response that fails to
		// parse leaves the table as it was.
		if (jsonArray_clubs != null) {
			// A valid but empty result array, "[]", still clears every row this condition matches
			// and saves nothing.
			db.deleteByWhere(Club_Medol.class, "_id!=-1");
		}

		if (jsonArray_clubs != null && jsonArray_clubs.length() > 0) {
			// Declared inside the loop, so a club missing a key gets an empty value for it.
			for (int i = 0; i < jsonArray_clubs.length(); i++) {
				String clubid = "";
				String name = "";
				String icon_list = "";
				String icon_user = "";
				String intro = "";
				String count = "";

				jsonObject = (JSONObject) jsonArray_clubs.opt(i);
				try {
					clubid = jsonObject.getString("clubid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					name = jsonObject.getString("name");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					icon_list = jsonObject.getString("icon_list");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					icon_user = jsonObject.getString("icon_user");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					intro = jsonObject.getString("intro");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					count = jsonObject.getString("count");
				} catch (Exception e) {
					e.printStackTrace();
				}
				Club_Medol club_Medol = new Club_Medol(clubid, name, icon_list,
						icon_user, intro, count);
				// Each club is saved before it is added, so the stored rows and the returned list
				// hold the same clubs.
				db.save(club_Medol);
				list.add(club_Medol);
			}
		}
		return list;
	}
}
