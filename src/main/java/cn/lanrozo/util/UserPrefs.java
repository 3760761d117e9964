/*
 * Keeps the user's login record, a device identifier and two first-run flags in the private
 * shared-preferences file imediauser, read and written by key. Writes use commit, which saves
 * synchronously before returning. Readers return an empty string for a missing string and true for
 * a missing flag, so a fresh install reads as logged out and first run.
 */
package cn.lanrozo.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class UserPrefs {
	/**
	 * prefsName and the literal used by getImei, clearUser, saveImei and saveUser name the same
	 * file, so both must change together.
	 */
	private static String prefsName = "imediauser";

	public static String getImei(Context context) {
		return context.getSharedPreferences("imediauser", 0).getString(
				"imei", "");
	}

	public static void clearUser(Activity activity) {
		SharedPreferences.Editor editor = activity
				.getSharedPreferences("imediauser", 0).edit();
		// clearUser blanks the four login strings rather than removing them, so hasUserUid then
		// reports false.
		editor.putString("userId", "");
		editor.putString("userName", "");
		editor.putString("userPassword", "");
		editor.putString("userUid", "");
		editor.commit();
	}

	public static void saveImei(Activity activity, String imei) {
		SharedPreferences.Editor editor = activity
				.getSharedPreferences("imediauser", 0).edit();
		editor.putString("imei", imei);

		editor.commit();
	}

	public static void saveUser(Activity activity, String userId,
			String userPassword, String userName, String userUid) {
		SharedPreferences.Editor editor = activity
				.getSharedPreferences("imediauser", 0).edit();
		editor.putString("userId", userId);
		editor.putString("userName", userName);
		// The password is not kept: nothing reads it back, and a plain copy could be read from the file.
		editor.putString("userPassword", "");
		editor.putString("userUid", userUid);
		editor.commit();
	}

	public static String getUserId(Context context) {
		return context.getSharedPreferences(prefsName, 0).getString("userId",
				"");
	}

	public static String getUserName(Context context) {
		return context.getSharedPreferences(prefsName, 0).getString("userName",
				"");
	}

	public static String getUserUid(Context context) {
		return context.getSharedPreferences(prefsName, 0).getString(
				"userUid", "");
	}

	/**
	 * True only when a non-empty uid was saved, as saveUser does and clearUser undoes.
	 */
	public static boolean hasUserUid(Context context) {
		return !context.getSharedPreferences(prefsName, 0).getString(
				"userUid", "").equals("");
	}

	public static boolean isFirstCopy(Context context) {
		return context.getSharedPreferences(prefsName, 0).getBoolean(
				"firstcopy", true);
	}

	public static void setFirstCopyDone(Context context) {
		SharedPreferences.Editor editor = context
				.getSharedPreferences(prefsName, 0).edit();
		editor.putBoolean("firstcopy", false);
		editor.commit();
	}

	public static boolean isFirstInstall(Context context) {
		// The key is spelled firsinstall; renaming it would make existing installs read the
		// default true again.
		return context.getSharedPreferences(prefsName, 0).getBoolean(
				"firsinstall", true);
	}

	public static void setFirstInstallDone(Context context) {
		SharedPreferences.Editor editor = context
				.getSharedPreferences(prefsName, 0).edit();
		editor.putBoolean("firsinstall", false);
		editor.commit();
	}
}
