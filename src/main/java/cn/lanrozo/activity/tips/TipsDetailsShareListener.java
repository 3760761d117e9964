/*
 * When online, it fills the shared AlertDialog.Builder with a title and three buttons and shows
 * the dialog. The two service buttons get listeners built from the activity's tipsId, tipsSummary
 * and tips.weiboTpl. Offline only a toast appears.
 */
package cn.lanrozo.activity.tips;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.R;
import cn.lanrozo.util.NetworkUtil;

/**
 * Tips_Details中"分享"按钮的单击监听器: offers the two services for the shown tip, as
 * ShareDialogListener does on the pager.
 */
final class TipsDetailsShareListener implements View.OnClickListener {
	private final Tips_Details activity;
	private final AlertDialog.Builder dialogBuilder;

	TipsDetailsShareListener(Tips_Details activity, AlertDialog.Builder builder) {
		this.activity = activity;
		this.dialogBuilder = builder;
	}

	@Override
	public final void onClick(View v) {
		if (NetworkUtil.isNetworkAvailable(activity)) {
			// The same builder is reused and its buttons are set again on every click, so the
			// listeners always carry the values held at click time; activity.tips must be non-null
			// here.
			dialogBuilder.setIcon(R.drawable.icon).setTitle("分享到")
					.setPositiveButton("新浪微博", new WeiboSinaListener(activity, activity.tipsId,
							activity.tipsSummary, activity.tips.weiboTpl))
					.setNeutralButton("腾讯微博", new WeiboTencentListener(activity, activity.tipsId,
							activity.tipsSummary, activity.tips.weiboTpl))
					.setNegativeButton("取消操作", null)
					.show();
		} else {
			Toast.makeText(activity, "无网络，请连接网络后进入", Toast.LENGTH_LONG).show();
		}
	}
}
