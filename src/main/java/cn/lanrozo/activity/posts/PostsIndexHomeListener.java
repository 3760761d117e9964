/*
 * Opens HomeListActivity from the PostsIndex screen on tap. The stored PostsIndex activity is both
 * the intent context and the starter, and no extras are attached.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class PostsIndexHomeListener implements View.OnClickListener {
    
        private PostsIndex postsIndex;

        PostsIndexHomeListener(PostsIndex activity) {
            this.postsIndex = activity;
        }

        public final void onClick(View v) {
            Intent localIntent = new Intent();
            localIntent.setClass(this.postsIndex, HomeListActivity.class);
            this.postsIndex.startActivity(localIntent);
            
        }
    }
