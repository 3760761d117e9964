/*
 * Opens MoreIndexActivity from OAuthActivityQ when the bound view is clicked, through an explicit
 * intent without extras. Nothing here finishes OAuthActivityQ.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.more.MoreIndexActivity;

final class MoreClickListener implements View.OnClickListener {
    private OAuthActivityQ activity;

    MoreClickListener(OAuthActivityQ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intent More = new Intent();
        More.setClass(this.activity, MoreIndexActivity.class);
        this.activity.startActivity(More);
    }
}
