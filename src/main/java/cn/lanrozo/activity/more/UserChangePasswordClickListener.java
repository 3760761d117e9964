/*
 * Click handler on UserManageActivity that shows a password-change dialog. It inflates the
 * changepassworddialog layout and looks up the old, new and repeated-new EditText fields. It then
 * hands those three fields, together with itself, to ChangePasswordConfirmClickListener on the
 * confirm button.
 */
package cn.lanrozo.activity.more;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.lanrozo.R;

final class UserChangePasswordClickListener implements View.OnClickListener {

    /**
     * Package-visible and final. The confirm listener is given this object rather than the
     * activity itself.
     */
    final UserManageActivity activity;

    UserChangePasswordClickListener(UserManageActivity activity) {

        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {

        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout is inflated with a null parent because the AlertDialog attaches it through
        // setView.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(
                R.layout.changepassworddialog, null);

        final EditText userPasswordOld = (EditText) linearLayout
                .findViewById(R.id.userPasswordOld);
        final EditText userPasswordNew1 = (EditText) linearLayout
                .findViewById(R.id.userPasswordNew);
        final EditText userPasswordNew2 = (EditText) linearLayout
                .findViewById(R.id.userPasswordNew2);

        new AlertDialog.Builder(activity)
                .setTitle("修改密码")
                .setView(linearLayout)
                .setPositiveButton("确定",
                        new ChangePasswordConfirmClickListener(this, userPasswordOld, userPasswordNew1, userPasswordNew2))
                .show();

    }

}
