/*
 * Empty handler: the dialog's own button handling closes it, so nothing else runs on cancel.
 */
package cn.lanrozo.activity.more;

import android.content.DialogInterface;

/**
 * Cancel button of the exit dialog on the "more" screen. The dialog closes and the app stays open.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	private MoreIndexActivity activity;

	ExitCancelListener(MoreIndexActivity activity) {
		this.activity = activity;
	}

	/**
	 * which is ignored, so the same no-op runs whichever button this listener is attached to.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		// no operation
	}
}
