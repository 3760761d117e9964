/*
 * Click handler on PostsList that opens MyCollection_lists, with PostsList as both the intent's
 * context and the activity that starts it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

final class PostsCollectionListener implements View.OnClickListener {
	private PostsList list;
	
	PostsCollectionListener(PostsList list) {
		this.list = list;
	}
	
	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.list, MyCollection_lists.class);
		this.list.startActivity(intent);
	}
}
