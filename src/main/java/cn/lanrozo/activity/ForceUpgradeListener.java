/*
 * Upgrade-button listener for the mandatory-upgrade dialog: pressing it starts an APK download
 * task for the stored URL.
 */
package cn.lanrozo.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import cn.lanrozo.location.ApkDownloadTask;

/**
 * click listener that starts a required version upgrade
 */
final class ForceUpgradeListener implements
		DialogInterface.OnClickListener {
	private final String downloadUrl;
	private HomeHandler handler;

	/**
	 * @param url
	 *            URL to download the upgrade from
	 */
	ForceUpgradeListener(HomeHandler homeHandler,String url) {
		this.handler=homeHandler;
		this.downloadUrl = url;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		// A null or empty URL makes the press do nothing, and that dialog has no cancel button to
		// fall back on.
		if (!TextUtils.isEmpty(downloadUrl)) {
			// The task takes the static current home activity as its context, so that must be set
			// when the button is pressed.
			new ApkDownloadTask(HomeListActivity.currentActivity)
			.execute(downloadUrl);
		}
		
	}
}
