/*
 * Click handler for a view on GetCommentActivity that opens HomeListActivity through an explicit
 * Intent, with the held activity as the Context and the caller.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class GetCommentHomeClickListener implements View.OnClickListener {

    private GetCommentActivity activity;

    GetCommentHomeClickListener(GetCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent();
        i.setClass(activity, HomeListActivity.class);
        activity.startActivity(i);
    }
}
