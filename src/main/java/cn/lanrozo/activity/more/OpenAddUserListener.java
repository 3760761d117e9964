/*
 * Starts AddUserActivity from RegisterOrLoginActivity and forwards the five extras that activity
 * read from its own intent, under the same keys, so the registration screen reads them back with
 * the same names.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

final class OpenAddUserListener implements View.OnClickListener
{
    OpenAddUserListener(RegisterOrLoginActivity registerorloginactivity)
    {
        activity = registerorloginactivity;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(activity, AddUserActivity.class);
        intent.putExtra("id", activity.extraId);
        intent.putExtra("typeid", activity.extraTypeId);
        intent.putExtra("type", activity.extraType);
        intent.putExtra("postsid", activity.extraPostsId);
        intent.putExtra("postsname", activity.extraPostsName);
        activity.startActivity(intent);
    }

    private RegisterOrLoginActivity activity;
}
