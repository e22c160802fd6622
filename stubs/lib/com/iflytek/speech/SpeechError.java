// Stand-in for the iFlytek speech SDK's SpeechError (the stand-in SDK never fails, so none is made).
package com.iflytek.speech;

public class SpeechError {
}
