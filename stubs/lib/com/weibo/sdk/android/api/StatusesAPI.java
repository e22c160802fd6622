// Stand-in for the Sina Weibo SDK's StatusesAPI (posting a status). There is no Sina service and no
// network here: update accepts a text of 1..140 characters from a valid session and reports
// onComplete with the text; an empty or longer text or an invalid session reports onError. Either
// way the answer comes later, on the main thread.
package com.weibo.sdk.android.api;

import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

public class StatusesAPI {

	private final Oauth2AccessToken token;

	public StatusesAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void update(final String content, final RequestListener listener) {
		final String error = !token.isSessionValid() ? "invalid session"
				: content == null || content.length() == 0 ? "empty text"
				: content.length() > 140 ? "text longer than 140" : null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (error == null) {
					listener.onComplete(content);
				} else {
					listener.onError(error);
				}
			}
		});
	}
}
