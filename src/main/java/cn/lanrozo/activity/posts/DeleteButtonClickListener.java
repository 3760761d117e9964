/*
 * Handles a tap on a row's delete label by showing a confirmation dialog built from the builder
 * the adapter supplied. Cancel goes to CancelDialogListener. Confirm goes to
 * ConfirmDeleteListener, with the row position fixed at construction.
 */
package cn.lanrozo.activity.posts;

import android.app.AlertDialog;
import android.view.View;

final class DeleteButtonClickListener implements View.OnClickListener {
    final MyCommunityListAdapter adapter;
    private final AlertDialog.Builder dialogBuilder;
    private final int position;

    DeleteButtonClickListener(MyCommunityListAdapter adapter, AlertDialog.Builder dialogBuilder, int position) {
        this.adapter = adapter;
        this.dialogBuilder = dialogBuilder;
        this.position = position;
    }

    public final void onClick(View v) {
        dialogBuilder
                .setMessage("删了就没有了哦，你确定要删除吗？")
                .setNegativeButton("取消", new CancelDialogListener(this))
                .setPositiveButton("确定", new ConfirmDeleteListener(this, this.position))
                .show();
    }
}
