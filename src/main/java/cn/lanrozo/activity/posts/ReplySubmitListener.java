package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.lanrozo.activity.more.RegisterOrLoginActivity;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.UserPrefs;

/**
 * Sends the text in input as a reply to the post shown in PostsDetails.
 */
final class ReplySubmitListener implements View.OnClickListener {
	private PostsDetails tee;
	private final EditText input;
	
	ReplySubmitListener(PostsDetails postsdetails, EditText replyinputbar) {
		this.tee = postsdetails;
		this.input = replyinputbar;
	}
	
	public final void onClick(View paramView) {
		Intent intent;
		// Without a stored uid no request is made. The user is sent to login carrying typeid, type
		// and postsname.
		if (!UserPrefs.hasUserUid(this.tee)) {
			input.setHint("未登录用户不能发表回复");
			AppState.longitude = "postdetails";
			Toast.makeText(this.tee, "请先登录", Toast.LENGTH_LONG).show();
			intent = new Intent(this.tee, RegisterOrLoginActivity.class);
			intent.putExtra("typeid", tee.typeId);
			intent.putExtra("type", tee.type);
			intent.putExtra("postsname", tee.postsName);
			this.tee.startActivity(intent);
		} else {
			// A type of "1" marks a locked post, so no request is made.
			if ((this.tee.type.equals("1")) || (this.tee.type == "1")) {
				Toast.makeText(this.tee, "抱歉，此贴已被锁定不能回复！",
						Toast.LENGTH_LONG).show();
			} else {
				String str1 = this.input.getText().toString().trim();
				// The text is trimmed first, so " a " counts as one character and is rejected.
				if (str1.length() < 2) {
					Toast.makeText(this.tee, "评论失败，评论不能少于2个字符！", 1)
							.show();
				} else {
					// Up to three attempts are made. Only a null or empty response triggers the
					// next one.
					String str2 = this.tee.session.postAylqComment(
							this.tee.session.getCusId().intValue(),
							this.tee.session.getUserUid(), this.tee.typeId,
							str1);
					if ((str2 == null) || (str2.equals(""))) {
						str2 = this.tee.session.postAylqComment(
								this.tee.session.getCusId().intValue(),
								this.tee.session.getUserUid(), this.tee.typeId,
								str1);
					}
					if ((str2 == null) || (str2.equals(""))) {
						str2 = this.tee.session.postAylqComment(
								this.tee.session.getCusId().intValue(),
								this.tee.session.getUserUid(), this.tee.typeId,
								str1);
					}
					Log.e("反馈返回信息", str2 + "");
					// a failed request leaves no <success> element to read
					if (str2 != null && str2.indexOf("<success>") >= 0
							&& str2.indexOf("</success>") >= 9 + str2.indexOf("<success>")) {
						// 9 is the length of "<success>". For "<success>1</success>" the value
						// read is "1".
						String str3 = str2.substring(9 + str2.indexOf("<success>"),
								str2.indexOf("</success>"));
						// Only "1" counts as success. Any other value keeps the typed text and
						// shows no toast.
						if ((str3 == "1") || (str3.equals("1"))) {
							this.tee.tracker
									.report("2", "bbs_reply_" + this.tee.typeId);
							this.input.setText("");

							// Reloads the replies and pins the list to the bottom, where the
							// newest reply appears.
							PostDetailLoadTask load = new PostDetailLoadTask(
									this.tee);
							load.execute(new String[] { "1" });
							this.tee.listView.setStackFromBottom(true);
							Toast.makeText(this.tee, "回复成功", Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
	}
}
