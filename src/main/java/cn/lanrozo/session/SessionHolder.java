/*
 * A process-wide singleton. getInstance and getHelper each create their object on the first call
 * while holding the class lock. authorize stores the request token on the instance, and
 * getRequestToken returns it later; before any authorize call it returns null.
 */
package cn.lanrozo.session;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import b.a.c;
import b.e;

/**
 * 新浪微博会话: the SDK client and the request token waiting for the authorisation page's
 * callback (lanrozo://sina, which brings the user to OAuthActivity).
 */
public final class SessionHolder {
	private static SessionHolder instance;
	/**
	 * Static, so every caller shares one helper, which is built with the fixed string
	 * "lanrozo_sina".
	 */
	private static e helper;
	private c requestToken;

	public static synchronized SessionHolder getInstance() {
		if (instance == null) {
			instance = new SessionHolder();
		}
		return instance;
	}

	public static synchronized e getHelper() {
		if (helper == null) {
			helper = new e("lanrozo_sina");
		}
		return helper;
	}

	public c getRequestToken() {
		return requestToken;
	}

	/**
	 * Gets a request token and opens the authorisation page with it.
	 */
	public void authorize(Context context) {
		// Each call replaces the previously stored request token.
		requestToken = getHelper().a();
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
				"http://api.t.sina.com.cn/oauth/authorize?oauth_token=" + requestToken.a()
						+ "&oauth_callback=" + Uri.encode("lanrozo://sina"))));
	}
}
