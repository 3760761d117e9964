/*
 * Click handler on FeedBackActivity that starts Tips_lists through an explicit Intent. It needs no
 * network check, unlike the posts handler.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class FeedBackTipsClickListener implements View.OnClickListener {

    private FeedBackActivity activity;

    FeedBackTipsClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent i = new Intent();
        i.setClass(activity, Tips_lists.class);
        activity.startActivity(i);
    }

}
