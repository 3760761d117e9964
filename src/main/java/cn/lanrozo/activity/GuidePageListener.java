/*
 * Ends the guide pager when the page at index 3 is selected by opening the home list and finishing
 * the pager activity.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

final class GuidePageListener extends ViewPager.SimpleOnPageChangeListener {
    private MyPagerActivity activity;

    GuidePageListener(MyPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 3) {
            Intent intent = new Intent(this.activity, HomeListActivity.class);
            this.activity.startActivity(intent);
            // Finishing keeps Back from returning to the guide.
            this.activity.finish();
        }
    }
}
