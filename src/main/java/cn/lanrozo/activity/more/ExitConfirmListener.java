/*
 * Positive button of the exit dialog on MoreIndexActivity; it reaches tracker and exitApp through
 * the held activity.
 */
package cn.lanrozo.activity.more;

import android.content.DialogInterface;

import cn.lanrozo.activity.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	private MoreIndexActivity activity;

	ExitConfirmListener(MoreIndexActivity activity) {
		this.activity = activity;
	}

	/**
	 * Reports "0" for this screen, sets the exiting flag that onStart checks, then leaves through
	 * the screen's exitApp.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		activity.tracker.report("0", "more");
		// The flag is set before exitApp, so it is already set whenever onStart runs again.
		MyApplication.setExiting();
		activity.exitApp();
	}
}
