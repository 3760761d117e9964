/*
 * Click handler on MoreIndexActivity that routes a tap through two checks in order. With no
 * network it only shows a toast. With a network but no stored uid, it sends the user to
 * RegisterOrLoginActivity. Otherwise it opens UserManageActivity.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.util.AppState;
import cn.lanrozo.util.NetworkUtil;
import cn.lanrozo.util.UserPrefs;

final class MoreIndexLoginClickListener implements View.OnClickListener {

    private MoreIndexActivity activity;

    MoreIndexLoginClickListener(MoreIndexActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {

        // The network test comes first, so an offline tap never reaches the uid check and never
        // starts any screen.
        if (!NetworkUtil.isNetworkAvailable(activity)) {

            Toast.makeText(activity, "没有网络", Toast.LENGTH_LONG).show();

        } else if (!UserPrefs.hasUserUid(activity)) {

            // Without a stored uid, AppState.loginReturnPage becomes "more" before
            // RegisterOrLoginActivity starts.
            AppState.loginReturnPage = "more";
            Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(activity, RegisterOrLoginActivity.class);
            activity.startActivity(intent);

        } else {

            Intent intent = new Intent(activity, UserManageActivity.class);
            activity.startActivity(intent);

        }

    }

}
