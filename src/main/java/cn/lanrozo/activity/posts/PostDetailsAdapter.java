/*
 * Adapter that turns each ForumComment in the PostsDetails screen's items list into one row
 * showing the commenter name, date, content and floor text. The count and the items are read live
 * from that list, so it reflects changes made there, and each item id is just its position.
 */
package cn.lanrozo.activity.posts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.model.ForumComment;

final class PostDetailsAdapter extends BaseAdapter {
	private PostsDetails details;

	PostDetailsAdapter(PostsDetails details) {
		this.details = details;
	}

	public final int getCount() {
		return this.details.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.details.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int position, View paramView,
			ViewGroup paramViewGroup) {
		// The incoming paramView is replaced by a newly inflated postsdetailselement layout on
		// every call. Each row then reads its entry again and casts it to ForumComment, so every
		// item in the list must be one.
		paramView = this.details.getLayoutInflater().inflate(
				R.layout.postsdetailselement, null);
		((TextView) paramView.findViewById(R.id.psts_name))
				.setText("用户："
						+ ((ForumComment) this.details.items.get(position))
								.getForumCommentUserName());
		((TextView) paramView.findViewById(R.id.psts_date))
				.setText("发表于："
						+ ((ForumComment) this.details.items.get(position))
								.getForumCommentDatetime());
		((TextView) paramView.findViewById(R.id.posts_content))
				.setText(((ForumComment) this.details.items.get(position))
						.getForumCommentContent());
		((TextView) paramView.findViewById(R.id.hos_text))
				.setText(((ForumComment) this.details.items.get(position))
						.getForumCommentWhichFloor());
		return paramView;
	}
}
