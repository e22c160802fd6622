// Stand-in for the Tencent Weibo SDK's TAPI (posting a weibo). There is no Tencent Weibo service and
// no network here: add accepts a text of 1..140 characters from a signed-in user (openid and access
// token not empty) and reports true; otherwise false. The answer comes later, on the main thread.
package com.tencent.weibo.api;

import android.os.Handler;
import android.os.Looper;

public class TAPI {

	public interface Callback {
		void onResult(boolean ok);
	}

	public void add(String openid, String accessToken, String content, final Callback callback) {
		final boolean ok = openid != null && openid.length() > 0 && accessToken != null && accessToken.length() > 0
				&& content != null && content.length() > 0 && content.length() <= 140;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onResult(ok);
			}
		});
	}
}
