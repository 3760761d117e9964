/*
 * Opens MoreIndexActivity from the "更多" bottom tab of a tip detail page, using the
 * TipsPagerAdapter's activity.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

/**
 * Tips页的底部tab栏“更多”的单击监听器<br>
 *
 */
final class MoreTabListener implements View.OnClickListener {
	private TipsPagerAdapter adapter;

	/**
	 * @param a
	 *            拥有“更多”tab栏的页面
     */
	MoreTabListener(TipsPagerAdapter a) {
		this.adapter = a;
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
