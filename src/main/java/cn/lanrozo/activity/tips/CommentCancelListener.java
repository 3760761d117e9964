/*
 * Keeps the CommentClickListener that built the dialog. The empty handler leaves the typed text
 * unsent and closing to the dialog.
 */
package cn.lanrozo.activity.tips;

import android.content.DialogInterface;

/**
 * 评论输入框的“取消”按钮：关闭输入框，不发表评论<br>
 *
 */
final class CommentCancelListener implements DialogInterface.OnClickListener {

	private CommentClickListener listener;

	CommentCancelListener(CommentClickListener l) {
		this.listener = l;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// no operation
	}
}
