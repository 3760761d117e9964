/*
 * Its onClick is empty, so tapping this screen's own tab neither reloads nor restarts Tips_lists.
 */
package cn.lanrozo.activity.tips;

import android.view.View;

/**
 * 贴士列表页底部tab栏“贴士列表”的单击监听器：已在本页，不做任何操作<br>
 *
 */
final class TipsListTipsListener implements View.OnClickListener {

	private Tips_lists lists;

	TipsListTipsListener(Tips_lists t) {
		this.lists = t;
	}

	@Override
	public final void onClick(View v) {
		// no operation
	}
}
