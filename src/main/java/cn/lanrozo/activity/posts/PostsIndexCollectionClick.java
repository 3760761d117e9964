/*
 * Click handler on the forum index that opens MyCollection_lists, using the PostsIndex activity
 * both as the intent's context and to start it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

final class PostsIndexCollectionClick implements View.OnClickListener  {
	  
	  private PostsIndex index;

	  PostsIndexCollectionClick(PostsIndex postsIndex){
		 index = postsIndex;
	  }
	  
		@Override
		public final void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(index, MyCollection_lists.class);
			index.startActivity(intent);
		}
	}
