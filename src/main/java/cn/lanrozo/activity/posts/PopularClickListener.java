package cn.lanrozo.activity.posts;

import android.view.View;

final class PopularClickListener implements View.OnClickListener {

	private PostsList tee;
	
	PopularClickListener(PostsList list) {
		this.tee = list;
	}
	
	/**
	 * Restarts paging with the popular sort. pageIndex goes to 0 and is then incremented, so page
	 * 1 is requested with sort "1".
	 */
	public final void onClick(View paramView) {
		this.tee.listState.isSelected = true;
		this.tee.pageIndex = 0;
		this.tee.noMoreData = this.tee.dataLoaded = 0;
		this.tee.footerView.setVisibility(View.VISIBLE);
		this.tee.sortType = 1;
		PostsListLoadTask load = new PostsListLoadTask(this.tee);
		String[] arrayOfString = new String[3];
		arrayOfString[0] = "1";
		arrayOfString[1] = (this.tee.postsId + "");
		PostsList localPostsList = this.tee;
		int i = 1 + this.tee.pageIndex;
		localPostsList.pageIndex = i;
		arrayOfString[2] = (i + "");
		load.execute(arrayOfString);
	}
}
