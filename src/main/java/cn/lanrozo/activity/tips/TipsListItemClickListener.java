/*
 * Handles taps on the tips list. A tap on the adapter's last row asks for the next page of the
 * current category. A tap on any other row opens Tips_PagerActivity for that tip, passing its id,
 * category, summary and position.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.lanrozo.model.Tips;

/**
 * 贴士列表的单击监听器<br>
 * 点击最后一项时加载下一页，否则打开贴士详情
 *
 */
final class TipsListItemClickListener implements AdapterView.OnItemClickListener {

	private Tips_lists lists;

	/**
	 * @param l
	 *            拥有该列表的页面
     */
	TipsListItemClickListener(Tips_lists l) {
		this.lists = l;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view,
			int position, long arg3) {

		// The last position is count minus one; with 11 rows, a tap at position 10 loads more.
		if (position == lists.listView.getAdapter().getCount() - 1) {
			// The next page is requested only when listLoaded is 0. pageIndex is advanced before
			// the request, which reuses the current categoryId.
			if (lists.listLoaded == 0) {
				// The pre-increment runs before concatenation, so if pageIndex is 1 the request
				// sends "2" and pageIndex stays 2.
				new TipsListLoadTask(lists).execute(new String[] {
						lists.categoryId + "", (++lists.pageIndex) + "" });
			} else {
				Toast.makeText(lists, "已经没有了数据了", Toast.LENGTH_LONG).show();
			}
		} else {
			Intent intent = new Intent(lists, Tips_PagerActivity.class);
			intent.putExtra("id", ((Tips) lists.items.get(position)).getTipsId());
			intent.putExtra("typeid", lists.categoryId);
			intent.putExtra("tipsSummary",
					((Tips) lists.items.get(position)).getTipsSummary());
			// listid goes as a String and ishome as int 0, so the pager can tell this came from
			// the list.
			intent.putExtra("listid", position + "");
			intent.putExtra("ishome", 0);
			lists.startActivity(intent);
		}
	}
}
