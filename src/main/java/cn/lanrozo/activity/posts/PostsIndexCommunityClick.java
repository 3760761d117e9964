/*
 * Click handler that opens MyCommunity when UserPrefs holds a user uid. Otherwise it records
 * "postindex" as the page to return to after login, shows a login prompt toast and opens
 * RegisterOrLoginActivity instead.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.more.RegisterOrLoginActivity;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.UserPrefs;

final class PostsIndexCommunityClick implements View.OnClickListener  {
	  
	  private PostsIndex index;

	  PostsIndexCommunityClick(PostsIndex postsIndex){
		 index = postsIndex;
	  }
	  
		@Override
		public final void onClick(View view) {
			if (!UserPrefs.hasUserUid(index)) {
				AppState.loginReturnPage = "postindex";
				Toast.makeText(index, "请先登录", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(index, RegisterOrLoginActivity.class);
				index.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(index, MyCommunity.class);
				index.startActivity(intent);
			}
		}
	}
