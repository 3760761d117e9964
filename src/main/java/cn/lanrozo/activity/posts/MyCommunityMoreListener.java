/*
 * Click handler on the MyCommunity screen that opens MoreIndexActivity, with the MyCommunity
 * activity as both the intent's context and the activity that starts it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

final class MyCommunityMoreListener implements View.OnClickListener {
	private MyCommunity community;

	MyCommunityMoreListener(MyCommunity community) {
		this.community = community;
	}
	public final void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.community, MoreIndexActivity.class);
		this.community.startActivity(localIntent);
	}
}
