/*
 * Drives sharing of a tip end to end: the settings screen or Tips_Details opens an authorisation
 * page, a built callback intent resumes OAuthActivity or OAuthActivityQ, and the share screen
 * posts the edited text. The helpers run in that order. authPage reads the browser intent the
 * activity started, callback builds the service redirect from that page's oauth_token, and post
 * types into weiboContent and presses btnLogin. Tokens pass between steps through the userinfo
 * preferences and AppState, and results are read from the posted lists and the latest toast. Each
 * test therefore depends on setUp resetting that state before it runs.
 */
package cn.lanrozo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.EditText;

import cn.lanrozo.R;
import cn.lanrozo.TestSupport;
import cn.lanrozo.activity.more.SetActivity;
import cn.lanrozo.activity.tips.Tips_Details;
import cn.lanrozo.activity.tips.Tips_PagerActivity;
import cn.lanrozo.activity.tips.TipsPagerTest;
import cn.lanrozo.util.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Authorising the two microblog services in settings, and sharing a tip to them from Tips_Details and the pager. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Before
	public void setUp() {
		// Runs before every test, so tokens, AppState values and posted entries from an earlier
		// test cannot carry into the next one.
		TestSupport.reset();
		TestSupport.online();
	}

	private static SharedPreferences userInfo() {
		// This is the file the OAuth activities keep tokens in: Sina under sina_-prefixed keys, QQ
		// under the plain oauth_token keys, as the assertions below show.
		return RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0);
	}

	/** The authorisation page the activity opened; asserts it is a browser view. */
	private static Uri authPage(Activity a) {
		// getNextStartedActivity consumes the intent, so a second call on the same activity sees a
		// later start, or null, and the getAction call would then fail.
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view.getData();
	}

	/** The service's callback after the user grants access on that page. */
	private static <T extends Activity> T callback(Class<T> type, String uri, Uri page) {
		// Echoes the request token from the authorisation page and adds the fixed verifier v42;
		// the tokens the tests expect (accessv42, accesssecretv42) carry that same v42.
		Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(uri + "?oauth_token="
				+ page.getQueryParameter("oauth_token") + "&oauth_verifier=v42"));
		// setup() takes the activity through create, start and resume, so it handles the callback
		// data as it would on a real redirect.
		return Robolectric.buildActivity(type, back).setup().get();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Settling after every click means callers assert only once the work the click queued has
		// run.
		TestSupport.settle();
	}

	/** Opens the tip as the app does, presses share and picks the service (dialog button). */
	private static Tips_Details shareFromTip(int button) {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), Tips_Details.class);
		// Tip 1 is the one whose title, 眼睛干涩怎么办, appears in the prefilled share text checked
		// below.
		open.putExtra("id", 1);
		Tips_Details tip = Robolectric.buildActivity(Tips_Details.class, open).setup().get();
		TestSupport.settle();
		click(tip, R.id.tips_share);
		// The service dialog's positive button picks Sina and its neutral button picks QQ, as the
		// tests pair them.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		TestSupport.settle();
		return tip;
	}

	/** Edits the text on the share screen and presses 确定. */
	private static void post(Activity share, String text) {
		((EditText) share.findViewById(R.id.weiboContent)).setText(text);
		// btnLogin is the share screen's confirm button, not a login.
		click(share, R.id.btnLogin);
	}

	@Test
	public void settingsAuthoriseSina() {
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		click(set, R.id.sinaShouquan);
		// Settings records itself as the auth screen, and that is what sends the callback home
		// instead of to a share screen.
		assertEquals("SetActivity", AppState.getAuthScreen());

		OAuthActivity back = callback(OAuthActivity.class, "lanrozo://sina", authPage(set));
		assertEquals("accessv42", userInfo().getString("sina_oauth_token", null));
		assertEquals("accesssecretv42", userInfo().getString("sina_oauth_token_secret", null));
		// Because the flow began in settings, the callback starts HomeListActivity and finishes,
		// with no share screen shown.
		assertEquals(HomeListActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
		assertTrue(back.isFinishing());
	}

	/** Authorises QQ in settings, as a user does before sharing with the kept token; the screen it returns to. */
	private static Intent authoriseQq() {
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		click(set, R.id.qqShouquan);
		Uri page = authPage(set);
		// The QQ page must carry a request token. Its value starts with request, and callback
		// passes it back unchanged.
		assertTrue(page.toString().startsWith("https://open.t.qq.com/cgi-bin/authorize?oauth_token=request"));
		// The test returns the screen the QQ callback went to, so the caller can check that
		// destination.
		return shadowOf(callback(OAuthActivityQ.class, "lanrozo://qq", page)).getNextStartedActivity();
	}

	@Test
	public void settingsAuthoriseQq() {
		Intent back = authoriseQq();
		// QQ keeps its tokens under the unprefixed keys, unlike Sina's sina_ keys.
		assertEquals("accessv42", userInfo().getString("oauth_token", null));
		assertEquals("accesssecretv42", userInfo().getString("oauth_token_secret", null));
		assertEquals(HomeListActivity.class.getName(), back.getComponent().getClassName());
	}

	@Test
	public void shareTipToSinaAuthorisingFirst() {
		Tips_Details tip = shareFromTip(AlertDialog.BUTTON_POSITIVE);
		// With no Sina token saved, the tip sends the user to the authorisation page first, and
		// the callback then opens the share screen itself.
		OAuthActivity share = callback(OAuthActivity.class, "lanrozo://sina", authPage(tip));
		// The share text is prefilled as the #护眼贴士# tag, a space, and the tip title.
		assertEquals("#护眼贴士# 眼睛干涩怎么办", ((EditText) share.findViewById(R.id.weiboContent)).getText().toString());

		post(share, "#护眼贴士# 眼睛干涩怎么办 好文");
		assertEquals("#护眼贴士# 眼睛干涩怎么办 好文", b.e.posted.get(b.e.posted.size() - 1));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		Intent back = shadowOf(share).getNextStartedActivity();
		assertEquals(Tips_Details.class.getName(), back.getComponent().getClassName());
		// The return intent carries id 1, so Tips_Details reopens the same tip. The share text
		// kept in AppState is emptied afterwards.
		assertEquals(1, back.getIntExtra("id", 0));
		assertEquals("", AppState.getShareText());
	}

	@Test
	public void shareTipToQqWithKeptToken() {
		// Authorising beforehand keeps a QQ token. Picking QQ then opens OAuthActivityQ directly,
		// with the token as an extra, and no authorisation page.
		authoriseQq();
		Tips_Details tip = shareFromTip(AlertDialog.BUTTON_NEUTRAL);
		Intent open = shadowOf(tip).getNextStartedActivity();
		assertEquals("accessv42", open.getStringExtra("oauth_token"));
		OAuthActivityQ share = Robolectric.buildActivity(OAuthActivityQ.class, open).setup().get();
		assertEquals("#护眼贴士# 眼睛干涩怎么办", ((EditText) share.findViewById(R.id.weiboContent)).getText().toString());

		post(share, "护眼 #护眼贴士#");
		assertEquals("护眼 #护眼贴士#", a.a.a.c.d.posted.get(a.a.a.c.d.posted.size() - 1));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Tips_Details.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void refusedPostShowsFailureAndStays() {
		authoriseQq();
		// The Sina token is written straight into preferences, so Sina also skips authorisation.
		userInfo().edit().putString("sina_oauth_token", "accessv1").putString("sina_oauth_token_secret", "s").commit();
		Tips_Details tip = shareFromTip(AlertDialog.BUTTON_POSITIVE);
		OAuthActivity sina = Robolectric.buildActivity(OAuthActivity.class, shadowOf(tip).getNextStartedActivity()).setup().get();
		// An empty post is refused. The screen shows Sina's longer failure text and starts
		// nothing, so the user stays on the share screen.
		post(sina, "");
		assertEquals("分享失败,请更换分享内容或稍后再试", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(sina).getNextStartedActivity());

		tip = shareFromTip(AlertDialog.BUTTON_NEUTRAL);
		OAuthActivityQ qq = Robolectric.buildActivity(OAuthActivityQ.class, shadowOf(tip).getNextStartedActivity()).setup().get();
		post(qq, "");
		// QQ's refusal uses the shorter failure toast, and it also leaves the user on the share
		// screen.
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(qq).getNextStartedActivity());
	}

	/** The user declines on the authorisation page: the callback carries no verifier and no token is kept. */
	@Test
	public void callbackWithoutVerifierKeepsNoToken() {
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		// Both authorisations are begun first, so each callback arrives after a flow was started.
		click(set, R.id.sinaShouquan);
		click(set, R.id.qqShouquan);
		Robolectric.buildActivity(OAuthActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("lanrozo://sina?oauth_token=t"))).setup();
		Robolectric.buildActivity(OAuthActivityQ.class, new Intent(Intent.ACTION_VIEW, Uri.parse("lanrozo://qq?oauth_token=t"))).setup();
		// contains() is false, so not even an empty value was written for either service.
		assertFalse(userInfo().contains("sina_oauth_token"));
		assertFalse(userInfo().contains("oauth_token"));
	}

	/** From the pager's 分享 after a swipe: that page's tip text is posted, then the pager opens again at that tip. */
	@Test
	public void shareFromThePagerToQqReturnsToThePagerAtTheSharedTip() {
		authoriseQq();
		// The pager opens at list position 0 and is swiped to page 1. The share button is pressed
		// on the page that shows that tip's title.
		Tips_PagerActivity pager = TipsPagerTest.fromList(0);
		TipsPagerTest.swipe(pager, 1);
		TipsPagerTest.header(TipsPagerTest.page(TipsPagerTest.pager(pager), "电脑族的护眼习惯")).findViewById(R.id.tips_share).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		TestSupport.settle();
		// The pager itself starts the QQ share screen, because a token is kept.
		OAuthActivityQ qq = Robolectric.buildActivity(OAuthActivityQ.class, shadowOf(pager).getNextStartedActivity()).setup().get();
		click(qq, R.id.btnLogin);
		// The posted text is built from the swiped-to page's title, not from the first tip's.
		assertEquals("#护眼贴士# 电脑族的护眼习惯", a.a.a.c.d.posted.get(a.a.a.c.d.posted.size() - 1));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(qq.isFinishing());
		Tips_PagerActivity back = TipsPagerTest.open(shadowOf(qq).getNextStartedActivity());
		// The reopened pager is back on item 1, and the page with that title is looked up again in
		// it.
		assertEquals(1, TipsPagerTest.pager(back).getCurrentItem());
		TipsPagerTest.page(TipsPagerTest.pager(back), "电脑族的护眼习惯");
	}

	/** A declined QQ authorisation leaves only the request token, which the service does not post with. */
	@Test
	public void qqShareAfterADeclinedAuthorisationFails() {
		Tips_Details tip = shareFromTip(AlertDialog.BUTTON_NEUTRAL);
		Uri page = authPage(tip);
		// The callback carries the request token but no oauth_verifier, as when the user declines.
		OAuthActivityQ qq = Robolectric.buildActivity(OAuthActivityQ.class, new Intent(Intent.ACTION_VIEW,
				Uri.parse("lanrozo://qq?oauth_token=" + page.getQueryParameter("oauth_token")))).setup().get();
		int posted = a.a.a.c.d.posted.size();
		click(qq, R.id.btnLogin);
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		// The posted list has not grown, so the refusal happened without anything being sent.
		assertEquals(posted, a.a.a.c.d.posted.size());
	}
}
