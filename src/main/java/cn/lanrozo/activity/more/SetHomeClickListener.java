/*
 * Each click starts HomeListActivity from the held SetActivity through an explicit intent without
 * extras; the settings screen is not finished here.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

/**
 * Bottom-bar home tab on the settings screen.
 */
final class SetHomeClickListener implements View.OnClickListener {

	private SetActivity activity;

	SetHomeClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, HomeListActivity.class);
		activity.startActivity(i);
	}
}
