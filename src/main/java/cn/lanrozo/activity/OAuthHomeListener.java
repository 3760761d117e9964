/*
 * Click listener holding the OAuth activity; clicks on its view take no action.
 */
package cn.lanrozo.activity;

import android.view.View;

final class OAuthHomeListener implements View.OnClickListener {
    private OAuthActivity activity;

    OAuthHomeListener(OAuthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    }
}
