/*
 * Handles the collect button on Tips_Details. When online it sends the collect request for the
 * shown tip, adds the tip with its summary to the local collection cache and relabels the button;
 * offline it only shows a toast. It reads details.tips, so the tip must be loaded before the first
 * click.
 */
package cn.lanrozo.activity.tips;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.lanrozo.cache.TipsCollectCache;
import cn.lanrozo.util.NetworkUtil;

/**
 * 贴士详情页中"收藏"按钮的单击监听器<br>
 *
 */
final class TipsDetailsCollectListener implements View.OnClickListener {
	private Tips_Details details;
	private final TipsCollectCache collection;
	private final Button button;

	/**
	 * @param d
	 *            拥有此事件的详情页
	 * @param t
	 *            贴士收藏缓存模块
	 * @param b
	 *            "收藏"按钮
	 */
	TipsDetailsCollectListener(Tips_Details d, TipsCollectCache t, Button b) {
		this.details = d;
		this.collection = t;
		this.button = b;
	}

	@Override
	public final void onClick(View v) {
		// 未连接网络，则弹tips提示
		if (!NetworkUtil.isNetworkAvailable(details)) {
			Toast.makeText(details, "无网络，请连接网络后进入", Toast.LENGTH_LONG).show();
			return;
		}
		// The request's reply is not read, so the cache entry and the new label follow whatever
		// the server answers.
		details.apiClient.collectAyts(details.apiClient.getCusId(),
				details.apiClient.getUserUid(), "0", details.tips.getTipsId() + "");
		collection.addTips(details.tips, details.tips.getTipsSummary());
		button.setText("已收藏");
	}
}
