/*
 * Adapter that turns each Forum in PostsList.items into a row showing the title, reply count and
 * author name. It also shows a badge picked from the post's top flag and state. The count and
 * items come straight from that shared list, and each item id is just its position.
 */
package cn.lanrozo.activity.posts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.model.Forum;

final class PostsAdapter extends BaseAdapter {
	private PostsList postsList;

	PostsAdapter(PostsList postsList) {
		this.postsList = postsList;
	}

	public final int getCount() {
		return this.postsList.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.postsList.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int position, View paramView,
			ViewGroup paramViewGroup) {
		// A new postslistelement row is inflated on every call in place of the passed-in view.
		// Each read casts the entry to Forum, so items must hold only Forum objects.
		paramView = this.postsList.getLayoutInflater().inflate(
				R.layout.postslistelement, null);
		// equals is called on both the top flag and the state, so neither may be null.
		String isTop = ((Forum) this.postsList.items.get(position))
				.getForumIsTop();
		String state = ((Forum) this.postsList.items.get(position))
				.getForumState();
		// A top flag of "1" shows the zd badge and wins over the state. Otherwise a state of "1"
		// shows sd and "3" shows jh.
		TextView image = ((TextView) paramView.findViewById(R.id.posts_image));
		if ((isTop.equals("1")) || (isTop == "1")) {
			image.setVisibility(View.VISIBLE);
			image.setVisibility(View.VISIBLE);
			image.setBackgroundResource(R.drawable.zd);
		} else {
			// For example, top "0" with state "1" reaches this branch and shows the sd badge.
			if ((state.equals("1")) || (isTop == "1")) {
				image.setVisibility(View.VISIBLE);
				image.setVisibility(View.VISIBLE);
				image.setBackgroundResource(R.drawable.sd);
			}
			// For example, top "0" with state "3" shows jh. When the state matches neither 1 nor
			// 3, the badge view's visibility is not touched at all.
			if ((state.equals("3")) || (isTop == "3")) {
				image.setVisibility(View.VISIBLE);
				image.setBackgroundResource(R.drawable.jh);
			}
		}
		((TextView) paramView.findViewById(R.id.post_title))
				.setText(((Forum) this.postsList.items.get(position))
						.getForumTitle());
		((TextView) paramView.findViewById(R.id.community_seze))
				.setText("回复(" + ((Forum) this.postsList.items.get(position))
						.getForumCommentCount() + ")");
		((TextView) paramView.findViewById(R.id.posts_name))
				.setText("用户："
						+ ((Forum) this.postsList.items.get(position))
								.getForumUserName());
		return paramView;
	}
}
