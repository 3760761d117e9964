/*
 * Click handler that opens the MyCollection_lists screen from the share screen, using the MyShare
 * activity both as the intent's context and to start it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

final class MyShareCollectionClick implements View.OnClickListener  {
	  
	  private MyShare share;

	  MyShareCollectionClick(MyShare myShare){
		 share = myShare;
	  }
	  
		@Override
		public final void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(share, MyCollection_lists.class);
			share.startActivity(intent);
		}
	}
