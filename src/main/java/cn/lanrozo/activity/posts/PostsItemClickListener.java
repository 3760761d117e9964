/*
 * Item click handler for the PostsList view. A tap on the last row, the footer, loads the next
 * page, or shows a toast once noMoreData is set. A tap on any other row opens PostsDetails for
 * that post.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.lanrozo.model.Forum;

final class PostsItemClickListener implements AdapterView.OnItemClickListener {
	private PostsList list;
	
	PostsItemClickListener(PostsList list) {
		this.list = list;
	}
	
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
		// After addFooterView, the list's adapter count includes the footer. With 10 posts the
		// count is 11, so position 10 is the footer.
		if (paramInt == -1 + this.list.listView.getAdapter().getCount())
			if (this.list.noMoreData == 0) {
				PostsListLoadTask localPostsListLoadTask = new PostsListLoadTask(this.list);
				String[] arrayOfString = new String[3];
				arrayOfString[0] = (this.list.sortType + "");
				arrayOfString[1] = (this.list.postsId + "");
				// The next page is requested with the current sortType, and pageIndex moves
				// forward before the request.
				arrayOfString[2] = (++this.list.pageIndex + "");
				localPostsListLoadTask.execute(arrayOfString);
			} else {
				Toast.makeText(this.list, "已经没有了数据了", Toast.LENGTH_LONG).show();
			}
		else {
			Intent localIntent = new Intent(this.list, PostsDetails.class);
			// The position indexes items directly, since no header view sits above the posts. The
			// forum id is sent as typeid and the forum state as type.
			localIntent.putExtra("typeid", ((Forum) this.list.items.get(paramInt)).getForumId() + "");
			localIntent.putExtra("type", ((Forum) this.list.items.get(paramInt)).getForumState());
			localIntent.putExtra("postsname", this.list.postsName);
			this.list.startActivity(localIntent);
		}
	}
}
