/*
 * Click handler that opens MoreIndexActivity from the forum index, with the PostsIndex activity as
 * the context of the explicit intent.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

final class PostsIndexMoreClick implements View.OnClickListener  {
	  
	  private PostsIndex index;

	  PostsIndexMoreClick(PostsIndex postsIndex){
		 index = postsIndex;
	  }
	  
		@Override
		public final void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(index, MoreIndexActivity.class);
				index.startActivity(intent);
		}
	}
