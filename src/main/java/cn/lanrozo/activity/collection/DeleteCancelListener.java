/*
 * Cancel handler for the delete confirmation dialog: it performs no action, so the collection and
 * list stay unchanged.
 */
package cn.lanrozo.activity.collection;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
	private DeleteClickListener deleteClickListener;

	DeleteCancelListener(DeleteClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 点取消，不进行任何操作
	}
}
