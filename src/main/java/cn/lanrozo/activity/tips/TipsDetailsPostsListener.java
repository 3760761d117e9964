/*
 * Bottom-tab listener on Tips_Details that opens PostsIndex only when NetworkUtil reports a
 * connection. Offline it shows a long toast and returns before any intent is built.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.util.NetworkUtil;

/**
 * 贴士详情页底部tab栏“活动”的单击监听器<br>
 * 无网络时只提示，不进入
 *
 */
final class TipsDetailsPostsListener implements View.OnClickListener {

	private Tips_Details details;

	/**
	 * @param t
	 *            拥有该tab栏的页面
	 */
	TipsDetailsPostsListener(Tips_Details t) {
		this.details = t;
	}

	@Override
	public final void onClick(View v) {
		// 未连接网络，则弹tips提示
		if (!NetworkUtil.isNetworkAvailable(details)) {
			Toast.makeText(details, "无网络，请连接网络后进入", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent();
		intent.setClass(details, PostsIndex.class);
		details.startActivity(intent);
	}
}
