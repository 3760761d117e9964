/*
 * Opens the more screen from the bottom navigation more tab, starting a new activity with a plain
 * explicit intent on each tap.
 */
package cn.lanrozo.activity.collection;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

final class OpenMoreListener implements View.OnClickListener {
	private MyCollection_lists activity;
	
	OpenMoreListener(MyCollection_lists activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		Intent openMoreView = new Intent(); 
		openMoreView.setClass(activity, MoreIndexActivity.class);
		activity.startActivity(openMoreView);
	}
}
