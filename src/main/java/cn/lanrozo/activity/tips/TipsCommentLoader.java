/*
 * Loads every comment of one tip in the background and puts them into the owning
 * Tips_PagerActivity's comments list. Online it fetches and parses the comments and writes each
 * one to commentCache; offline it reads that cache instead. onPreExecute shows dialog 0 and
 * onPostExecute dismisses loadingDialog, so each run opens and closes the dialog once.
 */
package cn.lanrozo.activity.tips;

import android.os.AsyncTask;

import cn.lanrozo.model.TipsComment;
import cn.lanrozo.parser.CommentListParser;
import cn.lanrozo.util.NetworkUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * 加载一条贴士的全部评论到comments，并存入本地缓存；无网络时显示缓存的评论<br>
 * params[0] is the tip id.
 *
 * @see Tips_PagerActivity
 */
final class TipsCommentLoader extends AsyncTask {
	private Tips_PagerActivity activity;

	/**
	 * @param a
	 *            拥有该评论列表的页面
	 */
	TipsCommentLoader(Tips_PagerActivity a) {
		this.activity = a;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.showDialog(0);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The id arrives as a String and is passed through Integer.parseInt for the cache, so a
		// non-numeric id throws NumberFormatException on the background thread.
		String tipsId = (String) params[0];
		if (!NetworkUtil.isNetworkAvailable(activity)) {
			return activity.commentCache.getComments(Integer.parseInt(tipsId));
		}
		// An empty size and page ask for every comment of the tip.
		String msg = activity.apiClient.fetchAytsComments(activity.apiClient.getCusId(),
				tipsId, "1", "", "");
		ArrayList comments = new CommentListParser().parse(new ByteArrayInputStream(msg.getBytes()));
		// A null parse result skips caching and is returned as it is, and onPostExecute then
		// leaves the list empty.
		if (comments != null) {
			for (int i = 0; i < comments.size(); i++) {
				activity.commentCache.saveComment(Integer.parseInt(tipsId), (TipsComment) comments.get(i));
			}
		}
		return comments;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Replaces the list here, so a load that a quick swipe overtook leaves no comments behind.
		activity.comments.clear();
		if (result != null) {
			activity.comments.addAll((ArrayList) result);
		}
		activity.commentAdapter.notifyDataSetChanged();
		activity.loadingDialog.dismiss();
	}
}
