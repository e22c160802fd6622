// Stand-in for the Tencent open SDK's UiError (the stand-in never reports one).
package com.tencent.tauth;

public class UiError {
}
