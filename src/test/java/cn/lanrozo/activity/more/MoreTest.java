/*
 * Covers the more section: MoreIndexActivity's rows and its back dialog, registering and logging
 * in through RegisterOrLoginActivity and AddUserActivity, UserManageActivity's password change and
 * logout, feedback, the user's tip comments and the shared bottom bar. Navigation is checked by
 * reading the next started intent with startedBy. follow also launches that intent, so a flow can
 * carry on on the next screen. Login results are kept in UserPrefs and the imediauser preferences.
 * Where login returns to comes from AppState.loginReturnPage, so tests set that field before
 * pressing login. TestSupport.logIn gives a logged-in seed user where login is not what is tested.
 */
package cn.lanrozo.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.TestSupport;
import cn.lanrozo.activity.HomeListActivity;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.activity.collection.MyCollection_lists;
import cn.lanrozo.activity.posts.PostsDetails;
import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.activity.posts.PostsList;
import cn.lanrozo.activity.tips.Tips_Details;
import cn.lanrozo.activity.tips.Tips_lists;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.UserPrefs;

import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The more screen, register, login, the account screen, feedback and my comments. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	private Context app;

	@Before
	public void setUp() {
		TestSupport.reset();
		TestSupport.online();
		app = RuntimeEnvironment.getApplication();
	}

	private static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** The screen the activity started last, launched with the intent it was given. */
	private static <T extends Activity> T follow(Activity from, Class<T> c) {
		// The class is asserted before the launch, so a wrong destination fails here rather than
		// later.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), next.getComponent().getClassName());
		return start(c, next);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static Intent startedBy(Activity a) {
		// Each call consumes one started intent. A null result after earlier calls therefore means
		// nothing more was started.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void registerRowShowsOnlyWhileNobodyIsLoggedIn() {
		MoreIndexActivity more = start(MoreIndexActivity.class, null);
		assertEquals(View.VISIBLE, more.findViewById(R.id.Yes_Choose_bell_Relative_01).getVisibility());
		TestSupport.logIn(app);
		// A fresh screen is built after logging in, so the check sees the row as set up at
		// creation.
		more = start(MoreIndexActivity.class, null);
		assertEquals(View.GONE, more.findViewById(R.id.Yes_Choose_bell_Relative_01).getVisibility());
	}

	@Test
	public void moreRowsOpenTheirScreensAndBackAsksBeforeLeaving() {
		MoreIndexActivity more = start(MoreIndexActivity.class, null);
		more.findViewById(R.id.Yes_Choose_bell_Relative_02).performClick();
		assertEquals(RegisterOrLoginActivity.class.getName(), startedBy(more).getComponent().getClassName());
		// Pressing the account row while logged out records more as the page login should return
		// to.
		assertEquals("more", AppState.loginReturnPage);
		int[] rows = { R.id.Yes_Choose_bell_Relative_03, R.id.Yes_Choose_bell_Relative_04, R.id.Yes_Choose_bell_Relative_05 };
		Class<?>[] screens = { SetActivity.class, AboutActivity.class, FeedBackActivity.class };
		// rows[i] and screens[i] are paired by index: 03 goes to SetActivity, 04 to AboutActivity
		// and 05 to FeedBackActivity.
		for (int i = 0; i < rows.length; i++) {
			more.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), startedBy(more).getComponent().getClassName());
		}
		TestSupport.logIn(app);
		more.findViewById(R.id.Yes_Choose_bell_Relative_02).performClick();
		// The same row leads to UserManageActivity once someone is logged in.
		assertEquals(UserManageActivity.class.getName(), startedBy(more).getComponent().getClassName());

		more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		// Cancelling the back dialog keeps the screen. Confirming it finishes the screen and marks
		// the application as exiting.
		assertFalse(more.isFinishing());
		more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(more.isFinishing());
		assertTrue(MyApplication.isExiting());
	}

	@Test
	public void registerFromTheMoreScreenReturnsThereLoggedIn() {
		// The device id set here is what registration later stores as the IMEI.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		MoreIndexActivity more = start(MoreIndexActivity.class, null);
		more.findViewById(R.id.Yes_Choose_bell_Relative_01).performClick();
		RegisterOrLoginActivity login = follow(more, RegisterOrLoginActivity.class);
		login.findViewById(R.id.btnRegister).performClick();
		AddUserActivity reg = follow(login, AddUserActivity.class);

		type(reg, R.id.userId, "tester");
		// The password contains & and %, which are special in a query or form body. Logging in
		// with it at the end shows it was stored unchanged.
		type(reg, R.id.userPassword, "abc&12%");
		type(reg, R.id.userPassword2, "abc&12%");
		reg.findViewById(R.id.btnRegister).performClick();
		// tester already exists in the seed data, so registration is refused and nothing starts.
		assertEquals("该用户名已被注册", ShadowToast.getTextOfLatestToast());
		assertNull(startedBy(reg));

		// The new user name contains + and is expected back exactly, both in UserPrefs and at
		// login.
		type(reg, R.id.userId, "护眼+新人");
		reg.findViewById(R.id.btnRegister).performClick();
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		follow(reg, MoreIndexActivity.class);
		assertEquals("护眼+新人", UserPrefs.getUserName(app));
		assertFalse(UserPrefs.getUserUid(app).isEmpty());
		assertEquals("860000000000001", UserPrefs.getImei(app));

		RegisterOrLoginActivity again = start(RegisterOrLoginActivity.class, null);
		type(again, R.id.userId, "护眼+新人");
		type(again, R.id.userPassword, "abc&12%");
		again.findViewById(R.id.btnLogin).performClick();
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	/** Logs in as the seed user on a login screen sent by the page named by returnPage. */
	private RegisterOrLoginActivity logInFrom(String returnPage, Intent extras) {
		// The field must be set before the screen is built and login is pressed, because the login
		// result reads it.
		AppState.loginReturnPage = returnPage;
		RegisterOrLoginActivity login = start(RegisterOrLoginActivity.class, extras);
		type(login, R.id.userId, "tester");
		type(login, R.id.userPassword, "123456");
		login.findViewById(R.id.btnLogin).performClick();
		return login;
	}

	@Test
	public void loginReturnsToThePageThatSentTheUser() {
		// Each row gives the return page name, the screen expected back and the extras that must
		// come back with it.
		Object[][] kinds = {
				{ "more", MoreIndexActivity.class, new Intent() },
				{ "tipsdetails", Tips_Details.class, new Intent().putExtra("id", 3) },
				{ "postindex", PostsIndex.class, new Intent() },
				{ "postlist", PostsList.class, new Intent().putExtra("postsid", 2).putExtra("postsname", "护眼交流") },
				{ "postdetails", PostsDetails.class, new Intent().putExtra("typeid", "5").putExtra("type", "0").putExtra("postsname", "护眼交流") } };
		for (Object[] k : kinds) {
			// Clearing imediauser each round stops the previous round's login from counting for
			// the next.
			app.getSharedPreferences("imediauser", 0).edit().clear().commit();
			Intent back = startedBy(logInFrom((String) k[0], new Intent(app, RegisterOrLoginActivity.class).putExtras((Intent) k[2])));
			assertEquals(((Class<?>) k[1]).getName(), back.getComponent().getClassName());
			Bundle sent = ((Intent) k[2]).getExtras();
			// getExtras is null for an Intent with no extras, so the more and postindex rows skip
			// the extras check.
			if (sent != null)
				for (String key : sent.keySet())
					assertEquals(sent.get(key), back.getExtras().get(key));
			// The seed user tester has uid 1.
			assertEquals("1", UserPrefs.getUserUid(app));
		}
	}

	@Test
	public void loginKeepsTheReplysTagsAndStaysWithoutAReturnPage() {
		// No return page is set here, and after a successful login the screen starts nothing.
		RegisterOrLoginActivity login = start(RegisterOrLoginActivity.class, null);
		type(login, R.id.userId, "小美");
		type(login, R.id.userPassword, "111111");
		login.findViewById(R.id.btnLogin).performClick();
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("101", UserPrefs.getUserUid(app));
		assertEquals("小美", UserPrefs.getUserName(app));
		assertNull(startedBy(login));
	}

	@Test
	public void wrongOrEmptyLoginIsRefused() {
		RegisterOrLoginActivity login = start(RegisterOrLoginActivity.class, null);
		AppState.loginReturnPage = "more";
		type(login, R.id.userId, "tester");
		type(login, R.id.userPassword, "wrong");
		login.findViewById(R.id.btnLogin).performClick();
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// A user name of one space is treated as empty, so the input is trimmed before the empty
		// check.
		type(login, R.id.userId, " ");
		login.findViewById(R.id.btnLogin).performClick();
		assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(startedBy(login));
		assertFalse(UserPrefs.hasUserUid(app));
	}

	@Test
	public void aPageThatIsNotTheServersReplyLogsNobodyIn() throws Exception {
		// The login server is replaced with a page that is not its reply until leave restores it
		// in finally. Login reads such a page as bad credentials, registration reads it as a
		// network error, and neither stores a uid.
		HttpServer page = TestSupport.signInPage();
		try {
			RegisterOrLoginActivity login = logInFrom("more", null);
			assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
			assertNull(startedBy(login));
			login.findViewById(R.id.btnRegister).performClick();
			AddUserActivity reg = follow(login, AddUserActivity.class);
			type(reg, R.id.userId, "tester2");
			type(reg, R.id.userPassword, "abc123");
			type(reg, R.id.userPassword2, "abc123");
			reg.findViewById(R.id.btnRegister).performClick();
			assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
			assertFalse(UserPrefs.hasUserUid(app));
		} finally {
			TestSupport.leave(page);
		}
	}

	private static void changePassword(UserManageActivity a, String old, String new1, String new2) {
		// Row 02 on the account screen opens a dialog holding the old password field and the two
		// new password fields.
		a.findViewById(R.id.Yes_Choose_bell_Relative_02).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.userPasswordOld)).setText(old);
		((EditText) d.findViewById(R.id.userPasswordNew)).setText(new1);
		((EditText) d.findViewById(R.id.userPasswordNew2)).setText(new2);
		press(d, AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void accountScreenChangesThePassword() {
		TestSupport.logIn(app);
		UserManageActivity a = start(UserManageActivity.class, null);
		assertEquals("当前用户：tester", ((TextView) a.findViewById(R.id.Yes_Choose_bell_text_01)).getText().toString());
		try {
			changePassword(a, "000000", "654321", "654321");
			assertEquals("原密码不正确", ShadowToast.getTextOfLatestToast());
			// A wrong old password is refused first. The correct one then changes the password on
			// the server.
			changePassword(a, "123456", "654321", "654321");
			assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
			assertEquals("", app.getSharedPreferences("imediauser", 0).getString("userPassword", ""));
			// The change leaves no saved password, and a direct login with the new password
			// returns uid 1. The finally block reseeds the server because the change altered the
			// seed user.
			assertTrue(a.apiClient.login(1, "tester", "654321").contains("<uid>1</uid>"));
		} finally {
			TestSupport.restartServer(TestSupport.seedCopy());
		}
	}

	@Test
	public void logoutAsksThenClearsTheUser() {
		TestSupport.logIn(app);
		UserManageActivity a = start(UserManageActivity.class, null);
		a.findViewById(R.id.Yes_Choose_bell_Relative_03).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		// Cancelling logout keeps the uid. Confirming clears it and opens the more screen, where
		// the register row is visible again.
		assertTrue(UserPrefs.hasUserUid(app));
		a.findViewById(R.id.Yes_Choose_bell_Relative_03).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(UserPrefs.hasUserUid(app));
		MoreIndexActivity more = follow(a, MoreIndexActivity.class);
		assertEquals(View.VISIBLE, more.findViewById(R.id.Yes_Choose_bell_Relative_01).getVisibility());
	}

	@Test
	public void feedbackSendsTheTypedText() {
		TestSupport.logIn(app);
		// Counting the records beforehand makes the check independent of how many feedback rows
		// the seed holds.
		int before = TestSupport.server().records("feedback").size();
		FeedBackActivity a = start(FeedBackActivity.class, null);
		a.findViewById(R.id.feedback).performClick();
		// Empty content only shows a toast, and nothing is sent.
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

		type(a, R.id.feedbacContent, "希望多些护眼操 & 100%+");
		a.findViewById(R.id.feedback).performClick();
		List<Map<String, String>> sent = TestSupport.server().records("feedback");
		assertEquals(before + 1, sent.size());
		// The content with &, % and + arrives at the server unchanged, tagged with user_id 1, and
		// the input field is cleared.
		assertEquals("希望多些护眼操 & 100%+", sent.get(sent.size() - 1).get("content"));
		assertEquals("1", sent.get(sent.size() - 1).get("user_id"));
		assertEquals("", ((EditText) a.findViewById(R.id.feedbacContent)).getText().toString());
		assertEquals("反馈成功，谢谢您的意见", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myCommentsListsTheUsersTipComments() {
		TestSupport.logIn(app);
		GetCommentActivity a = start(GetCommentActivity.class, null);
		// Settling lets the comment load finish before the list is read.
		TestSupport.settle();
		ListView list = (ListView) a.findViewById(R.id.my_ListView);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("眼睛干涩怎么办", ((TextView) row.findViewById(R.id.tips_user)).getText().toString());
		assertEquals("学到了，谢谢分享。", ((TextView) row.findViewById(R.id.tips_content)).getText().toString());
		// Row 1 shows the commented tip's title in tips_user, along with the comment text and
		// date. The progress dialog is gone once loading ends.
		assertEquals("2013-05-11 08:00:00", ((TextView) row.findViewById(R.id.tips_date)).getText().toString());
		assertFalse(a.progressDialog.isShowing());
	}

	@Test
	public void bottomBarsLeadToEverySection() {
		// bar[i] and sections[i] are paired by index, and each of the three screens must route
		// every bar button the same way.
		int[] bar = { R.id.bottom_navi_home, R.id.bottom_navi_product, R.id.bottom_navi_aactivity, R.id.bottom_navi_part, R.id.bottom_navi_more };
		Class<?>[] sections = { HomeListActivity.class, Tips_lists.class, PostsIndex.class, MyCollection_lists.class, MoreIndexActivity.class };
		for (Class<? extends Activity> screen : List.of(AddUserActivity.class, SetActivity.class, RegisterOrLoginActivity.class)) {
			Activity a = start(screen, null);
			for (int i = 0; i < bar.length; i++) {
				a.findViewById(bar[i]).performClick();
				assertEquals(screen.getSimpleName(), sections[i].getName(), startedBy(a).getComponent().getClassName());
			}
			TestSupport.offline();
			// Offline, the posts section is refused with a toast and nothing starts. The network
			// is marked online again before the next screen.
			a.findViewById(R.id.bottom_navi_aactivity).performClick();
			assertEquals("无网络，请连接网络后进入", ShadowToast.getTextOfLatestToast());
			assertNull(startedBy(a));
			TestSupport.online();
		}
	}

	/** Presses a dialog button; the dialog hands the click to its listener through the main looper. */
	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
