package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

/**
 * Bottom-bar button of PostsList that opens PostsIndex.
 */
final class PostsIndexListener implements View.OnClickListener {
	private PostsList tee;

	PostsIndexListener(PostsList list) {
		this.tee = list;
	}
	
	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.tee, PostsIndex.class);
		this.tee.startActivity(intent);
	}
}
