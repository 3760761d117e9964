/*
 * Click handler on PostsDetails that opens MyCommunity when a user uid is stored. Otherwise it
 * sends the user to RegisterOrLoginActivity with a login toast.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.more.RegisterOrLoginActivity;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.UserPrefs;

final class PostDetailsCommunityListener implements View.OnClickListener {
	private PostsDetails details;

	PostDetailsCommunityListener(PostsDetails details) {
		this.details = details;
	}

	public final void onClick(View paramView) {
		Intent intent;
		// The no-uid branch sets the login return page to postdetails. It also puts the current
		// post's typeid, type and postsname on the login intent.
		if (!UserPrefs.hasUserUid(this.details)) {
			AppState.loginReturnPage = "postdetails";
			Toast.makeText(this.details, "请先登录", Toast.LENGTH_LONG).show();
			intent = new Intent(this.details, RegisterOrLoginActivity.class);
			intent.putExtra("typeid", details.typeId);
			intent.putExtra("type", details.type);
			intent.putExtra("postsname", details.postsName);
			this.details.startActivity(intent);
		} else {
			intent = new Intent();
			intent.setClass(this.details, MyCommunity.class);
			this.details.startActivity(intent);
		}
	}
}
