/*
 * Starts Tips_lists from RegisterOrLoginActivity with no extras or flags, so neither the typed
 * input nor the stored extras are passed on.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.tips.Tips_lists;

final class OpenTipsListListener implements android.view.View.OnClickListener
{
    OpenTipsListListener(RegisterOrLoginActivity registerorloginactivity)
    {
        activity = registerorloginactivity;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, Tips_lists.class);
        activity.startActivity(intent);
    }

    private RegisterOrLoginActivity activity;
}
