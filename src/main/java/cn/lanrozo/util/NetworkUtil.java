/*
 * Decides whether the active network may be used: wifi counts at once, and a mobile connection
 * counts only with a proxy host and non-zero port or an extra info equal, ignoring case, to
 * internet or cmnet. A missing or unavailable network, or any other type, yields false.
 */
package cn.lanrozo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;
import android.util.Log;

public final class NetworkUtil {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();

		if ((info == null) || (!info.isAvailable())) {
			return false;
		} else {

			Log.e("info.getTypeName().toLowerCase()", info.getTypeName()
					.toLowerCase());

			if (!info.getTypeName().toLowerCase().equals("wifi")) {
				// Mobile connections matching none of the three checks fall through to the final
				// false.
				if (info.getTypeName().toLowerCase().equals("mobile")) {
					String proxyHost = Proxy.getHost(context);
					int proxyPort = Proxy.getPort(context);
					if ((!TextUtils.isEmpty(proxyHost)) && (proxyPort != 0)) {
						return true;
					}
					// The extra info (the APN name) may be null.
					if ("internet".equalsIgnoreCase(info.getExtraInfo())) {
						return true;
					}
					if ("cmnet".equalsIgnoreCase(info.getExtraInfo())) {
						Log.e("cmnet=====", "----------cmnet");
						return true;
					}
				}
			} else {
				return true;
			}
		}

		return false;
	}

}
