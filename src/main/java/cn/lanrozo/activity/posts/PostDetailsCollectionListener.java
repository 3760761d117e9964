/*
 * Click handler on the PostsDetails screen that opens MyCollection_lists, with PostsDetails as
 * both the intent's context and the activity that starts it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

final class PostDetailsCollectionListener implements View.OnClickListener {
	
	private PostsDetails details;
	
	PostDetailsCollectionListener(PostsDetails details) {
		this.details = details;
	}
	
	public final void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.details, MyCollection_lists.class);
		this.details.startActivity(localIntent);
	}
}
