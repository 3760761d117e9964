/*
 * Exits the app when the confirm button of the back-key dialog is pressed.
 */
package cn.lanrozo.activity.collection;

import android.content.DialogInterface;

import cn.lanrozo.activity.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	private MyCollection_lists activity;
	
	ExitConfirmListener(MyCollection_lists activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		activity.statsHelper.report("0", "service_list");
		activity.getApplication();
		// The flag is read in onStart, which finishes the activity when the flag is set.
		MyApplication.setExiting();
		activity.finish();
	}
}
