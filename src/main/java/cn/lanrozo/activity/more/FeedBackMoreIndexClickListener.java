/*
 * Click handler on FeedBackActivity that opens MoreIndexActivity through an explicit Intent, using
 * the held activity as the Context and the caller.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

final class FeedBackMoreIndexClickListener implements View.OnClickListener {

    private FeedBackActivity activity;

    FeedBackMoreIndexClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent i = new Intent();
        i.setClass(activity, MoreIndexActivity.class);
        activity.startActivity(i);

    }

}
