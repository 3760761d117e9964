/*
 * Click listener bound to the home activity whose click handler takes no action.
 */
package cn.lanrozo.activity;

import android.view.View;

/**
 * Tab click listener
 */
final class HomeTabListener implements View.OnClickListener {
	private HomeListActivity activity;

	HomeTabListener(HomeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
