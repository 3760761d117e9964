/*
 * Adapter that always reports a count of 0, so the ListView never asks getItem or getView for a
 * row and their null returns never reach it. TipsHomePagerAdapter sets it on each page only so
 * that the header added before setAdapter is drawn.
 */
package cn.lanrozo.activity.tips;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 贴士首页每页列表的适配器<br>
 * Tips_PagerActivity1 loads no comments, so the list has no rows and shows only its header, the
 * tip itself. A ListView shows its header views only once an adapter is set.
 *
 * @see TipsHomePagerAdapter
 */
final class TipsPagerListAdapter extends BaseAdapter {
	private Tips_PagerActivity1 activity;

	/**
	 * @param a
	 *            拥有该列表的页面
	 */
	TipsPagerListAdapter(Tips_PagerActivity1 a) {
		this.activity = a;
	}

	@Override
	public final int getCount() {
		return 0;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
