/*
 * Each click starts PostsIndex through an explicit intent from the held MyShareDetails activity,
 * with no extras; this listener does not finish the details screen.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

/**
 * Returns to the posts index, starting it from the share details screen.
 */
final class ShareDetailsPostsIndexClick implements View.OnClickListener  {
	  
	  private MyShareDetails details;

	  ShareDetailsPostsIndexClick(MyShareDetails myShareDetails){
		 details = myShareDetails;
	  }
	  
	public final void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(details, PostsIndex.class);
			details.startActivity(intent);
	}
	}
