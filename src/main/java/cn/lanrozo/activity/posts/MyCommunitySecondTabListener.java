package cn.lanrozo.activity.posts;

import android.view.View;

import cn.lanrozo.R;

final class MyCommunitySecondTabListener implements View.OnClickListener {
    
    private MyCommunity community;

    MyCommunitySecondTabListener(MyCommunity activity) {
        this.community = activity;
    }

    public final void onClick(View v) {
        community.shareButton.setBackgroundResource(R.drawable.fx2);
        community.replyButton.setBackgroundResource(R.drawable.hf1);
        // Switches to the replies tab (tab 2) and restarts paging on an empty list with the
        // footer shown. Resetting pageNumber to 0 makes the pre-increment request page "1".
        community.tab = 2;
        community.pageNumber = 0;
        community.posts.clear();
        community.replies.clear();
        community.noMoreData = community.hideFooter = 0;
        community.footerView.setVisibility(View.VISIBLE);
        new CommunityLoadTask(community).execute(new String[] {community.tab + "",
                ++community.pageNumber + ""});
    }
}
