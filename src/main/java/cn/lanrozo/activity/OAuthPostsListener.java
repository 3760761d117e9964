/*
 * On the OAuth screen, a click opens PostsIndex only when NetworkUtil reports a network; otherwise
 * a long toast asks the user to connect first.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.util.NetworkUtil;

final class OAuthPostsListener implements View.OnClickListener {
    private OAuthActivity activity;

    OAuthPostsListener(OAuthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(this.activity)) {
            // Connectivity is checked a second time inside this branch; if that check fails, a
            // shorter no-network toast is shown and no screen is started.
            if (!NetworkUtil.isNetworkAvailable(this.activity)) {
                Toast.makeText(this.activity, "没有网络", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent();
                intent.setClass(this.activity, PostsIndex.class);
                this.activity.startActivity(intent);
            }
        } else {
            Toast.makeText(this.activity, "无网络，请连接网络后进入", Toast.LENGTH_LONG).show();
        }
    }
}
