/*
 * Confirm button of the exit dialog on Tips_lists. It keeps the page only to reach its tracker and
 * to call finish on it, after the report and the exit flag are in place.
 */
package cn.lanrozo.activity.tips;

import android.content.DialogInterface;

import cn.lanrozo.activity.MyApplication;

/**
 * 退出对话框的“退出”按钮<br>
 *
 */
final class TipsExitConfirmListener implements DialogInterface.OnClickListener {

	private Tips_lists lists;

	TipsExitConfirmListener(Tips_lists t) {
		this.lists = t;
	}

	/**
	 * Reports "0" for this screen, sets the exiting flag that onStart checks, then closes this
	 * screen.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		lists.tracker.report("0", "service_list");
		MyApplication.setExiting();
		lists.finish();
	}
}
