/*
 * Click listener whose onClick leaves the share form unchanged when its view is clicked.
 */
package cn.lanrozo.activity.posts;

import android.view.View;

final class ShareDetailsNoopClick implements View.OnClickListener  {
	  
	  private MyShareDetails details;

	  ShareDetailsNoopClick(MyShareDetails myShareDetails){
		 details = myShareDetails;
	  }
	  
		@Override
		public final void onClick(View view) {
		}
	}
