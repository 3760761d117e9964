/*
 * Click handler on AboutActivity that starts Tips_lists through an explicit Intent, with no
 * connectivity check, unlike the posts handler.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class AboutTipsClickListener implements View.OnClickListener {

    private AboutActivity activity;

    AboutTipsClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent i = new Intent();
        i.setClass(activity, Tips_lists.class);
        activity.startActivity(i);
    }

}
