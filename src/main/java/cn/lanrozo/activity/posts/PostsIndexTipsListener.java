/*
 * Opens Tips_lists from the PostsIndex screen on tap, using the PostsIndex activity passed at
 * construction to build and start an explicit intent.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class PostsIndexTipsListener implements View.OnClickListener {
    
    private PostsIndex postsIndex;

    PostsIndexTipsListener(PostsIndex activity) {
        this.postsIndex = activity;
    }

    public final void onClick(View v) {
        Intent localIntent = new Intent();
        localIntent.setClass(this.postsIndex, Tips_lists.class);
        this.postsIndex.startActivity(localIntent);
        
    }
}
