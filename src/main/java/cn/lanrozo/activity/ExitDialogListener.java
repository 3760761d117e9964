/*
 * Exits the app when the bound dialog button is pressed. It reports "home" through the stats
 * tracker, stops the service registered under the custom action and marks the application as
 * exiting. It then finishes the activity and kills the process.
 */
package cn.lanrozo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    private HomeListActivity activity;

    ExitDialogListener(HomeListActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.statsTracker.report("0", "home");
        Intent myIntent = new Intent();
        myIntent.setAction("cn.lanrozo.serviece.MY_SERVIECE");
        this.activity.stopService(myIntent);
        this.activity.getApplication();
        MyApplication.setExiting();
        this.activity.finish();
        // Killing the process comes last, so the report, the service stop and the exiting flag are
        // all issued before it.
        Process.killProcess(Process.myPid());
    }
}
