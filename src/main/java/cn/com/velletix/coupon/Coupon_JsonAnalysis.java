/*
 * Turns a coupon list reply into Coupon_Model objects. The reply should be a JSON array whose
 * first element is an object with an "error" string and a "result" array. Each parse step is
 * wrapped separately, and an exception is printed and skipped. So text that is not an array, or
 * has no first object, or no "result", gives an empty list. Any key missing from an item leaves
 * that field "".
 */
package cn.com.velletix.coupon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 代金券及优惠券的json解析
 * 
 */
public class Coupon_JsonAnalysis {
	/**
	 * Static and named like its class; callers use Coupon_JsonAnalysis.Coupon_JsonAnalysis(text).
	 */
	public static ArrayList<Coupon_Model> Coupon_JsonAnalysis(String back) {
		ArrayList<Coupon_Model> list = new ArrayList<Coupon_Model>();
		JSONArray jsonArray1 = null;
		JSONObject jsonObject2 = null;
		JSONObject jsonObject = null;
		JSONArray jsonArray = null;
		// Stays "" when the first object has no "error" key.
		String error = "";
		try {
			jsonArray1 = new JSONArray(back);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// opt(0) returns null for an empty array, and the later reads on a null object throw
			// NullPointerException, which their catch blocks swallow.
			jsonObject =  (JSONObject) jsonArray1.opt(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			error = jsonObject.getString("error");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String tid = "";
		String title = "";
		String imglist = "";
		String imginfo = "";
		String free = "";
		String intro = "";
		String isnew = "";
		String address = "";
		String telephone = "";
		String score = "";
		String endtime = "";
		String overtime = "";
		String isgain = "";
		try {
			// If this fails, jsonArray stays null and the method returns the empty list.
			jsonArray = jsonObject.getJSONArray("result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				// The cast is outside any try, so an element that is not a JSON object throws out
				// of the method.
				jsonObject2 = (JSONObject) jsonArray.opt(i);
				// Reset for each item so that a key missing from one item does not carry over the
				// previous item's value.
				tid = title = imglist = imginfo = free = intro = isnew = address = telephone = score = endtime = overtime = isgain = "";

				try {
					tid = jsonObject2.getString("tid");
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					title = jsonObject2.getString("title");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					imglist = jsonObject2.getString("imglist");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					imginfo = jsonObject2.getString("imginfo");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					free = jsonObject2.getString("free");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					intro = jsonObject2.getString("intro");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					isnew = jsonObject2.getString("isnew");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					address = jsonObject2.getString("address");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					telephone = jsonObject2.getString("telephone");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					telephone = jsonObject2.getString("telephone");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					score = jsonObject2.getString("score");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					endtime = jsonObject2.getString("endtime");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					overtime = jsonObject2.getString("overtime");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					isgain = jsonObject2.getString("isgain");
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The top-level error string is copied into every item; it is not read per item.
				Coupon_Model model = new Coupon_Model(error, tid, title,
						imglist, imginfo, free, intro, isnew, address,
						telephone, score, endtime, overtime, isgain);
				list.add(model);
			}
			return list;
		}

		return list;

	}

}
