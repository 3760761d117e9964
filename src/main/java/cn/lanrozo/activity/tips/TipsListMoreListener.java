/*
 * Bottom-tab listener on Tips_lists that opens MoreIndexActivity through an explicit intent on
 * each click, with no network check and no extras.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

/**
 * 贴士列表页底部tab栏“更多”的单击监听器<br>
 *
 */
final class TipsListMoreListener implements View.OnClickListener {

	private Tips_lists lists;

	/**
	 * @param t
	 *            拥有该tab栏的页面
	 */
	TipsListMoreListener(Tips_lists t) {
		this.lists = t;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(lists, MoreIndexActivity.class);
		lists.startActivity(intent);
	}
}
