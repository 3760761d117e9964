package cn.lanrozo.activity.posts;

import android.view.View;

import cn.lanrozo.R;

final class MyCommunityFirstTabListener implements View.OnClickListener {
    
    private MyCommunity community;

    MyCommunityFirstTabListener(MyCommunity activity) {
        this.community = activity;
    }

    public final void onClick(View v) {
        community.shareButton.setBackgroundResource(R.drawable.fx1);
        community.replyButton.setBackgroundResource(R.drawable.hf2);
        // Switches to the posts tab and restarts paging on an empty list with the footer shown.
        // pageNumber is reset to 0, so the pre-increment below requests page "1".
        community.tab = 1;
        community.pageNumber = 0;
        community.replies.clear();
        community.posts.clear();
        community.noMoreData = community.hideFooter = 0;
        community.footerView.setVisibility(View.VISIBLE);
        new CommunityLoadTask(community).execute(new String[] {community.tab + "",
                ++community.pageNumber + ""});
    }
}
