package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

/**
 * Opens PostsIndex from PostsDetails, passing no extras.
 */
final class PostDetailsIndexListener implements View.OnClickListener {
	
	private PostsDetails tee;
	
	PostDetailsIndexListener(PostsDetails details) {
		this.tee = details;
	}
	
	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.tee, PostsIndex.class);
		this.tee.startActivity(intent);
	}
}
