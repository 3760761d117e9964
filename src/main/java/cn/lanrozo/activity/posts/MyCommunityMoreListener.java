package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

/**
 * Opens MoreIndexActivity from the MyCommunity screen, passing no extras.
 */
final class MyCommunityMoreListener implements View.OnClickListener {
	private MyCommunity tee;

	MyCommunityMoreListener(MyCommunity community) {
		this.tee = community;
	}
	public final void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.tee, MoreIndexActivity.class);
		this.tee.startActivity(localIntent);
	}
}
