/*
 * Each click starts MoreIndexActivity through an explicit intent from the held SetActivity; no
 * extras are added and settings stays unfinished.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

/**
 * Bottom-bar more tab on the settings screen.
 */
final class SetMoreClickListener implements View.OnClickListener {

	private SetActivity activity;

	SetMoreClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, MoreIndexActivity.class);
		activity.startActivity(i);
	}
}
