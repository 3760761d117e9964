/*
 * Supplies the rows of the home recommendation list. Each row is inflated from homelists and gets
 * a type badge from lstTip, plus its title and summary from HomeListActivity.menuItems.
 * HomeLoadTask fills menuItems and then calls notifyDataSetChanged. The count comes from lstTip,
 * so both lists must hold the same entries in the same order. A row is inflated fresh on every
 * call, and convertView is not used.
 */
package cn.lanrozo.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.model.HomeRecommend;

import java.util.ArrayList;
import java.util.List;

final class HomeListAdapter extends BaseAdapter {
    private HomeListActivity activity;
    private Context context;
    /**
     * Source of the row count and of each row's category type. It is kept by reference, as passed
     * to the constructor.
     */
    private List lstTip;

    public HomeListAdapter(HomeListActivity homeListActivity, Context context, ArrayList lstTipsInfos) {
        this.activity = homeListActivity;
        this.context = context;
        this.lstTip = lstTipsInfos;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.lstTip.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.lstTip.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // The position doubles as the id, so an id names the same item only while the list order
        // holds.
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = null;
        // An empty list yields no row view; getCount is then zero, so no rows are requested.
        if (this.lstTip == null || this.lstTip.size() == 0) {
            return null;
        }
        row = this.activity.getLayoutInflater().inflate(R.layout.homelists, null);
        // The type is read from lstTip, but title and content come from activity.menuItems at the
        // same position, so both must stay in step.
        int type = ((HomeRecommend) this.lstTip.get(position)).getHomeRecommendType();
        TextView iconType = (TextView) row.findViewById(R.id.home_image_type);
        // Only types 66, 67 and 68 get a badge. Any other category keeps the background the layout
        // gives the TextView.
        switch (type) {
            case 66:
                iconType.setBackgroundResource(R.drawable.home_yan);
                break;
            case 67:
                iconType.setBackgroundResource(R.drawable.home_yan_3);
                break;
            case 68:
                iconType.setBackgroundResource(R.drawable.home_yan_2);
                break;
        }
        ((TextView) row.findViewById(R.id.home_list_text_1)).setText(((HomeRecommend) this.activity.menuItems.get(position)).getHomeRecommendTitle());
        ((TextView) row.findViewById(R.id.home_list_text_2)).setText(((HomeRecommend) this.activity.menuItems.get(position)).getHomeRecommendContent());
        return row;
    }
}
