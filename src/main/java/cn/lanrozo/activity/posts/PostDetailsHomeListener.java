package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

/**
 * Opens HomeListActivity from PostsDetails, passing no extras.
 */
final class PostDetailsHomeListener implements View.OnClickListener {

	private PostsDetails tee;

	PostDetailsHomeListener(PostsDetails details) {
		this.tee = details;
	}

	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.tee, HomeListActivity.class);
		this.tee.startActivity(intent);
	}
}
