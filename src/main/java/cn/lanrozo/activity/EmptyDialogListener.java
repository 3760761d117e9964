/*
 * Dialog button listener for HomeListActivity whose onClick ignores both the dialog and the
 * pressed button, so choosing that button runs no code here.
 */
package cn.lanrozo.activity;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {
    private HomeListActivity activity;

    EmptyDialogListener(HomeListActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
