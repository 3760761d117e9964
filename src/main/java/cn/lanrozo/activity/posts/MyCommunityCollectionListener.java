package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

/**
 * Opens MyCollection_lists from the MyCommunity screen, passing no extras.
 */
final class MyCommunityCollectionListener implements View.OnClickListener {
	private MyCommunity tee;
	
	MyCommunityCollectionListener(MyCommunity community) {
		this.tee = community;
	}
	public final void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.tee, MyCollection_lists.class);
		this.tee.startActivity(localIntent);
	}
}
