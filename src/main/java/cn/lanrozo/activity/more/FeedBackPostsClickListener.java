/*
 * Click handler on FeedBackActivity that opens PostsIndex only while a network is reported
 * available.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.util.NetworkUtil;

final class FeedBackPostsClickListener implements View.OnClickListener {

    private FeedBackActivity activity;

    FeedBackPostsClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // The network test runs on every tap. When it fails, nothing is launched and a long toast
        // with the offline message appears instead.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            Intent i = new Intent();
            i.setClass(activity, PostsIndex.class);
            activity.startActivity(i);
        } else {
            Toast.makeText(activity, "无网络，请连接网络后进入", Toast.LENGTH_LONG)
                    .show();
        }

    }
}
