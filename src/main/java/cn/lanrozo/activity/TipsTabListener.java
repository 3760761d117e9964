/*
 * The home list's tips tab: each click starts Tips_lists from the held HomeListActivity through an
 * explicit intent, with no extras.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class TipsTabListener implements View.OnClickListener {
	private HomeListActivity activity;

	TipsTabListener(HomeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent();
		intent.setClass(activity, Tips_lists.class);
		activity.startActivity(intent);
	}
}
