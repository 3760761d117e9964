/*
 * Click listener for OAuthActivityQ whose onClick does nothing, so a view bound to it takes clicks
 * without effect.
 */
package cn.lanrozo.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    private OAuthActivityQ activity;

    EmptyClickListener(OAuthActivityQ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
    }
}
