/*
 * Asks for confirmation before a saved tip is removed. Tapping a row's delete label shows a dialog
 * whose confirm button hands that row's position to DeleteConfirmListener.
 */
package cn.lanrozo.activity.collection;

import android.app.AlertDialog;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
	final CollectionAdapter adapter;
	private final AlertDialog.Builder dialogBuilder;
	private final int position;
	
	DeleteClickListener(CollectionAdapter adapter, AlertDialog.Builder dialogBuilder, int position) {
		this.adapter = adapter;
		this.dialogBuilder = dialogBuilder;
		this.position = position;
	}
	
	public final void onClick(View v) {
		dialogBuilder.setMessage("删了就没有了哦，你确定要删除吗？")
		.setNegativeButton("取消", new DeleteCancelListener(this))
		.setPositiveButton("确定", new DeleteConfirmListener(this, position))
		.show();
	}
}
