/*
 * Click handler for a view on AboutActivity that opens HomeListActivity through an explicit
 * Intent, with the held activity as both the launch Context and the caller.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class AboutHomeClickListener implements View.OnClickListener {

    private AboutActivity activity;

    AboutHomeClickListener(AboutActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent i = new Intent();

        i.setClass(activity, HomeListActivity.class);
        activity.startActivity(i);

    }

}
