/*
 * Click handler on PostsList that opens PostsIndex, with PostsList as both the intent's context
 * and the activity that starts it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

final class PostsIndexListener implements View.OnClickListener {
	private PostsList list;

	PostsIndexListener(PostsList list) {
		this.list = list;
	}
	
	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.list, PostsIndex.class);
		this.list.startActivity(intent);
	}
}
