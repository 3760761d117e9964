/*
 * Opens the PostsIndex screen from OAuthActivityQ, but only when NetworkUtil reports a network.
 * Otherwise a long toast asks the user to connect first.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.util.NetworkUtil;

final class PostsClickListener implements View.OnClickListener {
    private OAuthActivityQ activity;

    PostsClickListener(OAuthActivityQ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(this.activity)) {
            // The network is checked a second time here. This toast appears instead of the one
            // below only if the network drops between the two checks.
            if (!NetworkUtil.isNetworkAvailable(this.activity)) {
                Toast.makeText(this.activity, "没有网络", Toast.LENGTH_LONG).show();
                return;
            }
            Intent forum_list = new Intent();
            forum_list.setClass(this.activity, PostsIndex.class);
            this.activity.startActivity(forum_list);
            return;
        }
        Toast.makeText(this.activity, "无网络，请连接网络后进入", Toast.LENGTH_LONG).show();
    }
}
