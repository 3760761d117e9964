package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

/**
 * Bottom-bar tips tab on the settings screen.
 */
final class SetProductClickListener implements View.OnClickListener {

	private SetActivity activity;

	SetProductClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, Tips_lists.class);
		activity.startActivity(i);
	}
}
