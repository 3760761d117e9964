package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.lanrozo.model.Forum;

final class MyCommunityItemClickListener implements AdapterView.OnItemClickListener {
    private MyCommunity community;

    MyCommunityItemClickListener(MyCommunity community) {
        this.community = community;
    }

    
    public final void onItemClick(AdapterView parent, View view, int position,
            long id) {
        // The last adapter position works as a "load more" row. It fetches the next page while
        // noMoreData is 0, and otherwise shows a no-more-data toast.
        if (position == community.listView.getAdapter().getCount() - 1) {
            if (community.noMoreData == 0) {
                // pageNumber is incremented before the call, so the task gets the next page. For
                // example, 1 becomes "2".
                new CommunityLoadTask(community).execute(new String[] {community.tab
                        + "", ++community.pageNumber + ""});
            } else {
                Toast.makeText(community, "已经没有了数据了", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(community, PostsDetails.class);

            // tab decides which list the position indexes into: 1 means posts, and any other
            // value means replies.
            if (community.tab == 1) {
                intent.putExtra("typeid", ((Forum) community.posts.get(position))
                        .getForumId()
                        + "");
                intent.putExtra("type", ((Forum) community.posts.get(position)).getForumState());
                intent.putExtra("postsname", "");

            } else {
                intent.putExtra("typeid", ((Forum) community.replies.get(position))
                        .getForumId()
                        + "");
                intent.putExtra("type", ((Forum) community.replies.get(position)).getForumState());
                intent.putExtra("postsname", "");
            }
            community.startActivity(intent);
        }
    }
}
