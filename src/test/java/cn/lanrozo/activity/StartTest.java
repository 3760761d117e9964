/*
 * Checks the start-up route. LoadingActivity finishes after its delay and, on first run, starts
 * the MyPagerActivity guide. The guide writes a non-empty databases/w.db and moves on to
 * HomeListActivity when its last page is reached. A second splash in the same test then goes
 * straight home, because the first run is recorded in state that only setUp resets.
 */
package cn.lanrozo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import cn.lanrozo.R;
import cn.lanrozo.TestSupport;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() {
		TestSupport.reset();
		TestSupport.online();
	}

	private Intent splash() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// Advancing the paused main looper clock by three seconds lets the splash's delayed start
		// fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(loading.isFinishing());
		return shadowOf(loading).getNextStartedActivity();
	}

	@Test
	public void firstRunShowsTheGuideThenHomeAndLaterRunsGoHome() {
		Intent next = splash();
		assertEquals(MyPagerActivity.class.getName(), next.getComponent().getClassName());

		MyPagerActivity guide = Robolectric.buildActivity(MyPagerActivity.class, next).setup().get();
		// The parent of getFilesDir is the app's data directory, which holds databases next to
		// files.
		File cities = new File(guide.getFilesDir().getParentFile(), "databases/w.db");
		assertTrue(cities.length() > 0);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.awesomepager);
		assertEquals(4, pager.getAdapter().getCount());
		// Item 3 is the last of the four guide pages. Idling the looper delivers the page change
		// that starts the home screen.
		pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(HomeListActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

		// A second splash in the same test, with the same saved state, skips the guide.
		assertEquals(HomeListActivity.class.getName(), splash().getComponent().getClassName());
	}
}
