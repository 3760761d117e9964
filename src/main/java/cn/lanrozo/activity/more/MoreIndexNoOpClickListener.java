/*
 * Click handler for MoreIndexActivity whose onClick has an empty body, so a tap on its view
 * triggers nothing.
 */
package cn.lanrozo.activity.more;

import android.view.View;

final class MoreIndexNoOpClickListener implements View.OnClickListener {

    private MoreIndexActivity activity;

    MoreIndexNoOpClickListener(MoreIndexActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
    }

}
