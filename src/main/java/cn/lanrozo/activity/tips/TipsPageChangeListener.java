package cn.lanrozo.activity.tips;

import cn.lanrozo.model.Tips;

/**
 * 贴士详情页的翻页监听器<br>
 * 当翻页时，会重新加载该页贴士的评论
 *
 * @see Tips_PagerActivity
 */
final class TipsPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	private Tips_PagerActivity activity;

	/**
	 * @param a
	 *            拥有该事件监听器的活动
	 */
	TipsPageChangeListener(Tips_PagerActivity a) {
		this.activity = a;
	}

	@Override
	public final void onPageSelected(int position) {
		// Empties the old page's comments first. TipsCommentLoader then refetches, using the
		// tip id at this position as a string.
		activity.comments.clear();
		/* 按当前页贴士ID重新执行加载任务 */
		new TipsCommentLoader(activity).execute(((Tips) activity.pageTips.get(position))
				.getTipsId() + "");
	}
}
