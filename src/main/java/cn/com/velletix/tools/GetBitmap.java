/*
 * Downloads an image over HTTP and decodes it into a Bitmap in one blocking call.
 */
package cn.com.velletix.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetBitmap {

	/**
	 * Returns null when the URL is malformed, the connection or read fails, or the data cannot be
	 * decoded; errors are printed rather than thrown. The stream is closed and the connection
	 * released in every case.
	 */
	public static Bitmap getBitmap(String picUrl){
		Bitmap bitmap = null;
		URL url;
		HttpURLConnection connection = null;
		InputStream is = null;
    	try {
			url = new URL(picUrl);
			connection = (HttpURLConnection) url.openConnection();
			 is = connection.getInputStream();
             bitmap = BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			try {
				if(is != null){
					is.close();
				}
				if (connection != null) {
					connection.disconnect();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        return bitmap;
	}
}
