/*
 * The adapter's activity is read at click time rather than at construction, so the intent is
 * always started from the activity the adapter holds at that moment.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

/**
 * 贴士首页-“首页”的单击监听器<br>
 *
 * @see TipsHomePagerAdapter
 */
final class HomeLinkListener implements View.OnClickListener {
	private TipsHomePagerAdapter adapter;

	/**
	 * @param h
	 *            拥有“首页”的页面
	 */
	HomeLinkListener(TipsHomePagerAdapter h) {
		this.adapter = h;
	}

	@Override
	public final void onClick(View v) {
		// 链接到首页
		Intent intent = new Intent();
		intent.setClass(adapter.activity, HomeListActivity.class);
		adapter.activity.startActivity(intent);
	}
}
