/*
 * Each click starts SetActivity through an explicit intent from the held MoreIndexActivity; no
 * extras are passed and the "more" screen is not finished.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

/**
 * Third row of the "more" screen. It opens the settings screen.
 */
final class OpenSettingsListener implements View.OnClickListener {

	private MoreIndexActivity activity;

	OpenSettingsListener(MoreIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, SetActivity.class);
		activity.startActivity(i);
	}
}
