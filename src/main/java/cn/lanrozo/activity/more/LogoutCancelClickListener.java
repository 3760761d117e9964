/*
 * A no-op handler; closing is left to the dialog, so UserPrefs keeps the stored user untouched.
 */
package cn.lanrozo.activity.more;

import android.content.DialogInterface;

/**
 * Cancel on the logout confirmation. The user stays logged in and the dialog closes.
 */
final class LogoutCancelClickListener implements DialogInterface.OnClickListener {
	private UserLogoutClickListener listener;

	LogoutCancelClickListener(UserLogoutClickListener listener) {
		this.listener = listener;
	}

	/**
	 * which is ignored; every button wired here behaves the same way.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		// no operation
	}
}
