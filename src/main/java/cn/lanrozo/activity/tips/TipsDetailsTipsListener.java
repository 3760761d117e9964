/*
 * Bottom-tab listener on Tips_Details that goes back to the tip list by starting Tips_lists
 * through an explicit intent, with no network check.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

/**
 * 贴士详情页底部tab栏“贴士列表”的单击监听器<br>
 *
 */
final class TipsDetailsTipsListener implements View.OnClickListener {

	private Tips_Details details;

	/**
	 * @param t
	 *            拥有该tab栏的页面
	 */
	TipsDetailsTipsListener(Tips_Details t) {
		this.details = t;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(details, Tips_lists.class);
		details.startActivity(intent);
	}
}
