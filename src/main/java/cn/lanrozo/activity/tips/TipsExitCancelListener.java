/*
 * Cancel button of the exit dialog on Tips_lists; its onClick is empty, and the AlertDialog closes
 * itself after any button press.
 */
package cn.lanrozo.activity.tips;

import android.content.DialogInterface;

/**
 * 退出对话框的“取消”按钮：关闭对话框，留在客户端<br>
 *
 */
final class TipsExitCancelListener implements DialogInterface.OnClickListener {

	private Tips_lists lists;

	TipsExitCancelListener(Tips_lists t) {
		this.lists = t;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// no operation
	}
}
