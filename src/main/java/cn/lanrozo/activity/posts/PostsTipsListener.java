package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

/**
 * Bottom-bar button of PostsList. It opens Tips_lists with no extras.
 */
final class PostsTipsListener implements View.OnClickListener {
	private PostsList tee;
	
	PostsTipsListener(PostsList list) {
		this.tee = list;
	}
	
	public final void onClick(View paramView) {
		Intent acbutton = new Intent();
		acbutton.setClass(this.tee, Tips_lists.class);
		this.tee.startActivity(acbutton);
	}
}
