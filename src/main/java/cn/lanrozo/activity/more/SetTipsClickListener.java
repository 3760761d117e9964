/*
 * Each click starts Tips_lists through an explicit intent from the held SetActivity, with no
 * extras; the settings screen is not finished by this listener.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

/**
 * Bottom-bar tips tab on the settings screen.
 */
final class SetTipsClickListener implements View.OnClickListener {

	private SetActivity activity;

	SetTipsClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, Tips_lists.class);
		activity.startActivity(i);
	}
}
