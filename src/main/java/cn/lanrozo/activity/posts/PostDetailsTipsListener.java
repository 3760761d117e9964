/*
 * Click handler on PostsDetails that opens Tips_lists, with PostsDetails as both the intent's
 * context and the activity that starts it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class PostDetailsTipsListener implements View.OnClickListener {

	private PostsDetails details;

	PostDetailsTipsListener(PostsDetails details) {
		this.details = details;
	}

	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.details, Tips_lists.class);
		this.details.startActivity(intent);
	}
}
