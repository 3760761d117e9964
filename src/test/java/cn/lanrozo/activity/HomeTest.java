/*
 * Each test starts from reset app state with the device online. tearDown restarts the stub server
 * on fresh seed data only when serverChanged shows that a test rewrote or stopped it. Home screens
 * are built through startHome, which settles background work so the assertions see a finished
 * load. Offline tests first load once online so the caches hold data, then build a second home
 * screen.
 */
package cn.lanrozo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.TestSupport;
import cn.lanrozo.cache.CityCache;
import cn.lanrozo.cache.DbInitializer;
import cn.lanrozo.cache.ForumCategoryDao;
import cn.lanrozo.cache.HomeImageCache;
import cn.lanrozo.cache.HomeRecommendDao;
import cn.lanrozo.cache.ImageDao;
import cn.lanrozo.cache.TipsCategoryCache;
import cn.lanrozo.cache.HomeTipsCache;
import cn.lanrozo.cache.UserLogDao;
import cn.lanrozo.model.HomeImage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Home: the load and its caches, offline, weather and the city picker, the upgrade, usage reports, TextActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Set by serverWith or when a test stops the server, so that tearDown restores the seed server
	 * for the next test.
	 */
	private boolean serverChanged;

	@Before
	public void setUp() {
		TestSupport.reset();
		TestSupport.online();
	}

	@After
	public void tearDown() {
		if (serverChanged)
			TestSupport.restartServer(TestSupport.seedCopy());
	}

	private static HomeListActivity startHome() {
		// setup runs create, start and resume; settle then waits for the loads they begin.
		HomeListActivity a = Robolectric.buildActivity(HomeListActivity.class).setup().get();
		TestSupport.settle();
		return a;
	}

	/** Restarts the server on the seed data with one file rewritten. */
	private File serverWith(String file, UnaryOperator<String> edit) throws Exception {
		// A fresh copy is edited, so the seed folder itself never changes. For example, an edit
		// replacing "version=1.0" with "version=2.0" affects this copy only.
		File data = TestSupport.seedCopy();
		Path p = new File(data, file).toPath();
		Files.write(p, edit.apply(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
		TestSupport.restartServer(data);
		serverChanged = true;
		return data;
	}

	private static int resOf(View v) {
		// Matches the resource id the drawable was created from, so only images set from resources
		// can match.
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	private static String text(TextView v) {
		return v.getText().toString();
	}

	private static View row(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row each time.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void onlineHomeShowsListsAndGalleryAndFillsTheCaches() {
		HomeListActivity a = startHome();

		ListView list = (ListView) a.findViewById(R.id.my_ListView);
		// The seed data has four tips and three ads, and these counts follow from it.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("眼睛干涩怎么办", text((TextView) row(list, 0).findViewById(R.id.home_list_text_1)));
		assertEquals(3, a.adsList.size());
		assertNotNull(a.adsList.get(2));
		assertFalse(a.progressDialog.isShowing());
		// the same version opens no upgrade dialog
		assertEquals(a.progressDialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("北京", text(a.cityText));
		assertEquals(R.drawable.wqing, resOf(a.weatherIcon));
		assertEquals("紫外线  强", text(a.uvText));
		assertEquals("温度     21℃", text(a.temperatureText));

		Context c = a;
		// Confirms that the online load wrote every cache. Forum categories are only required to
		// number at least four.
		assertEquals(4, new HomeRecommendDao(c).getRecommends().size());
		assertEquals(3, new HomeImageCache(c).getDetails().size());
		assertNotNull(new HomeImageCache(c).getDetails().get(0));
		assertNotNull(new ImageDao(c).getImage(1));
		assertEquals(4, new HomeTipsCache(c).getTipsByCategory("0").size());
		assertEquals(3, new TipsCategoryCache(c).getAllCategories().size());
		assertTrue(new ForumCategoryDao(c).getAllCategories().size() >= 4);

		// the dots follow the gallery
		((CoverFlow) a.findViewById(R.id.adsCoverFlow)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.gallery_light_frame, resOf(a.findViewById(R.id.dot_3)));
		assertEquals(R.drawable.gallery_dark_frame, resOf(a.findViewById(R.id.dot_1)));
	}

	@Test
	public void offlineHomeShowsTheCachedDataAndHidesTheWeather() {
		// The first, online start fills the caches; the second, offline start must read them back.
		startHome();
		TestSupport.offline();
		HomeListActivity a = startHome();

		ListView list = (ListView) a.findViewById(R.id.my_ListView);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("眼睛干涩怎么办", text((TextView) row(list, 0).findViewById(R.id.home_list_text_1)));
		assertEquals(3, a.adsList.size());
		assertNotNull(a.adsList.get(0));
		assertEquals(View.GONE, a.findViewById(R.id.weather).getVisibility());
		assertFalse(a.progressDialog.isShowing());
	}

	@Test
	public void mobileDataWithoutAnApnNameCountsAsOffline() {
		// A connected mobile network with type name "MOBILE" and no extra info. The app must treat
		// it as having no network, hiding the weather panel and closing the progress dialog.
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(mobile);
		HomeListActivity a = startHome();
		assertEquals(View.GONE, a.findViewById(R.id.weather).getVisibility());
		assertFalse(a.progressDialog.isShowing());
	}

	@Test
	public void unreachableServerKeepsTheCachedHome() {
		startHome();
		// The proxy still points at the stopped server's port, so every request fails to connect;
		// serverChanged makes tearDown restart it.
		TestSupport.server().stop();
		serverChanged = true;
		HomeListActivity a = startHome();

		assertEquals(4, ((ListView) a.findViewById(R.id.my_ListView)).getAdapter().getCount());
		assertFalse(a.progressDialog.isShowing());
	}

	@Test
	public void homeWithoutTheWeatherHidesThePanel() throws Exception {
		// "(?m)" makes "^" match at every line start, so only the row that begins with 101010100
		// and a tab is removed.
		serverWith("weather.tsv", s -> s.replaceAll("(?m)^101010100\t.*\n", ""));
		HomeListActivity a = startHome();
		assertEquals(4, ((ListView) a.findViewById(R.id.my_ListView)).getAdapter().getCount());
		assertEquals(View.GONE, a.findViewById(R.id.weather).getVisibility());
	}

	@Test
	public void cityPickerShowsTheTappedCitysWeather() {
		HomeListActivity a = startHome();
		new DbInitializer().open(a); // the guide's first run copies the city table

		a.cityText.performClick();
		assertTrue(a.popupWindow.isShowing());
		GridView letters = (GridView) a.popupWindow.getContentView().findViewById(R.id.gridview);
		// Position 18 in the letter grid is S, as the city list asserted next shows.
		letters.performItemClick(null, 18, 18); // S
		assertArrayEquals(new String[] { "上海", "深圳", "石家庄", "沈阳" }, a.cities);
		assertEquals(4, a.cityGrid.getAdapter().getCount());
		// Position 3 is the fourth city, 沈阳.
		a.cityGrid.performItemClick(null, 3, 3);

		assertFalse(a.popupWindow.isShowing());
		assertEquals("沈阳", text(a.cityText));
		assertEquals(R.drawable.wxue, resOf(a.weatherIcon));
		assertEquals("温度     -3℃", text(a.temperatureText));
		assertEquals("紫外线  一般", text(a.uvText));
	}

	@Test
	public void cityWithoutWeatherHidesThePanel() throws Exception {
		// With that row gone, the tapped city's fetch fails, so the panel hides and the previous
		// city name stays.
		serverWith("weather.tsv", s -> s.replaceAll("(?m)^101070101\t.*\n", ""));
		HomeListActivity a = startHome();
		new DbInitializer().open(a);
		a.cityText.performClick();
		((GridView) a.popupWindow.getContentView().findViewById(R.id.gridview)).performItemClick(null, 18, 18);
		a.cityGrid.performItemClick(null, 3, 3);

		assertEquals(View.GONE, a.findViewById(R.id.weather).getVisibility());
		assertEquals("北京", text(a.cityText));
	}

	@Test
	public void newerVersionOffersTheUpgradeAndHandsTheApkToTheInstaller() throws Exception {
		// Raising the version from 1.0 to 2.0 makes the server report a newer version than the
		// app's, which opens the upgrade dialog.
		File data = serverWith("version.properties", s -> s.replace("version=1.0", "version=2.0"));
		HomeListActivity a = startHome();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The positive button starts the download, and settle waits for ApkDownloadTask to finish.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.settle();

		Intent install = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The downloaded bytes are compared with the server's copy in its files folder, found by
		// the downloaded file's name.
		assertArrayEquals(Files.readAllBytes(new File(data, "files/" + apk.getName()).toPath()), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void forcedUpgradeHasNoCancelAndAFailedDownloadTellsTheUser() throws Exception {
		// is_must=1 removes the cancel choice, and renaming the file to gone.apk makes the
		// download fail.
		serverWith("version.properties", s -> s.replace("version=1.0", "version=2.0").replace("is_must=0", "is_must=1")
				.replace("update.apk", "gone.apk"));
		HomeListActivity a = startHome();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

		assertEquals("升级", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		assertEquals("新版本下载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
		// After the failed download, no install intent was started.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void visitsKeptOfflineReachTheServerWithTheExit() {
		TestSupport.offline();
		HomeListActivity a = startHome();
		// The offline start stored one line, the home visit, and sent nothing.
		assertEquals(1, new UserLogDao(a).getLogCount());
		int before = TestSupport.server().records("log").size();

		TestSupport.online();
		// Back followed by the positive button confirms the exit, and the exit report sends both
		// stored lines in order before clearing the table.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.settle();

		List<Map<String, String>> logs = TestSupport.server().records("log");
		// Counted from before, since the server may already hold log records from earlier tests on
		// the same data.
		assertEquals(before + 2, logs.size());
		assertTrue(logs.get(before).get("log_param").startsWith("1|home|"));
		assertTrue(logs.get(before + 1).get("log_param").startsWith("0|home|"));
		assertEquals(0, new UserLogDao(a).getLogCount());
		assertTrue(a.isFinishing());
	}

	@Test
	public void textActivityCopiesTheCityTableAndLogsTheWeather() {
		// Only setup runs; TextActivity's work is checked through the city table and the log.
		Robolectric.buildActivity(TextActivity.class).setup();

		CityCache cities = new CityCache(org.robolectric.RuntimeEnvironment.getApplication());
		assertEquals("101200101", cities.getCityByName("武汉").getCityNameWeatherId());
		boolean logged = false;
		// Passes if any "weatherinfo" log entry starts with the expected text.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("weatherinfo"))
			logged |= item.msg.startsWith("city:北京cityId:101010100temp:21");
		assertTrue(logged);
	}

	@Test
	public void refreshWeatherPicksTheIconFromTheDescription() throws Exception {
		HomeListActivity a = startHome();
		String[] descriptions = { "晴转多云", "阴转小雨", "雨夹雪", "多云转小雨", "小雨", "雾" };
		int[] icons = { R.drawable.wqing, R.drawable.wyin, R.drawable.wxue, R.drawable.wyun, R.drawable.wxiaoyu,
				R.drawable.wyun };
		for (int i = 0; i < descriptions.length; i++) {
			String d = descriptions[i];
			// d is a separate local because the lambda needs an effectively final variable. Each
			// round edits a fresh seed copy, so the trailing 晴 on 101010100's row is always there
			// to replace, and $1 keeps the row's earlier fields; for example, "雾" is expected to
			// give wyun.
			serverWith("weather.tsv", s -> s.replaceFirst("(?m)^(101010100\t.*\t)晴$", "$1" + d));
			a.refreshWeather();
			assertEquals(d, icons[i], resOf(a.weatherIcon));
		}
	}

	@Test
	public void galleryShowsAPlaceholderForAnAdWithoutImage() {
		HomeImage image = new HomeImage();
		// The cached entry has only a URL and no stored image. The start is offline, so the
		// asserts below expect the first ad's bitmap to be null.
		image.setHomeImageUrl("http://www.appserver.example/files/none.png");
		new HomeImageCache(org.robolectric.RuntimeEnvironment.getApplication()).addImage(image);
		TestSupport.offline();
		HomeListActivity a = startHome();

		assertNull(a.adsList.get(0));
		// A null parent is passed; the adapter's getView does not use it.
		assertEquals(R.drawable.moren, resOf(a.adsAdapter.getView(0, null, null)));
	}
}
