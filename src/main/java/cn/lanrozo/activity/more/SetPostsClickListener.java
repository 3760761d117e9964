/*
 * Only the network state at the moment of the click is checked. Without a network, a long toast
 * asks the user to connect and settings stays open.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.util.NetworkUtil;

/**
 * Bottom-bar forum tab on the settings screen; it opens PostsIndex only while a network is available.
 */
final class SetPostsClickListener implements View.OnClickListener {

	private SetActivity activity;

	SetPostsClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (NetworkUtil.isNetworkAvailable(activity)) {
			Intent i = new Intent();
			i.setClass(activity, PostsIndex.class);
			activity.startActivity(i);
		} else {
			Toast.makeText(activity, "无网络，请连接网络后进入", Toast.LENGTH_LONG).show();
		}
	}
}
