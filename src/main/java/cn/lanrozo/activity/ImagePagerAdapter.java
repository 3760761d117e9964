package cn.lanrozo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.lanrozo.R;

/**
 * Shows one page per entry of the activity's guideDrawables.
 */
final class ImagePagerAdapter extends android.support.v4.view.a_2 {
    final MyPagerActivity activity;

    ImagePagerAdapter(MyPagerActivity myActivity) {
        this.activity = myActivity;
    }

    /**
     * Inflates the page for this position, adds it at index 0 of the container and returns the
     * view itself as the page key.
     */
    @Override
    public final Object a(View container, int position) {
        View v = null;
        v = this.activity.getLayoutInflater().inflate(R.layout.page, (ViewGroup) v);
        ((ImageView) v.findViewById(R.id.imageId)).setImageDrawable(this.activity.guideDrawables[position]);
        ((ImageView) v.findViewById(R.id.imageId)).setOnClickListener(new CommunityAdapter(this, position));
        ((ViewPager) container).addView(v, 0);
        return v;
    }

    @Override
	public final void a(View container, Object view) {
        ((ViewPager) container).removeView((View) view);
    }

    @Override
	public final boolean b(View container, Object view) {
        // The key is the view, so a page matches only the very same instance.
        return container == ((View) view);
    }

    @Override
	public final int a() {
        // The page count always equals the number of guide drawables.
        return this.activity.guideDrawables.length;
    }
}
