/*
 * Opens a saved tip's details when a row is tapped, and picks the path by connectivity.
 */
package cn.lanrozo.activity.collection;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.lanrozo.activity.tips.Tips_Details;
import cn.lanrozo.cache.TipsDao;
import cn.lanrozo.model.Tips;
import cn.lanrozo.util.NetworkUtil;

final class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	private MyCollection_lists activity;
	
	CollectionItemClickListener(MyCollection_lists activity) {
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView list, View item, int index, long id) {
		// Online, DetailLoadTask fetches the detail first. It then opens the details screen, or
		// drops the tip if the server sends an empty detail.
		if(NetworkUtil.isNetworkAvailable(activity)) {
			String itemId = ((Tips)activity.collections.get(index)).getTipsId() + "";
			new DetailLoadTask(activity).execute(new String[]{itemId});
		} else {
			TipsDao tipsStore = new TipsDao(activity);
			// Offline, details open only if the tip is already in the local tips store; otherwise
			// a long toast asks the user to connect.
			if(tipsStore.getTip(((Tips)activity.collections.get(index)).getTipsId()) == null) {
			    Toast.makeText(activity, "本地数据中没有该详情，请连接网络后进入查看", Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent(activity, Tips_Details.class); 
			    intent.putExtra("id", ((Tips)activity.collections.get(index)).getTipsId());	
			    activity.startActivity(intent);
			}
		}
	}
}
