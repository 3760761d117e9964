/*
 * Builds its whole layout in code: a single ImageView showing the app icon, which fades from 30%
 * to full opacity over two seconds.
 */
package cn.lanrozo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.lanrozo.R;

/**
 * @功能描述 : 启动画面，渐显动画结束后由SplashAnimationListener进入引导页或首页
 */
public class LoadingActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView splashView = new ImageView(this);
		splashView.setImageResource(R.drawable.icon);
		setContentView(splashView);
		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
		animation.setDuration(2000);
		// The listener is attached before startAnimation, so its end callback is in place when the
		// fade completes.
		animation.setAnimationListener(new SplashAnimationListener(this));
		splashView.startAnimation(animation);
	}
}
