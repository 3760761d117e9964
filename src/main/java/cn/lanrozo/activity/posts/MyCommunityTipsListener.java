/*
 * Opens Tips_lists from the community screen on tap. The MyCommunity activity stored at
 * construction serves as both the intent context and the starter, and no extras are passed.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class MyCommunityTipsListener implements View.OnClickListener {
    
        private MyCommunity community;

        MyCommunityTipsListener(MyCommunity activity) {
            this.community = activity;
        }

        
        public final void onClick(View v) {
            Intent localIntent = new Intent();
            localIntent.setClass(community, Tips_lists.class);
            community.startActivity(localIntent);
            
        }
    }
