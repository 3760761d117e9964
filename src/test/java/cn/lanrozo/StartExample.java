/*
 * After LoadingActivity is set up, the loop builds each next activity from the intent the previous
 * one started, settles its tasks and looper, and stops when a screen starts nothing. It only
 * prints the path and the home list's tip titles; nothing is asserted.
 */
package cn.lanrozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as the device: the stand-in server runs, the device is on Wi-Fi, LoadingActivity is
 * launched, and each screen it leads to is started in turn until the home screen has loaded. Run it with
 * `mvn test -Dtest=StartExample`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws Exception {
		TestSupport.online();
		// online() has already started the server, so this only reads its port.
		System.out.println("stand-in server on 127.0.0.1:" + TestSupport.server().port());
		Activity screen = Robolectric.buildActivity(cn.lanrozo.activity.LoadingActivity.class).setup().get();
		// Advances the main looper's clock by 3 seconds so that work posted with a delay inside
		// that window runs before the first started intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(screen).getNextStartedActivity();
		while (next != null) {
			System.out.println(screen.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
			// Passing next to buildActivity gives the new screen the exact intent, extras
			// included, that the previous screen started.
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
			TestSupport.settle();
			// The guide pager waits for a swipe: go to its last page, which leads home.
			android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen
					.findViewById(R.id.awesomepager);
			// The class is matched by simple name, so only the guide screen gets the jump to its
			// last page.
			if (pager != null && screen.getClass().getSimpleName().equals("MyPagerActivity"))
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
			// Runs whatever the page change posted before the next started intent is read.
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(screen).getNextStartedActivity();
		}
		System.out.println("reached " + screen.getClass().getSimpleName());
		ListView list = (ListView) screen.findViewById(R.id.my_ListView);
		// If the final screen has no my_ListView, nothing is printed. A null convertView makes the
		// adapter build a fresh row each time.
		for (int i = 0; list != null && i < list.getAdapter().getCount(); i++)
			System.out.println("  tip: " + ((TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.home_list_text_1)).getText());
	}
}
