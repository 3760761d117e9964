/*
 * Click handler that opens HomeListActivity from the share screen, with the MyShare activity as
 * the context of the explicit intent.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class MyShareHomeListClick implements View.OnClickListener  {
	  
	  private MyShare share;

	  MyShareHomeListClick(MyShare myShare){
		 share = myShare;
	  }
	  
		@Override
		public final void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(share, HomeListActivity.class);
				share.startActivity(intent);
		}
	}
