// Stand-in for the Tencent Weibo SDK's OAuthV2: the state of an OAuth 2 implicit-grant login. The
// login page itself is the caller's business; parseRedirect reads the redirect it ends on.
package com.tencent.weibo.oauthv2;

import android.net.Uri;

import java.io.Serializable;

public class OAuthV2 implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String redirectUri;
	private int status = 1;
	private String openid;
	private String accessToken;

	public OAuthV2(String redirectUri) {
		this.redirectUri = redirectUri;
	}

	/**
	 * Returns false if url is not the redirect address. Otherwise reads access_token and openid from
	 * its fragment (or query); status becomes 0 when both are present, 2 when not.
	 */
	public boolean parseRedirect(String url) {
		if (url == null || !url.startsWith(redirectUri)) {
			return false;
		}
		Uri uri = Uri.parse(url);
		String pairs = uri.getEncodedFragment() != null ? uri.getEncodedFragment() : uri.getEncodedQuery();
		Uri params = Uri.parse("http://h/?" + (pairs != null ? pairs : ""));
		accessToken = params.getQueryParameter("access_token");
		openid = params.getQueryParameter("openid");
		status = (accessToken != null && accessToken.length() > 0 && openid != null && openid.length() > 0) ? 0 : 2;
		return true;
	}

	public int getStatus() {
		return status;
	}

	public String getOpenid() {
		return openid;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
