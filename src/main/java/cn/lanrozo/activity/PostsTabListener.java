/*
 * On the home list, the posts tab opens PostsIndex when NetworkUtil finds a network; otherwise it
 * shows a long toast asking the user to connect.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.util.NetworkUtil;

final class PostsTabListener implements View.OnClickListener {
	private HomeListActivity activity;

	PostsTabListener(HomeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (NetworkUtil.isNetworkAvailable(activity)) {
			// A second check runs here; if it fails, a shorter no-network toast is shown instead
			// of opening the index.
			if (!NetworkUtil.isNetworkAvailable(activity)) {
				Toast.makeText(activity, "没有网络", Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent();
				intent.setClass(activity, PostsIndex.class);
				activity.startActivity(intent);
			}
		} else {
			Toast.makeText(activity, "无网络，请连接网络后进入", Toast.LENGTH_LONG).show();
		}

	}
}
