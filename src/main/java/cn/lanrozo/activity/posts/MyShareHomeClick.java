package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

/**
 * Returns to the posts index, starting it from the share screen.
 */
final class MyShareHomeClick implements View.OnClickListener  {
	  
	  private MyShare share;

	  MyShareHomeClick(MyShare myShare){
		 share = myShare;
	  }
	  
	public final void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(share, PostsIndex.class);
			share.startActivity(intent);
	}
	}
