// Stands in for the afinal library (net.tsz.afinal), written for this project.
package net.tsz.afinal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows images from URLs in views. A view first gets the loading image (if one is set), then the
 * bitmap, loaded on a background thread from the memory cache, the disk cache (files in the
 * configured format under the app's cache folder) or over HTTP. A result for a view that has been
 * given another URL meanwhile is dropped. ImageViews get the bitmap as their image, other views
 * as their background.
 */
public class FinalBitmap {

	private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount() / 1024 + 1;
		}
	};
	private static final Map<View, String> BOUND = new WeakHashMap<View, String>();
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3, new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "FinalBitmap");
			t.setDaemon(true);
			return t;
		}
	});

	private final Context context;
	private int loadingImage;
	private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

	private FinalBitmap(Context context) {
		this.context = context;
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	public void configLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void configCompressFormat(Bitmap.CompressFormat format) {
		this.format = format;
	}

	public void clearMemoryCache() {
		MEMORY.evictAll();
	}

	public void display(final View view, final String uri) {
		if (view == null) {
			return;
		}
		BOUND.put(view, uri);
		if (uri == null || uri.length() == 0) {
			return;
		}
		Bitmap cached = MEMORY.get(uri);
		if (cached != null) {
			show(view, cached);
			return;
		}
		if (loadingImage != 0) {
			if (view instanceof ImageView) {
				((ImageView) view).setImageResource(loadingImage);
			} else {
				view.setBackgroundResource(loadingImage);
			}
		}
		final Handler main = new Handler(Looper.getMainLooper());
		final Bitmap.CompressFormat fmt = format;
		POOL.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(uri, fmt);
				if (bitmap == null) {
					return;
				}
				MEMORY.put(uri, bitmap);
				main.post(new Runnable() {
					public void run() {
						if (uri.equals(BOUND.get(view))) {
							show(view, bitmap);
						}
					}
				});
			}
		});
	}

	private static void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
		}
	}

	/** From the disk cache, else over HTTP (then written to the disk cache); null on failure. */
	private Bitmap load(String uri, Bitmap.CompressFormat fmt) {
		File file;
		try {
			file = new File(new File(context.getCacheDir(), "afinal_bitmap"), new BigInteger(1,
					MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"))).toString(16));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Bitmap b = null;
		try {
			if (file.isFile()) {
				InputStream in = new FileInputStream(file);
				b = BitmapFactory.decodeStream(in);
				in.close();
				if (b != null) {
					return b;
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			try {
				if (conn.getResponseCode() >= 400) {
					return null;
				}
				InputStream in = conn.getInputStream();
				b = BitmapFactory.decodeStream(in);
				in.close();
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
		if (b != null) {
			try {
				file.getParentFile().mkdirs();
				// written aside and renamed, so a load of the same image meanwhile never reads half a file
				File part = new File(file.getPath() + "." + Thread.currentThread().getId());
				OutputStream out = new FileOutputStream(part);
				b.compress(fmt, 100, out);
				out.close();
				part.renameTo(file);
			} catch (IOException e) {
				file.delete();
			}
		}
		return b;
	}
}
