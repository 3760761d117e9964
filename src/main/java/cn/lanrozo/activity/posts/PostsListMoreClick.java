/*
 * Click handler that opens MoreIndexActivity from the post list screen, with the PostsList
 * activity as the context of the explicit intent.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

final class PostsListMoreClick implements View.OnClickListener  {
	  
	  private PostsList list;

	  PostsListMoreClick(PostsList postsList){
		 list = postsList;
	  }
	  
		@Override
		public final void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(list, MoreIndexActivity.class);
				list.startActivity(intent);
		}
	}
