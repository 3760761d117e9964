/*
 * Click handler on PostsList that opens MyCommunity when a user uid is stored. Otherwise it sends
 * the user to RegisterOrLoginActivity with a login toast.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.more.RegisterOrLoginActivity;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.UserPrefs;

final class PostsCommunityListener implements View.OnClickListener {
	private PostsList list;

	PostsCommunityListener(PostsList list) {

		this.list = list;
	}

	public final void onClick(View paramView) {
		// The no-uid branch sets the login return page to postlist and puts this category's
		// postsid and postsname on the login intent.
		if (!UserPrefs.hasUserUid(this.list)) {
			AppState.loginReturnPage = "postlist";
			Toast.makeText(this.list, "请先登录", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this.list,
					RegisterOrLoginActivity.class);
			intent.putExtra("postsid", list.postsId);
			intent.putExtra("postsname", list.postsName);
			this.list.startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.setClass(this.list, MyCommunity.class);
			this.list.startActivity(intent);
		}
	}
}
