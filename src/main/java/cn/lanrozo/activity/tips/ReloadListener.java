package cn.lanrozo.activity.tips;

import android.view.View;
import android.widget.Button;

/**
 * 贴士列表分类按钮的单击监听器<br>
 * 以按钮ID作为分类ID，从第一页重新加载贴士
 *
 */
final class ReloadListener implements View.OnClickListener {

	private Tips_lists lists;
	private Button button;

	/**
	 * @param c
	 *            拥有该按钮的页面
     * @param b
     *            分类按钮
     */
	ReloadListener(Tips_lists c, Button b) {
		this.lists = c;
		this.button = b;
	}

	@Override
	public final void onClick(View v) {
		// Resets paging before reloading. The page goes back to 1, the button id is kept in
		// categoryId as the category, loading more is re-enabled, and old items are dropped.
		lists.pageIndex = 1;
		lists.categoryId = button.getId();
		lists.pagingState.reloading = true;
		lists.items.clear();													//clear Content
		new TipsListLoadTask(lists).execute(new String[] { button.getId() + "", lists.pageIndex + "" }); 		//按分类ID和页数加载贴士
	}
}
