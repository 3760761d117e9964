package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

/**
 * Third row of the "more" screen. It opens the settings screen.
 */
final class BellOption3Listener implements View.OnClickListener {

	private MoreIndexActivity activity;

	BellOption3Listener(MoreIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, SetActivity.class);
		activity.startActivity(i);
	}
}
