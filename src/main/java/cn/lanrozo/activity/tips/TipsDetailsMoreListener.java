/*
 * Bottom-tab listener on Tips_Details that opens MoreIndexActivity through an explicit intent on
 * each click, with no network check and no extras.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

/**
 * 贴士详情页底部tab栏“更多”的单击监听器<br>
 *
 */
final class TipsDetailsMoreListener implements View.OnClickListener {

	private Tips_Details details;

	/**
	 * @param t
	 *            拥有该tab栏的页面
	 */
	TipsDetailsMoreListener(Tips_Details t) {
		this.details = t;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(details, MoreIndexActivity.class);
		details.startActivity(intent);
	}
}
