/*
 * Reads FeedBackActivity's input and calls apiClient.sendFeedback with an empty third argument.
 * Success is decided only by the literal success tag in the reply.
 */
package cn.lanrozo.activity.more;

import android.view.View;
import android.widget.Toast;

/**
 * Sends the typed feedback for the stored user ("0" when nobody is logged in). An empty text is
 * refused; a sent text is cleared from the input.
 */
final class FeedbackSubmitListener implements View.OnClickListener {
	private FeedBackActivity activity;

	FeedbackSubmitListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String content = activity.feedbackInput.getText().toString().trim();
		if (content.equals("")) {
			Toast.makeText(activity, "反馈内容不能为空", Toast.LENGTH_LONG).show();
			return;
		}
		// A null reply counts as a failure. The typed text stays in the input, so it can be sent
		// again.
		String result = activity.apiClient.sendFeedback(activity.apiClient.getCusId(), activity.apiClient.getUserUid(), "", content);
		if (result != null && result.indexOf("<success>1</success>") != -1) {
			// The input is cleared only on success, which keeps a confirmed text from being
			// submitted twice by accident.
			activity.feedbackInput.setText("");
			Toast.makeText(activity, "反馈成功，谢谢您的意见", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "反馈失败，请稍后再试", Toast.LENGTH_LONG).show();
		}
	}
}
