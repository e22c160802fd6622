// Stand-in for the iFlytek speech SDK's SpeechUser: there is no speech service account, so login
// succeeds at once (the listener gets onEnd(null) before login returns).
package com.iflytek.speech;

import android.content.Context;

public class SpeechUser {

	private static final SpeechUser USER = new SpeechUser();

	public static SpeechUser getUser() {
		return USER;
	}

	public boolean login(Context context, String user, String password, String params, SpeechListener listener) {
		if (listener != null) {
			listener.onEnd(null);
		}
		return true;
	}
}
