/*
 * Opens the MyCollection_lists screen when "我的收藏" on the tips home page is tapped, using the
 * owning TipsHomePagerAdapter's activity as both context and launcher.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

/**
 * 贴士首页-“我的收藏”的单击监听器<br>
 *
 * @see TipsHomePagerAdapter
 */
final class CollectionLinkListener implements View.OnClickListener {
	private TipsHomePagerAdapter adapter;

	/**
	 * @param h
	 *            拥有“我的收藏”的页面
	 */
	CollectionLinkListener(TipsHomePagerAdapter h) {
		this.adapter = h;
	}

	@Override
	public final void onClick(View v) {
		// 链接到新页面
		Intent intent = new Intent();
		// The target is set by class only, so no extras reach the collection list.
		intent.setClass(adapter.activity, MyCollection_lists.class);
		adapter.activity.startActivity(intent);
	}
}
