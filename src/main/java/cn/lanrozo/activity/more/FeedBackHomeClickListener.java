/*
 * Click handler for a view on FeedBackActivity that opens HomeListActivity through an explicit
 * Intent, with the held activity as the launch Context.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class FeedBackHomeClickListener implements View.OnClickListener {

    private FeedBackActivity activity;

    FeedBackHomeClickListener(FeedBackActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent i = new Intent();

        i.setClass(activity, HomeListActivity.class);
        activity.startActivity(i);

    }

}
