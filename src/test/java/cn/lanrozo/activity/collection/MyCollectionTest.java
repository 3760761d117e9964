/*
 * Exercises MyCollection_lists against the collection store and the test server. collect writes
 * entries through TipsCollectCache, start builds the screen, and row and clickItem fetch adapter
 * rows and tap them. Rows appear in the order the tips were collected. Opening a saved tip depends
 * on the network. Online, the server decides whether the tip still exists and drops it if not.
 * Offline, only tips also saved through TipsDao open. Deleting goes through a confirm dialog whose
 * buttons press clicks before idling the main looper.
 */
package cn.lanrozo.activity.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.TestSupport;
import cn.lanrozo.activity.tips.Tips_Details;
import cn.lanrozo.activity.tips.Tips_lists;
import cn.lanrozo.cache.ImageDao;
import cn.lanrozo.cache.TipsCollectCache;
import cn.lanrozo.cache.TipsDao;
import cn.lanrozo.model.Tips;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My collection: the saved tips, the empty state, delete, and opening a saved tip online and offline. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

	@Before
	public void setUp() {
		TestSupport.reset();
		TestSupport.online();
	}

	/** Saves a tip in the collection as CollectClickListener does (tip 1 and 2 are on the server, 999 is not). */
	private static Tips collect(int id, String title) {
		Tips t = new Tips();
		t.setTipsId(id);
		t.setTipsTitle(title);
		// The summary is the title plus 摘要, which listsSavedTipsWithThumbnails reads back from the
		// row.
		new TipsCollectCache(RuntimeEnvironment.getApplication()).addTips(t, title + "摘要");
		return t;
	}

	private static MyCollection_lists start() {
		return Robolectric.buildActivity(MyCollection_lists.class).setup().get();
	}

	private static View row(MyCollection_lists a, int position) {
		ListView list = (ListView) a.findViewById(R.id.my_ListView);
		// Passing a null convertView inflates a fresh row from the adapter, independent of what is
		// laid out on screen.
		return list.getAdapter().getView(position, null, list);
	}

	private static void clickItem(MyCollection_lists a, int position) {
		ListView list = (ListView) a.findViewById(R.id.my_ListView);
		// The position is passed as both position and row id, and settle then lets any network
		// check the tap began finish.
		list.performItemClick(row(a, position), position, position);
		TestSupport.settle();
	}

	@Test
	public void listsSavedTipsWithThumbnails() throws Exception {
		collect(1, "眼睛干涩怎么办");
		collect(2, "电脑族的护眼习惯");
		// Only tip 1 gets an image in ImageDao, so row 1 (tip 2) shows the difference.
		new ImageDao(RuntimeEnvironment.getApplication()).saveImage(1, Files.readAllBytes(Paths.get("stubs/server/data/files/thumb1.png")));
		MyCollection_lists a = start();

		assertEquals(2, ((ListView) a.findViewById(R.id.my_ListView)).getAdapter().getCount());
		View first = row(a, 0);
		assertEquals("眼睛干涩怎么办", ((TextView) first.findViewById(R.id.titlename)).getText().toString());
		assertEquals("眼睛干涩怎么办摘要", ((TextView) first.findViewById(R.id.tips_list_content)).getText().toString());
		assertNotNull(((ImageView) first.findViewById(R.id.tips_list_image)).getDrawable());
		// without a stored image the row keeps the placeholder background
		ImageView second = (ImageView) row(a, 1).findViewById(R.id.tips_list_image);
		assertNull(second.getDrawable());
		assertNotNull(second.getBackground());
	}

	@Test
	public void emptyCollectionLeadsToTheTipsList() {
		MyCollection_lists a = start();
		// An empty collection has no my_ListView in its layout. The go button instead leads to
		// Tips_lists.
		assertNull(a.findViewById(R.id.my_ListView));
		a.findViewById(R.id.go).performClick();
		assertEquals(Tips_lists.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deleteAsksThenRemovesTheRow() {
		collect(1, "眼睛干涩怎么办");
		collect(2, "电脑族的护眼习惯");
		MyCollection_lists a = start();

		row(a, 0).findViewById(R.id.my_community_delete).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("删了就没有了哦，你确定要删除吗？", shadowOf(ask).getMessage().toString());
		// Cancelling leaves both entries in the store.
		press(ask, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, new TipsCollectCache(a).getAll().size());

		row(a, 0).findViewById(R.id.my_community_delete).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, ((ListView) a.findViewById(R.id.my_ListView)).getAdapter().getCount());
		// Confirming removes row 0 (tip 1), leaving tip 2 as the only stored entry.
		assertEquals(2, ((Tips) new TipsCollectCache(a).getAll().get(0)).getTipsId());
	}

	@Test
	public void onlineOpensATipTheServerStillHas() {
		collect(1, "眼睛干涩怎么办");
		MyCollection_lists a = start();
		clickItem(a, 0);

		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(Tips_Details.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("id", 0));
		// A tip the server still has opens Tips_Details with its id and stays in the collection.
		assertEquals(1, new TipsCollectCache(a).getAll().size());
	}

	@Test
	public void onlineDropsATipTheServerNoLongerHas() {
		// Collected first, tip 999 is row 0, and the server does not have it.
		collect(999, "已下线的贴士");
		collect(1, "眼睛干涩怎么办");
		MyCollection_lists a = start();
		clickItem(a, 0);

		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("这条详情不见了！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ((ListView) a.findViewById(R.id.my_ListView)).getAdapter().getCount());
		// The missing tip is removed from both the list and the store, and tip 1 is kept.
		assertEquals(1, ((Tips) new TipsCollectCache(a).getAll().get(0)).getTipsId());
	}

	@Test
	public void onlineKeepsATipWhenTheServerDoesNotAnswer() {
		collect(1, "眼睛干涩怎么办");
		MyCollection_lists a = start();
		// The server is stopped before the tap. The finally block restarts it from a fresh seed
		// copy even if the tap throws, so later tests still have a server.
		TestSupport.server().stop();
		try {
			clickItem(a, 0);
		} finally {
			TestSupport.restartServer(TestSupport.seedCopy());
		}
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ((ListView) a.findViewById(R.id.my_ListView)).getAdapter().getCount());
		// Without a reply, the entry is kept rather than dropped.
		assertEquals(1, new TipsCollectCache(a).getAll().size());
	}

	@Test
	public void offlineOpensOnlyACachedTipWithItsThumbnail() throws Exception {
		TipsDao tips = new TipsDao(RuntimeEnvironment.getApplication());
		// Tip 2 is saved in TipsDao with a thumbnail and collected first, so it is row 0. Tip 1 is
		// only collected, so it is row 1.
		tips.saveTip(collect(2, "电脑族的护眼习惯"));
		tips.updateThumbnail(Files.readAllBytes(Paths.get("stubs/server/data/files/thumb1.png")), 2);
		collect(1, "眼睛干涩怎么办");
		TestSupport.offline();
		MyCollection_lists a = start();

		// Offline, tip 1 has no local copy, so only a toast is shown and nothing starts.
		clickItem(a, 1);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("本地数据中没有该详情，请连接网络后进入查看", ShadowToast.getTextOfLatestToast());

		clickItem(a, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(Tips_Details.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("id", 0));
		Tips_Details details = Robolectric.buildActivity(Tips_Details.class, next).setup().get();
		TestSupport.settle();
		// the cached 80x80 thumbnail, not the 120x90 placeholder
		assertEquals(80, ((BitmapDrawable) ((ImageView) details.findViewById(R.id.tips_details_image1)).getDrawable()).getBitmap().getWidth());
	}

	/** Presses a dialog button; the dialog hands the click to its listener through the main looper. */
	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
