/*
 * Per-page click listener for an image pager adapter: a click on the page at index 2 opens the
 * home list and finishes the adapter's activity.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;

final class ImagePagerClickListener implements View.OnClickListener {
    private ImagePagerAdapter adapter;
    private final int position;

    ImagePagerClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other page are ignored.
        if (this.position == 2) {
            Intent intent = new Intent(this.adapter.activity, HomeListActivity.class);
            adapter.activity.startActivity(intent);
            adapter.activity.finish();
        }
    }
}
