/*
 * Each run shows a new long toast using the held context, so posting it twice shows two toasts.
 */
package cn.lanrozo.activity.posts;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user, on the UI thread, that a forum list has no entries.
 */
final class EmptyStateToast implements Runnable {
	private Context context;

	EmptyStateToast(Context context) {
		this.context = context;
	}

	public final void run() {
		Toast.makeText(context, "暂无数据", Toast.LENGTH_LONG).show();
	}
}
