// Stand-in for the WeChat SDK's WXAPIFactory. The WeChat app is a device matter: it counts as installed
// when the package manager knows "com.tencent.mm" (under Robolectric only if the host installs it), its
// versionCode is taken as its supported API level, and sendReq only hands the request over (returns
// whether WeChat is there to take it); nothing leaves the device.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {

			private PackageInfo wechat() {
				try {
					return context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
				} catch (PackageManager.NameNotFoundException e) {
					return null;
				}
			}

			public boolean registerApp(String id) {
				return true;
			}

			public boolean isWXAppInstalled() {
				return wechat() != null;
			}

			public int getWXAppSupportAPI() {
				PackageInfo info = wechat();
				return info == null ? 0 : info.versionCode;
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				return isWXAppInstalled();
			}
		};
	}
}
