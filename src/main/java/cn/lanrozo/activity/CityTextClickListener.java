/*
 * Forwards every click on the view it is attached to into the home activity's popup menu.
 */
package cn.lanrozo.activity;

import android.view.View;

final class CityTextClickListener implements View.OnClickListener {
	private HomeListActivity activity;

	CityTextClickListener(HomeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopupMenu();
	}
}
