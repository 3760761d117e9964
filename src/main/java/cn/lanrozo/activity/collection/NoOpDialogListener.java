/*
 * Cancel handler for the exit prompt: it does nothing, so the user stays on the collection screen.
 */
package cn.lanrozo.activity.collection;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	private MyCollection_lists activity;
	
	NoOpDialogListener(MyCollection_lists activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// no operation
	}
}
