/*
 * Reports whether a user is signed in, judged from local state alone.
 */
package cn.com.velletix.tools;

import android.content.Context;

import java.io.File;

public class IsLanding {

	private static boolean isLanding = false;
	
	private static String type;
	
	/**
	 * True only when the saved content type is present and not "0" and user.obj exists;
	 * exitLanding clears both.
	 */
	public static boolean Landing(Context context){
		isLanding = false;
		File CacheFile = new File(Const.USERFILE  + File.separator + "user.obj");
		MySharedPreferences mySharedPreferences = new MySharedPreferences(context);
		type = mySharedPreferences.getSharedPreferencesContent_type();
		if(type != null && !type.equals("0") && CacheFile.exists()){
			isLanding = true;
		}
		
		return isLanding;
	}
}
