/*
 * Click handler that does nothing; it is set on the already selected collection tab.
 */
package cn.lanrozo.activity.collection;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	private MyCollection_lists activity;
	
	NoOpClickListener(MyCollection_lists activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		// no operation
	}
}
