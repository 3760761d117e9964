/*
 * Each click starts PostsIndex from the held MyShare activity through an explicit intent; no
 * extras are sent and MyShare is not finished.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

/**
 * Returns to the posts index, starting it from the share screen.
 */
final class MySharePostsIndexClick implements View.OnClickListener  {
	  
	  private MyShare share;

	  MySharePostsIndexClick(MyShare myShare){
		 share = myShare;
	  }
	  
	public final void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(share, PostsIndex.class);
			share.startActivity(intent);
	}
	}
