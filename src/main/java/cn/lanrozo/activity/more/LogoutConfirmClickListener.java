/*
 * Positive button of the logout dialog. It reaches the screen through the
 * UserLogoutClickListener's activity field at click time.
 */
package cn.lanrozo.activity.more;

import android.content.DialogInterface;
import android.content.Intent;

import cn.lanrozo.util.UserPrefs;

/**
 * Confirms the logout: blanks the stored user and goes back to the "more" screen.
 */
final class LogoutConfirmClickListener implements DialogInterface.OnClickListener {
	private UserLogoutClickListener listener;

	LogoutConfirmClickListener(UserLogoutClickListener listener) {
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The user is cleared before MoreIndexActivity starts, so that screen already finds nobody
		// stored.
		UserPrefs.clearUser(listener.activity);
		Intent intent = new Intent(listener.activity, MoreIndexActivity.class);
		listener.activity.startActivity(intent);
	}
}
