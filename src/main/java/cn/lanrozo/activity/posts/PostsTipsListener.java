/*
 * Click handler on PostsList that opens Tips_lists, with PostsList as both the intent's context
 * and the activity that starts it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class PostsTipsListener implements View.OnClickListener {
	private PostsList list;
	
	PostsTipsListener(PostsList list) {
		this.list = list;
	}
	
	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.list, Tips_lists.class);
		this.list.startActivity(intent);
	}
}
