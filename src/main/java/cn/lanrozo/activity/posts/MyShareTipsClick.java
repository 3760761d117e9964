/*
 * Click handler that opens the Tips_lists screen from the share screen with an explicit intent
 * built on MyShare.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class MyShareTipsClick implements View.OnClickListener  {
	  
	  private MyShare share;

	  MyShareTipsClick(MyShare myShare){
		 share = myShare;
	  }

	public final void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(share, Tips_lists.class);
			share.startActivity(intent);
	}
	}
