/*
 * Reaches Tips_PagerActivity through the CommentClickListener's adapter and looks up the tip at
 * the stored page position. It posts the comment with apiClient and, on success, clears and
 * reloads activity.comments through TipsCommentLoader.
 */
package cn.lanrozo.activity.tips;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import cn.lanrozo.model.Tips;

/**
 * 评论输入框的“确定”按钮：把输入的文字作为该页贴士的评论发表，并重新加载评论<br>
 *
 */
final class CommentSubmitListener implements DialogInterface.OnClickListener {
	private CommentClickListener listener;
	private final EditText editText;
	private final int position;

	/**
	 * @param l
	 *            "评论"按钮的监听器
	 * @param e
	 *            评论输入框
	 * @param p
	 *            详情页的加载位置
	 */
	CommentSubmitListener(CommentClickListener l, EditText e, int p) {
		this.listener = l;
		this.editText = e;
		this.position = p;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Tips_PagerActivity activity = listener.adapter.activity;
		// position must be a valid index into pageTips; the id becomes a string through
		// concatenation with "".
		String tipsId = ((Tips) activity.pageTips.get(position)).getTipsId() + "";
		String result = activity.apiClient.postAytsComment(activity.apiClient.getCusId(),
				activity.apiClient.getUserUid(), tipsId, "1", editText.getText().toString().trim());
		Log.e("评论返回信息", result);
		// Any reply without the literal success tag shows the failure toast and leaves the
		// comments as they are.
		if (result.indexOf("<success>1</success>") == -1) {
			Toast.makeText(activity, "评论失败", Toast.LENGTH_LONG).show();
			return;
		}
		Toast.makeText(activity, "评论成功", Toast.LENGTH_LONG).show();
		// Comments are cleared before the loader runs, so the list is refilled for this tip
		// instead of being appended to.
		activity.comments.clear();
		new TipsCommentLoader(activity).execute(tipsId);
	}
}
