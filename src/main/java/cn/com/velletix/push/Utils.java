/*
 * Reads one string from the application's manifest meta-data. It returns null when the package
 * lookup fails, when there is no meta-data, or when the key is missing or holds a non-string value
 * such as a number.
 */
package cn.com.velletix.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Utils {

	/**
	 * 读取清单中 application 的 meta-data, 没有时返回 null
	 */
	public static String getMetaValue(Context context, String metaKey) {
		String value = null;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				value = info.metaData.getString(metaKey);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}
}
