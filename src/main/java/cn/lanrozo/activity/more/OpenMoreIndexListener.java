/*
 * Starts MoreIndexActivity from RegisterOrLoginActivity with an intent holding no extras or flags.
 * The login screen is not finished.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

final class OpenMoreIndexListener implements android.view.View.OnClickListener
{
    OpenMoreIndexListener(RegisterOrLoginActivity registerorloginactivity)
    {
        activity = registerorloginactivity;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, MoreIndexActivity.class);
        activity.startActivity(intent);
    }

    private RegisterOrLoginActivity activity;
}
