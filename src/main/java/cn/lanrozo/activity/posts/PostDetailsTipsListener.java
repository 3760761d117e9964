package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

/**
 * Opens Tips_lists from PostsDetails, passing no extras.
 */
final class PostDetailsTipsListener implements View.OnClickListener {

	private PostsDetails tee;

	PostDetailsTipsListener(PostsDetails details) {
		this.tee = details;
	}

	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.tee, Tips_lists.class);
		this.tee.startActivity(intent);
	}
}
