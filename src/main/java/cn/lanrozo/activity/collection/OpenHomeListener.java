/*
 * Opens the home list screen from the bottom navigation home tab, starting a new activity with a
 * plain explicit intent on each tap.
 */
package cn.lanrozo.activity.collection;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class OpenHomeListener implements View.OnClickListener {
	private MyCollection_lists activity;
	
	OpenHomeListener(MyCollection_lists activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		Intent openHomeView = new Intent();
		openHomeView.setClass(activity, HomeListActivity.class);
		activity.startActivity(openHomeView);
	}
}
