/*
 * Click handler on GetCommentActivity that starts Tips_lists through an explicit Intent. No
 * connectivity check is made, unlike the posts handler.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class GetCommentTipsClickListener implements View.OnClickListener {

    private GetCommentActivity activity;

    GetCommentTipsClickListener(GetCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent();
        i.setClass(activity, Tips_lists.class);
        activity.startActivity(i);
    }

}
