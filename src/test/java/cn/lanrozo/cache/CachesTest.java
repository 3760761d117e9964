/*
 * Exercises the app's cache stores on the Robolectric application context. It covers upserts by id
 * in the recommend, category and image stores, HomeTipsCache keeping the first save of an id,
 * HomeImageCache keeping one entry per file name, a reopen with CacheOpenHelper.version raised,
 * and DbInitializer making the city copy again after a failed first copy.
 */
package cn.lanrozo.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import cn.lanrozo.model.ForumCategory;
import cn.lanrozo.model.HomeImage;
import cn.lanrozo.model.HomeRecommend;
import cn.lanrozo.model.Tips;
import cn.lanrozo.model.TipsCategory;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the stores: which saves insert and which update, the city copy, a raised version. */
@RunWith(RobolectricTestRunner.class)
public class CachesTest {
	/**
	 * JUnit builds a new instance for each test, so this field reads the application of the test
	 * being run.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private static HomeRecommend recommend(int id, String title) {
		HomeRecommend r = new HomeRecommend();
		r.setHomeRecommendId(id);
		r.setHomeRecommendTitle(title);
		return r;
	}

	private static Tips tip(int id, int categoryId, String title) {
		Tips t = new Tips();
		t.setTipsId(id);
		t.setTipsCategoryId(categoryId);
		t.setTipsTitle(title);
		return t;
	}

	@Test
	public void savingAKnownIdReplacesItsValues() throws Exception {
		HomeRecommendDao recommends = new HomeRecommendDao(context);
		recommends.saveRecommend(recommend(1, "旧"));
		// Saving id 1 a second time replaces its title. Id 2 adds a row, giving 2 rows with the
		// new title first.
		recommends.saveRecommend(recommend(1, "新"));
		recommends.saveRecommend(recommend(2, "二"));
		ArrayList list = recommends.getRecommends();
		assertEquals(2, list.size());
		assertEquals("新", ((HomeRecommend) list.get(0)).getHomeRecommendTitle());

		TipsCategoryCache tipsCategories = new TipsCategoryCache(context);
		TipsCategory tc = new TipsCategory();
		tc.setTipsCategoryId(1);
		tc.setTipsCategoryName("旧");
		tipsCategories.saveCategory(tc);
		// The same object is changed and saved again, and the store updates the one row rather
		// than adding a second.
		tc.setTipsCategoryName("新");
		tipsCategories.saveCategory(tc);
		assertEquals(1, tipsCategories.getAllCategories().size());
		assertEquals("新", ((TipsCategory) tipsCategories.getAllCategories().get(0)).getTipsCategoryName());

		ForumCategoryDao forumCategories = new ForumCategoryDao(context);
		ForumCategory fc = new ForumCategory();
		fc.setForumCategoryId(1);
		fc.setForumCategoryName("旧");
		forumCategories.saveCategory(fc);
		fc.setForumCategoryName("新");
		forumCategories.saveCategory(fc);
		assertEquals(1, forumCategories.getAllCategories().size());
		assertEquals("新", ((ForumCategory) forumCategories.getAllCategories().get(0)).getForumCategoryName());

		ImageDao images = new ImageDao(context);
		images.saveImage(1, new byte[] { 1 });
		// The first save holds one byte and the second a PNG file. The test asserts only that
		// something comes back for id 1.
		images.saveImage(1, Files.readAllBytes(Paths.get("stubs/server/data/files/thumb1.png")));
		assertNotNull(images.getImage(1));
	}

	@Test
	public void homeTipsAreInsertedOnceAndFilteredByCategory() {
		HomeTipsCache tips = new HomeTipsCache(context);
		tips.saveTip(tip(1, 1, "旧"));
		// Unlike TipsDao, a second save of id 1 leaves the first row as it was, so category "1"
		// still gives the old title.
		tips.saveTip(tip(1, 1, "新"));
		tips.saveTip(tip(2, 2, "二"));

		// "0" gives every category: here tips 1 and 2.
		assertEquals(2, tips.getTipsByCategory("0").size());
		ArrayList first = tips.getTipsByCategory("1");
		assertEquals(1, first.size());
		assertEquals("旧", ((Tips) first.get(0)).getTipsTitle());
		tips.deleteAllTips();
		assertEquals(0, tips.getTipsByCategory("0").size());
	}

	@Test
	public void homeImagesAreKeptOncePerFileNameAndTheirDataByFullUrl() throws Exception {
		HomeImageCache cache = new HomeImageCache(context);
		HomeImage image = new HomeImage();
		image.setHomeImageUrl("http://www.appserver.example/files/ad1.png");
		cache.addImage(image);
		HomeImage sameName = new HomeImage();
		sameName.setHomeImageUrl("http://www.appserver.example/old/ad1.png");
		// Both URLs end in ad1.png, so the second add is dropped and one entry remains, still with
		// the first full URL and no data yet.
		cache.addImage(sameName);
		assertEquals(1, cache.getDetails().size());
		assertNull(cache.getDetails().get(0));

		byte[] png = Files.readAllBytes(Paths.get("stubs/server/data/files/ad1.png"));
		// Data is matched by the full URL kept in the entry. The dropped image's URL changes
		// nothing, and only the first URL fills the entry.
		cache.updateDetail(png, "http://www.appserver.example/old/ad1.png");
		assertNull(cache.getDetails().get(0));
		cache.updateDetail(png, "http://www.appserver.example/files/ad1.png");
		assertNotNull(cache.getDetails().get(0));
	}

	@Test
	public void aRaisedVersionOpensWhatVersion3Saved() {
		new TipsDetailsCache(context).saveDetails(tip(1, 1, "旧"));
		// The version is a static field, so the finally block must set it back to 3. Otherwise
		// every later test in the same run would open the stores at 4.
		CacheOpenHelper.version = 4;
		try {
			// A new cache opened at version 4 still reads the row saved at version 3.
			assertEquals("旧", ((Tips) new TipsDetailsCache(context).getTipsByCategory("0").get(0)).getTipsTitle());
		} finally {
			CacheOpenHelper.version = 3;
		}
	}

	@Test
	public void aCityCopyCutShortIsMadeAgainOnTheNextRun() {
		// the bundled database gives its first page, then the read fails
		Context failing = new ContextWrapper(context) {
			@Override
			public Resources getResources() {
				Resources r = super.getResources();
				return new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						return new FilterInputStream(r.openRawResource(id)) {
							boolean firstPageGiven;

							@Override
							public int read(byte[] b, int off, int len) throws IOException {
								if (firstPageGiven) {
									throw new IOException("read failed");
								}
								firstPageGiven = true;
								return super.read(b, off, 4096);
							}
						};
					}
				};
			}
		};
		// The cut-short copy must surface as a RuntimeException from open.
		assertThrows(RuntimeException.class, () -> new DbInitializer().open(failing));
		new DbInitializer().open(context);
		// A second open with the real context must copy the whole database again rather than keep
		// the partial one. searchCities("S") then returns the 4 rows a full copy gives.
		assertEquals(4, new CityDao(context).searchCities("S").size());
	}
}
