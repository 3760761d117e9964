/*
 * Opens MoreIndexActivity from the OAuth activity with an explicit intent; the OAuth activity is
 * not finished, so it stays beneath the new screen.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

final class OAuthMoreListener implements View.OnClickListener {
    private OAuthActivity activity;

    OAuthMoreListener(OAuthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, MoreIndexActivity.class);
        this.activity.startActivity(intent);
    }
}
