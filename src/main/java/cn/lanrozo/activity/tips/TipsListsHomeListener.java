/*
 * Returns to HomeListActivity from the tips list page's "首页" bottom tab. The Tips_lists activity
 * serves as both context and launcher.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

/**
 * 贴士列表页底部tab栏“首页”的单击监听器<br>
 *
 */
final class TipsListsHomeListener implements View.OnClickListener {

	private Tips_lists lists;

	/**
	 * @param t
	 *            拥有该tab栏的页面
     */
	TipsListsHomeListener(Tips_lists t) {
		this.lists = t;
	}

	@Override
	public final void onClick(View v) {
		// 链接到首页
		Intent intent = new Intent();
		// No extras are added; the target is chosen by class alone.
		intent.setClass(lists, HomeListActivity.class);
		lists.startActivity(intent);
	}
}
