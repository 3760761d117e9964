/*
 * Robolectric tests drive the forum screens end to end against a local server that TestSupport
 * restarts from a fresh copy of the seed data around every test. Screens are built through start,
 * which runs the activity lifecycle and then settles. The next screen is reached by reading the
 * intent the previous one started, not by a real launch. Assertions read activity fields such as
 * items, footerView and noMoreData directly, along with the toasts, dialogs and AppState values
 * the screens leave behind. A test runs as a guest unless it calls TestSupport.logIn.
 */
package cn.lanrozo.activity.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.TestSupport;
import cn.lanrozo.activity.HomeListActivity;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.activity.collection.MyCollection_lists;
import cn.lanrozo.activity.more.MoreIndexActivity;
import cn.lanrozo.activity.more.RegisterOrLoginActivity;
import cn.lanrozo.activity.tips.Tips_lists;
import cn.lanrozo.model.Forum;
import cn.lanrozo.model.ForumCategory;
import cn.lanrozo.model.ForumComment;
import cn.lanrozo.parser.BbsParser;
import cn.lanrozo.parser.CategoryListParser;
import cn.lanrozo.parser.FloorCommentParser;
import cn.lanrozo.util.AppState;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The forum: index, post lists, details and replies, my community, new posts. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {
	/**
	 * Application context set in setUp; used to log in, to reach the cache directory and to write
	 * shared preferences.
	 */
	private Context app;

	/**
	 * Order matters: reset comes first, then the server restarts from an unmodified seed copy so
	 * rows appended or posts deleted by an earlier test are gone, and only then are the screens
	 * put online.
	 */
	@Before
	public void setUp() {
		TestSupport.reset();
		TestSupport.restartServer(TestSupport.seedCopy());
		TestSupport.online();
		app = RuntimeEnvironment.getApplication();
	}

	/** Leaves the seed data for the other tests. */
	@After
	public void tearDown() {
		TestSupport.restartServer(TestSupport.seedCopy());
	}

	/**
	 * setup drives the activity through create, start and resume, and settle runs before
	 * returning, so callers assert after the first load has been given time to finish.
	 */
	private static <T extends Activity> T start(Class<T> c, Intent intent) {
		T a = Robolectric.buildActivity(c, intent).setup().get();
		TestSupport.settle();
		return a;
	}

	/** The screen the activity started last, launched with the intent it was given. */
	private static <T extends Activity> T follow(Activity from, Class<T> c) {
		// getNextStartedActivity removes the intent from the shadow's queue, so each started
		// screen can be followed only once.
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails with both class names if a different screen was started; if nothing was started,
		// next is null and the next line throws instead.
		assertEquals(c.getName(), next.getComponent().getClassName());
		return start(c, next);
	}

	/**
	 * Returns null when nothing was started since the last read; tests use this to prove that a
	 * click went nowhere.
	 */
	private static Intent startedBy(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** The home screen caches the forum sections; its forum tab opens the index. */
	private static PostsIndex index() {
		// Home takes a null intent; its forum tab is the view bottom_navi_aactivity.
		HomeListActivity home = start(HomeListActivity.class, null);
		home.findViewById(R.id.bottom_navi_aactivity).performClick();
		return follow(home, PostsIndex.class);
	}

	private static PostsList section(int id) {
		// Section ids 1 to 4 match the four index buttons; the name extra is fixed because these
		// tests never read it back.
		return start(PostsList.class, new Intent().putExtra("postsid", id).putExtra("postsname", "版块"));
	}

	private static PostsDetails post(String id, String state) {
		// typeid is passed as a String, and type is the post state, where "0" is open and "1" is
		// locked, as the reply tests show.
		return start(PostsDetails.class, new Intent().putExtra("typeid", id).putExtra("type", state).putExtra("postsname", "新手交流"));
	}

	private static void clickRow(ListView list, int position) {
		// A freshly built row view is passed, and the position doubles as the id, which is what an
		// adapter without stable ids would report.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		TestSupport.settle();
	}

	private static void clickFooter(ListView list) {
		// With a footer attached, the adapter counts it as its last row, so 20 posts plus the
		// footer gives a count of 21 and a click on position 20.
		clickRow(list, list.getAdapter().getCount() - 1);
	}

	private static String title(Object forum) {
		// Casts without a check; a non-Forum item throws ClassCastException.
		return ((Forum) forum).getForumTitle();
	}

	@Test
	public void indexOpensTheFourSectionsAndSendsAGuestToLogin() {
		PostsIndex index = index();
		// Buttons are listed in section order, so button i must send postsid i + 1 and the
		// matching name.
		int[] buttons = { R.id.posts_1, R.id.posts_2, R.id.posts_3, R.id.posts_4 };
		String[] names = { "新手交流", "美瞳晒图", "护眼心得", "活动专区" };
		for (int i = 0; i < 4; i++) {
			index.findViewById(buttons[i]).performClick();
			Intent list = startedBy(index);
			assertEquals(PostsList.class.getName(), list.getComponent().getClassName());
			assertEquals(i + 1, list.getIntExtra("postsid", 0));
			assertEquals(names[i], list.getStringExtra("postsname"));
		}
		// As a guest, both buttons send the user to login with a toast and set loginReturnPage, so
		// login knows to come back to the index.
		for (int button : new int[] { R.id.my_hare, R.id.my_community }) {
			index.findViewById(button).performClick();
			assertEquals(RegisterOrLoginActivity.class.getName(), startedBy(index).getComponent().getClassName());
			assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
			assertEquals("postindex", AppState.loginReturnPage);
		}
		// The same two buttons open MyShare and MyCommunity once a user is logged in.
		TestSupport.logIn(app);
		index.findViewById(R.id.my_hare).performClick();
		assertEquals(MyShare.class.getName(), startedBy(index).getComponent().getClassName());
		index.findViewById(R.id.my_community).performClick();
		assertEquals(MyCommunity.class.getName(), startedBy(index).getComponent().getClassName());

		// Back shows an exit dialog: the negative button keeps the index open, and the positive
		// one finishes it and sets the application's exiting flag.
		index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.settle();
		assertFalse(index.isFinishing());
		index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		assertTrue(index.isFinishing());
		assertTrue(MyApplication.isExiting());
	}

	@Test
	public void listPagesNewestFirstAndBothSortsRestartFromPageOne() {
		// Section 1 holds 23 posts, so page one shows 20 of them newest first, and the footer
		// stays visible because the page was full.
		PostsList list = section(1);
		assertEquals(20, list.items.size());
		assertEquals("交流帖23", title(list.items.get(0)));
		assertEquals(View.VISIBLE, list.footerView.getVisibility());

		// Page two brings the remaining 3 (20 + 3 = 23); the post titled as pinned sits last in
		// newest order, and the short page hides the footer.
		clickFooter(list.listView);
		assertEquals(23, list.items.size());
		assertEquals("【置顶】新手交流版规", title(list.items.get(22)));
		assertEquals(View.GONE, list.footerView.getVisibility());
		// The hidden footer is still an adapter row; clicking it only toasts and loads nothing.
		clickFooter(list.listView);
		assertEquals("已经没有了数据了", ShadowToast.getTextOfLatestToast());
		assertEquals(23, list.items.size());

		// Switching to popular reloads from page one, replacing the 23 items with 20.
		list.findViewById(R.id.popular).performClick();
		TestSupport.settle();
		assertEquals(20, list.items.size());
		assertEquals("隐形眼镜戴久了眼睛红怎么办", title(list.items.get(0)));
		assertEquals("【置顶】新手交流版规", title(list.items.get(1)));
		// Switching back to newest also starts again from page one.
		list.findViewById(R.id.newest).performClick();
		TestSupport.settle();
		assertEquals(20, list.items.size());
		assertEquals("交流帖23", title(list.items.get(0)));

		// Row 0 is post 23, whose id is passed as the String "23" with its open state "0".
		clickRow(list.listView, 0);
		Intent details = startedBy(list);
		assertEquals(PostsDetails.class.getName(), details.getComponent().getClassName());
		assertEquals("23", details.getStringExtra("typeid"));
		assertEquals("0", details.getStringExtra("type"));
	}

	@Test
	public void theOtherSortPagesOnAfterTheLastPage() {
		// Exhaust the newest order first, so noMoreData is set before the sort changes.
		PostsList list = section(1);
		clickFooter(list.listView);
		assertEquals(View.GONE, list.footerView.getVisibility());
		clickFooter(list.listView);
		assertEquals("已经没有了数据了", ShadowToast.getTextOfLatestToast());

		// The other sort clears the end-of-data state: the footer shows again and its page two
		// loads the last 3 posts.
		list.findViewById(R.id.popular).performClick();
		TestSupport.settle();
		assertEquals(View.VISIBLE, list.footerView.getVisibility());
		clickFooter(list.listView);
		assertEquals(23, list.items.size());
		assertEquals("交流帖6", title(list.items.get(20)));
		assertEquals("旧活动讨论（已锁定）", title(list.items.get(22)));
	}

	@Test
	public void theShownListStaysUntilTheOtherSortArrives() throws Exception {
		PostsList list = section(1);
		// Stopping the server makes the popular reload fail, so items still hold the newest list
		// while it waits.
		TestSupport.server().stop();
		list.findViewById(R.id.popular).performClick();
		// the reload has found no server and waits two seconds to retry
		Thread.sleep(500);
		// A null view is enough for the click handler; row 0 still opens post 23 from the old
		// list.
		list.listView.performItemClick(null, 0, 0);
		assertEquals("23", startedBy(list).getStringExtra("typeid"));
		// Once the server is back, settling lets the delayed retry land the popular page.
		TestSupport.restartServer(TestSupport.seedCopy());
		TestSupport.settle();
		assertEquals(20, list.items.size());
		assertEquals("隐形眼镜戴久了眼睛红怎么办", title(list.items.get(0)));
	}

	@Test
	public void anEmptySectionSaysSoAndHasNoMorePages() {
		// Section 4 is empty in the seed data; the first load alone toasts, hides the footer and
		// sets noMoreData to 1.
		PostsList list = section(4);
		assertEquals(0, list.items.size());
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, list.footerView.getVisibility());
		assertEquals(1, list.noMoreData);
	}

	@Test
	public void detailsShowThePostAndItsFloorsAndAReplyIsAdded() {
		// Logged in, so the reply box accepts input.
		TestSupport.logIn(app);
		PostsDetails details = post("3", "0");
		assertEquals("隐形眼镜戴久了眼睛红怎么办", ((TextView) details.headerView.findViewById(R.id.title_text)).getText().toString());
		assertEquals("用户：阿May", ((TextView) details.headerView.findViewById(R.id.psts_name)).getText().toString());
		// The post has four floors in ascending order, with floor 1 at index 0.
		assertEquals(4, details.items.size());
		ForumComment first = (ForumComment) details.items.get(0);
		assertEquals("先摘下来休息。", first.getForumCommentContent());
		assertEquals("1楼", first.getForumCommentWhichFloor());

		EditText input = details.findViewById(R.id.edittext_footer);
		input.setText("多眨眼也有用");
		// The toast comes from the send itself; the cleared box and the reloaded floors are only
		// there after settle.
		details.findViewById(R.id.reply_qd).performClick();
		assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
		TestSupport.settle();
		assertEquals("", input.getText().toString());
		assertEquals(5, details.items.size());
		// The new reply is appended as the fifth floor, at index 4.
		assertEquals("多眨眼也有用", ((ForumComment) details.items.get(4)).getForumCommentContent());
	}

	@Test
	public void replyRulesRefuseLockedPostsShortTextAndGuests() {
		// As a guest the reply box carries the login hint.
		PostsDetails guest = post("3", "0");
		EditText input = guest.findViewById(R.id.edittext_footer);
		assertEquals("未登录用户不能发表回复", input.getHint().toString());
		guest.findViewById(R.id.reply_qd).performClick();
		// The login intent carries the post id, and loginReturnPage is set so login can reopen
		// this post.
		Intent login = startedBy(guest);
		assertEquals(RegisterOrLoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("3", login.getStringExtra("typeid"));
		assertEquals("postdetails", AppState.loginReturnPage);

		TestSupport.logIn(app);
		// Post 2 is opened with state "1", which refuses any reply with the locked toast.
		PostsDetails locked = post("2", "1");
		((EditText) locked.findViewById(R.id.edittext_footer)).setText("还能报名吗");
		locked.findViewById(R.id.reply_qd).performClick();
		assertEquals("抱歉，此贴已被锁定不能回复！", ShadowToast.getTextOfLatestToast());

		PostsDetails open = post("3", "0");
		((EditText) open.findViewById(R.id.edittext_footer)).setText(" 好 ");
		open.findViewById(R.id.reply_qd).performClick();
		assertEquals("评论失败，评论不能少于2个字符！", ShadowToast.getTextOfLatestToast());
		TestSupport.settle();
		// A fresh load of post 3 still shows 4 floors, proving the refused reply never reached the
		// server.
		assertEquals(4, post("3", "0").items.size());
	}

	@Test
	public void myCommunityShowsMyPostsAndRepliesAndDeletesMyPost() {
		TestSupport.logIn(app);
		MyCommunity mine = start(MyCommunity.class, null);
		// The share tab opens first and lists the tester's two posts.
		assertEquals(2, mine.posts.size());
		assertEquals("我的美瞳分享", title(mine.posts.get(0)));
		assertEquals("第一次来报到", title(mine.posts.get(1)));

		// The reply tab empties posts and fills replies, so only one of the two lists is ever
		// populated.
		mine.findViewById(R.id.community_my_reply).performClick();
		TestSupport.settle();
		assertEquals(0, mine.posts.size());
		assertEquals(2, mine.replies.size());
		assertEquals("我的美瞳晒图", title(mine.replies.get(0)));
		clickRow(mine.listView, 1);
		assertEquals("3", startedBy(mine).getStringExtra("typeid"));
		// Two replies fit on one page, so the footer click only toasts.
		clickFooter(mine.listView);
		assertEquals("已经没有了数据了", ShadowToast.getTextOfLatestToast());

		mine.findViewById(R.id.community_my_share).performClick();
		TestSupport.settle();
		// The row is built straight from the adapter so its delete button can be clicked outside a
		// layout pass.
		View row = mine.listView.getAdapter().getView(0, null, mine.listView);
		row.findViewById(R.id.my_community_delete).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Cancelling the confirmation keeps both posts.
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.settle();
		assertEquals(2, mine.posts.size());
		row.findViewById(R.id.my_community_delete).performClick();
		// The same row view is reused, and confirming deletes the post and reloads the list down
		// to 1.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		assertEquals(1, mine.posts.size());
		assertEquals("第一次来报到", title(mine.posts.get(0)));
		// A fresh load of section 2 confirms the deletion on the server side.
		assertEquals(2, section(2).items.size());
	}

	@Test
	public void myCommunityTabsStartAfreshAndPageOn() throws Exception {
		// the tester replies on 19 more posts: 21 in all, more than a page
		File data = TestSupport.seedCopy();
		// Row for post n gets comment id 100 + n, e.g. post 4 gets 104; posts 4 to 22 give 19
		// rows.
		StringBuilder floors = new StringBuilder();
		for (int post = 4; post <= 22; post++)
			floors.append(100 + post).append('\t').append(post).append("\t1\t2013-07-01 10:00:00\t顶\n");
		// Rows are appended to the seed copy before the server restarts, so the server reads them.
		Files.writeString(new File(data, "post_comments.tsv").toPath(), floors, StandardOpenOption.APPEND);
		TestSupport.restartServer(data);
		TestSupport.logIn(app);
		MyCommunity mine = start(MyCommunity.class, null);
		// Visit the share tab first so the reply tab must start again rather than reuse a loaded
		// list.
		mine.findViewById(R.id.community_my_share).performClick();
		TestSupport.settle();
		assertEquals(2, mine.posts.size());

		mine.findViewById(R.id.community_my_reply).performClick();
		TestSupport.settle();
		// 21 replies fill one page of 20 and leave the footer visible; the click fetches the 21st.
		assertEquals(20, mine.replies.size());
		assertEquals(View.VISIBLE, mine.footerView.getVisibility());
		clickFooter(mine.listView);
		assertEquals(21, mine.replies.size());
	}

	@Test
	public void everyForumScreensBottomBarLeadsToEverySection() {
		// Opening the index first lets home cache the sections the forum screens rely on.
		index();
		TestSupport.logIn(app);
		// postType "word" makes MyShareDetails open as a text post without asking for a picture.
		AppState.postType = "word";
		Activity[] screens = { section(1), post("3", "0"), start(MyCommunity.class, null), start(MyShare.class, null),
				start(PostsIndex.class, null), start(MyShareDetails.class, null) };
		int[] tabs = { R.id.bottom_navi_home, R.id.bottom_navi_product, R.id.bottom_navi_aactivity, R.id.bottom_navi_part, R.id.bottom_navi_more };
		Class<?>[] targets = { HomeListActivity.class, Tips_lists.class, PostsIndex.class, MyCollection_lists.class, MoreIndexActivity.class };
		for (Activity screen : screens) {
			for (int i = 0; i < tabs.length; i++) {
				screen.findViewById(tabs[i]).performClick();
				// Each read pops the intent, so every tab is checked against its own click only.
				Intent next = startedBy(screen);
				// the index's own tab and the new post's home tab stay put
				if ((screen instanceof PostsIndex && i == 2) || (screen instanceof MyShareDetails && i == 0))
					assertNull(next);
				else
					assertEquals(screen + " tab " + i, targets[i].getName(), next.getComponent().getClassName());
			}
		}
	}

	/** Fills in the new post and sends it with the section chosen in the spinner. */
	private static void send(MyShareDetails form, int section, String title) {
		// Spinner positions run from 0, so section s sits at position s - 1, e.g. section 3 is
		// position 2.
		Spinner spinner = form.findViewById(R.id.firstViewSpinner);
		spinner.setSelection(section - 1);
		// Settling between the selection and the click lets the selection be applied before
		// sending.
		TestSupport.settle();
		((EditText) form.findViewById(R.id.etTitle)).setText(title);
		form.findViewById(R.id.tv_share).performClick();
		TestSupport.settle();
	}

	@Test
	public void aWordPostOpensItsSectionWithThePostOnTop() {
		index();
		TestSupport.logIn(app);
		MyShare share = start(MyShare.class, null);
		share.findViewById(R.id.Share_From_Word).performClick();
		// Following the started intent opens the form exactly as MyShare launched it.
		MyShareDetails form = follow(share, MyShareDetails.class);
		assertEquals("用户名：tester", ((TextView) form.findViewById(R.id.share_username)).getText().toString());
		((EditText) form.findViewById(R.id.etContent)).setText("每天远眺十分钟。");
		send(form, 3, "护眼小习惯");
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// Success opens the chosen section with its id and name, and the new post tops the newest
		// list.
		PostsList list = follow(form, PostsList.class);
		assertEquals(3, list.postsId);
		assertEquals("护眼心得", list.postsName);
		assertEquals("护眼小习惯", title(list.items.get(0)));
		// A text post carries an empty image field.
		assertEquals("", ((Forum) list.items.get(0)).getForumImg());
	}

	/** Picks a picture with the given button, answers the request with result and posts it to section 2. */
	private void postPicture(int button, String action, Intent result) throws Exception {
		index();
		TestSupport.logIn(app);
		MyShare share = start(MyShare.class, null);
		share.findViewById(button).performClick();
		// The pick or capture is launched for a result; its action shows which source was used.
		Intent pick = shadowOf(share).getNextStartedActivityForResult().intent;
		assertEquals(action, pick.getAction());
		// Feeding the result back makes MyShare go on to start the form, which follow then opens.
		shadowOf(share).receiveResult(pick, Activity.RESULT_OK, result);
		MyShareDetails form = follow(share, MyShareDetails.class);
		assertEquals("分享图片", ((EditText) form.findViewById(R.id.etContent)).getText().toString());
		// The form shows the picked picture and fills the content with the default text.
		assertNotNull(((ImageView) form.findViewById(R.id.img_oen)).getDrawable());
		send(form, 2, "新美瞳");
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		PostsList list = follow(form, PostsList.class);
		Forum posted = (Forum) list.items.get(0);
		assertEquals("新美瞳", posted.getForumTitle());
		// Fetching the stored image URL proves the upload reached the server.
		try (InputStream in = new URL(posted.getForumImg()).openStream()) {
			assertTrue(in.readAllBytes().length > 0);
		}
	}

	@Test
	public void aPhotoPostUploadsThePicture() throws Exception {
		File png = new File(app.getCacheDir(), "pick.png");
		// An 8 by 8 PNG in the cache directory, handed over as a file Uri the way a gallery pick
		// returns one.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
		postPicture(R.id.Share_From_Photo, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(png)));
	}

	@Test
	public void aCameraPostUploadsTheShot() throws Exception {
		Bitmap shot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// The camera result carries its bitmap in the "data" extra.
		postPicture(R.id.Share_From_Camera, "android.media.action.IMAGE_CAPTURE", new Intent().putExtra("data", shot));
	}

	@Test
	public void newPostChecksTitleAndContentAndShowsTheServersRefusal() {
		index();
		TestSupport.logIn(app);
		AppState.postType = "word";
		MyShareDetails form = start(MyShareDetails.class, null);
		((EditText) form.findViewById(R.id.etContent)).setText("内容");
		// One character is below the 2 to 20 title range, and 21 characters are above it.
		send(form, 1, "短");
		assertEquals("标题应该在2-20个字符之间", ShadowToast.getTextOfLatestToast());
		send(form, 1, "长".repeat(21));
		assertEquals("标题应该在2-20个字符之间", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.etContent)).setText(" 容 ");
		send(form, 1, "标题");
		assertEquals("内容不应该小于2个字符", ShadowToast.getTextOfLatestToast());
		// None of the refused sends started another screen.
		assertNull(startedBy(form));

		// An unknown uid in the user preferences reaches the server, which refuses it with the
		// login toast.
		app.getSharedPreferences("imediauser", 0).edit().putString("userUid", "999").commit();
		form = start(MyShareDetails.class, null);
		((EditText) form.findViewById(R.id.etContent)).setText("内容");
		send(form, 1, "标题");
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(startedBy(form));
	}

	@Test
	public void withNoServerThePostStaysBlankAndANewPostFails() throws Exception {
		index();
		TestSupport.logIn(app);
		AppState.postType = "word";
		MyShareDetails form = start(MyShareDetails.class, null);
		((EditText) form.findViewById(R.id.etContent)).setText("内容");
		// The form is built before the server stops, so it opens normally.
		TestSupport.server().stop();
		PostsDetails details = post("3", "0");
		// With no server, the details screen still dismisses its progress dialog and shows no
		// floors.
		assertFalse(details.progressDialog.isShowing());
		assertEquals(0, details.items.size());

		send(form, 1, "标题");
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		assertFalse(form.progressDialog.isShowing());
		assertNull(startedBy(form));

		// The HttpServer from signInPage answers in place of the forum server; reset clears the
		// earlier toast so the assertion sees only the new send's toast.
		HttpServer page = TestSupport.signInPage();
		try {
			ShadowToast.reset();
			send(form, 1, "标题");
		} finally {
			// leave runs in finally so that server is stopped even when send throws.
			TestSupport.leave(page);
		}
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		assertFalse(form.progressDialog.isShowing());
	}

	@Test
	public void badgesMarkTopLockedAndFeaturedPosts() {
		// The empty section guarantees that item i is rendered at position i.
		PostsList list = section(4);
		// Each pair is {isTop, state}; the top flag wins over state 1, state 1 alone gives one
		// badge, state 3 another, and 0 and 0 hide the badge.
		String[][] kinds = { { "1", "1" }, { "0", "1" }, { "0", "3" }, { "0", "0" } };
		int[] badges = { R.drawable.zd, R.drawable.sd, R.drawable.jh, 0 };
		for (int i = 0; i < kinds.length; i++) {
			Forum f = new Forum();
			f.setForumIsTop(kinds[i][0]);
			f.setForumState(kinds[i][1]);
			list.items.add(f);
			TextView badge = list.adapter.getView(i, null, list.listView).findViewById(R.id.posts_image);
			if (badges[i] == 0) {
				assertEquals(View.GONE, badge.getVisibility());
			} else {
				assertEquals(View.VISIBLE, badge.getVisibility());
				// getCreatedFromResId shows which drawable resource the badge background came
				// from.
				assertEquals(badges[i], shadowOf(badge.getBackground()).getCreatedFromResId());
			}
		}
	}

	private static ByteArrayInputStream xml(String s) {
		// Encodes as UTF-8 so the Chinese text reaches the parsers intact.
		return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void parsersGiveNullWithoutImediaAndKeepWhatCameBeforeABadId() {
		// Plain text, an empty imedia element, an empty string and HTML all yield null.
		assertNull(new BbsParser().parse(xml("服务器错误")));
		assertNull(new BbsParser().parseSingle(xml("<imedia></imedia>")));
		assertNull(new FloorCommentParser().parse(xml("")));
		assertNull(new CategoryListParser().parse(xml("<html>502</html>")));

		// Parsing stops at the post whose id is not a number, keeping only the one before it.
		ArrayList posts = new BbsParser().parse(xml("<imedia><bbs><id>7</id><title>甲</title></bbs><bbs><id>x</id></bbs></imedia>"));
		assertEquals(1, posts.size());
		assertEquals("甲", title(posts.get(0)));
		ArrayList floors = new FloorCommentParser().parse(xml(
				"<imedia><comment><comment_id>1</comment_id><which_floor>1楼</which_floor></comment><comment><comment_id>?</comment_id></comment></imedia>"));
		assertEquals(1, floors.size());
		assertEquals("1楼", ((ForumComment) floors.get(0)).getForumCommentWhichFloor());
		ArrayList sections = new CategoryListParser().parse(xml("<imedia><category><id>2</id><name>美瞳晒图</name></category><category><id></id></category></imedia>"));
		assertEquals(1, sections.size());
		assertEquals("美瞳晒图", ((ForumCategory) sections.get(0)).getForumCategoryName());
		// parseSingle keeps the fields of the last bbs element: id 2 with state "1".
		Forum last = new BbsParser().parseSingle(xml("<imedia><bbs><id>1</id></bbs><bbs><id>2</id><state>1</state></bbs></imedia>"));
		assertEquals(2, last.getForumId());
		assertEquals("1", last.getForumState());
	}
}
