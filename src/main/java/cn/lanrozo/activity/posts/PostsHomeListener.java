/*
 * Click handler on PostsList that opens HomeListActivity, with PostsList as both the intent's
 * context and the activity that starts it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class PostsHomeListener implements View.OnClickListener {
	
	private PostsList list;
	
	PostsHomeListener(PostsList list) {
		this.list = list;
	}
	public final void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.list, HomeListActivity.class);
		this.list.startActivity(localIntent);
	}
}
