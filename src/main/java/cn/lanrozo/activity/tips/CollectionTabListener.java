/*
 * Opens the MyCollection_lists screen from the "收藏贴士" bottom tab of a tip detail page, launching
 * through the TipsPagerAdapter's activity.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

/**
 * Tips页的底部tab栏“收藏贴士”的单击响应事件监听器<br>
 *
 */
final class CollectionTabListener implements View.OnClickListener {
	private TipsPagerAdapter adapter;

	/**
	 * @param a
	 *            拥有“收藏贴士”tab栏的页面
     */
	CollectionTabListener(TipsPagerAdapter a) {
		this.adapter = a;
	}

	@Override
	public final void onClick(View v) {
		// 链接到“收藏贴士”页面
		Intent intent = new Intent();
		// No extras are added, so the collection list opens the same way from any detail page.
		intent.setClass(adapter.activity, MyCollection_lists.class);
		adapter.activity.startActivity(intent);
	}
}
