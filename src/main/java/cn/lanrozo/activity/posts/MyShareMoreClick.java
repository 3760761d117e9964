/*
 * Click handler that opens MoreIndexActivity from the share screen, with the MyShare activity as
 * the context of the explicit intent.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

final class MyShareMoreClick implements View.OnClickListener  {
	  
	  private MyShare share;

	  MyShareMoreClick(MyShare myShare){
		 share = myShare;
	  }
	  
		@Override
		public final void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(share, MoreIndexActivity.class);
				share.startActivity(intent);
		}
	}
