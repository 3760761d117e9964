package cn.lanrozo.activity;

import android.content.Intent;
import android.support.v4.view.n;

final class GuidePageListener implements n {
    private MyPagerActivity activity;

    GuidePageListener(MyPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        if (position == 3) {
            Intent intent = new Intent(this.activity, HomeListActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
