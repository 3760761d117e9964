/*
 * Opens the PostsIndex screen from the tips home page, but only when a network is available.
 * Without one, it shows a long toast and returns before any intent is built.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.util.NetworkUtil;

/**
 * 贴士首页中进入活动页面的单击监听器<br>
 *
 * @see TipsHomePagerAdapter
 */
final class PostsLinkListener implements View.OnClickListener {
	private TipsHomePagerAdapter adapter;

	/**
	 * @param h
	 *            拥有该按钮的贴士首页
	 */
	PostsLinkListener(TipsHomePagerAdapter h) {
		this.adapter = h;
	}

	@Override
	public final void onClick(View v) {
		// 未连接网络，则弹tips提示
		if (!NetworkUtil.isNetworkAvailable(adapter.activity)) {
			Toast.makeText(adapter.activity, "无网络，请连接网络后进入", Toast.LENGTH_LONG).show();
			return;
		}
		// 链接到新页面
		Intent intent = new Intent();
		intent.setClass(adapter.activity, PostsIndex.class);
		adapter.activity.startActivity(intent);
	}
}
