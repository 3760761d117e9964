/*
 * Handles the comment button on a tip detail page. With no network it shows a toast and stops.
 * With no stored user id it sets "tipsdetails" as the login return page and opens
 * RegisterOrLoginActivity, passing this page's tip id. Otherwise it shows a dialog with a text
 * box, whose confirm and cancel buttons go to CommentSubmitListener and CommentCancelListener.
 */
package cn.lanrozo.activity.tips;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.lanrozo.R;
import cn.lanrozo.activity.more.RegisterOrLoginActivity;
import cn.lanrozo.model.Tips;
import cn.lanrozo.util.NetworkUtil;
import cn.lanrozo.util.UserPrefs;
import cn.lanrozo.util.AppState;

/**
 * 贴士详情页中"评论"按钮的单击监听器<br>
 *
 */
final class CommentClickListener implements View.OnClickListener {
	final TipsPagerAdapter adapter;
	private final int position;
	private AlertDialog.Builder dialogBuilder;

	/**
	 * @param b
	 *            拥有此监听事件的主页面
	 * @param p
	 *            详情页的加载位置
     */
	CommentClickListener(TipsPagerAdapter b, int p) {
		this.adapter = b;
		this.position = p;
		// The builder is made once and reused on every click, so each click sets title, view and
		// both buttons again before show.
		dialogBuilder = new AlertDialog.Builder(b.activity);
	}

	@Override
	public final void onClick(View v) {
		// 未连接网络，则弹tips提示
		if (!NetworkUtil.isNetworkAvailable(adapter.activity)) {
			Toast.makeText(adapter.activity, "无网络，请连接网络后进入",
					Toast.LENGTH_LONG).show();
			return;
		}
		// 若用户未登录，则弹tips提示登录并转到登录页面
		if (!UserPrefs.hasUserUid(adapter.activity)) {
			AppState.loginReturnPage = "tipsdetails";
			Toast.makeText(adapter.activity, "请先登录", Toast.LENGTH_LONG).show();
			Intent i = new Intent(adapter.activity, RegisterOrLoginActivity.class);
			// The tip comes from pageTips at this listener's position, fixed when the page was
			// built.
			i.putExtra("id", ((Tips) adapter.activity.pageTips.get(position)).getTipsId());
			adapter.activity.startActivity(i);
		} else {
			// 弹出评论输入框弹出框
			View view = adapter.activity.getLayoutInflater().inflate(
					R.layout.rating, null);
			// The input box is handed to the submit listener along with the position, so
			// confirming reads this text for this page's tip.
			EditText etComment = (EditText) view.findViewById(R.id.etComment);
			dialogBuilder.setTitle("欢迎进行评论").setIcon(R.drawable.icon)
					.setView(view)
					.setPositiveButton("确定",
							new CommentSubmitListener(this, etComment,
								position))
					.setNegativeButton("取消", new CommentCancelListener(this))
					.show();
		}
	}
}
