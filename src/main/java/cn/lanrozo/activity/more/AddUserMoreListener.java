/*
 * Each click starts MoreIndexActivity through an explicit intent from the held AddUserActivity; no
 * extras are added, and the registration screen is not finished.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

/**
 * Bottom-bar more tab on the registration screen.
 */
final class AddUserMoreListener implements View.OnClickListener {

	private AddUserActivity activity;

	AddUserMoreListener(AddUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, MoreIndexActivity.class);
		activity.startActivity(i);
	}
}
