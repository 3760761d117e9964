/*
 * Drives the tip pager through Robolectric. The helpers open it from a tapped row of the tips list
 * or from a captured intent, find a built page by the title in its header, switch pages, and read
 * back the comment texts by scrolling a page's list. The tests check the page count and the
 * starting item, comment loading on each swipe and after an offline reopen, the login-then-comment
 * flow, that collect, comment and share act on the tip swiped to, and where the bottom bar leads.
 * Every helper that sets off background work calls TestSupport.settle() before anything is read
 * back.
 */
package cn.lanrozo.activity.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.TestSupport;
import cn.lanrozo.activity.HomeListActivity;
import cn.lanrozo.activity.OAuthActivity;
import cn.lanrozo.activity.collection.MyCollection_lists;
import cn.lanrozo.activity.more.MoreIndexActivity;
import cn.lanrozo.activity.more.RegisterOrLoginActivity;
import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.cache.TipsCollectCache;
import cn.lanrozo.model.Tips;
import cn.lanrozo.util.AppState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The tip pager that the home and tips lists open: pages, comments on each swipe and offline, commenting, and the buttons of the shown tip. */
@RunWith(RobolectricTestRunner.class)
public class TipsPagerTest {

	/**
	 * Runs before every test, so each test starts from TestSupport.reset() and the online mode,
	 * and a test that goes offline part way needs no undo.
	 */
	@Before
	public void setUp() {
		TestSupport.reset();
		TestSupport.online();
	}

	/** The pager that a tap on this row of the tips list opens. */
	public static Tips_PagerActivity fromList(int row) {
		// Builds the list through TipsListTest's helpers and taps the row. The pager is then built
		// from the intent the list started, so open's assert also proves that the tap led to the
		// pager.
		Tips_lists lists = TipsListTest.openList();
		TipsListTest.clickRow(lists, row);
		return open(shadowOf(lists).getNextStartedActivity());
	}

	public static Tips_PagerActivity open(Intent intent) {
		// Checks the target class before building, so a tap that opens some other screen fails
		// here with both class names rather than on a later cast or lookup.
		assertEquals(Tips_PagerActivity.class.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through its create, start and resume steps. settle() then
		// lets the loads it started finish before the caller reads any view.
		Tips_PagerActivity a = Robolectric.buildActivity(Tips_PagerActivity.class, intent).setup().get();
		TestSupport.settle();
		return a;
	}

	public static ViewPager pager(Tips_PagerActivity a) {
		return (ViewPager) a.findViewById(R.id.awesomepager);
	}

	/** The built page of the pager that shows this title. */
	public static View page(ViewGroup pager, String title) {
		// Only the children the pager has built are searched, so asking for a title whose page is
		// not built ends in the AssertionError below.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (title.equals(((TextView) header(pager.getChildAt(i)).findViewById(R.id.tips_details_title)).getText().toString()))
				return pager.getChildAt(i);
		}
		throw new AssertionError("no page shows " + title);
	}

	public static View header(View page) {
		ListView list = (ListView) page.findViewById(R.id.my_ListView);
		// Builds row 0 afresh from the page's adapter with no recycled view, instead of taking a
		// child on screen, so it works even when the header is scrolled away. The buttons the
		// tests click on it act through whatever the adapter's getView binds.
		return list.getAdapter().getView(0, null, list);
	}

	public static void swipe(Tips_PagerActivity a, int item) {
		pager(a).setCurrentItem(item);
		// Settling after the switch is what lets the new page's comments arrive before the caller
		// reads them.
		TestSupport.settle();
	}

