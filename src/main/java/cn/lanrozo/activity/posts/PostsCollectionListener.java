package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

/**
 * Bottom-bar button of PostsList. It opens MyCollection_lists with no extras.
 */
final class PostsCollectionListener implements View.OnClickListener {
	private PostsList tee;
	
	PostsCollectionListener(PostsList list) {
		this.tee = list;
	}
	
	public final void onClick(View paramView) {
		Intent intent = new Intent();
		intent.setClass(this.tee, MyCollection_lists.class);
		this.tee.startActivity(intent);
	}
}
