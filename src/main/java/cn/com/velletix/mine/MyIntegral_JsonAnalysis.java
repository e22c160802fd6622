/*
 * Turns a credit-log reply into a list of MyIntegral_Model rows; the reply is a JSON array whose
 * first object carries an "error" code and a "result" array of entries. On code "0" each entry
 * becomes one row with its id, uid, note and dateline. On any other code the code is reported
 * through Error_Information and the list stays empty, and the method never returns null.
 */
package cn.com.velletix.mine;

import android.content.Context;

import cn.com.velletix.tools.Error_Information;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyIntegral_JsonAnalysis {
	public static ArrayList<MyIntegral_Model> MyIntegral_JsonAnalysis(
			Context context, String back) {
		ArrayList<MyIntegral_Model> myIntegral_Model = new ArrayList<MyIntegral_Model>();

		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = (JSONObject) jsonArray.opt(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String error = "";
		try {
			error = jsonObject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONArray result = null;
		String id = "";
		String uid = "";
		String note = "";
		String dateline = "";
		try {
			result = jsonObject.getJSONArray("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (error.equals("0")) {
			if (result != null) {
				for (int i = 0; i < result.length(); i++) {
					JSONObject object = (JSONObject) result.opt(i);
					// Reset for each entry, so a field missing from one entry is left empty
					// instead of keeping the previous entry's value.
					id = uid = note = dateline = "";
					try {
						id = object.getString("id");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						uid = object.getString("uid");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						note = object.getString("note");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						dateline = object.getString("dateline");
					} catch (Exception e) {
						e.printStackTrace();
					}
					myIntegral_Model.add(new MyIntegral_Model(error, id, uid,
							note, dateline));
				}
			}

		} else {
			Error_Information.Error(context, error);
		}

		return myIntegral_Model;
	}
}
