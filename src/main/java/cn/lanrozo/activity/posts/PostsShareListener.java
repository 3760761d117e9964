/*
 * Click handler on PostsList that opens MyShare when a user uid is stored. Otherwise it sends the
 * user to RegisterOrLoginActivity with a login toast.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.more.RegisterOrLoginActivity;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.UserPrefs;

final class PostsShareListener implements View.OnClickListener {
	private PostsList list;

	PostsShareListener(PostsList list) {
		this.list = list;
	}

	public final void onClick(View paramView) {
		Intent localIntent;
		// The no-uid branch sets the login return page to postlist and puts this category's
		// postsid and postsname on the login intent.
		if (!UserPrefs.hasUserUid(this.list)) {
			AppState.loginReturnPage = "postlist";
			Toast.makeText(this.list, "请先登录", Toast.LENGTH_LONG).show();
			localIntent = new Intent(this.list, RegisterOrLoginActivity.class);
			localIntent.putExtra("postsid", list.postsId);
			localIntent.putExtra("postsname", list.postsName);
			this.list.startActivity(localIntent);
		} else {
			localIntent = new Intent();
			localIntent.setClass(this.list, MyShare.class);
			this.list.startActivity(localIntent);
		}
	}
}
