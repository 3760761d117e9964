package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

/**
 * Tips页的底部tab栏“首页”的单击监听器<br>
 *
 */
final class HomeTabListener implements View.OnClickListener {
	/**
	 * Holds the pager adapter, not an activity. Navigation goes through the adapter's activity
	 * field.
	 */
	private TipsPagerAdapter activity;

	/**
	 * @param a
	 *            拥有该tab栏的页面
     */
	HomeTabListener(TipsPagerAdapter a) {
		this.activity = a;
	}

	@Override
	public final void onClick(View v) {
		// 链接到首页
		Intent intent = new Intent();
		intent.setClass(activity.activity, HomeListActivity.class);
		activity.activity.startActivity(intent);
	}
}
