// Stand-in for the iFlytek speech SDK's SpeechListener.
package com.iflytek.speech;

import android.os.Bundle;

public interface SpeechListener {

	void onData(byte[] data);

	void onEnd(SpeechError error);

	void onEvent(int type, Bundle params);
}
