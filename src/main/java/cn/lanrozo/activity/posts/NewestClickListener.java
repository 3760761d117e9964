package cn.lanrozo.activity.posts;

import android.view.View;

final class NewestClickListener implements View.OnClickListener {

	private PostsList tee;
	
	NewestClickListener(PostsList list) {
		this.tee = list;
	}
	
	/**
	 * Restarts paging with the newest sort. pageIndex goes to 0 and is then incremented, so page 1
	 * is requested with sort "2".
	 */
	public final void onClick(View paramView) {
		this.tee.listState.isSelected = true;
		this.tee.pageIndex = 0;
		this.tee.noMoreData = this.tee.dataLoaded = 0;
		this.tee.footerView.setVisibility(View.VISIBLE);
		this.tee.sortType = 2;
		PostsListLoadTask load = new PostsListLoadTask(this.tee);
		String[] arrayOfString = new String[3];
		arrayOfString[0] = "2";
		arrayOfString[1] = (this.tee.postsId + "");
		PostsList localPostsList = this.tee;
		int i = 1 + this.tee.pageIndex;
		localPostsList.pageIndex = i;
		arrayOfString[2] = (i + "");
		load.execute(arrayOfString);
	}
}
