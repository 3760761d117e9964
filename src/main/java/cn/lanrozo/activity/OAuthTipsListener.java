/*
 * On the OAuth screen, each click starts Tips_lists through an explicit intent from the held
 * OAuthActivity, with no extras.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class OAuthTipsListener implements View.OnClickListener {
    private OAuthActivity activity;

    OAuthTipsListener(OAuthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, Tips_lists.class);
        this.activity.startActivity(intent);
    }
}
