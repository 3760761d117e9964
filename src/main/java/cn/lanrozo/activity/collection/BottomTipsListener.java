/*
 * Opens the tips list screen from the bottom navigation product tab, starting a new activity with
 * a plain explicit intent on each tap.
 */
package cn.lanrozo.activity.collection;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class BottomTipsListener implements View.OnClickListener {
	private MyCollection_lists activity;
	
	BottomTipsListener(MyCollection_lists activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		Intent openTipsView = new Intent();
		openTipsView.setClass(activity, Tips_lists.class);
		activity.startActivity(openTipsView);
	}
}
