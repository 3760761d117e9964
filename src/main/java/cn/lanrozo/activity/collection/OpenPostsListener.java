/*
 * Opens the posts screen from the bottom navigation only when a network connection is available;
 * offline it shows a long toast asking the user to connect first.
 */
package cn.lanrozo.activity.collection;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.util.NetworkUtil;

final class OpenPostsListener implements View.OnClickListener {
	private MyCollection_lists activity;
	
	OpenPostsListener(MyCollection_lists activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		if(NetworkUtil.isNetworkAvailable(activity)){
            Intent in = new Intent();
            in.setClass(activity, PostsIndex.class);
            activity.startActivity(in);
		} else {
			Toast.makeText(activity, "无网络，请连接网络后进入", Toast.LENGTH_LONG).show();
		}
	}
}
