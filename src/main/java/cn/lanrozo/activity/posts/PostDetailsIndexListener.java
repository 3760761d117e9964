/*
 * Click handler on PostsDetails that opens PostsIndex, with PostsDetails as both the intent's
 * context and the activity that starts it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

final class PostDetailsIndexListener implements View.OnClickListener {
	
	private PostsDetails details;
	
	PostDetailsIndexListener(PostsDetails details) {
		this.details = details;
	}
	
	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.details, PostsIndex.class);
		this.details.startActivity(intent);
	}
}
