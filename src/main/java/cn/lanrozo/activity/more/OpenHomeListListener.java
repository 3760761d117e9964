/*
 * Starts HomeListActivity from RegisterOrLoginActivity with no extras. The login screen is not
 * finished here, so it stays on the back stack.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.HomeListActivity;

final class OpenHomeListListener implements View.OnClickListener
{
    OpenHomeListListener(RegisterOrLoginActivity registerorloginactivity)
    {
        activity = registerorloginactivity;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, HomeListActivity.class);
        activity.startActivity(intent);
    }

    private RegisterOrLoginActivity activity;
}
