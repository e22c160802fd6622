/*
 * Parses an events reply into Club_Events_Medol items holding a tid and a title. The reply is a
 * JSON array. Its first object holds a "result" value that must itself parse as a JSON array of
 * event objects. Each read catches and prints its own exception.
 */
package cn.com.velletix.club;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Club_Events_JsonAnalysis {
	/**
	 * 活动专题JSON获取
	 */
	public static List<Club_Events_Medol> getEvents(Context context,
			String json) {
		JSONArray jsonArray = null;
		JSONObject jsonObject = null;
		try {
			// If the text is not a JSON array, jsonArray stays null, and so does jsonObject.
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

		// Trace for a missing first object or "result": the getString call throws and the
		// exception is caught, result stays "", new JSONArray("") then throws, and the method
		// returns an empty list.
		String result = "";
		try {
			result = jsonObject.getString("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONArray jsonArray_events = null;
		try {
			jsonArray_events = new JSONArray(result);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<Club_Events_Medol> list = new ArrayList<Club_Events_Medol>();
		if (jsonArray_events != null && jsonArray_events.length() > 0) {
			// These are reset for each item, so an item missing "tid" or "title" gets an empty
			// value.
			String tid = "";
			String title = "";

			for (int i = 0; i < jsonArray_events.length(); i++) {
				tid = "";
				title = "";
				jsonObject = (JSONObject) jsonArray_events.opt(i);
				try {
					tid = jsonObject.getString("tid");
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					title = jsonObject.getString("title");
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Each item is added even when both fields came back empty, so the list size
				// matches the array length.
				Club_Events_Medol events_Medol_medol = new Club_Events_Medol(
						tid, title);
				list.add(events_Medol_medol);
			}
		}
		return list;
	}

}
