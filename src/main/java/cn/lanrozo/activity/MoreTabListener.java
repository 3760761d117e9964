/*
 * Click listener that opens MoreIndexActivity from the home activity with an explicit intent,
 * leaving the home activity beneath it.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

final class MoreTabListener implements View.OnClickListener {
	private HomeListActivity activity;

	MoreTabListener(HomeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent();
		intent.setClass(activity, MoreIndexActivity.class);
		activity.startActivity(intent);
	}
}
