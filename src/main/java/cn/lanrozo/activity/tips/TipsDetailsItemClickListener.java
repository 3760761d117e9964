/*
 * Handles taps on the comment list of Tips_Details. A tap on the last row asks TipsDetailsLoadTask
 * for the next page unless lastPageLoaded marks the end, in which case a toast says there is no
 * more.
 */
package cn.lanrozo.activity.tips;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * 贴士详情页评论列表的单击监听器<br>
 * 点击最后一项时加载下一页评论
 *
 */
final class TipsDetailsItemClickListener implements AdapterView.OnItemClickListener {

	private Tips_Details details;

	/**
	 * @param d
	 *            拥有该列表的详情页
	 */
	TipsDetailsItemClickListener(Tips_Details d) {
		this.details = d;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view,
			int position, long arg3) {
		// Only the last row acts; the rows before it are plain comments.
		if (position == details.listView.getAdapter().getCount() - 1) {
			if (details.lastPageLoaded == 0) {
				// The pre-increment moves the index before the task starts, e.g. index 1 becomes 2
				// and "2" is passed as params[0].
				new TipsDetailsLoadTask(details).execute((++details.pageIndex) + "");
			} else {
				Toast.makeText(details, "已经没有了数据了", Toast.LENGTH_LONG).show();
			}
		}
	}
}
