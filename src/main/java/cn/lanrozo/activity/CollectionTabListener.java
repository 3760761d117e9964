/*
 * Each click on the home list's collection tab builds an explicit intent for MyCollection_lists
 * and starts it from the held HomeListActivity, with no extras.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

final class CollectionTabListener implements View.OnClickListener {
	/**
	 * The activity serves both as the intent's context and as the caller of startActivity.
	 */
	private HomeListActivity activity;

	CollectionTabListener(HomeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent();
		intent.setClass(activity, MyCollection_lists.class);
		activity.startActivity(intent);
	}
}
