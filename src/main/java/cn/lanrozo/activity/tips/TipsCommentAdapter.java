/*
 * Reads Tips_PagerActivity.comments live, so the rows follow that list whenever its owner calls
 * notifyDataSetChanged, for example after a reload.
 */
package cn.lanrozo.activity.tips;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.model.TipsComment;

/**
 * 贴士详情页评论列表的适配器<br>
 * 行数据为activity.comments中的评论
 *
 * @see TipsPagerAdapter
 * @see TipsCommentLoader
 */
final class TipsCommentAdapter extends BaseAdapter {
	private Tips_PagerActivity activity;

	/**
	 * @param a
	 *            拥有该评论列表的页面
	 */
	TipsCommentAdapter(Tips_PagerActivity a) {
		this.activity = a;
	}

	@Override
	public final int getCount() {
		return activity.comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position is used as the id, so ids shift when comments are cleared and reloaded.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused; every call inflates a new row.
		View layout = activity.getLayoutInflater().inflate(
				R.layout.tipsdatailselement, null);
		// Every entry must be a TipsComment, or this cast throws. The user name gets the "用户："
		// prefix, so a user "abc" is shown as "用户：abc".
		TipsComment comment = (TipsComment) activity.comments.get(position);
		// 评论者
		((TextView) layout.findViewById(R.id.tips_user)).setText("用户："
				+ comment.getTipsCommentUser());
		// 评论日期时间
		((TextView) layout.findViewById(R.id.tips_date)).setText(comment
				.getTipsCommentDatetime());
		// 评论内容
		((TextView) layout.findViewById(R.id.tips_content)).setText(comment
				.getTipsCommentContent());
		return layout;
	}
}
