/*
 * Confirm button of a dialog whose three EditTexts are supplied by
 * UserChangePasswordClickListener. UserManageActivity, and through it apiClient, is reached via
 * that listener's activity field at click time.
 */
package cn.lanrozo.activity.more;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import cn.lanrozo.util.UserPrefs;

/**
 * Sends the three password fields for the stored uid. On success the stored user is saved again
 * (UserPrefs keeps no password); otherwise the server's message is shown.
 */
final class ChangePasswordConfirmClickListener implements DialogInterface.OnClickListener {
	private UserChangePasswordClickListener listener;
	private final EditText oldInput;
	private final EditText newInput;
	private final EditText newInput2;

	ChangePasswordConfirmClickListener(UserChangePasswordClickListener listener, EditText oldInput, EditText newInput, EditText newInput2) {
		this.listener = listener;
		this.oldInput = oldInput;
		this.newInput = newInput;
		this.newInput2 = newInput2;
	}

	public final void onClick(DialogInterface dialog, int which) {
		UserManageActivity activity = listener.activity;
		// The new password is trimmed once and reused, so the value sent and the value saved are
		// the same string.
		String newPwd = newInput.getText().toString().trim();
		// The uid comes from UserPrefs, so a user is expected to be stored. All three fields are
		// sent trimmed with no local comparison, which leaves matching to the server.
		String result = activity.apiClient.changePassword(activity.apiClient.getCusId(), UserPrefs.getUserUid(activity),
				oldInput.getText().toString().trim(), newPwd, newInput2.getText().toString().trim());
		if (result == null || result.equals("")) {
			Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
		} else if (result.indexOf("<success>1</success>") != -1) {
			// The id, name and uid are read back and saved unchanged, so only the password
			// argument differs from what was stored.
			UserPrefs.saveUser(activity, UserPrefs.getUserId(activity), newPwd, UserPrefs.getUserName(activity), UserPrefs.getUserUid(activity));
			Toast.makeText(activity, "密码修改成功", Toast.LENGTH_LONG).show();
		} else {
			// The offset 9 is the length of "<message>". A reply without the tag is no answer from the server.
			String message = result.indexOf("</message>") == -1 ? "网络异常，请稍后再试" : result.substring(result.indexOf("<message>") + 9, result.indexOf("</message>"));
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		}
	}
}
