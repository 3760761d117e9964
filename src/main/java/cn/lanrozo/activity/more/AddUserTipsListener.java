/*
 * Each click starts Tips_lists from the held AddUserActivity through an explicit intent without
 * extras; the registration screen is not finished by this listener.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

/**
 * Bottom-bar tips tab on the registration screen.
 */
final class AddUserTipsListener implements View.OnClickListener {

	private AddUserActivity activity;

	AddUserTipsListener(AddUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, Tips_lists.class);
		activity.startActivity(i);
	}
}
