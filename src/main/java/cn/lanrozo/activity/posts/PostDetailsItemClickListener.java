/*
 * Item click handler that keeps a PostsDetails reference; its onItemClick body is empty, so
 * tapping an item has no effect here.
 */
package cn.lanrozo.activity.posts;

import android.view.View;
import android.widget.AdapterView;

final class PostDetailsItemClickListener implements AdapterView.OnItemClickListener {
	private PostsDetails details;
	
	PostDetailsItemClickListener(PostsDetails details) {
		this.details = details;
	}
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
  }
}
