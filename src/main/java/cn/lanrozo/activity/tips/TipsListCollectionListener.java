/*
 * Bottom-tab listener on Tips_lists that opens MyCollection_lists through an explicit intent, the
 * same target as the detail page's collection tab, with no network check.
 */
package cn.lanrozo.activity.tips;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

/**
 * 贴士列表页底部tab栏“收藏贴士”的单击监听器<br>
 *
 */
final class TipsListCollectionListener implements View.OnClickListener {

	private Tips_lists lists;

	/**
	 * @param t
	 *            拥有该tab栏的页面
	 */
	TipsListCollectionListener(Tips_lists t) {
		this.lists = t;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(lists, MyCollection_lists.class);
		lists.startActivity(intent);
	}
}
