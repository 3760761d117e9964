/*
 * Adapter that reads GetCommentActivity.comments directly, so its size and rows follow that list
 * whenever notifyDataSetChanged is called, as CommentLoadTask does after appending.
 */
package cn.lanrozo.activity.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.model.TipsMyComment;

/**
 * Rows of the activity's comments: the tip's title, the comment and its date, in the tip details'
 * comment row.
 */
final class CommentAdapter extends BaseAdapter {
	private GetCommentActivity activity;

	CommentAdapter(GetCommentActivity activity) {
		this.activity = activity;
	}

	public final int getCount() {
		return activity.comments.size();
	}

	public final Object getItem(int position) {
		return activity.comments.get(position);
	}

	public final long getItemId(int position) {
		// The row position serves as the id.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused; every call inflates a new row from tipsdatailselement.
		View layout = activity.getLayoutInflater().inflate(R.layout.tipsdatailselement, null);
		// Every entry in comments must be a TipsMyComment, or this cast throws.
		TipsMyComment comment = (TipsMyComment) activity.comments.get(position);
		((TextView) layout.findViewById(R.id.tips_user)).setText(comment.getTipsMyCommentObjTitle());
		((TextView) layout.findViewById(R.id.tips_date)).setText(comment.getTipsMyCommentDatetime());
		((TextView) layout.findViewById(R.id.tips_content)).setText(comment.getTipsMyCommentContent());
		return layout;
	}
}
