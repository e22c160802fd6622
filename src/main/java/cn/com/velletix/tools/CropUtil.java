package cn.com.velletix.tools;

import android.graphics.Bitmap;

import java.io.File;

public class CropUtil {

	/**
	 * Saves the bitmap as PNG to the file name under Const.FILE, for CropImage to read.
	 */
	public static File makeTempFile(Bitmap bitmap, String name) {
		File file = new File(Const.FILE, name);
		file.getParentFile().mkdirs();
		BitmapTool.savaBitmap(bitmap, file.getPath());
		return file;
	}
}
