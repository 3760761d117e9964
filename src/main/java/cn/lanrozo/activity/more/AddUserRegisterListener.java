/*
 * Reads three fields from AddUserActivity and validates two of them. It then resolves a device id,
 * calls apiClient.register and searches the reply with plain string matching. There are three
 * outcomes: a null or empty reply, a reply containing <uid>, or any other reply with an optional
 * <message>. On success, the user is written to UserPrefs and a register event goes through the
 * tracker before navigating.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsDetails;
import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.activity.posts.PostsList;
import cn.lanrozo.activity.tips.Tips_Details;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.UserPrefs;

/**
 * Registers with the three typed values and the device id kept in UserPrefs. On success it stores
 * the user and returns to the page named by AppState.loginReturnPage, as LoginClickListener does.
 */
final class AddUserRegisterListener implements View.OnClickListener {
	private AddUserActivity activity;

	AddUserRegisterListener(AddUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String userName = activity.userIdInput.getText().toString().trim();
		String pwd = activity.passwordInput.getText().toString().trim();
		String pwd2 = activity.passwordConfirmInput.getText().toString().trim();
		// Only the user name and password are checked for being empty; the confirmation is sent
		// unchecked, so the server's reply decides on a mismatch.
		if (userName.equals("") || pwd.equals("")) {
			Toast.makeText(activity, "用户名或密码不能为空", Toast.LENGTH_LONG).show();
			return;
		}
		// The device id is read once and kept, so later registrations send the same imei.
		String imei = UserPrefs.getImei(activity);
		// UserPrefs.getImei must not return null for this equals call; an empty value triggers one
		// lookup through apiClient, and the result is then saved.
		if (imei.equals("")) {
			imei = activity.apiClient.getImei();
			UserPrefs.saveImei(activity, imei);
		}
		// The customer id is taken from apiClient on every call. A null or empty reply is treated
		// as a network failure.
		String result = activity.apiClient.register(userName, pwd, pwd2, imei, activity.apiClient.getCusId());
		if (result == null || result.equals("")) {
			Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
		} else if (result.indexOf("<uid>") != -1) {
			// The offsets 5 and 11 are the lengths of "<uid>" and "<user_name>".
			String uid = result.substring(result.indexOf("<uid>") + 5, result.indexOf("</uid>"));
			// Once <uid> is found, the reply must also hold both <user_name> tags, because the
			// same -1 rule applies.
			String user_name = result.substring(result.indexOf("<user_name>") + 11, result.indexOf("</user_name>"));
			Toast.makeText(activity, "注册成功", Toast.LENGTH_LONG).show();
			activity.tracker.report("2", "register");
			// Both the typed name and the server's user_name are saved, together with the typed
			// password and the parsed uid.
			UserPrefs.saveUser(activity, userName, pwd, user_name, uid);
			Intent intent = null;
			// loginReturnPage selects the page to return to; each branch adds only the extras that
			// AddUserActivity kept for that page.
			if (AppState.loginReturnPage.equals("more")) {
				intent = new Intent(activity, MoreIndexActivity.class);
			} else if (AppState.loginReturnPage.equals("postdetails")) {
				intent = new Intent(activity, PostsDetails.class);
				intent.putExtra("typeid", activity.extraTypeId);
				intent.putExtra("type", activity.extraType);
				intent.putExtra("postsname", activity.extraPostsName);
			} else if (AppState.loginReturnPage.equals("postindex")) {
				intent = new Intent(activity, PostsIndex.class);
			} else if (AppState.loginReturnPage.equals("postlist")) {
				intent = new Intent(activity, PostsList.class);
				intent.putExtra("postsid", activity.extraPostsId);
				intent.putExtra("postsname", activity.extraPostsName);
			} else if (AppState.loginReturnPage.equals("tipsdetails")) {
				intent = new Intent(activity, Tips_Details.class);
				intent.putExtra("id", activity.extraId);
			}
			// Any other page name leaves intent null, so the user stays on the registration screen
			// after the success toast.
			if (intent != null) {
				activity.startActivity(intent);
			}
		} else {
			// The offset 9 is the length of "<message>". A reply without the tag is no answer from the server.
			String message = result.indexOf("</message>") == -1 ? "网络异常，请稍后再试" : result.substring(result.indexOf("<message>") + 9, result.indexOf("</message>"));
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		}
	}
}
