// Stand-in for the Sina Weibo SDK's Oauth2AccessToken: a token and its expiry (epoch seconds, as
// text). The session is valid while the token is not empty and the expiry lies ahead.
package com.weibo.sdk.android;

public class Oauth2AccessToken {

	private final String token;
	private long expiresTime;

	public Oauth2AccessToken(String token, String expiresTime) {
		this.token = token;
		try {
			this.expiresTime = Long.parseLong(expiresTime);
		} catch (NumberFormatException e) {
			this.expiresTime = 0;
		}
	}

	public boolean isSessionValid() {
		return token != null && token.length() > 0 && expiresTime > System.currentTimeMillis() / 1000;
	}
}
