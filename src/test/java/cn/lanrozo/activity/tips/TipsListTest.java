/*
 * Robolectric tests of Tips_lists against the local server, covering category buttons, paging,
 * offline loading, the exit dialog and the bottom bar. openList saves three categories into
 * TipsCategoryCache before the activity starts, because the buttons are built from that cache.
 * clickRow and title build rows straight from the list's adapter. The offline test first loads
 * both pages online so the cache has tips to show. assertOpens is shared with TipsDetailsTest.
 */
package cn.lanrozo.activity.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.TestSupport;
import cn.lanrozo.activity.HomeListActivity;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.activity.collection.MyCollection_lists;
import cn.lanrozo.activity.more.MoreIndexActivity;
import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.cache.ImageDao;
import cn.lanrozo.cache.TipsCategoryCache;
import cn.lanrozo.cache.TipsDao;
import cn.lanrozo.model.Tips;
import cn.lanrozo.model.TipsCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The tips list: category buttons, paging, offline, opening the pager, the bottom bar and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class TipsListTest {

	@Before
	public void setUp() {
		TestSupport.reset();
		TestSupport.online();
	}

	/** The list as the bottom bar opens it, with the three categories home caches from the server. */
	static Tips_lists openList() {
		// Categories get ids 1 to 3 in the listed order, so button 0 is category 1.
		TipsCategoryCache categories = new TipsCategoryCache(RuntimeEnvironment.getApplication());
		String[] names = { "护眼常识", "美瞳护理", "眼妆技巧" };
		for (int i = 0; i < names.length; i++) {
			TipsCategory c = new TipsCategory();
			c.setTipsCategoryId(i + 1);
			c.setTipsCategoryName(names[i]);
			categories.saveCategory(c);
		}
		// Built with no intent, as the bottom bar opens it.
		Tips_lists lists = Robolectric.buildActivity(Tips_lists.class).setup().get();
		TestSupport.settle();
		return lists;
	}

	static void clickRow(Tips_lists lists, int position) {
		ListView list = (ListView) lists.findViewById(R.id.my_ListView);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		TestSupport.settle();
	}

	private static String title(Tips_lists lists, int position) {
		ListView list = (ListView) lists.findViewById(R.id.my_ListView);
		// Reads the title from a freshly built row rather than from items.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.titlename)).getText().toString();
	}

	@Test
	public void pagesTheListAndReloadsByCategory() {
		Tips_lists lists = openList();
		LinearLayout buttons = (LinearLayout) lists.findViewById(R.id.tipstyps);
		// One button per cached category.
		assertEquals(3, buttons.getChildCount());
		assertEquals("美瞳护理", ((Button) buttons.getChildAt(1)).getText().toString());
		assertEquals(20, lists.items.size());
		assertEquals("眼睛干涩怎么办", title(lists, 0));
		// The first load also cached the picture and thumbnail of tip 1.
		assertNotNull(new ImageDao(lists).getImage(1));
		assertNotNull(new TipsDao(lists).getThumbnail(1));

		// the footer row loads page two (the last: 33 tips in all), then only says there is no more
		clickRow(lists, 20);
		assertEquals(33, lists.items.size());
		assertEquals(View.GONE, lists.footerView.getVisibility());
		// The footer is now position 33; the click only toasts.
		clickRow(lists, 33);
		assertEquals("已经没有了数据了", ShadowToast.getTextOfLatestToast());
		assertEquals(33, lists.items.size());

		// a category starts again from its page one, and pages on to its end
		buttons.getChildAt(0).performClick();
		TestSupport.settle();
		// Category 1 restarts at page one, with the footer shown again.
		assertEquals(20, lists.items.size());
		assertEquals(View.VISIBLE, lists.footerView.getVisibility());
		clickRow(lists, 20);
		// Category 1 holds 25 tips: 20 on page one and 5 on page two.
		assertEquals(25, lists.items.size());
		assertEquals("护眼小结", title(lists, 24));
		for (Object t : lists.items)
			assertEquals(1, ((Tips) t).getTipsCategoryId());
	}

	@Test
	public void offlineACategoryShowsOnlyItsCachedTipsAndARowOpensThatTip() {
		// Loading both pages online first fills the cache with all 33 tips.
		clickRow(openList(), 20);
		TestSupport.offline();
		Tips_lists lists = Robolectric.buildActivity(Tips_lists.class).setup().get();
		TestSupport.settle();
		assertEquals(33, lists.items.size());
		assertEquals("眼睛干涩怎么办", title(lists, 0));
		// The offline start serves the cached list and marks it loaded with 1.
		assertEquals(1, lists.listLoaded);

		((LinearLayout) lists.findViewById(R.id.tipstyps)).getChildAt(1).performClick();
		TestSupport.settle();
		// Offline, category 2 shows only its 5 cached tips.
		assertEquals(5, lists.items.size());
		assertEquals("美瞳佩戴前洗手", title(lists, 0));
		clickRow(lists, 1);
		// The pager opens from the intent the row click started.
		Tips_PagerActivity pager = TipsPagerTest.open(shadowOf(lists).getNextStartedActivity());
		TipsPagerTest.page(TipsPagerTest.pager(pager), "护理液每天更换");
		// The pager shows the clicked tip at index 1, the same position as the row.
		assertEquals(1, TipsPagerTest.pager(pager).getCurrentItem());
	}

	@Test
	public void bottomBarLeadsToEverySectionAndBackAsksBeforeLeaving() {
		Tips_lists lists = Robolectric.buildActivity(Tips_lists.class).setup().get();
		TestSupport.settle();
		assertOpens(lists, R.id.bottom_navi_home, HomeListActivity.class);
		assertOpens(lists, R.id.bottom_navi_aactivity, PostsIndex.class);
		assertOpens(lists, R.id.bottom_navi_part, MyCollection_lists.class);
		assertOpens(lists, R.id.bottom_navi_more, MoreIndexActivity.class);
		// The tips tab is this screen, so it starts nothing.
		lists.findViewById(R.id.bottom_navi_product).performClick();
		assertEquals(null, shadowOf(lists).getNextStartedActivity());
		TestSupport.offline();
		// Offline, the forum tab is refused with a toast and opens nothing.
		lists.findViewById(R.id.bottom_navi_aactivity).performClick();
		assertEquals("无网络，请连接网络后进入", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(lists).getNextStartedActivity());

		// Back asks first: the negative button keeps the list, and the positive one finishes it
		// and sets the application's exiting flag.
		lists.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.settle();
		assertTrue(!lists.isFinishing());
		lists.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		assertTrue(lists.isFinishing());
		assertTrue(MyApplication.isExiting());
	}

	static void assertOpens(Activity from, int tab, Class<?> screen) {
		from.findViewById(tab).performClick();
		// Pops the started intent; if nothing was started, the call on null throws.
		assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}
}