	/** The text of this field in each comment row that the page's list shows as the user drags it to its end and back. */
	static List<String> shown(View page, int field) {
		ListView list = (ListView) page.findViewById(R.id.my_ListView);
		// Rows are keyed by adapter position in a TreeMap. A row seen in two overlapping windows
		// then keeps one entry, and the values come back in list order whatever the scroll path.
		Map<Integer, String> rows = new TreeMap<>();
		while (true) {
			for (int i = 0; i < list.getChildCount(); i++) {
				TextView text = (TextView) list.getChildAt(i).findViewById(field);
				// Rows without this field, such as the header for the comment fields, give null
				// and are skipped.
				if (text != null)
					rows.put(list.getFirstVisiblePosition() + i, text.getText().toString());
			}
			// The loop stops only after reading the window that shows the last row. Half-height
			// steps make each window overlap the one before, so no row falls between two reads.
			if (!list.canScrollList(1))
				break;
			list.scrollListBy(list.getHeight() / 2);
		}
		// Scrolls back to the top so that later reads and clicks find the list as it was before.
		while (list.canScrollList(-1))
			list.scrollListBy(-list.getHeight() / 2);
		return new ArrayList<>(rows.values());
	}

	@Test
	public void theListOpensThePagerAtTheTipAndEachSwipeLoadsItsCommentsWhichStayForOffline() {
		Tips_PagerActivity a = fromList(1);
		// Row 1 opens a pager over all 20 tips with the tapped row's index as the current item.
		assertEquals(20, pager(a).getAdapter().getCount());
		assertEquals(1, pager(a).getCurrentItem());
		View page = page(pager(a), "电脑族的护眼习惯");
		// The body goes to the WebView through loadDataWithBaseURL, and the check proves the tip's
		// HTML markup reaches it unescaped.
		assertTrue(shadowOf((WebView) page.findViewById(R.id.tips_details_cotent)).getLastLoadDataWithBaseURL().data
				.contains("<b>坚持</b>"));
		assertEquals(Arrays.asList("每小时休息一下。"), shown(page, R.id.tips_content));

		// quick swipes: only the comments of the page that stays show
		pager(a).setCurrentItem(0);
		pager(a).setCurrentItem(1);
		// Only this last switch settles, so the three comments expected for item 0 prove that the
		// loads started for items 0 and 1 did not mix into the page that stays.
		swipe(a, 0);
		assertEquals(Arrays.asList("收藏了。", "学到了，谢谢分享。", "说得对，我眼睛也常干涩。"),
				shown(page(pager(a), "眼睛干涩怎么办"), R.id.tips_content));

		TestSupport.offline();
		// The same intent, opened with the app offline, still shows the comment fetched online
		// earlier, which shows that the comments of a swipe are kept for offline use.
		Tips_PagerActivity off = open(new Intent(a.getIntent()));
		assertEquals(Arrays.asList("每小时休息一下。"), shown(page(pager(off), "电脑族的护眼习惯"), R.id.tips_content));
	}

	@Test
	public void homeOpensThePagerAtTheRecommendedTip() {
		HomeListActivity home = Robolectric.buildActivity(HomeListActivity.class).setup().get();
		TestSupport.settle();
		ListView list = (ListView) home.findViewById(R.id.my_ListView);
		// Taps home row 2 with position and id both 2.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		Tips_PagerActivity a = open(shadowOf(home).getNextStartedActivity());
		// The pager opened from home holds 4 tips, not the list's 20, and starts at the tapped
		// position.
		assertEquals(4, pager(a).getAdapter().getCount());
		assertEquals(2, pager(a).getCurrentItem());
		assertEquals(Arrays.asList("同意楼上。", "美瞳真的不能过夜。"), shown(page(pager(a), "美瞳佩戴前洗手"), R.id.tips_content));
		List<Map<String, String>> logs = TestSupport.server().records("log");
		// Only the start of log_param in the most recent "log" record the server received is
		// checked.
		assertTrue(logs.get(logs.size() - 1).get("log_param").startsWith("2|service_list_0|"));
	}

