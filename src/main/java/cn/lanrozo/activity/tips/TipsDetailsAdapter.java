/*
 * Feeds the comment list of a tip detail page from the Tips_Details items list. The count and rows
 * are read live from that list on each call. Each row shows the commenter, the date and time, and
 * the content of the TipsComment at that index.
 */
package cn.lanrozo.activity.tips;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.model.TipsComment;

/**
 * 贴士评论适配器<br>
 *
 * @see Tips_Details
 * @see BaseAdapter
 */
final class TipsDetailsAdapter extends BaseAdapter {
	private Tips_Details details;

	/**
	 * @param d
	 *            拥有该贴士评论的详情页
	 */
	TipsDetailsAdapter(Tips_Details d) {
		this.details = d;
	}

	@Override
	public final int getCount() {
		// Read fresh each time, so the list must be notified after items changes.
		return details.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return details.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is the index itself, so ids shift when items are inserted or cleared.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row layout is inflated on every call rather than filling convertView.
		View layout = details.getLayoutInflater().inflate(
				R.layout.tipsdatailselement, null);
		// 评论者
		TextView userView = (TextView) layout.findViewById(R.id.tips_user);
		userView.setText("用户："
				+ ((TipsComment) details.items.get(position)).getTipsCommentUser());
		// 评论日期时间
		TextView dateView = (TextView) layout.findViewById(R.id.tips_date);
		dateView.setText(((TipsComment) details.items.get(position)).getTipsCommentDatetime());
		// 评论内容
		TextView contentView = (TextView) layout
				.findViewById(R.id.tips_content);
		contentView.setText(((TipsComment) details.items.get(position)).getTipsCommentContent());
		return layout;
	}
}
