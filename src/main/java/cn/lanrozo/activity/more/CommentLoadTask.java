/*
 * A raw AsyncTask that fetches once with the fixed arguments "20" and "1", parses the reply off
 * the main thread and hands the resulting list to onPostExecute.
 */
package cn.lanrozo.activity.more;

import android.os.AsyncTask;

import cn.lanrozo.parser.ObjectCommentParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * Loads the stored user's tip comments into the activity's comments, with dialog 0 shown while it
 * runs.
 */
final class CommentLoadTask extends AsyncTask {
	private GetCommentActivity activity;

	CommentLoadTask(GetCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// onPostExecute later dismisses activity.progressDialog, so by then that field must hold
		// the dialog shown for id 0.
		activity.showDialog(0);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String xml = activity.apiClient.fetchMyComments(activity.apiClient.getCusId(), activity.apiClient.getUserUid(), "20", "1");
		// The reply is turned into bytes with the platform default charset before parsing.
		return new ObjectCommentParser().parse(new ByteArrayInputStream(xml.getBytes()));
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The parsed rows are added here, on the main thread, so the list sees them with the
		// refresh.
		if (result != null) {
			// Rows are appended rather than replaced, so running the task again duplicates them
			// unless comments is cleared first.
			activity.comments.addAll((ArrayList) result);
		}
		activity.commentAdapter.notifyDataSetChanged();
		activity.progressDialog.dismiss();
	}
}
