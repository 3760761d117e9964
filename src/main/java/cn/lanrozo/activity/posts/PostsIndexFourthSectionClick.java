/*
 * Click handler that opens PostsList for the fourth category in the list it was given, passing
 * that category's id as postsid and its name as postsname. The list needs at least four entries,
 * or get(3) throws.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.model.ForumCategory;

import java.util.ArrayList;

final class PostsIndexFourthSectionClick implements View.OnClickListener  {
	  
	  private PostsIndex index;
	  private final ArrayList sections;

	  PostsIndexFourthSectionClick(PostsIndex postsIndex, ArrayList arraylist){
		 index = postsIndex;
		 sections = arraylist;
	  }
	  
		@Override
		public final void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(index, PostsList.class);
			intent.putExtra("postsid", ((ForumCategory)sections.get(3)).getForumCategoryId());
			intent.putExtra("postsname", ((ForumCategory)sections.get(3)).getForumCategoryName());
			index.startActivity(intent);
		}
	}
