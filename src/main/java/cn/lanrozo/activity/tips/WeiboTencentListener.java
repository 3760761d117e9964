/*
 * Dialog button listener for the Tencent option and the counterpart of WeiboSinaListener, whose
 * pageTip and recordOrigin it reuses. onClick records the share origin, creates a new a_2 from
 * TokenStore's consumer key and secret, and stores it with a new b_2 in static fields of the
 * calling screen's class. It then opens OAuthActivityQ with the stored token, or passes that same
 * a_2 to TokenStore.authorize.
 */
package cn.lanrozo.activity.tips;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.lanrozo.activity.OAuthActivityQ;
import cn.lanrozo.net.TokenStore;

/**
 * "腾讯微博" in the share dialog: records the share's origin, sets the screen's QQ token holder
 * and client, then opens OAuthActivityQ with the kept QQ token, or authorises first when there is
 * none.
 */
final class WeiboTencentListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final int tipsId;
	private final String tipsSummary;
	private final String text;

	WeiboTencentListener(ShareDialogListener listener) {
		this(listener.adapter.activity, WeiboSinaListener.pageTip(listener).getTipsId(),
				WeiboSinaListener.pageTip(listener).getTipsSummary(), WeiboSinaListener.pageTip(listener).weiboTpl);
	}

	WeiboTencentListener(Activity activity, int tipsId, String tipsSummary, String text) {
		this.activity = activity;
		this.tipsId = tipsId;
		this.tipsSummary = tipsSummary;
		this.text = text;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeiboSinaListener.recordOrigin(activity, tipsId, tipsSummary, text);
		a.a.a.b.a_2 holder = new a.a.a.b.a_2(TokenStore.CONSUMER_KEY, TokenStore.CONSUMER_SECRET);
		// Any activity other than Tips_Details is treated as Tips_PagerActivity, and those static
		// fields are replaced on every click.
		if (activity instanceof Tips_Details) {
			Tips_Details.qqAuth = holder;
			Tips_Details.qqAuthHelper = new a.a.a.c.b_2();
		} else {
			Tips_PagerActivity.qqAuth = holder;
			Tips_PagerActivity.qqAuthHelper = new a.a.a.c.b_2();
		}
		SharedPreferences userInfo = activity.getSharedPreferences("userinfo", 0);
		// These keys have no "sina_" prefix, so the two services' tokens are kept side by side in
		// "userinfo".
		if (userInfo.contains("oauth_token")) {
			Intent intent = new Intent(activity, OAuthActivityQ.class);
			intent.putExtra("oauth_token", userInfo.getString("oauth_token", null));
			intent.putExtra("oauth_token_secret", userInfo.getString("oauth_token_secret", null));
			activity.startActivity(intent);
		} else {
			TokenStore.authorize(activity, holder);
		}
	}
}
