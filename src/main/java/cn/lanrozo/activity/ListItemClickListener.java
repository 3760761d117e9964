/*
 * Opens the tips pager for a tapped home-list row, passing the matching HomeRecommend entry's id
 * and content plus fixed flags.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.lanrozo.activity.tips.Tips_PagerActivity;
import cn.lanrozo.model.HomeRecommend;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
	private HomeListActivity activity;

	ListItemClickListener(HomeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Intent intent = new Intent(activity, Tips_PagerActivity.class);
		// position indexes activity.menuItems directly, so rows must follow menuItems order and
		// every element must be a HomeRecommend; listid later carries that position as a string,
		// e.g. 4 becomes "4".
		intent.putExtra("id", ((HomeRecommend) activity.menuItems.get(position)).getHomeRecommendId());
		intent.putExtra("typeid", 0);
		intent.putExtra("tipsSummary", ((HomeRecommend) activity.menuItems.get(position)).getHomeRecommendContent());
		intent.putExtra("listid", position+"");
		intent.putExtra("ishome", 1);
		activity.startActivity(intent);
	}
}
