/*
 * Click handler for a view on MoreIndexActivity that opens HomeListActivity through an explicit
 * Intent, with the held activity as both the launch Context and the caller.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class MoreIndexHomeClickListener implements View.OnClickListener {

    private MoreIndexActivity activity;

    MoreIndexHomeClickListener(MoreIndexActivity activity) {

        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {

        Intent i = new Intent();

        i.setClass(activity, HomeListActivity.class);
        activity.startActivity(i);

    }

}
