/*
 * Click handler that opens the Tips_lists screen from the share form, with MyShareDetails as the
 * context of the explicit intent.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class ShareDetailsTipsClick implements View.OnClickListener  {
	  
	  private MyShareDetails details;

	  ShareDetailsTipsClick(MyShareDetails myShareDetails){
		 details = myShareDetails;
	  }
	  
		@Override
		public final void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(details, Tips_lists.class);
				details.startActivity(intent);
		}
	}
