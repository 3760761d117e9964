/*
 * Opens PostsIndex from the "活动" bottom tab of a tip detail page, launching through the
 * TipsPagerAdapter's activity. When no network is available it shows a toast instead.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.util.NetworkUtil;

/**
 * Tips页的底部tab栏“活动”的单击监听器<br>
 *
 */
final class PostsTabListener implements View.OnClickListener {
	private TipsPagerAdapter adapter;

	/**
	 * @param a
	 *            拥有“活动”tab栏的页面
     */
	PostsTabListener(TipsPagerAdapter a) {
		this.adapter = a;
	}

	@Override
	public final void onClick(View v) {
		// 未连接网络，则弹tips提示
		if (!NetworkUtil.isNetworkAvailable(adapter.activity)) {
			Toast.makeText(adapter.activity, "无网络，请连接网络后进入",
					Toast.LENGTH_LONG).show();
			return;
		}
		// 链接到活动页面
		Intent intent = new Intent();
		intent.setClass(adapter.activity, PostsIndex.class);
		adapter.activity.startActivity(intent);
	}
}
