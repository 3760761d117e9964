/*
 * Each click replaces the static qqAuth and qqAuthHelper, so any state an earlier attempt left in
 * them is dropped.
 */
package cn.lanrozo.activity.more;

import android.view.View;

import cn.lanrozo.net.TokenStore;
import cn.lanrozo.util.AppState;

/**
 * Settings button that authorises the QQ microblog with a new token holder and client kept in
 * SetActivity, where OAuthActivityQ finds them on the callback.
 */
final class QqAuthClickListener implements View.OnClickListener {
	private final SetActivity activity;

	QqAuthClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppState.authScreen = "SetActivity";
		// The key and secret are TokenStore constants; both statics are assigned before
		// TokenStore.authorize runs, so they are set by the time the callback looks for them.
		SetActivity.qqAuth = new a.a.a.b.a_2(TokenStore.CONSUMER_KEY, TokenStore.CONSUMER_SECRET);
		SetActivity.qqAuthHelper = new a.a.a.c.b_2();
		TokenStore.authorize(activity, SetActivity.qqAuth);
	}
}
