/*
 * Click handler on PostsDetails that opens MoreIndexActivity, with PostsDetails as both the
 * intent's context and the activity that starts it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

final class PostDetailsMoreListener implements View.OnClickListener {

	private PostsDetails details;
	
	PostDetailsMoreListener(PostsDetails details) {
		this.details = details;
	}
	
	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.details, MoreIndexActivity.class);
		this.details.startActivity(intent);
	}
}
