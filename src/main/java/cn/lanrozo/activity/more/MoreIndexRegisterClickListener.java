/*
 * Click handler on MoreIndexActivity that sets AppState.loginReturnPage to "more" and opens
 * RegisterOrLoginActivity when a network is available. When offline, it only shows a toast.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.util.AppState;
import cn.lanrozo.util.NetworkUtil;

final class MoreIndexRegisterClickListener implements View.OnClickListener {

    private MoreIndexActivity activity;

    MoreIndexRegisterClickListener(MoreIndexActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {

        if (!NetworkUtil.isNetworkAvailable(activity)) {

            Toast.makeText(activity, "没有网络", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(activity, RegisterOrLoginActivity.class);
            // The field is assigned before startActivity, and no stored-uid check is made here,
            // unlike the login handler.
            AppState.loginReturnPage = "more";            
            activity.startActivity(intent);
        }

    }

}
