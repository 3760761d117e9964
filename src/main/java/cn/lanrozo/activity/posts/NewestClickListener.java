/*
 * Click handler that resets the PostsList paging state, marks its list state as reloading, shows
 * the footer again and loads page 1 with sort code 2.
 */
package cn.lanrozo.activity.posts;

import android.view.View;

final class NewestClickListener implements View.OnClickListener {

	private PostsList list;
	
	NewestClickListener(PostsList list) {
		this.list = list;
	}
	
	public final void onClick(View paramView) {
		this.list.listState.reloading = true;
		this.list.pageIndex = 0;
		this.list.noMoreData = this.list.hideFooter = 0;
		this.list.footerView.setVisibility(View.VISIBLE);
		// Storing the sort code lets later footer page loads in PostsItemClickListener send the
		// same code.
		this.list.sortType = 2;
		PostsListLoadTask load = new PostsListLoadTask(this.list);
		String[] arrayOfString = new String[3];
		arrayOfString[0] = "2";
		arrayOfString[1] = (this.list.postsId + "");
		// The pre-increment turns the reset index 0 into page 1 and leaves pageIndex at 1.
		arrayOfString[2] = (++this.list.pageIndex + "");
		load.execute(arrayOfString);
	}
}
