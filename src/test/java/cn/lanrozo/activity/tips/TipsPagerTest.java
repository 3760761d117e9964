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
import cn.lanrozo.activity.collection.MyCollection_lists;
import cn.lanrozo.activity.more.MoreIndexActivity;
import cn.lanrozo.activity.more.RegisterOrLoginActivity;
import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.cache.TipsCollectCache;
import cn.lanrozo.model.TipsComment;
import cn.lanrozo.util.AppState;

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

/** The two tip pagers: opened from the list, comments on each swipe and offline, commenting, collecting. */
@RunWith(RobolectricTestRunner.class)
public class TipsPagerTest {

	@Before
	public void setUp() {
		TestSupport.reset();
		TestSupport.online();
	}

	/** The intent a tap on this row of the tips list sends. */
	static Intent tapInList(int row) {
		Tips_lists lists = TipsListTest.openList();
		TipsListTest.clickRow(lists, row);
		return shadowOf(lists).getNextStartedActivity();
	}

	/** The built page of the pager that shows this title. */
	static View page(ViewGroup pager, String title) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (title.equals(((TextView) header(pager.getChildAt(i)).findViewById(R.id.tips_details_title)).getText().toString()))
				return pager.getChildAt(i);
		}
		throw new AssertionError("no page shows " + title);
	}

	static View header(View page) {
		ListView list = (ListView) page.findViewById(R.id.my_ListView);
		return list.getAdapter().getView(0, null, list);
	}

	/** Tips_PagerActivity with the extras the list gives its sibling pager. */
	private static Tips_PagerActivity openCommentPager(int row) {
		Intent intent = new Intent(tapInList(row)).setClass(RuntimeEnvironment.getApplication(), Tips_PagerActivity.class);
		Tips_PagerActivity a = Robolectric.buildActivity(Tips_PagerActivity.class, intent).setup().get();
		TestSupport.settle();
		return a;
	}

	private static String firstComment(Tips_PagerActivity a) {
		return ((TipsComment) a.secondPageItems.get(0)).getTipsCommentContent();
	}

	@Test
	public void theListOpensThePagerAtTheTip() {
		Intent intent = tapInList(2);
		assertEquals(Tips_PagerActivity1.class.getName(), intent.getComponent().getClassName());
		Tips_PagerActivity1 a = Robolectric.buildActivity(Tips_PagerActivity1.class, intent).setup().get();
		TestSupport.settle();
		ViewPager pager = (ViewPager) a.findViewById(R.id.awesomepager);
		assertEquals(20, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
		View page = page(pager, "二十分钟远眺法");
		assertTrue(shadowOf((WebView) page.findViewById(R.id.tips_details_cotent)).getLastLoadDataWithBaseURL().data
				.contains("<b>坚持</b>"));
		pager.setCurrentItem(3);
		TestSupport.settle();
		page(pager, "多吃胡萝卜有用吗");
	}

	@Test
	public void homeOpensThePagerAtTheRecommendedTip() {
		HomeListActivity home = Robolectric.buildActivity(HomeListActivity.class).setup().get();
		TestSupport.settle();
		ListView list = (ListView) home.findViewById(R.id.my_ListView);
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		Tips_PagerActivity1 a = Robolectric.buildActivity(Tips_PagerActivity1.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		TestSupport.settle();
		ViewPager pager = (ViewPager) a.findViewById(R.id.awesomepager);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
		page(pager, "美瞳佩戴前洗手");
	}

	@Test
	public void eachSwipeLoadsThatTipsCommentsWhichStayForOffline() {
		Tips_PagerActivity a = openCommentPager(0);
		assertEquals(3, a.secondPageItems.size());
		assertEquals("收藏了。", firstComment(a));
		ViewPager pager = (ViewPager) a.findViewById(R.id.awesomepager);
		pager.setCurrentItem(1);
		TestSupport.settle();
		assertEquals(1, a.secondPageItems.size());
		assertEquals("每小时休息一下。", firstComment(a));

		TestSupport.offline();
		Intent intent = new Intent(a.getIntent());
		Tips_PagerActivity off = Robolectric.buildActivity(Tips_PagerActivity.class, intent).setup().get();
		TestSupport.settle();
		assertEquals(3, off.secondPageItems.size());
	}

	@Test
	public void aUserCommentsAndAGuestIsSentToLogin() {
		Tips_PagerActivity a = openCommentPager(1);
		View page = page((ViewGroup) a.findViewById(R.id.awesomepager), "电脑族的护眼习惯");
		Button comment = (Button) header(page).findViewById(R.id.tips_community);

		comment.performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals("tipsdetails", AppState.longitude);
		Intent login = shadowOf(a).getNextStartedActivity();
		assertEquals(RegisterOrLoginActivity.class.getName(), login.getComponent().getClassName());

		TestSupport.logIn(a);
		comment.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.etComment)).setText("每天都做眼保健操");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, a.secondPageItems.size());
		assertEquals("每天都做眼保健操", firstComment(a));
		assertEquals("tester", ((TipsComment) a.secondPageItems.get(0)).getTipsCommentUser());
	}

	@Test
	public void collectingSavesTheTipAndTellsTheServer() {
		Tips_PagerActivity a = openCommentPager(1);
		View page = page((ViewGroup) a.findViewById(R.id.awesomepager), "电脑族的护眼习惯");
		Button collect = (Button) header(page).findViewById(R.id.tips_collection);
		collect.performClick();
		assertEquals("已收藏", collect.getText().toString());
		assertTrue(new TipsCollectCache(a).containsTips(2));
		List<Map<String, String>> sent = TestSupport.server().records("collect");
		assertEquals("2", sent.get(sent.size() - 1).get("obj_id"));
	}

	@Test
	public void thePagersBottomBarsLeadToEverySection() {
		Intent intent = tapInList(0);
		Tips_PagerActivity1 a = Robolectric.buildActivity(Tips_PagerActivity1.class, intent).setup().get();
		View page = page((ViewGroup) a.findViewById(R.id.awesomepager), "眼睛干涩怎么办");
		Tips_PagerActivity b = Robolectric.buildActivity(Tips_PagerActivity.class,
				new Intent(intent).setClass(a, Tips_PagerActivity.class)).setup().get();
		TestSupport.settle();
		View page2 = page((ViewGroup) b.findViewById(R.id.awesomepager), "眼睛干涩怎么办");
		int[] tabs = { R.id.bottom_navi_home, R.id.bottom_navi_product, R.id.bottom_navi_aactivity, R.id.bottom_navi_part, R.id.bottom_navi_more };
		Class<?>[] screens = { HomeListActivity.class, Tips_lists.class, PostsIndex.class, MyCollection_lists.class, MoreIndexActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			page.findViewById(tabs[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
			page2.findViewById(tabs[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
