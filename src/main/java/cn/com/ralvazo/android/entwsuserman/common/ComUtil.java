/*
 * Two static helpers for the user-center client. md5 turns a string into a lower-case hex digest.
 * post sends a URL-encoded form over HttpURLConnection and reads the whole reply as UTF-8 text.
 * Both block, and post reports any IOException by returning null.
 */
package cn.com.ralvazo.android.entwsuserman.common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class ComUtil {

	/**
	 * UTF-8 字符串的 MD5, 小写十六进制
	 */
	public static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff lifts the signed byte into 0..255, so byte -1 prints as "ff"; 16 digest
				// bytes give 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			// getBytes can throw UnsupportedEncodingException, which is an IOException, so it is
			// caught here.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 同步 POST 表单(UTF-8), 返回应答内容; 网络失败或状态码不是 200 时返回 null. 不要在主线程调用
	 */
	public static String post(String url, List<PostBean> postBeans) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (PostBean bean : postBeans) {
				// Pairs are joined by '&' with none before the first, e.g. a=1&b=2.
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(bean.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(bean.getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Both timeouts are 10 seconds; a timeout raises an IOException, so the method returns
			// null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status except 200, including other 2xx codes, counts as failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			in.close();
			return new String(buf.toByteArray(), "UTF-8");
		} catch (IOException e) {
			Log.e("ralvazo", "post " + url, e);
			return null;
		} finally {
			// Runs on every exit, including the early null return.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
