/*
 * Dialog button listener that reports a bbs_home event, marks the application as exiting through
 * MyApplication's static setter, then finishes the PostsIndex activity.
 */
package cn.lanrozo.activity.posts;

import android.content.DialogInterface;

import cn.lanrozo.activity.MyApplication;

final class PostsIndexExitDialog implements DialogInterface.OnClickListener {
	  
	  private PostsIndex index;

	  PostsIndexExitDialog(PostsIndex postsIndex){
		 index = postsIndex;
	  }
	  
		@Override
		public final void onClick(DialogInterface dialog, int which) {
				index.tracker.report("0","bbs_home");
				
				index.getApplication();
				MyApplication.setExiting();
				
				index.finish();
		}
	}
