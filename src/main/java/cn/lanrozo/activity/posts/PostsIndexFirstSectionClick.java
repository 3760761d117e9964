/*
 * Click handler that opens PostsList for the first category in the list it was given, passing that
 * category's id as postsid and its name as postsname. The list needs at least one entry, or get(0)
 * throws.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.model.ForumCategory;

import java.util.ArrayList;

final class PostsIndexFirstSectionClick implements View.OnClickListener  {
	  
	  private PostsIndex index;
	  private final ArrayList sections;

	  PostsIndexFirstSectionClick(PostsIndex postsIndex, ArrayList arraylist){
		 index = postsIndex;
		 sections = arraylist;
	  }
	  
		@Override
		public final void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(index, PostsList.class);
			intent.putExtra("postsid", ((ForumCategory)sections.get(0)).getForumCategoryId());
			intent.putExtra("postsname", ((ForumCategory)sections.get(0)).getForumCategoryName());
			index.startActivity(intent);
		}
	}
