/*
 * Click handler on UserManageActivity that opens MoreIndexActivity through an explicit Intent,
 * built from the held activity as the Context.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

final class UserManageMoreIndexClickListener implements View.OnClickListener {

    private UserManageActivity activity;

    UserManageMoreIndexClickListener(UserManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent i = new Intent();
        i.setClass(activity, MoreIndexActivity.class);
        activity.startActivity(i);
    }
}
