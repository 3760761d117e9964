/*
 * Dialog button listener that ignores the click, leaving any dismissal to the dialog itself.
 */
package cn.lanrozo.activity.posts;

import android.content.DialogInterface;

final class PostsIndexDialogNoop implements DialogInterface.OnClickListener {
	  
	  private PostsIndex index;

	  PostsIndexDialogNoop(PostsIndex postsIndex){
		 index = postsIndex;
	  }
	  
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
