// Stands in for the afinal library (net.tsz.afinal), written for this project.
package net.tsz.afinal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * HTTP GET and POST on a background thread with HttpURLConnection. GET sends the parameters as
 * url + "?" + query; POST sends them as a form (multipart when a file was put). The callback runs
 * on the main thread: onSuccess with the body as a String, or onFailure on an I/O error or an
 * HTTP status of 400 or more.
 */
public class FinalHttp {

	private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "FinalHttp");
			t.setDaemon(true);
			return t;
		}
	});

	private int timeout = 10000;

	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void get(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
		send(url, params, false, callBack);
	}

	public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
		send(url, params != null ? params : new AjaxParams(), true, callBack);
	}

	@SuppressWarnings("unchecked")
	private void send(final String url, final AjaxParams params, final boolean post,
			AjaxCallBack<? extends Object> callBack) {
		final AjaxCallBack<Object> cb = (AjaxCallBack<Object>) callBack;
		final Handler main = new Handler(Looper.getMainLooper());
		final int ms = timeout;
		POOL.execute(new Runnable() {
			public void run() {
				try {
					final String body = request(url, params, post, ms);
					main.post(new Runnable() {
						public void run() {
							if (cb != null) {
								cb.onSuccess(body);
							}
						}
					});
				} catch (final Exception e) {
					main.post(new Runnable() {
						public void run() {
							if (cb != null) {
								cb.onFailure(e, e.getMessage());
							}
						}
					});
				}
			}
		});
	}

	private static String request(String url, AjaxParams params, boolean post, int ms) throws IOException {
		String query = params != null ? params.getParamString() : "";
		HttpURLConnection conn = (HttpURLConnection) new URL(post || query.length() == 0 ? url
				: url + "?" + query).openConnection();
		conn.setConnectTimeout(ms);
		conn.setReadTimeout(ms);
		try {
			if (post) {
				conn.setRequestMethod("POST");
				params.writeBody(conn);
			}
			int code = conn.getResponseCode();
			if (code >= 400) {
				throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
