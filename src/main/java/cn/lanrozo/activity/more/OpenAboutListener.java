/*
 * Click listener for a row of MoreIndexActivity that starts AboutActivity with an explicit intent
 * carrying no extras.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

final class OpenAboutListener implements View.OnClickListener
{
    OpenAboutListener(MoreIndexActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    private MoreIndexActivity activity;
}
