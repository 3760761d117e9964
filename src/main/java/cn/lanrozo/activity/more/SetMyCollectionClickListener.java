/*
 * Each click starts MyCollection_lists from the held SetActivity through an explicit intent that
 * carries no extras; this listener does not finish the settings screen.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

/**
 * Bottom-bar collection tab on the settings screen.
 */
final class SetMyCollectionClickListener implements View.OnClickListener {

	private SetActivity activity;

	SetMyCollectionClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, MyCollection_lists.class);
		activity.startActivity(i);
	}
}
