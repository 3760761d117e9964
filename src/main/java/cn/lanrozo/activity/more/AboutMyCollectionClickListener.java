/*
 * Click handler on AboutActivity that starts MyCollection_lists. The Intent names the target class
 * directly, and the held activity supplies the Context and performs the launch.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

final class AboutMyCollectionClickListener implements View.OnClickListener {

    private AboutActivity activity;

    AboutMyCollectionClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent i = new Intent();
        i.setClass(activity, MyCollection_lists.class);
        activity.startActivity(i);

    }

}
