/*
 * Opens the PostsIndex activity when the bound view is tapped. The MyCommunity activity held since
 * construction is the context of the explicit intent.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

final class MyCommunityPostsIndexListener implements View.OnClickListener {
    
    private MyCommunity community;

    MyCommunityPostsIndexListener(MyCommunity activity) {
        this.community = activity;
    }

    
    public final void onClick(View v) {
        Intent localIntent = new Intent();
        localIntent.setClass(community, PostsIndex.class);
        community.startActivity(localIntent);
    }
}
