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
	 * The pager adapter that built this tab. Navigation goes through the adapter's activity
	 * field.
	 */
	private TipsPagerAdapter adapter;

	/**
	 * @param a
	 *            拥有该tab栏的页面
     */
	HomeTabListener(TipsPagerAdapter a) {
		this.adapter = a;
	}

	@Override
	public final void onClick(View v) {
		// 链接到首页
		Intent intent = new Intent();
		intent.setClass(adapter.activity, HomeListActivity.class);
		adapter.activity.startActivity(intent);
	}
}
