/*
 * Uses an explicit intent with no extras, started from the held MoreIndexActivity, which this
 * listener does not finish.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

/**
 * Fifth row of the "more" screen. It opens the feedback screen.
 */
final class OpenFeedbackListener implements View.OnClickListener {

	private MoreIndexActivity activity;

	OpenFeedbackListener(MoreIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, FeedBackActivity.class);
		activity.startActivity(i);
	}
}
