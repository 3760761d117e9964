/*
 * Click listener whose onClick leaves the view and the screen unchanged.
 */
package cn.lanrozo.activity.posts;

import android.view.View;

final class PostsIndexNoopClick implements View.OnClickListener  {
	  
	  private PostsIndex index;

	  PostsIndexNoopClick(PostsIndex postsIndex){
		 index = postsIndex;
	  }
	  
		@Override
		public final void onClick(View view) {

		}
	}
