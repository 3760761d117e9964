/*
 * Click handler for a view on UserManageActivity that opens HomeListActivity through an explicit
 * Intent, with the held activity as the Context and the caller.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class UserManageHomeClickListener implements View.OnClickListener {

    private UserManageActivity activity;

    UserManageHomeClickListener(UserManageActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent i = new Intent();

        i.setClass(activity, HomeListActivity.class);
        activity.startActivity(i);

    }

}
