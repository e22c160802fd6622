// Stand-in for the Tencent open SDK (QQ login): there is no QQ sign-in here, so the session is never
// valid, login reports onCancel on the main thread, and API requests report the QQ service as
// unreachable (onNetworkUnavailableException) on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.open.NetworkUnavailableException;

public class Tencent {

	private final Handler handler = new Handler(Looper.getMainLooper());

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public boolean isSessionValid() {
		return false;
	}

	public String getOpenId() {
		return null;
	}

	public int login(Activity activity, String scope, final IUiListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onCancel();
			}
		});
		return 0;
	}

	public void requestAsync(String graphPath, Bundle params, String method, final IRequestListener listener,
			final Object state) {
		handler.post(new Runnable() {
			public void run() {
				listener.onNetworkUnavailableException(new NetworkUnavailableException("QQ service not available"), state);
			}
		});
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
