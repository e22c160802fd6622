/*
 * Turns a JSON reply into the locally cached list of broadcast categories. The reply is an array
 * whose first object carries an "error" code and a "result" array. Only when the code is "0" and
 * the result holds at least one entry are the stored Broadcast_Menu_Model rows replaced, with one
 * row per entry built from its typeid, typename and imghome. Every parse step catches its own
 * exception, so a malformed reply leaves defaults in place and the cache untouched.
 */
package cn.com.velletix.broadcast;

import android.content.Context;

import net.tsz.afinal.FinalDb;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广播台分类接口 Json解析
 * 
 */
public class Broadcast_Menu_JsonAnalysis {

    public static void getBroadcase_Menu(Context context, String back) {

        FinalDb finalDb = FinalDb.create(context);

        JSONArray jsonArray_back = null;

        try {
            jsonArray_back = new JSONArray(back);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject_back = null;

        if (jsonArray_back != null && jsonArray_back.length() > 0) {
            jsonObject_back = (JSONObject) jsonArray_back.opt(0);
        }

        String error = "";
        try {
            // If the outer array was missing or empty, jsonObject_back is null, the exception is
            // caught and error stays "", so the check further down fails and nothing is written.
            error = jsonObject_back.getString("error");

        } catch (Exception e) {
            e.printStackTrace();

        }

        String result_back = "";

        try {
            // The result array is read back as its JSON text and parsed again below; a missing key
            // leaves "", which fails to parse and leaves jsonArray_result null.
            result_back = jsonObject_back.getString("result");

        } catch (Exception e) {
            e.printStackTrace();

        }

        JSONArray jsonArray_result = null;

        try {
            jsonArray_result = new JSONArray(result_back);

        } catch (Exception e) {
            e.printStackTrace();

        }

        if (error.equals("0")) {
            if (jsonArray_result != null && jsonArray_result.length() > 0) {

                // Old rows are deleted only after the new list is known to be non-empty, so a
                // failed or empty reply keeps the previous cache.
                finalDb.deleteByWhere(Broadcast_Menu_Model.class, "_id!=-1");

                String typeid = "";
                String typename = "";
                String imghome = "";

                for (int i = 0; i < jsonArray_result.length(); i++) {

                    // Reset for each entry so a key missing from one object saves "" instead of
                    // the previous entry's value.
                    typeid = "";
                    typename = "";
                    imghome = "";

                    JSONObject jsonObject_result = (JSONObject) jsonArray_result
                            .opt(i);

                    try {
                        typeid = jsonObject_result.getString("typeid");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        typename = jsonObject_result.getString("typename");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        imghome = jsonObject_result.getString("imghome");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Broadcast_Menu_Model broadcast_Menu_Model = new Broadcast_Menu_Model(
                            typeid, typename, imghome);

                    finalDb.save(broadcast_Menu_Model);

                }

            }
        }
    }

}
