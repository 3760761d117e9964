/*
 * Click handler that opens PostsList for the second category in the list it was given, passing
 * that category's id as postsid and its name as postsname. The list needs at least two entries, or
 * get(1) throws.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.model.ForumCategory;

import java.util.ArrayList;

final class PostsIndexSecondSectionClick implements View.OnClickListener  {
	  
	  private PostsIndex index;
	  private final ArrayList sections;

	  PostsIndexSecondSectionClick(PostsIndex postsIndex, ArrayList arraylist){
		 index = postsIndex;
		 sections = arraylist;
	  }
	  
		@Override
		public final void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(index, PostsList.class);
			intent.putExtra("postsid", ((ForumCategory)sections.get(1)).getForumCategoryId());
			intent.putExtra("postsname", ((ForumCategory)sections.get(1)).getForumCategoryName());
			index.startActivity(intent);
		}
	}
