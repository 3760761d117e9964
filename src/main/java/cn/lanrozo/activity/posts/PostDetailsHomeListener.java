/*
 * Click handler on PostsDetails that opens HomeListActivity, with PostsDetails as both the
 * intent's context and the activity that starts it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class PostDetailsHomeListener implements View.OnClickListener {

	private PostsDetails details;

	PostDetailsHomeListener(PostsDetails details) {
		this.details = details;
	}

	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.details, HomeListActivity.class);
		this.details.startActivity(intent);
	}
}
