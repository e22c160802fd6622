/*
 * True only when external storage is mounted read-write; read-only media counts as absent.
 */
package cn.com.velletix.tools;

import android.os.Environment;

public class SD_mount {
	public static boolean sdGetExternalStorageState(){
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
