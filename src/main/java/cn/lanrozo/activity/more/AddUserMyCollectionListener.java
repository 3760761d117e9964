/*
 * Each click starts MyCollection_lists from the held AddUserActivity through an explicit intent
 * that carries no extras; the registration screen is not finished here.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

/**
 * Bottom-bar collection tab on the registration screen.
 */
final class AddUserMyCollectionListener implements View.OnClickListener {

	private AddUserActivity activity;

	AddUserMyCollectionListener(AddUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, MyCollection_lists.class);
		activity.startActivity(i);
	}
}
