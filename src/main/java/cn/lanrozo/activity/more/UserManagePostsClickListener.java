/*
 * Click handler on UserManageActivity that opens PostsIndex only when a network is reported
 * available.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.util.NetworkUtil;

final class UserManagePostsClickListener implements View.OnClickListener {

    private UserManageActivity activity;

    UserManagePostsClickListener(UserManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Connectivity is read at click time. If it is absent, no activity starts and a long toast
        // with the offline message is shown instead.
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
