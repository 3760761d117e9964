/*
 * Click handler on UserManageActivity that asks for confirmation in an AlertDialog. The confirm
 * button gets a LogoutConfirmClickListener and the cancel button a LogoutCancelClickListener, each
 * given this object.
 */
package cn.lanrozo.activity.more;

import android.app.AlertDialog;
import android.view.View;

final class UserLogoutClickListener implements View.OnClickListener {

    final UserManageActivity activity;

    UserLogoutClickListener(UserManageActivity activity) {

        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {

        new AlertDialog.Builder(activity)
                .setTitle("确定要注销登录吗")
                .setPositiveButton("确定", new LogoutConfirmClickListener(this))
                .setNegativeButton("取消", new LogoutCancelClickListener(this)).show();
    }

}
