/*
 * Click handler that submits a reply to the post shown in PostsDetails. A user with no stored uid
 * gets a hint, a login toast and a trip to RegisterOrLoginActivity. A post whose type is "1" is
 * refused as locked, and a reply shorter than 2 characters after trimming is refused. Otherwise
 * the comment is sent up to three times until a non-empty answer comes back. A success flag of 1
 * then reports the reply, clears the input, reloads the details and stacks the list from its
 * bottom.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.lanrozo.activity.more.RegisterOrLoginActivity;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.UserPrefs;

final class ReplySubmitListener implements View.OnClickListener {
	private PostsDetails details;
	private final EditText input;
	
	ReplySubmitListener(PostsDetails postsdetails, EditText replyinputbar) {
		this.details = postsdetails;
		this.input = replyinputbar;
	}
	
	public final void onClick(View paramView) {
		Intent intent;
		if (!UserPrefs.hasUserUid(this.details)) {
			// The hint and login intent are set up before the login screen opens, and the intent
			// carries the post's typeid, type and postsname.
			input.setHint("未登录用户不能发表回复");
			AppState.loginReturnPage = "postdetails";
			Toast.makeText(this.details, "请先登录", Toast.LENGTH_LONG).show();
			intent = new Intent(this.details, RegisterOrLoginActivity.class);
			intent.putExtra("typeid", details.typeId);
			intent.putExtra("type", details.type);
			intent.putExtra("postsname", details.postsName);
			this.details.startActivity(intent);
		} else {
			// A type of "1" blocks replies before any text is read or sent.
			if ((this.details.type.equals("1")) || (this.details.type == "1")) {
				Toast.makeText(this.details, "抱歉，此贴已被锁定不能回复！",
						Toast.LENGTH_LONG).show();
			} else {
				String comment = this.input.getText().toString().trim();
				// For example, "  a " trims to "a", which has length 1 and is refused.
				if (comment.length() < 2) {
					Toast.makeText(this.details, "评论失败，评论不能少于2个字符！", Toast.LENGTH_LONG)
							.show();
				} else {
					String answer = this.details.apiClient.postAylqComment(
							this.details.apiClient.getCusId().intValue(),
							this.details.apiClient.getUserUid(), this.details.typeId,
							comment);
					// A retry happens only on a null or empty answer, so a non-empty failure reply
					// is never resent and at most three requests go out.
					if ((answer == null) || (answer.equals(""))) {
						answer = this.details.apiClient.postAylqComment(
								this.details.apiClient.getCusId().intValue(),
								this.details.apiClient.getUserUid(), this.details.typeId,
								comment);
					}
					if ((answer == null) || (answer.equals(""))) {
						answer = this.details.apiClient.postAylqComment(
								this.details.apiClient.getCusId().intValue(),
								this.details.apiClient.getUserUid(), this.details.typeId,
								comment);
					}
					Log.e("反馈返回信息", answer + "");
					// a failed request leaves no <success> element to read
					if (answer != null && answer.indexOf("<success>") >= 0
							&& answer.indexOf("</success>") >= 9 + answer.indexOf("<success>")) {
						// 9 is the length of "<success>". For "<r><success>1</success></r>",
						// "<success>" starts at 3, so the flag starts at 12 and ends at 13, giving
						// "1".
						String successFlag = answer.substring(9 + answer.indexOf("<success>"),
								answer.indexOf("</success>"));
						// Any flag other than 1 ends the click with no toast and leaves the input
						// text in place.
						if ((successFlag == "1") || (successFlag.equals("1"))) {
							this.details.tracker
									.report("2", "bbs_reply_" + this.details.typeId);
							this.input.setText("");

							PostDetailLoadTask load = new PostDetailLoadTask(
									this.details);
							// The details reload runs with the single argument "1", after the
							// visit report and the input clear.
							load.execute(new String[] { "1" });
							// setStackFromBottom(true) makes the list fill from its bottom edge
							// after the reload.
							this.details.listView.setStackFromBottom(true);
							Toast.makeText(this.details, "回复成功", Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
	}
}
