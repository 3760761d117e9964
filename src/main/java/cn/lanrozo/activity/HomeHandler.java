/*
 * Processes messages on its looper; for message 0 it compares a server-reported version with the
 * local one from ApiClient and, if the server's is newer, shows an upgrade dialog on the current
 * home activity. The upgrade button hands the download path to ForceUpgradeListener when the
 * update is mandatory, or to UpgradeConfirmListener otherwise.
 */
package cn.lanrozo.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.api.ApiClient;

/**
 * Handler to process callback and thread messages
 */
final class HomeHandler extends Handler {
	private HomeListActivity activity;

	HomeHandler(HomeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		final Bundle data = msg.getData();
		switch (msg.what) {

		case 0:
			final ApiClient client = ApiClient.getInstance(activity);
			// Bundle keys soft_version, soft_path and must_update arrive as strings; version and
			// must_update are parsed as floats below.
			String version = data.getString("soft_version");
			String path = data.getString("soft_path");
			String must_update = data.getString("must_update");
			String localVersion = client.getVersion();
			// Versions compare as floats, e.g. remote 1.2 over local 1.1 shows the dialog; an
			// empty remote version skips it.
			if (version != null && !version.equals("")
					&& Float.parseFloat(version) > Float.parseFloat(localVersion)) {
				LayoutInflater inflater = LayoutInflater
						.from(HomeListActivity.currentActivity);
				View updateview = inflater.inflate(R.layout.update, null);
				TextView updateext = (TextView) updateview
						.findViewById(R.id.update);
				updateext.setText("美眸有了新版本，是否需要更新");

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						HomeListActivity.currentActivity).setIcon(
								R.drawable.icon).setTitle("温馨提示");
				// must_update above zero marks the update mandatory, so no cancel button is added
				// in this branch.
				if (Float.parseFloat(must_update) > 0) {
					alertDialog.setMessage("美眸有了新版本，是否需要更新");
					alertDialog.setView(updateview);
					alertDialog.setPositiveButton("升级", new ForceUpgradeListener(this,
							path));
					alertDialog.show();
				} else {
					alertDialog.setMessage("美眸有了新版本，是否需要更新");
					alertDialog.setView(updateview);
					alertDialog.setPositiveButton("升级",
							new UpgradeConfirmListener(this, path));
					alertDialog.setNegativeButton("取消", null);
					alertDialog.show();
				}
			}
			break;
		}
	}

}
