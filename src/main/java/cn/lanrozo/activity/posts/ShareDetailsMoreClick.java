/*
 * Click handler that opens MoreIndexActivity from the share form, with the MyShareDetails activity
 * as the context of the explicit intent.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

final class ShareDetailsMoreClick implements View.OnClickListener  {
	  
	  private MyShareDetails details;

	  ShareDetailsMoreClick(MyShareDetails myShareDetails){
		 details = myShareDetails;
	  }
	  
		@Override
		public final void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(details, MoreIndexActivity.class);
				details.startActivity(intent);
		}
	}
