/*
 * Builds the community list rows from the posts or replies lists held on the MyCommunity activity,
 * choosing the layout and fields by the activity's tab value. Post rows also wire a delete label
 * that opens a confirmation dialog for that row's position. Every call reads live activity state,
 * so callers must change tab and the lists together before the list redraws.
 */
package cn.lanrozo.activity.posts;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.model.Forum;

/**
 * Serves community.posts when community.tab is 1 and community.replies otherwise. getCount,
 * getItem and getView all read the same flag, so the count and the rows stay aligned.
 */
final class MyCommunityListAdapter extends BaseAdapter {
    final MyCommunity community;

    MyCommunityListAdapter(MyCommunity activity) {
        // Delegates to the private constructor, which ignores the byte argument.
        this(activity, (byte) 0);
    }

    private MyCommunityListAdapter(MyCommunity activity, byte b) {
        this.community = activity;
    }

    public final int getCount() {
        return community.tab == 1 ? community.posts.size()
                : community.replies.size();
    }

    public final Object getItem(int position) {
        return community.tab == 1 ? community.posts.get(position)
                : community.replies.get(position);
    }

    /**
     * Row ids are just positions, so ids shift when items are removed.
     */
    public final long getItemId(int position) {
        return position;
    }

    /**
     * A new row view is inflated on every call and convertView is never reused, so each row costs
     * a full inflation.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        View localView1 = null;
        if (community.tab == 1) {
            localView1 = community.getLayoutInflater().inflate(
                    R.layout.mysharelistelement, null);

            // community.deleteLabel ends up pointing at the delete label of whichever row was built
            // last.
            community.deleteLabel = (TextView) localView1
                    .findViewById(R.id.my_community_delete);

            // Each post row gets a fresh builder that is only built here. The delete listener
            // shows it later.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                    community);

            // The listener captures this call's position, so a tap on row 2 later asks to delete
            // index 2 of posts.
            community.deleteLabel.setOnClickListener(new DeleteButtonClickListener(this, dialogBuilder, position));
            ((TextView) localView1.findViewById(R.id.my_shar_content))
                    .setText(((Forum) community.posts.get(position)).getForumTitle());
            ((TextView) localView1.findViewById(R.id.reply)).setText("回复("
                    + ((Forum) community.posts.get(position)).getForumCommentCount() + ")");
            ((TextView) localView1.findViewById(R.id.my_shar_date))
                    .setText(((Forum) community.posts.get(position)).getForumDatetime());
        } else {
            localView1 = community.getLayoutInflater().inflate(
                    R.layout.myreplylistelement, null);

            ((TextView) localView1.findViewById(R.id.posts_content))
                    .setText(((Forum) community.replies.get(position)).getForumContent());
            ((TextView) localView1.findViewById(R.id.replydate))
                    .setText(((Forum) community.replies.get(position)).getForumDatetime());
            ((TextView) localView1.findViewById(R.id.reply)).setText("回复("
                    + ((Forum) community.replies.get(position)).getForumCommentCount() + ")");
        }
        return localView1;
    }
}
