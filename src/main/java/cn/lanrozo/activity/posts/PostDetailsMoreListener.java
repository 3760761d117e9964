package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

/**
 * Opens MoreIndexActivity from PostsDetails, passing no extras.
 */
final class PostDetailsMoreListener implements View.OnClickListener {

	private PostsDetails tee;
	
	PostDetailsMoreListener(PostsDetails details) {
		this.tee = details;
	}
	
	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.tee, MoreIndexActivity.class);
		this.tee.startActivity(intent);
	}
}
