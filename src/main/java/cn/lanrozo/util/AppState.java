package cn.lanrozo.util;

/**
 * Process-wide static holder for what one screen leaves for the next: the kind of the new post, the
 * page to return to after login, and the screen and tip of a share in progress. Values live only as
 * long as the process and are shared by every caller.
 */
public final class AppState {

	/**
	 * postType and loginReturnPage start as "", so readers see an empty string until a screen
	 * stores one.
	 */
	public static String postType = "";
	public static String loginReturnPage = "";
	public static String coordinateType = "lltude";
	private static int shareTipsId;
	private static String shareScreen;
	private static String shareTipsSummary;
	private static int shareTypeId;
	private static String shareListId;
	/**
	 * authScreen is public and is assigned through the field itself; getAuthScreen returns null until
	 * then.
	 */
	public static String authScreen;
	private static int shareFromHome;
	private static String shareText = "";

	public static String getAuthScreen() {
		return authScreen;
	}

	public static void setShareTipsId(int shareTipsId) {
		AppState.shareTipsId = shareTipsId;
	}

	public static void setShareScreen(String shareScreen) {
		AppState.shareScreen = shareScreen;
	}

	public static String getShareScreen() {
		return shareScreen;
	}

	public static void setShareTypeId(int shareTypeId) {
		AppState.shareTypeId = shareTypeId;
	}

	public static void setShareTipsSummary(String shareTipsSummary) {
		AppState.shareTipsSummary = shareTipsSummary;
	}

	public static int getShareTipsId() {
		return shareTipsId;
	}

	public static void setShareFromHome(int shareFromHome) {
		AppState.shareFromHome = shareFromHome;
	}

	public static void setShareListId(String shareListId) {
		AppState.shareListId = shareListId;
	}

	public static String getShareTipsSummary() {
		return shareTipsSummary;
	}

	public static void setShareText(String shareText) {
		AppState.shareText = shareText;
	}

	public static int getShareTypeId() {
		return shareTypeId;
	}

	public static String getShareListId() {
		return shareListId;
	}

	public static int getShareFromHome() {
		return shareFromHome;
	}

	public static String getShareText() {
		return shareText;
	}
}
