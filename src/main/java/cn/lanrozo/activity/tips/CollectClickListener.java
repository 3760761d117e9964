package cn.lanrozo.activity.tips;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.lanrozo.cache.TipsCollectCache;
import cn.lanrozo.model.Tips;
import cn.lanrozo.util.NetworkUtil;

/**
 * 贴士详情页中"收藏"按钮的单击监听器<br>
 *
 */
final class CollectClickListener implements View.OnClickListener {
	private TipsPagerAdapter adapter;
	/**
	 * Index into pageTips, fixed when the page view was built. It must still be valid when
	 * the button is clicked.
	 */
	private final int position;
	private final TipsCollectCache collection;
	private final Button button;

	/**
	 * @param c
	 *            拥有此事件的页面
     * @param p
     *            当前详情页的加载位置
     * @param t
     *            贴士收藏缓存模块
     * @param b
     *            "收藏"按钮
     */
	CollectClickListener(TipsPagerAdapter c, int p, TipsCollectCache t, Button b) {
		this.adapter = c;
		this.position = p;
		this.collection = t;
		this.button = b;
	}

	@Override
	public final void onClick(View v) {
		// 未连接网络，则弹tips提示
		if (!NetworkUtil.isNetworkAvailable(adapter.activity)) {
			Toast.makeText(adapter.activity, "无网络，请连接网络后进入",
					Toast.LENGTH_LONG).show();
			return;
		}
		// Records the collection through apiClient first, with "0" as the third argument. Then
		// stores this page's tip and its summary in the local cache. The button label changes last.
		adapter.activity.apiClient.collectAyts(adapter.activity.apiClient.getCusId(),
				adapter.activity.apiClient.getUserUid(), "0",
				((Tips) adapter.activity.pageTips.get(position)).getTipsId()
						+ "");
		collection
				.addTips((Tips) adapter.activity.pageTips.get(position),
						((Tips) adapter.activity.pageTips.get(position)).getTipsSummary());
		// The button stays enabled, so each further click repeats both adds.
		button.setText("已收藏");
	}
}
