/*
 * Static helpers with no fields of their own. authorize runs first and sends the user to the
 * provider's page; saveTokens later writes the token pair that the share code reads. Whatever
 * authorize fetches stays in the holder object the caller passes in.
 */
package cn.lanrozo.net;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

/**
 * 腾讯微博授权: the app's consumer key, the request for a request token, and the access token
 * kept in the "userinfo" preferences (oauth_token, oauth_token_secret) where the share listeners
 * read it.
 */
public final class TokenStore {
	public static final String CONSUMER_KEY = "lanrozo_qq";
	public static final String CONSUMER_SECRET = "lanrozo_qq_secret";

	public static void saveTokens(Context context, a.a.a.b.a_2 tokens) {
		// Mode 0 is MODE_PRIVATE.
		SharedPreferences.Editor editor = context.getSharedPreferences("userinfo", 0).edit();
		editor.putString("oauth_token", tokens.e());
		editor.putString("oauth_token_secret", tokens.f());
		// commit writes to storage before returning, so a reader that runs right after sees both
		// keys.
		editor.commit();
	}

	/**
	 * Gets a request token into the holder and opens the authorisation page with it; its callback
	 * (lanrozo://qq) brings the user to OAuthActivityQ.
	 */
	public static void authorize(Context context, a.a.a.b.a_2 holder) {
		String url = "https://open.t.qq.com/cgi-bin/request_token";
		try {
			// On any exception this logs and returns before the browser intent, so a failed
			// request never opens the page.
			a.a.a.c.b_2.a(a.a.a.c.d.a(url, a.a.a.c.b_2.a(url, "GET", holder.d(), holder.f(), holder.c())), holder);
		} catch (Exception e) {
			Log.e("TokenStore", "request token", e);
			return;
		}
		// The callback is URI-encoded so that its colon and slashes stay inside a single query
		// value.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(a.a.a.c.a_2.a + holder.e()
				+ "&oauth_callback=" + Uri.encode("lanrozo://qq"))));
	}
}
