/*
 * Click handler that opens MyCollection_lists from the share form, using the MyShareDetails
 * activity both as the intent's context and to start it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

final class ShareDetailsCollectionClick implements View.OnClickListener  {
	  
	  private MyShareDetails details;

	  ShareDetailsCollectionClick(MyShareDetails myShareDetails){
		 details = myShareDetails;
	  }
	  
		@Override
		public final void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(details, MyCollection_lists.class);
				details.startActivity(intent);
		}
	}
