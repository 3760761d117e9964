/*
 * Opens the Tips_lists screen from OAuthActivityQ when the bound view is clicked, through an
 * explicit intent without extras. Nothing here finishes the calling activity.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class OpenTipsListClickListener implements View.OnClickListener {
    private OAuthActivityQ activity;

    OpenTipsListClickListener(OAuthActivityQ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, Tips_lists.class);
        this.activity.startActivity(intent);
    }
}
