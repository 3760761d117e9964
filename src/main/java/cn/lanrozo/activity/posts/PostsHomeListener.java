package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

/**
 * Bottom-bar home button of PostsList. It opens HomeListActivity with no extras.
 */
final class PostsHomeListener implements View.OnClickListener {
	
	private PostsList tee;
	
	PostsHomeListener(PostsList list) {
		this.tee = list;
	}
	public final void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.tee, HomeListActivity.class);
		this.tee.startActivity(localIntent);
	}
}
