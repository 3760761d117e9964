/*
 * The ShareDialogListener argument is accepted but not kept; the dialog's own button handling
 * closes it.
 */
package cn.lanrozo.activity.tips;

import android.content.DialogInterface;

/**
 * "取消操作" in the share dialog: the dialog closes and nothing is shared.
 */
final class CancelShareListener implements DialogInterface.OnClickListener {

	CancelShareListener(ShareDialogListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
