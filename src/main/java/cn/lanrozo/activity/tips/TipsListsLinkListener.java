/*
 * Opens the Tips_lists screen from the tips home page, using the owning TipsHomePagerAdapter's
 * activity. The list starts with whatever defaults Tips_lists sets.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

/**
 * 贴士首页中进入贴士列表的单击监听器<br>
 *
 * @see TipsHomePagerAdapter
 */
final class TipsListsLinkListener implements View.OnClickListener {

	private TipsHomePagerAdapter adapter;

	/**
	 * @param h
	 *            拥有该按钮的页面
	 */
	TipsListsLinkListener(TipsHomePagerAdapter h) {
		this.adapter = h;
	}

	@Override
	public final void onClick(View v) {
		// 链接新页面
		Intent intent = new Intent();
		// No extras are added, so no category is preselected.
		intent.setClass(adapter.activity, Tips_lists.class);
		adapter.activity.startActivity(intent);
	}
}
