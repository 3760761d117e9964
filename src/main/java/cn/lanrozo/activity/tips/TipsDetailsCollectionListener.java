/*
 * Bottom-tab listener on Tips_Details that opens MyCollection_lists through an explicit intent on
 * every click, with no network check and no extras.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

/**
 * 贴士详情页底部tab栏“收藏贴士”的单击监听器<br>
 *
 */
final class TipsDetailsCollectionListener implements View.OnClickListener {

	private Tips_Details details;

	/**
	 * @param t
	 *            拥有该tab栏的页面
	 */
	TipsDetailsCollectionListener(Tips_Details t) {
		this.details = t;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(details, MyCollection_lists.class);
		details.startActivity(intent);
	}
}
