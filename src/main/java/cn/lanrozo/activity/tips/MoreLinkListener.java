/*
 * Opens MoreIndexActivity when "更多" on the tips home page is tapped, launching through the owning
 * TipsHomePagerAdapter's activity.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

/**
 * 贴士首页-“更多”的单击监听器<br>
 *
 * @see TipsHomePagerAdapter
 */
final class MoreLinkListener implements View.OnClickListener {

	private TipsHomePagerAdapter adapter;

	/**
	 * @param h
	 *            拥有“更多”的页面
	 */
	MoreLinkListener(TipsHomePagerAdapter h) {
		this.adapter = h;
	}

	@Override
	public final void onClick(View v) {
		// 链接到“更多”页面
		Intent intent = new Intent();
		// No extras are added; the target is chosen by class alone.
		intent.setClass(adapter.activity, MoreIndexActivity.class);
		adapter.activity.startActivity(intent);
	}
}
