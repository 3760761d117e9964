/*
 * Dialog button listener for the Sina option, built from a pager's ShareDialogListener or directly
 * from Tips_Details. onClick first calls recordOrigin so the OAuth screens can read the screen
 * name, tip and text from AppState, and then checks the "userinfo" preferences for a stored token.
 * The static recordOrigin and pageTip are shared with WeiboTencentListener.
 */
package cn.lanrozo.activity.tips;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.lanrozo.activity.OAuthActivity;
import cn.lanrozo.model.Tips;
import cn.lanrozo.session.SessionHolder;
import cn.lanrozo.util.AppState;

/**
 * "新浪微博" in the share dialog: records where the share comes from and its text, then opens
 * OAuthActivity with the kept Sina token, or authorises first when there is none.
 */
final class WeiboSinaListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final int tipsId;
	private final String tipsSummary;
	private final String text;

	/**
	 * pageTip is called once for each of the three fields, and all three come from the same entry
	 * as long as pageTips does not change in between.
	 */
	WeiboSinaListener(ShareDialogListener listener) {
		this(listener.adapter.activity, pageTip(listener).getTipsId(),
				pageTip(listener).getTipsSummary(), pageTip(listener).weiboTpl);
	}

	WeiboSinaListener(Activity activity, int tipsId, String tipsSummary, String text) {
		this.activity = activity;
		this.tipsId = tipsId;
		this.tipsSummary = tipsSummary;
		this.text = text;
	}

	/** The tip of the pager page that the share button is on. */
	static Tips pageTip(ShareDialogListener listener) {
		return (Tips) listener.adapter.activity.pageTips.get(listener.position);
	}

	/**
	 * Records the share's origin where OAuthActivity, OAuthActivityQ and their listeners read it:
	 * the screen's class name, the tip and the text to share.
	 */
	static void recordOrigin(Activity activity, int tipsId, String tipsSummary, String text) {
		// getSimpleName gives the bare class name, e.g. "Tips_Details", which is stored both
		// through setShareScreen and in authScreen.
		String screen = activity.getClass().getSimpleName();
		AppState.setShareScreen(screen);
		AppState.authScreen = screen;
		AppState.setShareTipsId(tipsId);
		AppState.setShareTipsSummary(tipsSummary);
		AppState.setShareText(text);
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		recordOrigin(activity, tipsId, tipsSummary, text);
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences userInfo = activity.getSharedPreferences("userinfo", 0);
		// Only the token key's presence is tested; the secret is read with a null default, so a
		// token stored without a secret sends null in that extra.
		if (userInfo.contains("sina_oauth_token")) {
			Intent intent = new Intent(activity, OAuthActivity.class);
			intent.putExtra("sina_oauth_token", userInfo.getString("sina_oauth_token", null));
			intent.putExtra("sina_oauth_token_secret", userInfo.getString("sina_oauth_token_secret", null));
			activity.startActivity(intent);
		} else {
			// Without a stored token, SessionHolder's authorize runs in place of opening
			// OAuthActivity.
			SessionHolder.getInstance().authorize(activity);
		}
	}
}
