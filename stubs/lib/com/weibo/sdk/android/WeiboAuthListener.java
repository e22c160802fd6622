// Stand-in for the Sina Weibo SDK's WeiboAuthListener: how Weibo.authorize reports (see Weibo).
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {

	void onComplete(Bundle values);

	void onCancel();
}
