/*
 * Relays item selection in an adapter view to the home activity's static indicator update, passing
 * the selected position.
 */
package cn.lanrozo.activity;

import android.view.View;
import android.widget.AdapterView;

final class CoverSelectListener implements
		AdapterView.OnItemSelectedListener {
	private HomeListActivity activity;

	CoverSelectListener(HomeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent,
			View v, int position, long id) {
		HomeListActivity.updateIndicator(activity, position);
	}

	/**
	 * Clearing the selection leaves the indicator unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
