// Stands in for the afinal library (net.tsz.afinal), written for this project.
package net.tsz.afinal.http;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request parameters: text values and files by name. A null value is dropped and a second put
 * of a name replaces the first. With a file among them a POST goes out as multipart/form-data,
 * otherwise as a UTF-8 form.
 */
public class AjaxParams {

	private final Map<String, String> texts = new ConcurrentHashMap<String, String>();
	private final Map<String, File> files = new ConcurrentHashMap<String, File>();

	public void put(String key, String value) {
		if (key == null || value == null) {
			return;
		}
		files.remove(key);
		texts.put(key, value);
	}

	public void put(String key, File file) throws FileNotFoundException {
		if (key == null || file == null) {
			return;
		}
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		texts.remove(key);
		files.put(key, file);
	}

	/** The text values url-encoded as UTF-8, "a=1&b=2" (used by FinalHttp). */
	public String getParamString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : texts.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
		}
		return sb.toString();
	}

	/** Sets the content type of a POST and writes its body (used by FinalHttp). */
	public void writeBody(HttpURLConnection conn) throws IOException {
		conn.setDoOutput(true);
		if (files.isEmpty()) {
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(getParamString().getBytes("UTF-8"));
			out.close();
			return;
		}
		String boundary = "----afinal" + System.currentTimeMillis();
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		for (Map.Entry<String, String> e : texts.entrySet()) {
			part(out, boundary, "name=\"" + e.getKey() + "\"\r\n");
			out.write(e.getValue().getBytes("UTF-8"));
			out.writeBytes("\r\n");
		}
		for (Map.Entry<String, File> e : files.entrySet()) {
			File file = e.getValue();
			String type = URLConnection.guessContentTypeFromName(file.getName());
			part(out, boundary, "name=\"" + e.getKey() + "\"; filename=\"" + file.getName() + "\"\r\n"
					+ "Content-Type: " + (type != null ? type : "application/octet-stream") + "\r\n");
			InputStream in = new FileInputStream(file);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;) {
				out.write(buf, 0, n);
			}
			in.close();
			out.writeBytes("\r\n");
		}
		out.writeBytes("--" + boundary + "--\r\n");
		out.close();
	}

	private static void part(DataOutputStream out, String boundary, String disposition) throws IOException {
		out.writeBytes("--" + boundary + "\r\n");
		out.write(("Content-Disposition: form-data; " + disposition + "\r\n").getBytes("UTF-8"));
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}
}
