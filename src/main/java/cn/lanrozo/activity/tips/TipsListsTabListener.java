/*
 * Opens the Tips_lists screen from the "贴士列表" bottom tab of a tip detail page. It launches through
 * the TipsPagerAdapter's activity.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

/**
 * Tips页的底部tab栏“贴士列表”的单击监听器<br>
 *
 */
final class TipsListsTabListener implements View.OnClickListener {
	private TipsPagerAdapter adapter;

	/**
	 * @param a
	 *            拥有该tab栏的页面
     */
	TipsListsTabListener(TipsPagerAdapter a) {
		this.adapter = a;
	}

	@Override
	public final void onClick(View v) {
		// 链接到贴士列表页面
		Intent intent = new Intent();
		// No extras are added; the target is chosen by class alone.
		intent.setClass(adapter.activity, Tips_lists.class);
		adapter.activity.startActivity(intent);
	}
}
