/*
 * Robolectric tests of Tips_Details against the local server, covering the tip itself, its
 * comments paged twenty at a time, and collecting. setUp appends 22 comments for tip 3 to a fresh
 * seed copy and restarts the server on it, and tearDown restarts from an unmodified copy. open
 * builds the activity with only an "id" extra, and clickLastRow clicks the adapter's last row,
 * which is the footer, to ask for the next page.
 */
package cn.lanrozo.activity.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.TestSupport;
import cn.lanrozo.activity.HomeListActivity;
import cn.lanrozo.activity.collection.MyCollection_lists;
import cn.lanrozo.activity.more.MoreIndexActivity;
import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.cache.TipsCollectCache;
import cn.lanrozo.model.Tips;
import cn.lanrozo.model.TipsComment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tips_Details: the tip with its comments in pages of twenty, collecting, and its bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class TipsDetailsTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestSupport.online();
		// tip 3 gets 22 comments: a full first page and a short second one
		File data = TestSupport.seedCopy();
		StringBuilder rows = new StringBuilder();
		for (int i = 1; i <= 22; i++)
			rows.append(100 + i).append("\t3\t101\t1\t2013-06-01 08:00:").append(10 + i).append("\t第").append(i).append("条评论\n");
		Files.write(new File(data, "tip_comments.tsv").toPath(), rows.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
		// The server is restarted after the write so it serves the appended rows.
		TestSupport.restartServer(data);
	}

	@After
	public void tearDown() {
		TestSupport.restartServer(TestSupport.seedCopy());
	}

	/** As the collection opens a saved tip. */
	private static Tips_Details open(int id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tips_Details.class).putExtra("id", id);
		Tips_Details d = Robolectric.buildActivity(Tips_Details.class, intent).setup().get();
		TestSupport.settle();
		return d;
	}

	private static void clickLastRow(Tips_Details d) {
		ListView list = (ListView) d.findViewById(R.id.my_ListView);
		// With the footer attached, the last adapter position is the footer row.
		int last = list.getAdapter().getCount() - 1;
		list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
		TestSupport.settle();
	}

	@Test
	public void showsTheTipAndPagesItsComments() {
		Tips_Details d = open(3);
		assertEquals("二十分钟远眺法", ((TextView) d.headerView.findViewById(R.id.tips_details_title)).getText().toString());
		assertTrue(shadowOf((WebView) d.findViewById(R.id.tips_details_cotent)).getLastLoadDataWithBaseURL().data
				.contains("<p>二十分钟远眺法</p>"));
		// Page one holds 20 comments, newest first, so comment 22 is on top.
		assertEquals(20, d.items.size());
		assertEquals("第22条评论", ((TipsComment) d.items.get(0)).getTipsCommentContent());

		clickLastRow(d);
		// Page two brings the remaining 2, leaving the oldest comment at index 21.
		assertEquals(22, d.items.size());
		assertEquals("第1条评论", ((TipsComment) d.items.get(21)).getTipsCommentContent());
		clickLastRow(d);
		assertEquals("已经没有了数据了", ShadowToast.getTextOfLatestToast());
		assertEquals(22, d.items.size());
	}

	@Test
	public void collectingSavesTheShownTip() {
		Tips_Details d = open(3);
		Button collect = (Button) d.headerView.findViewById(R.id.tips_collection);
		// One click relabels the button, stores the tip with its summary in TipsCollectCache and
		// sends a collect record to the server.
		collect.performClick();
		assertEquals("已收藏", collect.getText().toString());
		assertEquals("二十分钟远眺法，一分钟读懂。", ((Tips) new TipsCollectCache(d).getAll().get(0)).getTipsSummary());
		List<Map<String, String>> sent = TestSupport.server().records("collect");
		// Only the latest record is checked, since the server may hold earlier collect records.
		assertEquals("3", sent.get(sent.size() - 1).get("obj_id"));
		// a collected tip opens with the label already set
		assertEquals("已收藏", ((Button) open(3).headerView.findViewById(R.id.tips_collection)).getText().toString());
	}

	@Test
	public void theBottomBarLeadsToEverySection() {
		Tips_Details d = open(1);
		// Reuses the list test's check, which reads and removes each started intent.
		TipsListTest.assertOpens(d, R.id.bottom_navi_home, HomeListActivity.class);
		TipsListTest.assertOpens(d, R.id.bottom_navi_product, Tips_lists.class);
		TipsListTest.assertOpens(d, R.id.bottom_navi_aactivity, PostsIndex.class);
		TipsListTest.assertOpens(d, R.id.bottom_navi_part, MyCollection_lists.class);
		TipsListTest.assertOpens(d, R.id.bottom_navi_more, MoreIndexActivity.class);
	}
}
