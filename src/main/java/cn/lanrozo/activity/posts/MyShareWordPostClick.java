/*
 * Click handler that logs a word-post event, records the post type as word in shared app state,
 * then opens MyShareDetails without expecting a result.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.util.AppState;

final class  MyShareWordPostClick implements View.OnClickListener  {
	  
	  private MyShare share;

	  MyShareWordPostClick(MyShare myShare){
		 share = myShare;
	  }
	  
		@Override
		public final void onClick(View view) {
			share.tracker.report("2","bbs_word_post");
			//区分来自添加文字
			AppState.postType = "word";
			Intent intent = new Intent(share, MyShareDetails.class);
			share.startActivity(intent);
		}
	}
