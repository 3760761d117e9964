package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.more.RegisterOrLoginActivity;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.UserPrefs;

final class PostDetailsCommunityListener implements View.OnClickListener {
	private PostsDetails tee;

	PostDetailsCommunityListener(PostsDetails details) {
		this.tee = details;
	}

	/**
	 * Only a user with a stored uid may open MyCommunity. Anyone else is sent to login carrying
	 * this post's typeid, type and postsname.
	 */
	public final void onClick(View paramView) {
		Intent intent;
		if (!UserPrefs.hasUserUid(this.tee)) {
			// Records "postdetails" in the shared AppState before switching to the login screen.
			AppState.longitude = "postdetails";
			Toast.makeText(this.tee, "请先登录", 1).show();
			intent = new Intent(this.tee, RegisterOrLoginActivity.class);
			intent.putExtra("typeid", tee.typeId);
			intent.putExtra("type", tee.type);
			intent.putExtra("postsname", tee.postsName);
			this.tee.startActivity(intent);
		} else {
			intent = new Intent();
			intent.setClass(this.tee, MyCommunity.class);
			this.tee.startActivity(intent);
		}
	}
}
