/*
 * Sends the user from the empty collection screen to the tips list; onCreate attaches it to the go
 * button only when no tips are saved.
 */
package cn.lanrozo.activity.collection;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class EmptyStateTipsListener implements View.OnClickListener {
	private MyCollection_lists activity;
	
	EmptyStateTipsListener(MyCollection_lists activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		Intent openTipsView = new Intent();
		openTipsView.setClass(activity, Tips_lists.class);
		activity.startActivity(openTipsView);
	}
}
