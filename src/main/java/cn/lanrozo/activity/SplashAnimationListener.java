/*
 * Decides where the splash screen goes once its animation ends: to the guide pager on the first
 * install, to the home list otherwise. In both cases LoadingActivity finishes, so back does not
 * return to the splash.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.animation.Animation;

import cn.lanrozo.util.UserPrefs;

final class SplashAnimationListener implements Animation.AnimationListener {
    private LoadingActivity activity;

    SplashAnimationListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        if (UserPrefs.isFirstInstall(this.activity)) {
            Intent guideIntent = new Intent(this.activity, MyPagerActivity.class);
            this.activity.startActivity(guideIntent);
            this.activity.finish();
            // The first-install flag is cleared only after the guide has been started. If the
            // process stops before this call, the guide shows again on the next launch.
            UserPrefs.setFirstInstallDone(this.activity);
            return;
        }
        Intent homeIntent = new Intent(this.activity, HomeListActivity.class);
        this.activity.startActivity(homeIntent);
        this.activity.finish();
    }
}
