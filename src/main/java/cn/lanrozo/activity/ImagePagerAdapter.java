/*
 * Feeds the guide pager in MyPagerActivity with one page per drawable in guideDrawables. Each page
 * is inflated from the page layout, shows its drawable and gets a click listener that knows the
 * page position. A page is added to the ViewPager when instantiated and removed when destroyed,
 * and the inflated view itself serves as the page key.
 */
package cn.lanrozo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.lanrozo.R;

final class ImagePagerAdapter extends android.support.v4.view.PagerAdapter {
    final MyPagerActivity activity;

    ImagePagerAdapter(MyPagerActivity myActivity) {
        this.activity = myActivity;
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        View v = null;
        // v is still null here, so inflation has no parent and returns the page's root view.
        v = this.activity.getLayoutInflater().inflate(R.layout.page, (ViewGroup) v);
        ((ImageView) v.findViewById(R.id.imageId)).setImageDrawable(this.activity.guideDrawables[position]);
        ((ImageView) v.findViewById(R.id.imageId)).setOnClickListener(new ImagePagerClickListener(this, position));
        ((ViewPager) container).addView(v, 0);
        return v;
    }

    @Override
	public final void destroyItem(View container, int position, Object view) {
        ((ViewPager) container).removeView((View) view);
    }

    @Override
	public final boolean isViewFromObject(View container, Object view) {
        // The page key is the view returned by instantiateItem, so identity comparison matches a
        // page to its view.
        return container == ((View) view);
    }

    @Override
	public final int getCount() {
        return this.activity.guideDrawables.length;
    }
}
