/*
 * Shows the more menu. onCreate reports a visit with "more", wires the bottom-navigation tabs, and
 * attaches a listener to each of five menu rows, showing the first row only while the stored user
 * name is blank. Pressing back does not leave directly: it opens a confirmation dialog whose two
 * buttons get ExitCancelListener and ExitConfirmListener. exitApp broadcasts the "ExitApp" action
 * and finishes this screen, and onStart closes the screen whenever MyApplication.isExiting() is
 * true.
 */
package cn.lanrozo.activity.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.location.VisitReporter;
import cn.lanrozo.location.StringUtils;
import cn.lanrozo.util.UserPrefs;

public class MoreIndexActivity extends Activity {

    private TextView productNavi;
    private RelativeLayout activityNavi;
    private RelativeLayout partNavi;
    private TextView moreNavi;
    private TextView homeNavi;
    VisitReporter tracker;
    private RelativeLayout registerRow;
    private RelativeLayout loginRow;
    private RelativeLayout settingsRow;
    private RelativeLayout aboutRow;
    private RelativeLayout feedbackRow;

    //退出应用
    public final void exitApp() {
    	Intent intent = new Intent();
		intent.setAction("ExitApp");
		this.sendBroadcast(intent);
        super.finish();
    }


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_index);
        
        tracker = new VisitReporter(this);
        tracker.report("2", "more");

        homeNavi = (TextView) findViewById(R.id.bottom_navi_home);
        productNavi = (TextView) findViewById(R.id.bottom_navi_product);
        activityNavi = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
        partNavi = (RelativeLayout) findViewById(R.id.bottom_navi_part);
        moreNavi = (TextView) findViewById(R.id.bottom_navi_more);
        moreNavi.setBackgroundResource(R.drawable.gd_d);

        homeNavi.setOnClickListener(new MoreIndexHomeClickListener(this));
        productNavi.setOnClickListener(new MoreIndexTipsClickListener(this));
        activityNavi.setOnClickListener(new MoreIndexPostsClickListener(this));
        partNavi.setOnClickListener(new MoreIndexMyCollectionClickListener(this));
        // Tapping the highlighted tab on this screen goes to MoreIndexNoOpClickListener rather
        // than to a listener that starts this activity.
        moreNavi.setOnClickListener(new MoreIndexNoOpClickListener(this));

        registerRow = (RelativeLayout) findViewById(R.id.Yes_Choose_bell_Relative_01);
        loginRow = (RelativeLayout) findViewById(R.id.Yes_Choose_bell_Relative_02);
        settingsRow = (RelativeLayout) findViewById(R.id.Yes_Choose_bell_Relative_03);
        aboutRow = (RelativeLayout) findViewById(R.id.Yes_Choose_bell_Relative_04);
        feedbackRow = (RelativeLayout) findViewById(R.id.Yes_Choose_bell_Relative_05);
        // Visibility is decided only here in onCreate. GONE also removes the row's space from the
        // layout, unlike INVISIBLE.
        if(StringUtils.isBlank(UserPrefs.getUserName(MoreIndexActivity.this))) {
            registerRow.setVisibility(View.VISIBLE);
        } else {
            registerRow.setVisibility(View.GONE);
        }
        registerRow.setOnClickListener(new MoreIndexRegisterClickListener(this));
        loginRow.setOnClickListener(new MoreIndexLoginClickListener(this));
        settingsRow.setOnClickListener(new OpenSettingsListener(this));
        aboutRow.setOnClickListener(new OpenAboutListener(this));
        feedbackRow.setOnClickListener(new OpenFeedbackListener(this));
    }

    /**
     * 实现返回按钮的点按事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 触发返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the default handling, which would finish
            // the activity, is skipped. Every other key goes to super.
            new AlertDialog.Builder(MoreIndexActivity.this).setTitle("您想退出客户端么")
            .setNegativeButton("取消", new ExitCancelListener(this))
            .setPositiveButton("退出", new ExitConfirmListener(this)).show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(MyApplication.isExiting()) {
            finish();
        }
    }

}
