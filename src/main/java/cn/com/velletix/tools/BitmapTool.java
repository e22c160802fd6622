/*
 * Writes a bitmap to a path as PNG, a lossless format that ignores the quality of 100, and reads
 * one back. The stream is closed in finally even when opening or compressing fails, and errors are
 * only printed.
 */
package cn.com.velletix.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapTool {

	/**
	 * 以 PNG 存到 path
	 */
	public static void savaBitmap(Bitmap bitmap, String path) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 读取图片文件, 不能解码时返回 null
	 */
	public static Bitmap getBitmapFromPath(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
