/*
 * Shows the full-screen guide pages. onCreate loads four drawables into guideDrawables and calls
 * DbInitializer.open only while UserPrefs.isFirstCopy reports true, then records that in
 * UserPrefs. Finally it binds an ImagePagerAdapter and a GuidePageListener, both given this
 * activity, to the ViewPager.
 */
package cn.lanrozo.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import cn.lanrozo.R;
import cn.lanrozo.cache.DbInitializer;
import cn.lanrozo.util.UserPrefs;

/**
 * @功能描述 :引导页实现
 * 
 * 
 */
public class MyPagerActivity extends Activity {
	private ViewPager pager;
	private ImagePagerAdapter pagerAdapter;
	Drawable[] guideDrawables = new Drawable[4];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		guideDrawables[0] = this.getResources().getDrawable(R.drawable.guide1);
		guideDrawables[1] = this.getResources().getDrawable(R.drawable.guide2);
		guideDrawables[2] = this.getResources().getDrawable(R.drawable.guide3);
		// The fourth slot reuses guide3, so the last two slots hold the same image.
		guideDrawables[3] = this.getResources().getDrawable(R.drawable.guide3);

		DbInitializer initDb = new DbInitializer();
		if ((UserPrefs.isFirstCopy(this))) {
			initDb.open(this);
			UserPrefs.setFirstCopyDone(this);
		}

		pagerAdapter = new ImagePagerAdapter(this);
		pager = (ViewPager) findViewById(R.id.awesomepager);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new GuidePageListener(this));
	}
}