	@Test
	public void aGuestLogsInFromCommentThenTheCommentAppears() {
		Tips_PagerActivity a = fromList(0);
		// The pager opens at tip 0 and is swiped to the second tip, so the comment button must act
		// on the shown tip, not on the one the pager opened with.
		swipe(a, 1);
		Button comment = (Button) header(page(pager(a), "电脑族的护眼习惯")).findViewById(R.id.tips_community);

		// As a guest, the click only toasts and starts the login screen; no dialog opens.
		comment.performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		Intent toLogin = shadowOf(a).getNextStartedActivity();
		assertEquals(RegisterOrLoginActivity.class.getName(), toLogin.getComponent().getClassName());
		RegisterOrLoginActivity login = Robolectric.buildActivity(RegisterOrLoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.userId)).setText("tester");
		((EditText) login.findViewById(R.id.userPassword)).setText("123456");
		login.findViewById(R.id.btnLogin).performClick();
		Intent back = shadowOf(login).getNextStartedActivity();
		assertEquals(Tips_Details.class.getName(), back.getComponent().getClassName());
		// After login, the login screen starts Tips_Details with id 2, the id of the shown tip,
		// carried through the login.
		assertEquals(2, back.getIntExtra("id", 0));

		// The same button, now logged in, opens the comment dialog instead.
		comment.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.etComment)).setText("每天都做眼保健操");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// The page is looked up again rather than reused, and the new comment comes first, ahead
		// of the one already there.
		View page = page(pager(a), "电脑族的护眼习惯");
		assertEquals(Arrays.asList("每天都做眼保健操", "每小时休息一下。"), shown(page, R.id.tips_content));
		assertEquals("用户：tester", shown(page, R.id.tips_user).get(0));
	}

	/** Opened at the first tip, swiped to the second: collect, a guest's comment and share all take the second. */
	@Test
	public void afterASwipeEveryButtonActsOnTheShownTip() {
		// Opened at tip 0, the header is taken from the second page only after the swipe.
		Tips_PagerActivity a = fromList(0);
		a.getSharedPreferences("userinfo", 0).edit().putString("sina_oauth_token", "accessv1")
				.putString("sina_oauth_token_secret", "s").commit();
		swipe(a, 1);
		View header = header(page(pager(a), "电脑族的护眼习惯"));

		header.findViewById(R.id.tips_collection).performClick();
		// Collect stores the shown tip, with its id and summary, as the first entry of
		// TipsCollectCache, and sends the server a "collect" record whose obj_id is "2".
		Tips saved = (Tips) new TipsCollectCache(a).getAll().get(0);
		assertEquals(2, saved.getTipsId());
		assertEquals("电脑族的护眼习惯，一分钟读懂。", saved.getTipsSummary());
		List<Map<String, String>> sent = TestSupport.server().records("collect");
		assertEquals("2", sent.get(sent.size() - 1).get("obj_id"));

		header.findViewById(R.id.tips_community).performClick();
		// As a guest, the comment button starts an intent with id 2, the shown tip's id.
		assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("id", 0));

		header.findViewById(R.id.tips_share).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		// Confirming the share dialog records the shown tip's id in AppState before OAuthActivity
		// starts.
		assertEquals(2, AppState.getShareTipsId());
		OAuthActivity share = Robolectric.buildActivity(OAuthActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		share.findViewById(R.id.btnLogin).performClick();
		// Pressing the button on OAuthActivity posts a status built from the shown tip's title,
		// and the check reads the newest entry of b.e.posted.
		assertEquals("#护眼贴士# 电脑族的护眼习惯", b.e.posted.get(b.e.posted.size() - 1));
		// The share screen returns to the pager at item 1, and page() throws unless the same tip's
		// page is built there.
		Tips_PagerActivity back = open(shadowOf(share).getNextStartedActivity());
		assertEquals(1, pager(back).getCurrentItem());
		page(pager(back), "电脑族的护眼习惯");
	}

	@Test
	public void theBottomBarLeadsToEverySection() {
		Tips_PagerActivity a = fromList(0);
		View page = page(pager(a), "眼睛干涩怎么办");
		// The tabs and screens arrays pair by index.
		int[] tabs = { R.id.bottom_navi_home, R.id.bottom_navi_product, R.id.bottom_navi_aactivity, R.id.bottom_navi_part, R.id.bottom_navi_more };
		Class<?>[] screens = { HomeListActivity.class, Tips_lists.class, PostsIndex.class, MyCollection_lists.class, MoreIndexActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			page.findViewById(tabs[i]).performClick();
			// Each getNextStartedActivity call takes one started intent, so each check sees the
			// intent of its own click.
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
