/*
 * Click handler on the MyCommunity screen that opens the MyCollection_lists activity, with the
 * MyCommunity activity as both the intent's context and the activity that starts it.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

final class MyCommunityCollectionListener implements View.OnClickListener {
	private MyCommunity community;
	
	MyCommunityCollectionListener(MyCommunity community) {
		this.community = community;
	}
	public final void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.community, MyCollection_lists.class);
		this.community.startActivity(localIntent);
	}
}
