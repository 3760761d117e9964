/*
 * Starts MyCollection_lists from RegisterOrLoginActivity by calling setClass on an empty intent.
 * Unlike OpenAddUserListener, it passes on none of the stored extras.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

final class OpenCollectionListener implements android.view.View.OnClickListener
{
    OpenCollectionListener(RegisterOrLoginActivity registerorloginactivity)
    {
        activity = registerorloginactivity;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, MyCollection_lists.class);
        activity.startActivity(intent);
    }

    private RegisterOrLoginActivity activity;
}
