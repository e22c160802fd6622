/*
 * Turns response text into a list of RecommendApp_Model. The response is a JSON array whose first
 * object holds a "result" value, and that value is parsed again as an array of app entries. Each
 * step catches and prints its own exception. So unparseable text, an empty outer array or a
 * missing "result" leaves jsonArray2 null, and the method returns an empty list.
 */
package cn.com.velletix.mine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendApp_JsonAnalysis
{
	
	public static List<RecommendApp_Model> getRecommendApp(String back)
	{
		
		JSONArray jsonArray = null;
		JSONObject jsonObject = null;
		try
		{
			jsonArray = new JSONArray(back);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (jsonArray != null && jsonArray.length() > 0)
		{
			jsonObject = (JSONObject) jsonArray.opt(0);
		}
		String result = "";
		try
		{
			// If jsonObject is null, the NullPointerException is caught here and again below,
			// leaving result as "".
			jsonObject.getString("error");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			result = jsonObject.getString("result");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONArray jsonArray2 = null;
		try
		{
			// new JSONArray("") throws and is caught, so jsonArray2 stays null and no entries are
			// built.
			jsonArray2 = new JSONArray(result);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		List<RecommendApp_Model> list = new ArrayList<RecommendApp_Model>();
		if (jsonArray2 != null && jsonArray2.length() > 0)
		{
			// These are declared outside the loop and reset for each app, so a field missing from
			// one app stays empty.
			String appname = "";
			String intro = "";
			String pic = "";
			String appurlios = "";
			String appurlandroid = "";

			for (int i = 0; i < jsonArray2.length(); i++)
			{
				appname = intro = pic = appurlios = appurlandroid = "";
				JSONObject jsonObject2 = (JSONObject) jsonArray2.opt(i);
				try
				{
					appname = jsonObject2.getString("appname");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				try
				{
					intro = jsonObject2.getString("intro");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				try
				{
					pic = jsonObject2.getString("pic");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				try
				{
					appurlios = jsonObject2.getString("appurlios");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				try
				{
					intro = jsonObject2.getString("intro");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				try
				{
					appurlandroid = jsonObject2.getString("appurlandroid");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
				// An entry is added even when all its keys are absent, so the list has one model
				// per array element.
				RecommendApp_Model club_Medol = new RecommendApp_Model(appname, intro, pic, appurlios, appurlandroid);
				list.add(club_Medol);
			}
			return list;
		}
		return list;
	}
}
