/*
 * AppState.authScreen is set before authorize starts, so the value OAuthActivity reads on the
 * callback is already "SetActivity".
 */
package cn.lanrozo.activity.more;

import android.view.View;

import cn.lanrozo.session.SessionHolder;
import cn.lanrozo.util.AppState;

/**
 * Settings button that authorises the Sina microblog: OAuthActivity takes the callback and, as
 * the caller is "SetActivity", returns to the home list.
 */
final class SinaAuthClickListener implements View.OnClickListener {
	private final SetActivity activity;

	SinaAuthClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppState.authScreen = "SetActivity";
		SessionHolder.getInstance().authorize(activity);
	}
}
