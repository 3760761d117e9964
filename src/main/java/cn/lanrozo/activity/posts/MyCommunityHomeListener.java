/*
 * Opens HomeListActivity from the community screen when the bound view is tapped. It starts an
 * explicit intent whose context is the MyCommunity activity held since construction.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class MyCommunityHomeListener implements View.OnClickListener {
    
        private MyCommunity community;

        MyCommunityHomeListener(MyCommunity activity) {
            this.community = activity;
        }

        
        public final void onClick(View v) {
            Intent localIntent = new Intent();
            localIntent.setClass(community, HomeListActivity.class);
            community.startActivity(localIntent);
        }
    }
