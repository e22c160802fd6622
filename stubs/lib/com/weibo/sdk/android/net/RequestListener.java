// Stand-in for the Sina Weibo SDK's RequestListener: how an API call reports (see StatusesAPI).
package com.weibo.sdk.android.net;

public interface RequestListener {

	void onComplete(String response);

	void onError(String message);
}
